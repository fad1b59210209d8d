/*
 * Binds the five text fields of a WalletActivity and sends clicks on six views to its
 * onViewClicked(View). The constructor finds each required view under the source view, assigns the
 * text fields and attaches a debouncing listener to each clickable view. It keeps those clickable
 * views here so that unbind() can detach them later. unbind() clears the target's fields and
 * listeners, and it throws if it is called a second time.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(); that null is checked to reject a repeated call.
   */
  private WalletActivity target;

  private View viewIvTitleLeft;

  private View viewLlNoPwdPay;

  private View viewLlBalance;

  private View viewLlParkCoupon;

  private View viewLlCoupon;

  private View viewLlAlipayWugan;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the root, so all ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The five text fields get no listeners, so unbind() only has to clear them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoPwdPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_no_pwd_pay_status, "field 'tvNoPwdPayStatus'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvParkCoupon = Utils.findRequiredViewAsType(source, R.id.tv_park_coupon, "field 'tvParkCoupon'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // The back icon is bound for clicks only; WalletActivity.onViewClicked finishes the activity
    // for this id.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    viewIvTitleLeft = view;
    // Each of the six listeners passes on the clicked view, so the switch in onViewClicked picks
    // its branch by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_pwd_pay, "method 'onViewClicked'");
    viewLlNoPwdPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    viewLlBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_park_coupon, "method 'onViewClicked'");
    viewLlParkCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay_wugan, "method 'onViewClicked'");
    viewLlAlipayWugan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Throws on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNoPwdPayStatus = null;
    target.tvBalance = null;
    target.tvParkCoupon = null;
    target.tvCoupon = null;

    // Detaching every listener releases the activity reference captured by each handler.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewLlNoPwdPay.setOnClickListener(null);
    viewLlNoPwdPay = null;
    viewLlBalance.setOnClickListener(null);
    viewLlBalance = null;
    viewLlParkCoupon.setOnClickListener(null);
    viewLlParkCoupon = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewLlAlipayWugan.setOnClickListener(null);
    viewLlAlipayWugan = null;
  }
}
