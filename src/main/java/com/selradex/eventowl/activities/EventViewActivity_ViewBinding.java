/*
 * Binds eight display views and the enter_event button of an EventViewActivity, then routes clicks
 * on the button to the activity's onClick(View). Each lookup throws IllegalStateException when the
 * id is missing or the view has another class. unbind() clears all nine fields, detaches the
 * button's listener and throws on a second call.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class EventViewActivity_ViewBinding implements Unbinder {
    private EventViewActivity target;

    /**
     * The enter_event view, kept so unbind() can detach its listener after target.enter_event is
     * nulled.
     */
    private View enterEventView;

    @UiThread
    public EventViewActivity_ViewBinding(EventViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventViewActivity_ViewBinding(final EventViewActivity target, View source) {
        this.target = target;

        View view;
        target.event_title = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'event_title'", TextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
        target.sponsor = Utils.findRequiredViewAsType(source, R.id.sponsor, "field 'sponsor'", TextView.class);
        target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
        target.event_img = Utils.findRequiredViewAsType(source, R.id.event_img, "field 'event_img'", ImageView.class);
        // One lookup supplies both the enter_event field and the view whose clicks go to onClick.
        view = Utils.findRequiredView(source, R.id.enter_event, "field 'enter_event' and method 'onClick'");
        target.enter_event = Utils.castView(view, R.id.enter_event, "field 'enter_event'", Button.class);
        enterEventView = view;
        // DebouncingOnClickListener ignores taps until its re-enable post runs on the main thread,
        // so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other handlers bound in these classes, onClick receives the clicked
                // view, which here is always the enter_event button.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EventViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.event_title = null;
        target.tv_location = null;
        target.tv_date = null;
        target.tv_description = null;
        target.tv_header = null;
        target.sponsor = null;
        target.enter_event = null;
        target.img_arrow = null;
        target.event_img = null;

        // Removing the listener drops the reference it captured to the activity.
        enterEventView.setOnClickListener(null);
        enterEventView = null;
    }
}
