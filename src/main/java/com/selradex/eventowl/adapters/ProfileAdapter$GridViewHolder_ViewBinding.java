/*
 * Fills a profile grid holder's seven view fields by looking up each id in the row's view, and
 * clears them again on unbind. Each lookup fails with an error naming the field if the view is
 * absent or has the wrong type.
 */
package com.selradex.eventowl.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class ProfileAdapter$GridViewHolder_ViewBinding implements Unbinder {
    private ProfileAdapter.GridViewHolder target;

    @UiThread
    public ProfileAdapter$GridViewHolder_ViewBinding(ProfileAdapter.GridViewHolder target, View source) {
        this.target = target;

        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
        target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout, "field 'rlayout'", RelativeLayout.class);
        target.mainRlayout = Utils.findRequiredViewAsType(source, R.id.mainRlayout, "field 'mainRlayout'", RelativeLayout.class);
        target.linearimagelayout = Utils.findRequiredViewAsType(source, R.id.linearimagelayout, "field 'linearimagelayout'", LinearLayout.class);
        target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageView.class);
    }

    /**
     * Takes the target, nulls this binding's reference to it and then nulls each of its fields. A
     * second call finds the reference already null and throws IllegalStateException, so unbind may
     * run only once per binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProfileAdapter.GridViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_address = null;
        target.tv_count = null;
        target.tv_duration = null;
        target.rlayout = null;
        target.mainRlayout = null;
        target.linearimagelayout = null;
        target.plus = null;
    }
}
