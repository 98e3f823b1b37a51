/*
 * Shows the exhibitors a message can go to, as a list that the host pushes in. onCreateView sets
 * up the RecyclerView, the fonts and pull-to-refresh. The host then calls ExhibitorsLoad with each
 * list, which stops the refresh spinner and installs a fresh adapter. A pull asks MessageActivity
 * to refresh, and the result comes back through ExhibitorsLoad. Search text reaches the list
 * through the static SearchFilterExhibitors, which works on whichever adapter was built last.
 */
package com.selradex.eventowl.fragments.message;

import android.content.Context;
import android.graphics.Typeface;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.MessageActivity;
import com.selradex.eventowl.adapters.MessageExhibitorsListAdapter;
import com.selradex.eventowl.interfaces.message.ExhibitorsFragmentListener;
import com.selradex.eventowl.models.message.Exhibitors;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;

public class ExhibitorsFragment extends Fragment implements ExhibitorsFragmentListener {

    private static final String TAG = ExhibitorsFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_detail)
    TextView tv_detail;

    private Context mContext;
    /**
     * Static so that the static SearchFilterExhibitors can reach it without an instance. Each
     * ExhibitorsLoad call creates it anew for the list it brings.
     */
    private static MessageExhibitorsListAdapter mAdapter;
    private ArrayList<Exhibitors> mList;
    private Typeface monostSemiBold;
    private Typeface monostRegular;

    @BindView(R.id.pull_to_refresh)
    SwipeRefreshLayout mPullToRefresh;
    @BindView(R.id.nodatafound)
    View nodatafound;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept from onCreate so that later calls, including the typeface lookups and
        // ExhibitorsLoad, use the host activity as their context.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_users, null);
        ButterKnife.bind(this, view);
        // Clears the adapter left by an earlier view, so a search typed before the first load on
        // this view is dropped instead of filtering old rows.
        mAdapter = null;

        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(18));
        tv_detail.setTypeface(monostRegular);
        tv_name.setTypeface(monostSemiBold);


        // The cast assumes the host is MessageActivity. The spinner started by a pull stays on
        // until the next ExhibitorsLoad turns it off.
        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                ((MessageActivity) getActivity()).refresh();
            }
        });
        return view;
    }

    @Override
    public void ExhibitorsLoad(ArrayList<Exhibitors> exhibitors) {

        // A load that no pull started finds the spinner off, and this step leaves it alone.
        if (mPullToRefresh.isRefreshing()) {
            mPullToRefresh.setRefreshing(false);
        }

        mList = exhibitors;
        // exhibitors must be non-null, since its size is read here.
        Log.e("exhibitors_message_size",""+mList.size());

        // The adapter copies the list, so each load builds it anew for this list and this screen.
        mAdapter = new MessageExhibitorsListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Before the first ExhibitorsLoad on a view the adapter is null and the query is dropped; the
     * matching itself is done by the adapter's Filter.
     */
    public static void SearchFilterExhibitors(String s){
        Log.e("users",""+s);
        if (mAdapter != null) {
            mAdapter.getFilter().filter(s);
        }
    }
}
