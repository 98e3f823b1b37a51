/*
 * Shows the signed-in user's profile: name, company and avatar come from stored preferences, and a
 * two-page pager holds the attended agenda and the user's feed activity. onCreate binds the views,
 * builds the pager from fragment class names, and wires the edit, save and avatar buttons.
 * onResume and fragment attachment start the agenda and feed requests. Their results are kept in
 * this activity's lists and pushed to whichever fragment registered as a listener. The check
 * button sends a multipart update. A successful answer writes the new values back to preferences
 * and moves on to HomeActivity. A picked or captured avatar is written to a file first so that its
 * path can go out with the update.
 */
package com.selradex.eventowl.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.error.Error;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.fragments.profile.ActivityFragment;
import com.selradex.eventowl.fragments.profile.AttendingFragment;
import com.selradex.eventowl.interfaces.PageAdapterTitleListener;
import com.selradex.eventowl.interfaces.UserFeedFragmentListener;
import com.selradex.eventowl.interfaces.profile.AttendingListener;
import com.selradex.eventowl.models.editprofile.EditProfileContainer;
import com.selradex.eventowl.models.editprofile.EditProfileData;
import com.selradex.eventowl.models.feed.FeedList;
import com.selradex.eventowl.models.feed.FeedSponsors;
import com.selradex.eventowl.models.feed.UserFeedContainer;
import com.selradex.eventowl.models.myagenda.MyAgendaContainer;
import com.selradex.eventowl.models.myagenda.MyAgendaList;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements both listener interfaces. Its loadMyAgendaList and userloadfeed only forward to the
 * fragment stored in mAttendingListener or userfeedFragmentListener, and do nothing while that
 * field is null.
 */
public class ProfileActivity extends AppCompatActivity implements AttendingListener, UserFeedFragmentListener {

    private static final String TAG = ProfileActivity.class.getSimpleName();
    @BindView(R.id.img_link)
    ImageView img_link;
    @BindView(R.id.check)
    ImageView check;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * The order must match mFragments: position 0 is Attending and position 1 is Activity, because
     * getPageTitle indexes this array by page position.
     */
    private final String[] FRAGMENT_TITLES = {"Attending", "Activity"};
    private ProfileActivityAdapter mFragmentAdapter;
    private Context mContext;
    private Typeface monostRegular;
    private Typeface monostSemiBold;
    /**
     * Fully qualified fragment class names, turned into fragments by getItem. The index is the
     * page position, and the switch in onPageSelected assumes 0 is the attending page and 1 the
     * activity page.
     */
    private ArrayList<String> mFragments;
    /**
     * Tab label fonts: the selected label gets the semi-bold face and the other label the regular
     * one, in both tab property methods.
     */
    private Typeface tabSelectedFace;
    private Typeface tabUnSelectedFace;
    private ApiService mApiService;
    KProgressHUD mProgressDialog;
    /**
     * The last agenda list received. profileDetail replaces it with a new list on success, and the
     * failure and offline paths hand it on again unchanged.
     */
    private ArrayList<MyAgendaList> mList;
    /**
     * Cleared and refilled in place by myactivity, so the same list object is handed to the feed
     * fragment on every load.
     */
    private ArrayList<FeedList> feedList;
    /**
     * Refilled together with feedList on each successful feed answer.
     */
    private ArrayList<FeedSponsors> feedSponsors;
    String upcompanyname;
    String upusernam;

