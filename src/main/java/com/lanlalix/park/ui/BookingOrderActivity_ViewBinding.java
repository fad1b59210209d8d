/*
 * ButterKnife binding for BookingOrderActivity. It binds the title views and the order list, and
 * it routes clicks on the back icon to onViewClicked through a debouncing listener. unbind() nulls
 * the fields and detaches that listener, and a second unbind() throws.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.lanlalix.park.view.recyclview.Xrecyclview;

public class BookingOrderActivity_ViewBinding implements Unbinder {
  private BookingOrderActivity target;

  private View view7f09012c;

  public BookingOrderActivity_ViewBinding(BookingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingOrderActivity_ViewBinding(final BookingOrderActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.oderList = Utils.findRequiredViewAsType(source, R.id.oder_list, "field 'oderList'", Xrecyclview.class);
  }

  @Override
  public void unbind() {
    BookingOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.oderList = null;

    // The kept reference lets unbind remove the listener after the field has been cleared.
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
  }
}
