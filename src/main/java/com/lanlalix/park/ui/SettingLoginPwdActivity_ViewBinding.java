/*
 * ButterKnife binding for SettingLoginPwdActivity: the constructor looks up both password fields
 * and wires the submit and skip views to onViewClicked, and unbind undoes all of it. It keeps its
 * own references to the clicked views so their listeners can be removed later.
 */
package com.lanlalix.park.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.xw.repo.XEditText;

public class SettingLoginPwdActivity_ViewBinding implements Unbinder {
  private SettingLoginPwdActivity target;

  private View btnSubmitView;
  private View tvJumpView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   */
  public SettingLoginPwdActivity_ViewBinding(SettingLoginPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingLoginPwdActivity_ViewBinding(final SettingLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    target.xedtInputNewPwd = Utils.findRequiredViewAsType(source, R.id.xedt_input_new_pwd, "field 'xedtInputNewPwd'", XEditText.class);
    target.xedtInputConfirmPwd = Utils.findRequiredViewAsType(source, R.id.xedt_input_confirm_pwd, "field 'xedtInputConfirmPwd'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    // The debouncing listener drops a second click that comes too soon after the first, so a
    // double tap cannot send two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onViewClicked'");
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingLoginPwdActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xedtInputNewPwd = null;
    target.xedtInputConfirmPwd = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
  }
}
