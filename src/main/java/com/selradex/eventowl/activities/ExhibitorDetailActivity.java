/*
 * Shows one exhibitor taken from the launching intent's extras, then lets the user phone it, open
 * its website or social links, and submit a code for it. onCreate binds the views, prepares the
 * progress spinner and fonts, and hands the exhibitor to setDetail, which sets each control's
 * visibility and colour by whether its field is filled. The click handlers all read the same
 * exhibitor field, and the phone flow runs through Phone, onRequestPermissionsResult and makeCall.
 * Both network calls use the shared ApiService on a new thread and deliver results on the main
 * thread, where the spinner shown before subscribing is dismissed. getExhibitorDetails fills the
 * screen from an ExhibitorDetail through setData and keeps it for getExhibitorDetail.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.models.people.exhibitor.Exhibitor;
import com.selradex.eventowl.models.people.exhibitor.ExhibitorDetail;
import com.selradex.eventowl.models.people.exhibitor.ExhibitorDetailContainer;
import com.selradex.eventowl.models.send_code_survey.SendCodeContainer;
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

public class ExhibitorDetailActivity extends AppCompatActivity {

    private static final String TAG = ExhibitorDetailActivity.class.getSimpleName();
    @BindView(R.id.btn_visit_website)
    Button btnWebsite;
    @BindView(R.id.btn_phone)
    Button btnPhone;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.background_img)
    ImageView background_img;
    /**
     * Shared client from WebManager, assigned in onCreate; doSendCode and getExhibitorDetails
     * depend on it being set first.
     */
    private ApiService mApiService;

    @BindView(R.id.img_soc)
    ImageView imgSoc;
    @BindView(R.id.img_pin)
    ImageView imgPin;
    @BindView(R.id.img_insta)
    ImageView img_insta;
    @BindView(R.id.img_twitter)
    ImageView img_twitter;
    @BindView(R.id.img_facebook)
    ImageView img_facebook;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ecode)
    EditText ecode;
    @BindView(R.id.code_lay)
    LinearLayout code_lay;

    /**
     * One spinner serves both requests; it is cancellable, so the user can close it while a
     * request is still pending.
     */
    private KProgressHUD mProgressDialog;
    private Context mContext;
    private Typeface typefaceMontRegular;
    private Typeface typefaceMontSemiBold;
    private ExhibitorDetail mExhibitorDetail;

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, so both places must
     * use this same value.
     */
    private static final int REQUEST_PHONE_CALL = 1;

    /**
     * Sent as the type argument of every code submission; nothing in this class changes it from
     * "1".
     */
    String Code_Type = "1";
    /**
     * Read by setDetail and by every click handler, so it must be assigned before any of them can
     * run.
     */
    private Exhibitor exhibitor;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibitor_detail);
        // Hiding the status bar here and the action bar next gives the whole screen to the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        // The launching intent must carry extras holding an Exhibitor under "exhibitor_detail";
        // every later step reads this object.
        exhibitor = (Exhibitor) getIntent().getExtras().getSerializable("exhibitor_detail");

        mContext = this;
        // Binding needs setContentView to have run so the ids resolve, and must come before the
        // font and setDetail calls that use the bound views.
        ButterKnife.bind(this);
        mApiService = WebManager.getApiServiceInstance();
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        typefaceMontSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        typefaceMontRegular = OwlTypeFaces.getMontserratRegular(mContext);
        tvName.setTypeface(typefaceMontSemiBold);
        tvDescription.setTypeface(typefaceMontRegular);
        setDetail(exhibitor);
    }

    /**
     * A phone, website, image or social field counts as present only when it is non-null and not
     * "", while description and name go through AppUtils.isValid. An absent phone or website hides
     * its button with GONE, and an absent social link hides its icon. The code entry block shows
     * only when getIsCodeAvailable prints as "1", ignoring case, so "1" shows it and "0" hides it.
     */
    private void setDetail(Exhibitor exhibitor) {
        if (exhibitor.getIsCodeAvailable().toString().equalsIgnoreCase("1")) {
            code_lay.setVisibility(View.VISIBLE);
        } else {
            code_lay.setVisibility(View.GONE);
        }
        if (AppUtils.isValid(exhibitor.getDescription())) {
            tvDescription.setText(exhibitor.getDescription());
        }
        if (AppUtils.isValid(exhibitor.getCompanyName())) {
            tvName.setText(exhibitor.getCompanyName());
        }
        if (exhibitor.getPhone() != null && !exhibitor.getPhone().equals("")) {
            btnPhone.setEnabled(true);
            btnPhone.setText(exhibitor.getPhone());
            // The colour depends on the stored PId: exactly "22541" (case ignored) gives the blue
            // rectangle, any other value the red one; the website button uses the same rule.
            if (AppPreferenceUtils.getPId(mContext).equalsIgnoreCase("22541")) {
                btnPhone.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_blue));
            } else {
                btnPhone.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_red));
            }
        } else {
            btnPhone.setEnabled(false);
            btnPhone.setVisibility(View.GONE);
        }
        if (exhibitor.getWebsite() != null && !exhibitor.getWebsite().equals("")) {
            btnWebsite.setEnabled(true);
            if (AppPreferenceUtils.getPId(mContext).equalsIgnoreCase("22541")) {
                btnWebsite.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_blue));
            } else {
                btnWebsite.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_red));
            }
        } else {
            btnWebsite.setEnabled(false);
            btnWebsite.setVisibility(View.GONE);
        }

        // The URL is Exhibitor_IMAGE_PATH followed by the image name, so a prefix plus "a.png"
        // loads that file; a null or empty name loads the avatar mipmap instead.
        if (exhibitor.getImage() != null && !exhibitor.getImage().equals("")) {
            Glide.with(mContext).load(AppConstants.Exhibitor_IMAGE_PATH + exhibitor.getImage()).into(background_img);
        } else {
            Glide.with(mContext).load(R.mipmap.avatar).into(background_img);
        }
        // The logo is always requested, with the dp drawable shown until it arrives; it loads
        // through the application context.
        Glide.with(mContext.getApplicationContext())
                .load(AppConstants.Exhibitor_IMAGE_PATH + exhibitor.getLogo())
                .apply(new RequestOptions().placeholder(R.drawable.dp))
                .into(img_avatar);

        // The four social icons use the same present or absent test, and GONE also removes the
        // icon's space from the row.
        if (exhibitor.getFb() != null && !exhibitor.getFb().equals("")) {
            img_facebook.setVisibility(View.VISIBLE);
        } else {
            img_facebook.setVisibility(View.GONE);
        }
        if (exhibitor.getTwitter() != null && !exhibitor.getTwitter().equals("")) {
            img_twitter.setVisibility(View.VISIBLE);
        } else {
            img_twitter.setVisibility(View.GONE);
        }
        if (exhibitor.getLinkedIn() != null && !exhibitor.getLinkedIn().equals("")) {
            imgSoc.setVisibility(View.VISIBLE);
        } else {
            imgSoc.setVisibility(View.GONE);
        }
        if (exhibitor.getInstagram() != null && !exhibitor.getInstagram().equals("")) {
            img_insta.setVisibility(View.VISIBLE);
        } else {
            img_insta.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.img_finish)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.btn_visit_website)
    public void visitWebsite() {
        // The field is checked again here because the handler reads it directly; when it is empty,
        // a toast appears and no browser opens.
        if (exhibitor.getWebsite() != null && !exhibitor.getWebsite().equals("")) {
            openUrl(exhibitor.getWebsite());
        } else {
            AppUtils.showToast(mContext, "no website found");
        }
    }

    /**
     * On API 23 and above, a missing CALL_PHONE grant starts a permission request, and the call
     * continues only from onRequestPermissionsResult. With the grant, or on older versions,
     * makeCall runs at once. The log line shows both the stored number and the button label.
     */
    @OnClick(R.id.btn_phone)
    public void Phone() {
        Log.e("phone", exhibitor.getPhone() + " " + btnPhone.getText().toString());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
            } else {
                makeCall();
            }
        } else {
            makeCall();
        }

    }

    /**
     * When the app with this package name is installed, its launch intent opens it at its start
     * screen. A null intent or an ActivityNotFoundException makes the tap do nothing. Otherwise
     * the stored link opens through openUrl.
     */
    @OnClick(R.id.img_soc)
    public void visitLinkedin() {
        if (AppUtils.isAppInstalled(getApplicationContext(), "com.linkedin.android")) {
            Intent i = mContext.getPackageManager().getLaunchIntentForPackage("com.linkedin.android");
            if (i != null)
                try {

                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                }
        } else {
            //Open url web page.
            openUrl(exhibitor.getLinkedIn());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_CALL: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    makeCall();
                }
            }
        }
    }

    /**
     * Builds a dial intent from "tel:" plus the stored number, so "5550100" becomes "tel:5550100".
     * It starts only while CALL_PHONE is granted and does nothing otherwise.
     */
    private void makeCall() {
        String number = exhibitor.getPhone();

        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + number));
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(dialIntent);
        }
    }


    @OnClick(R.id.img_pin)
    public void visiPinInterest() {
    }

    /**
     * An empty code field or a missing connection each give a toast and send nothing. Otherwise
     * the stored SId, EId and PId, the typed code, Code_Type and the exhibitor id as text go to
     * doSendCode.
     */
    @OnClick(R.id.btn_submit)
    public void sendCode() {
        if (ecode.getText().toString().equals("")) {
            AppUtils.showToast(mContext, mContext.getString(R.string.enterCode));
        } else {
            if (AppUtils.isConnectivityAvailable(mContext))
                doSendCode(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), ecode.getText().toString(), Code_Type, String.valueOf(exhibitor.getId()));
            else
                AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
        }
    }

    /**
     * The spinner is shown before subscribing, and onError or onNext dismisses it. Status 200 with
     * a body clears the field, shows the reply message and closes the screen. Status 200 with a
     * null body only dismisses the spinner, and any other status becomes a toast built by
     * ErrorFactory from the code.
     */
    private void doSendCode(String sid, String eid, String pid, String code, String type, String exhibitor_id) {
        Log.e("doSendCode", sid + " " + eid + " " + pid + " " + code + " " + type + " " + exhibitor_id);
        Observable<Response<SendCodeContainer>> sendcode = mApiService.sendExhibitorCode(sid, eid, pid, code, type, exhibitor_id);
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
                        // Any thrown error, whether from the network or from parsing, shows the
                        // same connectivity message.
                        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                    }

                    @Override
                    public void onNext(Response<SendCodeContainer> response) {
                        dismissProgressDialog();
                        if (response != null) {
                            if (response.code() == 200) {
                                Log.e("sendcode", response.body() + " " + response.code());
                                SendCodeContainer sendCodeContainer = response.body();
                                if (sendCodeContainer != null) {
                                    ecode.setText("");
                                    AppUtils.showToast(mContext, sendCodeContainer.getReplyMsg().toString());
                                    finish();
                                }
                            } else {
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.img_facebook)
    public void visitFacebook() {
        if (AppUtils.isAppInstalled(getApplicationContext(), "com.facebook.katana")) {
            Intent i = mContext.getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
            if (i != null)
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                }
        } else {
            //Open url web page.
            openUrl(exhibitor.getFb());
        }
    }

    @OnClick(R.id.img_twitter)
    public void visitTwitter() {

        if (AppUtils.isAppInstalled(getApplicationContext(), "com.twitter.android")) {
            Intent i = mContext.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
            if (i != null)
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                }
        } else {
            //Open url web page.
            openUrl(exhibitor.getTwitter());
        }

    }

    private void openUrl(String url) {
        String fullUrl = url;
        if (!fullUrl.startsWith("http://") && !fullUrl.startsWith("https://"))
            fullUrl = "http://" + fullUrl;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl));
        startActivity(browserIntent);

    }


    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }


    /**
     * Works like setDetail, but for an ExhibitorDetail: the avatar URL uses
     * Exhibitor_detail_IMAGE_PATH, and absent links make icons INVISIBLE, which keeps their space
     * in the row, rather than GONE.
     */
    private void setData(ExhibitorDetail exhibitorDetail) {
        if (AppUtils.isValid(exhibitorDetail.getPhone())) {
            btnPhone.setText(exhibitorDetail.getPhone());
        }
        if (AppUtils.isValid(exhibitorDetail.getDescription())) {
            tvDescription.setText(exhibitorDetail.getDescription());
        }
        if (AppUtils.isValid(exhibitorDetail.getCompanyName())) {
            tvName.setText(exhibitorDetail.getCompanyName());
        }
        if (exhibitorDetail.getImage() != null && !exhibitorDetail.getImage().equals("")) {
            Glide.with(mContext).load(AppConstants.Exhibitor_detail_IMAGE_PATH + exhibitorDetail.getImage()).into(img_avatar);
        } else {
            Glide.with(mContext).load(R.mipmap.avatar).into(img_avatar);
        }
        if (exhibitorDetail.getFb() != null && !exhibitorDetail.getFb().equals("")) {
            img_facebook.setVisibility(View.VISIBLE);
        } else {
            img_facebook.setVisibility(View.INVISIBLE);
        }

        if (exhibitorDetail.getTwitter() != null && !exhibitorDetail.getTwitter().equals("")) {
            img_twitter.setVisibility(View.VISIBLE);
        } else {
            img_twitter.setVisibility(View.INVISIBLE);
        }

        if (exhibitorDetail.getLinkedIn() != null && !exhibitorDetail.getLinkedIn().equals("")) {
            img_insta.setVisibility(View.VISIBLE);
        } else {
            img_insta.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Sends sid, eid, pid and spid and shows the spinner. A 200 response with a detail updates the
     * screen and keeps the detail, a 200 without one is only logged, and other statuses become an
     * ErrorFactory toast.
     */
    public void getExhibitorDetails(String sid, String eid, String pid, String spid) {
        Log.e("getExhibitorDetails", sid + " " + eid + " " + pid + " " + spid);
        Observable<Response<ExhibitorDetailContainer>> exhibitorDetailsRequest = mApiService.getExhibitorDetails(sid, eid, pid, spid);
        showProgressDialog();
        exhibitorDetailsRequest.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ExhibitorDetailContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<ExhibitorDetailContainer> response) {
                        dismissProgressDialog();
                        if (response != null) {
                            if (response.code() == 200) {
                                ExhibitorDetailContainer exContainer = response.body();
                                if (exContainer != null) {
                                    if (exContainer.getExhibitorDetail() == null) {
                                        Log.e("website 1= ", "" + exContainer.getExhibitorDetail());
                                    } else {
                                        // This must come before setData, which builds the avatar
                                        // URL from this static prefix; because the prefix is
                                        // static, the new value stays for any other reader too.
                                        AppConstants.Exhibitor_detail_IMAGE_PATH = exContainer.getImgPath();
                                        Log.e("website 2= ", "" + exContainer.getExhibitorDetail());
                                        setData(exContainer.getExhibitorDetail());
                                        setExhibitorDetail(exContainer.getExhibitorDetail());
                                    }
                                }
                            } else {
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }

    public ExhibitorDetail getExhibitorDetail() {
        return mExhibitorDetail;
    }

    public void setExhibitorDetail(ExhibitorDetail mExhibitorDetail) {
        this.mExhibitorDetail = mExhibitorDetail;
    }
}
