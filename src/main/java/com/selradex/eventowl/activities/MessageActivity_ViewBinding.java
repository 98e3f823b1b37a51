/*
 * Finds MessageActivity's search bar, close icon, no-network layout, two plain views and ViewPager
 * inside one root view and stores them in the activity's fields. It also makes the two tab labels,
 * the back control and the retry button call goToUsersFragment, goToExhibitorsFragment, goBack and
 * reloadData. The constructor does every lookup and attaches every listener in one pass, so the
 * layout must already be inflated. unbind undoes all of it once: it nulls the activity's fields
 * and detaches the four listeners through references held in this object.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

/**
 * Binds MessageActivity's views and its tab, back and retry handlers; unbind clears them once.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MessageActivity target;

  /**
   * The four clicked views are kept here only so unbind can remove their listeners. close_back has
   * no activity field, so view_close_back is the only reference to it.
   */
  private View view_tv_users;
  private View view_tv_exhibitors;
  private View view_close_back;
  private View view_btn_retry;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches from the window's decor view, which covers the whole window. The content view must
    // be set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is not found or the view has
    // another type. The quoted text names the Java field in that error.
    target.searchlayout = Utils.findRequiredViewAsType(source, R.id.searchlayout, "field 'searchlayout'", RelativeLayout.class);
    target.searchedit = Utils.findRequiredViewAsType(source, R.id.searchedit, "field 'searchedit'", EditText.class);
    target.searchimage = Utils.findRequiredViewAsType(source, R.id.searchimage, "field 'searchimage'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.noNetworkLayout = Utils.findRequiredView(source, R.id.layout_no_network, "field 'noNetworkLayout'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The view is fetched once as a plain View, so the same object can take both the TextView cast
    // for the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_users, "field 'tv_users' and method 'goToUsersFragment'");
    target.tv_users = Utils.castView(view, R.id.tv_users, "field 'tv_users'", TextView.class);
    view_tv_users = view;
    // DebouncingOnClickListener ignores repeat taps until its posted re-enable step runs, so a
    // quick double tap starts goToUsersFragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToUsersFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exhibitors, "field 'tv_exhibitors' and method 'goToExhibitorsFragment'");
    target.tv_exhibitors = Utils.castView(view, R.id.tv_exhibitors, "field 'tv_exhibitors'", TextView.class);
    view_tv_exhibitors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToExhibitorsFragment();
      }
    });
    // close_back only gets a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.close_back, "method 'goBack'");
    view_close_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'reloadData'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    view_btn_retry = view;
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
    MessageActivity target = this.target;
    // The first call nulls target, so a second call stops here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRetry = null;
    target.searchlayout = null;
    target.searchedit = null;
    target.searchimage = null;
    target.close = null;
    target.tv_users = null;
    target.tv_exhibitors = null;
    target.noNetworkLayout = null;
    target.view1 = null;
    target.view2 = null;
    target.mViewPager = null;
    // Detaching the listeners drops the anonymous classes, which hold the final target, from views
    // that may outlive the activity.
    view_tv_users.setOnClickListener(null);
    view_tv_users = null;
    view_tv_exhibitors.setOnClickListener(null);
    view_tv_exhibitors = null;
    view_close_back.setOnClickListener(null);
    view_close_back = null;
    view_btn_retry.setOnClickListener(null);
    view_btn_retry = null;
  }
}
