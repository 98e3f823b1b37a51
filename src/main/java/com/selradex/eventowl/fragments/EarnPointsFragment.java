/*
 * Shows a list of earn-point entries in a RecyclerView and passes pull-to-refresh on to the
 * hosting HomeActivity. onCreate captures the activity as context, and onCreateView inflates the
 * layout, binds the annotated views and sets up the list. Data then arrives through the
 * EarnPointsFragmentListener callbacks loadEarnPoints and noData. The host has to call them after
 * the view exists, since both touch bound views. A refresh started by a swipe ends when the next
 * list reaches loadEarnPoints.
 */
package com.selradex.eventowl.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.HomeActivity;
import com.selradex.eventowl.adapters.EarnPointsAdapter;
import com.selradex.eventowl.interfaces.EarnPointsFragmentListener;
import com.selradex.eventowl.models.EarnPoint;
import com.selradex.eventowl.models.UserProfile;
import com.selradex.eventowl.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;

public class EarnPointsFragment extends Fragment implements EarnPointsFragmentListener {
  private static final String TAG = EarnPointsFragment.class.getSimpleName();
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.pull_to_refresh)
  SwipeRefreshLayout mPullToRefresh;
  @BindView(R.id.tv_sno)
      TextView tv_sno;
  @BindView(R.id.tv_name)
      TextView tv_name;
  @BindView(R.id.tv_organization)
    TextView tv_organization;
  @BindView(R.id.tv_points)
    TextView tv_points;
  @BindView(R.id.nodatafound)
         View nodatafound;
  @BindView(R.id.img_avatar)
      ImageView img_avatar;
  @BindView(R.id.img_top)
    ImageView img_top;
  @BindView(R.id.userlayout)
      RelativeLayout userlayout;
  TextView nodata;
  private Context mContext;
  private EarnPointsAdapter mAdapter;
  private ArrayList<UserProfile> mUserProfile;
  /**
   * The last list passed to loadEarnPoints.
   */
  private ArrayList<EarnPoint> mList;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Stored here so the adapter built later in loadEarnPoints has a context.
    mContext = getActivity();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootview = inflater.inflate(R.layout.fragment_earnpoints, null);
    // Fills every @BindView field; all later uses of those fields depend on this call.
    ButterKnife.bind(this, rootview);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(18));
    // A swipe asks the host to reload; the cast throws ClassCastException if the host is not a
    // HomeActivity, and the spinner keeps turning until loadEarnPoints stops it.
    mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        ((HomeActivity) getActivity()).refreshdata();
      }
    });

    return rootview;
  }


  /**
   * load Earn points
   *
   * @param earnpoints - earn points list
   */
  @Override
  public void loadEarnPoints(ArrayList < EarnPoint > earnpoints) {
    if (earnpoints.size() < 0) {
      nodatafound.setVisibility(View.VISIBLE);
    } else {
      // Stops the spinner that a swipe started.
      if (mPullToRefresh != null && mPullToRefresh.isRefreshing()) {
        mPullToRefresh.setRefreshing(false);
      }
      nodatafound.setVisibility(View.GONE);

      mList = earnpoints;
      // The adapter is built once, from the first list it receives; on later calls the existing
      // adapter is kept and told that its data changed.
      if (mAdapter == null) {
        mAdapter = new EarnPointsAdapter(mContext, mList);
      }
      mAdapter.notifyDataSetChanged();
      // Setting the adapter again on each call makes the RecyclerView rebind its rows.
      mRecyclerView.setAdapter(mAdapter);

    }
  }

  /**
   * Called by the host through the listener interface; it only shows the empty-state view and
   * leaves any refresh spinner running.
   */
  @Override
  public void noData() {
    // The next list that loadEarnPoints receives hides this view again.
    nodatafound.setVisibility(View.VISIBLE);
  }
}
