/*
 * Runs the app's home screen: a four-page ViewPager (agenda, exhibitors, leaderboard, more) whose
 * bottom icon bar follows the current page, and fetches agenda and leaderboard data from the API
 * for the fragments on those pages. Fragments register as listeners in onAttachFragment, which
 * also starts their first load, and onResume, the retry button and refreshdata load again. Each
 * load first checks connectivity, hiding or showing the no-network layout. Requests run on a new
 * thread through RxJava and deliver on the main thread, where one shared progress HUD is shown and
 * dismissed. Agenda JSON is parsed by hand into AgendaList objects, while leaderboard responses
 * arrive as LeaderBoardContainer and are copied into lists this activity keeps.
 */
package com.selradex.eventowl.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selradex.eventowl.R;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.fragments.AgendaFragment;
import com.selradex.eventowl.fragments.LeaderBoardFragment;
import com.selradex.eventowl.fragments.Leon_Exhibitors_fragment;
import com.selradex.eventowl.fragments.MoreFragment;
import com.selradex.eventowl.interfaces.AgendaFragmentListener;
import com.selradex.eventowl.interfaces.EarnPointsFragmentListener;
import com.selradex.eventowl.interfaces.FeedFragmentListener;
import com.selradex.eventowl.interfaces.LeaderBoardListener;
import com.selradex.eventowl.interfaces.PageAdapterTitleListener;
import com.selradex.eventowl.interfaces.people.ExhibitorListener;
import com.selradex.eventowl.models.EarnPoint;
import com.selradex.eventowl.models.LeaderBoard;
import com.selradex.eventowl.models.LeaderBoardContainer;
import com.selradex.eventowl.models.UserProfile;
import com.selradex.eventowl.models.agenda.AgendaContainer;
import com.selradex.eventowl.models.agenda.AgendaList;
import com.selradex.eventowl.models.agenda.Tracks;
import com.selradex.eventowl.models.agenda.UserAgendaData;
import com.selradex.eventowl.models.feed.FeedList;
import com.selradex.eventowl.models.feed.FeedSponsors;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.service.SocketIO;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as host and data source for the home pager fragments, and implements the feed and agenda
 * listener interfaces itself so that calls made on it are forwarded to whichever fragment listener
 * is attached.
 */
