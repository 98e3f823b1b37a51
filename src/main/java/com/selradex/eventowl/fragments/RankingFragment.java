/*
 * Shows a leaderboard in a RecyclerView and takes its data through the RankingFragmentListener
 * callbacks. Pull-to-refresh asks the host HomeActivity to reload, so this fragment works only
 * inside HomeActivity; any other host makes the cast throw ClassCastException. When data arrives,
 * loadLeaderBoards stops the refresh spinner, hides the empty-state view and shows the list.
 * noData only shows the empty-state view.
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
import android.util.Log;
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
import com.selradex.eventowl.adapters.RankingAdapter;
import com.selradex.eventowl.interfaces.RankingFragmentListener;
import com.selradex.eventowl.models.LeaderBoard;
import com.selradex.eventowl.models.UserProfile;
import com.selradex.eventowl.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;

public class RankingFragment extends Fragment implements RankingFragmentListener {


    private static final String TAG = RankingFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private Context mContext;
    private RankingAdapter mAdapter;
    @BindView(R.id.tv_sno)
    TextView tv_sno;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_organization)
    TextView tv_organization;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.img_top)
    ImageView img_top;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.pull_to_refresh)
    SwipeRefreshLayout mPullToRefresh;
    /**
     * Holds the list most recently passed to loadLeaderBoards, replaced on each call.
     */
    private ArrayList<LeaderBoard> mList;
    private ArrayList<UserProfile> mUserProfile;
    @BindView(R.id.nodatafound)
     View nodatafound;
    @BindView(R.id.userlayout)
    RelativeLayout userlayout;
    TextView nodata;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity, kept for building the adapter.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so any layout_* attributes on the root element are ignored.
        View view = inflater.inflate(R.layout.fragment_ranking, null);
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(18));
        // A swipe only asks HomeActivity to reload; the spinner keeps spinning until
        // loadLeaderBoards turns it off.
        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((HomeActivity) getActivity()).refreshdata();
            }
        });
            return view;
    }

    @Override
    public void loadLeaderBoards(ArrayList<LeaderBoard> leaderBoards) {

        if (leaderBoards.size() < 0) {
            nodatafound.setVisibility(View.VISIBLE);
        } else {

            // Turns off the spinner that a swipe started; calls that do not come from a swipe skip
            // it.
            if (mPullToRefresh.isRefreshing()) {
                mPullToRefresh.setRefreshing(false);
            }
            nodatafound.setVisibility(View.GONE);
            mList = leaderBoards;
            Log.e("leaderBoards_size", mList.size() + "");
            // The adapter is constructed only on the first call, with the list passed then; later
            // calls reuse it and just notify it.
            if (mAdapter == null) {
                mAdapter = new RankingAdapter(mContext, mList);
            }
            mAdapter.notifyDataSetChanged();
            // Called on every load, so the RecyclerView is handed the same adapter again each
            // time.
            mRecyclerView.setAdapter(mAdapter);
        }

    }

    @Override
    public void noData() {
        // Leaves the spinner and any list already shown unchanged; only the empty-state view is
        // revealed.
        nodatafound.setVisibility(View.VISIBLE);
    }



}
