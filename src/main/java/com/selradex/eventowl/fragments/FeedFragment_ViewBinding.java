/*
 * Binds the feed layout's views to fields of a FeedFragment and sends clicks on the avatar and the
 * plus button to its profile and NewFeed methods. Every lookup happens in the constructor, which
 * throws at the first required view that is missing or of the wrong type. unbind then nulls the
 * fields and detaches both listeners, and a second call to unbind throws.
 */
package com.selradex.eventowl.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class FeedFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated call is detected.
   */
  private FeedFragment target;

  /**
   * The two clickable views, kept only so unbind can detach their listeners.
   */
  private View imgAvatarView;
  private View plusView;

  @UiThread
  public FeedFragment_ViewBinding(final FeedFragment target, View source) {
    this.target = target;

    target.tv_feed = Utils.findRequiredViewAsType(source, R.id.tv_feed, "field 'tv_feed'", TextView.class);
    View view;
    // The message names both the field and the method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'profile'");
    target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    imgAvatarView = view;
    // Debounced, so taps arriving in quick succession reach profile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profile();
      }
    });
    view = Utils.findRequiredView(source, R.id.plus, "field 'plus' and method 'NewFeed'");
    target.plus = Utils.castView(view, R.id.plus, "field 'plus'", ImageButton.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.NewFeed();
      }
    });
    target.recyclerViewnew = Utils.findRequiredViewAsType(source, R.id.recyclerViewnew, "field 'recyclerViewnew'", ListView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // Bound as a plain View, so no type is checked.
    target.nodatafound = Utils.findRequiredView(source, R.id.nodatafound, "field 'nodatafound'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_feed = null;
    target.img_avatar = null;
    target.plus = null;
    target.recyclerViewnew = null;
    target.mPullToRefresh = null;
    target.progress = null;
    target.nodatafound = null;

    // The listeners are detached through the views held here, which stay set until nulled just
    // after.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    plusView.setOnClickListener(null);
    plusView = null;
  }
}
