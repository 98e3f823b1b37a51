/*
 * Shows the users a message can go to, and can append further pages of them. The host pushes the
 * first list through UsersLoad, which builds a new adapter. getLoadUsers posts event, user,
 * parent, page and keyword as a JSON body; on success it appends the returned users to that
 * adapter and advances pageNo. pageNo, isloading and the progress bar are shared between the
 * request and its callbacks. The static adapter lets SearchFilterUsers filter the latest list, and
 * pull-to-refresh asks MessageActivity to refresh.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.MessageActivity;
import com.selradex.eventowl.adapters.MessageUsersListAdapter;
import com.selradex.eventowl.interfaces.message.UsersFragmentListener;
import com.selradex.eventowl.models.message.MessageUsersContainer;
import com.selradex.eventowl.models.message.Users;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsersFragment extends Fragment implements UsersFragmentListener {

    private static final String TAG = UsersFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.progress)
    ProgressBar progress;

    private Context mContext;
    /**
     * Static so that the static SearchFilterUsers can reach it. Each UsersLoad call creates it
     * anew for the list it brings.
     */
    private static MessageUsersListAdapter mAdapter;
    private ArrayList<Users> mList;
    private Typeface monostSemiBold;
    private Typeface monostRegular;

    @BindView(R.id.pull_to_refresh)
    SwipeRefreshLayout mPullToRefresh;

    LinearLayoutManager mLayoutManager;
    /**
     * Starts at 2, so the first paged request asks for page 2. It rises by one after each
     * successful append, so the next request asks for 3.
     */
    int pageNo = 2;
    int totalItemCount;
    int visibleItemCount;
    int firstVisibleItem;
    /**
     * Both callbacks set this back to false, whatever the outcome.
     */
    boolean isloading = false;
    private ApiService mApiService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_users, null);
        ButterKnife.bind(this, view);
        // Clears the shared adapter from an earlier view, so searches run before the first
        // UsersLoad on this view find no adapter.
        mAdapter = null;

        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
        // Must be set before getLoadUsers runs, since that method sends its call through this
        // service.
        mApiService = WebManager.getApiServiceInstance();

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(18));
        tv_detail.setTypeface(monostRegular);
        tv_name.setTypeface(monostSemiBold);

        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                ((MessageActivity) getActivity()).refresh();

            }
        });
        return view;
    }

    private void getLoadUsers(final String event_id, final String user_id, final String parent_id, int page, String keyword) {
        // Every value goes into the JSON object as a string; the page number is converted first,
        // so page 3 is sent as "3".
        Map<String, String> data = new HashMap<String, String>();
        data.put("event_id", event_id);
        data.put("user_id", user_id);
        data.put("parent_id", parent_id);
        data.put("pageNo", String.valueOf(page));
        data.put("keyword", keyword);

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(data).toString());
        Call<MessageUsersContainer> call = mApiService.loaduser(body);
        // Retrofit delivers both callbacks on Android's main thread, so the bound views can be
        // changed inside them.
        call.enqueue(new Callback<MessageUsersContainer>() {
            @Override
            public void onResponse(Call<MessageUsersContainer> call, Response<MessageUsersContainer> response) {
                // The progress bar is hidden and the loading flag cleared before the status check,
                // so a non-200 answer also ends the loading state.
                progress.setVisibility(View.GONE);
                isloading = false;
                Log.e("userResponse", response.message() + " " + String.valueOf(response.body()));
                if (response.code() == 200) {
                    MessageUsersContainer resp = response.body();

                    // A null body or user list ends here with pageNo unchanged, so the same page
                    // is asked for next time.
                    if (resp == null || resp.getUsers() == null) {
                        Log.e("response", "if");
                        return;
                    } else {
                        Log.e("userResponse", resp.getUsers().size() + " ");

                        if (resp != null) {
                            Log.e("response", "if not null");
                            if (resp.getUsers() != null) {
                                // pageNo moves on only when users came back. The append needs the
                                // adapter that UsersLoad creates, so UsersLoad must have run
                                // first.
                                pageNo++;
                                Log.e("increase", pageNo + " " + resp.getUsers().size());
                                mAdapter.addMoreItem(resp.getUsers());
                            }
                        } else {
                            Log.e("data123", "null");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageUsersContainer> call, Throwable t) {
                Log.e("userResponse", t.toString());
                progress.setVisibility(View.GONE);
                isloading = false;
            }
        });

    }

    @Override
    public void UsersLoad(ArrayList<Users> users) {

        // Only a pull leaves the spinner running; other loads skip this step.
        if (mPullToRefresh.isRefreshing()) {
            mPullToRefresh.setRefreshing(false);
        }
        mList = users;
        // users must be non-null, since its size is read here.
        Log.e("users_size", "" + mList.size());
        // The adapter copies the list, so each load builds it anew for this list and this screen.
        mAdapter = new MessageUsersListAdapter(mContext, mList);

        mAdapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(mAdapter);


    }

    /**
     * Filters through the adapter from the latest UsersLoad. Before the first load on a view the
     * field is null and the query is dropped.
     */
    public static void SearchFilterUsers(String s) {
        Log.e("users", "" + s);
        if (mAdapter != null) {
            mAdapter.getFilter().filter(s);
        }
    }
}
