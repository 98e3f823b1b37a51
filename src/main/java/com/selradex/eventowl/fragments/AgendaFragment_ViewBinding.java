/*
 * Binds the views of the agenda layout to fields of an AgendaFragment. It also routes clicks on
 * the avatar and the filter image to the fragment's profile and openPopup methods. The constructor
 * does every lookup at once and keeps the two clickable views so that unbind can detach their
 * listeners. unbind may run once; after it, the fragment's bound fields and the held views are all
 * null.
 */
package com.selradex.eventowl.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class AgendaFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; null here marks that unbind has already run.
   */
  private AgendaFragment target;

  /**
   * Kept only so unbind can remove the click listener placed on it.
   */
  private View imgAvatarView;
  private View filterimageView;

  @UiThread
  public AgendaFragment_ViewBinding(final AgendaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that message.
    target.tv_agenda = Utils.findRequiredViewAsType(source, R.id.tv_agenda, "field 'tv_agenda'", TextView.class);
    View view;
    // Looked up as a plain View first because the same view feeds both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'profile'");
    target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    imgAvatarView = view;
    // A DebouncingOnClickListener filters repeated taps that arrive in quick succession, so a fast
    // double tap reaches profile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profile();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterimage, "field 'filterimage' and method 'openPopup'");
    target.filterimage = Utils.castView(view, R.id.filterimage, "field 'filterimage'", ImageView.class);
    filterimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPopup();
      }
    });
    target.recyclerViewnew = Utils.findRequiredViewAsType(source, R.id.recyclerViewnew, "field 'recyclerViewnew'", ListView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", SwipeRefreshLayout.class);
    target.nodatafound = Utils.findRequiredView(source, R.id.nodatafound, "field 'nodatafound'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AgendaFragment target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_agenda = null;
    target.img_avatar = null;
    target.filterimage = null;
    target.recyclerViewnew = null;
    target.expandableListView = null;
    target.mPullToRefresh = null;
    target.nodatafound = null;

    // The listeners are removed through the views held by this object, which stay set until nulled
    // just after.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    filterimageView.setOnClickListener(null);
    filterimageView = null;
  }
}
