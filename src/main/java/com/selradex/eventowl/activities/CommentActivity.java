/*
 * Shows the comments of one feed item whose id arrives as the feed_id extra: onCreate styles the
 * header text, sets up the RecyclerView and pull-to-refresh and, when a connection is available,
 * calls getFeedComment. getFeedComment requests the comments through the ApiService observable on
 * a new thread and shows the progress HUD while it waits. Back on the main thread, it swaps in a
 * new CommentListAdapter over the returned comments. Pull-to-refresh runs the same connectivity
 * check and request, and responses other than 200 become a toast through ErrorFactory.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selradex.eventowl.R;
import com.selradex.eventowl.adapters.CommentListAdapter;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.models.CommentList;
import com.selradex.eventowl.models.feed.FeedCommentContainer;
import com.selradex.eventowl.models.feed.FeedCommentList;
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

public class CommentActivity extends AppCompatActivity {

    private static final String TAG = CommentActivity.class.getSimpleName();

    @BindView(R.id.img_finish)
    ImageView img_finish;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_disc)
    TextView tv_disc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_msg)
    EditText et_msg;
    @BindView(R.id.send)
    ImageView send;

    private Context mContext;

    private Typeface monostSemiBold;
    private Typeface monostRegular;
    private ApiService mApiService;
    private CommentListAdapter mAdapter;
    @BindView(R.id.pull_to_refresh)
    SwipeRefreshLayout mPullToRefresh;
    private ArrayList<CommentList> mList = new ArrayList<>();
    /**
     * Rebuilt on each successful response, so a refresh replaces the shown comments instead of
     * adding to them.
     */
    private ArrayList<FeedCommentList> feedCommentList;

    /**
     * Feed id from the launching intent, reused by every refresh request.
     */
    String fid;

    private KProgressHUD mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        mContext = this;
        ButterKnife.bind(this);

        // getExtras() must be non-null, so the activity has to be started with at least the
        // feed_id extra.
        fid = getIntent().getExtras().getString("feed_id");
        mApiService = WebManager.getApiServiceInstance();
        // The HUD is cancellable, so back can dismiss it while the request keeps running; a dim
        // amount of 0.5 darkens the screen behind it.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
        tv_name.setTypeface(monostSemiBold);
        tv_time.setTypeface(monostRegular);
        tv_detail.setTypeface(monostRegular);
        tv_disc.setTypeface(monostRegular);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(18));

        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshComment();
            }
        });

        // Without a connection no request is made; a toast is shown and the list stays empty.
        if (AppUtils.isConnectivityAvailable(mContext)) {

            getFeedComment(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), fid);
        } else {
            AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
        }

    }

    private void refreshComment() {
        // The swipe spinner is stopped right away, and the progress HUD shown by getFeedComment
        // indicates the reload instead.
        if ((mPullToRefresh != null) && (mPullToRefresh.isRefreshing())) {
            mPullToRefresh.setRefreshing(false);
        }
        if (AppUtils.isConnectivityAvailable(mContext)) {
            getFeedComment(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), fid);
        } else {
            AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
        }
    }

    private void getFeedComment(String sid, String eid, String pid, String fid) {
        Log.e("getFeedComment", " sid =" + sid + " eid " + eid + " pid " + pid + " fid " + fid);

        // Nothing is sent until subscribe below, which comes after the HUD is shown.
        Observable<Response<FeedCommentContainer>> responseObservable = mApiService.getFeedComment(sid, eid, pid, fid);
        showProgressDialog();
        // The call runs on a new thread and its results come back on the main thread, so the
        // callbacks can update views directly.
        responseObservable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<FeedCommentContainer>>() {
                    // Nothing is needed on completion, because onNext and onError already dismiss
                    // the HUD.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parsing failure the HUD is dismissed and the error is
                        // only logged; the list keeps what it showed before.
                        dismissProgressDialog();
                        Log.e("response onError", e.toString() + " ");
                    }

                    @Override
                    public void onNext(Response<FeedCommentContainer> feedGetCommentResponse) {
                        dismissProgressDialog();

                        // Retrofit leaves body() null for non-2xx responses, hence the guarded
                        // read for this log.
                        Log.e("response", "onNext " + feedGetCommentResponse.code() + " " + (feedGetCommentResponse.body() != null ? feedGetCommentResponse.body().getReplyMsg() : null) + " " + feedGetCommentResponse.message());

                        if (feedGetCommentResponse != null) {
                            Log.e("response", feedGetCommentResponse.body() + " ");

                            // Only code 200 counts as success; any other code, including other 2xx
                            // codes, goes to ErrorFactory for a toast message.
                            if (feedGetCommentResponse.code() == 200) {

                                FeedCommentContainer container = feedGetCommentResponse.body();

                                Log.e("response", (container.getFeedCommentList() != null ? container.getFeedCommentList().size() : 0) + " ");
                                // A success that carries no comment list keeps whatever adapter is
                                // already attached.
                                if (container.getFeedCommentList() == null) {

                                    Log.e("response", "if");
                                } else {

                                    if (container != null) {
                                        Log.e("response", "if not null");

                                        // A fresh list and adapter are created each time rather
                                        // than updating the old ones.
                                        feedCommentList = new ArrayList<>();
                                        feedCommentList.addAll(container.getFeedCommentList());
                                        Log.e("feedCommentList", "" + feedCommentList.size());

                                        // The image path from the response goes into a static
                                        // field of AppConstants, set before the adapter is built.
                                        AppConstants.FeedCommentimage_Path = container.getImgPath();
                                        mAdapter = new CommentListAdapter(mContext, feedCommentList);
                                        mAdapter.notifyDataSetChanged();
                                        // Attaching the new adapter replaces the previous one, so
                                        // the list shows only this response's comments.
                                        recyclerView.setAdapter(mAdapter);
                                    }
                                }
                            } else {
                                // Maps the HTTP status code to an app error whose message is shown
                                // as a toast.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(feedGetCommentResponse.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        } else {

                            Log.e("response", "respine null");
                        }
                    }
                });
    }

    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    private void Preparedata() {
    }

    @OnClick(R.id.img_finish)
    public void goBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
