/*
 * Looks up the guide screen's four views by id, stores them in the activity's fields, and clears
 * them again on unbind.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.youth.banner.Banner;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // With no source given, the whole window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.guideRl = Utils.findRequiredViewAsType(source, R.id.guide_rl, "field 'guideRl'", RelativeLayout.class);
    // vGoMain is a plain View field, so it is looked up without a type check.
    target.vGoMain = Utils.findRequiredView(source, R.id.v_go_main, "field 'vGoMain'");
    target.llGoMain = Utils.findRequiredViewAsType(source, R.id.ll_go_main, "field 'llGoMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind fails fast instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.guideRl = null;
    target.vGoMain = null;
    target.llGoMain = null;
  }
}
