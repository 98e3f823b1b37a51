/*
 * Binds the regular event screen's views to the fields of a RegularEventActivity and connects the
 * back image to its goBack method. The constructor looks up each required view by id under the
 * source view and casts it to the field's widget type. It keeps the back view so that unbind can
 * later detach that view's listener. unbind nulls every field it set and can succeed only once per
 * binding.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class RegularEventActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. unbind sets it to null, and a later unbind call
     * detects a second call that way.
     */
    private RegularEventActivity target;

    /**
     * Kept only so that unbind can remove the click listener on the back image, which has no field
     * of its own in the activity.
     */
    private View imgBackView;

    @UiThread
    public RegularEventActivity_ViewBinding(RegularEventActivity target) {
        // The window's decor view is the root, so ids are searched across the whole activity
        // layout. The content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegularEventActivity_ViewBinding(final RegularEventActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is missing from the layout
        // or the view has another type. A layout change therefore breaks binding at once instead
        // of leaving a null field.
        target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", ImageView.class);
        target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageView.class);
        target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
        target.sponcerImage = Utils.findRequiredViewAsType(source, R.id.sponcerImage, "field 'sponcerImage'", ImageView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_speakers = Utils.findRequiredViewAsType(source, R.id.tv_speakers, "field 'tv_speakers'", TextView.class);
        target.tv_sponcers = Utils.findRequiredViewAsType(source, R.id.tv_sponcers, "field 'tv_sponcers'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.linearimagelayout = Utils.findRequiredViewAsType(source, R.id.linearimagelayout, "field 'linearimagelayout'", LinearLayout.class);
        target.sponcerLayout = Utils.findRequiredViewAsType(source, R.id.sponcerLayout, "field 'sponcerLayout'", LinearLayout.class);
        target.speakerMain = Utils.findRequiredViewAsType(source, R.id.speakerMain, "field 'speakerMain'", LinearLayout.class);
        target.code_surveyLayout = Utils.findRequiredViewAsType(source, R.id.code_surveyLayout, "field 'code_surveyLayout'", LinearLayout.class);
        target.speakerLayout = Utils.findRequiredViewAsType(source, R.id.speakerLayout, "field 'speakerLayout'", LinearLayout.class);
        target.scroll1 = Utils.findRequiredViewAsType(source, R.id.scroll1, "field 'scroll1'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'goBack'");
        imgBackView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so a
        // double tap calls goBack only once.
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
        // Target is read and cleared first, so any later unbind call throws instead of nulling the
        // fields again.
        RegularEventActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.minus = null;
        target.plus = null;
        target.headerImage = null;
        target.sponcerImage = null;
        target.tv_address = null;
        target.tv_duration = null;
        target.tv_date = null;
        target.tv_time = null;
        target.tv_count = null;
        target.tv_speakers = null;
        target.tv_sponcers = null;
        target.description = null;
        target.tv_location = null;
        target.linearimagelayout = null;
        target.sponcerLayout = null;
        target.speakerMain = null;
        target.code_surveyLayout = null;
        target.speakerLayout = null;
        target.scroll1 = null;

        // Removing the listener drops its reference to the activity, so the back view no longer
        // keeps the activity reachable.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
