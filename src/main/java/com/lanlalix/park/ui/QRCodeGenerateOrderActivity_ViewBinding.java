/*
 * Binds QRCodeGenerateOrderActivity's title, both recycler lists and the pay button to its layout,
 * and routes pay and back taps through debouncing listeners to onViewClicked. The pay view is kept
 * in two places, the activity's tvPay field and tvPayView, so unbind can clear the field and also
 * detach the listener. Every lookup is required, so an id missing from the layout fails at bind
 * time.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class QRCodeGenerateOrderActivity_ViewBinding implements Unbinder {
  private QRCodeGenerateOrderActivity target;

  private View tvPayView;

  private View ivTitleLeftView;

  public QRCodeGenerateOrderActivity_ViewBinding(QRCodeGenerateOrderActivity target) {
    // Searches from the decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeGenerateOrderActivity_ViewBinding(final QRCodeGenerateOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvItemList = Utils.findRequiredViewAsType(source, R.id.rv_item_list, "field 'rvItemList'", RecyclerView.class);
    target.rvItemList2 = Utils.findRequiredViewAsType(source, R.id.rv_item_list2, "field 'rvItemList2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = view;
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    ivTitleLeftView = view;
    // Both listeners call the same onViewClicked, which tells pay from back by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeGenerateOrderActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvItemList = null;
    target.rvItemList2 = null;
    target.tvPay = null;

    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
