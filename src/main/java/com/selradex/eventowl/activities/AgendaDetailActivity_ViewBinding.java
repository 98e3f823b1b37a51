/*
 * Connects the views of AgendaDetailActivity's layout to its fields and click handlers, and later
 * disconnects them. The constructor looks up each id in the source view, checks its type and
 * stores it on the activity. It attaches debounced click listeners for minus, plus, btn_entercode,
 * btn_takesurvey and img_back and keeps those five views in private fields. unbind reverses this
 * once: it clears every bound field and each stored listener, after which the object can't be used
 * again.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class AgendaDetailActivity_ViewBinding implements Unbinder {
  private AgendaDetailActivity target;

  /**
   * Kept only so unbind can clear the listener on minus; view7f08003a, view7f080039, view7f080043
   * and view7f080101 do the same for plus, btn_entercode, btn_takesurvey and img_back.
   */
  private View view7f08003f;

  private View view7f080039;

  private View view7f08003a;

  private View view7f080043;

  private View view7f080101;

  @UiThread
  public AgendaDetailActivity_ViewBinding(AgendaDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgendaDetailActivity_ViewBinding(final AgendaDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error thrown when the id is missing, naming both the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.minus, "field 'minus' and method 'removeAgenda'");
    // castView fails with a similar message if the view found is not an ImageView.
    target.minus = Utils.castView(view, R.id.minus, "field 'minus'", ImageView.class);
    view7f08003f = view;
    // The debouncing listener collapses taps that arrive before the main thread runs again into a
    // single removeAgenda call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeAgenda();
      }
    });
    view = Utils.findRequiredView(source, R.id.plus, "field 'plus' and method 'addAgenda'");
    target.plus = Utils.castView(view, R.id.plus, "field 'plus'", ImageView.class);
    view7f08003a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAgenda();
      }
    });
    // Views with no click handler are found and type-checked in one call and need no stored
    // reference.
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    target.sponcerImage = Utils.findRequiredViewAsType(source, R.id.sponcerImage, "field 'sponcerImage'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_speakers = Utils.findRequiredViewAsType(source, R.id.tv_speakers, "field 'tv_speakers'", TextView.class);
    target.tv_sponcers = Utils.findRequiredViewAsType(source, R.id.tv_sponcers, "field 'tv_sponcers'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.viewMore = Utils.findRequiredViewAsType(source, R.id.viewMore, "field 'viewMore'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.linearimagelayout = Utils.findRequiredViewAsType(source, R.id.linearimagelayout, "field 'linearimagelayout'", LinearLayout.class);
    target.sponcerLayout = Utils.findRequiredViewAsType(source, R.id.sponcerLayout, "field 'sponcerLayout'", LinearLayout.class);
    target.speakerMain = Utils.findRequiredViewAsType(source, R.id.speakerMain, "field 'speakerMain'", LinearLayout.class);
    target.code_surveyLayout = Utils.findRequiredViewAsType(source, R.id.code_surveyLayout, "field 'code_surveyLayout'", LinearLayout.class);
    target.speakerLayout = Utils.findRequiredViewAsType(source, R.id.speakerLayout, "field 'speakerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_entercode, "field 'btn_entercode' and method 'enterCode'");
    target.btn_entercode = Utils.castView(view, R.id.btn_entercode, "field 'btn_entercode'", Button.class);
    view7f080039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_takesurvey, "field 'btn_takesurvey' and method 'takeSurvey'");
    target.btn_takesurvey = Utils.castView(view, R.id.btn_takesurvey, "field 'btn_takesurvey'", Button.class);
    view7f080043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeSurvey();
      }
    });
    target.speakerView = Utils.findRequiredViewAsType(source, R.id.speakerView, "field 'speakerView'", RecyclerView.class);
    // img_back is bound to goBack only, with no field on the activity, so unbind clears its
    // listener but has no field to null.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'goBack'");
    view7f080101 = view;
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
    AgendaDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first so the binding no longer holds the activity.
    this.target = null;

    // Fields are nulled so the activity stops referencing the bound views.
    target.minus = null;
    target.plus = null;
    target.headerImage = null;
    target.sponcerImage = null;
    target.tv_address = null;
    target.tv_duration = null;
    target.tv_date = null;
    target.tv_time = null;
    target.tv_count = null;
    target.tv_speakers = null;
    target.tv_sponcers = null;
    target.description = null;
    target.viewMore = null;
    target.tv_location = null;
    target.linearimagelayout = null;
    target.sponcerLayout = null;
    target.speakerMain = null;
    target.code_surveyLayout = null;
    target.speakerLayout = null;
    target.btn_entercode = null;
    target.btn_takesurvey = null;
    target.speakerView = null;

    // Listeners are removed because each one captures the activity and would otherwise keep it
    // reachable from the views.
    view7f08003f.setOnClickListener(null);
    view7f08003f = null;
    view7f08003a.setOnClickListener(null);
    view7f08003a = null;
    view7f080039.setOnClickListener(null);
    view7f080039 = null;
    view7f080043.setOnClickListener(null);
    view7f080043 = null;
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
  }
}
