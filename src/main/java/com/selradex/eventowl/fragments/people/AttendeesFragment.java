/*
 * Shows event attendees through the users adapter of the message screens, using the ranking layout
 * with its user header hidden. The host hands each list to UsersLoad, which ends a pull-to-refresh
 * and installs a new adapter. A pull asks PeopleActivity to refresh its people, and the refreshed
 * list comes back through UsersLoad. Unlike in the message fragments, the adapter here belongs to
 * each instance and is not static.
 */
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.PeopleActivity;
import com.selradex.eventowl.adapters.MessageUsersListAdapter;
import com.selradex.eventowl.interfaces.message.UsersFragmentListener;
import com.selradex.eventowl.models.message.Users;
import com.selradex.eventowl.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;

public class AttendeesFragment extends Fragment implements UsersFragmentListener {

    private static final String TAG = AttendeesFragment.class.getSimpleName();
    private Context mContext;

    @BindView(R.id.userlayout)
    RelativeLayout userlayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * An instance field, so the static SearchFilterAttendees cannot reach it.
     */
    private MessageUsersListAdapter mAdapter;
    private ArrayList<Users> mList;
    @BindView(R.id.pull_to_refresh)
    SwipeRefreshLayout mPullToRefresh;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ranking, null);
        // Set here rather than in onCreate. UsersLoad passes it to the adapter, so the view must
        // be created before any list is pushed.
        mContext = getActivity();
        ButterKnife.bind(this, view);
        // The ranking layout's user header is not used on this screen.
        userlayout.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(18));

        // Pull-to-refresh asks PeopleActivity to refresh its people. The cast assumes that host.
        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                ((PeopleActivity) getActivity()).refreshPeople();

            }
        });

        return view;
    }

    @Override
    public void UsersLoad(ArrayList<Users> users) {

        // Only a pull leaves the spinner running; other loads skip this step.
        if (mPullToRefresh.isRefreshing()) {
            mPullToRefresh.setRefreshing(false);
        }
        mList = users;
        // users must be non-null, since its size is read here.
        Log.e("users_size",""+mList.size());
        // The adapter copies the list it is given, so each load builds one for the new list.
        mAdapter = new MessageUsersListAdapter(mContext, mList);

        mAdapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(mAdapter);
    }
    public static void SearchFilterAttendees(String s){
        Log.e("attendee",""+s);
    }

}
