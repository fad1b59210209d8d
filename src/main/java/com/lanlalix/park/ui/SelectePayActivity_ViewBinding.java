/*
 * ButterKnife view binding for SelectePayActivity. It fills the activity's title, cost and two
 * payment-option fields from the decor view and sends iv_title_left clicks to onViewClicked. The
 * payment options get no listener here, because the activity wires their clicks itself with
 * RxView. unbind clears the fields and the listener once, and a second call throws.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

public class SelectePayActivity_ViewBinding implements Unbinder {
    private SelectePayActivity target;

    /**
     * Kept only so unbind can remove the listener.
     */
    private View ivTitleLeft;

    public SelectePayActivity_ViewBinding(SelectePayActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public SelectePayActivity_ViewBinding(final SelectePayActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        // findRequiredView returns a plain View because the fields are typed View, and it throws
        // if the id is missing.
        target.llWeixin = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin'");
        target.llZhifubao = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'llZhifubao'");
        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
        ivTitleLeft = view;
        // Rapid repeat taps are collapsed before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SelectePayActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCost = null;
        target.llWeixin = null;
        target.llZhifubao = null;

        ivTitleLeft.setOnClickListener(null);
        ivTitleLeft = null;
    }
}
