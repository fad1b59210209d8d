/*
 * Connects ParkingOrderActivity's annotated fields to views found by id under a root view. It also
 * wires the back icon to the activity through a click listener that ignores quick repeat taps. The
 * one-argument constructor uses the window's decor view as that root. unbind reverses everything
 * and may only be called once.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanlalix.park.R;

/**
 * Binds ParkingOrderActivity's title, tabs and pager, and sends back-icon taps to onViewClicked.
 */
public class ParkingOrderActivity_ViewBinding implements Unbinder {
  private ParkingOrderActivity target;

  private View viewIvTitleLeft;

  public ParkingOrderActivity_ViewBinding(ParkingOrderActivity target) {
    // Searching from the decor view means the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ParkingOrderActivity_ViewBinding(final ParkingOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    // Kept so unbind can remove the listener later.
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
    ParkingOrderActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.orderViewPager = null;

    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
  }
}
