/*
 * Binds BookingPlaceActivity's views with ButterKnife. The constructor looks up the title text and
 * the park RecyclerView by id and stores them in the activity's fields. It also puts a debounced
 * click listener on the back icon that forwards the clicked view to onViewClicked(View). unbind
 * undoes all of this and can run only once.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class BookingPlaceActivity_ViewBinding implements Unbinder {
  private BookingPlaceActivity target;

  private View view2131296556;

  public BookingPlaceActivity_ViewBinding(BookingPlaceActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set;
    // findRequiredView fails on any id it cannot find.
    this(target, target.getWindow().getDecorView());
  }

  public BookingPlaceActivity_ViewBinding(final BookingPlaceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.parkList = Utils.findRequiredViewAsType(source, R.id.park_list, "field 'parkList'", RecyclerView.class);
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
    BookingPlaceActivity target = this.target;
    // A second unbind call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.parkList = null;

    // Clearing the listener drops the anonymous class's hold on the activity through the view.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
