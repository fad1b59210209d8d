/*
 * Connects BookingOrderDetailActivity's annotated fields to views found under a source view, and
 * sends clicks on the cancel, pay and back views to its onViewClicked. The one-argument
 * constructor uses the activity window's decor view as that source. Each clickable view is kept in
 * a field so that unbind can remove its listener. unbind also nulls the activity's bound fields
 * and can run only once.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class BookingOrderDetailActivity_ViewBinding implements Unbinder {
  private BookingOrderDetailActivity target;

  private View tvCancleView;

  private View tvPayView;

  private View ivTitleLeftView;

  public BookingOrderDetailActivity_ViewBinding(BookingOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingOrderDetailActivity_ViewBinding(final BookingOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup throws if the id is absent, and the quoted text names the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvItemList = Utils.findRequiredViewAsType(source, R.id.rv_item_list, "field 'rvItemList'", RecyclerView.class);
    target.ll_cancle_layout = Utils.findRequiredView(source, R.id.ll_cancle_layout, "field 'll_cancle_layout'");
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = view;
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field in the activity, only the click method, so only the listener
    // reference is stored.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookingOrderDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancle = null;
    target.rvItemList = null;
    target.ll_cancle_layout = null;
    target.tvPay = null;

    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
