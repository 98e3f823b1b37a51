/*
 * Stores the list and its pull-to-refresh container, found by id in the given root view, into the
 * fragment's fields, and unbind nulls them. Only the first unbind succeeds, since it clears target
 * and the check then throws.
 */
package com.selradex.eventowl.fragments.people;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

/**
 * Binds PeopleUsersFragment's views; unbind clears them once.
 */
public class PeopleUsersFragment_ViewBinding implements Unbinder {
    private PeopleUsersFragment target;

    @UiThread
    public PeopleUsersFragment_ViewBinding(final PeopleUsersFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The pull_to_refresh id must name a SwipeRefreshLayout; a missing or mistyped view throws
        // before the fragment ever uses the field.
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeopleUsersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mPullToRefresh = null;
    }
}
