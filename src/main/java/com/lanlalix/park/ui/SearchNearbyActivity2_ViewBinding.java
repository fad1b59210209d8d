/*
 * Connects SearchNearbyActivity2 to its layout by looking up the input, search icon, list and
 * refresh layout by id and storing them in the activity's fields. It also sends clicks on the
 * search and back icons to onViewClicked, which picks the action from the view id. unbind undoes
 * all of this, clearing the fields and click listeners, and may run only once.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanlalix.park.R;

public class SearchNearbyActivity2_ViewBinding implements Unbinder {
  private SearchNearbyActivity2 target;

  private View ivSearchView;

  private View ivBackView;

  @UiThread
  public SearchNearbyActivity2_ViewBinding(SearchNearbyActivity2 target) {
    // The one-argument form binds against the activity's decor view, so every id is looked up in
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNearbyActivity2_ViewBinding(final SearchNearbyActivity2 target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has another type, this throws, and the
    // string names the field in the message.
    target.xedtInput = Utils.findRequiredViewAsType(source, R.id.xedt_input, "field 'xedtInput'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener filters repeated taps before passing the tapped view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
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
    SearchNearbyActivity2 target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xedtInput = null;
    target.ivSearch = null;
    target.searchList = null;
    target.smartRefreshLayout = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
