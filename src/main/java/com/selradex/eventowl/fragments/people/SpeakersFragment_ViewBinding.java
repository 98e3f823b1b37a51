/*
 * Looks up a RecyclerView and a ProgressBar by resource id in the root view and assigns them to
 * the fragment's fields, nulling both again when unbind runs. Construction must follow layout
 * inflation, and a repeated unbind throws because target is already null.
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
 * Binds SpeakersFragment's list and footer spinner; unbind clears them once.
 */
public class SpeakersFragment_ViewBinding implements Unbinder {
    private SpeakersFragment target;

    @UiThread
    public SpeakersFragment_ViewBinding(final SpeakersFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpeakersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released before the fields are cleared, leaving this binder holding no fragment.
        this.target = null;

        target.mRecyclerView = null;
        target.progress = null;
    }
}
