/*
 * Binds HomeActivity's view pager, root layout, four tab icons, a no-network layout, a no-data
 * view and a retry button. It wires five clicks: btn_retry to reloadData(), and the agenda, feed,
 * leaderboard and more layouts to their goTo methods. Every lookup is required and throws
 * IllegalStateException when an id is missing or a view has another class. The clicked views are
 * saved here so unbind() can detach all five listeners after nulling the nine activity fields; a
 * second unbind() throws.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

/**
 * Binds the views of HomeActivity and its bottom tab and retry clicks.
 */
public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    /**
     * Four of these views have no field on the activity, so these references are the only way
     * unbind() reaches their listeners.
     */
    private View btnRetryView, layoutAgendaView, layoutFeedView, layoutLeaderboardView, layoutMoreView;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
        // Bound as a plain View with no class check, so any view type with this id is accepted.
        target.noNetworkLayout = Utils.findRequiredView(source, R.id.layout_no_network, "field 'noNetworkLayout'");
        target.imgFeed = Utils.findRequiredViewAsType(source, R.id.img_feed, "field 'imgFeed'", ImageView.class);
        target.imgAgenda = Utils.findRequiredViewAsType(source, R.id.img_agenda, "field 'imgAgenda'", ImageView.class);
        target.imgLeaderboard = Utils.findRequiredViewAsType(source, R.id.img_leaderboard, "field 'imgLeaderboard'", ImageView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        // The field nodatafaund takes the view with id nodatafound, also as a plain View.
        target.nodatafaund = Utils.findRequiredView(source, R.id.nodatafound, "field 'nodatafaund'");
        view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'reloadData'");
        target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
        btnRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadData();
            }
        });
        // Click-only binding: the tab layout is neither cast nor stored on the activity.
        view = Utils.findRequiredView(source, R.id.layout_agenda, "method 'goToAgenda'");
        layoutAgendaView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across its listeners.
        // After one tab is tapped, taps on any debounced view are ignored until the main thread
        // runs the re-enable post.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToAgenda();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_feed, "method 'goToFeed'");
        layoutFeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToFeed();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_leaderboard, "method 'goToLeaderboard'");
        layoutLeaderboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToLeaderboard();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_more, "method 'goToMore'");
        layoutMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToMore();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind() fail at the check above.
        this.target = null;

        target.mViewPager = null;
        target.rootLayout = null;
        target.noNetworkLayout = null;
        target.imgFeed = null;
        target.imgAgenda = null;
        target.imgLeaderboard = null;
        target.imgMore = null;
        target.nodatafaund = null;
        target.btnRetry = null;

        // Each listener is detached before its reference is dropped, which releases the activity
        // captured by the anonymous class.
        btnRetryView.setOnClickListener(null);
        btnRetryView = null;
        layoutAgendaView.setOnClickListener(null);
        layoutAgendaView = null;
        layoutFeedView.setOnClickListener(null);
        layoutFeedView = null;
        layoutLeaderboardView.setOnClickListener(null);
        layoutLeaderboardView = null;
        layoutMoreView.setOnClickListener(null);
        layoutMoreView = null;
    }
}
