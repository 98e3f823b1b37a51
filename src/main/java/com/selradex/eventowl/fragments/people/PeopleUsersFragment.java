package com.selradex.eventowl.fragments.people;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.PeopleActivity;
import com.selradex.eventowl.adapters.MessageUsersListAdapter;
import com.selradex.eventowl.fragments.Leon_Exhibitors_fragment;
import com.selradex.eventowl.interfaces.message.UsersFragmentListener;
import com.selradex.eventowl.models.message.Users;
import com.selradex.eventowl.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;

/**
 * @ usersFragment list
 */

public class PeopleUsersFragment extends Fragment implements UsersFragmentListener{
    /**
     * Lists the message users that the host passes in through UsersLoad, with pull-to-refresh
     * handed back to Home's Leon_Exhibitors_fragment or to PeopleActivity.
     */
    private static final String TAG = PeopleUsersFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pull_to_refresh)
    SwipeRefreshLayout mPullToRefresh;
    private Context mContext;
    /**
     * Static, so SearchFilterUsers reaches it without an instance. Each UsersLoad builds the
     * view's adapter, and a resumed page points this back at its own list.
     */
    private static MessageUsersListAdapter mAdapter;
    private ArrayList<Users> mList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getActivity();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_people_users, null);
        ButterKnife.bind(this,view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(18));
        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (getParentFragment() instanceof Leon_Exhibitors_fragment) {
                    ((Leon_Exhibitors_fragment) getParentFragment()).reloadData();
                } else {
                    ((PeopleActivity)getActivity()).refreshPeople();
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Search acts on this screen's list again; a new view has none until its first UsersLoad.
        mAdapter = (MessageUsersListAdapter) mRecyclerView.getAdapter();
    }

    /**
     * Needs the view to be bound and users_list non-null. The adapter copies the list it is
     * given, so every call builds one for the new list.
     */
    @Override
    public void UsersLoad(ArrayList<Users> users_list) {
        if(mPullToRefresh.isRefreshing()){
            mPullToRefresh.setRefreshing(false);
        }
        mList = users_list;
        Log.e("users_size",""+mList.size());
        mAdapter = new MessageUsersListAdapter(mContext, mList);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(mAdapter);
    }
    /**
     * Works only after UsersLoad has run once, because mAdapter is assigned only there. s must be
     * non-null.
     */
    public static void SearchFilterUsers(String s) {
        Log.e("users", "" + s);
        mAdapter.getFilter().filter(s);
    }
}
