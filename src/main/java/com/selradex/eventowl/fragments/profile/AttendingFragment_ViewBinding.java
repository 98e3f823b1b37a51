/*
 * Binds AttendingFragment's list and refresh layout by id when ButterKnife.bind runs, failing if
 * either view is missing, and clears both fields on unbind.
 */
package com.selradex.eventowl.fragments.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class AttendingFragment_ViewBinding implements Unbinder {
    private AttendingFragment target;

    @UiThread
    public AttendingFragment_ViewBinding(AttendingFragment target, View source) {
        this.target = target;

        target.recyclerViewnewatt = Utils.findRequiredViewAsType(source, R.id.recyclerViewnewatt, "field 'recyclerViewnewatt'", ListView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendingFragment target = this.target;
        // unbind may run once; a second call throws because the target has been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewnewatt = null;
        target.mPullToRefresh = null;
    }
}
