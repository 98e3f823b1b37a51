/*
 * Binds RegisterActivity's registration form: seven text inputs, a header, yes and no radio
 * buttons with two radio groups, and three layouts. Four tappable views are wired in pairs: the
 * back arrow to finishActivity, terms to OpenWEbView, profile to uploadPic and the register button
 * to registerProfile. Lookups run in order against one root, so the first missing or wrongly typed
 * view throws, and no later view is bound or wired. unbind runs once: it nulls all nineteen
 * activity fields, then clears the four listeners through references kept here.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

/**
 * Holds the activity and the four click sources between the constructor and unbind.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * The img_arrow view, which the activity stores as imgBack. The id and the field name differ,
     * so search by id when changing the layout.
     */
    private View imgArrowView;
    private View termsView;
    private View profileView;
    private View btnRegisterView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches from the window's decor view; call this after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Every findRequiredViewAsType throws IllegalStateException when the id is absent or the
        // view has another class.
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
        target.chkYes = Utils.findRequiredViewAsType(source, R.id.chkYes, "field 'chkYes'", RadioButton.class);
        target.chkNo = Utils.findRequiredViewAsType(source, R.id.chkNo, "field 'chkNo'", RadioButton.class);
        target.yes_layout = Utils.findRequiredViewAsType(source, R.id.yes_layout, "field 'yes_layout'", RelativeLayout.class);
        // yes_text is bound as a RelativeLayout, so the view with that id must be a RelativeLayout
        // or binding throws.
        target.yes_text = Utils.findRequiredViewAsType(source, R.id.yes_text, "field 'yes_text'", RelativeLayout.class);
        target.career = Utils.findRequiredViewAsType(source, R.id.career, "field 'career'", RelativeLayout.class);
        target.radio_grp_one = Utils.findRequiredViewAsType(source, R.id.radio_grp_one, "field 'radio_grp_one'", RadioGroup.class);
        target.radio_grp_two = Utils.findRequiredViewAsType(source, R.id.radio_grp_two, "field 'radio_grp_two'", RadioGroup.class);
        // The error text names the field imgBack and the method finishActivity, not the id, so a
        // failure points at the Java code.
        view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgBack' and method 'finishActivity'");
        target.imgBack = Utils.castView(view, R.id.img_arrow, "field 'imgBack'", ImageView.class);
        imgArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
        // A tap on terms calls OpenWEbView.
        view = Utils.findRequiredView(source, R.id.terms, "field 'terms' and method 'OpenWEbView'");
        target.terms = Utils.castView(view, R.id.terms, "field 'terms'", TextView.class);
        termsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OpenWEbView();
            }
        });
        // The profile image doubles as the button that calls uploadPic.
        view = Utils.findRequiredView(source, R.id.profile, "field 'profile' and method 'uploadPic'");
        target.profile = Utils.castView(view, R.id.profile, "field 'profile'", ImageView.class);
        profileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadPic();
            }
        });
        // A tap on the register button calls registerProfile.
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'registerProfile'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        // Debounced: repeat taps are ignored until the listener's posted re-enable runs, so one
        // quick double tap starts one registerProfile call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registerProfile();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // The first unbind nulls target, so a repeated call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFirstName = null;
        target.etLastName = null;
        target.etCompanyName = null;
        target.etTitle = null;
        target.etEmail = null;
        target.etPassword = null;
        target.etConfirmPassword = null;
        target.btnRegister = null;
        target.profile = null;
        target.tvHeader = null;
        target.imgBack = null;
        target.chkYes = null;
        target.chkNo = null;
        target.terms = null;
        target.yes_layout = null;
        target.yes_text = null;
        target.career = null;
        target.radio_grp_one = null;
        target.radio_grp_two = null;

        // Detaching listeners frees the anonymous classes holding the activity; this must follow
        // the null check, since these views are non-null only after the constructor.
        imgArrowView.setOnClickListener(null);
        imgArrowView = null;
        termsView.setOnClickListener(null);
        termsView = null;
        profileView.setOnClickListener(null);
        profileView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
    }
}
