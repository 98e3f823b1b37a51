/*
 * Builds a people screen: a ViewPager whose pages are created from class names in mFragments, a
 * tab strip whose underline and bold label follow the current page, and a search box that sends
 * typed text to the filter of the page recorded in selectedTab. Which pages exist depends on the
 * stored parent id: one value yields a single exhibitors page, any other yields exhibitors,
 * speakers and a users page. Tapping a tab calls setCurrentItem and then a styling method, while
 * swiping reaches the same styling methods through the adapter's page listener, and both paths
 * write selectedTab. Loads first check connectivity and then show one shared progress HUD.
 * Successful results are copied into the fragment's lists and passed to the child-page listeners
 * captured in onAttachFragment.
 */
package com.selradex.eventowl.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.selradex.eventowl.activities.PeopleActivity;
import com.selradex.eventowl.activities.ProfileActivity;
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
 * Pager with exhibitor, speaker and attendee pages under a three-label tab strip, plus a search
 * box that filters the current page. Listener callbacks are forwarded to optional listener fields.
 */
public class Leon_Exhibitors_fragment extends Fragment implements ExhibitorListener, SpeakerListener, UsersFragmentListener {
    /**
     * The log tag takes the simple name of PeopleActivity, not of this fragment.
     */
    private static final String TAG = PeopleActivity.class.getSimpleName();
    @BindView(R.id.rl_exhibitors)
    RelativeLayout layoutExhibitors;
    @BindView(R.id.tv_exhibitors)
    TextView tvExhibitors;
    @BindView(R.id.view11)
    View viewExhibitors;
    @BindView(R.id.rl_speakers)
    RelativeLayout layoutSpeakers;
    @BindView(R.id.tv_speakers)
    TextView tvSpeakers;
    @BindView(R.id.view2)
    View viewSpeakers;
    @BindView(R.id.rl_attendees)
    RelativeLayout layoutAttendees;
    @BindView(R.id.tv_attendees)
    TextView tvAttendees;
    @BindView(R.id.view3)
    View viewAttendees;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.layout_no_network)
    View noNetworkLayout;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.viewother)
    View viewother;
    @BindView(R.id.searchedit)
    EditText searchedit;
    @BindView(R.id.search)
    EditText search;
    private Typeface tabSelectedFace;
    private Typeface tabUnSelectedFace;
    private Context mContext;
    private ApiService mApiService;
    /**
     * Indexes match pager positions 0 to 2. The array is handed to the adapter as page titles even
     * when only one page exists.
     */
    private final String[] FRAGMENT_TITLES = {"Exhibitors", "Speakers", "Attendees"};
    /**
     * Fully qualified class names in page order. The adapter keeps a reference to this same list,
     * so it must be filled before the adapter is built, because getCount reads its size.
     */
    private ArrayList<String> mFragments;
    private PeopleAdapter mFragmentAdapter;
    private ArrayList<Attendee> mAttendees;
    private ArrayList<Speaker> mSpeakers;
    private ArrayList<Exhibitor> mExhibitors;
    private KProgressHUD mProgressDialog;
    private ExhibitorFragment exhibitorsFragment;
    private SpeakersFragment speakersFragment;
    private AttendeesFragment attendeesFragment;
    private ExhibitorListener mExhibitorListener;
    private SpeakerListener mSpeakerListener;
    private AttendeeListener mAttendeeListener;
    private UsersFragmentListener usersFragmentListener;
    private ArrayList<Users> users;
    /**
     * Read by the search watcher: 0 routes to the exhibitors filter, 1 to the speakers filter, and
     * any other value to the users filter.
     */
    public int selectedTab = 0;

    public Leon_Exhibitors_fragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_people, null);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mApiService = WebManager.getApiServiceInstance();

        // One HUD instance serves every request. Each load shows it and its callback dismisses it,
        // so overlapping loads share a single dialog.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        tabSelectedFace = OwlTypeFaces.getMontserratSemiBold(mContext);
        tabUnSelectedFace = OwlTypeFaces.getMontserratRegular(mContext);

        // A non-empty stored image name is appended to the stored image path to form the URL, for
        // example path "p/" and name "a.jpg" give "p/a.jpg". Otherwise the bundled drawable is
        // loaded, which is also the placeholder in both cases.
        if((AppPreferenceUtils.getProfileImage(mContext)!= null) && !(AppPreferenceUtils.getProfileImage(mContext).equals(""))) {
            Glide.with(mContext).load(AppPreferenceUtils.getImagePath(mContext) + AppPreferenceUtils.getProfileImage(mContext)).apply(new RequestOptions().placeholder(R.drawable.dp)).into(img_avatar);
        } else {
            Glide.with(mContext).load(R.drawable.dp).apply(new RequestOptions().placeholder(R.drawable.dp)).into(img_avatar);
        }

        mFragments = new ArrayList<String>();
        // These three instances supply a class name and receive the search calls. The pager does
        // not display them, because getItem builds its own instances through Fragment.instantiate.
        exhibitorsFragment = new ExhibitorFragment();
        speakersFragment = new SpeakersFragment();
        attendeesFragment = new AttendeesFragment();
        // For this stored parent id the list holds a single name, so getCount returns 1 and only
        // position 0 can be shown.
        if(AppPreferenceUtils.getPId(mContext).equalsIgnoreCase("22541")){
            // This parent shows only exhibitors, labelled as employers
            mFragments.add(exhibitorsFragment.getClass().getName());
            layoutSpeakers.setVisibility(View.GONE);
            layoutAttendees.setVisibility(View.GONE);
            tvExhibitors.setText("Employers");
        } else {
            // The third page is PeopleUsersFragment, not AttendeesFragment, even though it sits
            // under the attendees label.
            layoutSpeakers.setVisibility(View.VISIBLE);
            mFragments.add(exhibitorsFragment.getClass().getName());
            mFragments.add(SpeakersFragment.class.getName());
            mFragments.add(PeopleUsersFragment.class.getName());
        }
        // The speakers and attendees styling methods hide this view, and the exhibitors styling
        // method never shows it again, so once hidden it stays hidden for the life of the view.
        viewother.setVisibility(View.VISIBLE);
        mAttendees = new ArrayList<>();
        mSpeakers = new ArrayList<>();
        mExhibitors = new ArrayList<>();
        users = new ArrayList<>();
        // The constructor also registers the adapter as a page listener on mViewPager, so
        // ButterKnife must have bound mViewPager before this line. Two page listeners are then
        // attached: the adapter's, and the one added below.
        mFragmentAdapter = new PeopleAdapter(getChildFragmentManager(), FRAGMENT_TITLES);
        // Keeps up to two pages on each side of the current one alive. This covers every page of
        // the adapter, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mFragmentAdapter);
        // Widths are 0 until layout has run, so the exhibitors underline is resized to its label
        // on every global layout pass. The other underlines take their width only when their tab
        // is styled.
        tvExhibitors.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        viewExhibitors.getLayoutParams().width = tvExhibitors.getWidth();
                    }
                }
        );
        // Starts in the exhibitors state with selectedTab at 0, matching the pager's first page.
        setExhibitorsTabProperties();
        // This listener only records the position. The adapter's own onPageSelected applies the
        // matching tab styling, and both run on each page change.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("position",""+position);
                selectedTab=position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each text change is sent to the filter of the page recorded in selectedTab.
        // beforeTextChanged and afterTextChanged do nothing.
        searchedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(selectedTab == 0){
                    if(! s.equals("")){
                        Log.e("p",""+selectedTab);
                        exhibitorsFragment.SearchFilter(s.toString());
                    }
                } else if(selectedTab == 1){
                    if(! s.equals("")){
                        speakersFragment.SearchFilterSpeakers(s.toString());
                    }
                } else {
                    if(!s.equals("")) {
                        // SearchFilterUsers is called on the class itself, so no page instance is
                        // needed here.
                        PeopleUsersFragment.SearchFilterUsers(s.toString());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    /**
     * The profile button opens ProfileActivity from this fragment's context.
     */
    @OnClick(R.id.btn_right)
    public void profile() {
        Intent i = new Intent(mContext, ProfileActivity.class);
        startActivity(i);
    }

    /**
     * Both calls toggle the no-network layout from the current connectivity. Of the two, only
     * loadUsers goes on to send a request.
     */
    @OnClick(R.id.btn_retry)
    public void reloadData() {
        loadSpeakers();
        loadUsers();
    }

    /**
     * Exactly one underline is visible and one label is semibold. The setter also updates
     * selectedTab, so search follows a tapped tab as well as a swiped one.
     */
    private void setExhibitorsTabProperties() {
        // On the first call, before layout, getWidth returns 0. The global layout listener set in
        // onCreateView later corrects the width.
        selectedTab=0;
        viewExhibitors.setVisibility(View.VISIBLE);
        viewSpeakers.setVisibility(View.GONE);
        viewAttendees.setVisibility(View.GONE);
        tvExhibitors.setTypeface(tabSelectedFace);
        tvSpeakers.setTypeface(tabUnSelectedFace);
        tvAttendees.setTypeface(tabUnSelectedFace);
        viewExhibitors.getLayoutParams().width = tvExhibitors.getWidth();
    }

    /**
     * Also hides viewother. The underline width is copied from the speakers label as it is at the
     * moment of the call.
     */
    private void setSpeakersTabProperties() {
        selectedTab=1;
        viewExhibitors.setVisibility(View.GONE);
        viewSpeakers.setVisibility(View.VISIBLE);
        viewAttendees.setVisibility(View.GONE);
        tvExhibitors.setTypeface(tabUnSelectedFace);
        tvSpeakers.setTypeface(tabSelectedFace);
        tvAttendees.setTypeface(tabUnSelectedFace);
        viewother.setVisibility(View.GONE);
        viewSpeakers.getLayoutParams().width = tvSpeakers.getWidth();
    }

    /**
     * Mirrors the speakers method for position 2 and also hides viewother.
     */
    private void setAttendeesTabProperties() {
        selectedTab =2;
        viewExhibitors.setVisibility(View.GONE);
        viewSpeakers.setVisibility(View.GONE);
        viewAttendees.setVisibility(View.VISIBLE);
        tvExhibitors.setTypeface(tabUnSelectedFace);
        tvSpeakers.setTypeface(tabUnSelectedFace);
        tvAttendees.setTypeface(tabSelectedFace);
        viewother.setVisibility(View.GONE);
        viewAttendees.getLayoutParams().width = tvAttendees.getWidth();
    }

    /**
     * setCurrentItem fires onPageSelected only when the page actually changes. The explicit
     * styling call afterwards makes the tab state apply even when the tapped tab is already
     * current.
     */
    private void selectExhibitorsFragment() {
        mViewPager.setCurrentItem(0);
        setExhibitorsTabProperties();
    }

    private void selectSpeakersFragment() {
        mViewPager.setCurrentItem(1);
        setSpeakersTabProperties();
    }

    private void selectAttendeesFragment()
    {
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
        // WebManager's base URL is set to one value, the tab switch runs synchronously, and the
        // URL is then set to a second value before the method returns.
        WebManager.setBaseUrl("https://events.example:8100/");
        selectAttendeesFragment();
        WebManager.setBaseUrl("https://events.example:3680/");
    }

    /**
     * With connectivity, the request uses the stored sid, eid and pid. Without it, only the
     * no-network layout is shown.
     */
    private void loadAttendees() {
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
            doLoadAttendees(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext));
        } else {
            showNoNetworkError();
        }
    }
    /**
     * Only shows or hides the no-network layout and starts no request.
     */
    public void loadSpeakers() {
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
        } else {
            showNoNetworkError();
        }
    }
    /**
     * Sends the stored event id, user id and parent id, in that argument order, to doLoadUsers.
     */
    private void loadUsers() {
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
            doLoadUsers(AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getUserId(mContext), AppPreferenceUtils.getPId(mContext));
        } else {
            showNoNetworkError();
        }
    }
    /**
     * Page number for the exhibitors request. It starts at 1 and is sent as a string, so the first
     * request asks for page "1".
     */
    int exePage = 1;
    public void loadExhibitors() {
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
            // An empty keyword is passed, so the request carries no search term.
            doLoadExhibitors(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext),exePage,"");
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
     * Forwards the list only when an exhibitor page has attached and been stored as
     * mExhibitorListener. Before that, the call does nothing.
     */
    @Override
    public void loadExhibitors(ArrayList<Exhibitor> exhibitors) {
        if (mExhibitorListener != null) {
            mExhibitorListener.loadExhibitors(exhibitors);
        }
    }

    /**
     * Forwards to mSpeakerListener when it is non-null and is a no-op otherwise.
     */
    @Override
    public void loadSpeakers(ArrayList<Speaker> speakers) {
        if (mSpeakerListener != null) {
            mSpeakerListener.loadSpeakers(speakers);
        }
    }
    /**
     * Relays the users list to the attached users page, if one has been captured.
     */
    @Override
    public void UsersLoad(ArrayList<Users> users) {
        if (usersFragmentListener != null) {
            usersFragmentListener.UsersLoad(users);
        }
    }


    /**
     * The attendees page takes the users this fragment loads, as PeopleActivity hands them on, and
     * the exhibitors page takes the list loadExhibitors() fetches.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        // Runs for fragments attached through the child fragment manager, which includes each page
        // the adapter creates. Each time a users page attaches, a fresh users request is sent.
        super.onAttachFragment(childFragment);
        if (childFragment instanceof PeopleUsersFragment) {
            usersFragmentListener = (UsersFragmentListener) childFragment;
            loadUsers();
        } else if (childFragment instanceof ExhibitorFragment) {
            mExhibitorListener = (ExhibitorListener) childFragment;
        }
    }

    @Override
    public void onResume() {
        // Context and API service are read again on each resume, so later requests use the current
        // activity and whatever instance WebManager returns at that time.
        super.onResume();
        Log.e("onResume","onResume");
        mContext = getActivity();
        mApiService = WebManager.getApiServiceInstance();

    }
    /**
     * The request runs on a new thread and its result is observed on the main thread. With a
     * Retrofit Response wrapper, non-200 HTTP codes arrive in onNext, while transport failures
     * reach onError.
     */
    private void doLoadSpeakers(String sid, String eid, String pid) {
        Log.e("doLoadSpeakers = ", sid + " " + eid + " " + pid );
        Observable<Response<SpeakerContainer>> speakers = mApiService.getSpeakers(sid,eid,pid);
        showProgressDialog();
        speakers.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SpeakerContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<SpeakerContainer> response) {
                        // Dismissed before the code is inspected, so the HUD closes for both the
                        // success and the error branches.
                        dismissProgressDialog();
                        if (response != null) {
                            if (response.code() == 200) {
                                SpeakerContainer speakerContainer = response.body();
                                if (speakerContainer != null) {
                                    // The list is cleared and refilled in place, so any holder of
                                    // the same list object sees the new contents.
                                    mSpeakers.clear();
                                    Log.e("speakersize",""+speakerContainer.getSpeakers().size());
                                    mSpeakers.addAll(speakerContainer.getSpeakers());
                                    mSpeakerListener.loadSpeakers(mSpeakers);
                                    // The image path is kept in a static field for code that
                                    // builds speaker image URLs elsewhere.
                                    AppConstants.Sspeaker_IMAGE_PATH = speakerContainer.getImgPath();
                                }
                            } else {
                                // The HTTP status code is mapped to an error object, and its
                                // message is shown as a toast.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage());
                            }
                        }
                    }
                });
    }
    /**
     * The page is converted with String.valueOf, so page 1 is sent as "1" along with the keyword.
     */
    private void doLoadExhibitors(String sid, String eid, String pid,int page,String keyword) {
        Log.e("doLoadExhibitors = ", sid + " " + eid + " " + pid + " "+page);
        Observable<Response<ExhibitorContainer>> exhibitors = mApiService.getExhibitors(sid,eid,pid,String.valueOf(page),keyword);
        showProgressDialog();
        exhibitors.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ExhibitorContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs the throwable. The HUD is left as it is on this path.
                        Log.e("doLoadExhibitors",e.toString()+" ");
                    }

                    @Override
                    public void onNext(Response<ExhibitorContainer> response) {
                        dismissProgressDialog();
                        if (response != null) {
                            if (response.code() == 200) {
                                ExhibitorContainer exhibitorContainer = response.body();
                                if (exhibitorContainer != null) {
                                    mExhibitors.clear();
                                    mExhibitors.addAll(exhibitorContainer.getExhibitors());
                                    // Serialises the refilled list to JSON for the log only. The
                                    // result is not sent anywhere.
                                    Gson gson = new Gson();
                                    Log.e("jsonCartList", gson.toJson(mExhibitors));
                                    mExhibitorListener.loadExhibitors(mExhibitors);
                                    // Stored statically like the speaker path, for building
                                    // exhibitor image URLs.
                                    AppConstants.Exhibitor_IMAGE_PATH = exhibitorContainer.getImgPath();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The parameters go into a JSON body rather than a query string. The keyword is always empty,
     * giving a body like {"event_id":"e","user_id":"u","parent_id":"p","keyword":""}, and since
     * the source is a HashMap the key order is not fixed.
     */
    private void doLoadUsers(final String event_id, final String user_id, final String parent_id) {
        Log.e("doLoadUsers = ", event_id + " " + user_id + " " + parent_id);
        Map<String, String> data = new HashMap<>();
        data.put("event_id", event_id);
        data.put("user_id", user_id);
        data.put("parent_id", parent_id);
        data.put("keyword", "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(data)).toString());
        Call<MessageUsersContainer> call = mApiService.loaduser(body);
        showProgressDialog();
        // The call is asynchronous. On Android, Retrofit delivers these callbacks on the main
        // thread, so views and listeners can be touched directly.
        call.enqueue(new Callback<MessageUsersContainer>() {
            @Override
            public void onResponse(Call<MessageUsersContainer> call, Response<MessageUsersContainer> response) {
                // Dismissed for every HTTP response, whatever its code, before the body is
                // examined.
                mProgressDialog.dismiss();
                Log.e("userResponse", String.valueOf(response.code()));
                Log.e("userResponse", response.message() + " " + String.valueOf(response.body()));
                if (response.code() == 200) {
                    MessageUsersContainer container = response.body();
                    // A missing body or a missing users list leaves the field unchanged and
                    // notifies no one.
                    if (container == null || container.getUsers() == null) {
                        Log.e("response", "if");
                    } else {
                        Log.e("userResponse", container.getUsers().size() + " ");
                        Log.e("response", "if not null");
                        // A new list replaces the field rather than clearing the old one, so a
                        // list already handed to a listener keeps its previous contents.
                        users = new ArrayList<Users>();
                        users.addAll(container.getUsers());

                        Log.e("users", "if not null " + users.size());
                        if (usersFragmentListener != null) {
                            usersFragmentListener.UsersLoad(users);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<MessageUsersContainer> call, Throwable t) {
                // A transport failure only logs and closes the HUD. No error message is shown to
                // the user.
                Log.e("userResponse", t.toString());
                mProgressDialog.dismiss();

            }
        });
    }

    /**
     * Follows the same pattern as the speaker load. Results are cached in mAttendees and the image
     * path goes to AppConstants.
     */
    private void doLoadAttendees(String sid, String eid, String pid) {
        Observable<Response<AttendeeContainer>> attendees = mApiService.getAttendees(sid,eid,pid);
        showProgressDialog();
        attendees.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AttendeeContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<AttendeeContainer> response) {
                        dismissProgressDialog();
                        if (response != null) {
                            if (response.code() == 200) {
                                AttendeeContainer attendeeContainer = response.body();
                                if (attendeeContainer != null) {
                                    mAttendees.clear();
                                    mAttendees.addAll(attendeeContainer.getAttendees());
                                    // Called without a null check, unlike the public forwarding
                                    // methods above.
                                    mAttendeeListener.loadAttendees(mAttendees);
                                    AppConstants.Attendee_IMAGE_PATH = attendeeContainer.getImgPath();
                                }
                            } else {
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage());
                            }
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

    /**
     * A state pager adapter saves page state and can recreate pages, each one built by class name
     * with no arguments. It also acts as a page listener that keeps the tab strip in step with
     * swipes.
     */
    private class PeopleAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener, PageAdapterTitleListener {
        /**
         * Holds the outer list's reference, not a copy, captured when the adapter is constructed.
         */
        private ArrayList<String> fragmentsLocal = mFragments;
        private String[] fragmentTitles;

        PeopleAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            fragmentTitles = titles;
            mViewPager.addOnPageChangeListener(this);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragment.instantiate creates the page reflectively through its no-argument
            // constructor. No arguments bundle is passed.
            return Fragment.instantiate(mContext, fragmentsLocal.get(position));
        }

        @Override
        public int getCount() {
            Log.e("fragment_sze",fragmentsLocal.size()+" ");
            // Returns 1 in single-page mode and 3 otherwise, which bounds the positions the pager
            // asks for.
            return fragmentsLocal.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions outside 0 to 2 match no case and leave the tab state unchanged.
            switch (position)
            {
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
            // Only three titles exist, so a position of 3 or more would throw
            // ArrayIndexOutOfBoundsException.
            return fragmentTitles[position];
        }

        /**
         * Replaces the array that getPageTitle reads. Nothing here asks the pager to refresh.
         */
        @Override
        public void setTitles(String[] titles) {
            fragmentTitles = titles;
        }
    }

}
