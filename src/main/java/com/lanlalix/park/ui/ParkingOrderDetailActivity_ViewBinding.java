/*
 * Looks up ParkingOrderDetailActivity's title and list views by id under a root view and assigns
 * them to its fields. Back-icon clicks go through a debouncing listener to onViewClicked. unbind
 * clears those fields and the listener, and throws if called a second time.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

/**
 * Binds ParkingOrderDetailActivity's title and row list, and sends back-icon taps to
 * onViewClicked.
 */
public class ParkingOrderDetailActivity_ViewBinding implements Unbinder {
  private ParkingOrderDetailActivity target;

  private View viewIvTitleLeft;

  public ParkingOrderDetailActivity_ViewBinding(ParkingOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ParkingOrderDetailActivity_ViewBinding(final ParkingOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvItemList = Utils.findRequiredViewAsType(source, R.id.rv_item_list, "field 'rvItemList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    // Held only so unbind can detach the listener.
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ParkingOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvItemList = null;

    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
  }
}
