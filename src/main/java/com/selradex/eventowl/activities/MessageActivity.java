/*
 * Hosts a two-page pager of users and exhibitors for messaging, loads both lists from the API and
 * pushes them to the page fragments. onCreate starts the SocketIO service and announces the
 * connection on the shared socket. It then builds the adapter from fragment class names and wires
 * up the search box and the tab headers. Each page fragment is captured as a listener in
 * onAttachFragment, which starts that page's load once mApiService is set. A load checks
 * connectivity and posts a JSON body. On a 200 reply with a list it replaces the kept list and
 * hands it to the page; on failure it shows the no-network layout and re-sends the last list.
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

import com.selradex.eventowl.R;
import com.selradex.eventowl.fragments.message.ExhibitorsFragment;
import com.selradex.eventowl.fragments.message.UsersFragment;
import com.selradex.eventowl.interfaces.PageAdapterTitleListener;
import com.selradex.eventowl.interfaces.message.ExhibitorsFragmentListener;
import com.selradex.eventowl.interfaces.message.UsersFragmentListener;
import com.selradex.eventowl.models.MessageList;
import com.selradex.eventowl.models.message.Exhibitors;
import com.selradex.eventowl.models.message.MessageExhibitorsContainer;
import com.selradex.eventowl.models.message.MessageUsersContainer;
import com.selradex.eventowl.models.message.Users;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.service.SocketIO;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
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

public class MessageActivity extends AppCompatActivity implements UsersFragmentListener, ExhibitorsFragmentListener {

    private static final String TAG = MessageActivity.class.getSimpleName();

    @BindView(R.id.btn_retry)
    Button btnRetry;

    @BindView(R.id.searchlayout)
    RelativeLayout searchlayout;

    @BindView(R.id.searchedit)
    EditText searchedit;

    @BindView(R.id.searchimage)
    ImageView searchimage;

    @BindView(R.id.close)
    ImageView close;

    @BindView(R.id.tv_users)
    TextView tv_users;

    @BindView(R.id.tv_exhibitors)
    TextView tv_exhibitors;

    @BindView(R.id.layout_no_network)
    View noNetworkLayout;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.view2)
    View view2;

    /**
     * The semi-bold face marks the selected tab header and the regular face the other one; both
     * are set in onCreate and swapped by the two tab-property methods.
     */
    private Typeface tabSelectedFace;
    private Typeface tabUnSelectedFace;

    private Typeface monostSemiBold;
    private Typeface monostRegular;

    /**
     * Class names of the page fragments in page order, index 0 users and index 1 exhibitors; the
     * adapter reads this same list for its count and its pages.
     */
    private ArrayList<String> mFragments;
    private ArrayList<MessageList> mList = new ArrayList<>();

    /**
     * Page titles by position, returned by getPageTitle and replaceable through setTitles.
     */
    private final String[] FRAGMENT_TITLES = {"Users", "Exhibitors"};
    private MessageAdapter mFragmentAdapter;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    private ApiService mApiService;
    /**
     * Set in onAttachFragment when an ExhibitorsFragment attaches and null before that, so
     * ExhibitorsLoad drops any list that arrives earlier.
     */
    ExhibitorsFragmentListener exhibitorsFragmentListener;

    /**
     * Set in onAttachFragment when a UsersFragment attaches and null before that, so UsersLoad
     * drops any list that arrives earlier.
     */
    UsersFragmentListener usersFragmentListener;

    /**
     * Lists from the last successful load; each reply clears and refills them in place, so the
     * pages always receive the same list objects.
     */
    private ArrayList<Users> users;
    private ArrayList<Exhibitors> exhibitors;

    private KProgressHUD mProgressDialog;

    private Context mContext;

    /**
     * The instance whose SearchFilterUsers the search box calls while the users tab is shown.
     */
    private UsersFragment usersFragment;

    /**
     * Position of the shown page, 0 for users and 1 for exhibitors; set by the pager listener and
     * the tab-property methods, read by the search watcher.
     */
    public int selectedTab = 0;

    /**
     * Sent as pageNo with every users load; nothing in this class changes it from 1.
     */
    int first = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // Full screen, no action bar, and the keyboard hidden on entry.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        getSupportActionBar().hide();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        this.mContext = this;

        // Binding must come before every view access below, because the @BindView fields stay null
        // until it runs.
        ButterKnife.bind(this);

        // Points WebManager at the messaging server before the API service is fetched a few lines
        // down; goBack and onBackPressed switch it back.
        WebManager.setBaseUrl("https://events.example:8100/");
        startService(new Intent(mContext, SocketIO.class));

        // Announces this user and event on the application's shared socket, using the ids kept in
        // preferences.
        EventApp.mSocket.emit(AppConstants.m_conntected, AppConstants.CreateJsonForChatEvent(AppPreferenceUtils.getUserId(this), AppPreferenceUtils.getEId(this)));

        // Once mApiService is assigned, onAttachFragment starts a load directly instead of leaving
        // it to the end of onCreate.
        mApiService = WebManager.getApiServiceInstance();
        // A single spinner shared by both loads; because it is cancellable, the user can dismiss
        // it while a call is still running.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);

        tabSelectedFace = OwlTypeFaces.getMontserratSemiBold(mContext);
        tabUnSelectedFace = OwlTypeFaces.getMontserratRegular(mContext);

        users = new ArrayList<Users>();
        exhibitors = new ArrayList<Exhibitors>();


        // Starts on the users tab. Header widths are 0 before layout, so the listener below sizes
        // view1 to the users header once it is measured, and again on every later layout pass.
        setUsersTabProperties();
        tv_users.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        view1.getLayoutParams().width = tv_users.getWidth();
                    }
                }
        );

        // When the stored parent id equals this fixed value, the users header reads People instead
        // of its layout text.
        if (AppPreferenceUtils.getPId(mContext).equalsIgnoreCase("22541")) {
            tv_users.setText("People");
        }

        // The instances made here only supply class names for mFragments; getItem builds each page
        // with Fragment.instantiate from those names.
        mFragments = new ArrayList<>();
        usersFragment = new UsersFragment();
        mFragments.add(usersFragment.getClass().getName());
        ExhibitorsFragment exhibitorsFragment = new ExhibitorsFragment();
        mFragments.add(exhibitorsFragment.getClass().getName());
        // The adapter registers itself as a page-change listener in its constructor, so mViewPager
        // must already be bound at this point.
        mFragmentAdapter = new MessageAdapter(this.getSupportFragmentManager(),FRAGMENT_TITLES);

        // With two pages, a limit of 2 keeps both created, so both attach and load without the
        // user swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mFragmentAdapter);
        // This listener only records the position; the adapter's own listener restyles the tab
        // headers.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                selectedTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The search icon and the search bar swap visibility; close swaps them back without
        // clearing the typed text.
        searchimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                searchlayout.setVisibility(View.VISIBLE);
                searchimage.setVisibility(View.GONE);

            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchlayout.setVisibility(View.GONE);
                searchimage.setVisibility(View.VISIBLE);
            }
        });


        // The users tab filters through the kept usersFragment instance, while the exhibitors tab
        // goes through a static method of ExhibitorsFragment.
        searchedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filter the list of the currently shown tab
                if (selectedTab == 0) {

                    if (!s.equals("")) {
                        Log.e("p", "" + selectedTab);
                        usersFragment.SearchFilterUsers(s.toString());
                    }
                } else {
                    if (!s.equals("")) {
                        ExhibitorsFragment.SearchFilterExhibitors(s.toString());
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

        // Pages restored in super.onCreate registered before the fields above were set.
        if (usersFragmentListener != null) {
            loadUsers();
        }
        if (exhibitorsFragmentListener != null) {
            loadExhibitors();
        }

    }


    /**
     * Restyles the headers for page 0 without moving the pager; selectUsersFragment also moves it.
     */
    private void setUsersTabProperties() {
        selectedTab = 0;
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        tv_users.setTypeface(tabSelectedFace);
        tv_exhibitors.setTypeface(tabUnSelectedFace);
        view2.getLayoutParams().width = tv_exhibitors.getWidth();
    }

    private void setExhibitorsTabProperties() {
        selectedTab = 1;
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.VISIBLE);
        tv_users.setTypeface(tabUnSelectedFace);
        tv_exhibitors.setTypeface(tabSelectedFace);
        view2.getLayoutParams().width = tv_exhibitors.getWidth();
    }

    /**
     * When the page actually changes, moving the pager also fires the adapter's onPageSelected,
     * which applies the same tab properties a second time.
     */
    private void selectUsersFragment() {
        mViewPager.setCurrentItem(0);
        setUsersTabProperties();
    }

    private void selectExhibitorsFragment() {
        mViewPager.setCurrentItem(1);
        setExhibitorsTabProperties();
    }

    /**
     * Header taps use the ButterKnife bindings made in onCreate.
     */
    @OnClick(R.id.tv_users)
    public void goToUsersFragment() {
        selectUsersFragment();
    }

    @OnClick(R.id.tv_exhibitors)
    public void goToExhibitorsFragment() {
        selectExhibitorsFragment();
    }

    /**
     * Switches WebManager's base URL back from the messaging server before closing.
     */
    @OnClick(R.id.close_back)
    public void goBack() {
        WebManager.setBaseUrl("https://events.example:3680/");
        finish();
    }

    /**
     * Retry reloads both lists; each load shows or hides the no-network layout by itself.
     */
    @OnClick(R.id.btn_retry)
    public void reloadData() {
        loadUsers();
        loadExhibitors();
    }

    /**
     * Without connectivity no request is made and the no-network layout is shown; with it, the
     * request asks for page first with an empty keyword, using the stored event, user and parent
     * ids.
     */
    private void loadUsers() {
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
            doLoadUsers(AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getUserId(mContext), AppPreferenceUtils.getPId(mContext), first, "");
        } else {
            showNoNetworkError();
        }
    }

    /**
     * Same connectivity check as loadUsers; the exhibitor request carries no page number.
     */
    private void loadExhibitors() {
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
            doLoadExhibitors(AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getUserId(mContext), AppPreferenceUtils.getPId(mContext));
        } else {
            showNoNetworkError();
        }
    }

    /**
     * Puts the five values into a JSON body as strings, for example page 1 becomes pageNo "1", and
     * posts it asynchronously; on Android, Retrofit runs the callback on the main thread, so it
     * may touch views.
     */
    private void doLoadUsers(String event_id, String user_id, String parent_id, int page, String key) {
        Log.e("doLoadUsers = ", event_id + " " + user_id + " " + parent_id + " " + page + " keyword " + key);

        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("event_id", event_id);
        jsonParams.put("user_id", user_id);
        jsonParams.put("parent_id", parent_id);
        jsonParams.put("pageNo", String.valueOf(page));
        jsonParams.put("keyword", key);

        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), (new JSONObject(jsonParams)).toString());
        Call<MessageUsersContainer> call = mApiService.loaduser(body);
        // The spinner is shown before the call starts and dismissed on either outcome.
        showProgressDialog();
        call.enqueue(new Callback<MessageUsersContainer>() {
            @Override
            public void onResponse(Call<MessageUsersContainer> call, Response<MessageUsersContainer> response) {
                dismissProgressDialog();
                Log.e("userResponse", String.valueOf(response.code()));
                Log.e("userResponse", response.message() + " " + response.body());
                // Only a 200 reply with a non-null body and list replaces the kept users; any
                // other code, or a missing list, leaves the old list and the page as they were.
                if (response.code() == 200) {
                    MessageUsersContainer messageUsersContainer = response.body();
                    if (messageUsersContainer == null || messageUsersContainer.getUsers() == null) {
                        Log.e("response", "if");
                    } else if (messageUsersContainer != null) {
                        Log.e("userResponse", messageUsersContainer.getUsers().size() + " ");
                        Log.e("response", "if not null");
                        // Clearing and refilling in place keeps the list object handed to the page
                        // the same across loads.
                        users.clear();
                        users.addAll(messageUsersContainer.getUsers());
                        Log.e("users", "if not null " + users.size());
                        usersFragmentListener.UsersLoad(users);
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageUsersContainer> call, Throwable t) {
                Log.e("userResponse", t.toString());
                dismissProgressDialog();
                showNoNetworkError();
                // The list of the last load goes to the page again, which ends a pull.
                UsersLoad(users);
            }
        });
    }

    /**
     * Same flow as doLoadUsers, with a fixed empty keyword and no pageNo.
     */
    private void doLoadExhibitors(String event_id, String user_id, String parent_id) {
        Log.e("doLoadUsers = ", event_id + " " + user_id + " " + parent_id);

        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("event_id", event_id);
        jsonParams.put("user_id", user_id);
        jsonParams.put("parent_id", parent_id);
        jsonParams.put("keyword", "");

        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), (new JSONObject(jsonParams)).toString());
        Call<MessageExhibitorsContainer> call = mApiService.loadExhibitors(body);
        showProgressDialog();
        call.enqueue(new Callback<MessageExhibitorsContainer>() {
            @Override
            public void onResponse(Call<MessageExhibitorsContainer> call, Response<MessageExhibitorsContainer> response) {
                dismissProgressDialog();
                Log.e("exhibitorsResponse", String.valueOf(response.code()));
                Log.e("exhibitorsResponse", response.message() + " " + response.body());
                if (response.code() == 200) {
                    MessageExhibitorsContainer messageExhibitorsContainer = response.body();
                    if (messageExhibitorsContainer == null || messageExhibitorsContainer.getExhibitors() == null) {
                        Log.e("response", "if");
                    } else if (messageExhibitorsContainer != null) {
                        Log.e("exhibitorsResponse", messageExhibitorsContainer.getExhibitors().size() + " ");
                        Log.e("response", "if not null");
                        exhibitors.clear();
                        exhibitors.addAll(messageExhibitorsContainer.getExhibitors());
                        Log.e("exhibitors", "if not null " + exhibitors.size());
                        exhibitorsFragmentListener.ExhibitorsLoad(exhibitors);
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageExhibitorsContainer> call, Throwable t) {
                Log.e("exhibitorsResponse", t.toString());
                dismissProgressDialog();
                showNoNetworkError();
                // Re-sends the last exhibitors list; ExhibitorsLoad skips it if no exhibitors page
                // has attached yet.
                ExhibitorsLoad(exhibitors);
            }
        });
    }

    private void showNoNetworkError() {
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    private void hideNoNetworkError() {
        noNetworkLayout.setVisibility(View.GONE);
    }

    /**
     * Public entry point that reloads both lists, the same as the retry button.
     */
    public void refresh() {
        loadUsers();
        loadExhibitors();
    }

    /**
     * Forwards the list to the users page once one has attached; until then the list is dropped.
     */
    @Override
    public void UsersLoad(ArrayList<Users> usersList) {
        if (usersFragmentListener != null) {
            usersFragmentListener.UsersLoad(usersList);
        }
    }

    @Override
    public void ExhibitorsLoad(ArrayList<Exhibitors> exhibitorsList) {
        if (exhibitorsFragmentListener != null) {
            exhibitorsFragmentListener.ExhibitorsLoad(exhibitorsList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment != null) {
            // Pages restored after a re-creation attach inside super.onCreate, before the
            // fields a load needs are set; onCreate's end loads them.
            if (fragment instanceof UsersFragment) {
                usersFragmentListener = (UsersFragmentListener) fragment;
                if (mApiService != null) {
                    loadUsers();
                }
            } else if (fragment instanceof ExhibitorsFragment) {
                exhibitorsFragmentListener = (ExhibitorsFragmentListener) fragment;
                if (mApiService != null) {
                    loadExhibitors();
                }
            }
        }
    }

    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    /**
     * Builds pages from class names and also acts as a page-change listener that restyles the tab
     * headers.
     */
    private class MessageAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener, PageAdapterTitleListener {

        private ArrayList<String> fragmentsLocal;
        private String[] fragmentTitles;

        MessageAdapter(FragmentManager fragmentManager, String[] titles) {
            super(fragmentManager);
            // Shares mFragments by reference, so that list must be filled before the pager asks
            // for pages.
            fragmentsLocal = mFragments;
            this.fragmentTitles = titles;
            mViewPager.addOnPageChangeListener(this);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call makes a new fragment of the named class with no arguments.
            return Fragment.instantiate(mContext, fragmentsLocal.get(position));

        }

        @Override
        public int getCount() {
            return fragmentsLocal.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions 0 and 1 restyle the headers; any other position leaves them unchanged.
            switch (position) {
                case 0:

                    setUsersTabProperties();
                    break;
                case 1:
                    setExhibitorsTabProperties();
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles[position];
        }

        @Override
        public void setTitles(String[] titles) {
            fragmentTitles = titles;
        }
    }

    /**
     * On the way out, switches WebManager's base URL back from the messaging server, as goBack
     * does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        WebManager.setBaseUrl("https://events.example:3680/");

        finish();
    }
}
