/*
 * Binds LoginActivity's views and clicks with ButterKnife. The constructor finds each required
 * view under the source view and writes five of them into the activity's fields. It also attaches
 * a debouncing click listener to seven views, and every listener forwards to the single
 * onViewClicked(View) method. The clickable views are kept in this object's own fields so unbind
 * can later detach every listener and clear both sets of references. unbind can run only once,
 * after the constructor.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these seven fields holds a view that the constructor gave a listener to. unbind needs
   * them to remove the listeners, because the activity keeps no field for most of these views.
   */
  private View verificationCodeClickView;

  private View tiaokuanClickView;

  private View loginClickView;

  private View phoneLoginClickView;

  private View forgetClickView;

  private View qqLoginClickView;

  private View wxLoginClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the search root, so every id looked up below must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the description string, when the
    // id is missing or the view has another type. A layout change therefore fails at bind time
    // instead of leaving a null field.
    target.edtUName = Utils.findRequiredViewAsType(source, R.id.edt_u_name, "field 'edtUName'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    verificationCodeClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its pending
    // re-enable, so a fast double tap reaches onViewClicked once. Each handler passes the clicked
    // view so onViewClicked can tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiaokuan, "field 'tvTiaokuan' and method 'onViewClicked'");
    target.tvTiaokuan = Utils.castView(view, R.id.tv_tiaokuan, "field 'tvTiaokuan'", TextView.class);
    tiaokuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbtnCheck = Utils.findRequiredViewAsType(source, R.id.rbtn_check, "field 'rbtnCheck'", CheckBox.class);
    // The login button gets only a listener and no activity field, as do the four views after it.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "method 'onViewClicked'");
    phoneLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    forgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onViewClicked'");
    qqLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onViewClicked'");
    wxLoginClickView = view;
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
    LoginActivity target = this.target;
    // A second call fails here, before anything is touched, because the target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUName = null;
    target.edtPwd = null;
    target.tvVerificationCode = null;
    target.tvTiaokuan = null;
    target.rbtnCheck = null;

    // Detaching the listeners drops the anonymous handlers' hold on the activity, which they
    // capture as target.
    verificationCodeClickView.setOnClickListener(null);
    verificationCodeClickView = null;
    tiaokuanClickView.setOnClickListener(null);
    tiaokuanClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    phoneLoginClickView.setOnClickListener(null);
    phoneLoginClickView = null;
    forgetClickView.setOnClickListener(null);
    forgetClickView = null;
    qqLoginClickView.setOnClickListener(null);
    qqLoginClickView = null;
    wxLoginClickView.setOnClickListener(null);
    wxLoginClickView = null;
  }
}