    @BindView(R.id.tv_activity)
    TextView tv_activity;
    @BindView(R.id.tv_attending)
    TextView tv_attending;
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.tv_email)
    EditText tv_verizon;
    @BindView(R.id.view1)
    View viewAttending;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.layout_no_network)
    View noNetworkLayout;
    /**
     * Set in onAttachFragment and null until the matching fragment attaches; every forward to it
     * checks for null except the success paths of the two loads.
     */
    private AttendingListener mAttendingListener;
    private UserFeedFragmentListener userfeedFragmentListener;

    int permissionStatus;
    /**
     * Path of the avatar file to upload. It stays empty until ByCamera or BySdcard writes a file,
     * and those methods reset it to empty when the write throws.
     */
    String filepath = "";
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult to pick ByCamera
     * or BySdcard.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    private int PERMISSION_REQUEST_CODE = 1;
    /**
     * Last-name part of the name field, worked out again on every tap of the check button.
     */
    String lname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Full-screen flag, so the status bar is hidden while this screen shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        // Binding must come before the adapter is built, because its constructor calls
        // mViewPager.addOnPageChangeListener. Every bound view used below also depends on it.
        ButterKnife.bind(this);
        tabSelectedFace = OwlTypeFaces.getMontserratSemiBold(mContext);
        tabUnSelectedFace = OwlTypeFaces.getMontserratRegular(mContext);
        mFragments = new ArrayList<>();
        mFragments.add(AttendingFragment.class.getName());
        mFragments.add(ActivityFragment.class.getName());
        mFragmentAdapter = new ProfileActivity.ProfileActivityAdapter(getSupportFragmentManager(), FRAGMENT_TITLES);
        // A limit of 2 with only two pages keeps both fragments alive, so both listeners stay
        // attached whichever tab is showing.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mFragmentAdapter);
        mApiService = WebManager.getApiServiceInstance();
        // The one dialog is shared by all three requests. The first answer or failure to arrive
        // dismisses it even if another request is still running.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // The lists start empty rather than null, so the offline and failure paths can hand them
        // to the fragments before any answer has arrived.
        mList = new ArrayList<>();
        feedList = new ArrayList<>();
        feedSponsors = new ArrayList<>();
        // Keeps the attending underline as wide as its label. The label's width is only known
        // after layout, so it is read in a layout listener that is never removed and runs on every
        // layout pass.
        tv_attending.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewAttending.getLayoutParams().width = tv_attending.getWidth();
            }
        });
        // Starts with the attending tab styled as selected, matching page 0, which the pager shows
        // first.
        setAttendingTabProperties();

        tv_verizon.setTypeface(monostSemiBold);
        tv_name.setTypeface(monostSemiBold);
        // The fields show the stored name and company, and they are disabled with no cursor until
        // the edit icon is tapped.
        tv_name.setText(AppPreferenceUtils.getUserFullName(mContext));
        tv_verizon.setText(AppPreferenceUtils.getCompany(mContext));
        Log.e("getCompany", AppPreferenceUtils.getCompany(mContext) + "");

        tv_name.setCursorVisible(false);
        tv_name.setEnabled(false);
        tv_verizon.setCursorVisible(false);
        tv_verizon.setEnabled(false);
        img_avatar.setEnabled(false);

        // The avatar URL is the stored image base path with the stored file name appended; the
        // drawable dp shows while it loads.
        Glide.with(mContext)
                .load(AppPreferenceUtils.getImagePath(mContext) + AppPreferenceUtils.getProfileImage(mContext))
                .apply(new RequestOptions().placeholder(R.drawable.dp))
                .into(img_avatar);

        // The edit icon unlocks both fields and the avatar, and swaps itself for the check button.
        // The success path of UpdateProfile undoes all of this.
        img_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_name.setCursorVisible(true);
                tv_name.setEnabled(true);
                tv_verizon.setCursorVisible(true);
                tv_verizon.setEnabled(true);
                img_avatar.setEnabled(true);
                img_link.setVisibility(View.GONE);
                check.setVisibility(View.VISIBLE);
            }
        });
        // With storage write permission already granted, the source dialog opens. Otherwise the
        // permission prompt goes up, and the user has to tap the avatar again after granting.
        img_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckPermission()) {
                    SelectImage();
                } else {
                    CheckPermission();
                }

            }
        });

        // The update is sent only when a connection is available. Offline, the no-network layout
        // shows and the fields stay editable.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isConnectivityAvailable(mContext)) {
                    hideNoNetworkError();
                    // The argument order must match UpdateProfile's parameters: company, event id,
                    // parent id, first name, last name, sid, user id, image path. The name field
                    // shows "first last", so its first word goes out as the first name and the
                    // rest as the last name.
                    String[] names = tv_name.getText().toString().trim().split("\\s+", 2);
                    // Example: "First Middle Last" splits with limit 2 into "First" and "Middle
                    // Last". A single word gives an empty last name, and an empty field gives
                    // [""], so both names go out empty.
                    lname = names.length > 1 ? names[1] : "";
                    UpdateProfile(tv_verizon.getText().toString(), AppPreferenceUtils.getEId(mContext),AppPreferenceUtils.getPId(mContext),names[0],lname,AppPreferenceUtils.getSId(mContext),AppPreferenceUtils.getUserId(mContext),filepath);

                } else {
                    showNoNetworkError();
                }
            }
        });


    }

    /**
     * Builds a multipart form with one text part per argument, including the image path as text.
     * It then tries to read the file at that path and add the picture as a file part under the
     * same name "image". When reading throws an IOException, only the text parts go out. The
     * answer is handled on the main thread.
     */
    private void UpdateProfile(String company_name, String event_id, String parent_id, String fname, String lname, String sid, String user_id, String image) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("company_name", company_name)
                .addFormDataPart("event_id", event_id)
                .addFormDataPart("parent_id", parent_id)
                .addFormDataPart("fname", fname)
                .addFormDataPart("lname", lname)
                .addFormDataPart("sid", sid)
                .addFormDataPart("user_id", user_id)
                .addFormDataPart("image", image);
        try {
            Bitmap bmp = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), Uri.fromFile(new File(image)));
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The picture is re-encoded as PNG, so the uploaded bytes are not the file's own
            // bytes. The quality value has no effect for PNG, which is lossless.
            bmp.compress(Bitmap.CompressFormat.PNG, 70, bos);
            // The part's file name and MIME type come from AppUtils helpers applied to the file
            // URI; the body is the PNG bytes from the stream above.
            builder.addFormDataPart("image", AppUtils.getImageName(mContext, Uri.fromFile(new File(image))), RequestBody.create(MediaType.parse(AppUtils.getMimeType(Uri.fromFile(new File(image)), mContext)), bos.toByteArray()));
        } catch (IOException e) {
            e.printStackTrace();
        }

        MultipartBody requestBody = builder.build();
        Log.e("requestBody", AppUtils.bodyToString(requestBody) + " ");

        Observable<Response<EditProfileContainer>> updateprofile = mApiService.updateprofile(requestBody);
        // The shared dialog is shown before subscribing and dismissed in onNext or onError.
        showProgressDialog();
        // The request runs on a new thread and the callbacks run on the main thread, so the
        // callbacks can change views and start activities.
        updateprofile.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<EditProfileContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("response", e.toString());
                        dismissProgressDialog();
                        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                    }

                    @Override
                    public void onNext(Response<EditProfileContainer> response) {
                        // Dismissed first so that the dialog closes whatever the status code turns
                        // out to be.
                        dismissProgressDialog();
                        Log.e("response", response.code() + " " + response.body());
                        if (response != null) {
                            // Only status 200 counts as success. Any other code is mapped by
                            // ErrorFactory to a message, which is shown as a toast while the
                            // fields stay editable.
                            if (response.code() == 200) {
                                EditProfileContainer editProfileContainer = response.body();
                                Log.e("editprofilecontainer = ", editProfileContainer.toString() + "");
                                if (editProfileContainer != null) {
                                    List<EditProfileData> data = editProfileContainer.getData();
                                    Log.e("editprofiledata = ", data + "");
                                    if (data != null) {
                                        // Only the first entry of the returned data is used.
                                        EditProfileData editdata = data.get(0);
                                        // The stored values are replaced so that other screens,
                                        // and this one when it is next created, show the new data.
                                        // The full name is stored as "fname lname", the same form
                                        // the check button splits again.
                                        AppPreferenceUtils.setUserId(mContext, String.valueOf(editdata.getId()));
                                        AppPreferenceUtils.setUserFullName(mContext, editdata.getFname() + " " + editdata.getLname());
                                        AppPreferenceUtils.setProfileImage(mContext, editdata.getImage());
                                        AppPreferenceUtils.setImagePath(mContext, editProfileContainer.getImgPath());
                                        AppPreferenceUtils.setCompany(mContext, editdata.getCompanyName());
                                        AppPreferenceUtils.SetEmail(mContext, editdata.getEmail());
                                        // The fields are locked again, and then HomeActivity
                                        // starts and this activity finishes, so Back does not
                                        // return to the edited profile.
                                        check.setVisibility(View.GONE);
                                        img_link.setVisibility(View.VISIBLE);

                                        tv_verizon.setCursorVisible(false);
                                        tv_verizon.setEnabled(false);
                                        tv_name.setEnabled(false);
                                        tv_name.setCursorVisible(false);
                                        img_avatar.setEnabled(false);

                                        AppUtils.showToast(mContext, "Profile Updated Successfully");

                                        Intent intent = new Intent(mContext, HomeActivity.class);
                                        startActivity(intent);
                                        finish();

                                    }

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
     * Shows the attending underline, hides the activity one and swaps the label fonts. Each call
     * adds one more layout listener that sets the underline width, because the label's width is
     * zero before it has been laid out.
     */
    private void setAttendingTabProperties() {
        viewAttending.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        tv_attending.setTypeface(tabSelectedFace);
        tv_activity.setTypeface(tabUnSelectedFace);
        tv_attending.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewAttending.getLayoutParams().width = tv_attending.getWidth();
            }
        });

    }

    /**
     * Reads the activity label width at once instead of waiting for layout; it is only reached
     * from taps and page changes, which happen after the screen has been laid out.
     */
    private void setActivityTabProperties() {
        viewAttending.setVisibility(View.GONE);
        view2.setVisibility(View.VISIBLE);
        tv_attending.setTypeface(tabUnSelectedFace);
        tv_activity.setTypeface(tabSelectedFace);
        view2.getLayoutParams().width = tv_activity.getWidth();


    }

    /**
     * setCurrentItem fires onPageSelected only when the page actually changes, and that applies
     * the same styling. The direct call also covers a tap on the tab that is already showing.
     */
    private void selectAttendingFragment() {
        mViewPager.setCurrentItem(0);
        setAttendingTabProperties();
    }

    private void selectActivityFragment() {
        mViewPager.setCurrentItem(1);
        setActivityTabProperties();
    }

    @OnClick(R.id.tv_attending)
    public void goToAttending() {
        selectAttendingFragment();
    }

    @OnClick(R.id.tv_activity)
    public void goToActivityFragment() {
        selectActivityFragment();
    }

    /**
     * Also acts as its own page-change listener, registered in the constructor, so swiping
     * restyles the tab labels the same way tapping does. FragmentStatePagerAdapter calls getItem
     * whenever it needs a page that it has not kept.
     */
    private class ProfileActivityAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener, PageAdapterTitleListener {

        private String[] fragmentTitles;
        /**
         * Holds the same list object as mFragments, taken when the adapter is built. This is why
         * onCreate fills mFragments before it builds the adapter.
         */
        private ArrayList<String> fragmentsLocal = mFragments;

        ProfileActivityAdapter(FragmentManager fm, String[] fragmentTitles) {
            super(fm);
            this.fragmentTitles = fragmentTitles;
            mViewPager.addOnPageChangeListener(this);
        }

        @Override
        public Fragment getItem(int position) {
            // Creates the fragment from its class name through its no-argument constructor, with
            // no arguments bundle.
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
            // Positions other than 0 and 1 leave the tab styling unchanged.
            switch (position) {
                case 0:
                    setAttendingTabProperties();
                    break;
                case 1:
                    setActivityTabProperties();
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

        /**
         * Replaces the array that getPageTitle reads, so the new titles must be in the same order
         * as the pages.
         */
        @Override
        public void setTitles(String[] titles) {
            this.fragmentTitles = titles;
        }
    }


    /**
     * The back icon just finishes this activity.
     */
    @OnClick(R.id.img_back)
    public void goBack() {
        finish();
    }

    /**
     * Keeps each fragment as the target for its data and starts that tab's load as soon as the
     * fragment attaches, once onCreate has set this screen up. Pages restored after a re-creation
     * attach inside super.onCreate, before that. onResume runs both loads again.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment != null) {
            if (fragment instanceof AttendingFragment) {
                // The casts work because each fragment class is checked with instanceof first and
                // the cast is to the interface this activity forwards through.
                mAttendingListener = (AttendingListener) fragment;
                if (mApiService != null) getAttending();
            }

            if (fragment instanceof ActivityFragment) {
                userfeedFragmentListener = (UserFeedFragmentListener) fragment;
                if (mApiService != null) getActivity();
            }
        }
    }


    /**
     * Resets the shared feed position to 0 and reloads both tabs. Offline, the no-network layout
     * instead hands the current lists back to the fragments.
     */
    public void getRefresh() {
        if (AppUtils.isConnectivityAvailable(mContext)) {
            AppConstants.userfeedposition = 0;
            hideNoNetworkError();
            getAttending();
            getActivity();
        } else {
            showNoNetworkError();
        }
    }

   /**
    * Both tabs are reloaded every time the screen comes to the front, not only when it is first
    * created.
    */
   @Override
    protected void onResume() {
        super.onResume();
        getAttending();
        getActivity();
    }

    /**
     * Loads the agenda with the stored sid, event id and parent id. Offline, it shows the
     * no-network layout, which also re-sends the current lists.
     */
    public void getAttending() {
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
            profileDetail(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext));
        } else {
            showNoNetworkError();
        }
    }

    /**
     * Loads the user's feed with the stored sid, event id, parent id and user id, with the same
     * offline handling as getAttending.
     */
    public void getActivity() {
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
            myactivity(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), AppPreferenceUtils.getUserId(mContext));
        } else {
            showNoNetworkError();
        }
    }

    public void hideNoNetworkError() {
        noNetworkLayout.setVisibility(View.GONE);
    }

    /**
     * Besides showing the layout, it hands both fragments the lists they already had, which may
     * still be empty, so that a waiting page gets an answer.
     */
    private void showNoNetworkError() {
        noNetworkLayout.setVisibility(View.VISIBLE);
        if (mAttendingListener != null) {
            mAttendingListener.loadMyAgendaList(mList);
        }
        if (userfeedFragmentListener != null) {
            userfeedFragmentListener.userloadfeed(feedList);
        }
    }

    /**
     * Loads the agenda behind the shared dialog. A 200 answer with a list replaces mList, stores
     * the attendee image base path and hands the list to the attending fragment. A 200 answer with
     * a null list changes nothing. Any other code shows the mapped error and re-sends the old
     * list.
     */
    private void profileDetail(String sid, String eid, String pid) {
        Log.e("param = ", sid + " " + eid + " " + pid);
        Observable<Response<MyAgendaContainer>> myAgenda = mApiService.getMyAgenda(sid, eid, pid);
        showProgressDialog();
        myAgenda.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<MyAgendaContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("myAgenda onError", e.toString() + " ");
                        dismissProgressDialog();
                        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                        // The agenda of the last load goes to its tab again, which ends a pull.
                        loadMyAgendaList(mList);
                    }

                    @Override
                    public void onNext(Response<MyAgendaContainer> response) {
                        dismissProgressDialog();
                        Log.e("myAgenda", "onNext " + response.code() + " " + (response.body() != null ? response.body().getReplyMsg() : null) + " " + response.message());
                        if (response != null) {
                            Log.e("myAgenda", response.body() + " ");
                            if (response.code() == 200) {
                                MyAgendaContainer myagendaContainer = response.body();
                                Log.e("myAgenda", (myagendaContainer.getMyAgendaList() != null ? myagendaContainer.getMyAgendaList().size() : 0) + " ");
                                if (myagendaContainer.getMyAgendaList() == null) {
                                    Log.e("myAgenda", "if");
                                } else if (myagendaContainer != null) {
                                    Log.e("myAgenda", "if not null");
                                    // A new list each time, so the list the fragment received from
                                    // an earlier load is not changed by this one.
                                    mList = new ArrayList<>();
                                    mList.addAll(myagendaContainer.getMyAgendaList());
                                    // The attendee image base path is kept in a shared static
                                    // field for later use elsewhere.
                                    AppConstants.PROFILE_Attendees_IMAGE_PATH = myagendaContainer.getAttendeeImgPath();
                                    Log.e("myAgenda", "if not null " + mList.size());
                                    mAttendingListener.loadMyAgendaList(mList);
                                }


                            } else {
                                Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                                // On an error status, the previous agenda goes back to the
                                // fragment, which ends a pending pull the same way onError does.
                                loadMyAgendaList(mList);
                            }
                        } else {
                            Log.e("myAgenda", "response null");
                        }
                    }
                });

    }


    /**
     * Loads the user's feed in the same way as profileDetail. A 200 answer with a list refills
     * feedList and feedSponsors, stores three image base paths and hands feedList to the feed
     * fragment.
     */
    private void myactivity(String sid, String eid, String pid, String user_id) {
        Log.e("myactivity", "sid " + sid + " eid " + eid + " pid " + pid + " userid " + user_id);
        Observable<Response<UserFeedContainer>> userfeedcontainer = mApiService.getUserFeedlist(sid, eid, pid, user_id);
        showProgressDialog();
        userfeedcontainer.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserFeedContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("response onError", e.toString() + " ");
                        dismissProgressDialog();
                        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                        // The feed of the last load goes to its tab again, which ends a pull.
                        userloadfeed(feedList);
                    }

                    @Override
                    public void onNext(Response<UserFeedContainer> response) {
                        dismissProgressDialog();
                        Log.e("response", "onNext " + response.code() + " " + (response.body() != null ? response.body().getReplyMsg() : null) + " " + response.message());
                        if (response != null) {
                            Log.e("response", response.body() + " ");
                            if (response.code() == 200) {
                                UserFeedContainer feedContainer = response.body();
                                Log.e("response", (feedContainer.getFeedList() != null ? feedContainer.getFeedList().size() : 0) + " ");
                                if (feedContainer.getFeedList() == null) {
                                    Log.e("response", "if");
                                } else if (feedContainer != null) {
                                    Log.e("response", "if not null");
                                    // Both lists are cleared before refilling, so an answer
                                    // replaces the old entries and never adds to them.
                                    feedList.clear();
                                    feedSponsors.clear();
                                    feedList.addAll(feedContainer.getFeedList());
                                    Log.e("feedList", "" + feedList.size());
                                    feedSponsors.addAll(feedContainer.getFeedSponsor());
                                    // The ad, feed and user image base paths are kept in shared
                                    // static fields for later use elsewhere.
                                    AppConstants.AdimgPath_Path = feedContainer.getAdimgPath();
                                    AppConstants.FeedimgPath_Path = feedContainer.getFeedimgPath();
                                    AppConstants.UserimgPath_Path = feedContainer.getUserimgPath();
                                    userfeedFragmentListener.userloadfeed(feedList);
                                }
                            } else {
                                Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                                // On an error status, the old feed is re-sent, which ends a
                                // pending pull.
                                userloadfeed(feedList);
                            }
                        } else {
                            Log.e("response", "respine null");
                        }

                    }
                });


    }

    /**
     * All three requests show and dismiss this one dialog.
     */
    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    /**
     * Forwards to the attending fragment when one is attached; otherwise the list is dropped.
     */
    @Override
    public void loadMyAgendaList(final ArrayList<MyAgendaList> myAgenda) {
        if (mAttendingListener != null) {
            mAttendingListener.loadMyAgendaList(myAgenda);
        }
    }

    @Override
    public void userloadfeed(ArrayList<FeedList> feedList) {
        Log.e("userloadfeed", feedList.size() + " ");
        if (userfeedFragmentListener != null) {
            userfeedFragmentListener.userloadfeed(feedList);
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE decides the result.
     */
    private boolean CheckPermission() {
        permissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // Returns false right after asking. The user's answer comes later, so the avatar must
            // be tapped again once permission is granted.
            requestPermission();
            return false;
        }
    }

    /**
     * The first request asks for storage writing and the camera. The check that follows still sees
     * the state from before the user answers, so when the camera, write or read storage permission
     * is missing, a second request goes out with the AppUtils array and the AppConstants request
     * code.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA},
                PERMISSION_REQUEST_CODE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, AppUtils.PERMISSIONS_CAMERA_WRITE_STORAGE, AppConstants.PERMISSIONS_REQUEST_CAMERA);
        }

    }

    /**
     * Offers three choices and branches by comparing the label text, so the labels in items and in
     * the branches must stay the same. The gallery opens through a chooser with SELECT_FILE. The
     * camera intent gets no output URI, so its result carries only the small bitmap in the "data"
     * extra.
     */
    private void SelectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Upload Profile Picture");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Choose from Library")) {
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(
                            Intent.createChooser(intent, "Select file"),
                            SELECT_FILE);
                } else if (items[item].equals("Take Photo")) {
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so filepath and the avatar keep their earlier values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA)
                ByCamera(data);
            else if (requestCode == SELECT_FILE)
                BySdcard(data);
        }
    }

    /**
     * Takes the small bitmap from the "data" extra and encodes it as JPEG at quality 70. It writes
     * it to the external storage root under the current time in milliseconds plus ".jpg", then
     * shows it in the avatar.
     */
    public void ByCamera(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 70, arrayOutputStream);
        File destination = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(),
                System.currentTimeMillis() + ".jpg");

        // filepath is set before anything is written. It is cleared again if the write below
        // fails, so the update then goes out without an image.
        filepath = destination.getAbsolutePath();

        try {
            // Errors here are ignored, because opening the FileOutputStream below creates the file
            // anyway.
            destination.createNewFile();
        } catch (Exception e) {

        }
        // try-with-resources closes the stream even when the write throws.
        try (FileOutputStream fo = new FileOutputStream(destination)) {
            fo.write(arrayOutputStream.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            filepath = "";
        }

        Glide.with(this).load(filepath).into(img_avatar);
    }

    /**
     * Turns the picked URI into a file path through the DATA column and decodes it. It stores a
     * scaled PNG copy in the public DCIM folder and makes filepath point to that copy, not to the
     * original picture.
     */
    public void BySdcard(Intent data) {

        Uri selectedImageUri = data.getData();
        //MEDIA GALLERY
        String[] projection = {MediaStore.Images.Media.DATA};

        Cursor cursor = mContext.getContentResolver().query(selectedImageUri, projection, null, null, null);
        // The cursor is moved to the first row before reading, since the query returns one row for
        // the picked item.
        cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(projection[0]);

        String picturePath = cursor.getString(columnIndex);
        Bitmap b = BitmapFactory.decodeFile(picturePath);
        // A provider without a readable file path in the DATA column gives no bitmap: the avatar
        // and the earlier pick, if any, stay.
        if (b == null) {
            cursor.close();
            return;
        }

        filepath = picturePath;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Scaled to exactly 320 by 480 whatever the source shape, so a 1000 by 1000 picture is
        // stretched. Filtering is off, so the scaling uses nearest neighbour.
        Bitmap out = Bitmap.createScaledBitmap(b, 320, 480, false);
        File file = new File(dir, System.currentTimeMillis() + ".png");
        // The name is the current time in milliseconds plus ".png", and this path is the one that
        // UpdateProfile uploads.
        filepath = file.getPath();
        FileOutputStream fOut;
        try {
            fOut = new FileOutputStream(file);
            out.compress(Bitmap.CompressFormat.PNG, 70, fOut);
            fOut.flush();
            fOut.close();
            // The bitmaps are recycled only after the write succeeds. When the write throws, the
            // bitmaps are left as they are and the update goes out without an image.
            b.recycle();
            out.recycle();
        } catch (Exception e) {
            filepath = "";
        }
        // The cursor is closed on this path and, above, on the early return.
        cursor.close();

        // The avatar shows the scaled copy that will be uploaded.
        Glide.with(this).load(filepath).into(img_avatar);

    }
}
