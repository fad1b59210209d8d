/*
 * ButterKnife binding for BookingImmediatelyActivity. The constructor finds each required view by
 * id and assigns it to the activity's field. It routes clicks on five views to onViewClicked
 * through debouncing listeners, and it keeps those views so that unbind() can detach their
 * listeners and null every bound field.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class BookingImmediatelyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private BookingImmediatelyActivity target;

  /**
   * Each clickable view is kept only so that unbind() can remove its listener.
   */
  private View view7f090084;

  private View view7f090150;

  private View view7f09012c;

  private View view7f0902ed;

  private View view7f09015b;

  public BookingImmediatelyActivity_ViewBinding(BookingImmediatelyActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public BookingImmediatelyActivity_ViewBinding(final BookingImmediatelyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntoTime = Utils.findRequiredViewAsType(source, R.id.tv_into_time, "field 'tvIntoTime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    // tv_selecte_num is both a bound field and a click target, so it is found once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_selecte_num, "field 'tvSelecte' and method 'onViewClicked'");
    target.tvSelecte = Utils.castView(view, R.id.tv_selecte_num, "field 'tvSelecte'", TextView.class);
    view7f0902ed = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before doClick forwards them
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvParkName = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tvParkName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_booking, "method 'onViewClicked'");
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_into_time, "method 'onViewClicked'");
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_time, "method 'onViewClicked'");
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookingImmediatelyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIntoTime = null;
    target.tvDuration = null;
    target.tvOutTime = null;
    target.tvSelecte = null;
    target.tvCost = null;
    target.tvParkName = null;
    target.tvPrice = null;

    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
  }
}
