/*
 * Binds ActivityFragment's views by id when ButterKnife.bind runs in onCreateView, each one
 * required, and routes avatar clicks to profile(). unbind clears every bound field and the click
 * listener, and it may run only once.
 */
package com.selradex.eventowl.fragments.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class ActivityFragment_ViewBinding implements Unbinder {
    private ActivityFragment target;

    /**
     * Kept so unbind can remove the click listener from the avatar after the target's field is
     * cleared.
     */
    private View imgAvatarView;

    @UiThread
    public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
        this.target = target;

        target.tv_feed = Utils.findRequiredViewAsType(source, R.id.tv_feed, "field 'tv_feed'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'profile'");
        target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
        imgAvatarView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has finished
        // handling the current one, so one double tap does not call profile() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.profile();
            }
        });
        target.recyclerViewnew = Utils.findRequiredViewAsType(source, R.id.recyclerViewnew, "field 'recyclerViewnew'", ListView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityFragment target = this.target;
        // A second unbind throws, because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_feed = null;
        target.img_avatar = null;
        target.recyclerViewnew = null;
        target.mPullToRefresh = null;

        imgAvatarView.setOnClickListener(null);
        imgAvatarView = null;
    }
}
