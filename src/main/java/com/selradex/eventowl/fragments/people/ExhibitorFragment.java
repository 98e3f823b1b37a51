/*
 * Lists exhibitors page by page, lets the user star one and opens the notes for one. Pages come
 * from getExhibitors, fetched on a new thread with results on the main thread. pageNo is the next
 * page to ask for, and it decides whether an answer replaces the list and builds the adapter (page
 * 1) or is appended. onResume starts a load, scrolling to the end asks for the next page, and the
 * host may show its own first page through loadExhibitors. The static adapter is shared with
 * SearchFilter and is pointed back at this screen's adapter in onResume.
 */
package com.selradex.eventowl.fragments.people;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.NoteListActivity;
import com.selradex.eventowl.adapters.ExhibitorAdapter;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.interfaces.people.ExhibitorListener;
import com.selradex.eventowl.models.people.exhibitor.Exhibitor;
import com.selradex.eventowl.models.people.exhibitor.ExhibitorContainer;
import com.selradex.eventowl.models.people.exhibitor.FavouriteResponse;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.selradex.eventowl.utils.EndlessRecyclerViewScrollListener;
import com.selradex.eventowl.utils.VerticalSpaceItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExhibitorFragment extends Fragment implements ExhibitorAdapter.ExhibitorListner, ExhibitorListener {

    private static final String TAG = AttendeesFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.progress)
    ProgressBar progress;

    private Context mContext;
    /**
     * Static so that SearchFilter can reach it. It can hold another instance's adapter until
     * onResume reads it back from this RecyclerView.
     */
    private static ExhibitorAdapter mAdapter;
    private ArrayList<Exhibitor> mList;

    LinearLayoutManager mLayoutManager;
    /**
     * Next page to fetch. It stays at 1 until a first page with rows is shown, then rises by one
     * per page: 1 to 2 when the first adapter is built, 2 to 3 after page 2 is appended.
     */
    int pageNo = 1;
    int totalItemCount;
    int visibleItemCount;
    int firstVisibleItem;
    boolean isloading = false;
    int exePage = 1;
    private ApiService mApiService;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_exhibitor, null);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        mApiService = WebManager.getApiServiceInstance();


        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(18));

        // The listener's own page count is ignored; pageNo decides the page, and nothing is
        // fetched while offline.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (AppUtils.isConnectivityAvailable(getActivity())) {
                    doLoadExhibitors(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), pageNo, "");
                }

            }
        });
        return view;
    }

    private void doLoadExhibitors(final String sid, String eid, String pid, int page, String keyword) {

        Log.e("doLoadExhibitors = ", sid + " " + eid + " " + pid + " " + page);


        Observable<Response<ExhibitorContainer>> exhibitors = mApiService.getExhibitors(sid, eid, pid, String.valueOf(page), keyword);
        // Network work runs on a new thread and results come back on the main thread, so onNext
        // can change the views and the list.
        exhibitors.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ExhibitorContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. pageNo is unchanged, so the next scroll or
                        // resume asks for the same page.
                        Log.e("doLoadExhibitors", e.toString() + " ");

                    }

                    @Override
                    public void onNext(Response<ExhibitorContainer> response) {
                        if (response != null) {
                            if (response.code() == 200) {

                                ExhibitorContainer resp = response.body();


                                if (resp != null) {

                                    // A page-1 answer starts a fresh list, dropping the rows the
                                    // host may have shown, so they are not repeated.
                                    if (pageNo == 1) {
                                        mList = new ArrayList<>();
                                    }

                                    Log.e("before", mList.size() + " ");
                                    mList.addAll(resp.getExhibitors());
                                    Log.e("after", mList.size() + " ");

                                    Gson gson = new Gson();
                                    String exhibitorsJson = gson.toJson(mList);
                                    Log.e("jsonCartList", mList.size() + " ");

                                    // Example: at pageNo 1, ten rows build the adapter and pageNo
                                    // becomes 2; at pageNo 2, the rows are appended and pageNo
                                    // becomes 3. An empty page 1 leaves pageNo at 1 and sets no
                                    // adapter.
                                    if (pageNo == 1) {
                                        loadExhibitor();
                                    } else {
                                        mAdapter.addMoreItem(resp.getExhibitors());
                                        pageNo = pageNo + 1;
                                    }

                                    // Each answer replaces the shared image path, whichever page
                                    // it came from.
                                    AppConstants.Exhibitor_IMAGE_PATH =resp.getImgPath();
                                }
                            } else {

                                // A non-200 answer is turned into a message by its status code and
                                // shown as a toast; the list and pageNo are kept.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());

                                AppUtils.showToast(mContext, error.getMessage());
                            }
                        }
                    }
                });

    }

    @Override
    public void addFavourite(final int position, int exhibitor_id, final Exhibitor exhibitor) {

        // Sends the star change for exhibitor_id with the stored ids. position must still index
        // mList when the answer arrives.
        Observable<Response<FavouriteResponse>> favourite = mApiService.add_faveroit(AppPreferenceUtils.getSId(mContext)
                , AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), Integer.toString(exhibitor_id));
        favourite.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<FavouriteResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", e.toString());

                    }

                    @Override
                    public void onNext(Response<FavouriteResponse> response) {
                        if (response.code() == 200) {
                            FavouriteResponse favouriteResponse = response.body();

                            // Only a reply code of "success", in any letter case, updates the
                            // item; any other reply leaves the star as it was.
                            if (favouriteResponse.getReplyCode().equalsIgnoreCase("success")) {


                                // Takes the favourite state that the server reports, not a local
                                // toggle.
                                exhibitor.setIs_fav(favouriteResponse.getIs_fav());
                                // This writes the updated item back into the fragment's own list
                                // at position.
                                mList.set(position, exhibitor);
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }

    @Override
    public void addNote(int position,Exhibitor exhibitor) {
        // Empties the list and detaches the adapter before leaving. pageNo goes back to 1, so the
        // load in onResume rebuilds the list from the first page on return.
        mList.clear();
        mRecyclerView.setAdapter(null);
        mAdapter.notifyDataSetChanged();
        pageNo = 1;
        Intent intent = new Intent(mContext, NoteListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("Exhibitor", exhibitor);
        intent.putExtra("position", Integer.toString(position));
        mContext.startActivity(intent);
        // getActivity is null once the fragment is detached, and the transition override is
        // skipped then.
        if (getActivity() != null) {
            getActivity().overridePendingTransition(0, 0);
        }

    }

    /**
     * Filters through whatever adapter the static field holds. It does nothing while there is
     * none, for example after addNote until page 1 loads again.
     */
    public static void SearchFilter(String s) {
        Log.e("exhibitor", "" + s);
        if (mAdapter != null) {
            mAdapter.getFilter().filter(s);
        }

    }

    public void loadExhibitor() {
        Log.e("loadExhibitors", " 11");
        // Builds the adapter only for a non-empty first page. A call at pageNo 2 or more, or with
        // no rows, changes nothing.
        if (pageNo == 1 && mList.size() > 0) {
            Log.e("loadExhibitors if", " 11");

            mAdapter = new ExhibitorAdapter(mContext, mList, this);
            mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setAdapter(mAdapter);
            pageNo++;
        } else {
            Log.e("loadExhibitors elese", " 11");
        }
    }

    /**
     * The host's first page. It is shown only while this fragment has no page of its own; its own
     * page-1 answer then rebuilds the same rows and moves pageNo on.
     */
    @Override
    public void loadExhibitors(ArrayList<Exhibitor> exhibitors) {
        // Ignored once this fragment has shown its own first page (pageNo above 1), and when the
        // host's list is empty. The copy keeps later changes to mList out of the host's list.
        if (pageNo == 1 && exhibitors.size() > 0) {
            mList = new ArrayList<>(exhibitors);
            mAdapter = new ExhibitorAdapter(mContext, mList, this);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another screen's instance may have replaced the shared adapter: search, stars and
        // appended pages act on this screen's list again.
        mAdapter = (ExhibitorAdapter) mRecyclerView.getAdapter();
        // Each resume fetches the page in pageNo: page 1 on first show or after addNote, otherwise
        // the next page, which is appended.
        if (AppUtils.isConnectivityAvailable(getActivity())) {
            doLoadExhibitors(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), pageNo, "");
        }
    }
}
