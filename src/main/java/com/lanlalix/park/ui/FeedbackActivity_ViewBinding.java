/*
 * Connects FeedbackActivity's four view fields and sends clicks on iv_title_left and btn_submit to
 * its onViewClicked. Both clickable views are kept in fields, so unbind can remove their listeners
 * as well as clear the activity's references. DebouncingOnClickListener drops further clicks until
 * the main thread posts its reset, so a quick double tap on submit starts only one request.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.xw.repo.XEditText;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View view2131296556;

  private View view2131296387;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xedtPhone = Utils.findRequiredViewAsType(source, R.id.xedt_phone, "field 'xedtPhone'", XEditText.class);
    target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length, "field 'tvTextLength'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    // This view has no matching field, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is nulled right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.xedtPhone = null;
    target.tvTextLength = null;
    target.edtContent = null;

    // Removing the listener breaks the reference from the view back to the activity through
    // target.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
