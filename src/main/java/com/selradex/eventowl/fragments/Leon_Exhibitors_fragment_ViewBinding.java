/*
 * Binds the views of Leon_Exhibitors_fragment's inflated layout into that fragment's fields by
 * resource id, and routes taps on the avatar, the exhibitors, speakers and attendees rows and the
 * retry button to the fragment's handler methods. The constructor does all of the binding in one
 * pass. unbind undoes it by nulling the fragment's fields and detaching every listener. The
 * binding keeps its own reference to each clickable view, so unbind can still reach them after it
 * has cleared the fragment's fields. unbind may run only once per binding; a second call throws.
 */
package com.selradex.eventowl.fragments;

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

public class Leon_Exhibitors_fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null value is how unbind detects a second
   * call.
   */
  private Leon_Exhibitors_fragment target;

  /**
   * Kept apart from the target's fields because unbind nulls those fields before it detaches
   * listeners from these views.
   */
  private View viewImgAvatar;
  private View viewRlExhibitors;
  private View viewRlSpeakers;
  private View viewRlAttendees;
  private View viewBtnRetry;

  /**
   * Touches views and sets listeners, so it must run on the main thread. Each lookup is
   * "required": ButterKnife's Utils throws if the id is absent or the view has the wrong type, and
   * the quoted description ends up in that error message.
   */
  @UiThread
  public Leon_Exhibitors_fragment_ViewBinding(final Leon_Exhibitors_fragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'profile'");
    target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    viewImgAvatar = view;
    // ButterKnife's debouncing listener drops further clicks until the main loop has moved on, so
    // a rapid double tap calls profile() once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profile();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exhibitors, "field 'layoutExhibitors' and method 'goToExhibitorsFragment'");
    target.layoutExhibitors = Utils.castView(view, R.id.rl_exhibitors, "field 'layoutExhibitors'", RelativeLayout.class);
    viewRlExhibitors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToExhibitorsFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_speakers, "field 'layoutSpeakers' and method 'goToSpeakersFragment'");
    target.layoutSpeakers = Utils.castView(view, R.id.rl_speakers, "field 'layoutSpeakers'", RelativeLayout.class);
    viewRlSpeakers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSpeakersFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_attendees, "field 'layoutAttendees' and method 'goToAttendeesFragment'");
    target.layoutAttendees = Utils.castView(view, R.id.rl_attendees, "field 'layoutAttendees'", RelativeLayout.class);
    viewRlAttendees = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAttendeesFragment();
      }
    });
    target.tvExhibitors = Utils.findRequiredViewAsType(source, R.id.tv_exhibitors, "field 'tvExhibitors'", TextView.class);
    target.tvSpeakers = Utils.findRequiredViewAsType(source, R.id.tv_speakers, "field 'tvSpeakers'", TextView.class);
    target.tvAttendees = Utils.findRequiredViewAsType(source, R.id.tv_attendees, "field 'tvAttendees'", TextView.class);
    // These three dividers and the two views after them are bound as plain View with no cast, so
    // any widget type under those ids is accepted.
    target.viewExhibitors = Utils.findRequiredView(source, R.id.view11, "field 'viewExhibitors'");
    target.viewSpeakers = Utils.findRequiredView(source, R.id.view2, "field 'viewSpeakers'");
    target.viewAttendees = Utils.findRequiredView(source, R.id.view3, "field 'viewAttendees'");
    target.viewother = Utils.findRequiredView(source, R.id.viewother, "field 'viewother'");
    target.noNetworkLayout = Utils.findRequiredView(source, R.id.layout_no_network, "field 'noNetworkLayout'");
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'reloadData'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    viewBtnRetry = view;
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
    Leon_Exhibitors_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks the binding as spent, even if a later step
    // throws.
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

    // The anonymous listeners capture the fragment, so removing them breaks the path from the
    // views back to the fragment.
    viewImgAvatar.setOnClickListener(null);
    viewImgAvatar = null;
    viewRlExhibitors.setOnClickListener(null);
    viewRlExhibitors = null;
    viewRlSpeakers.setOnClickListener(null);
    viewRlSpeakers = null;
    viewRlAttendees.setOnClickListener(null);
    viewRlAttendees = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
