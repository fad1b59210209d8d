/*
 * Binds BookingRuleActivity's title, terms text and agreement checkbox into its fields. Both the
 * back icon and the booking button get debounced listeners that pass the clicked view to
 * onViewClicked(View), which tells them apart by id. unbind clears the fields and both listeners
 * once.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class BookingRuleActivity_ViewBinding implements Unbinder {
  private BookingRuleActivity target;

  private View view2131296556;

  private View view2131296388;

  public BookingRuleActivity_ViewBinding(BookingRuleActivity target) {
    // The decor view serves as the search root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public BookingRuleActivity_ViewBinding(final BookingRuleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTiaokuan = Utils.findRequiredViewAsType(source, R.id.tv_tiaokuan, "field 'tvTiaokuan'", TextView.class);
    target.rbtnCheck = Utils.findRequiredViewAsType(source, R.id.rbtn_check, "field 'rbtnCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same local variable is reused for the second click target, and its own field keeps that
    // view so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btn_to_booking, "method 'onViewClicked'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BookingRuleActivity target = this.target;
    // target acts as the once-only flag: after the first unbind it is null, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTiaokuan = null;
    target.rbtnCheck = null;

    // Removing each listener releases its anonymous class's reference to the activity.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}
