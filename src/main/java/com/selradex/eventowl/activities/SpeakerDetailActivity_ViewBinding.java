/*
 * Binds SpeakerDetailActivity's views to its fields and connects seven of them to its click
 * handlers: website, phone, img_soc, img_pin, img_twitter, img_facebook and img_finish. Each
 * clickable view is looked up once and then cast to the field type, so the field and the listener
 * share one lookup. The other views, including imgInsta, are bound to fields only. Each listener
 * view is also kept in a field of this binding so that unbind can detach it.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class SpeakerDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind nulls it, so a second call throws.
     */
    private SpeakerDetailActivity target;

    /**
     * Listener views, one per click handler, kept only for unbind.
     */
    private View btnWebsiteView;
    private View btnPhoneView;
    private View imgSocView;
    private View imgPinView;
    private View imgTwitterView;
    private View imgFacebookView;
    private View imgFinishView;

    @UiThread
    public SpeakerDetailActivity_ViewBinding(SpeakerDetailActivity target) {
        // Searches the decor view, so the activity must have set its content view before binding,
        // as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeakerDetailActivity_ViewBinding(final SpeakerDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so the exception for a missing id
        // says which of the two lost its view.
        view = Utils.findRequiredView(source, R.id.btn_visit_website, "field 'btnWebsite' and method 'visitWebsite'");
        // castView throws when the found view is not a Button, so a change of widget type in the
        // layout fails here and not at a later click.
        target.btnWebsite = Utils.castView(view, R.id.btn_visit_website, "field 'btnWebsite'", Button.class);
        btnWebsiteView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap calls visitWebsite
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.visitWebsite();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'Phone'");
        target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", Button.class);
        btnPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Phone();
            }
        });
        target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view = Utils.findRequiredView(source, R.id.img_soc, "field 'imgSoc' and method 'visitLinkedin'");
        target.imgSoc = Utils.castView(view, R.id.img_soc, "field 'imgSoc'", ImageView.class);
        imgSocView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.visitLinkedin();
            }
        });
        // Connected the same way as the others, but visiPinInterest has an empty body, so taps on
        // this view have no effect.
        view = Utils.findRequiredView(source, R.id.img_pin, "field 'imgPin' and method 'visiPinInterest'");
        target.imgPin = Utils.castView(view, R.id.img_pin, "field 'imgPin'", ImageView.class);
        imgPinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.visiPinInterest();
            }
        });
        // imgInsta is bound without a listener, so taps on it reach no handler.
        target.imgInsta = Utils.findRequiredViewAsType(source, R.id.img_insta, "field 'imgInsta'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_twitter, "field 'imgTwitter' and method 'visitTwitter'");
        target.imgTwitter = Utils.castView(view, R.id.img_twitter, "field 'imgTwitter'", ImageView.class);
        imgTwitterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.visitTwitter();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_facebook, "field 'imgFacebook' and method 'visitFacebook'");
        target.imgFacebook = Utils.castView(view, R.id.img_facebook, "field 'imgFacebook'", ImageView.class);
        imgFacebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.visitFacebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'goBack'");
        target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
        imgFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.agendasList = Utils.findRequiredViewAsType(source, R.id.agendasList, "field 'agendasList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is read and cleared first, so a repeated unbind throws before anything else is
        // touched.
        SpeakerDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the views of a torn-down layout.
        target.btnWebsite = null;
        target.btnPhone = null;
        target.img_avatar = null;
        target.btnSubmit = null;
        target.imgSoc = null;
        target.imgPin = null;
        target.imgInsta = null;
        target.imgTwitter = null;
        target.imgFacebook = null;
        target.imgFinish = null;
        target.tvDescription = null;
        target.tvName = null;
        target.tvCompany = null;
        target.scrollView = null;
        target.agendasList = null;

        // Each listener is removed so that the views stop referencing the activity through the
        // anonymous listener classes.
        btnWebsiteView.setOnClickListener(null);
        btnWebsiteView = null;
        btnPhoneView.setOnClickListener(null);
        btnPhoneView = null;
        imgSocView.setOnClickListener(null);
        imgSocView = null;
        imgPinView.setOnClickListener(null);
        imgPinView = null;
        imgTwitterView.setOnClickListener(null);
        imgTwitterView = null;
        imgFacebookView.setOnClickListener(null);
        imgFacebookView = null;
        imgFinishView.setOnClickListener(null);
        imgFinishView = null;
    }
}
