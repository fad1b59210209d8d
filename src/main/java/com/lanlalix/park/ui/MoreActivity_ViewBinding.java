/*
 * Fills MoreActivity's back icon and title fields when constructed and clears them in unbind.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

/**
 * Binds MoreActivity's back icon and title, and sends back-icon taps to onViewClicked.
 */
public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  private View viewIvTitleLeft;

  public MoreActivity_ViewBinding(MoreActivity target) {
    // Looks views up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. castView fails if that view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    // Taps are debounced and call onViewClicked without the view, because that method takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;

    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
  }
}
