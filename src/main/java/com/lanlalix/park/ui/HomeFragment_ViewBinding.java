/*
 * Assigns HomeFragment's list and refresh layout from the view passed in, and clears them on
 * unbind. Only the two-argument constructor exists, so the caller must supply the fragment's
 * inflated view.
 */
package com.lanlalix.park.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.lanlalix.park.view.recyclview.ScrollBindRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds HomeFragment's list and refresh layout from the fragment's view. The header's views are
 * bound separately by HomeFragment$ViewHolder_ViewBinding.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Both lookups throw IllegalStateException if the id is absent or the view has another type.
    target.rvScenicList = Utils.findRequiredViewAsType(source, R.id.rv_scenic_list, "field 'rvScenicList'", ScrollBindRecycleView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw.
    this.target = null;

    target.rvScenicList = null;
    target.smartRefreshLayout = null;
  }
}
