/*
 * Binds BookingSuccessActivity's title, item list, order-detail link, status text and status icon
 * into its fields. The order-detail link and the back icon each get a debounced listener that
 * calls onViewClicked(View) with the clicked view. unbind nulls the five fields, removes both
 * listeners, and throws on a second call.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class BookingSuccessActivity_ViewBinding implements Unbinder {
  private BookingSuccessActivity target;

  private View view2131296987;

  private View view2131296556;

  public BookingSuccessActivity_ViewBinding(BookingSuccessActivity target) {
    // The binding searches from the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public BookingSuccessActivity_ViewBinding(final BookingSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvItemList = Utils.findRequiredViewAsType(source, R.id.rv_item_list, "field 'rvItemList'", RecyclerView.class);
    // The order-detail view is both a field and a click target. It is looked up once as a plain
    // View, cast for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_oder_dtail, "field 'tvOderDtail' and method 'onViewClicked'");
    target.tvOderDtail = Utils.castView(view, R.id.tv_oder_dtail, "field 'tvOderDtail'", TextView.class);
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BookingSuccessActivity target = this.target;
    // Clearing target first makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvItemList = null;
    target.tvOderDtail = null;
    target.tvStatus = null;
    target.ivStatus = null;

    // Each stored view drops its listener so the view no longer references the activity.
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
