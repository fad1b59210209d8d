/*
 * Fills the activity's view fields from a source view when constructed and clears them in unbind,
 * which can run only once.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.lanlalix.park.view.recyclview.Xrecyclview;

/**
 * Binds KongxianCheWeiActivity's title bar and list, and sends back-icon taps to onViewClicked.
 * ChongDianZhuangActivity has no binding of its own and is bound by this one.
 */
public class KongxianCheWeiActivity_ViewBinding implements Unbinder {
  private KongxianCheWeiActivity target;

  private View viewIvTitleLeft;

  public KongxianCheWeiActivity_ViewBinding(KongxianCheWeiActivity target) {
    // Uses the window's decor view as the source, so ids are looked up across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public KongxianCheWeiActivity_ViewBinding(final KongxianCheWeiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field's name when the id is missing or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.parkList = Utils.findRequiredViewAsType(source, R.id.park_list, "field 'parkList'", Xrecyclview.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    // The clickable view is kept so that unbind can remove its listener.
    viewIvTitleLeft = view;
    // The debouncing listener ignores further taps until the first has been handled, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KongxianCheWeiActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleLayout = null;
    target.parkList = null;

    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
  }
}
