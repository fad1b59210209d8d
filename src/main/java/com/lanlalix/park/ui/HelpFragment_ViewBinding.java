/*
 * Binds and later clears the help fragment's single RecyclerView field, searching the given source
 * view for it.
 */
package com.lanlalix.park.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  @UiThread
  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    // Lookup fails if the id is absent or the view is not a RecyclerView.
    target.rvHelpPhoneList = Utils.findRequiredViewAsType(source, R.id.rv_help_phone_list, "field 'rvHelpPhoneList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // Unbinding twice throws; afterwards the fragment no longer holds the list view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHelpPhoneList = null;
  }
}
