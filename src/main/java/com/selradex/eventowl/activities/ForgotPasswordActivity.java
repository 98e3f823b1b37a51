/*
 * Sends a password-reset request for an email address. The submit click checks that the field is
 * non-empty and well formed, then sends the address and the stored pid through the shared
 * ApiService while a spinner shows. The reply arrives on the main thread. A response with a body
 * shows its reply text as a toast, sets the leaderboard-refresh flag and closes the screen. A
 * response without a body shows the message ErrorFactory builds from its HTTP code, and a
 * transport failure shows a connectivity toast.
 */
package com.selradex.eventowl.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.selradex.eventowl.models.Message;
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

public class ForgotPasswordActivity extends AppCompatActivity {

    private static final String TAG = ForgotPasswordActivity.class.getSimpleName();

    private Context mContext;

    private KProgressHUD mProgressDialog;

    private ApiService mApiService;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.tv_header)
    TextView tvHeader;

    @BindView(R.id.img_arrow)
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        // Binding has to come after setContentView so the @BindView fields can find their views,
        // and tvHeader is used on the next lines.
        ButterKnife.bind(this);
        Typeface tfMontserratSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        tvHeader.setTypeface(tfMontserratSemiBold);
        tvHeader.setText(getString(R.string.recover));

        // The spinner can be cancelled with back, but the request keeps running and its observer
        // may still toast and finish the activity.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // LoginActivity sets the WebManager base URL in its onCreate, and it is the screen that
        // opens this one.
        mApiService = WebManager.getApiServiceInstance();
    }


    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    @OnClick(R.id.img_arrow)
    public void finishActivity() {
        finish();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // There are two checks in turn: empty input gets "Please enter email" and malformed input
        // gets "Please enter valid email". Only input that passes both reaches the network.
        if (AppUtils.isValid(etEmail.getText().toString())) {

            if (AppUtils.isValidEmail(etEmail.getText().toString())) {
                executeForGotPasswordTask(etEmail.getText().toString(), AppPreferenceUtils.getPId(mContext));
            } else {
                etEmail.setError("Please enter valid email");
            }

        } else {
            etEmail.setError("Please enter email");
        }
    }

    private void executeForGotPasswordTask(String email, String pid) {
        // Creating the Observable sends nothing, because the request is made on subscribe below,
        // after the spinner is shown.
        Observable<Response<Message>> observable = mApiService.forgotPassword(email, pid);
        showProgressDialog();

        // The request runs on a fresh background thread, and results are switched to the main
        // thread so the toasts, dialog and finish() touch the UI from the right thread.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Message>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        AppUtils.showToast(mContext, getString(R.string.check_internet));
                    }

                    @Override
                    public void onNext(Response<Message> messageResponse) {
                        dismissProgressDialog();
                        // Retrofit leaves body() null for non-2xx replies, so the presence of a
                        // body is what decides success here. Any other code is turned into a
                        // message by ErrorFactory.
                        if (messageResponse != null && messageResponse.body() != null) {
                            Message message = messageResponse.body();
                            AppUtils.showToast(mContext, message.getReplyMsg());
                            AppPreferenceUtils.setLeaderBoardRefresh(mContext, true);
                            finish();
                        } else if (messageResponse != null) {
                            AppUtils.showToast(mContext, ErrorFactory.createError(messageResponse.code()).getMessage());
                        }
                    }
                });
    }

}
