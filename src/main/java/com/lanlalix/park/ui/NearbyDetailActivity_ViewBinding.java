package com.lanlalix.park.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.youth.banner.Banner;

/**
 * Binds NearbyDetailActivity's views and sends back-icon taps to onViewClicked.
 */
public class NearbyDetailActivity_ViewBinding implements Unbinder {
  private NearbyDetailActivity target;

  private View viewIvTitleLeft;

  public NearbyDetailActivity_ViewBinding(NearbyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearbyDetailActivity_ViewBinding(final NearbyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.banner = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvContent = null;

    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
  }
}
