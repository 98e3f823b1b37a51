/*
 * Lists the event's sponsors page by page. loadSponsors runs at start, on pull-to-refresh and on
 * retry; it checks connectivity and calls getSponsors for the first page, which replaces the list
 * contents, resets the next page number and stores the server's image path in AppConstants. A
 * scroll listener asks getLoadMoreSponsors for page pageNo once the last item is visible, and
 * those pages are appended through the adapter. Requests use the ids saved in AppPreferenceUtils
 * and run through RxJava, with callbacks on the main thread.
 */
package com.selradex.eventowl.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selradex.eventowl.R;
import com.selradex.eventowl.adapters.SponsorAdapter;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.models.sponsors.Sponsor;
import com.selradex.eventowl.models.sponsors.SponsorContainer;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.selradex.eventowl.utils.VerticalSpaceItemDecoration;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SponsorsActivity extends AppCompatActivity {

    private static final String TAG = SponsorsActivity.class.getSimpleName();

    @BindView(R.id.img_arrow)
    ImageView imgBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.progress)
    ProgressBar progress;

    private Context mContext;
    private ApiService mApiService;
    private KProgressHUD mProgressDialog;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pull_to_refresh)
    SwipeRefreshLayout mPullToRefresh;
    @BindView(R.id.layout_no_network)
    View noNetworkLayout;

    private SponsorAdapter mAdapter;
    /**
     * The adapter's backing list. getSponsors clears and refills this same object, so the adapter
     * never needs a new list.
     */
    private ArrayList<Sponsor> mList;
    private ArrayList<Sponsor> mloadList;


    LinearLayoutManager mLayoutManager;
    /**
     * Set while a load-more request is in flight, so repeated scroll events do not send duplicate
     * requests. It is cleared in onNext and onError.
     */
    boolean isloading = false;

    /**
     * Scratch values that the scroll listener rewrites on every scroll event.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;

    /**
     * Page number of the first page, used for every full load.
     */
    int first=1;

    /**
     * Next page to request when scrolling reaches the end. It is 2 at start, is reset to first+1
     * after each full load, and rises by one after each appended page.
     */
    int pageNo=2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsors);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        mContext = this;
        ButterKnife.bind(this);

        Typeface typeface = OwlTypeFaces.getMontserratSemiBold(mContext);
        tvHeader.setTypeface(typeface);

        mList = new ArrayList<>();
        mloadList=new ArrayList<>();

        // The adapter wraps mList itself, which is why getSponsors refreshes by mutating that list
        // and then calling notifyDataSetChanged.
        mAdapter = new SponsorAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(18));

        // create is KProgressHUD's static factory, so it is called through the field before the
        // field holds anything. This HUD marks full loads only.
        mProgressDialog = mProgressDialog.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(.5f);

        mApiService = WebManager.getApiServiceInstance();

        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                ((SponsorsActivity) SponsorsActivity.this.mContext).loadSponsors();
            }
        });


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = mRecyclerView.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                Log.e("123456", totalItemCount + " totalItemCount " + visibleItemCount + " visibleItemCount " + firstVisibleItem + " firstVisibleItem " + " visibleThreshold ");

                // load the next page once the last item is on screen
                int lastInScreen = firstVisibleItem + visibleItemCount;
                // Example: with 10 items, 3 child views and the first visible at position 7,
                // lastInScreen is 10, which equals the total, so page pageNo is fetched. A list
                // that fits on one screen keeps firstVisibleItem at 0 and never loads more.
                // Offline, nothing is requested and isloading stays false.
                if ((lastInScreen == totalItemCount) && !(isloading) && (firstVisibleItem != 0)
                        && AppUtils.isConnectivityAvailable(mContext)) {
                    isloading = true;

                    // The inline progress bar, not the HUD, marks a load-more, and
                    // getLoadMoreSponsors hides it in both callbacks.
                    progress.setVisibility(View.VISIBLE);


                     // The keyword is always empty from this screen.
                     getLoadMoreSponsors(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext),
                           AppPreferenceUtils.getPId(mContext), pageNo,"");


                }
            }
        });


        // The initial load runs after the list, HUD, api service and listeners are set up, because
        // getSponsors uses all of them.
        loadSponsors();

    }


    @OnClick(R.id.img_arrow)
    public void goBack() {
       SponsorsActivity.this.finish();
    }

    @OnClick(R.id.btn_retry)
    public void reloadData() {
        loadSponsors();
    }

    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    private void showNoNetworkError() {
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    private void hideNoNetworkError() {
        noNetworkLayout.setVisibility(View.GONE);
    }

    /**
     * The pull indicator is stopped right away, before any request, and the HUD shows progress
     * instead. Offline, the no-network layout is shown and the current list is kept.
     */
    private void loadSponsors() {

        if (mPullToRefresh.isRefreshing()) {
            mPullToRefresh.setRefreshing(false);
        }

        if (AppUtils.isConnectivityAvailable(mContext)) {


            // Hidden on every online attempt, so a retry clears the error view even if the request
            // later fails.
            hideNoNetworkError();
            getSponsors(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext),

                    AppPreferenceUtils.getPId(mContext),first,"");


        } else {

            showNoNetworkError();

        }

    }




    /**
     * Fetches one page through getSponsorsn, with the page sent as a string. The only caller here
     * passes first.
     */
    public void getSponsors(String sid, String eid, String pid, int page ,String keyword) {

        Log.e("getSponsors",sid+" "+eid+" "+pid+" "+page+"  keyword"+keyword);
        Observable<Response<SponsorContainer>> sponsorsRequest = mApiService.getSponsorsn(sid,eid,pid,String.valueOf(page),keyword);
        showProgressDialog();

        sponsorsRequest.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SponsorContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // A failure keeps the existing list and only shows a toast.
                        AppUtils.showToast(mContext, getString(R.string.check_internet));
                    }

                    @Override
                    public void onNext(Response<SponsorContainer> response) {
                        dismissProgressDialog();
                        if (response == null) {


                        } else {
                            if (response.code() == 200) {

                                SponsorContainer sponsorContainer = response.body();
                                if (sponsorContainer != null) {

                                    // Clearing before addAll keeps a refresh from duplicating
                                    // entries, and scrolling goes on from the page after it.
                                    mList.clear();
                                    pageNo = first + 1;

                                    mList.addAll(sponsorContainer.getSponsors());
                                    // Stored globally, where the sponsor detail screen prefixes it
                                    // to image names. It is updated on every successful full load,
                                    // but not on load-more.
                                    AppConstants.SPONSOR_IMAGE_PATH = sponsorContainer.getImgPath();

                                    mAdapter.notifyDataSetChanged();


                                }
                            } else {

                                // Non-200 statuses leave the list unchanged and toast
                                // ErrorFactory's message for the code.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());

                            }

                        }
                    }


                });
    }


    /**
     * Fetches the next page and appends it through the adapter's addMoreItem, without the HUD.
     * Unlike getSponsors, it neither touches mList directly nor updates the image path.
     */
    public void getLoadMoreSponsors(String sid, String eid, String pid, int page ,String keyword) {

        Log.e("getLoadSponsors",sid+" "+eid+" "+pid+" "+page+" keyword"+keyword);
        Observable<Response<SponsorContainer>> sponsorsRequest = mApiService.getSponsorsn(sid, eid, pid, String.valueOf(page),keyword);

        sponsorsRequest.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SponsorContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress.setVisibility(View.GONE);
                        isloading = false;
                        AppUtils.showToast(mContext, getString(R.string.check_internet));
                    }

                    @Override
                    public void onNext(Response<SponsorContainer> response) {
                        progress.setVisibility(View.GONE);
                        // isloading is cleared before the response is checked, so any outcome,
                        // including a non-200, lets the next scroll event try again.
                        isloading = false;


                        if (response == null) {


                        } else {
                            if (response.code() == 200) {

                                SponsorContainer sponsorContainer = response.body();
                                if (sponsorContainer != null&&sponsorContainer.getSponsors()!= null) {

                            // pageNo rises only when a page arrives with a list, so a failed page
                            // is requested again. For example, after the first load pageNo is 2; a
                            // good page 2 makes it 3, while an error leaves it at 2.
                            pageNo++;

                                    mAdapter.addMoreItem(sponsorContainer.getSponsors());

                                }
                            } else {

                                com.selradex.eventowl.error.Error  error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext,error.getMessage().toString());
                            }

                        }
                    }


                });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Gets the api service again on every resume, so the activity uses whatever instance
        // WebManager returns at that point.
        mApiService = WebManager.getApiServiceInstance();
    }

}
