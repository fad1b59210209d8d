/*
 * Connects SearchNearbyActivity to its layout by id, putting the input, search icon and list into
 * the activity's fields. The search and back icons both call onViewClicked with the tapped view.
 * unbind clears those fields and listeners, and it throws if called a second time.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class SearchNearbyActivity_ViewBinding implements Unbinder {
  private SearchNearbyActivity target;

  private View ivSearchView;

  private View ivBackView;

  @UiThread
  public SearchNearbyActivity_ViewBinding(SearchNearbyActivity target) {
    // The one-argument form looks the ids up in the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNearbyActivity_ViewBinding(final SearchNearbyActivity target, View source) {
    this.target = target;

    View view;
    target.xedtInput = Utils.findRequiredViewAsType(source, R.id.xedt_input, "field 'xedtInput'", AutoCompleteTextView.class);
    // The search icon is both stored in a field and wired to the click method, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchNearbyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xedtInput = null;
    target.ivSearch = null;
    target.searchList = null;

    // Clearing the listeners on the kept views stops later taps from calling into the activity.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
