package com.lanlalix.park.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.lanlalix.park.view.ProvinceSpinner;

/**
 * Binds BindCarInfoActivity's title, province spinner and plate input, and routes the back,
 * submit and skip taps to onViewClicked.
 */
public class BindCarInfoActivity_ViewBinding implements Unbinder {
  private BindCarInfoActivity target;

  private View viewIvTitleLeft;

  private View viewBtnSubmit;


  public BindCarInfoActivity_ViewBinding(BindCarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCarInfoActivity_ViewBinding(final BindCarInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProvinceSpinner.class);
    target.edtCarNum = Utils.findRequiredViewAsType(source, R.id.edt_car_num, "field 'edtCarNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindCarInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.spinner = null;
    target.edtCarNum = null;

    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
