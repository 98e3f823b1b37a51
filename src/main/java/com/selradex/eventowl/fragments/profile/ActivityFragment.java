/*
 * Shows a feed list that the host delivers through userloadfeed, under an avatar loaded from the
 * image path and profile image stored in AppPreferenceUtils. Pull-to-refresh asks ProfileActivity
 * to reload, and the host's next delivery stops the spinner and replaces the adapter. Tapping the
 * avatar opens ProfileActivity.
 */
package com.selradex.eventowl.fragments.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.ProfileActivity;
import com.selradex.eventowl.adapters.UserFeedAdapter;
import com.selradex.eventowl.interfaces.UserFeedFragmentListener;
import com.selradex.eventowl.models.feed.FeedList;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

/**
 *MYActList
 */

public class ActivityFragment extends Fragment implements UserFeedFragmentListener{
    private Context mContext;
    @BindView(R.id.recyclerViewnew)
    ListView recyclerViewnew;
    @BindView(R.id.pull_to_refresh)
    SwipeRefreshLayout mPullToRefresh;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.tv_feed)
    TextView tv_feed;
    private UserFeedAdapter mAdapter;
    private KProgressHUD mProgressDialog;
    private ArrayList<FeedList> mList;
    private ApiService mApiService;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getActivity();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_activity, null);
        ButterKnife.bind(this,view);

        // The URL is the stored image path with the profile image name appended; thumbnail(0.5f)
        // first shows a half-size load while the full image arrives.
        Glide
                .with(mContext)
                .load(AppPreferenceUtils.getImagePath(mContext)+AppPreferenceUtils.getProfileImage(mContext))
                .thumbnail(0.5f)
                .into(img_avatar);

        // Gives mList an empty value until the first delivery replaces it.
        mList=new ArrayList<>();
        // The host must be ProfileActivity, since the cast fails for any other activity.
        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((ProfileActivity)getActivity()).getRefresh();
            }
        });
        return view;
    }
    private void prepairdata() {

    }

    @OnClick(R.id.img_avatar)
    public  void profile()
    {
        Intent i=new Intent(mContext,ProfileActivity.class);
        startActivity(i);
    }

    @Override
    public void userloadfeed(ArrayList<FeedList> userfeedlist) {
        // userfeedlist must be non-null, and the view must already exist, since the refresh layout
        // and the list are used here.
        Log.e("userloadfeed",""+userfeedlist.size());
        if(mPullToRefresh.isRefreshing()){
            mPullToRefresh.setRefreshing(false);
        }
        mList=userfeedlist;
        // A new adapter for each delivery: an adapter keeps the row count of the list it was built with.
        mAdapter = new  UserFeedAdapter( mList,mContext);
        mAdapter.notifyDataSetChanged();
        // In this mode the list scrolls to its last row whenever its data changes.
        recyclerViewnew.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        recyclerViewnew.setAdapter(mAdapter);
    }
}
