/*
 * ButterKnife view binding for SearchSurceActivity. The constructor looks up each required view,
 * writes it into the activity's fields and routes iv_back and iv_search clicks to onViewClicked.
 * It keeps those two views so unbind can remove their listeners. unbind then clears the activity's
 * fields, and a second unbind throws.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lanlalix.park.R;

public class SearchSurceActivity_ViewBinding implements Unbinder {
    private SearchSurceActivity target;

    /**
     * The clickable views are kept here only so unbind can take off their listeners.
     */
    private View ivBack;
    private View ivSearch;

    /**
     * Binds against the window's decor view, so every id below is searched in the activity's whole
     * layout.
     */
    public SearchSurceActivity_ViewBinding(SearchSurceActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public SearchSurceActivity_ViewBinding(final SearchSurceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of a different type,
        // and names the field in its message.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.xedtInput = Utils.findRequiredViewAsType(source, R.id.xedt_input, "field 'xedtInput'",
                EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'",
                LinearLayout.class);
        target.rvSearchSurceList = Utils.findRequiredViewAsType(source, R.id.park_list, "field 'rvSearchSurceList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBack = view;
        // DebouncingOnClickListener collapses rapid repeat taps into one call to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        ivSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SearchSurceActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of acting on cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.map = null;
        target.xedtInput = null;
        target.llSearch = null;
        target.rvSearchSurceList = null;

        ivBack.setOnClickListener(null);
        ivBack = null;
        ivSearch.setOnClickListener(null);
        ivSearch = null;
    }
}
