/*
 * Fills NavigationActivity's four view fields when constructed and clears them in unbind, which
 * can run only once.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lanlalix.park.R;

/**
 * Binds NavigationActivity's title, map and destination texts, and sends back-icon taps to
 * onViewClicked.
 */
public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  private View viewIvTitleLeft;

  public NavigationActivity_ViewBinding(NavigationActivity target) {
    // Searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field's name when the id is missing or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    viewIvTitleLeft = view;
    // The tap is debounced, and because onViewClicked takes no view, the tapped view is not passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mapView = null;
    target.tvName = null;
    target.tvDistance = null;

    // Removes the listener so the icon no longer refers to the activity.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
  }
}
