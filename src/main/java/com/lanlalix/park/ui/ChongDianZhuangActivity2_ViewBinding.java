/*
 * Connects ChongDianZhuangActivity2's annotated fields to the views with matching ids, and clears
 * them again. The one-argument constructor searches the activity's decor view. Each lookup is
 * required, so a missing view or a view of the wrong type makes binding fail.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lanlalix.park.R;
import com.lanlalix.park.view.recyclview.Xrecyclview;

public class ChongDianZhuangActivity2_ViewBinding implements Unbinder {
  private ChongDianZhuangActivity2 target;

  @UiThread
  public ChongDianZhuangActivity2_ViewBinding(ChongDianZhuangActivity2 target) {
    // The decor view holds the whole window, so any id in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongDianZhuangActivity2_ViewBinding(ChongDianZhuangActivity2 target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvKongxiancheweiZongshu = Utils.findRequiredViewAsType(source, R.id.tv_kongxianchewei_zongshu, "field 'tvKongxiancheweiZongshu'", TextView.class);
    target.tvZongchewei = Utils.findRequiredViewAsType(source, R.id.tv_zongchewei, "field 'tvZongchewei'", TextView.class);
    target.parkList = Utils.findRequiredViewAsType(source, R.id.park_list, "field 'parkList'", Xrecyclview.class);
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.llKongxiangLayout = Utils.findRequiredView(source, R.id.ll_kongxiang_layout, "field 'llKongxiangLayout'");
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and then nulled before the fields are cleared. A second unbind call
    // therefore hits the check above and throws IllegalStateException.
    ChongDianZhuangActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mapView = null;
    target.tvKongxiancheweiZongshu = null;
    target.tvZongchewei = null;
    target.parkList = null;
    target.titleLayout = null;
    target.llKongxiangLayout = null;
    target.ivBack = null;
  }
}
