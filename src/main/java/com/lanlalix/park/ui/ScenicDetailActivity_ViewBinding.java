/*
 * Butter Knife binding for the scenic detail screen. It finds the title, banner, name, location
 * and content WebView in the view tree and routes back-arrow clicks to the no-argument
 * onViewClicked; unbind later clears the fields and detaches the listener.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.youth.banner.Banner;

public class ScenicDetailActivity_ViewBinding implements Unbinder {
    private ScenicDetailActivity target;

    /**
     * Back arrow view, kept so unbind can clear its listener.
     */
    private View view7f09012c;

    @UiThread
    public ScenicDetailActivity_ViewBinding(ScenicDetailActivity target) {
        // With only the activity given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScenicDetailActivity_ViewBinding(final ScenicDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so binding fails
        // at once on a layout mismatch.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
        view7f09012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is ignored because the target method takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScenicDetailActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.banner = null;
        target.tvName = null;
        target.tvLocation = null;
        target.tvContent = null;

        view7f09012c.setOnClickListener(null);
        view7f09012c = null;
    }
}
