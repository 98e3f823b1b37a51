/*
 * Binds ten views of a CommentActivity, found under a root view, to the activity's fields, and
 * wires a click on img_finish to goBack(). Every lookup is required: a missing id or a mismatched
 * class throws IllegalStateException during construction. unbind() releases the fields and the
 * click listener, and throws if called again.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

/**
 * Binds CommentActivity's views and its back handler; unbind clears them once.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Holds the img_finish view for unbind(), which clears target.img_finish before it removes the
   * listener.
   */
  private View view_img_finish;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Binds against the decor view, so layout ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_disc = Utils.findRequiredViewAsType(source, R.id.tv_disc, "field 'tv_disc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", ImageView.class);
    // The field name differs from the id: mPullToRefresh is the SwipeRefreshLayout with id
    // pull_to_refresh, and the quoted string names the field in error messages.
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'img_finish' and method 'goBack'");
    target.img_finish = Utils.castView(view, R.id.img_finish, "field 'img_finish'", ImageView.class);
    view_img_finish = view;
    // The debounced listener drops clicks until its re-enable post runs on the main thread, so a
    // double tap on img_finish calls goBack() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_finish = null;
    target.img_avatar = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_detail = null;
    target.tv_disc = null;
    target.recyclerView = null;
    target.et_msg = null;
    target.send = null;
    target.mPullToRefresh = null;
    // Removing the listener drops its captured reference to the activity.
    view_img_finish.setOnClickListener(null);
    view_img_finish = null;
  }
}
