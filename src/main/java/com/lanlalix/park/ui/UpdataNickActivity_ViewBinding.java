/*
 * ButterKnife binding for UpdataNickActivity: the constructor fills the title, input and button
 * fields and sends clicks on the next button and back arrow to onViewClicked. unbind clears those
 * fields and listeners. A view missing from the layout makes the lookup throw while binding.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.xw.repo.XEditText;

public class UpdataNickActivity_ViewBinding implements Unbinder {
  private UpdataNickActivity target;

  private View btnNextView;
  private View ivTitleLeftView;

  public UpdataNickActivity_ViewBinding(UpdataNickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdataNickActivity_ViewBinding(final UpdataNickActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xedtInputPhone = Utils.findRequiredViewAsType(source, R.id.xedt_input_phone, "field 'xedtInputPhone'", XEditText.class);
    // One lookup serves both the btnNext field and its click listener, so the view is cast to
    // Button after it is found.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // Debouncing ignores a repeat click that lands too quickly, so the screen does not set its
    // result and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataNickActivity target = this.target;
    // Unbinding twice throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.xedtInputPhone = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
