/*
 * Finds SponsorsActivity's header, progress bar, RecyclerView, pull-to-refresh layout and
 * no-network layout in a root view and stores them in the activity. The back arrow calls goBack
 * and the retry button calls reloadData. unbind runs once: it nulls the seven fields and removes
 * both listeners.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

/**
 * Binds SponsorsActivity's views, img_arrow to goBack() and btn_retry to reloadData().
 */
public class SponsorsActivity_ViewBinding implements Unbinder {
    private SponsorsActivity target;

    /**
     * The two views with listeners, kept so unbind can clear them.
     */
    private View imgArrowView;
    private View btnRetryView;

    @UiThread
    public SponsorsActivity_ViewBinding(SponsorsActivity target) {
        // Searches the whole window from its decor view; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SponsorsActivity_ViewBinding(final SponsorsActivity target, View source) {
        this.target = target;

        View view;
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        // The list lives in a SwipeRefreshLayout, and both must be present with these exact
        // classes or binding throws.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", SwipeRefreshLayout.class);
        // Asking for View.class accepts any view class, so only the presence of layout_no_network
        // is checked.
        target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_network, "field 'noNetworkLayout'", View.class);
        // The img_arrow id fills the field imgBack, and a tap calls goBack.
        view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgBack' and method 'goBack'");
        target.imgBack = Utils.castView(view, R.id.img_arrow, "field 'imgBack'", ImageView.class);
        imgArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        // A tap on retry calls reloadData; the listener drops quick repeat taps.
        view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'reloadData'");
        target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
        btnRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadData();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SponsorsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvHeader = null;
        target.btnRetry = null;
        target.progress = null;
        target.mRecyclerView = null;
        target.mPullToRefresh = null;
        target.noNetworkLayout = null;

        // Clearing both listeners frees the anonymous classes holding the activity.
        imgArrowView.setOnClickListener(null);
        imgArrowView = null;
        btnRetryView.setOnClickListener(null);
        btnRetryView = null;
    }
}
