/*
 * Butter Knife binding for the registration screen. It fills the four input fields, the code link,
 * the agreement link and the checkbox from the view tree, and routes clicks on the code link,
 * agreement link and next button to onViewClicked; unbind reverses all of this.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.xw.repo.XEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Click targets are kept so unbind can remove their listeners.
     */
    private View view7f0902fc;
    private View view7f0902f4;
    private View view7f09007e;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // With only the activity given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch fails at bind time.
        target.xedtInputPhone = Utils.findRequiredViewAsType(source, R.id.xedt_input_phone, "field 'xedtInputPhone'", XEditText.class);
        target.xedtInputCode = Utils.findRequiredViewAsType(source, R.id.xedt_input_code, "field 'xedtInputCode'", XEditText.class);
        // The code link is both a field and a click target, so it is found once, cast to TextView
        // for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
        target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
        view7f0902fc = view;
        // A repeat click arriving before the previous one is handled is dropped; the 60-second
        // lockout itself comes from CodeTimer in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.xedtInputNewPwd = Utils.findRequiredViewAsType(source, R.id.xedt_input_new_pwd, "field 'xedtInputNewPwd'", XEditText.class);
        target.xedtInputConfirmPwd = Utils.findRequiredViewAsType(source, R.id.xedt_input_confirm_pwd, "field 'xedtInputConfirmPwd'", XEditText.class);
        // The agreement link is handled the same way: one lookup feeds both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_tiaokuan, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_tiaokuan, "field 'tvAgreement'", TextView.class);
        view7f0902f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbtnCheck = Utils.findRequiredViewAsType(source, R.id.rbtn_check, "field 'rbtnCheck'", CheckBox.class);
        // The next button has no field, only a click listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        view7f09007e = view;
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
        RegisterActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity stops holding these views after unbinding.
        target.xedtInputPhone = null;
        target.xedtInputCode = null;
        target.tvVerificationCode = null;
        target.xedtInputNewPwd = null;
        target.xedtInputConfirmPwd = null;
        target.tvAgreement = null;
        target.rbtnCheck = null;

        // Removing the listeners stops the views from calling back into the activity.
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
        view7f0902f4.setOnClickListener(null);
        view7f0902f4 = null;
        view7f09007e.setOnClickListener(null);
        view7f09007e = null;
    }
}
