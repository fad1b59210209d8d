/*
 * Wires the views of a VerificationLoginActivity to its fields and sends clicks on seven views to
 * its onViewClicked(View) method. The constructor looks up each view by id under the source view
 * and fills five fields on the target. It attaches a debouncing click listener to each of the
 * seven clickable views and keeps those views in private fields. unbind() may be called only once:
 * it clears the target's fields and removes every listener it attached, and a second call throws.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class VerificationLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value here is how a repeated unbind() call is detected.
   */
  private VerificationLoginActivity target;

  private View viewTvVerificationCode;

  private View viewTvTiaokuan;

  private View viewBtnLogin;

  private View viewTvPwdLogin;

  private View viewTvRegister;

  private View viewIvQqLogin;

  private View viewIvWxLogin;

  public VerificationLoginActivity_ViewBinding(VerificationLoginActivity target) {
    // The window's decor view is the search root, so every id looked up below must be part of the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationLoginActivity_ViewBinding(final VerificationLoginActivity target,
      View source) {
    this.target = target;

    View view;
    target.edtUName = Utils.findRequiredViewAsType(source, R.id.edt_u_name, "field 'edtUName'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    // One lookup serves both the field and the click listener. The description string goes into
    // the exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    viewTvVerificationCode = view;
    // The anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind() removes the listener again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiaokuan, "field 'tvTiaokuan' and method 'onViewClicked'");
    target.tvTiaokuan = Utils.castView(view, R.id.tv_tiaokuan, "field 'tvTiaokuan'", TextView.class);
    viewTvTiaokuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbtnCheck = Utils.findRequiredViewAsType(source, R.id.rbtn_check, "field 'rbtnCheck'", CheckBox.class);
    // The login button is kept only in this binding and not on the target, so that unbind() can
    // still reach it to remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "method 'onViewClicked'");
    viewTvPwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onViewClicked'");
    viewIvQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onViewClicked'");
    viewIvWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationLoginActivity target = this.target;
    // A second call throws rather than doing nothing, because target was already set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUName = null;
    target.edtPwd = null;
    target.tvVerificationCode = null;
    target.tvTiaokuan = null;
    target.rbtnCheck = null;

    // Removing each listener drops the activity reference that the view held through its captured
    // handler.
    viewTvVerificationCode.setOnClickListener(null);
    viewTvVerificationCode = null;
    viewTvTiaokuan.setOnClickListener(null);
    viewTvTiaokuan = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvPwdLogin.setOnClickListener(null);
    viewTvPwdLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewIvQqLogin.setOnClickListener(null);
    viewIvQqLogin = null;
    viewIvWxLogin.setOnClickListener(null);
    viewIvWxLogin = null;
  }
}
