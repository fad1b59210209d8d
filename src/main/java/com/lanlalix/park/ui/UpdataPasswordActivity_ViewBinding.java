/*
 * ButterKnife binding for UpdataPasswordActivity. The constructor fills the title, code label and
 * five input fields. It attaches a debouncing listener that calls onViewClicked to the code label,
 * each input field, the back arrow and the commit button. unbind nulls the fields and removes
 * every listener it attached. Each clickable view is also held in a private field, because unbind
 * needs it after the activity fields are cleared.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.xw.repo.XEditText;

public class UpdataPasswordActivity_ViewBinding implements Unbinder {
  private UpdataPasswordActivity target;

  /**
   * Held only so unbind can remove the listener; the activity's own tvVerificationCode field is
   * cleared separately.
   */
  private View tvVerificationCodeView;
  private View phoneView;
  private View codeView;
  private View oldPwdView;
  private View newPwdView;
  private View confirmPwdView;
  private View ivTitleLeftView;
  private View btnCommitView;

  /**
   * Uses the decor view as the search root, so the layout must already be attached to the window.
   */
  public UpdataPasswordActivity_ViewBinding(UpdataPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdataPasswordActivity_ViewBinding(final UpdataPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws when the id is missing from the layout, and the description string
    // naming the field and method goes into that error message.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, so the layout type and the field type must
    // agree.
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    tvVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input fields get click listeners too, because the activity's @OnClick lists their ids;
    // the matching switch cases are empty.
    view = Utils.findRequiredView(source, R.id.xedt_input_phone, "field 'xedtInputPhone' and method 'onViewClicked'");
    target.xedtInputPhone = Utils.castView(view, R.id.xedt_input_phone, "field 'xedtInputPhone'", XEditText.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xedt_input_code, "field 'xedtInputCode' and method 'onViewClicked'");
    target.xedtInputCode = Utils.castView(view, R.id.xedt_input_code, "field 'xedtInputCode'", XEditText.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xedt_input_old_pwd, "field 'xedtInputOldPwd' and method 'onViewClicked'");
    target.xedtInputOldPwd = Utils.castView(view, R.id.xedt_input_old_pwd, "field 'xedtInputOldPwd'", XEditText.class);
    oldPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xedt_input_new_pwd, "field 'xedtInputNewPwd' and method 'onViewClicked'");
    target.xedtInputNewPwd = Utils.castView(view, R.id.xedt_input_new_pwd, "field 'xedtInputNewPwd'", XEditText.class);
    newPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xedt_input_confirm_pwd, "field 'xedtInputConfirmPwd' and method 'onViewClicked'");
    target.xedtInputConfirmPwd = Utils.castView(view, R.id.xedt_input_confirm_pwd, "field 'xedtInputConfirmPwd'", XEditText.class);
    confirmPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow and commit button have no fields in the activity, so they are found but not
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    // Debouncing drops a quick second tap, so one press of commit sends one forgetPwd request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataPasswordActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVerificationCode = null;
    target.xedtInputPhone = null;
    target.xedtInputCode = null;
    target.xedtInputOldPwd = null;
    target.xedtInputNewPwd = null;
    target.xedtInputConfirmPwd = null;

    // Listeners are detached from the saved views, not from the activity fields, since those were
    // nulled just above.
    tvVerificationCodeView.setOnClickListener(null);
    tvVerificationCodeView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    oldPwdView.setOnClickListener(null);
    oldPwdView = null;
    newPwdView.setOnClickListener(null);
    newPwdView = null;
    confirmPwdView.setOnClickListener(null);
    confirmPwdView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
