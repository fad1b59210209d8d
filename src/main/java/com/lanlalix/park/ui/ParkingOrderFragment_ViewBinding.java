/*
 * Connects ParkingOrderFragment to its layout by looking up the required oder_list view and
 * assigning it to the fragment's field, then clears that field on unbind.
 */
package com.lanlalix.park.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.lanlalix.park.view.recyclview.Xrecyclview;

public class ParkingOrderFragment_ViewBinding implements Unbinder {
  private ParkingOrderFragment target;

  public ParkingOrderFragment_ViewBinding(ParkingOrderFragment target, View source) {
    this.target = target;

    target.oderList = Utils.findRequiredViewAsType(source, R.id.oder_list, "field 'oderList'", Xrecyclview.class);
  }

  @Override
  public void unbind() {
    ParkingOrderFragment target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oderList = null;
  }
}
