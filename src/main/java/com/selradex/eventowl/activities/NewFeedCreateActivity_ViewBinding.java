/*
 * Binds the views of NewFeedCreateActivity's layout into that activity's fields with Butter Knife
 * and routes clicks on seven of them to the activity's handler methods. Construct it on the UI
 * thread once the layout is set, because every lookup is required and fails when an id is missing.
 * unbind reverses the binding. It clears the activity's view fields, detaches each click listener
 * and drops the target, so a second call throws.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class NewFeedCreateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. It is set to null there and serves as the marker that
   * the bindings were already cleared.
   */
  private NewFeedCreateActivity target;

  /**
   * Each of these keeps the clickable view that received a listener, so that unbind can detach it
   * without going through the activity's fields, which unbind has already cleared by then.
   */
  private View tagView;
  private View finishView;
  private View cameraView;
  private View galaryView;
  private View cancelView;
  private View publishView;
  private View retryView;

  @UiThread
  public NewFeedCreateActivity_ViewBinding(NewFeedCreateActivity target) {
    // Searches the whole window's decor view for the ids. setContentView must run before this, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFeedCreateActivity_ViewBinding(final NewFeedCreateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView. The quoted description names the
    // field in that error message.
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The view is looked up once, then cast for the field and reused for the listener, so the
    // field and the listener refer to the same View.
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tv_tag' and method 'tagAgenda'");
    target.tv_tag = Utils.castView(view, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    tagView = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap calls tagAgenda only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tagAgenda();
      }
    });
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.selectedimg = Utils.findRequiredViewAsType(source, R.id.selectedimg, "field 'selectedimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'img_finish' and method 'goBack'");
    target.img_finish = Utils.castView(view, R.id.img_finish, "field 'img_finish'", ImageView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera, "field 'camera' and method 'Camera'");
    target.camera = Utils.castView(view, R.id.camera, "field 'camera'", ImageButton.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Camera();
      }
    });
    view = Utils.findRequiredView(source, R.id.galary, "field 'galary' and method 'galary'");
    target.galary = Utils.castView(view, R.id.galary, "field 'galary'", ImageButton.class);
    galaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.galary();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'CancelImage'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageButton.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CancelImage();
      }
    });
    target.imagelayout = Utils.findRequiredViewAsType(source, R.id.imagelayout, "field 'imagelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'publishfeed'");
    target.publish = Utils.castView(view, R.id.publish, "field 'publish'", Button.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishfeed();
      }
    });
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.noNetworkLayout = Utils.findRequiredView(source, R.id.layout_no_network, "field 'noNetworkLayout'");
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'reloadData'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    retryView = view;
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
    NewFeedCreateActivity target = this.target;
    // Fails fast on a second unbind, since the fields and listeners below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views of a torn-down layout.
    target.count = null;
    target.tv_name = null;
    target.tv_tag = null;
    target.img_avatar = null;
    target.selectedimg = null;
    target.img_finish = null;
    target.camera = null;
    target.galary = null;
    target.cancel = null;
    target.imagelayout = null;
    target.publish = null;
    target.note = null;
    target.noNetworkLayout = null;
    target.btnRetry = null;

    // The anonymous listeners capture the activity, so removing them breaks the path from views
    // back to it.
    tagView.setOnClickListener(null);
    tagView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    galaryView.setOnClickListener(null);
    galaryView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
