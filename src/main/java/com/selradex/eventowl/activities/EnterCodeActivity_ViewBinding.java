/*
 * Binds an EnterCodeActivity's code input, two text views, back image and submit button. Clicks on
 * img_back go to goBack() and clicks on btn_submit go to submitCode(). Missing ids or mismatched
 * view classes make the constructor throw IllegalStateException. The two clicked views are also
 * saved here, so unbind() can detach their listeners after nulling the activity's fields; calling
 * unbind() twice throws.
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

public class EnterCodeActivity_ViewBinding implements Unbinder {
    private EnterCodeActivity target;

    private View imgBackView;
    private View btnSubmitView;

    @UiThread
    public EnterCodeActivity_ViewBinding(EnterCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterCodeActivity_ViewBinding(final EnterCodeActivity target, View source) {
        this.target = target;

        View view;
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        // The field and the click share one lookup, and castView enforces that img_back is an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'goBack'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submitCode'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        btnSubmitView = view;
        // Clicks are debounced, so a rapid double tap on submit calls submitCode() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitCode();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes this binding unusable; the fields below are cleared through
        // the local copy.
        this.target = null;

        target.et_code = null;
        target.btn_submit = null;
        target.tv_code = null;
        target.img_back = null;
        target.tv_text = null;

        // Detaching the listeners releases their captured reference to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
