/*
 * Finds each view that RankingFragment uses inside the given root view and writes it into the
 * fragment's fields. unbind later sets every one of those fields back to null. The constructor
 * needs the inflated layout, and unbind succeeds only once for each binding.
 */
package com.selradex.eventowl.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

/**
 * Binds the views of a RankingFragment.
 */
public class RankingFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null means the bindings are gone.
     */
    private RankingFragment target;

    @UiThread
    public RankingFragment_ViewBinding(RankingFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view has a different
        // type. A layout that loses or retypes one of these views therefore fails at bind time,
        // not at first use.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", SwipeRefreshLayout.class);
        target.tv_sno = Utils.findRequiredViewAsType(source, R.id.tv_sno, "field 'tv_sno'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_organization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tv_organization'", TextView.class);
        target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
        // This view has no type check, so the layout may declare it as any View.
        target.nodatafound = Utils.findRequiredView(source, R.id.nodatafound, "field 'nodatafound'");
        target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
        target.img_top = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
        target.userlayout = Utils.findRequiredViewAsType(source, R.id.userlayout, "field 'userlayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingFragment target = this.target;
        // Calling unbind twice fails here instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Reset before the fields so that the binding counts as cleared from this point on.
        this.target = null;

        // Nulling each field lets the fragment drop its hold on the old view tree, so that tree
        // can be garbage collected after the view is destroyed.
        target.mRecyclerView = null;
        target.mPullToRefresh = null;
        target.tv_sno = null;
        target.tv_name = null;
        target.tv_organization = null;
        target.tv_points = null;
        target.nodatafound = null;
        target.img_avatar = null;
        target.img_top = null;
        target.userlayout = null;
    }
}
