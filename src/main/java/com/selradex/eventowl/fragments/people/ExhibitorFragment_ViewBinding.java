/*
 * Fills two fragment fields, a RecyclerView and a ProgressBar, from the inflated root view by
 * resource id, and unbind sets both back to null. The target field is both the link to the
 * fragment and the marker of whether unbind has already run.
 */
package com.selradex.eventowl.fragments.people;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

/**
 * Binds ExhibitorFragment's list and footer spinner; unbind clears them once.
 */
public class ExhibitorFragment_ViewBinding implements Unbinder {
    private ExhibitorFragment target;

    @UiThread
    public ExhibitorFragment_ViewBinding(final ExhibitorFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The progress id must name a ProgressBar, or the lookup throws.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExhibitorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.progress = null;
    }
}
