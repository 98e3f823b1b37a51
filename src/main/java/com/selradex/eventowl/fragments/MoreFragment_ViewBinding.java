/*
 * Binds the views of MoreFragment's inflated layout into the fragment's fields by resource id, and
 * routes taps on seven menu rows to the matching handler methods. The constructor performs all of
 * the lookups and listener wiring at once. unbind reverses it by nulling the sixteen bound fields
 * and detaching the seven listeners through references the binding keeps itself. unbind may run
 * only once per binding; a second call throws IllegalStateException.
 */
package com.selradex.eventowl.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null value is how unbind detects a repeated
   * call.
   */
  private MoreFragment target;

  /**
   * One reference for each clickable row, held here so unbind can still remove listeners after it
   * has nulled the fragment's fields.
   */
  private View viewLlPeople;
  private View viewLlMessages;
  private View viewLlMap;
  private View viewLlSponsors;
  private View viewLlLogout;
  private View viewLlSelectevent;
  private View viewLlSurvey;

  /**
   * Must run on the main thread. Each lookup is required: ButterKnife's Utils throws if the id is
   * missing or the view is not the expected type, and the quoted text names the field and method
   * in that error.
   */
  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    // The alert row is bound as a field only; no click listener is attached to it, so tapping it
    // does nothing through this binding.
    target.layoutAlert = Utils.findRequiredViewAsType(source, R.id.ll_alert, "field 'layoutAlert'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.ll_people, "field 'layoutPeople' and method 'goToPeopleActivity'");
    target.layoutPeople = Utils.castView(view, R.id.ll_people, "field 'layoutPeople'", LinearLayout.class);
    viewLlPeople = view;
    // ButterKnife's debouncing listener ignores further clicks until the main loop has moved on,
    // which keeps a double tap from starting PeopleActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPeopleActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_messages, "field 'layoutMessages' and method 'messagesScreen'");
    target.layoutMessages = Utils.castView(view, R.id.ll_messages, "field 'layoutMessages'", LinearLayout.class);
    viewLlMessages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messagesScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map, "field 'layoutMap' and method 'goWebView'");
    target.layoutMap = Utils.castView(view, R.id.ll_map, "field 'layoutMap'", LinearLayout.class);
    viewLlMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWebView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sponsors, "field 'layoutSponsors' and method 'goToSponsorsActivity'");
    target.layoutSponsors = Utils.castView(view, R.id.ll_sponsors, "field 'layoutSponsors'", LinearLayout.class);
    viewLlSponsors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSponsorsActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'layoutLogout' and method 'logout'");
    target.layoutLogout = Utils.castView(view, R.id.ll_logout, "field 'layoutLogout'", LinearLayout.class);
    viewLlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selectevent, "field 'll_selectevent' and method 'select_event'");
    target.ll_selectevent = Utils.castView(view, R.id.ll_selectevent, "field 'll_selectevent'", LinearLayout.class);
    viewLlSelectevent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_event();
      }
    });
    // The listener is attached even though MoreFragment sets this row to GONE in onCreateView;
    // while it stays gone it gets no taps.
    view = Utils.findRequiredView(source, R.id.ll_survey, "field 'll_survey' and method 'goSurveyWebView'");
    target.ll_survey = Utils.castView(view, R.id.ll_survey, "field 'll_survey'", LinearLayout.class);
    viewLlSurvey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSurveyWebView();
      }
    });
    // The label TextViews are looked up and cast in one step because none of them needs a
    // listener.
    target.tvtAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvtAlert'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvMessages = Utils.findRequiredViewAsType(source, R.id.tv_messages, "field 'tvMessages'", TextView.class);
    target.tvMap = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tvMap'", TextView.class);
    target.tvSponsors = Utils.findRequiredViewAsType(source, R.id.tv_sponsors, "field 'tvSponsors'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.tvSelectevent = Utils.findRequiredViewAsType(source, R.id.tv_selectevent, "field 'tvSelectevent'", TextView.class);
    target.tv_survey = Utils.findRequiredViewAsType(source, R.id.tv_survey, "field 'tv_survey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    target.layoutAlert = null;
    target.layoutPeople = null;
    target.layoutMessages = null;
    target.layoutMap = null;
    target.layoutSponsors = null;
    target.layoutLogout = null;
    target.ll_selectevent = null;
    target.ll_survey = null;
    target.tvtAlert = null;
    target.tvPeople = null;
    target.tvMessages = null;
    target.tvMap = null;
    target.tvSponsors = null;
    target.tvLogout = null;
    target.tvSelectevent = null;
    target.tv_survey = null;

    // The anonymous listeners capture the fragment, so detaching them stops the row views from
    // keeping it reachable.
    viewLlPeople.setOnClickListener(null);
    viewLlPeople = null;
    viewLlMessages.setOnClickListener(null);
    viewLlMessages = null;
    viewLlMap.setOnClickListener(null);
    viewLlMap = null;
    viewLlSponsors.setOnClickListener(null);
    viewLlSponsors = null;
    viewLlLogout.setOnClickListener(null);
    viewLlLogout = null;
    viewLlSelectevent.setOnClickListener(null);
    viewLlSelectevent = null;
    viewLlSurvey.setOnClickListener(null);
    viewLlSurvey = null;
  }
}
