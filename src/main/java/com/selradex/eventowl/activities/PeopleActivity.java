/*
 * Shows an event's people lists as pages of a ViewPager under a custom tab header, with a search
 * box and a no-network panel. The pager builds its pages from a list of fragment class names: one
 * exhibitors page, or exhibitors, speakers and a users page. When a page fragment attaches, it is
 * stored as the listener for its list type. The matching load method then reads ids from
 * preferences, fetches the list through ApiService and hands the result to that listener on the
 * main thread. selectedTab is kept in step by tab clicks and both page listeners, and it decides
 * which fragment's static filter gets the search text. All fetches share one progress HUD; lost
 * connectivity and failed speaker, exhibitor and user fetches show the no-network panel, whose
 * retry button reloads the lists.
 */
package com.selradex.eventowl.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.fragments.people.AttendeesFragment;
import com.selradex.eventowl.fragments.people.ExhibitorFragment;
import com.selradex.eventowl.fragments.people.PeopleUsersFragment;
import com.selradex.eventowl.fragments.people.SpeakersFragment;
import com.selradex.eventowl.interfaces.PageAdapterTitleListener;
import com.selradex.eventowl.interfaces.message.UsersFragmentListener;
import com.selradex.eventowl.interfaces.people.AttendeeListener;
import com.selradex.eventowl.interfaces.people.ExhibitorListener;
import com.selradex.eventowl.interfaces.people.SpeakerListener;
import com.selradex.eventowl.models.message.MessageUsersContainer;
import com.selradex.eventowl.models.message.Users;
import com.selradex.eventowl.models.people.attendee.Attendee;
import com.selradex.eventowl.models.people.attendee.AttendeeContainer;
import com.selradex.eventowl.models.people.exhibitor.Exhibitor;
import com.selradex.eventowl.models.people.exhibitor.ExhibitorContainer;
import com.selradex.eventowl.models.people.speaker.Speaker;
import com.selradex.eventowl.models.people.speaker.SpeakerContainer;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the list listener for the pages: loadExhibitors(list), loadSpeakers(list) and UsersLoad
 * only forward to the fragment registered for that type, and drop the list when none has
 * registered yet.
 */
public class PeopleActivity extends AppCompatActivity implements ExhibitorListener, SpeakerListener, UsersFragmentListener {
    /**
     * Null until onCreate sets it, so onAttachFragment uses it to tell a fragment restored inside
     * super.onCreate from one attached after setup.
     */
    private Context mContext;

    private static final String TAG = PeopleActivity.class.getSimpleName();

    @BindView(R.id.layout_no_network)
    View noNetworkLayout;

    @BindView(R.id.btn_retry)
    Button btnRetry;

    @BindView(R.id.tv_exhibitors)
    TextView tvExhibitors;

    @BindView(R.id.tv_speakers)
    TextView tvSpeakers;

    @BindView(R.id.tv_attendees)
    TextView tvAttendees;

    @BindView(R.id.rl_exhibitors)
    RelativeLayout layoutExhibitors;

    @BindView(R.id.rl_speakers)
    RelativeLayout layoutSpeakers;

    @BindView(R.id.rl_attendees)
    RelativeLayout layoutAttendees;

    @BindView(R.id.view11)
    View viewExhibitors;

    @BindView(R.id.view2)
    View viewSpeakers;

    @BindView(R.id.viewother)
    View viewother;

