/*
 * Binds CarManagementActivity's title and car list into its fields. The back icon gets a debounced
 * listener that calls the no-argument onViewClicked, so the clicked view is not passed on. unbind
 * clears the two fields and the listener, and it throws if called again.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class CarManagementActivity_ViewBinding implements Unbinder {
  private CarManagementActivity target;

  private View view2131296556;

  public CarManagementActivity_ViewBinding(CarManagementActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CarManagementActivity_ViewBinding(final CarManagementActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.carList = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'carList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CarManagementActivity target = this.target;
    // A second unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.carList = null;

    // Removing the listener frees the activity from the back icon's anonymous class.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
