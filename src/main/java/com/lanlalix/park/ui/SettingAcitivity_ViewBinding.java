/*
 * ButterKnife view binding for SettingAcitivity. The constructor fills tvTitle from the decor view
 * and sets a debouncing click listener on each of the back button, the about row and the logout
 * button, and all three call onViewClicked. Each clickable view is kept so unbind can take its
 * listener off. unbind also clears the activity's field, and a second call throws.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class SettingAcitivity_ViewBinding implements Unbinder {
    private SettingAcitivity target;

    /**
     * These three views are held only to remove their listeners in unbind.
     */
    private View ivTitleLeft;
    private View llAbout;
    private View btnLogout;

    /**
     * Binds against the decor view, so the ids are looked up across the whole window.
     */
    public SettingAcitivity_ViewBinding(SettingAcitivity acitivity) {
        this(acitivity, acitivity.getWindow().getDecorView());
    }

    public SettingAcitivity_ViewBinding(final SettingAcitivity target, View source) {
        this.target = target;

        // Throws if tv_title is missing or is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        // The one local view is reused for each lookup. Each result is stored in its own field
        // before the next findRequiredView replaces it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
        ivTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
        llAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
        btnLogout = view;
        // As with the other two, repeat taps on logout are collapsed, so App.logout is not called
        // twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SettingAcitivity target = this.target;
        // target marks whether the binding is live, and clearing it first makes a repeated unbind
        // fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        ivTitleLeft.setOnClickListener(null);
        ivTitleLeft = null;
        llAbout.setOnClickListener(null);
        llAbout = null;
        btnLogout.setOnClickListener(null);
        btnLogout = null;
    }
}
