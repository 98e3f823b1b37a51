/*
 * Binds the title, description, code input and submit button of an EarnPointsDetailActivity, and
 * wires btn_submit to submit() and img_back to goBack(). Each lookup throws IllegalStateException
 * on a missing id or a wrong view class. unbind() nulls the four fields, detaches both listeners
 * and throws if repeated.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class EarnPointsDetailActivity_ViewBinding implements Unbinder {
    private EarnPointsDetailActivity target;

    private View btnSubmitView;
    /**
     * img_back has no field on the activity, so this reference is the only way unbind() can reach
     * it.
     */
    private View imgBackView;

    @UiThread
    public EarnPointsDetailActivity_ViewBinding(EarnPointsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EarnPointsDetailActivity_ViewBinding(final EarnPointsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The same lookup yields the btnSubmit field and the view that gets the submit() listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        // Only the click is bound here; the view is not cast or stored on the activity.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'goBack'");
        imgBackView = view;
        // Debounced like the submit listener: a second click before the main thread's re-enable
        // post is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EarnPointsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSubmit = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.etCode = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
