/*
 * Binds QRCodeErrorActivity's title view and back icon from its window, and routes back taps
 * through a debouncing listener to onViewClicked. unbind clears the title field and detaches that
 * listener.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class QRCodeErrorActivity_ViewBinding implements Unbinder {
  private QRCodeErrorActivity target;

  /**
   * Keeps a reference to the back icon view so unbind can remove its click listener.
   */
  private View view2131296556;

  public QRCodeErrorActivity_ViewBinding(QRCodeErrorActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeErrorActivity_ViewBinding(final QRCodeErrorActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeErrorActivity target = this.target;
    // Throws if unbind is called twice, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
