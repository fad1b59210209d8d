/*
 * Butter Knife binding for the leave-request screen. It looks up the title, province spinner,
 * plate field and vehicle list in the given view tree, wires the back arrow and submit button to
 * onViewClicked, and undoes all of it in unbind.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class QRCodeResuceActivity_ViewBinding implements Unbinder {
    private QRCodeResuceActivity target;

    /**
     * Back arrow view, kept so unbind can detach its listener.
     */
    private View view7f09012c;
    /**
     * Submit button view, kept for the same reason.
     */
    private View view7f090083;

    @UiThread
    public QRCodeResuceActivity_ViewBinding(QRCodeResuceActivity target) {
        // With only the activity given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QRCodeResuceActivity_ViewBinding(final QRCodeResuceActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // binding fails at once rather than leaving a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.edtCarNum = Utils.findRequiredViewAsType(source, R.id.edt_car_num, "field 'edtCarNum'", EditText.class);
        target.carList = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'carList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
        view7f09012c = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view7f090083 = view;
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
        QRCodeResuceActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.spinner = null;
        target.edtCarNum = null;
        target.carList = null;

        // Clearing the listeners stops these views from calling back into the activity after
        // unbinding.
        view7f09012c.setOnClickListener(null);
        view7f09012c = null;
        view7f090083.setOnClickListener(null);
        view7f090083 = null;
    }
}
