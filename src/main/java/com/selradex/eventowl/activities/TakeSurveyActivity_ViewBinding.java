/*
 * Binds TakeSurveyActivity's code input, survey text and a second text view, and wires the back
 * image to goBack and the submit button to submitSurvey. The constructor does the lookups and
 * listener setup in one pass over a root view. unbind undoes them exactly once.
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

public class TakeSurveyActivity_ViewBinding implements Unbinder {
    private TakeSurveyActivity target;

    /**
     * Kept only so unbind can detach the two listeners.
     */
    private View imgBackView;
    private View btnSubmitView;

    @UiThread
    public TakeSurveyActivity_ViewBinding(TakeSurveyActivity target) {
        // Uses the decor view as the root, so call this after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TakeSurveyActivity_ViewBinding(final TakeSurveyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is missing or the view has another
        // class, naming the field from the quoted text.
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.tv_survey = Utils.findRequiredViewAsType(source, R.id.tv_survey, "field 'tv_survey'", TextView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        // img_back is cast to ImageView for the field and gets the goBack listener.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'goBack'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        // btn_submit calls submitSurvey; quick double taps are dropped by the debouncing listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submitSurvey'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitSurvey();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeSurveyActivity target = this.target;
        // The first call nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_submit = null;
        target.img_back = null;
        target.et_code = null;
        target.tv_survey = null;
        target.tv_text = null;

        // Removing listeners releases the anonymous classes that hold the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
