/*
 * Binds twelve views of an EventListActivity, among them three RecyclerViews and two
 * RelativeLayouts, and wires img_avatar to profile() and the logout view to logout(). Each lookup
 * throws IllegalStateException on a missing id or a view of another class. Both clicked views are
 * kept in this binding so unbind() can remove their listeners. unbind() then nulls all twelve
 * fields and throws if called again.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class EventListActivity_ViewBinding implements Unbinder {
    private EventListActivity target;

    /**
     * Saved so unbind() can detach the avatar listener after target.img_avatar is nulled.
     */
    private View imgAvatarView;
    private View logoutView;

    @UiThread
    public EventListActivity_ViewBinding(EventListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventListActivity_ViewBinding(final EventListActivity target, View source) {
        this.target = target;

        View view;
        // Field and id spellings differ here: mreguler_recyclerView comes from
        // reguler_recyclerView, and the quoted field name is what error messages report.
        target.mreguler_recyclerView = Utils.findRequiredViewAsType(source, R.id.reguler_recyclerView, "field 'mreguler_recyclerView'", RecyclerView.class);
        target.resource_events = Utils.findRequiredViewAsType(source, R.id.resource_events, "field 'resource_events'", RecyclerView.class);
        target.tvEventsText = Utils.findRequiredViewAsType(source, R.id.tv_events_text, "field 'tvEventsText'", TextView.class);
        // The id recyclerView is bound to mRecyclerView, separate from the two lists above.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.regular_lay_title = Utils.findRequiredViewAsType(source, R.id.regular_lay_title, "field 'regular_lay_title'", TextView.class);
        target.res_lay_title = Utils.findRequiredViewAsType(source, R.id.res_lay_title, "field 'res_lay_title'", TextView.class);
        target.regular_layout = Utils.findRequiredViewAsType(source, R.id.regular_layout, "field 'regular_layout'", RelativeLayout.class);
        target.res_layout = Utils.findRequiredViewAsType(source, R.id.res_layout, "field 'res_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'profile'");
        target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
        imgAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.profile();
            }
        });
        // The id is logout but the field is tvLogOut, and the lookup requires the view to be a
        // TextView.
        view = Utils.findRequiredView(source, R.id.logout, "field 'tvLogOut' and method 'logout'");
        target.tvLogOut = Utils.castView(view, R.id.logout, "field 'tvLogOut'", TextView.class);
        logoutView = view;
        // Debounced, so a double tap calls logout() once; the listener holds the activity until
        // unbind() removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EventListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind() fail at the check above.
        this.target = null;

        target.img_avatar = null;
        target.mreguler_recyclerView = null;
        target.resource_events = null;
        target.tvEventsText = null;
        target.mRecyclerView = null;
        target.tvUserName = null;
        target.tvDate = null;
        target.regular_lay_title = null;
        target.res_lay_title = null;
        target.tvLogOut = null;
        target.regular_layout = null;
        target.res_layout = null;

        // Listeners are removed through the saved views because the matching activity fields are
        // already null.
        imgAvatarView.setOnClickListener(null);
        imgAvatarView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