    @BindView(R.id.view3)
    View viewAttendees;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.search)
    EditText search;

    /**
     * The label typefaces for the selected and unselected tabs; they are loaded once in onCreate
     * and swapped by the tab property setters.
     */
    private Typeface tabSelectedFace;
    private Typeface tabUnSelectedFace;

    /**
     * Read by page position in getPageTitle; when only the exhibitors page exists, only index 0 is
     * ever read.
     */
    private final String[] FRAGMENT_TITLES = {"Exhibitors", "Speakers", "Attendees"};
    private PeopleAdapter mFragmentAdapter;

    private KProgressHUD mProgressDialog;
    private ApiService mApiService;
    /**
     * Class names of the pages in pager order; the adapter's getCount is its size and getItem
     * instantiates by these names, so it must be filled before the adapter is set.
     */
    private ArrayList<String> mFragments;

    /**
     * Each list is cleared and refilled in place on a successful load, so the same list object is
     * handed to its fragment every time.
     */
    private ArrayList<Attendee> mAttendees;
    private ArrayList<Speaker> mSpeakers;
    private ArrayList<Exhibitor> mExhibitors;

    /**
     * Set in onAttachFragment when a fragment of the matching type attaches; a later attach of the
     * same type replaces the earlier one.
     */
    private ExhibitorListener mExhibitorListener;
    private SpeakerListener mSpeakerListener;
    private AttendeeListener mAttendeeListener;

    /**
     * The pager creates its own pages through Fragment.instantiate; these instances serve here to
     * supply class names.
     */
    private ExhibitorFragment exhibitorsFragment;
    private SpeakersFragment speakersFragment;
    private AttendeesFragment attendeesFragment;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.searchedit)
    EditText searchedit;
    /**
     * Page index 0, 1 or 2; the search watcher reads it to choose which fragment filter to call.
     */
    public int selectedTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people);
        // Full-screen flag and hidden action bar leave the custom tab header as the only top bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        // Must run before any bound view is touched below and before the adapter constructor,
        // which adds a listener to mViewPager; it also wires the @OnClick handlers.
        ButterKnife.bind(this);
        mContext = this;
        mApiService = WebManager.getApiServiceInstance();
        // One cancellable HUD shared by all loads: each do-load method shows it and its response
        // or error callback dismisses it.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        tabSelectedFace = OwlTypeFaces.getMontserratSemiBold(mContext);
        tabUnSelectedFace = OwlTypeFaces.getMontserratRegular(mContext);


        // A stored profile image name is appended to the stored image path, for example path "p/"
        // and name "a.jpg" give "p/a.jpg"; a null or empty name falls back to the bundled default
        // drawable.
        if (AppPreferenceUtils.getProfileImage(mContext) != null && !AppPreferenceUtils.getProfileImage(mContext).equals("")) {
            Glide.with(PeopleActivity.this)
                    .load(AppPreferenceUtils.getImagePath(mContext) + AppPreferenceUtils.getProfileImage(mContext))
                    .apply(new RequestOptions().placeholder(R.drawable.dp))
                    .into(img_avatar);
        } else {
            Glide.with(PeopleActivity.this)
                    .load(R.drawable.dp)
                    .apply(new RequestOptions().placeholder(R.drawable.dp))
                    .into(img_avatar);
        }


        // The order added here is the page order, so exhibitors is always page 0.
        mFragments = new ArrayList<>();
        exhibitorsFragment = new ExhibitorFragment();
        speakersFragment = new SpeakersFragment();
        attendeesFragment = new AttendeesFragment();
        // When the stored PId matches this value, only the exhibitors page is added. The pager
        // then has one page and the tab reads "Employers". Otherwise it has three pages.
        if (AppPreferenceUtils.getPId(mContext).equalsIgnoreCase("22541")) {
            mFragments.add(exhibitorsFragment.getClass().getName());
            layoutSpeakers.setVisibility(View.GONE);
            tvExhibitors.setText("Employers");
        } else {
            layoutSpeakers.setVisibility(View.VISIBLE);
            mFragments.add(exhibitorsFragment.getClass().getName());
            mFragments.add(new SpeakersFragment().getClass().getName());
            // The third page is the users fragment, so page 2 shows users even though its tab and
            // title read "Attendees".
            mFragments.add(PeopleUsersFragment.class.getName());
        }
        // Shown at start; the speakers and attendees setters hide it and nothing in the shown code
        // shows it again.
        viewother.setVisibility(View.VISIBLE);

        mAttendees = new ArrayList<>();
        mSpeakers = new ArrayList<>();
        mExhibitors = new ArrayList<>();
        // Starts empty, so a failed users load before any successful one hands the fragment an
        // empty list.
        users = new ArrayList<>();

        // The adapter constructor also registers itself as a page change listener, so a page
        // change runs both that listener and the one added below.
        mFragmentAdapter = new PeopleAdapter(getSupportFragmentManager(), FRAGMENT_TITLES);

        // With at most three pages, a limit of 2 keeps every page alive once created, so each
        // fragment normally attaches, and loads its list, only once.
        mViewPager.setOffscreenPageLimit(2);


        mViewPager.setAdapter(mFragmentAdapter);
        // The listener is never removed, so on every layout pass the exhibitors underline is
        // resized to the label width; before the first layout getWidth() is 0, and the setter call
        // below alone would give a zero-width underline.
        tvExhibitors.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        viewExhibitors.getLayoutParams().width = tvExhibitors.getWidth();
                    }
                });


        // Sets the header for page 0 and resets selectedTab to 0 before the pager reports any
        // page.
        setExhibitorsTabProperties();


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the index is stored here; the adapter's own listener updates the underline
                // and typefaces for the same change.
                Log.e("position", position + "");
                // The search watcher dispatches on selectedTab. The adapter's own page listener also
                // sets it through the tab property methods.
                selectedTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        searchedit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence newText, int start, int before,
                                      int count) {
                // On every page, empty text is never passed to a filter, so clearing the box
                // leaves the last filter applied.
                if (selectedTab == 0) {
                    if (!newText.equals("")) {
                        Log.e("p", "" + selectedTab);
                        ExhibitorFragment.SearchFilter(newText.toString());
                    }
                } else if (selectedTab == 1) {
                    if (!newText.equals("")) {
                        SpeakersFragment.SearchFilterSpeakers(newText.toString());
                    }
                } else {
                    if (!newText.equals("")) {
                        PeopleUsersFragment.SearchFilterUsers(newText.toString());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A users page restored inside super.onCreate (a re-created screen) registered before the
        // fields above were set, so its list loads here. Exhibitors load in onResume, and the
        // speakers page loads its own in its onResume.
        if (usersFragmentListener != null) {
            loadUsers();
        }
    }

    /**
     * Opens the profile screen without finishing this one, so onResume runs again on return and
     * reloads the exhibitors.
     */
    @OnClick(R.id.iv_profile)
    public void profile() {
        Intent intent = new Intent(mContext, ProfileActivity.class);
        startActivity(intent);
    }


    /**
     * Each load checks connectivity on its own and hides or shows the no-network panel, so the
     * three calls can each show the shared HUD before any response arrives.
     */
    @OnClick(R.id.btn_retry)
    public void reloadData() {
        loadExhibitors();
        loadSpeakers();
        loadUsers();
    }

    /**
     * Each tab setter sets selectedTab to its page index, shows only its own underline and gives only
     * its own label the semi-bold face. Only the speakers and attendees setters hide viewother.
     */
    private void setExhibitorsTabProperties() {
        // Written before the view changes, so the search watcher targets exhibitors even while the
        // pager is still settling.
        selectedTab = 0;
        viewExhibitors.setVisibility(View.VISIBLE);
        viewSpeakers.setVisibility(View.GONE);
        viewAttendees.setVisibility(View.GONE);
        tvExhibitors.setTypeface(tabSelectedFace);
        tvSpeakers.setTypeface(tabUnSelectedFace);
        tvAttendees.setTypeface(tabUnSelectedFace);
        // Uses the label's current width, which is 0 before the first layout; the global layout
        // listener in onCreate corrects it for this tab only.
        viewExhibitors.getLayoutParams().width = tvExhibitors.getWidth();
    }

    private void setSpeakersTabProperties() {
        selectedTab = 1;
        viewExhibitors.setVisibility(View.GONE);
        viewSpeakers.setVisibility(View.VISIBLE);
        viewAttendees.setVisibility(View.GONE);
        tvExhibitors.setTypeface(tabUnSelectedFace);
        tvSpeakers.setTypeface(tabSelectedFace);
        tvAttendees.setTypeface(tabUnSelectedFace);
        viewother.setVisibility(View.GONE);
        // No layout listener covers this underline, so its width is taken only when this tab is
        // selected.
        viewSpeakers.getLayoutParams().width = tvSpeakers.getWidth();
    }

    private void setAttendeesTabProperties() {
        selectedTab = 2;
        viewExhibitors.setVisibility(View.GONE);
        viewSpeakers.setVisibility(View.GONE);
        viewAttendees.setVisibility(View.VISIBLE);
        tvExhibitors.setTypeface(tabUnSelectedFace);
        tvSpeakers.setTypeface(tabUnSelectedFace);
        tvAttendees.setTypeface(tabSelectedFace);
        viewother.setVisibility(View.GONE);
        // Same as the speakers underline: the width is set only here, from the label's width at
        // that moment.
        viewAttendees.getLayoutParams().width = tvAttendees.getWidth();
    }

    /**
     * setCurrentItem dispatches onPageSelected only when the page actually changes, so the
     * explicit setter call also covers tapping the tab that is already shown.
     */
    private void selectExhibitorsFragment() {
        mViewPager.setCurrentItem(0);
        setExhibitorsTabProperties();
    }

    private void selectSpeakersFragment() {
        mViewPager.setCurrentItem(1);
        setSpeakersTabProperties();
    }

    private void selectAttendeesFragment() {
        mViewPager.setCurrentItem(2);
        setAttendeesTabProperties();
    }

    @OnClick(R.id.rl_exhibitors)
    public void goToExhibitorsFragment() {
        selectExhibitorsFragment();
    }

    @OnClick(R.id.rl_speakers)
    public void goToSpeakersFragment() {
        selectSpeakersFragment();
    }

    @OnClick(R.id.rl_attendees)
    public void goToAttendeesFragment() {
        // WebManager's base URL is changed to the address the users branch of onAttachFragment
        // uses while the page change runs, then set to a second address right after it.
        WebManager.setBaseUrl("https://api-host.example:8100/");
        selectAttendeesFragment();
        WebManager.setBaseUrl("https://api-host.example:3680/");
    }

    /**
     * Like the other load methods, it reads the ids fresh from preferences on each call and only
     * fetches when connectivity is reported.
     */
    private void loadAttendees() {
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
            doLoadAttendees(AppPreferenceUtils.getSId(mContext),
                    AppPreferenceUtils.getEId(mContext),
                    AppPreferenceUtils.getPId(mContext));
        } else {
            showNoNetworkError();
        }
    }

    public void loadSpeakers() {
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
            doLoadSpeakers(AppPreferenceUtils.getSId(mContext),
                    AppPreferenceUtils.getEId(mContext),
                    AppPreferenceUtils.getPId(mContext));
        } else {
            showNoNetworkError();
        }
    }


    private void loadUsers() {
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
            // Unlike the other lists, users are requested by event id, user id and parent id, in
            // that order.
            doLoadUsers(
                    AppPreferenceUtils.getEId(mContext),
                    AppPreferenceUtils.getUserId(mContext),
                    AppPreferenceUtils.getPId(mContext)
            );
        } else {
            showNoNetworkError();
        }
    }


    public void loadExhibitors() {
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
            // Reads preferences through the application context, and always sends exePage with an
            // empty search keyword.
            doLoadExhibitors(AppPreferenceUtils.getSId(getApplicationContext()),
                    AppPreferenceUtils.getEId(getApplicationContext()),
                    AppPreferenceUtils.getPId(getApplicationContext()),
                    exePage, "");
        } else {
            showNoNetworkError();
        }
    }

    private void showNoNetworkError() {
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    private void hideNoNetworkError() {
        noNetworkLayout.setVisibility(View.GONE);
    }

    /**
     * Runs the same three loads as the retry button.
     */
    public void refreshPeople() {
        loadExhibitors();
        loadSpeakers();
        loadUsers();
    }

    @Override
    public void loadExhibitors(ArrayList<Exhibitor> exhibitors) {
        if (mExhibitorListener != null) {
            mExhibitorListener.loadExhibitors(exhibitors);
        }
    }

    @Override
    public void loadSpeakers(ArrayList<Speaker> speakers) {
        if (mSpeakerListener != null) {
            mSpeakerListener.loadSpeakers(speakers);
        }
    }

    @Override
    public void UsersLoad(ArrayList<Users> users) {
        if (usersFragmentListener != null) {
            usersFragmentListener.UsersLoad(users);
        }
    }

    /**
     * Each pager fragment registers itself as the listener for its list type, then triggers its
     * own load. If the pager re-creates a fragment, it attaches again and the load runs again.
     * Fragments restored inside super.onCreate attach before mContext is set, so they only
     * register; their lists load from onCreate and onResume.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        Log.e("onAttachFragment", "onAttachFragment");
        super.onAttachFragment(childFragment);
        if (childFragment != null) {
            Log.e("onAttachFragment", "if");
            if (childFragment instanceof PeopleUsersFragment) {
                // the users list is served from a different port
                WebManager.setBaseUrl("https://api-host.example:8100/");
                // The service fetched after the base URL change is stored in the shared field, so
                // later exhibitor and speaker loads use it too until onResume fetches it again.
                mApiService = WebManager.getApiServiceInstance();


                usersFragmentListener = (UsersFragmentListener) childFragment;
                // During restoration inside super.onCreate, mContext is still null and the
                // connectivity check would need it, so only the registration happens.
                if (mContext != null) {
                    loadUsers();
                }


            } else if (childFragment instanceof SpeakersFragment) {
                mSpeakerListener = (SpeakerListener) childFragment;
                if (mContext != null) {
                    loadSpeakers();
                }
            } else if (childFragment instanceof ExhibitorFragment) {
                Log.e("onAttachFragment", "ExhibitorFragment");
                mExhibitorListener = (ExhibitorListener) childFragment;
                if (mContext != null) {
                    loadExhibitors();
                }


            }
        } else {
            Log.e("onAttachFragment", "else");
        }
    }

    private void doLoadAttendees(String sid, String eid, String pid) {

        // Built before subscription; the request runs on a new thread and the observer runs on the
        // main thread, so it may touch views and the listener directly.
        Observable<Response<AttendeeContainer>> getAttendees = mApiService.getAttendees(sid, eid, pid);
        showProgressDialog();
        getAttendees.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AttendeeContainer>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final Response<AttendeeContainer> response) {
                        // The HUD is dismissed first so that it closes on both the success path
                        // and the error-toast path.
                        dismissProgressDialog();
                        if (response != null) {
                            if (response.code() == 200) {
                                AttendeeContainer attendeeContainer = response.body();
                                if (attendeeContainer != null) {
                                    mAttendees.clear();
                                    mAttendees.addAll(attendeeContainer.getAttendees());
                                    mAttendeeListener.loadAttendees(mAttendees);

                                    // The image base path from the response is kept in a static
                                    // field, where other code can read it when building attendee
                                    // image URLs.
                                    AppConstants.Attendee_IMAGE_PATH = attendeeContainer.getImgPath();
                                }
                            } else {
                                // Any status other than 200, including other 2xx codes, is mapped
                                // by ErrorFactory to a message shown as a toast, and the current
                                // list stays as it is.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }

    private void doLoadSpeakers(String sid, String eid, String pid) {
        Log.e("doLoadSpeakers = ", sid + " " + eid + " " + pid);
        Observable<Response<SpeakerContainer>> getSpeakers = mApiService.getSpeakers(sid, eid, pid);
        showProgressDialog();
        getSpeakers.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SpeakerContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure closes the HUD and shows the no-network panel, whose
                        // retry reloads every list.
                        dismissProgressDialog();
                        showNoNetworkError();
                    }

                    @Override
                    public void onNext(final Response<SpeakerContainer> response) {
                        dismissProgressDialog();
                        if (response != null) {
                            if (response.code() == 200) {
                                SpeakerContainer speakerContainer = response.body();
                                if (speakerContainer != null) {
                                    mSpeakers.clear();
                                    // getSpeakers() is used without a null check, so the container
                                    // must carry a list whenever it is non-null.
                                    Log.e("speakersize", speakerContainer.getSpeakers().size() + "");
                                    mSpeakers.addAll(speakerContainer.getSpeakers());
                                    if (mSpeakerListener != null) {
                                        mSpeakerListener.loadSpeakers(mSpeakers);
                                    }

                                    // Stored only after a successful body, so an error response
                                    // leaves the previous speaker image path in place.
                                    AppConstants.Sspeaker_IMAGE_PATH = speakerContainer.getImgPath();
                                }
                            } else {
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        // Runs on first start and on every return to this screen, so the exhibitor list is fetched
        // again each time.
        super.onResume();
        Log.e("onResume", "onResume");

        mContext = this;
        // Picks up the service instance current at this moment, which replaces any instance stored
        // by a users attach.
        mApiService = WebManager.getApiServiceInstance();
        loadExhibitors();
    }

    /**
     * Page number sent to the exhibitors endpoint; it starts at 1 and is turned into a string at
     * the call, so 1 is sent as "1".
     */
    int exePage = 1;

    private void doLoadExhibitors(String sid, String eid, String pid, int page, String keyword) {
        Log.e("doLoadExhibitors = ", sid + " " + eid + " " + pid + " " + page);
        // The keyword is forwarded as given; loadExhibitors passes an empty string.
        Observable<Response<ExhibitorContainer>> getExhibitors = mApiService.getExhibitors(sid, eid, pid, String.valueOf(page), keyword);
        showProgressDialog();
        getExhibitors.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ExhibitorContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("doLoadExhibitors", e.toString() + " ");
                        dismissProgressDialog();
                        showNoNetworkError();
                    }

                    @Override
                    public void onNext(final Response<ExhibitorContainer> response) {
                        dismissProgressDialog();
                        if (response != null) {
                            if (response.code() == 200) {
                                ExhibitorContainer exhibitorContainer = response.body();
                                if (exhibitorContainer != null) {
                                    mExhibitors.clear();
                                    mExhibitors.addAll(exhibitorContainer.getExhibitors());
                                    // Gson serves only the log line below, which writes the whole
                                    // list as JSON.
                                    Gson gson = new Gson();
                                    Log.e("jsonCartList", gson.toJson(mExhibitors));
                                    mExhibitorListener.loadExhibitors(mExhibitors);


                                    // Stored in a static field so other code can read it when
                                    // building exhibitor image URLs.
                                    AppConstants.Exhibitor_IMAGE_PATH = exhibitorContainer.getImgPath();
                                }
                            } else {
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Set when the users fragment attaches, and checked in onCreate to load users for a fragment
     * restored before setup.
     */
    private UsersFragmentListener usersFragmentListener;
    /**
     * Unlike the other lists, a successful load replaces this with a new list object instead of
     * refilling it in place.
     */
    private ArrayList<Users> users;

    /**
     * Sends the ids and an empty keyword as a JSON object built from a HashMap, so key order in
     * the body follows the map, not insertion order.
     */
    private void doLoadUsers(String event_id, String user_id, String parent_id) {
        Log.e("doLoadUsers = ", event_id + " " + user_id + " " + parent_id);
        Map<String, String> data = new HashMap<>();
        data.put("event_id", event_id);
        data.put("user_id", user_id);
        data.put("parent_id", parent_id);
        data.put("keyword", "");

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), (new JSONObject(data)).toString());
        Call<MessageUsersContainer> call = mApiService.loaduser(body);
        showProgressDialog();
        // Retrofit's enqueue runs the call in the background and, on Android, delivers these
        // callbacks on the main thread, so views are touched directly.
        call.enqueue(new Callback<MessageUsersContainer>() {
            @Override
            public void onResponse(Call<MessageUsersContainer> call, Response<MessageUsersContainer> response) {
                mProgressDialog.dismiss();
                Log.e("userResponse", String.valueOf(response.code()));
                Log.e("userResponse", response.message() + " " + String.valueOf(response.body()));
                if (response.code() == 200) {
                    MessageUsersContainer container = response.body();
                    Log.e("userResponse", (container != null && container.getUsers() != null
                            ? container.getUsers().size() : 0) + " ");

                    // A 200 response with no container or no users list hands nothing to the
                    // fragment, so it keeps showing the last list it got.
                    if (container == null || container.getUsers() == null) {
                        Log.e("response", "if");
                    } else {
                        if (container != null) {
                            Log.e("response", "if not null");
                            users = new ArrayList<>();
                            users.addAll(container.getUsers());
                            Log.e("users", "if not null " + users.size());
                            if (usersFragmentListener != null) {
                                // The fragment receives the freshly made list, while the field
                                // keeps that same list for the failure paths below.
                                usersFragmentListener.UsersLoad(users);
                            }
                        }
                    }
                } else {
                    com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                    AppUtils.showToast(mContext, error.getMessage().toString());
                    // The users of the last load are handed over again, which ends a pull.
                    if (users != null) {
                        UsersLoad(users);
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageUsersContainer> call, Throwable t) {
                Log.e("userResponse", t.toString());
                // A transport failure shows the no-network panel and re-sends the last users list,
                // the same handover as the error branch above.
                mProgressDialog.dismiss();
                showNoNetworkError();
                if (users != null) {
                    UsersLoad(users);
                }
            }
        });
    }

    /**
     * One HUD serves all loads, so the first request to finish hides it even while others are
     * still running.
     */
    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; the home screen is then started with
        // animations turned off both by the flag and by overridePendingTransition(0, 0).
        super.onBackPressed();
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    // fragment adapter class
    private class PeopleAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener, PageAdapterTitleListener {
        /**
         * Refers to the same list object as mFragments, so it holds the names filled in onCreate
         * before the adapter was built.
         */
        private ArrayList<String> fragmentsLocal = mFragments;
        private String[] fragmentTitles;

        PeopleAdapter(FragmentManager fm, String[] fragmentTitles) {
            super(fm);
            this.fragmentTitles = fragmentTitles;
            // Registers itself at construction, which needs mViewPager already bound by
            // ButterKnife.
            mViewPager.addOnPageChangeListener(this);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment from its class name with the no-argument constructor each time
            // the pager asks; the new instance then reaches onAttachFragment and registers as a
            // listener.
            return Fragment.instantiate(mContext, fragmentsLocal.get(position));
        }

        @Override
        public int getCount() {
            Log.e("fragment_sze", fragmentsLocal.size() + " ");
            // Gives 1 page in the exhibitors-only case, otherwise 3.
            return fragmentsLocal.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions beyond 2 match no case and leave the header and selectedTab unchanged.
            switch (position) {
                case 0:
                    setExhibitorsTabProperties();
                    break;

                case 1:
                    setSpeakersTabProperties();
                    break;

                case 2:
                    setAttendeesTabProperties();
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the title array directly, so the array must have at least getCount()
            // entries; the three default titles cover both page counts.
            return fragmentTitles[position];
        }

        @Override
        public void setTitles(String[] titles) {
            // Replaces the array read by getPageTitle, so titles asked for after this come from
            // the new array.
            fragmentTitles = titles;
        }
    }

}
