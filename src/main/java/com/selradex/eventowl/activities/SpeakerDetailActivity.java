/*
 * Shows one speaker's profile: name, company, bio, phone and website buttons, avatar and an agenda
 * list. onCreate binds the views, reads a Speaker passed as a serializable extra and hands it to
 * setDetail, which fills the views and enables or greys the buttons. Taps on the bound views open
 * links in a browser, start the dialer after a call permission check, or close the screen.
 * getSpeakerDetails fetches a SpeakerDetail from the API, stores it and redraws the header through
 * setData, after first updating a shared static image path.
 */
package com.selradex.eventowl.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selradex.eventowl.R;
import com.selradex.eventowl.adapters.SpeakerAgendaAdapterN;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.models.agenda.AgendaDetail;
import com.selradex.eventowl.models.people.speaker.Speaker;
import com.selradex.eventowl.models.people.speaker.SpeakerDetail;
import com.selradex.eventowl.models.people.speaker.SpeakerDetailContainer;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpeakerDetailActivity extends AppCompatActivity {
    @BindView(R.id.btn_visit_website)
    Button btnWebsite;
    @BindView(R.id.btn_phone)
    Button btnPhone;

    private ApiService mApiService;

    @BindView(R.id.img_avatar)
    ImageView img_avatar;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.img_soc)
    ImageView imgSoc;

    @BindView(R.id.img_pin)
    ImageView imgPin;

    @BindView(R.id.img_insta)
    ImageView imgInsta;

    @BindView(R.id.img_twitter)
    ImageView imgTwitter;

    @BindView(R.id.img_facebook)
    ImageView imgFacebook;

    @BindView(R.id.img_finish)
    ImageView imgFinish;

    @BindView(R.id.tv_description)
    TextView tvDescription;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.agendasList)
    ListView agendasList;

    /**
     * Agendas taken from the Speaker in setDetail. When the speaker has none this is null and the
     * list gets no adapter.
     */
    List<AgendaDetail> agendaDetail;

    SpeakerAgendaAdapterN mAdapter;


    /**
     * Built in onCreate, but shown only while getSpeakerDetails waits for its response.
     */
    private KProgressHUD mProgressDialog;
    private Typeface typefaceMontSemiBold;
    private Typeface typefaceMontRegular;
    /**
     * Filled only by a successful getSpeakerDetails response, and null before that.
     */
    private SpeakerDetail mSpeakerDetail;
    private static final String TAG = SpeakerDetailActivity.class.getSimpleName();

    public SpeakerDetail getSpeakerDetail() {
        return mSpeakerDetail;
    }

    public void setSpeakerDetail(SpeakerDetail mSpeakerDetail) {
        this.mSpeakerDetail = mSpeakerDetail;
    }

    private Context mContext;

    private static final int REQUEST_PHONE_CALL = 1;
    /**
     * Speaker read from the launching intent. Every click handler reads the links and the phone
     * number from it.
     */
    private Speaker speaker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_detail);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        mContext = this;
        // Binding must come before any use of the view fields below, because they are null until
        // then.
        ButterKnife.bind(this);
        getIntent().getExtras().getInt("speaker_id");
        // The launching intent must carry extras holding a Speaker under this key, because
        // setDetail dereferences it straight away.
        speaker = (Speaker) getIntent().getExtras().getSerializable("speaker_detail");
        // Posted so that the scroll to the top runs after the views have been laid out, not on an
        // unmeasured scroll view.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        // Cancellable, so the back key can dismiss the spinner. A dim amount of 0.5 darkens the
        // screen behind it by half.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        mApiService = WebManager.getApiServiceInstance();
        typefaceMontSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        typefaceMontRegular = OwlTypeFaces.getMontserratRegular(mContext);
        tvName.setTypeface(typefaceMontSemiBold);
        tvCompany.setTypeface(typefaceMontRegular);
        tvDescription.setTypeface(typefaceMontRegular);

        setDetail(speaker);
    }


    /**
     * Text fields keep their layout text when a value fails AppUtils.isValid. The full name is
     * written only when both first and last name pass, so a speaker with only a first name keeps
     * the default name text.
     */
    private void setDetail(Speaker speaker) {
        if (AppUtils.isValid(speaker.getPhone()))
            btnPhone.setText(speaker.getPhone());
        if (AppUtils.isValid(speaker.getBio()))
            tvDescription.setText(speaker.getBio());
        if (AppUtils.isValid(speaker.getName()) && AppUtils.isValid(speaker.getLname()))
            tvName.setText(speaker.getName() + " " + speaker.getLname());
        if (AppUtils.isValid(speaker.getCompanyName()))
            tvCompany.setText(speaker.getCompanyName());

        // Button state uses a plain null or empty check. Null or "" disables the button and gives
        // it the grey background; any other value enables it, gives it the red background and
        // shows the number.
        if ((speaker.getPhone() == null) || (speaker.getPhone().equals(""))) {
            btnPhone.setEnabled(false);
            btnPhone.setBackground(mContext.getResources().getDrawable(R.drawable.grey_nanana));
        } else {
            btnPhone.setEnabled(true);
            btnPhone.setText(speaker.getPhone());
            btnPhone.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_red));
        }
        if ((speaker.getWebsite() == null) || (speaker.getWebsite().equals(""))) {
            btnWebsite.setEnabled(false);
            btnWebsite.setBackground(mContext.getResources().getDrawable(R.drawable.grey_nanana));
        } else {
            btnWebsite.setEnabled(true);
            btnWebsite.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_red));
        }
        // An empty image name falls back to the bundled avatar. Otherwise the name is appended to
        // the speaker image base path, so base P and name a.png load P + a.png.
        if ((speaker.getImage() == null) || (speaker.getImage().equals(""))) {
            Glide.with(mContext).load(R.mipmap.exhibitor_detail_avatar).into(img_avatar);
        } else {
            Glide.with(mContext).load(AppConstants.Sspeaker_IMAGE_PATH + speaker.getImage()).into(img_avatar);
        }

        agendaDetail = speaker.getAgendaDetail();
        if (agendaDetail != null) {
            mAdapter = new SpeakerAgendaAdapterN(agendaDetail, mContext);
            agendasList.setAdapter(mAdapter);
        }
    }

    @OnClick(R.id.img_finish)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.btn_visit_website)
    public void visitWebsite() {
        // The same empty check as in setDetail. An empty website shows a toast instead of opening
        // a browser.
        if ((speaker.getWebsite() == null) || (speaker.getWebsite().equals("")))
            AppUtils.showToast(mContext, "no website found");
        else
            openUrl(speaker.getWebsite());
    }

    @OnClick(R.id.btn_phone)
    public void Phone() {

        // From API 23, CALL_PHONE is a runtime permission. If it is not yet granted, this tap only
        // sends the request with code REQUEST_PHONE_CALL and starts nothing. Earlier versions
        // grant it at install time and go straight to makeCall.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext,
                    android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.CALL_PHONE},
                        REQUEST_PHONE_CALL);
            } else {
                makeCall();
            }
        } else {
            makeCall();
        }
    }

    private void makeCall() {
        String number = speaker.getPhone();

        // ACTION_DIAL opens the dialer with the number filled in; for example, phone 12345 gives
        // tel:12345. The intent is started only when CALL_PHONE is granted.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + number));
        if (ActivityCompat.checkSelfPermission(mContext,
                android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
            startActivity(callIntent);
    }

    @OnClick(R.id.img_soc)
    public void visitLinkedin() {
        // Social links go through openUrl, which returns without doing anything for an invalid
        // link, so a speaker without this link gives a tap with no effect.
        openUrl(speaker.getLnUrl());
    }

    @OnClick(R.id.img_pin)
    public void visiPinInterest() {
    }

    @OnClick(R.id.img_facebook)
    public void visitFacebook() {
        openUrl(speaker.getFbUrl());
    }

    @OnClick(R.id.img_twitter)
    public void visitTwitter() {
        openUrl(speaker.getTwUrl());
    }

    private void openUrl(String url) {
        // A speaker without this link has nothing to open.
        if (!AppUtils.isValid(url))
            return;
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    /**
     * Applies the same text rules as setDetail to a fetched SpeakerDetail. It leaves the button
     * states unchanged and builds the avatar URL from the detail image path that getSpeakerDetails
     * has just updated.
     */
    private void setData(SpeakerDetail speakerDetail) {
        if (AppUtils.isValid(speakerDetail.getPhone()))
            btnPhone.setText(speakerDetail.getPhone());
        if (AppUtils.isValid(speakerDetail.getBio()))
            tvDescription.setText(speakerDetail.getBio());
        if (AppUtils.isValid(speakerDetail.getName()) && AppUtils.isValid(speakerDetail.getLname()))
            tvName.setText(speakerDetail.getName() + " " + speakerDetail.getLname());
        if (AppUtils.isValid(speakerDetail.getCompanyName()))
            tvCompany.setText(speakerDetail.getCompanyName());
        if ((speakerDetail.getImage() == null) || (speakerDetail.getImage().equals(""))) {
            Glide.with(mContext).load(R.mipmap.exhibitor_detail_avatar).into(img_avatar);
        } else {
            Glide.with(mContext).load(AppConstants.Speaker_detail_IMAGE_PATH + speakerDetail.getImage()).into(img_avatar);
        }
    }

    public void getSpeakerDetails(final String sid, final String pid, final String eid, final String spid) {
        Log.e("getSpeakerDetails", sid+" "+eid +" "+pid+" "+spid);
        // The service receives the ids in the order sid, eid, pid, spid, which differs from this
        // method's parameter order.
        Observable<Response<SpeakerDetailContainer>> speakerDetailsRequest = mApiService.getSpeakerDetails(sid, eid, pid, spid);
        showProgressDialog();
        // The request runs on a new thread and its result arrives on the main thread, so onNext
        // may touch the views and the progress dialog.
        speakerDetailsRequest.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SpeakerDetailContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Response<SpeakerDetailContainer> response) {
                        // Dismissed before the response is checked, so the spinner closes for
                        // successful responses and HTTP error codes alike.
                        dismissProgressDialog();
                        if (response != null) {
                            if (response.code() == 200) {
                                SpeakerDetailContainer speakerDetails = response.body();
                                if (speakerDetails != null && speakerDetails.getSpeakerDetail() != null) {
                                    // Set before setData, because setData reads this path to build
                                    // the avatar URL. The field is static, so the value stays set
                                    // after this screen closes.
                                    AppConstants.Speaker_detail_IMAGE_PATH = speakerDetails.getImgPath();
                                    setData(speakerDetails.getSpeakerDetail());
                                    setSpeakerDetail(speakerDetails.getSpeakerDetail());
                                }
                            } else {
                                // Any status other than 200 is turned into a message by
                                // ErrorFactory and shown as a toast. The views keep what setDetail
                                // put in them.
                                com.selradex.eventowl.error.Error userError = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, userError.getMessage().toString());
                            }
                        }
                    }
                });
    }


}
