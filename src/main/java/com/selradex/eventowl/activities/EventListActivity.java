/*
 * Builds a full-screen screen with three lists fetched from ApiService for the stored S id and P
 * id: a horizontal row of events, a horizontal row of regular events and a two-column grid of
 * resources. onCreate binds the views, fills in the date and avatar, gives each RecyclerView an
 * adapter built over a list field, then starts the three requests. Each request runs on a new
 * thread and delivers on the main thread. There the handler stores the response's image path in a
 * static AppConstants field, clears and refills the shared list, and calls notifyDataSetChanged.
 * In the three requests started from onCreate, onError hides the matching section.
 */
package com.selradex.eventowl.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.adapters.EventAdapter;
import com.selradex.eventowl.adapters.RegularEventAdapter;
import com.selradex.eventowl.adapters.ResourceAdapter;
import com.selradex.eventowl.error.Error;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.models.event.Event;
import com.selradex.eventowl.models.event.EventContainer;
import com.selradex.eventowl.models.event.RegularEvent;
import com.selradex.eventowl.models.event.RegularEventContainer;
import com.selradex.eventowl.models.resource.ResouceResponseModal;
import com.selradex.eventowl.models.resource.ResourceData;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.selradex.eventowl.utils.VerticalSpaceItemDecoration;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventListActivity extends AppCompatActivity {

    private static final String TAG = EventListActivity.class.getSimpleName();
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.reguler_recyclerView)
    RecyclerView mreguler_recyclerView;
    @BindView(R.id.resource_events)
    RecyclerView resource_events;
    @BindView(R.id.tv_events_text)
    TextView tvEventsText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.regular_lay_title)
    TextView regular_lay_title;
    @BindView(R.id.res_lay_title)
    TextView res_lay_title;
    @BindView(R.id.logout)
    TextView tvLogOut;
    @BindView(R.id.regular_layout)
    RelativeLayout regular_layout;

    @BindView(R.id.res_layout)
    RelativeLayout res_layout;

    /**
     * The three list fields are passed to their adapters once in onCreate and are later refilled
     * in place with clear and addAll, so each adapter keeps the same list object it was built
     * with.
     */
    private ArrayList<Event> mList;
    private List<ResourceData> resourceList;

    private EventAdapter mAdapter;

    private ArrayList<RegularEvent> mregularList;
    private RegularEventAdapter mRegularAdapter;
    private ResourceAdapter rAdapter;

    private Context mContext;
    private ApiService mApiService;
    private KProgressHUD mProgressDialog;
    String sValue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_new);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        // Binding must come after setContentView because ButterKnife looks up each id in the
        // layout inflated by that call.
        ButterKnife.bind(this);
        // Marks the user as logged in every time this screen is created; logout() sets the same
        // flag back to false.
        AppPreferenceUtils.setUserLoggedIn(mContext, true);

        tvDate.setText(AppUtils.getDateEEMMDD(System.currentTimeMillis()));
        // When the stored S id equals "303" the avatar is made INVISIBLE, so it keeps its space in
        // the layout unlike GONE. Otherwise the avatar is loaded with Glide.
        if(AppPreferenceUtils.getSId(mContext).equals("303")){
            img_avatar.setVisibility(View.INVISIBLE);
        }else {
            img_avatar.setVisibility(View.VISIBLE);
            if(AppPreferenceUtils.getProfileImage(mContext)!=null && !AppPreferenceUtils.getProfileImage(mContext).equals("")){
                // The URL is the stored image path followed directly by the profile image name. A
                // null or empty name takes the else branch, which loads the local dp drawable
                // instead.
                Glide.with(mContext).load(AppPreferenceUtils.getImagePath(mContext)+AppPreferenceUtils.getProfileImage(mContext)).apply(new RequestOptions().placeholder(R.drawable.dp))
                        .into(img_avatar);
            }else {

                Glide.with(mContext).load(R.drawable.dp).apply(new RequestOptions().placeholder(R.drawable.dp))
                        .into(img_avatar);

            }

        }

        Typeface userTypeface = OwlTypeFaces.getMontserratSemiBold(mContext);
        tvUserName.setTypeface(userTypeface);
        tvEventsText.setTypeface(userTypeface);

        Typeface userDateTypeface = OwlTypeFaces.getMontserratRegular(mContext);
        tvDate.setTypeface(userDateTypeface);

        regular_lay_title.setTypeface(userTypeface);
        res_lay_title.setTypeface(userTypeface);

        mList = new ArrayList<>();
        mregularList = new ArrayList<>();
        resourceList = new ArrayList<>();

        // Both event rows scroll horizontally and use VerticalSpaceItemDecoration(18) for spacing
        // between items.
        mAdapter = new EventAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(18));

        mRegularAdapter = new RegularEventAdapter(mContext, mregularList);
        mreguler_recyclerView.setAdapter(mRegularAdapter);
        mreguler_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mreguler_recyclerView.setItemAnimator(new DefaultItemAnimator());
        mreguler_recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(18));

        rAdapter = new ResourceAdapter(mContext, resourceList);
        resource_events.setAdapter(rAdapter);
        // A span count of 2 lays the resources out in two columns, with a spacing value of 20
        // instead of 18.
        resource_events.setLayoutManager(new GridLayoutManager(mContext, 2));
        resource_events.addItemDecoration(new VerticalSpaceItemDecoration(20));


        // One HUD is shared by all three requests. Each request calls show, and each onNext calls
        // dismiss, so the HUD closes when the first response of the three arrives.
        // setCancellable(true) lets the user close it with back.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        mApiService = WebManager.getApiServiceInstance();

        // The three requests start one after another without waiting for each other. Their
        // responses can arrive in any order, and each handler touches only its own list, adapter
        // and section.
        getEvents(AppPreferenceUtils.getSId(mContext),AppPreferenceUtils.getPId(mContext));
        getRegularEvents(AppPreferenceUtils.getSId(mContext),AppPreferenceUtils.getPId(mContext));
        getResources(AppPreferenceUtils.getSId(mContext),AppPreferenceUtils.getPId(mContext));


    }
    @OnClick(R.id.img_avatar)
    public void profile() {
    }
    /**
     * The inflated event_list menu's logout item is routed to the same logout() used by the logout
     * TextView.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.event_list, menu);
        MenuItem logout = menu.findItem(R.id.logout);
        logout.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                logout();
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The login flag is cleared before LoginActivity starts. CLEAR_TASK combined with NEW_TASK
     * empties the current task, so back from the login screen cannot return here.
     */
    @OnClick(R.id.logout)
    public void logout() {
        Intent i = new Intent(mContext, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addCategory(Intent.CATEGORY_HOME);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppPreferenceUtils.setUserLoggedIn(mContext, false);
        startActivity(i);
    }


    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    /**
     * This two-argument method overloads Context.getResources() by its parameter list, so calls
     * with no arguments still return the app's resources. It logs both ids at error level before
     * sending the request.
     */
    public void getResources(String sid, String pid) {
        Log.e("getResources",sid+" "+pid);
        Observable<Response<ResouceResponseModal>> observable = mApiService.getResources(sid,pid);
        showProgressDialog();
        // subscribeOn moves the network call onto a new thread. observeOn brings the callbacks
        // back to the main thread so they can change views.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResouceResponseModal>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        res_layout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Response<ResouceResponseModal> response) {
                        dismissProgressDialog();

                        if (response != null) {
                            // Only HTTP 200 is treated as success. Any other code, for example
                            // 404, is passed to ErrorFactory.createError(404) and its message is
                            // shown as a toast; this section stays visible in that case.
                            if (response.code() == HttpsURLConnection.HTTP_OK) {
                                ResouceResponseModal resourceContainer = response.body();


                                // The resource image path is stored statically before the data
                                // check, so it is updated even when getData() is null.
                                AppConstants.Event_resource_Path=resourceContainer.getEventimgPath();

                                // Only a null data list hides the section. An empty list goes to
                                // the else branch, which leaves the section visible with no items.
                                if(resourceContainer.getData() == null){
                                    res_layout.setVisibility(View.GONE);

                                }else if (resourceContainer != null) {
                                    resourceList.clear();
                                    resourceList.addAll(resourceContainer.getData());
                                    rAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }

    /**
     * Follows the same request pattern as getResources. It differs in the list it fills, the
     * static path it sets (Event_Image_Path), and in hiding the row for non-200 codes.
     */
    public void getEvents(String sid, String pid) {
        Observable<Response<EventContainer>> observable = mApiService.getEvents(sid, pid);
        showProgressDialog();

        observable.subscribeOn(Schedulers.newThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<Response<EventContainer>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mRecyclerView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNext(Response<EventContainer> response) {
                            dismissProgressDialog();

                            if (response != null) {
                                if (response.code() == HttpsURLConnection.HTTP_OK) {
                                    EventContainer eventContainer = response.body();


                                        AppConstants.Event_Image_Path=eventContainer.getEventimgPath();


                                    if(eventContainer.getEvents() == null){
                                        mRecyclerView.setVisibility(View.GONE);

                                    }else if (eventContainer != null) {
                                        mList.clear();
                                        // Only the inner list at index 1 of getEvents() is shown.
                                        // For example, if getEvents() holds [[a], [b, c]], the row
                                        // shows b and c.
                                        mList.addAll(eventContainer.getEvents().get(1));
                                        // With exactly one event the row is centered.
                                        if(mList.size()==1){
                                            // CENTER_HORIZONTAL is added to the RecyclerView's
                                            // existing RelativeLayout params and nothing here
                                            // removes it. Once the row has been centered, it stays
                                            // centered on later loads with more events.
                                            RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                                            params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
                                            mRecyclerView.setLayoutParams(params);
                                        }
                                        // The row is made visible again explicitly because an
                                        // earlier non-200 response or null events list may have
                                        // hidden it.
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    mRecyclerView.setVisibility(View.GONE);
                                    Error error = ErrorFactory.createError(response.code());
                                    AppUtils.showToast(mContext, error.getMessage().toString());
                                }
                            }
                        }
                    });
    }


    /**
     * Unlike getEvents, the whole getEvents() list is used here with no index. The image path goes
     * to Regular_Event_Image_Path, and both a null list and a non-200 code hide regular_layout.
     */
    public void getRegularEvents(String sid, String pid) {
        Log.e("regularevent",sid+" "+pid);
        Observable<Response<RegularEventContainer>> observable = mApiService.getRegularEvents(sid,pid);
        showProgressDialog();

        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<RegularEventContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        regular_layout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Response<RegularEventContainer> response) {
                        dismissProgressDialog();

                        if (response != null) {
                            if (response.code() == HttpsURLConnection.HTTP_OK) {
                                RegularEventContainer eventContainer = response.body();

                                AppConstants.Regular_Event_Image_Path=eventContainer.getEventimgPath();

                                if(eventContainer.getEvents() == null){
                                    regular_layout.setVisibility(View.GONE);

                                }else if (eventContainer != null) {
                                    mregularList.clear();
                                    mregularList.addAll(eventContainer.getEvents());
                                    mRegularAdapter.notifyDataSetChanged();
                                }
                            } else {
                                regular_layout.setVisibility(View.GONE);
                                Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }

    /**
     * Reloads the same events as getEvents without showing the HUD, without changing visibility or
     * centering, and without updating Event_Image_Path. Errors are ignored, and the list is
     * refilled only when both the body and its events are non-null.
     */
    public void refreshEvents(String sid, String pid) {
        Observable<Response<EventContainer>> observable = mApiService.getEvents(sid, pid);

        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<EventContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Response<EventContainer> response) {
                        if (response != null) {
                            if (response.code() == HttpsURLConnection.HTTP_OK) {
                                EventContainer eventContainer = response.body();
                                if (eventContainer != null && eventContainer.getEvents() != null) {
                                    mList.clear();
                                    mList.addAll(eventContainer.getEvents().get(1));
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }

}
