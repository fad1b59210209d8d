/*
 * Binds MessageActivity's title and list fields with ButterKnife and sends clicks on the back icon
 * to onViewClicked through a debouncing listener. The back view is kept here so unbind can detach
 * its listener. unbind nulls the fields and the listener and can be called only once.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.lanlalix.park.view.recyclview.Xrecyclview;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * The only clickable view, kept because the activity has no field for it.
   */
  private View backClickView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws IllegalStateException here, at bind time, rather than
    // leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", Xrecyclview.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.messageList = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
