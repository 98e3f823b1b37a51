/*
 * Binds SponsorDetailActivity's sponsor page: name and description text, a code input, avatar,
 * Instagram image, background logo and eight tappable views. Two buttons call Phone and
 * visitWebsite, one submits through submit, one image goes back through goBack, and four social
 * images call visitFacebook, visitLinkedin, visiPinInterest and visitTwitter. Each tappable view
 * is looked up, cast for its activity field, recorded here and given a debounced listener, in that
 * order. unbind can run once and reverses both the field assignments and the eight listeners.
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

/**
 * Binds SponsorDetailActivity's views and routes its eight clicks to their handlers.
 */
public class SponsorDetailActivity_ViewBinding implements Unbinder {
    private SponsorDetailActivity target;

    /**
     * The eight views that got listeners, kept so unbind can detach them after the activity's
     * fields are nulled.
     */
    private View btnPhoneView;
    private View btnVisitWebsiteView;
    private View btnSubmitView;
    private View imgFacebookView;
    private View imgFinishView;
    private View imgSocView;
    private View imgPinView;
    private View imgTwitterView;

    @UiThread
    public SponsorDetailActivity_ViewBinding(SponsorDetailActivity target) {
        // The decor view is the search root, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SponsorDetailActivity_ViewBinding(final SponsorDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        // et_code is bound as an EditText; another view class under this id makes binding throw.
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
        // imgInsta is only assigned to the activity's field; this class attaches no click listener
        // to it.
        target.imgInsta = Utils.findRequiredViewAsType(source, R.id.img_insta, "field 'imgInsta'", ImageView.class);
        target.background_logo = Utils.findRequiredViewAsType(source, R.id.background_logo, "field 'background_logo'", ImageView.class);
        // The quoted text names both the field and the handler, so a lookup error shows which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'Phone'");
        target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", Button.class);
        btnPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Phone();
            }
        });
        // The id btn_visit_website fills the field btnWebsite.
        view = Utils.findRequiredView(source, R.id.btn_visit_website, "field 'btnWebsite' and method 'visitWebsite'");
        target.btnWebsite = Utils.castView(view, R.id.btn_visit_website, "field 'btnWebsite'", Button.class);
        btnVisitWebsiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.visitWebsite();
            }
        });
        // A tap on btn_submit calls submit.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        // A tap on the Facebook image calls visitFacebook.
        view = Utils.findRequiredView(source, R.id.img_facebook, "field 'img_facebook' and method 'visitFacebook'");
        target.img_facebook = Utils.castView(view, R.id.img_facebook, "field 'img_facebook'", ImageView.class);
        imgFacebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.visitFacebook();
            }
        });
        // imgFinish is the back control on this page; it calls goBack.
        view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'goBack'");
        target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
        imgFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        // The field is imgSoc, but the handler it calls is visitLinkedin.
        view = Utils.findRequiredView(source, R.id.img_soc, "field 'imgSoc' and method 'visitLinkedin'");
        target.imgSoc = Utils.castView(view, R.id.img_soc, "field 'imgSoc'", ImageView.class);
        imgSocView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.visitLinkedin();
            }
        });
        // img_pin calls visiPinInterest; the handler name is used here exactly as the activity
        // declares it.
        view = Utils.findRequiredView(source, R.id.img_pin, "field 'imgPin' and method 'visiPinInterest'");
        target.imgPin = Utils.castView(view, R.id.img_pin, "field 'imgPin'", ImageView.class);
        imgPinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.visiPinInterest();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_twitter, "field 'img_twitter' and method 'visitTwitter'");
        target.img_twitter = Utils.castView(view, R.id.img_twitter, "field 'img_twitter'", ImageView.class);
        imgTwitterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.visitTwitter();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SponsorDetailActivity target = this.target;
        // target is null only after a previous unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_description = null;
        target.btnPhone = null;
        target.btnWebsite = null;
        target.btnSubmit = null;
        target.etCode = null;
        target.img_avatar = null;
        target.img_facebook = null;
        target.imgFinish = null;
        target.imgInsta = null;
        target.imgSoc = null;
        target.imgPin = null;
        target.background_logo = null;
        target.img_twitter = null;

        // Each listener holds the final target, so clearing it releases the activity from views
        // that might outlive it.
        btnPhoneView.setOnClickListener(null);
        btnPhoneView = null;
        btnVisitWebsiteView.setOnClickListener(null);
        btnVisitWebsiteView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        imgFacebookView.setOnClickListener(null);
        imgFacebookView = null;
        imgFinishView.setOnClickListener(null);
        imgFinishView = null;
        imgSocView.setOnClickListener(null);
        imgSocView = null;
        imgPinView.setOnClickListener(null);
        imgPinView = null;
        imgTwitterView.setOnClickListener(null);
        imgTwitterView = null;
    }
}
