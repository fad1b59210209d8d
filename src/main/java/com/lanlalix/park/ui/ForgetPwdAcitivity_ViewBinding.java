/*
 * Connects ForgetPwdAcitivity's seven view fields and sends clicks on iv_title_left,
 * tv_verification_code and btn_next to its onViewClicked. Each clicked view is kept in its own
 * field, so unbind can detach its listener. unbind also clears every activity field and may run
 * only once. Every lookup is required, so a missing view or a view of the wrong type makes binding
 * fail.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.xw.repo.XEditText;

public class ForgetPwdAcitivity_ViewBinding implements Unbinder {
  private ForgetPwdAcitivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296556;

  private View view2131297020;

  private View view2131296382;

  @UiThread
  public ForgetPwdAcitivity_ViewBinding(ForgetPwdAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdAcitivity_ViewBinding(final ForgetPwdAcitivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. castView then fails if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xedtInputPhone = Utils.findRequiredViewAsType(source, R.id.xedt_input_phone, "field 'xedtInputPhone'", EditText.class);
    target.xedtInputCode = Utils.findRequiredViewAsType(source, R.id.xedt_input_code, "field 'xedtInputCode'", XEditText.class);
    // Same pattern as the back arrow: the view found here is both the tvVerificationCode field and
    // a click target.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xedtInputNewPwd = Utils.findRequiredViewAsType(source, R.id.xedt_input_new_pwd, "field 'xedtInputNewPwd'", XEditText.class);
    target.xedtInputConfirmPwd = Utils.findRequiredViewAsType(source, R.id.xedt_input_confirm_pwd, "field 'xedtInputConfirmPwd'", XEditText.class);
    // btn_next has no field in the activity, so it is found only to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131296382 = view;
    // DebouncingOnClickListener drops repeat taps until its reset is posted, so a double tap on
    // next sends one forgetPwd request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and then nulled, so a second unbind fails the check and throws
    // IllegalStateException.
    ForgetPwdAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.xedtInputPhone = null;
    target.xedtInputCode = null;
    target.tvVerificationCode = null;
    target.xedtInputNewPwd = null;
    target.xedtInputConfirmPwd = null;

    // Listeners are cleared so these views no longer reference the activity through target.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
