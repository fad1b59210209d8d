/*
 * Assigns the header holder's six view fields from the header view passed in and nulls them all on
 * unbind. No listeners are attached, so unbinding only clears fields.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lanlalix.park.R;

/**
 * Binds KongxianCheWeiActivity.HeaderViewHolder's fields to the views of the header layout.
 */
public class KongxianCheWeiActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private KongxianCheWeiActivity.HeaderViewHolder target;

  public KongxianCheWeiActivity$HeaderViewHolder_ViewBinding(KongxianCheWeiActivity.HeaderViewHolder target, View source) {
    this.target = target;

    // Typed lookups check both that the view is present and its class, and throw
    // IllegalStateException if either check fails.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // llKongxiangLayout and ivBack are fetched untyped, so only their presence is checked, not
    // their class.
    target.llKongxiangLayout = Utils.findRequiredView(source, R.id.ll_kongxiang_layout, "field 'llKongxiangLayout'");
    target.tvKongxiancheweiZongshu = Utils.findRequiredViewAsType(source, R.id.tv_kongxianchewei_zongshu, "field 'tvKongxiancheweiZongshu'", TextView.class);
    target.tvZongchewei = Utils.findRequiredViewAsType(source, R.id.tv_zongchewei, "field 'tvZongchewei'", TextView.class);
    target.tvCheliangxinxi = Utils.findRequiredViewAsType(source, R.id.tv_cheliangxinxi, "field 'tvCheliangxinxi'", TextView.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
  }

  @Override
  public void unbind() {
    KongxianCheWeiActivity.HeaderViewHolder target = this.target;
    // Guards against a second unbind; target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the holder no longer refers to the header's views, including the
    // map.
    target.mapView = null;
    target.llKongxiangLayout = null;
    target.tvKongxiancheweiZongshu = null;
    target.tvZongchewei = null;
    target.tvCheliangxinxi = null;
    target.ivBack = null;
  }
}
