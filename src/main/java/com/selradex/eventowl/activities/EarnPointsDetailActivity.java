/*
 * Shows one earn-points task handed in by the launching screen and submits a code the user types
 * for it. onCreate reads the EarnPoint extra, styles and fills the title and description, builds
 * the progress HUD and fetches the API service, all before the submit button can be used. A tap on
 * submit checks the field. submitAnswer then sends the SId, EId and PId values stored in
 * preferences, together with the task id and the typed code. When a reply with a body arrives, it
 * shows the server message, flags the leaderboard for refresh and closes the screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selradex.eventowl.R;
import com.selradex.eventowl.adapters.EventAdapter;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.models.EarnPoint;
import com.selradex.eventowl.models.Message;
import com.selradex.eventowl.models.event.Event;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EarnPointsDetailActivity extends AppCompatActivity {

    private static final String TAG = EarnPointsDetailActivity.class.getSimpleName();
    private ArrayList<Event> mList;
    private EventAdapter mAdapter;

    private Context mContext;

    private ApiService mApiService;

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.et_code)
    EditText etCode;

    private Typeface typefaceMontSemiBold;
    private Typeface typefaceMontRegular;
    /**
     * Sent as the typeOfCode argument with every submission from this screen; EnterCodeActivity
     * sends "3" for its agenda codes.
     */
    String Code_Type = "2"; // Earn point Code
    private KProgressHUD mProgressDialog;

    /**
     * Task shown on this screen; its title and description fill the views and its id is sent as
     * pointId on submit.
     */
    private EarnPoint mEarnPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_points_detail);
        // Hides the status bar; together with hiding the action bar, the layout fills the whole
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        // Binding must come after setContentView, because it looks up the annotated views in the
        // inflated layout; every later use of tvTitle, etCode and the click handlers depends on
        // it.
        ButterKnife.bind(this);

        // The launching intent must carry extras with a Serializable stored under "earn_point"; an
        // intent with no extras bundle throws here.
        mEarnPoint = (EarnPoint) getIntent().getExtras().getSerializable("earn_point");

        typefaceMontSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        typefaceMontRegular = OwlTypeFaces.getMontserratRegular(mContext);

        tvTitle.setTypeface(typefaceMontSemiBold);
        tvDescription.setTypeface(typefaceMontRegular);

        // Each text is set only when AppUtils.isValid accepts it; otherwise the layout's default
        // text stays in place.
        if (mEarnPoint != null) {
            if (AppUtils.isValid(mEarnPoint.getTitle())) {
                tvTitle.setText(mEarnPoint.getTitle());
            }
            if (AppUtils.isValid(mEarnPoint.getDescription())) {
                tvDescription.setText(mEarnPoint.getDescription());
            }
        }

        // Built once and reused for each request; because it is cancellable, the user can dismiss
        // it while the call is still running, and the reply is still handled when it arrives.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        mApiService = WebManager.getApiServiceInstance();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // The code is read from the field twice, once to validate it and once to send it; an entry
        // that fails validation shows an inline error on the field and makes no request.
        if (AppUtils.isValid(etCode.getText().toString())) {
            submitAnswer(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), String.valueOf(mEarnPoint.getId()), etCode.getText().toString(), Code_Type);
        } else {
            etCode.setError("Please enter answer");
        }
    }

    @OnClick(R.id.img_back)
    public void goBack() {
        finish();
    }

    /**
     * Builds the request and shows the spinner, then runs the call on a fresh thread and delivers
     * callbacks on the main thread, so they can touch views and finish the activity.
     */
    private void submitAnswer(String sid, String eid, String pid, String pointId, String code, String typeOfCode) {
        Observable<Response<Message>> submitAnswer = mApiService.submitAnswer(sid, eid, pid, pointId, code, typeOfCode);

        showProgressDialog();
        submitAnswer.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Message>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failure: the spinner is dismissed first so it does
                        // not stay up behind the toast.
                        Log.e("onError", e.toString());
                        dismissProgressDialog();
                        AppUtils.showToast(mContext, getString(R.string.check_internet));
                    }

                    @Override
                    public void onNext(Response<Message> responseMsg) {
                        dismissProgressDialog();
                        Log.e("onError", responseMsg + " " + String.valueOf(responseMsg.body()));
                        // Success is decided by whether a body parsed, not by the status code;
                        // Retrofit leaves body null for non-2xx replies, so a 404, for example,
                        // shows the message ErrorFactory builds for that HTTP code.
                        if (responseMsg != null) {
                            Message message = responseMsg.body();
                            if (message == null) {
                                AppUtils.showToast(mContext, ErrorFactory.createError(responseMsg.code()).getMessage());
                                return;
                            }
                            Log.e("onError", message.getReplyMsg());
                            AppUtils.showToast(mContext, message.getReplyMsg());
                            // Marks the leaderboard as stale so a screen that reads this
                            // preference can reload points after this submission.
                            AppPreferenceUtils.setLeaderBoardRefresh(mContext, true);
                            finish();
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
