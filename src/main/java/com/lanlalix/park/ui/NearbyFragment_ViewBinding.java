/*
 * Fills NearbyFragment's type list field and the search bar's listener from a source view, and
 * clears both in unbind, which can run only once.
 */
package com.lanlalix.park.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

/**
 * Binds NearbyFragment's type list and sends search-bar taps to onViewClicked.
 */
public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  private View viewLlSearch;

  public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the field's name when the list is missing or is not a RecyclerView.
    target.rvNearbyType = Utils.findRequiredViewAsType(source, R.id.rv_nearby_type, "field 'rvNearbyType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    viewLlSearch = view;
    // A debounced tap that calls onViewClicked without the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNearbyType = null;

    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
