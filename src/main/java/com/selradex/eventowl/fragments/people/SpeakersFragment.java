/*
 * Shows the event's speakers in a list, filled either by the host through loadSpeakers or by this
 * fragment's own getSpeakers request, which onResume and the endless-scroll listener send with ids
 * read from AppPreferenceUtils. pageNo tracks the state: it is 1 while the fragment has no list of
 * its own and 2 or more after its first non-empty answer. Answers go to loadSpeakerss while pageNo
 * is 1 and to addMoreItem after that. Tapping a row opens SpeakerDetailActivity and resets the
 * list for the reload on return.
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
import com.selradex.eventowl.activities.SpeakerDetailActivity;
import com.selradex.eventowl.adapters.SpeakerAdapter;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.interfaces.people.SpeakerListener;
import com.selradex.eventowl.models.people.speaker.Speaker;
import com.selradex.eventowl.models.people.speaker.SpeakerContainer;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.selradex.eventowl.utils.EndlessRecyclerViewScrollListener;
import com.selradex.eventowl.utils.VerticalSpaceItemDecoration;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @ SpeakerFragments
 */

public class SpeakersFragment extends Fragment implements SpeakerAdapter.SpeakerListner, SpeakerListener {
    private static final String TAG = SpeakersFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress)
    ProgressBar progress;
    private Context mContext;
    /**
     * Shared by every instance, so SearchFilterSpeakers can filter without an instance; it is null
     * until a list has been shown.
     */
    private static SpeakerAdapter mAdapter;
    /**
     * The list the adapter is built on; it is set whenever an adapter exists, since both places
     * that build one pass it, and speakerDetail relies on that.
     */
    private ArrayList<Speaker> mSpeakers;
    private ArrayList<Speaker> mListSpeaker;
    private KProgressHUD mProgressDialog;
    private ApiService mApiService;
    /**
     * 1 means no list of this fragment's own yet; loadSpeakerss moves it to 2 on the first
     * non-empty answer and each appended answer moves it one further.
     */
    int pageNo=1;
    boolean isloading=false;
    LinearLayoutManager mLayoutManager;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getActivity();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_speakers, null);
        ButterKnife.bind(this,view);
        mApiService = WebManager.getApiServiceInstance();
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(18));
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true).setAnimationSpeed(2).setDimAmount(0.5f);
        // getSpeakers is not paged: its answer holds every speaker. So a load-more sends it only
        // while this fragment has no list of its own yet (pageNo 1), and only while connectivity
        // is available.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (pageNo == 1 && AppUtils.isConnectivityAvailable(getActivity())) {
                    doLoadSpeakers(AppPreferenceUtils.getSId(mContext),AppPreferenceUtils.getEId(mContext),AppPreferenceUtils.getPId(mContext));
                }
            }
        });
        return view;
    }

    /**
     * A non-empty first page builds a new adapter and moves pageNo to 2, so the responses after it
     * go to addMoreItem. Any other case redraws the adapter of an earlier load, if there is one.
     */
    public void loadSpeakerss()
    {
        // mSpeakers is non-null here because onNext creates it just before this call. Example: a
        // first answer of 12 speakers builds the adapter on those 12 rows and sets pageNo to 2,
        // while an empty first answer leaves pageNo at 1, so the next load-more or resume asks
        // again.
        if (pageNo == 1 &&  mSpeakers.size() > 0)
        {
            Log.e("loadExhibitors if"," 11");
            mAdapter = new SpeakerAdapter(mContext, mSpeakers, SpeakersFragment.this);
            mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setAdapter(mAdapter);

            pageNo++;
        }
        else
        {
            Log.e("loadExhibitors elese"," 11");
            // Null when no list has been shown yet, so an empty first answer then shows nothing.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                mRecyclerView.setAdapter(mAdapter);
            }
        }
    }

    /**
     * Does nothing before a speaker list has created mAdapter. s must be non-null.
     */
    public static void SearchFilterSpeakers(String s) {
        Log.e("speaker", "" + s);
        if (mAdapter != null) {
            mAdapter.getFilter().filter(s);
        }
    }
    /**
     * The request runs on a new thread and its answer is handled on the main thread, where views
     * may be touched; the answer is routed by pageNo at the time it arrives, not when it was sent.
     */
    private void doLoadSpeakers(String sid, String eid, String pid)
    {
        Log.e("doLoadSpeakers = ",sid+" "+eid+" "+pid+" pageNo="+pageNo);
        Observable<Response<SpeakerContainer>> speakers = mApiService.getSpeakers(sid,eid,pid);
        speakers.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SpeakerContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged, and the list and pageNo stay as they
                        // were.
                        Log.e("speakersize onError", "" + e.toString());
                    }

                    @Override
                    public void onNext(Response<SpeakerContainer> response) {
                        if (response != null) {
                            // Only a 200 with a body changes the list; any other code is turned by
                            // ErrorFactory into a message shown as a toast.
                            if (response.code() == 200) {
                                SpeakerContainer speakerContainer = response.body();
                                if (speakerContainer != null) {
                                    // A page-1 answer starts a new list, so the reload from
                                    // onResume replaces the rows rather than adding to them.
                                    if (pageNo == 1) {
                                        mSpeakers = new ArrayList<>();
                                    }
                                    Log.e("speakersize", "" + speakerContainer.getSpeakers().size());
                                    mSpeakers.addAll(speakerContainer.getSpeakers());
                                    if (pageNo == 1)
                                    {
                                        loadSpeakerss();
                                    }
                                    else
                                    {
                                        // Reached when pageNo has already passed 1, for example
                                        // when two page-1 requests were pending and the first
                                        // answer built the adapter: the later one is then appended
                                        // to both mSpeakers and the adapter.
                                        mAdapter.addMoreItem(speakerContainer.getSpeakers());
                                        pageNo++;
                                    }
                                    // Set after each successful answer, including an empty one.
                                    AppConstants.Sspeaker_IMAGE_PATH = speakerContainer.getImgPath();
                                }
                            } else {
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage());
                            }
                        }
                    }
                });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Another screen's instance may have replaced the shared adapter: search and appended
        // pages act on this screen's list again.
        mAdapter = (SpeakerAdapter) mRecyclerView.getAdapter();
        // Reloads from page 1 on every resume, including the return from SpeakerDetailActivity,
        // so the answer replaces the list.
        pageNo = 1;
        // Without connectivity nothing is sent and pageNo stays 1, so the host's list can still be
        // shown through loadSpeakers.
        if(AppUtils.isConnectivityAvailable(getActivity())){
            doLoadSpeakers(AppPreferenceUtils.getSId(mContext),AppPreferenceUtils.getEId(mContext),AppPreferenceUtils.getPId(mContext));
        }
    }

    /**
     * The host's list. It is shown only while this fragment has no list of its own; its own first
     * answer then rebuilds the same rows and moves pageNo on.
     */
    @Override
    public void loadSpeakers(ArrayList<Speaker> speakers) {
        // speakers must be non-null. An empty list is ignored, as is any list once pageNo has
        // passed 1, so the fragment's own answers are not overwritten.
        if (pageNo == 1 && speakers.size() > 0) {
            // A copy, so the addAll and clear done on mSpeakers never reach the host's list.
            mSpeakers = new ArrayList<>(speakers);
            mAdapter = new SpeakerAdapter(mContext, mSpeakers, SpeakersFragment.this);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void speakerDetail(Speaker speaker) {
        // Clears the list and resets pageNo before leaving, so the answer requested when this
        // screen resumes is treated as a first page.
        mSpeakers.clear();
        pageNo=1;
        Intent intent=new Intent(mContext, SpeakerDetailActivity.class);
        intent.putExtra("speaker_detail",speaker);
        startActivity(intent);
    }
}
