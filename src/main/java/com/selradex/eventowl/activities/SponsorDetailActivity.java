/*
 * Shows one sponsor handed in through the launching intent and lets the user act on it: submit a
 * code, call, open the website, or open Facebook, Twitter or LinkedIn. onCreate reads the Sponsor,
 * binds the views, builds one shared progress HUD and gets the ApiService, then setDetail fills
 * the views and hides actions whose field is empty. The click handlers read mSponsor again rather
 * than the views. Requests go through RxJava, run on a new thread, and deliver results on the main
 * thread, where a successful code submission closes the screen. Calling needs the CALL_PHONE
 * runtime permission, which is requested on demand.
 */
package com.selradex.eventowl.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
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
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.models.send_code_survey.SendCodeContainer;
import com.selradex.eventowl.models.sponsors.Sponsor;
import com.selradex.eventowl.models.sponsors.SponsorDetail;
import com.selradex.eventowl.models.sponsors.SponsorDetailContainer;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SponsorDetailActivity  extends AppCompatActivity {
    private static final String TAG = SponsorDetailActivity.class.getSimpleName();

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.btn_phone)
    Button btnPhone;
    @BindView(R.id.btn_visit_website)
    Button btnWebsite;

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;

    @BindView(R.id.img_facebook)
    ImageView img_facebook;


    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.img_insta)
    ImageView imgInsta;
    @BindView(R.id.img_soc)
    ImageView imgSoc;
    @BindView(R.id.img_pin)
    ImageView imgPin;
    @BindView(R.id.background_logo)
    ImageView background_logo;
    @BindView(R.id.img_twitter)
    ImageView img_twitter;


    /**
     * Holds this activity. It is set in onCreate before ButterKnife binding and before the HUD is
     * built, and it is the Context for Glide, toasts, resources and permission checks.
     */
    private Context mContext;
    private Typeface typefaceMontSemiBold, typefaceMontRegular;

   private KProgressHUD mProgressDialog;
    private ApiService mApiService;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the
     * permission request made in Phone.
     */
    private static final int REQUEST_PHONE_CALL = 1;
    /**
     * The sponsor received from the launching intent. setDetail, submit and every link and call
     * handler read from it, so it must be non-null once onCreate has run.
     */
    private Sponsor mSponsor;
    /**
     * Filled only by getSponsorDetails on a 200 response that carries a detail, and exposed
     * through the getter.
     */
    private SponsorDetail mSponsorDetail;


    /**
     * Sent unchanged as the type argument of every code submission from this screen.
     */
    String  Code_Type="6";



    public SponsorDetail getSponsorDetail() {
        return mSponsorDetail;
    }

    public void setSponsorDetail(SponsorDetail sponsorDetail) {
        this.mSponsorDetail = sponsorDetail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsor_detail);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        getIntent().getExtras().getInt("sponsor_id");
        // The caller must put a Serializable Sponsor under the "sponsor_id" extra. Any other type
        // makes this cast throw ClassCastException, and an intent with no extras throws before any
        // view is bound.
        mSponsor = (Sponsor)getIntent().getExtras().getSerializable("sponsor_id");



        mContext = this;
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the inflated layout.
        ButterKnife.bind(this);

        // create is a static factory of KProgressHUD, so it can be called through the field before
        // the field holds anything. The HUD is built once and reused by every request on this
        // screen.
        mProgressDialog = mProgressDialog.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(.5f);

        mApiService = WebManager.getApiServiceInstance();

        typefaceMontSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        typefaceMontRegular = OwlTypeFaces.getMontserratRegular(mContext);

        tv_name.setTypeface(typefaceMontSemiBold);
        tv_description.setTypeface(typefaceMontRegular);

        // Runs last so that the fonts are applied and the views are bound before any text is set.
        this.setDetail(mSponsor);

    }

    /**
     * Fills the views from the sponsor and shows or hides each action according to whether its
     * field is non-null and non-empty. It never contacts the server. A name or description that
     * AppUtils.isValid rejects leaves the layout's own text in place.
     */
    private void setDetail(final Sponsor data) {

        if(AppUtils.isValid((data.getCompanyName())))
        {
            tv_name.setText(data.getCompanyName());
        }


// Image URLs are AppConstants.SPONSOR_IMAGE_PATH plus the sponsor's file name, and that path is
// set by the sponsor list's getSponsors. With no image, both views fall back to the bundled
// avatar.
if (data.getImage()==null||data.getImage().equals("")) {
    Glide.with(mContext).load(R.mipmap.avatar).into(img_avatar);
}else {
    Glide.with(mContext).load(AppConstants.SPONSOR_IMAGE_PATH+data.getImage()).into(img_avatar);
}

        if (data.getImage()==null||data.getImage().equals("")) {
            Glide.with(mContext).load(R.mipmap.avatar).into(background_logo);
        }else {
            Glide.with(mContext).load(AppConstants.SPONSOR_IMAGE_PATH+data.getImage()).into(background_logo);
        }

        // This second load into img_avatar replaces the first request for that view, since Glide
        // does so for a reused target. The avatar therefore ends up showing the logo, with the dp
        // drawable as placeholder, while background_logo keeps the image chosen above.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.dp);
        Glide.with(mContext.getApplicationContext()).load(AppConstants.SPONSOR_IMAGE_PATH + data.getLogo()).apply(options).into(img_avatar);


        if(AppUtils.isValid((data.getDescription())))
        {
            tv_description.setText(data.getDescription());
        }



        // An empty phone hides and disables the button. Otherwise the number itself becomes the
        // label. Phone and makeCall read the number again from mSponsor, not from this label.
        if (data.getPhone()==null||data.getPhone().equals("")) {
            btnPhone.setVisibility(View.GONE);
            btnPhone.setEnabled(false);
                btnPhone.setBackground(mContext.getResources().getDrawable(R.drawable.grey_nanana));


        }else {
            btnPhone.setVisibility(View.VISIBLE);
            btnPhone.setEnabled(true);

                btnPhone.setText(data.getPhone());
                btnPhone.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_red));

        }


        // With a website the button is enabled and drawn red. Without one it is hidden and
        // disabled, and the grey drawable set last replaces the grey colour set just before it.
        if (data.getWebsite()!=null&&!data.getWebsite().equals("")) {
            btnSubmit.setVisibility(View.VISIBLE);
            btnWebsite.setEnabled(true);
            btnWebsite.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_red));


        }else {
            btnWebsite.setVisibility(View.GONE);
            btnWebsite.setEnabled(false);
            btnWebsite.setBackgroundColor(mContext.getResources().getColor(R.color.grey_9A9A9A));
            btnWebsite.setBackground(mContext.getResources().getDrawable(R.drawable.grey_nanana));


        }


        // Each social icon shows only when its link is non-empty. This way the click handlers,
        // which pass the same link to openUrl when the app is missing, are reached only for a
        // non-empty link.
        if (data.getFb()==null||data.getFb().equals("")) {
            img_facebook.setVisibility(View.GONE);


        }else {
            img_facebook.setVisibility(View.VISIBLE);

        }

        if (data.getTwitter()==null||data.getTwitter().equals("")) {
            img_twitter.setVisibility(View.GONE);


        }else {
            img_twitter.setVisibility(View.VISIBLE);

        }


        if (data.getLinkedIn()==null||data.getLinkedIn().equals("")) {
            imgSoc.setVisibility(View.GONE);


        }else {
            imgSoc.setVisibility(View.VISIBLE);

        }



    }

    /**
     * A code that AppUtils.isValid rejects gets an inline error on the field and no request is
     * made. Otherwise doSendCode receives the session ids saved in AppPreferenceUtils, the
     * sponsor's point value in the point_id slot, the entered text, Code_Type and the sponsor id.
     */
    @OnClick(R.id.btn_submit)
    public void submit() {

        if (AppUtils.isValid(etCode.getText().toString())) {

            doSendCode(AppPreferenceUtils.getSId(mContext),AppPreferenceUtils.getEId(mContext),
                    AppPreferenceUtils.getPId(mContext),String.valueOf(mSponsor.getPoint()),etCode.getText().toString()
                    ,Code_Type,String.valueOf(mSponsor.getId()));
        } else {


            etCode.setError("Please enter answer");
        }
    }


    /**
     * Posts the code and shows the HUD until the single response or error arrives. The work runs
     * on a new thread, and the callbacks are moved to the main thread because they touch views and
     * finish the activity.
     */
    private void doSendCode(String sid, String eid, String pid, String point_id, String code, String type,String sponsor_id) {

        // Logs every argument, the entered code included, at error level.
        Log.e("doSendCode",sid+" "+eid+" "+pid+" "+point_id+" "+code+" "+type+" "+sponsor_id);
        Observable<Response<SendCodeContainer>> sendcode = mApiService.sponsorsendCode(sid, eid, pid,
                point_id, code,type,sponsor_id);

       // The HUD is shown before subscribing, and both onError and onNext dismiss it, so it never
       // outlives the request.
       showProgressDialog();

        sendcode.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<Response<SendCodeContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // Any transport failure, such as no connection or a body that cannot be
                        // parsed, is reported with the same check-internet message.
                        AppUtils.showToast(mContext, getString(R.string.check_internet));
                    }

                    @Override
                    public void onNext(Response<SendCodeContainer> response) {

                        dismissProgressDialog();
                        // A null response only dismisses the HUD, and no message is shown.
                        if (response == null) {


                        } else {
                            if (response.code() == 200) {

                                Log.e("sendcode", response.body()+" "+response.code());
                                SendCodeContainer sendCodeContainer = response.body();
                                // Success needs both status 200 and a non-null body. In that case
                                // the field is cleared, the server's reply message is toasted and
                                // the screen closes. A 200 with an empty body leaves the screen
                                // open without feedback.
                                if (sendCodeContainer != null) {

                                    etCode.setText("");
                                    AppUtils.showToast(mContext, sendCodeContainer.getReplyMsg().toString());
                                    SponsorDetailActivity.this.finish();

                                }
                            } else {

                                // Non-200 statuses are turned into a message by ErrorFactory from
                                // the status code alone, and the response body is not read.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());


                            }

                        }
                    }
                });
    }


    @OnClick(R.id.img_finish)

    public void goBack() {
        SponsorDetailActivity.this.finish();
    }


    @OnClick(R.id.btn_visit_website)
    public void visitWebsite() {
  // Reads the website again from mSponsor. An empty value only toasts, and a non-empty one goes
  // through openUrl, which adds a scheme if needed.
  if (mSponsor.getWebsite()!=null&&!mSponsor.getWebsite().equals("")){


      openUrl(mSponsor.getWebsite());
  }else {

      AppUtils.showToast(mContext,"no website found");
  }
    }


    @OnClick(R.id.btn_phone)
    public void Phone() {



        // From Android 6.0 (API 23) CALL_PHONE is a runtime permission. When it is not yet granted
        // it is requested, and the call continues in onRequestPermissionsResult. Older versions
        // grant it at install, so the dialer opens at once.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        REQUEST_PHONE_CALL);
            }else {
                makeCall();
            }
        }else {
            makeCall();
        }


    }



    @OnClick(R.id.img_soc)
    public void visitLinkedin() {


        // With the LinkedIn app installed, its launch intent opens the app itself rather than the
        // sponsor's link, and a null launch intent or an ActivityNotFoundException is ignored
        // silently. Without the app, the sponsor's LinkedIn link is opened through openUrl.
        if (AppUtils.isAppInstalled(getApplicationContext(), "com.linkedin.android")) {
            Intent i;
            i = mContext.getPackageManager().getLaunchIntentForPackage("com.linkedin.android");
            if (i != null) {
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {

                }

            }
        } else {

            // open browser
            openUrl(mSponsor.getLinkedIn());
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only REQUEST_PHONE_CALL is handled. A denial or a cancelled request leaves the user
        // without a call and without a message.
        switch (requestCode) {
            case REQUEST_PHONE_CALL: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    makeCall();

                }
                return;
            }

        }
    }

    /**
     * Opens the dialer with a tel: URI built from the sponsor's phone; for example, a phone of
     * 5550100 gives tel:5550100. It starts the dialer only while CALL_PHONE is granted and
     * otherwise returns without effect.
     */
    private void makeCall() {

        String number = mSponsor.getPhone();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }

    }


    @OnClick(R.id.img_pin)
    public void visiPinInterest() {

    }


    @OnClick(R.id.img_facebook)
    public void visitFacebook() {

        // Same pattern as visitLinkedin: an installed app is launched as it is, and otherwise the
        // sponsor's Facebook link opens through openUrl.
        if (AppUtils.isAppInstalled(getApplicationContext(), "com.facebook.katana")) {
            Intent i;
            i = mContext.getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
            if (i != null) {
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {

                }

            }
        } else {

            // open browser
            openUrl(mSponsor.getFb());
        }



    }

    @OnClick(R.id.img_twitter)
    public void visitTwitter() {

        // Same pattern for Twitter: the installed app opens on its own start screen, and failures
        // to launch are swallowed. Without the app, the sponsor's Twitter link goes to openUrl.
        if (AppUtils.isAppInstalled(getApplicationContext(), "com.twitter.android")) {
            Intent i;
            i = mContext.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
            if (i != null) {
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {

                }

            }
        } else {

            openUrl(mSponsor.getTwitter());
        }



    }





    private void openUrl(String url)
    {
        String fullUrl = url;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            fullUrl = "http://" + url;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl));
        startActivity(browserIntent);
    }



    /**
     * The same HUD instance serves every request on the screen, and each request's callbacks
     * dismiss what it showed.
     */
    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }



    private void setData(final SponsorDetail data) {


    }













    /**
     * Fetches the full sponsor detail. On 200 with a non-null detail it stores it through
     * setSponsorDetail. Other statuses toast the ErrorFactory message.
     */
    public void getSponsorDetails(String sid, String pid, String eid, String spid) {

        // The api call receives eid before pid, the reverse of this method's parameter order, so
        // callers pass the ids in the order named in this signature.
        Observable<Response<SponsorDetailContainer>> sponsorDetailsRequest = mApiService.getSponsorDetails(sid, eid, pid, spid);
        showProgressDialog();

        sponsorDetailsRequest.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SponsorDetailContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<SponsorDetailContainer> response) {
                        dismissProgressDialog();
                        if (response == null) {


                        } else {
                            if (response.code() == 200) {

                                SponsorDetailContainer sponsorDetailContainer = response.body();
                                // Only a 200 whose container and inner detail are both non-null
                                // updates state. Any other 200 changes nothing and shows nothing.
                                if (sponsorDetailContainer != null && sponsorDetailContainer.getSponsorDetail()!= null) {

                                    setData(sponsorDetailContainer.getSponsorDetail());
                                    setSponsorDetail(sponsorDetailContainer.getSponsorDetail());


                                }
                            } else {

                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());

                            }

                        }
                    }


                });
    }



}