public class HomeActivity extends AbstractActivity implements FeedFragmentListener, AgendaFragmentListener {
    private static final String TAG = HomeActivity.class.getSimpleName();
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.layout_no_network)
    View noNetworkLayout;
    @BindView(R.id.img_feed)
    ImageView imgFeed;
    @BindView(R.id.img_agenda)
    ImageView imgAgenda;
    @BindView(R.id.img_leaderboard)
    ImageView imgLeaderboard;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.nodatafound)
    View nodatafaund;
    /**
     * Not bound by ButterKnife; onCreate looks it up inside the nodatafaund view after binding.
     */
    TextView nodatatext;

    private HomeActivityAdapter mFragmentAdapter;
    private Snackbar mSnackBar;
    private Context mContext;


    /**
     * Set when a LeaderBoardFragment attaches and null until then; the leaderboard response
     * handlers push their lists through it.
     */
    private LeaderBoardListener mLeaderBoardListener;
    private EarnPointsFragmentListener mEarnPointListener;

    // Pager Fragment list
    private ArrayList<String> mFragments;
    //fragment tab name
    private final String[] FRAGMENT_TITLES = {"Agenda", "Exhibitors", "Leaderboard", "More"};
    /**
     * Obtained from WebManager in onCreate; every load method here builds its Observable from it.
     */
    private ApiService mApiService;
    /**
     * Created once in onCreate and then only cleared and refilled, so the leaderboard listener
     * receives the same list instances on every load.
     */
    private ArrayList<LeaderBoard> mLeaderBoards;
    private ArrayList<EarnPoint> mEarnPoints;
    private ArrayList<UserProfile> mUserProfile;
    /**
     * Replaced by a new list on every agenda response, so lists handed out by earlier responses
     * are not changed afterwards.
     */
    private ArrayList<AgendaList> mList;



    /**
     * One HUD shared by the agenda and leaderboard loads; when both run at once, as in onResume,
     * the first response or error to arrive dismisses it for both.
     */
    KProgressHUD mProgressDialog;

    private ArrayList<FeedList> feedList;
    private ArrayList<FeedSponsors> feedSponsors;
    private ArrayList<Tracks> tracksList;

    /**
     * Assigned by onAttachFragment when the matching fragment attaches; the forwarding methods at
     * the end of the class check these for null.
     */
    private FeedFragmentListener feedFragmentListener;
    private AgendaFragmentListener agendaFragmentListener;
    private ExhibitorListener exhibitorListener;

    int feedpage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Full-screen flags plus the hidden action bar give the pager and bottom bar the whole
        // display.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        // Binding has to happen before rootLayout, mViewPager and the tab icons are used just
        // below; before it they are null.
        ButterKnife.bind(this);
        setView(rootLayout);
        // Starts the SocketIO service on every creation of this activity; startService on a
        // running service only delivers another start command to it.
        startService(new Intent(mContext, SocketIO.class));
        // The order of this list fixes the page index: 0 agenda, 1 exhibitors, 2 leaderboard, 3
        // more. FRAGMENT_TITLES, the select methods and onPageSelected all assume this order, and
        // the list must be filled before the adapter is built because the adapter keeps this same
        // list.
        mFragments = new ArrayList<>();
        mFragments.add(AgendaFragment.class.getName());
        mFragments.add(Leon_Exhibitors_fragment.class.getName());
        mFragments.add(LeaderBoardFragment.class.getName());
        mFragments.add(MoreFragment.class.getName());

        // The adapter constructor also registers itself as a page change listener on mViewPager,
        // so the pager must already be bound here.
        mFragmentAdapter = new HomeActivityAdapter(getSupportFragmentManager(), FRAGMENT_TITLES);
        // Setup View Pager

        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mFragmentAdapter);
        mApiService = WebManager.getApiServiceInstance();
        // Cancellable, so the user can dismiss the spinner with back while a request is still
        // running.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // These lists must exist before any load completes or showNoNetworkError runs, since both
        // clear and refill them without a null check.
        mLeaderBoards = new ArrayList<>();
        mEarnPoints = new ArrayList<>();
        mUserProfile = new ArrayList<>();

        feedList = new ArrayList<>();
        feedSponsors = new ArrayList<>();
        // Puts the pager on page 0 and marks the agenda icon as selected on startup.
        selectAgendaTab();
        nodatatext=(TextView) nodatafaund.findViewById(R.id.textnodata);

        // The click listener reads mSnackBar when it is clicked, by which time the field holds the
        // built Snackbar.
        mSnackBar = Snackbar.make(rootLayout, "Network Not Available", Snackbar.LENGTH_INDEFINITE)
                .setAction("Dismiss", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSnackBar.dismiss();
                    }
                });


    }


    /**
     * Each bottom-bar click goes through the same select method that a swipe reaches through
     * onPageSelected, so clicks and swipes leave the icons in the same state.
     */
    @OnClick(R.id.layout_agenda)
    public void goToAgenda() {
        selectAgendaTab();
    }

    /**
     * The "feed" area of the bottom bar opens page 1, the exhibitors fragment, and lights the feed
     * icon.
     */
    @OnClick(R.id.layout_feed)
    public void goToFeed() {

        selectexhibitors();

    }

    @OnClick(R.id.layout_leaderboard)
    public void goToLeaderboard() {
        selectLeaderboardTab();
    }

    @OnClick(R.id.layout_more)
    public void goToMore() {
        selectMoreTab();
    }

    /**
     * Resets the shared static AppConstants.position to 0, then reloads the leaderboard, earn
     * points and agenda; each load checks connectivity on its own.
     */
    @OnClick(R.id.btn_retry)
    public void reloadData() {
        AppConstants.position=0;
        loadLeaderboards();
        loadEarnPoints();
        getAgendas();
    }


    /**
     * Each select method sets the pager page and swaps all four icons so that exactly one shows
     * its selected image. setCurrentItem fires onPageSelected, which calls this method again, but
     * setting the page that is already current fires no further event, so the calls stop there.
     */
    private void selectAgendaTab() {
        mViewPager.setCurrentItem(0);
        imgFeed.setImageResource(R.mipmap.feed);
        imgAgenda.setImageResource(R.mipmap.agenda_selected);
        imgLeaderboard.setImageResource(R.mipmap.leaderboard);
        imgMore.setImageResource(R.mipmap.more);
    }

    private void selectexhibitors() {

        mViewPager.setCurrentItem(1);
        imgFeed.setImageResource(R.mipmap.feed_selected);
        imgAgenda.setImageResource(R.mipmap.agenda);
        imgLeaderboard.setImageResource(R.mipmap.leaderboard);
        imgMore.setImageResource(R.mipmap.more);


    }

    private void selectLeaderboardTab() {
        mViewPager.setCurrentItem(2);
        imgFeed.setImageResource(R.mipmap.feed);
        imgAgenda.setImageResource(R.mipmap.agenda);
        imgLeaderboard.setImageResource(R.mipmap.leaderboard_selected);
        imgMore.setImageResource(R.mipmap.more);
    }

    private void selectMoreTab() {
        mViewPager.setCurrentItem(3);
        imgFeed.setImageResource(R.mipmap.feed);
        imgAgenda.setImageResource(R.mipmap.agenda);
        imgLeaderboard.setImageResource(R.mipmap.leaderboard);
        imgMore.setImageResource(R.mipmap.more_selected);
    }



    // Leaderboard Refresh Service
    public void refreshLeaderBoards() {
        // Unlike loadLeaderboards, the refresh path shows no HUD and leaves the screen unchanged
        // on failure, which suits a background refresh.
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
            doRefreshLeaderBoards(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext),
                    AppPreferenceUtils.getPId(mContext));
        } else {
            showNoNetworkError();
        }
    }
    /**
     * Runs the full reload and then refreshLeaderBoards, so with a network two leaderboard
     * requests are made, one with the HUD and one without; the one answered last leaves its data
     * in the shared lists.
     */
    public void refreshdata() {

        AppConstants.position=0;
        loadLeaderboards();
        loadEarnPoints();
        getAgendas();
        refreshLeaderBoards();

    }


    /**
     * Uses the session, event and profile ids from preferences; without a network it shows the
     * offline layout and clears the leaderboard and feed listeners instead.
     */
    public void getAgendas() {
        Log.e("response", "getAgendas");
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
            doLoadAgendas(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext),
                    AppPreferenceUtils.getPId(mContext));
        } else {
            showNoNetworkError();
        }
    }

    // Leaderboard load API service

    private void loadLeaderboards() {
        // Same connectivity gate as getAgendas, feeding doLoadLeaderBoards with the same three
        // preference ids.
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
            doLoadLeaderBoards(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext),
                    AppPreferenceUtils.getPId(mContext));
        } else {
            showNoNetworkError();
        }
    }

    // Earn points load

    public void loadEarnPoints() {
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
            doLoadEarnPoints();

        } else {
            showNoNetworkError();
        }
    }
    /**
     * subscribeOn(newThread) runs the HTTP call off the UI thread, and observeOn(mainThread)
     * delivers onNext and onError on the UI thread, where the HUD, toasts and fragment listeners
     * are touched.
     */
    private void doLoadAgendas(String sid, String eid, String pid) {
        Log.e("doLoadAgendas", sid + " " + eid + " " + pid);

        // The Retrofit Observable is cold; no request is sent until subscribe below.
        Observable<Response<ResponseBody>> observable = mApiService.getNewAgendas(sid, eid, pid);
        showProgressDialog();
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e("response onError", e.toString() + " ");
                        dismissProgressDialog();
                        // Any transport or conversion failure hides the HUD and tells the agenda
                        // fragment there is nothing to show.
                        agendaFragmentListener.noData();
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {

                        // Dismissed first so the HUD goes away whatever the status code or parse
                        // result.
                        dismissProgressDialog();
                        mList = new ArrayList<AgendaList>();
                        tracksList = new ArrayList<>();
                        if (mList.size() > 0 ) {
                            mList.clear();
                        }

                        Log.e("ResponseBody", " " + response.code());

                        if(response !=null) {
                            Log.e("ResponseBody if", " " + response.code());
                            // Only status 200 counts as success; a 201 or 204, for example, takes
                            // the error branch with a toast and noData.
                            if (response.code() == 200) {

                                // The body stream can be consumed only once, so it is read into a
                                // string and parsed twice: by Gson into AgendaContainer for image
                                // paths and tracks, and by org.json to walk the agenda groups.
                                String response_body = AppUtils.convertStreamToString(response.body().byteStream());
                                Gson gson       = new Gson();
                                AgendaContainer agendaContainer   = gson.fromJson(response_body, AgendaContainer.class);
                                // These static paths are global, so every screen that reads them
                                // sees the values from the latest agenda response.
                                AppConstants.IMAGE_PATH = agendaContainer.getImgPath();
                                AppConstants.Attendees_IMAGE_PATH = agendaContainer.getAttendeeImgPath();




                                Log.e("agendaContainer", agendaContainer.getReplyMsg() + " ");
                                tracksList.clear();
                                // Tracks come from the Gson container, not from the manual parse
                                // below, and are delivered after the agenda items.
                                tracksList.addAll(agendaContainer.getTracks());


                                // Any JSONException or NumberFormatException below ends the whole
                                // parse; it is only logged, and neither loadAgenda nor loadTracks
                                // is reached for this response.
                                try {

                                    JSONObject bodyJson = new JSONObject(response_body);

                                    // "data" is an object whose keys each hold an array of agenda
                                    // items; Android's JSONObject returns keys in document order,
                                    // so items are flattened group by group in response order.
                                    JSONObject details = bodyJson.getJSONObject("data");

                                    Iterator<String> iter = details.keys();
                                    details.keys();
                                    while (iter.hasNext()) {

                                        Log.e("agendaContainer key", " has next");

                                        String key = iter.next();
                                        // getJSONArray throws if a group's value is not an array,
                                        // which ends the parse through the catch below.
                                        JSONArray agendaItems = details.getJSONArray(key);

                                        Gson gson2 = new Gson();


                                        Log.e("agendaList", agendaItems.toString());

                                        for (int i = 0; i < agendaItems.length(); i++) {

                                            JSONObject agendaJson = agendaItems.getJSONObject(i);


                                            AgendaList agendaList = new AgendaList();

                                            // getInt throws when a key is missing or not numeric.
                                            // The getString calls below turn numbers into text and
                                            // a JSON null into the string "null" instead of
                                            // failing.
                                            agendaList.setId(agendaJson.getInt("id"));
                                            agendaList.setUserId(agendaJson.getInt("user_id"));
                                            agendaList.setEvent_id(agendaJson.getInt("event_id"));
                                            // cme_certificate_id arrives either as a JSON integer
                                            // or as text. For example 7 is used as is, "" or "  "
                                            // becomes 0, " 12 " becomes 12, and any other text
                                            // makes parseInt throw, which ends the parse.
                                            if (agendaJson.get("cme_certificate_id") instanceof  Integer)
                                                agendaList.setCme_certificate_id(agendaJson.getInt("cme_certificate_id"));
                                            else
                                            {
                                                String cer = agendaJson.getString("cme_certificate_id").trim();
                                                agendaList.setCme_certificate_id(!cer.equals("")?Integer.parseInt(cer):0);
                                            }
                                            agendaList.setName(agendaJson.getString("name"));
                                            agendaList.setSub_title(agendaJson.getString("sub_title"));
                                            agendaList.setStartDate(agendaJson.getString("start_date"));
                                            agendaList.setEndDate(agendaJson.getString("end_date"));
                                            agendaList.setDescription(agendaJson.getString("description"));
                                            agendaList.setOrg_name(agendaJson.getString("org_name"));
                                            agendaList.setOrg_img(agendaJson.getString("org_img"));
                                            agendaList.setSponsor_name(agendaJson.getString("sponsor_name"));

                                            agendaList.setSponsor_img(agendaJson.getString("sponsor_img"));

                                            agendaList.setSpeaker_id(agendaJson.getString("speaker_id"));
                                            agendaList.setTrack_id(agendaJson.getString("track_id"));
                                            agendaList.setLocation_name(agendaJson.getString("location_name"));
                                            agendaList.setHeader_img(agendaJson.getString("header_img"));

                                            agendaList.setRegister_link(agendaJson.getString("register_link"));
                                            agendaList.setRegister_text(agendaJson.getString("register_text"));
                                            agendaList.setCme_credits(agendaJson.getString("cme_credits"));
                                            agendaList.setSe_hours(agendaJson.getString("se_hours"));
                                            agendaList.setRe_activate_status(agendaJson.getString("re_activate_status"));
                                            agendaList.setOrder(agendaJson.getString("order"));
                                            agendaList.setStatus(agendaJson.getString("status"));
                                            agendaList.setCreated(agendaJson.getString("created"));
                                            agendaList.setModified(agendaJson.getString("modified"));

                                            agendaList.setSt_date(agendaJson.getString("st_date"));
                                            agendaList.setEt_date(agendaJson.getString("et_date"));
                                            agendaList.setSt_time(agendaJson.getString("st_time"));
                                            agendaList.setEt_time(agendaJson.getString("et_time"));
                                            agendaList.setMy_agenda(agendaJson.getString("my_agenda"));

                                            agendaList.setIs_enterCode(agendaJson.getString("is_enterCode"));
                                            agendaList.setIs_survey(agendaJson.getString("is_survey"));
                                            agendaList.setAttendees_images(agendaJson.getString("attendees_images"));
                                            agendaList.setAttendees_count(agendaJson.getString("attendees_count"));
                                            agendaList.setPoint_title(agendaJson.getString("point_title"));
                                            agendaList.setPoint_description(agendaJson.getString("point_description"));
                                            agendaList.setSurvey_title(agendaJson.getString("survey_title"));
                                            agendaList.setSurvey_instruction(agendaJson.getString("survey_instruction"));
                                            agendaList.setSurvey_questions(agendaJson.getString("survey_questions"));
                                            // The anonymous TypeToken subclass keeps the generic
                                            // List<UserAgendaData> type, which Gson needs to build
                                            // typed elements instead of maps.
                                            Type listType = new TypeToken<List<UserAgendaData>>() {
                                            }.getType();

                                            // userAgendaData must be present and be an array; it
                                            // is turned back into a string so Gson can bind it
                                            // with the list type above.
                                            JSONArray userAgendaJson = agendaJson.getJSONArray("userAgendaData");

                                            List<UserAgendaData> userAgendaData = new Gson().fromJson(userAgendaJson.toString(), listType);
                                            Log.e("userAgendaData1", userAgendaData.size() + " ");
                                            agendaList.setUserAgendaData(userAgendaData);


                                            mList.add(agendaList);

                                            Log.e("agendaList", agendaList.getId() + " ");
                                        }
                                    }
                                    Log.e("agendaContainer mList", mList.size() + " ");

                                    // Listeners are told only after every group is parsed, agenda
                                    // first and then tracks.
                                    agendaFragmentListener.loadAgenda(mList);
                                    agendaFragmentListener.loadTracks(tracksList);

                                } catch (Exception ex) {
                                    Log.e("agendaContainer", ex.toString());
                                }
                            } else {
                                // Non-2xx responses carry their payload in the error body
                                Log.e("ResponseBody else ", "" + (response.errorBody() != null
                                        ? AppUtils.convertStreamToString(response.errorBody().byteStream()) : null));
                                // ErrorFactory maps the status code to an Error whose message is
                                // shown as a toast before the fragment is told there is no data.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                                agendaFragmentListener.noData();
                            }

                        }

                        else {
                            // A null response is handled like a failed one, so the agenda fragment
                            // still leaves its loading state.
                            agendaFragmentListener.noData();
                            Log.e("response","respine null");
                        }
                    }
                });



    }


    /**
     * Besides showing the offline layout, it empties the shared leaderboard lists and the feed
     * list and pushes them to any attached listener, so the screens do not keep showing data from
     * before the connection dropped.
     */
    private void showNoNetworkError() {
        noNetworkLayout.setVisibility(View.VISIBLE);
        if (mLeaderBoardListener != null) {
            mLeaderBoards.clear();
            mEarnPoints.clear();
            mUserProfile.clear();
            mLeaderBoardListener.loadLeaderBoards(mLeaderBoards);
            mLeaderBoardListener.loadEarnPoints(mEarnPoints);
            mLeaderBoardListener.loadUserProfile(mUserProfile);
        }
        if (feedFragmentListener != null) {
            feedList.clear();
            feedFragmentListener.loadfeed(feedList);
        }
    }

    /**
     * Public so that code outside this activity can also hide the offline layout.
     */
    public void hideNoNetworkError() {
        noNetworkLayout.setVisibility(View.GONE);
    }


    private void doLoadEarnPoints() {


    }


    /**
     * One leaderboard response fills three lists: the ranking, the points entries and the user
     * profile. Each is cleared and refilled in place and then passed to the listener.
     */
    private void doLoadLeaderBoards(String sid, String eid, String pid) {
        Log.e("doLoadLeaderBoards", sid + " " + eid + " " + pid);
        Observable<Response<LeaderBoardContainer>> observable = mApiService.leaderboard(sid, eid, pid);
        // The dialog is dismissed at the start of onNext, or on an error.
        showProgressDialog();
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LeaderBoardContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // On a transport or conversion error the HUD is hidden and the leaderboard
                        // fragment is told there is no data.
                        mLeaderBoardListener.noData();

                    }

                    @Override
                    public void onNext(Response<LeaderBoardContainer> response) {
                        dismissProgressDialog();
                        if (response != null) {

                            if (response.code() == 200) {
                                LeaderBoardContainer leaderBoardContainer = response.body();
                                // A 200 response whose body converted to null is shown as no data
                                // rather than as an error.
                                if (leaderBoardContainer != null) {
                                    mLeaderBoards.clear();
                                    mLeaderBoards.addAll(leaderBoardContainer.getLeaderBoard());
                                    mLeaderBoardListener.loadLeaderBoards(mLeaderBoards);
                                    mEarnPoints.clear();
                                    mEarnPoints.addAll(leaderBoardContainer.getPoints());
                                    mLeaderBoardListener.loadEarnPoints(mEarnPoints);
                                    mUserProfile.clear();
                                    mUserProfile.addAll(leaderBoardContainer.getUserProfile());
                                    mLeaderBoardListener.loadUserProfile(mUserProfile);
                                    Log.e("mUser", mUserProfile.size() + "");
                                    // Stored in a static field so the leaderboard screens can
                                    // build image URLs from it.
                                    AppConstants.LEADERBOARD_IMAGE_PATH = leaderBoardContainer.getImgPath();

                                } else {
                                    mLeaderBoardListener.noData();
                                }

                            } else {
                                // Non-200 codes go through ErrorFactory for a toast, then noData
                                // so the fragment leaves its loading state.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                                mLeaderBoardListener.noData();
                            }
                        } else {
                            mLeaderBoardListener.noData();
                        }


                    }
                });
    }


    /**
     * Silent variant of doLoadLeaderBoards: no HUD, errors and null bodies are ignored, and noData
     * is never sent, so the current lists stay on screen when a refresh fails.
     */
    public void doRefreshLeaderBoards(String sid, String eid, String pid) {

        Observable<Response<LeaderBoardContainer>> observable = mApiService.leaderboard(sid, eid, pid);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LeaderBoardContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Response<LeaderBoardContainer> response) {

                        if (response != null) {

                            if (response.code() == 200) {
                                LeaderBoardContainer leaderBoardContainer = response.body();
                                if (leaderBoardContainer != null) {
                                    // All three lists are cleared before any is refilled, and
                                    // listeners are notified only after all three hold the new
                                    // data.
                                    mLeaderBoards.clear();
                                    mUserProfile.clear();
                                    mEarnPoints.clear();
                                    mLeaderBoards.addAll(leaderBoardContainer.getLeaderBoard());
                                    mUserProfile.addAll(leaderBoardContainer.getUserProfile());
                                    mEarnPoints.addAll(leaderBoardContainer.getPoints());
                                    mLeaderBoardListener.loadLeaderBoards(mLeaderBoards);
                                    mLeaderBoardListener.loadEarnPoints(mEarnPoints);
                                    mLeaderBoardListener.loadUserProfile(mUserProfile);
                                    AppConstants.LEADERBOARD_IMAGE_PATH = leaderBoardContainer.getImgPath();

                                }
                            } else {
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }


    /**
     * Called for every fragment attached to this activity's fragment manager. The casts assume
     * each page fragment implements its interface. Because FragmentStatePagerAdapter removes pages
     * far from the current one and creates them again later, each new attach assigns the listener
     * again and, for agenda and leaderboard, issues a fresh load.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment != null) {
            if (fragment instanceof LeaderBoardFragment) {
                mLeaderBoardListener = (LeaderBoardListener) fragment;

                // The leaderboard is requested only once its listener exists, so the response has
                // somewhere to go.
                loadLeaderboards();
                loadEarnPoints();


            }

            if (fragment instanceof AgendaFragment) {

                agendaFragmentListener = (AgendaFragmentListener) fragment;
                getAgendas();

            }
            // The exhibitors fragment is only stored as a listener; no load is started for it
            // here.
            if (fragment instanceof Leon_Exhibitors_fragment) {

                exhibitorListener = (ExhibitorListener) fragment;


            }
        }
    }


    /**
     * Builds pager pages from fragment class names and, as the pager's page change listener, keeps
     * the bottom icons in step with swipes.
     */
    private class HomeActivityAdapter
            extends FragmentStatePagerAdapter
            implements ViewPager.OnPageChangeListener, PageAdapterTitleListener {

        private String[] fragmentTitles;
        private ArrayList<String> fragmentsLocal;

        HomeActivityAdapter(FragmentManager fm, String[] fragmentTitles) {
            super(fm);
            // Holds the same list as mFragments rather than a copy, so the page count and order
            // come from that list.
            fragmentsLocal = mFragments;
            this.fragmentTitles = fragmentTitles;
            // Registering here means every swipe reaches onPageSelected and updates the bottom
            // icons.
            mViewPager.addOnPageChangeListener(this);
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a new instance from the class name through its public no-argument
            // constructor; the state adapter calls this only when a page has no fragment yet.
            return Fragment.instantiate(mContext, fragmentsLocal.get(position));
        }

        @Override
        public int getCount() {
            // Four pages, matching the four names added in onCreate.
            return fragmentsLocal.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Maps the page index to the matching select method; any index outside 0 to 3 is
            // ignored.
            if (position == 0) {
                selectAgendaTab();
            } else if (position == 1) {
                selectexhibitors();
            } else if (position == 2) {

                selectLeaderboardTab();
            } else if (position == 3) {
                selectMoreTab();
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the titles array by page, so it needs at least as many entries as there are
            // pages; FRAGMENT_TITLES has four, in page order.
            return fragmentTitles[position];
        }

        @Override
        public void setTitles(String[] titles) {

            // Replaces the array that getPageTitle reads from.
            this.fragmentTitles = titles;
        }


    }

    /**
     * The activity implements AgendaFragmentListener itself; a call here is forwarded to the
     * attached agenda fragment, or dropped if none is attached yet.
     */
    @Override
    public void loadAgenda(ArrayList<AgendaList> agendaList) {

        Log.e("loadAgenda", agendaList.size() + " ");

        if (agendaFragmentListener != null) {
            agendaFragmentListener.loadAgenda(agendaList);
        }
    }

    @Override
    public void loadTracks(ArrayList<Tracks> tracks) {
        if (agendaFragmentListener != null) {
            agendaFragmentListener.loadTracks(tracks);
        }
    }

    /**
     * Forwards the list to the feed fragment listener when one is set; the size is logged before
     * the null check.
     */
    @Override
    public void loadfeed(ArrayList<FeedList> feedList) {
        Log.e("loadfeed123", feedList.size() + " ");
        if (feedFragmentListener != null) {
            feedFragmentListener.loadfeed(feedList);
        }

    }


    /**
     * Forwards only to the feed listener; the agenda and leaderboard fragments get their noData
     * calls directly from the response handlers.
     */
    @Override
    public void noData() {
        if (feedFragmentListener != null) {
            feedFragmentListener.noData();
        }
    }


    /**
     * Both helpers act on the single shared HUD built in onCreate, so a dismiss hides it no matter
     * which request showed it.
     */
    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well as on every return to this screen, so together with the
        // loads started in onAttachFragment the same requests can be sent more than once in a row.
        loadLeaderboards();
        loadEarnPoints();
        getAgendas();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results straight to the superclass, which delivers them to fragments that started
        // activities for a result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // Subscriptions are not cancelled here, so responses that arrive while paused are still
        // handled and passed to the listeners.
        super.onPause();



    }
}
