/*
 * Fills twelve view fields of a ProfileActivity from its layout and routes clicks on the back
 * image and two tab labels to goBack, goToAttending and goToActivityFragment. unbind nulls the
 * fields and detaches those three listeners. Lookups throw when an id is absent or, where a class
 * is given, when the view is of another type. unbind works once and throws on a repeat.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Listener-bearing views, kept so unbind can detach their listeners after the activity fields
   * are cleared.
   */
  private View imgBackView;
  private View tvAttendingView;
  private View tvActivityView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is only looked up here; unlike img_back it gets no click listener.
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'goBack'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.img_link = Utils.findRequiredViewAsType(source, R.id.img_link, "field 'img_link'", ImageView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    // Both fields take EditText, so a view with these ids that is not an EditText makes the bind
    // throw.
    target.tv_verizon = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_verizon'", EditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The two tab labels are clickable; each tap goes through a debouncing listener, so a rapid
    // second tap before clicks are re-enabled is dropped.
    view = Utils.findRequiredView(source, R.id.tv_attending, "field 'tv_attending' and method 'goToAttending'");
    target.tv_attending = Utils.castView(view, R.id.tv_attending, "field 'tv_attending'", TextView.class);
    tvAttendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAttending();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'goToActivityFragment'");
    target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    tvActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToActivityFragment();
      }
    });
    // Plain View lookups with no type check; only presence of the id is required.
    target.viewAttending = Utils.findRequiredView(source, R.id.view1, "field 'viewAttending'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.noNetworkLayout = Utils.findRequiredView(source, R.id.layout_no_network, "field 'noNetworkLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A null target means unbind already ran, so this second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.img_back = null;
    target.img_link = null;
    target.check = null;
    target.tv_verizon = null;
    target.tv_name = null;
    target.mViewPager = null;
    target.tv_attending = null;
    target.tv_activity = null;
    target.viewAttending = null;
    target.view2 = null;
    target.noNetworkLayout = null;

    // The listeners hold the activity through the captured target, so they are removed to let it
    // be released.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvAttendingView.setOnClickListener(null);
    tvAttendingView = null;
    tvActivityView.setOnClickListener(null);
    tvActivityView = null;
  }
}
