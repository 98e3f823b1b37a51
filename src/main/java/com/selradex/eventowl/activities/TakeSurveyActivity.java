/*
 * Shows the title and questions of the AgendaDetail passed in the launching intent and lets the
 * user submit a code for that survey. On submit it checks that the code is non-empty and that a
 * connection is available. It then sends the stored session, event and participant ids, the
 * agenda's point, survey and id values, and the code through ApiService.sendSurvey. The request
 * runs on a new thread and its result comes back on the main thread. There the progress HUD shown
 * before the call is dismissed and a toast reports the reply or the error.
 */
package com.selradex.eventowl.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selradex.eventowl.R;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.models.agenda.AgendaDetail;
import com.selradex.eventowl.models.send_code_survey.SendCodeContainer;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TakeSurveyActivity extends AppCompatActivity {
    /**
     * Passed unchanged as the type argument of every survey submission made from this screen.
     */
    String Survey_Type = "4";
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.et_code)
    EditText et_code;
    private Typeface monostSemiBold, monostRegular;
    private static final String TAG = TakeSurveyActivity.class.getSimpleName();
    @BindView(R.id.tv_survey)
    TextView tv_survey;
    @BindView(R.id.tv_text)
    TextView tv_text;
    private ApiService mApiService;
    private Context mContext;
    KProgressHUD mProgressDialog;
    /**
     * Set in onCreate from the "agenda_detail" extra and read again on submit for the point,
     * survey and agenda ids.
     */
    private AgendaDetail mAgendaDetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_survey);
        // The window goes fullscreen and the action bar is hidden; getSupportActionBar() must not
        // return null here, so the theme has to supply an action bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        // Must run before any @BindView field is touched, since the views are assigned only by
        // this call.
        ButterKnife.bind(this);
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
        mApiService = WebManager.getApiServiceInstance();
        // Built once and reused for the request. It is shown before subscribing and dismissed on
        // the first response or error.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        tv_survey.setTypeface(monostSemiBold);
        tv_text.setTypeface(monostRegular);
        Intent intent = getIntent();
        // The launching intent must carry extras holding an AgendaDetail under "agenda_detail"; if
        // there are no extras, getExtras() returns null and this line throws.
        mAgendaDetail = (AgendaDetail) intent.getExtras().getSerializable("agenda_detail");
        tv_survey.setText(mAgendaDetail.getSurvey_title());
        tv_text.setText(mAgendaDetail.getSurvey_questions());
    }

    @OnClick(R.id.img_back)
    public void goBack() {
        TakeSurveyActivity.this.finish();
    }


    @OnClick(R.id.btn_submit)
    public void submitSurvey() {
        // An empty field only shows a toast and sends nothing; text made only of spaces is not
        // equal to "" and is sent as typed.
        if (et_code.getText().toString().equals("")) {
            AppUtils.showToast(mContext, mContext.getString(R.string.enterCode));
            return;
        } else {
            if (AppUtils.isConnectivityAvailable(mContext)) {
                // Arguments follow doSendSurvey's parameter order, with the agenda's numeric
                // point, survey and id values turned into strings.
                doSendSurvey(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), String.valueOf(mAgendaDetail.getPoint()), et_code.getText().toString(), Survey_Type, String.valueOf(mAgendaDetail.getSurvey()), String.valueOf(mAgendaDetail.getId()));
            } else {
                AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
            }
        }
    }

    /**
     * Builds the sendSurvey request and shows the HUD before subscribing. A 200 reply with a body
     * clears the code field, toasts the reply message and finishes the activity. Any other status
     * is turned into a message by ErrorFactory.
     */
    private void doSendSurvey(String sid, String eid, String pid, String point_id, String code, String type, String survey_id, String agenda_id) {
        Log.e("doSendSurvey", sid + " " + eid + " " + pid + " " + point_id + " " + code + " " + type + " " + survey_id + " " + agenda_id);
        Observable<Response<SendCodeContainer>> sendsurvey = mApiService.sendSurvey(sid, eid, pid, point_id, code, type, survey_id, agenda_id);
        showProgressDialog();
        // The call is made on a new background thread, and observeOn moves every callback to the
        // main thread so they can update views and toasts.
        sendsurvey.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SendCodeContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the call itself, such as a network exception, is reported
                        // with the same no-connection message.
                        dismissProgressDialog();
                        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                    }

                    @Override
                    public void onNext(Response<SendCodeContainer> responseSendCodeContainer) {
                        dismissProgressDialog();
                        if (responseSendCodeContainer != null) {
                            if (responseSendCodeContainer.code() == 200) {
                                Log.e("surveycode", responseSendCodeContainer.body() + " " + responseSendCodeContainer.code());
                                SendCodeContainer sendCodeContainer = responseSendCodeContainer.body();
                                // A 200 reply with a null body dismisses the HUD and leaves the
                                // screen open with no toast.
                                if (sendCodeContainer != null) {
                                    et_code.setText("");
                                    AppUtils.showToast(mContext, sendCodeContainer.getReplyMsg().toString());
                                    TakeSurveyActivity.this.finish();
                                }


                            } else {
                                // For a non-200 reply the status code alone picks the message
                                // shown, and the screen stays open so the user can retry.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(responseSendCodeContainer.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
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

}
