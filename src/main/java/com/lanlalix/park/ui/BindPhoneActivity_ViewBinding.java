/*
 * Fills BindPhoneActivity's six view fields and gives the code text, the submit button and the
 * back icon debouncing listeners. All three listeners call onViewClicked with the tapped view.
 * unbind clears the fields and listeners and throws if run twice.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.xw.repo.XEditText;

/**
 * Binds BindPhoneActivity's views and routes the back, code and submit taps to onViewClicked.
 * SetNewPhoneAcitivity has no binding of its own and is bound by this one.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewTvVerificationCode;

  private View viewBtnSubmit;

  private View viewIvTitleLeft;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The decor view is the search root, so the ids must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.xedtInputPhone = Utils.findRequiredViewAsType(source, R.id.xedt_input_phone, "field 'xedtInputPhone'", XEditText.class);
    target.xedtInputCode = Utils.findRequiredViewAsType(source, R.id.xedt_input_code, "field 'xedtInputCode'", XEditText.class);
    // For a view that is both a field and a click target, one lookup serves both: the view is
    // found once, cast with castView, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view is not a TextView, naming the field in the
    // message.
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    viewTvVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit follows the same pattern: the field and the listener share one lookup.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is a click target only, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitle2 = null;
    target.xedtInputPhone = null;
    target.xedtInputCode = null;
    target.tvVerificationCode = null;
    target.btnSubmit = null;

    // Listeners are removed through the kept references, which are still set even though the
    // target's fields were nulled above.
    viewTvVerificationCode.setOnClickListener(null);
    viewTvVerificationCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
  }
}
