/*
 * Fills UpdataPhoneActivity's view fields from a root view. The verification-code text, the back
 * icon and the next button each call onViewClicked with the tapped view, through listeners that
 * ignore quick repeat taps. The activity tells the three apart by that view. unbind nulls the
 * fields, removes the three listeners and refuses a second call.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.xw.repo.XEditText;

/**
 * Binds the change-phone screen's views and routes the back, code and next taps to
 * onViewClicked.
 */
public class UpdataPhoneActivity_ViewBinding implements Unbinder {
  private UpdataPhoneActivity target;

  private View viewTvVerificationCode;

  private View viewIvTitleLeft;

  private View viewBtnNext;

  public UpdataPhoneActivity_ViewBinding(UpdataPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdataPhoneActivity_ViewBinding(final UpdataPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or wrong view type throws, with the quoted field name
    // in the message.
    target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
    target.xedtInputCode = Utils.findRequiredViewAsType(source, R.id.xedt_input_code, "field 'xedtInputCode'", XEditText.class);
    target.xedtInputConfirmPwd = Utils.findRequiredViewAsType(source, R.id.xedt_input_confirm_pwd, "field 'xedtInputConfirmPwd'", XEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast. The
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    viewTvVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_next only gets a listener; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw above.
    this.target = null;

    target.tvOldPhone = null;
    target.xedtInputCode = null;
    target.xedtInputConfirmPwd = null;
    target.tvTitle = null;
    target.tvVerificationCode = null;

    // Listeners are removed before the references are dropped, so taps after unbind no longer
    // reach the activity.
    viewTvVerificationCode.setOnClickListener(null);
    viewTvVerificationCode = null;
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
