/*
 * Fills sixteen view fields of a PeopleActivity from its layout and sends clicks on five of those
 * views to activity methods: profile, the three tab handlers and reloadData. unbind later clears
 * every field and detaches each listener. Each required lookup throws an exception naming the
 * field when the id is missing from the layout, or, where a class is requested, when the view has
 * another type. So a layout change that drops or retypes one of these views fails at bind time.
 * unbind is meant to run once after construction; a second call throws.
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

public class PeopleActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; unbind sets it to null, and that null is also how a
   * repeated unbind is detected.
   */
  private PeopleActivity target;

  /**
   * The views that carry click listeners are kept here as well, so unbind can still reach them
   * after the activity's own fields have been nulled.
   */
  private View imgAvatarView;
  private View layoutExhibitorsView;
  private View layoutSpeakersView;
  private View layoutAttendeesView;
  private View btnRetryView;

  @UiThread
  public PeopleActivity_ViewBinding(PeopleActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleActivity_ViewBinding(final PeopleActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once untyped, cast into the activity's
    // field, stored for unbind and then given a listener.
    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'profile'");
    target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    imgAvatarView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap calls profile only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profile();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exhibitors, "field 'layoutExhibitors' and method 'goToExhibitorsFragment'");
    target.layoutExhibitors = Utils.castView(view, R.id.rl_exhibitors, "field 'layoutExhibitors'", RelativeLayout.class);
    layoutExhibitorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToExhibitorsFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_speakers, "field 'layoutSpeakers' and method 'goToSpeakersFragment'");
    target.layoutSpeakers = Utils.castView(view, R.id.rl_speakers, "field 'layoutSpeakers'", RelativeLayout.class);
    layoutSpeakersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSpeakersFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_attendees, "field 'layoutAttendees' and method 'goToAttendeesFragment'");
    target.layoutAttendees = Utils.castView(view, R.id.rl_attendees, "field 'layoutAttendees'", RelativeLayout.class);
    layoutAttendeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAttendeesFragment();
      }
    });
    target.tvExhibitors = Utils.findRequiredViewAsType(source, R.id.tv_exhibitors, "field 'tvExhibitors'", TextView.class);
    target.tvSpeakers = Utils.findRequiredViewAsType(source, R.id.tv_speakers, "field 'tvSpeakers'", TextView.class);
    target.tvAttendees = Utils.findRequiredViewAsType(source, R.id.tv_attendees, "field 'tvAttendees'", TextView.class);
    // These four are bound as plain View with no type check, so any view class with these ids is
    // accepted.
    target.viewExhibitors = Utils.findRequiredView(source, R.id.view11, "field 'viewExhibitors'");
    target.viewSpeakers = Utils.findRequiredView(source, R.id.view2, "field 'viewSpeakers'");
    target.viewAttendees = Utils.findRequiredView(source, R.id.view3, "field 'viewAttendees'");
    target.viewother = Utils.findRequiredView(source, R.id.viewother, "field 'viewother'");
    target.noNetworkLayout = Utils.findRequiredView(source, R.id.layout_no_network, "field 'noNetworkLayout'");
    // Retry button on the no-network layout; a tap calls reloadData through the same debouncing
    // path as the tabs.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'reloadData'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadData();
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.searchedit = Utils.findRequiredViewAsType(source, R.id.searchedit, "field 'searchedit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleActivity target = this.target;
    // Checked before anything is cleared, so a second unbind fails loudly instead of silently
    // re-nulling fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which marks the binding as used even if a later step throws.
    this.target = null;

    target.mViewPager = null;
    target.img_avatar = null;
    target.layoutExhibitors = null;
    target.layoutSpeakers = null;
    target.layoutAttendees = null;
    target.tvExhibitors = null;
    target.tvSpeakers = null;
    target.tvAttendees = null;
    target.viewExhibitors = null;
    target.viewSpeakers = null;
    target.viewAttendees = null;
    target.viewother = null;
    target.noNetworkLayout = null;
    target.btnRetry = null;
    target.search = null;
    target.searchedit = null;

    // The anonymous listeners capture the activity, so leaving them on the views would keep it
    // reachable after unbind.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    layoutExhibitorsView.setOnClickListener(null);
    layoutExhibitorsView = null;
    layoutSpeakersView.setOnClickListener(null);
    layoutSpeakersView = null;
    layoutAttendeesView.setOnClickListener(null);
    layoutAttendeesView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
