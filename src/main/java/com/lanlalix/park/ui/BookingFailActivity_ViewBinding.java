/*
 * Fills BookingFailActivity's title and status fields and gives the back icon and the back button
 * debouncing listeners. Both reach onViewClicked, where either id closes the screen. unbind clears
 * the fields and listeners exactly once.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

/**
 * Binds BookingFailActivity's title and status text, and sends the back taps to onViewClicked.
 */
public class BookingFailActivity_ViewBinding implements Unbinder {
  private BookingFailActivity target;

  private View viewIvTitleLeft;

  private View viewBtnBack;

  public BookingFailActivity_ViewBinding(BookingFailActivity target) {
    // One-argument form: the activity's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public BookingFailActivity_ViewBinding(final BookingFailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException here, while the activity is
    // being bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    // Kept so unbind can detach the listener later.
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookingFailActivity target = this.target;
    // Fails on a second call, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;

    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    // After this, no view refers back to the activity through a listener.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
