/*
 * Binds a ForgotPasswordActivity's email input, header text, back image and submit button. Clicks
 * on img_arrow go to finishActivity() and clicks on btn_submit go to submit(). Missing ids or
 * mismatched view classes throw IllegalStateException during construction. unbind() nulls the four
 * fields, removes both listeners and throws if repeated.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    private ForgotPasswordActivity target;

    /**
     * Named after the id img_arrow; the activity field for the same view is imgBack.
     */
    private View imgArrowView;
    private View btnSubmitView;

    @UiThread
    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
        // The lookup supplies both the imgBack field and the view whose clicks call
        // finishActivity().
        view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgBack' and method 'finishActivity'");
        target.imgBack = Utils.castView(view, R.id.img_arrow, "field 'imgBack'", ImageView.class);
        imgArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // Debounced, so a double tap on submit calls submit() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a second unbind() fails at the check above.
        this.target = null;

        target.etEmail = null;
        target.btnSubmit = null;
        target.tvHeader = null;
        target.imgBack = null;

        // Listeners are removed through the saved views because the activity's fields are already
        // null.
        imgArrowView.setOnClickListener(null);
        imgArrowView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
