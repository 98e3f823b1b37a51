/*
 * Shows the detail screen for one agenda session and lets the user add it to or remove it from
 * their agenda. onCreate reads the session id and a serialized AgendaList from the launching
 * intent. getAgendaDetails then requests the detail through RxJava, running the call on a new
 * thread and handling the reply on the main thread. A successful reply stores image base paths in
 * AppConstants, fills the views in setData and keeps the list in mAgendaDetail, which the
 * enter-code and survey buttons need; setData may also start doSpeaker, which fills a RecyclerView
 * through SpeakerAdapter. The plus and minus icons swap at once and call the add or remove
 * endpoint, and adding also opens the calendar editor.
 */
package com.selradex.eventowl.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.adapters.SpeakerAdapter;
import com.selradex.eventowl.error.Error;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.models.add_removeAgenda.AddAgendaContainer;
import com.selradex.eventowl.models.add_removeAgenda.RemoveAgendaContainer;
import com.selradex.eventowl.models.agenda.AgendaContainer;
import com.selradex.eventowl.models.agenda.AgendaDetail;
import com.selradex.eventowl.models.agenda.AgendaDetailContainer;
import com.selradex.eventowl.models.agenda.AgendaList;
import com.selradex.eventowl.models.people.speaker.Speaker;
import com.selradex.eventowl.models.useSpeakerList.UserSpeakerListContainer;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgendaDetailActivity extends AppCompatActivity implements SpeakerAdapter.SpeakerListner{
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.btn_takesurvey)
    Button btn_takesurvey;
    @BindView(R.id.btn_entercode)
    Button btn_entercode;
    @BindView(R.id.code_surveyLayout)
    LinearLayout code_surveyLayout;
    @BindView(R.id.plus)
    ImageView plus;
    @BindView(R.id.minus)
    ImageView minus;
    @BindView(R.id.headerImage)
    ImageView headerImage;
    @BindView(R.id.sponcerImage)
    ImageView sponcerImage;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.linearimagelayout)
    LinearLayout linearimagelayout;
    @BindView(R.id.speakerMain)
    LinearLayout speakerMain;
    @BindView(R.id.sponcerLayout)
    LinearLayout sponcerLayout;
    @BindView(R.id.speakerLayout)
    LinearLayout speakerLayout;

    /**
     * One HUD is shared by all four requests, and each request's callbacks dismiss it. If two
     * requests overlap, the first reply hides it while the other is still running.
     */
    KProgressHUD mProgressDialog;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_sponcers)
    TextView tv_sponcers;
    @BindView(R.id.tv_speakers)
    TextView tv_speakers;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.viewMore)
    TextView viewMore;
    AgendaContainer agendaContainer;
    TextView tv_detail;
    TextView tv_name;
    /**
     * image is reassigned for each attendee row that setData inflates, so after the loop it refers
     * only to the last row's ImageView.
     */
    ImageView image, img_avatar;
    /**
     * Comes from the "agenda_detail" intent extra and stays null when that extra is absent.
     * setData reads the start and end times and the survey and enter-code flags from it, not from
     * the detail response.
     */
    AgendaList agendaList;
    private Typeface monostRegular, monostSemiBold;
    private Context mContext;
    private Toolbar toolbar;
    /**
     * Null until a detail response with a non-null list arrives. enterCode and takeSurvey use this
     * null as their signal to ignore taps.
     */
    private List<AgendaDetail> mAgendaDetail;
    private static final String TAG = AgendaDetailActivity.class.getSimpleName();
    /**
     * Starts true, so the first tap on viewMore expands the description to 10 lines.
     */
    private boolean isDescriptionCollapsed = true;
    private ApiService mApiService;
    private SpeakerAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Only ever appended to in doSpeaker and never cleared, so each successful speaker reply adds
     * its entries to those already held.
     */
    private ArrayList<Speaker> mList = new ArrayList<>();
    /**
     * Holds the same reference as agendaList. addAgenda, removeAgenda and AddEventCalender read
     * its id, name and dates.
     */
    private AgendaList mAgendaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda_detail);

        // Hides the status bar for this window. The action bar is hidden next, because the layout
        // supplies its own collapsing toolbar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        // Must come after setContentView, because ButterKnife looks the bound views up in the
        // layout that has already been set.
        ButterKnife.bind(this);
        mApiService = WebManager.getApiServiceInstance();

        // Cancellable so the user can close it while a request is under way.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);

        tv_duration.setTypeface(monostRegular);
        tv_speakers.setTypeface(monostRegular);
        tv_sponcers.setTypeface(monostRegular);

        tv_location.setTypeface(monostRegular);
        tv_count.setTypeface(monostRegular);
        description.setTypeface(monostRegular);
        tv_address.setTypeface(monostSemiBold);


        // The intent must carry extras, otherwise getExtras returns null. getInt returns 0 when
        // the "agenda__id" key (spelled as it stands) is missing.
        Bundle bundle = getIntent().getExtras();
        final int aid = bundle.getInt("agenda__id");

        // Without this extra, agendaList and mAgendaList stay null, yet setData and the add and
        // remove handlers read them.
        if (getIntent().hasExtra("agenda_detail")) {
            agendaList = (AgendaList) getIntent().getExtras().getSerializable("agenda_detail");
            Log.e("getIntentData", new Gson().toJson(agendaList));
        }
        // the add/remove agenda actions work on this item
        mAgendaList = agendaList;
        // The ids are passed in the order sId, pId, eId. getAgendaDetails then hands them to the
        // API as sId, eId, pId.
        getAgendaDetails(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getPId(mContext), AppPreferenceUtils.getEId(mContext), String.valueOf(aid));


        // The offset runs from 0 when the bar is fully expanded down to minus the total scroll
        // range when it is fully collapsed. With a range of 300, an offset of -300 gives 300 +
        // -300 == 0, which is the collapsed branch.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The range is read on the first callback and then cached in scrollRange, with -1
                // meaning not yet read.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // Both branches set an empty title. isShow records only whether the last callback
                // saw the bar fully collapsed, so the second branch runs once per change away from
                // that state.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle("");
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle("");
                    isShow = false;
                }
            }
        });

    }

    /**
     * Sends the request for one session's detail. Only a 200 reply with a non-null detail list
     * changes the screen; any other code is turned into a toast message by ErrorFactory.
     */
    private void getAgendaDetails(String sId, String pId, String eId, String agenda_Id) {
        Log.e("getAgendaDetails", sId + " " + eId + " " + pId + " " + agenda_Id);

        Observable<Response<AgendaDetailContainer>> agendadetail = mApiService.getAgendaDetails(sId, eId, pId, agenda_Id);

        // The dialog is dismissed in onNext, and on a network error, which also shows the
        // connection message.
        showProgressDialog();
        // subscribeOn moves the network call off the main thread, and observeOn delivers onNext
        // and onError back on the main thread, where the views may be touched.
        agendadetail.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<AgendaDetailContainer>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("getAgendaDetailsonError", e.toString());
                dismissProgressDialog();
                AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
            }

            @Override
            public void onNext(Response<AgendaDetailContainer> response) {
                dismissProgressDialog();
                Log.e("getAgenda response", response.code() + " " + response.body());
                if (response != null) {
                    if (response.code() == 200) {
                        AgendaDetailContainer container = response.body();
                        Log.e(" 1= ", "" + response.body());
                        if (container != null) {
                            // With a null list the screen stays unfilled and mAgendaDetail stays
                            // null, so the enter-code and survey buttons do nothing.
                            if (container.getAgendaDetail() == null) {
                                Log.e("website 1= ", "" + container.getAgendaDetail());

                            } else {
                                // The base paths must be stored before setData, because setData
                                // builds the header, sponsor and attendee image URLs by prefixing
                                // file names with these static values.
                                AppConstants.Agendadetail_IMAGE_PATH = container.getImgPath();
                                AppConstants.Agenda_detail_Attendee_IMAGE_PATH = container.getAttendeeImgPath();

                                Log.e("website 2= ", "" + container.getAgendaDetail());
                                setData(container.getAgendaDetail());
                                // The list is stored only after setData has run, so the button
                                // handlers see a value only once the views have been filled.
                                setAgendaDetail(container.getAgendaDetail());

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

    public List<AgendaDetail> getAgendaDetail() {
        return mAgendaDetail;
    }

    public void setAgendaDetail(List<AgendaDetail> mAgendaDetail) {
        this.mAgendaDetail = mAgendaDetail;
    }


    /**
     * Reads only the first element of the list; any further elements are ignored. Times and survey
     * flags come from the intent's agendaList.
     */
    private void setData(List<AgendaDetail> agendaDetail) {
        Log.e("setdata", agendaDetail.get(0).getName());
        if (agendaDetail != null) {
            Log.e("setdata agendaDetail", agendaDetail.get(0).getName());
            tv_address.setText(agendaDetail.get(0).getName());
            description.setText(agendaDetail.get(0).getDescription());

            // Toggles the description between 2 and 10 lines and flips isDescriptionCollapsed to match.
            viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (isDescriptionCollapsed) {
                        viewMore.setText("Show Less");
                        description.setMaxLines(10);
                        isDescriptionCollapsed = false;
                    } else {
                        viewMore.setText("View More");
                        description.setMaxLines(2);
                        isDescriptionCollapsed = true;
                    }
                }
            });


            // The plus icon is shown only when my_agenda is exactly "0"; any other value shows the
            // minus icon. addAgenda and removeAgenda swap these two icons later.
            if (agendaDetail.get(0).getMy_agenda().equals("0")) {
                Log.e("setdata", "if");
                plus.setVisibility(View.VISIBLE);
                minus.setVisibility(View.GONE);

            } else {
                Log.e("setdata", "else");
                minus.setVisibility(View.VISIBLE);
                plus.setVisibility(View.GONE);
            }

            // No value, an empty string or the literal text "null" all count as no image and fall
            // back to the placeholder drawable.
            if (agendaDetail.get(0).getHeader_img() != null && !agendaDetail.get(0).getHeader_img().equals("") && !agendaDetail.get(0).getHeader_img().equals("null")) {
                Glide.with(mContext).load(AppConstants.Agendadetail_IMAGE_PATH + agendaDetail.get(0).getHeader_img()).apply(new RequestOptions().placeholder(R.drawable.dp)).into(headerImage);

            } else {
                Glide.with(mContext).load(R.drawable.dp).thumbnail(0.5f).into(headerImage);
            }


            // Uses the same three-way empty check as the header image, with "NA" shown instead of
            // a placeholder.
            if (agendaDetail.get(0).getLocation_name() != null && !agendaDetail.get(0).getLocation_name().equals("") && !agendaDetail.get(0).getLocation_name().equals("null")) {
                tv_location.setText(agendaDetail.get(0).getLocation_name());

            } else {

                tv_location.setText("NA");

            }

            // Shows start and end times taken from the intent item, joined by " - ".
            tv_date.setText(agendaList.getSt_time() + " - " + agendaList.getEt_time());

            // A missing sponsor image hides the whole sponsor block. The placeholder is still
            // loaded into the hidden image view.
            if (agendaDetail.get(0).getSponsor_img() != null && !agendaDetail.get(0).getSponsor_img().equals("") && !agendaDetail.get(0).getSponsor_img().equals("null")) {
                sponcerLayout.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(AppConstants.Agendadetail_IMAGE_PATH + agendaDetail.get(0).getSponsor_img()).apply(new RequestOptions().placeholder(R.drawable.dp)).into(sponcerImage);
            } else {
                Glide.with(mContext).load(R.drawable.dp).thumbnail(0.5f).into(sponcerImage);
                sponcerLayout.setVisibility(View.GONE);
            }

            // Hides enter-code when is_survey is the empty string, when is_enterCode is "1", or
            // when point_title is null or empty. For example, is_survey "0", is_enterCode "0" and
            // point_title "Quiz" make it visible.
            if ("".equals(agendaList.getIs_survey()) || "1".equals(agendaList.getIs_enterCode()) || agendaList.getPoint_title() == null || agendaList.getPoint_title().equals("") || agendaList.getPoint_title().length() == 0) {
                btn_entercode.setVisibility(View.GONE);
            } else {
                btn_entercode.setVisibility(View.VISIBLE);

            }

            // Hides the survey button for is_survey null, "" or "1". Otherwise it is shown only
            // when both the survey title and questions are non-empty, since TextUtils.isEmpty
            // treats null and "" alike.
            if (agendaList.getIs_survey() == null || agendaList.getIs_survey().equals("") || agendaList.getIs_survey().equals("1")) {
                btn_takesurvey.setVisibility(View.GONE);

            } else if (!TextUtils.isEmpty(agendaList.getSurvey_title()) && !TextUtils.isEmpty(agendaList.getSurvey_questions())) {
                btn_takesurvey.setVisibility(View.VISIBLE);

                // Picks the grey background when is_enterCode or is_survey is "0", otherwise the
                // red one. For example, is_survey "0" with a title and questions gives a visible
                // grey button.
                if ("0".equals(agendaList.getIs_enterCode()) || agendaList.getIs_survey().equals("0")) {
                    btn_takesurvey.setBackground(mContext.getResources().getDrawable(R.drawable.grey_nanana));

                } else {
                    btn_takesurvey.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_red));

                }

            } else {

                btn_takesurvey.setVisibility(View.GONE);
            }

            if (agendaDetail.get(0).getAttendees_images() == null || agendaDetail.get(0).getAttendees_images().equals("")) {
                tv_count.setVisibility(View.GONE);
            } else {

                // attendees_images is a comma-separated list of file names, and each is appended
                // to the attendee base path to form its URL.
                final ArrayList<String> attendeeImages = new ArrayList<String>(Arrays.asList(agendaDetail.get(0).getAttendees_images().split(",")));

                for (int i = 0; i < attendeeImages.size(); i++) {
                    RelativeLayout layout = (RelativeLayout) View.inflate(mContext, R.layout.image_layout, null);
                    image = (ImageView) layout.findViewById(R.id.dy_img);

                    Glide.with(mContext).load(AppConstants.Agenda_detail_Attendee_IMAGE_PATH + attendeeImages.get(i)).apply(new RequestOptions().placeholder(R.drawable.dp)).into(image);

                    // Adds rows while the layout holds fewer than 5 children, then shows the
                    // overflow count. With 8 names, rows 1 to 5 are added and the 6th to 8th each
                    // set "+ 3" (8 - 5); with exactly 5 the count stays hidden. Children already
                    // in the layout count toward the 5.
                    if (linearimagelayout.getChildCount() < 5) {
                        linearimagelayout.addView(layout, i);
                        tv_count.setVisibility(View.GONE);
                    } else {
                        tv_count.setVisibility(View.VISIBLE);
                        tv_count.setText("+ " + (attendeeImages.size() - 5));
                    }
                }
            }

            // An empty or null speaker_id hides the speaker section and sends no speaker request.
            if ((agendaDetail.get(0).getSpeaker_id() == null) || agendaDetail.get(0).getSpeaker_id().equals("")) {
                speakerMain.setVisibility(View.GONE);
                speakerView.setVisibility(View.GONE);

            } else {
                speakerMain.setVisibility(View.VISIBLE);
                speakerView.setVisibility(View.VISIBLE);

                // The layout manager and animator are set before doSpeaker attaches an adapter, so
                // the list can lay out as soon as data arrives.
                mLayoutManager = new LinearLayoutManager(mContext);
                speakerView.setLayoutManager(mLayoutManager);
                speakerView.setItemAnimator(new DefaultItemAnimator());
                Log.e("param = ",AppPreferenceUtils.getSId(mContext)+" "+AppPreferenceUtils.getEId(mContext)+" "+AppPreferenceUtils.getPId(mContext)+" "+agendaDetail.get(0).getSpeaker_id());

                if (AppUtils.isConnectivityAvailable(mContext)) {
                    // Arguments go in the order sId, eId, pId, matching doSpeaker's parameters.
                    doSpeaker(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), agendaDetail.get(0).getSpeaker_id());
                } else {
                    AppUtils.showToast(mContext, getString(R.string.check_internet));
                }

            }
        }
    }


    /**
     * Bound in onCreate by ButterKnife like the fields above, so setData can use it.
     */
    @BindView(R.id.speakerView)
    RecyclerView speakerView;

    /**
     * Requests the speakers named by speaker_id and shows them in speakerView. A 200 reply with a
     * null speaker list only logs; other codes become a toast through ErrorFactory.
     */
    private void doSpeaker(String sid, String eid, String pid, final String speaker_id) {
        Observable<Response<UserSpeakerListContainer>> speakersRequest = mApiService.userSpekerList(sid, eid, pid, speaker_id);
        showProgressDialog();
        speakersRequest.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserSpeakerListContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Speaker onError", e.toString()+" ");
                        dismissProgressDialog();
                        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                    }

                    @Override
                    public void onNext(Response<UserSpeakerListContainer> response) {
                        dismissProgressDialog();
                        Log.e("Speaker", "onNext " + response.code() + " " + (response.body() == null ? null : response.body().getReplyMsg()) + " " + response.message());

                        if (response != null) {
                            Log.e("Speaker", String.valueOf(response.body())+" ");
                            if (response.code() == 200) {
                                UserSpeakerListContainer speakerListContainer = response.body();
                                Log.e("Speaker", (speakerListContainer.getSpeakerList() == null ? 0 : speakerListContainer.getSpeakerList().size())+" ");
                                if (speakerListContainer.getSpeakerList() == null) {
                                    Log.e("Speaker", "if");
                                } else {
                                    if (speakerListContainer != null) {
                                        Log.e("Speaker", "if not null");
                                        speakerView.setVisibility(View.VISIBLE);
                                        // Appends to mList and builds a fresh adapter over it each
                                        // time, so the list shows everything gathered so far. Both
                                        // speaker path constants are set to the same image path
                                        // for use elsewhere.
                                        mList.addAll(speakerListContainer.getSpeakerList());
                                        AppConstants.SPEAKER_IMAGE_PATH = speakerListContainer.getImgPath();
                                        AppConstants.Sspeaker_IMAGE_PATH = speakerListContainer.getImgPath();
                                        Log.e("Speaker", "if not null "+mList.size());
                                        // Passing this activity as the listener routes item taps
                                        // to speakerDetail.
                                        mAdapter = new SpeakerAdapter(mContext, mList, AgendaDetailActivity.this);
                                        speakerView.setAdapter(mAdapter);

                                    }
                                }
                            }  else {

                                Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }else {
                            Log.e("Speaker", "respine null");
                        }
                    }
                });
    }

    /**
     * Shows the shared HUD. Because it was created cancellable, the user can close it while a
     * request runs.
     */
    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    @OnClick(R.id.btn_entercode)
    public void enterCode() {
        // Needs a successful detail response first. Until then mAgendaDetail is null and the tap
        // does nothing.
        if (mAgendaDetail == null) {
            return;
        }
        // Only the first detail element is forwarded, under the same "agenda_detail" key this
        // activity itself receives.
        AgendaDetail event = mAgendaDetail.get(0);
        Intent i = new Intent(mContext, EnterCodeActivity.class);
        i.putExtra("agenda_detail", event);
        startActivity(i);
    }

    @OnClick(R.id.btn_takesurvey)
    public void takeSurvey() {
        // Same guard as enterCode; taps before a successful detail response are ignored.
        if (mAgendaDetail == null) {
            return;
        }
        // Opens TakeSurveyActivity with the first detail element under "agenda_detail".
        AgendaDetail event = mAgendaDetail.get(0);
        Intent i = new Intent(mContext, TakeSurveyActivity.class);
        i.putExtra("agenda_detail", event);
        startActivity(i);
    }

    private class CropCircleTransformation implements Transformation<Bitmap> {

        public CropCircleTransformation(Context mContext) {
        }

        @NonNull
        @Override
        public Resource<Bitmap> transform(@NonNull final Context context, @NonNull final Resource<Bitmap> resource, final int outWidth, final int outHeight) {
            return null;
        }

        @Override
        public void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
        }
    }

    @OnClick(R.id.goBack)
    public void goBack() {
        // Closes this screen and returns to the one that started it.
        finish();
    }

    /**
     * The icons switch to "not added" right away, before the server replies; a failed request
     * switches them back. Offline only a message is shown.
     */
    @OnClick(R.id.minus)
    public void removeAgenda(){

        if (AppUtils.isConnectivityAvailable(mContext)) {
            // Sends the request before the icon swap below. The request's callbacks are posted to
            // the main thread and cannot run until this method returns, so a failure's revert
            // always comes after the swap.
            doRemoveAgenda(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), String.valueOf(mAgendaList.getId()));
        } else {
            AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
            return;
        }
        plus.setVisibility(View.VISIBLE);
        minus.setVisibility(View.GONE);
    }

    /**
     * The icons switch to "added" right away, and the calendar editor opens even if the request
     * later fails; a failed request switches the icons back. Offline only a message is shown.
     */
    @OnClick(R.id.plus)
    public void addAgenda() {
        if (AppUtils.isConnectivityAvailable(mContext)) {
            // The request is sent before the calendar editor opens, and each happens independently
            // of the other's outcome.
            doAddAgenda(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), String.valueOf(mAgendaList.getId()));
        } else {
            AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
            return;
        }
        AddEventCalender();

        plus.setVisibility(View.GONE);
        minus.setVisibility(View.VISIBLE);
    }

    /**
     * Builds an intent for the calendar app's event editor, prefilled with this session's name and
     * its start and end instants. The user still has to save the event in that app.
     */
    private void AddEventCalender(){

        Date startDate = null, endDate = null;
        // The trailing Z is quoted, so it is matched as a literal character; the formatter's
        // zone is set to UTC so the time is read as UTC. A string of another shape throws
        // ParseException, which is printed and opens no editor.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");

        Calendar startCalendar = Calendar.getInstance(),endCalendar = Calendar.getInstance();


        try {
            // Both strings must have the shape yyyy-MM-ddTHH:mm:ss.SSSZ. If either fails to parse,
            // the method returns before any intent is built.
            startDate = sdf.parse(mAgendaList.getStartDate());
            endDate = sdf.parse(mAgendaList.getEndDate());

        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        Calendar startToMinute = Calendar.getInstance();

        startCalendar.setTime(startDate);
        Log.e("dt = ",""+startDate);

        startToMinute.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH), startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE));

        Calendar endToMinute = Calendar.getInstance();
        endCalendar.setTime(endDate);
        Log.e("dt1 = ",""+endDate);

        endToMinute.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH), endCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.MINUTE));
        Intent intent = new Intent(Intent.ACTION_EDIT);
        // ACTION_EDIT with the calendar event MIME type asks the platform to open an event editor.
        // The extra keys beginTime, endTime, allDay, rrule and title are the names that editor
        // reads.
        intent.setType("vnd.android.cursor.item/event");
        // The begin and end values are the parsed UTC instants as epoch milliseconds, so the
        // calendar shows them in the device's own zone.
        intent.putExtra("beginTime", startCalendar.getTimeInMillis());
        intent.putExtra("allDay", false);
        // COUNT=1 keeps the created event to this one session.
        intent.putExtra("rrule", "FREQ=YEARLY;COUNT=1");
        intent.putExtra("endTime", endCalendar.getTimeInMillis());
        intent.putExtra("title", mAgendaList.getName());
        startActivity(intent);
    }

    /**
     * Sends the add request. On a 200 the server's reply message is shown as a toast. Other codes
     * are mapped to a message by ErrorFactory, an error shows the connection message, and both
     * switch the icons back.
     */
    private void doAddAgenda(String sid, String eid, String pid, String agid) {

        Observable<Response<AddAgendaContainer>> addRequest = mApiService.addAgenda(sid, eid, pid,agid);
        showProgressDialog();
        addRequest.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AddAgendaContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                        plus.setVisibility(View.VISIBLE);
                        minus.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Response<AddAgendaContainer> response) {
                        dismissProgressDialog();
                        // Delivered on the main thread, so the icon views can be changed here
                        // directly.
                        if (response != null) {
                            if (response.code() == 200) {

                                Log.e("plus", response.body() + " " + response.code());
                                AddAgendaContainer addAgendaContainer = response.body();
                                // A 200 reply with an empty body shows no message and leaves the
                                // icons as addAgenda set them.
                                if (addAgendaContainer != null) {
                                    AppUtils.showToast(mContext, addAgendaContainer.getReplyMsg().toString());
                                }
                            } else {
                                Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                                plus.setVisibility(View.VISIBLE);
                                minus.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }



    /**
     * Counterpart of doAddAgenda for removal, with the same toast and icon handling for success,
     * error codes and errors.
     */
    private void doRemoveAgenda(String sid, String eid, String pid, String agid) {

        Observable<Response<RemoveAgendaContainer>> removeRequest = mApiService.removeAgenda(sid, eid, pid,agid);
        showProgressDialog();
        removeRequest.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<RemoveAgendaContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                        minus.setVisibility(View.VISIBLE);
                        plus.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Response<RemoveAgendaContainer> response) {
                        dismissProgressDialog();
                        if (response != null) {
                            if (response.code() == 200) {

                                Log.e("minus",response.body() + " " + response.code());
                                // Mirrors the add case: an empty body on 200 shows nothing, and
                                // the minus-to-plus swap made in removeAgenda stays.
                                RemoveAgendaContainer removeAgendaContainer = response.body();
                                if (removeAgendaContainer != null) {
                                    AppUtils.showToast(mContext, removeAgendaContainer.getReplyMsg().toString());
                                }
                            }
                            else {

                                // Restores the minus icon, undoing the swap made in removeAgenda.
                                Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                                minus.setVisibility(View.VISIBLE);
                                plus.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }


    @Override
    public void speakerDetail(Speaker speaker) {
        Intent i = new Intent(mContext, SpeakerDetailActivity.class);
        i.putExtra("speaker_detail", speaker);
        startActivity(i);
    }
}
