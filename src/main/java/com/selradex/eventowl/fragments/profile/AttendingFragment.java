/*
 * Shows an agenda list that ProfileActivity delivers through loadMyAgendaList in a ListView, built
 * on a new ProfileAdapterN for each delivery. Pull-to-refresh asks ProfileActivity to reload, and
 * the next delivery stops the spinner.
 */
package com.selradex.eventowl.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.ProfileActivity;
import com.selradex.eventowl.adapters.ProfileAdapter;
import com.selradex.eventowl.adapters.ProfileAdapterN;
import com.selradex.eventowl.interfaces.profile.AttendingListener;
import com.selradex.eventowl.models.myagenda.MyAgendaList;
import com.selradex.eventowl.network.ApiService;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

/**
 * MyAgendaFragments
 */

public class AttendingFragment extends Fragment implements AttendingListener{
    private static final String TAG = AttendingFragment.class.getSimpleName();
    @BindView(R.id.recyclerViewnewatt)
    ListView recyclerViewnewatt;
    @BindView(R.id.pull_to_refresh)
    SwipeRefreshLayout mPullToRefresh;
    private ApiService mApiService;
    private Context mContext;
    private ProfileAdapterN mAdaptern;
    private KProgressHUD mProgressDialog;
    private ProfileAdapter mAdapter;
    private ArrayList<MyAgendaList> mList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_attending, null);
        // mContext is set here, not in onCreate, so it stays null until the view is created;
        // loadMyAgendaList needs the view anyway.
        mContext=getActivity();
        ButterKnife.bind(this,view);

        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // The host must be ProfileActivity, since the cast fails for any other activity.
            @Override
            public void onRefresh() {
                ((ProfileActivity)getActivity()).getRefresh();
            }
        });
        return view;
    }
    @Override
    public void loadMyAgendaList(ArrayList<MyAgendaList> myattendinglist) {
        // Needs a non-null list and a created view. The spinner is stopped only if a swipe started
        // it.
        if(mPullToRefresh.isRefreshing()){
            mPullToRefresh.setRefreshing(false);
        }
        mList=myattendinglist;
        // A new adapter for each delivery: each load hands over a new list.
        mAdaptern = new  ProfileAdapterN( mList,mContext);
        mAdaptern.notifyDataSetChanged();
        // In this mode the list scrolls to its last row whenever its data changes.
        recyclerViewnewatt.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        recyclerViewnewatt.setAdapter(mAdaptern);
    }
}
