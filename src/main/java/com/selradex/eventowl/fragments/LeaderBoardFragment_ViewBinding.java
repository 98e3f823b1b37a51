/*
 * Connects LeaderBoardFragment's annotated fields and click handlers to the views of its inflated
 * layout. The constructor runs from ButterKnife.bind in onCreateView; it looks up each view by id
 * in source, stores it in the target's field, and attaches click listeners to the two tab headings
 * and the header avatar. unbind then clears every field and listener and can run only once.
 */
package com.selradex.eventowl.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class LeaderBoardFragment_ViewBinding implements Unbinder {
  private LeaderBoardFragment target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View rankingView;
  private View earnPointsView;
  private View avatarView;

  @UiThread
  public LeaderBoardFragment_ViewBinding(final LeaderBoardFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the layout lacks this id.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    View view;
    // One lookup serves both the field and the click handler; castView then checks the view's
    // type.
    view = Utils.findRequiredView(source, R.id.tv_Ranking, "field 'tvRanking' and method 'goToRankingFragment'");
    target.tvRanking = Utils.castView(view, R.id.tv_Ranking, "field 'tvRanking'", TextView.class);
    rankingView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap triggers the tab switch
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRankingFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_earnpoints, "field 'tvEarnPoints' and method 'goToEarnPointsFragment'");
    target.tvEarnPoints = Utils.castView(view, R.id.tv_earnpoints, "field 'tvEarnPoints'", TextView.class);
    earnPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToEarnPointsFragment();
      }
    });
    // Plain View fields need no cast.
    target.viewRanking = Utils.findRequiredView(source, R.id.view1, "field 'viewRanking'");
    target.viewEarnPoints = Utils.findRequiredView(source, R.id.view2, "field 'viewEarnPoints'");
    target.viewother = Utils.findRequiredView(source, R.id.viewother, "field 'viewother'");
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'profile'");
    target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profile();
      }
    });
    target.userlayout = Utils.findRequiredViewAsType(source, R.id.userlayout, "field 'userlayout'", RelativeLayout.class);
    target.img_top = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
    target.tv_sno = Utils.findRequiredViewAsType(source, R.id.tv_sno, "field 'tv_sno'", TextView.class);
    target.img_avatarn = Utils.findRequiredViewAsType(source, R.id.img_avatarn, "field 'img_avatarn'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_organization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tv_organization'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.nodatafound = Utils.findRequiredView(source, R.id.nodatafound, "field 'nodatafound'");
    target.tv_text_points = Utils.findRequiredViewAsType(source, R.id.tv_text_points, "field 'tv_text_points'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardFragment target = this.target;
    // Calling unbind a second time throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvRanking = null;
    target.tvEarnPoints = null;
    target.viewRanking = null;
    target.viewEarnPoints = null;
    target.viewother = null;
    target.img_avatar = null;
    target.userlayout = null;
    target.img_top = null;
    target.tv_sno = null;
    target.img_avatarn = null;
    target.tv_name = null;
    target.tv_organization = null;
    target.tv_points = null;
    target.nodatafound = null;
    target.tv_text_points = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment held by
    // these views.
    rankingView.setOnClickListener(null);
    rankingView = null;
    earnPointsView.setOnClickListener(null);
    earnPointsView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
