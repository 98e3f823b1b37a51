/*
 * Shows a list of feed posts, the user's avatar, a pull-to-refresh layout and a plus button that
 * opens NewFeedCreateActivity. A full list reaches the fragment through loadfeed, which rebuilds
 * the adapter and jumps to the row held in AppConstants.position. Scrolling to the last row then
 * calls getLoadMoreFeed. That method requests page pageNo through ApiService on a background
 * thread and appends the result on the main thread. The scroll listener, the request callbacks and
 * loadfeed share isloading and pageNo: loadfeed resets pageNo to 2, and each page that returns a
 * list advances it.
 */
package com.selradex.eventowl.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.NewFeedCreateActivity;
import com.selradex.eventowl.activities.ProfileActivity;
import com.selradex.eventowl.adapters.FeedAdapter;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.interfaces.FeedFragmentListener;
import com.selradex.eventowl.models.feed.FeedContainer;
import com.selradex.eventowl.models.feed.FeedList;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedFragment extends Fragment implements FeedFragmentListener {

  @BindView(R.id.pull_to_refresh)
  SwipeRefreshLayout mPullToRefresh;

  @BindView(R.id.img_avatar)
      ImageView img_avatar;
  @BindView(R.id.nodatafound)
         View nodatafound;
  @BindView(R.id.plus)
  ImageButton plus;
  @BindView(R.id.recyclerViewnew)
      ListView recyclerViewnew;
  @BindView(R.id.progress)
  ProgressBar progress;
  int firstListItemPosition = 0;
  /**
   * Blocks a second next-page request while one is in flight; set when a request starts, cleared
   * in onNext and onError.
   */
  boolean isloading = false;
  /**
   * Next page for getLoadMoreFeed; loadfeed resets it to 2, so paging resumes at page 2 after each
   * full reload.
   */
  int pageNo = 2;
  /**
   * Rewritten on each scroll callback from the ListView itself rather than from the callback's
   * arguments.
   */
  int firstVisibleItem;
  int totalItemCount;
  int visibleItemCount;
  TextView nodata;

  private Context mContext;
  private FeedAdapter mAdapter;
  private ArrayList < FeedList > mList;
  @BindView(R.id.tv_feed)
  TextView tv_feed;
  private ApiService mApiService;
  private KProgressHUD mProgressDialog;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = getActivity();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View rootview = inflater.inflate(R.layout.fragment_feed, null);
    ButterKnife.bind(this, rootview);

    // Set before the scroll listener exists, since getLoadMoreFeed uses it.
    mApiService = WebManager.getApiServiceInstance();
    // A fresh list for each new view; loadfeed refills it in place.
    mList = new ArrayList <>();
    // A stored image name that is non-null and non-empty is appended to the stored image path to
    // form the load address, with the dp drawable as placeholder; otherwise dp itself is shown,
    // with a half-size thumbnail loaded first.
    if(AppPreferenceUtils.getProfileImage(mContext)!=null&&!AppPreferenceUtils.getProfileImage(mContext).equals("")) {
      Glide.with(mContext).load(AppPreferenceUtils.getImagePath(mContext) +
              AppPreferenceUtils.getProfileImage(mContext)).apply(new RequestOptions().placeholder(R.drawable.dp)).into(img_avatar);
    }else
    {
      Glide.with(mContext).load(R.drawable.dp).thumbnail(0.5f).into(img_avatar);
    }

    recyclerViewnew.setSmoothScrollbarEnabled(true);
    recyclerViewnew.setFastScrollEnabled(false);
    recyclerViewnew.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        Log.e("onScroll_Changed",""+scrollState);

      }

      @Override
      public void onScroll(AbsListView listview, int firstVisible, int visibleCount, int totalCount) {
        Log.e("onScroll",firstVisible+" "+visibleCount+" "+totalCount);
        // Read from the ListView, so totalItemCount is every row the list reports.
        visibleItemCount = listview.getChildCount();
        totalItemCount = recyclerViewnew.getCount();
        firstVisibleItem = listview.getFirstVisiblePosition();
        Log.e("feed1234",totalItemCount+" totalItemCount "+visibleItemCount+" visibleItemCount "+firstVisibleItem+" firstVisibleItem "+" visibleThreshold ");
        // Example: first visible row 7 with 3 rows on screen gives lastInScreen 10, which equals a
        // 10-row count and starts the next page.
        int lastInScreen = firstVisibleItem + visibleItemCount;
        // load the next page once the last item is on screen
        if ((lastInScreen == totalItemCount) && (!isloading) && firstVisibleItem != 0
                && AppUtils.isConnectivityAvailable(mContext)) {
          // firstVisibleItem != 0 keeps a list whose first row is still on screen, such as a short
          // one that fits entirely, from paging.
          isloading = true;
          progress.setVisibility(View.VISIBLE);
          // The ids come from stored preferences; pageNo is read now and advances only when a
          // response carries a list.
          getLoadMoreFeed(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), pageNo);

        }
      }
    });
    nodata = nodatafound.findViewById(R.id.textnodata);

    return rootview;
  }

  /**
   * api to load the next page of feed data
   *
   * @param stakeholder_Id stakeholder Id
   * @param event_Id       Event Id
   * @param person_Id      Person Id
   * @param page           page number
   */
  private void getLoadMoreFeed(String stakeholder_Id, String event_Id, String person_Id, int page) {

    Log.e("doLoadFeed", " sid =" + stakeholder_Id + " eid " + event_Id + " pid " + person_Id + " " + page);

    // The page number is sent as a string.
    Observable <Response < FeedContainer >> observable = mApiService.getFeedlist(stakeholder_Id, event_Id, person_Id, String.valueOf(page));
    // The request runs on a new thread and the callbacks below run on the main thread, which is
    // why they can touch views directly.
    observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer <Response < FeedContainer > >() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        // A failure only resets the loading state and shows a connectivity message; pageNo is
        // unchanged, so the next scroll to the end asks for the same page again.
        progress.setVisibility(View.GONE);
        isloading = false;
        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
      }

      @Override
      public void onNext(Response < FeedContainer > feedContainerResponse) {
        // Cleared before the response is examined, so a later scroll can request again whatever
        // this response holds.
        progress.setVisibility(View.GONE);
        isloading = false;

        Log.e("responseloadmore", "onNext " + feedContainerResponse.code() + " " + (feedContainerResponse.body() != null ? feedContainerResponse.body().getReplyMsg() : null) + " " + feedContainerResponse.message());
        if (feedContainerResponse != null) {
          Log.e("responseloadmore", feedContainerResponse.body() + " ");
          // Only a 200 response can append items; any other code is turned into a message through
          // ErrorFactory.
          if (feedContainerResponse.code() == 200) {
            FeedContainer container = feedContainerResponse.body();
            Log.e("responseloadmore", (container != null && container.getFeedList() != null ? container.getFeedList().size() : 0) + " ");
            if (container != null) {
              Log.e("responseloadmore", "if not null");
              if (container.getFeedList() != null) {
                // Any non-null list advances the page, even an empty one.
                pageNo++;

                Log.e("responseloadmorepageNo",""+pageNo);
                // Appends to the adapter that loadfeed created, so loadfeed must have run before
                // this response arrives.
                mAdapter.addMoreItem(container.getFeedList());
              }
            } else {
              Log.e("responseloadmoredata123", "null");
            }
          } else {
            com.selradex.eventowl.error.Error error = ErrorFactory.createError(feedContainerResponse.code());
            AppUtils.showToast(mContext, error.getMessage());
          }
        } else {
          Log.e("responseloadmore", "respine null");
        }
      }

    });


  }

  private void prepairdata() {
  }


  /**
   * Click handler for the avatar, wired by the view binding; it opens ProfileActivity.
   */
  @OnClick(R.id.img_avatar)
  public void profile() {
    Intent intent = new Intent(mContext, ProfileActivity.class);
    startActivity(intent);

  }

  /**
   * Click handler for the plus button; it opens NewFeedCreateActivity.
   */
  @OnClick(R.id.plus)
  public void NewFeed() {
    startActivity(new Intent(mContext, NewFeedCreateActivity.class));
  }


  /**
   * load feed
   *
   * @param feedList - feed list
   */
  @RequiresApi(api = Build.VERSION_CODES.O)
  @Override
  public void loadfeed(ArrayList < FeedList > feedList) {
    // Hidden first, so a list that arrives after noData removes the empty-state view.
    nodatafound.setVisibility(View.GONE);
    Log.e("loadfeed", "" + feedList.size());

    if (feedList.size() < 0) {
      nodatafound.setVisibility(View.VISIBLE);
    } else {
      if (mPullToRefresh.isRefreshing()) {
        mPullToRefresh.setRefreshing(false);
      }

      // The list is refilled in place and the adapter is built again from it, since the adapter
      // keeps its own copy. Paging goes on from the page after the first.
      mList.clear();
      pageNo = 2;

        mList.addAll(feedList);

        Log.e("feedlist", "" + mList.toString());
      // Built only after mList has been refilled, so the new adapter starts from the full list.
      mAdapter = new FeedAdapter(mList, mContext);
      mAdapter.notifyDataSetChanged();
      Parcelable state = recyclerViewnew.onSaveInstanceState();
      recyclerViewnew.onRestoreInstanceState(state);
      // With transcript mode disabled, the list does not scroll itself to the bottom when its data
      // changes.
      recyclerViewnew.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);

      recyclerViewnew.setAdapter(mAdapter);
      Log.e("fd",""+AppConstants.position);

      // Jumps to the row index held in the static AppConstants.position, which this class only
      // reads.
      recyclerViewnew.setSelection(AppConstants.position);
    }

  }

  @Override
  public void noData() {
    // Shows the empty-state view; the next call to loadfeed hides it again.
    nodatafound.setVisibility(View.VISIBLE);
  }
}
