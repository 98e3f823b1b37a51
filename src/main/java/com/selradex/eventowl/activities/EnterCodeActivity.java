/*
 * Lets the user enter a code for an agenda item handed in by the launching screen and sends it to
 * the server. onCreate styles the two labels, fills them from the AgendaDetail extra, and prepares
 * the API service and the progress HUD. A submit tap rejects an empty field and checks
 * connectivity. It then calls doSendCode with the SId, EId and PId from preferences plus the
 * item's point and id. Only an HTTP 200 reply with a body clears the field, shows the server's
 * reply and closes the screen; any other status shows an error message and keeps the screen open.
 */
package com.selradex.eventowl.activities;

import android.content.Context;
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

public class EnterCodeActivity extends AppCompatActivity {

    private static final String TAG = EnterCodeActivity.class.getSimpleName();

    private Context mContext;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.btn_submit)
    Button btn_submit;
    private Typeface monostSemiBold;
    private Typeface monostRegular;
    private ApiService mApiService;

    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_text)
    TextView tv_text;
    KProgressHUD mProgressDialog;
    /**
     * Sent as the type argument with every code submitted from this screen.
     */
    String Code_Type = "3"; // Agenda Code
    String Survey_Type = "4";
    /**
     * Agenda item read in onCreate; getPoint supplies point_id and getId supplies agenda_id on
     * submit.
     */
    private AgendaDetail mAgendaDetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_code);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        ButterKnife.bind(this);

        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
        mApiService = WebManager.getApiServiceInstance();
        // Created before any click can reach doSendCode, which shows and dismisses it directly.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);




        tv_code.setTypeface(monostSemiBold);
        tv_text.setTypeface(monostRegular);


            // The intent needs extras holding a Serializable under "agenda_detail"; its getters
            // are called directly, so the extra must be present.
            mAgendaDetail = (AgendaDetail) getIntent().getExtras().getSerializable("agenda_detail");
            tv_code.setText(mAgendaDetail.getPoint_title());
            tv_text.setText(mAgendaDetail.getPoint_description());


    }

    @OnClick(R.id.img_back)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.btn_submit)
    public void submitCode() {
        // Only an exactly empty field is rejected here; text made only of spaces passes and is
        // sent as typed.
        if (et_code.getText().toString().equals("")) {
            AppUtils.showToast(mContext, mContext.getString(R.string.enterCode));
        } else if (AppUtils.isConnectivityAvailable(mContext)) {


              doSendCode(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), String.valueOf(mAgendaDetail.getPoint()), et_code.getText().toString(), Code_Type,String.valueOf(mAgendaDetail.getId()));

        } else {
            AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
        }
    }

    private void doSendCode(String sid, String eid, String pid, String point_id, String code, String type, String agenda_id) {
        // Logs every argument, including the typed code, at error level before the call is made.
        Log.e("doSendCode",sid+" " +eid+" "+pid+" "+point_id+" "+code+" "+ type+ " "+agenda_id);
        Observable<Response<SendCodeContainer>> sendcode = mApiService.sendCode(sid, eid, pid, point_id, code, type, agenda_id);

        showProgressDialog();
        // The work runs on a new thread and callbacks come back on the main thread, where they
        // update the field, show toasts and finish the activity.
        sendcode.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SendCodeContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every transport failure is reported to the user as a connectivity
                        // problem, whatever its actual cause.
                        dismissProgressDialog();
                        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                    }

                    @Override
                    public void onNext(Response<SendCodeContainer> sendCodeResponse) {
                        dismissProgressDialog();

                        if (sendCodeResponse != null) {
                            // Only status 200 counts as success; another 2xx such as 201 falls to
                            // the else branch and gets the ErrorFactory message for that code.
                            if (sendCodeResponse.code() == 200) {
                                Log.e("sendcode", String.valueOf(sendCodeResponse.body())+" "+sendCodeResponse.code());
                                SendCodeContainer sendCodeContainer = sendCodeResponse.body();
                                // A 200 reply with no body only dismisses the spinner; no toast
                                // appears and the screen stays open.
                                if (sendCodeContainer != null) {
                                    et_code.setText("");
                                    AppUtils.showToast(mContext, sendCodeContainer.getReplyMsg().toString());
                                    finish();

                                }

                            }
                            else {
                                // Fully qualified because the plain name Error would otherwise
                                // refer to java.lang.Error.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(sendCodeResponse.code());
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
