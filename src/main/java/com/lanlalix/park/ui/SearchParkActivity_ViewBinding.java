/*
 * Connects SearchParkActivity to its layout by id, filling the result list and the XEditText
 * search box. Debounced taps on the title's left icon go to onViewClicked, which takes no view.
 * unbind clears the two fields and the listener, and it throws if called twice.
 */
package com.lanlalix.park.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.xw.repo.XEditText;

public class SearchParkActivity_ViewBinding implements Unbinder {
  private SearchParkActivity target;

  private View ivTitleLeftView;

  @UiThread
  public SearchParkActivity_ViewBinding(SearchParkActivity target) {
    // Looks the ids up in the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchParkActivity_ViewBinding(final SearchParkActivity target, View source) {
    this.target = target;

    View view;
    target.rvSearchSurceList = Utils.findRequiredViewAsType(source, R.id.rv_search_surce_list, "field 'rvSearchSurceList'", RecyclerView.class);
    // Throws, naming the field in the message, if the layout lacks this id or the view is not an
    // XEditText.
    target.edtSearchInput = Utils.findRequiredViewAsType(source, R.id.edt_search_input, "field 'edtSearchInput'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchParkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchSurceList = null;
    target.edtSearchInput = null;

    // Removing the listener stops later taps on the kept icon from reaching the activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
