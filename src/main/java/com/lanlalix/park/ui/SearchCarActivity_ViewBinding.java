/*
 * Connects SearchCarActivity to its layout. The constructor finds the car list and the two header
 * buttons in the given view tree and stores the list in the activity. It sends clicks on either
 * button to onViewClicked through a debouncing listener. The buttons are kept in fields so
 * unbind() can detach their listeners, and a second unbind() throws IllegalStateException.
 */
package com.lanlalix.park.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class SearchCarActivity_ViewBinding implements Unbinder {
  private SearchCarActivity target;

  private View view7f090113;

  private View view7f090080;

  public SearchCarActivity_ViewBinding(SearchCarActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCarActivity_ViewBinding(final SearchCarActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks the id, so a layout change that drops one of
    // these views fails here, at bind time.
    target.carList = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'carList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_more, "method 'onViewClicked'");
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail the check above instead of touching
    // released views.
    this.target = null;

    target.carList = null;

    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
  }
}
