/*
 * Connects SearchCarByPlateNumberActivity to its layout. The constructor finds the title text, the
 * province spinner and the plate-number input and stores them in the activity's fields. It then
 * sends clicks on the title's left icon and on the search button to onViewClicked through
 * debouncing listeners. The two buttons are held in fields so that unbind() can remove their
 * listeners. unbind() nulls the activity's view fields and its own references, and it throws
 * IllegalStateException if called a second time.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.lanlalix.park.view.ProvinceSpinner;

public class SearchCarByPlateNumberActivity_ViewBinding implements Unbinder {
  private SearchCarByPlateNumberActivity target;

  private View view7f09012c;

  private View view7f09007f;

  public SearchCarByPlateNumberActivity_ViewBinding(SearchCarByPlateNumberActivity target) {
    // Every lookup uses the window's decor view as its root.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCarByPlateNumberActivity_ViewBinding(final SearchCarByPlateNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The typed lookup throws if the view with this id is not a ProvinceSpinner, so the layout
    // must use that exact class.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProvinceSpinner.class);
    target.edtCarNum = Utils.findRequiredViewAsType(source, R.id.edt_car_num, "field 'edtCarNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view7f09007f = view;
    // DebouncingOnClickListener drops clicks that follow the previous one too closely, so a quick
    // double tap on search leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCarByPlateNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup means a repeated unbind() stops at the check above.
    this.target = null;

    target.tvTitle = null;
    target.spinner = null;
    target.edtCarNum = null;

    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
  }
}
