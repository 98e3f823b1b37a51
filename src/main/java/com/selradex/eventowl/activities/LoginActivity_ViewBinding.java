/*
 * Binds a LoginActivity's email and password inputs, its login, forgot-password and register
 * controls, a no-network view, a retry button, a main layout and a logo. Clicks on the three
 * controls go to login(), forgotPassword() and register(). Each lookup throws
 * IllegalStateException when an id is missing or a view has another class, and a failure partway
 * leaves the earlier fields set and listeners attached. unbind() nulls all nine fields, detaches
 * the three listeners and throws if called twice.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * The three clicked views, kept so unbind() can remove their listeners after the activity's
     * fields are nulled.
     */
    private View btnLoginView;
    private View tvForgotPasswordView;
    private View btnRegisterView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // Debounced: further clicks wait for the listener's re-enable post on the main thread, so
        // a double tap on login calls login() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        // tv_forgot_password must be a TextView, while the login and register controls must be
        // Buttons.
        view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tvForgotPassword' and method 'forgotPassword'");
        target.tvForgotPassword = Utils.castView(view, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextView.class);
        tvForgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgotPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'register'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
        // Bound as a plain View with no class check.
        target.nonatwork = Utils.findRequiredView(source, R.id.nonatwork, "field 'nonatwork'");
        // The retry button with id btn_retry goes to the field btnrtry; no click listener is
        // attached to it here.
        target.btnrtry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnrtry'", Button.class);
        target.mainlayout = Utils.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", RelativeLayout.class);
        target.imgv_logo = Utils.findRequiredViewAsType(source, R.id.imgv_logo, "field 'imgv_logo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind() fail at the check above.
        this.target = null;

        target.etEmail = null;
        target.etPassword = null;
        target.btnLogin = null;
        target.tvForgotPassword = null;
        target.btnRegister = null;
        target.nonatwork = null;
        target.btnrtry = null;
        target.mainlayout = null;
        target.imgv_logo = null;

        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvForgotPasswordView.setOnClickListener(null);
        tvForgotPasswordView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
    }
}
