/*
 * Login screen that sends already logged-in users straight to EventListActivity. onCreate sets the
 * API base URL and stores a fixed pid, which setBGLogo then reads to choose the background and
 * logo. It also builds the ApiService and spinner and shows a no-network panel when offline. A
 * login click validates the fields, requires calendar permissions and then posts the credentials
 * with the pid and the device GCM id. On HTTP 200 it stores the session id, and it saves the
 * profile and opens the event list only when the user's parent id matches the stored pid;
 * otherwise it relaunches login with the logged-in flag cleared.
 */
package com.selradex.eventowl.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selradex.eventowl.R;
import com.selradex.eventowl.error.Error;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.models.Login;
import com.selradex.eventowl.models.LoginContainer;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends AppCompatActivity {

    private static final String TAG = LoginActivity.class.getSimpleName();

    private Context mContext;

    private ApiService mApiService;

    /**
     * The spinner is shared by showProgressDialog and dismissProgressDialog. onDestroy sets it to
     * null, so late callbacks must check for null.
     */
    KProgressHUD mProgressDialog;


    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;

    @BindView(R.id.btn_register)
    Button btnRegister;

    @BindView(R.id.nonatwork)
    View nonatwork;

    @BindView(R.id.btn_retry)
    Button btnrtry;

    @BindView(R.id.mainlayout)
    RelativeLayout mainlayout;

    @BindView(R.id.imgv_logo)
    ImageView imgv_logo;

    /**
     * This code pairs the calendar request in requestPermission with its answer in
     * onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The fullscreen flag together with the hidden action bar gives a screen without system
        // chrome.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getSupportActionBar().hide();
        mContext = this;
        // The @BindView fields are usable only after this call, and setBGLogo below needs
        // mainlayout and imgv_logo.
        ButterKnife.bind(this);
        WebManager.setBaseUrl("https://api.example:3680/");
        // The pid has to be written before setBGLogo, which reads it back from preferences. With
        // "23191" the switch takes that case and sets the login background, the leonwor logo and a
        // 500x500 box.
        AppPreferenceUtils.setPId(mContext,"23191");

        setBGLogo();

        mApiService = WebManager.getApiServiceInstance();

        // The spinner is cancellable, so the user can hide it while a login request still runs.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // finish() does not return from onCreate, so the connectivity check and the retry listener
        // below are still set up on the closing activity.
        if (AppPreferenceUtils.isUserLoggedIn(mContext)) {
            Intent intent = new Intent(mContext, EventListActivity.class);
            startActivity(intent);
            finish();
        }

        // The no-network panel is only made visible here and is hidden again by a successful
        // retry.
        if (!AppUtils.isConnectivityAvailable(mContext)) {
            nonatwork.setVisibility(View.VISIBLE);
        }

        // The lookup is done inside the nonatwork view, so the listener attaches to the retry
        // button held by that panel.
        btnrtry = (Button) nonatwork.findViewById(R.id.btn_retry);
        btnrtry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // While still offline, a retry only shows a toast and leaves the panel visible.
                if (!AppUtils.isConnectivityAvailable(mContext)) {
                    Toast.makeText(mContext, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    // This starts a new instance of this screen with the same intent on top of the
                    // current one, which is not finished. It then hides the panel.
                    startActivity(getIntent());
                    nonatwork.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Picks the background and logo by the stored pid. For "19444", "22541" and "23191" it
     * replaces the logo's layout params with a 500x500 pixel box that is top-aligned, horizontally
     * centred and has a 90 pixel top margin, which discards the sizing from the layout XML. "3092"
     * and the default case keep the XML sizing.
     */
    private void setBGLogo() {

        String pid = AppPreferenceUtils.getPId(mContext);
        switch (pid) {
            case "19444":
                mainlayout.setBackground(getResources().getDrawable(R.drawable.itenwierd));
                imgv_logo.setImageDrawable(getResources().getDrawable(R.drawable.itenwierdlogo));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(500, 500);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.setMargins(0, 90, 0, 0);
                imgv_logo.setLayoutParams(params);
                break;

            case "22541":
                mainlayout.setBackground(getResources().getDrawable(R.drawable.careerbg));
                imgv_logo.setImageDrawable(getResources().getDrawable(R.drawable.careeelogin));
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(500, 500);
                params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params1.setMargins(0, 90, 0, 0);
                imgv_logo.setLayoutParams(params1);
                break;

            case "3092":
                mainlayout.setBackground(getResources().getDrawable(R.mipmap.background_login));
                imgv_logo.setImageDrawable(getResources().getDrawable(R.mipmap.logo_event_owl));
                break;
                case "23191":
                mainlayout.setBackground(getResources().getDrawable(R.mipmap.background_login));
                imgv_logo.setImageDrawable(getResources().getDrawable(R.drawable.leonwor));
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(500, 500);
                params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params2.setMargins(0, 90, 0, 0);
                imgv_logo.setLayoutParams(params2);
                break;
            default:
                mainlayout.setBackground(getResources().getDrawable(R.mipmap.background_login));
                imgv_logo.setImageDrawable(getResources().getDrawable(R.mipmap.logo_event_owl));
                break;
        }


    }

    //    Login Event acc to ParentId
    private void setLogin() {

        String pid = AppPreferenceUtils.getPId(mContext);
        switch (pid) {
            case "1146":
                etEmail.setText("testuser1@yopmail.com");
                etPassword.setText("<password>");
                break;

            case "3092":
                etEmail.setText("testuser2@yopmail.com");
                etPassword.setText("<password>");
                break;

            case "303":
                etEmail.setText("testuser1@yopmail.com");
                etPassword.setText("<password>");
                break;

            case "1137":
                etEmail.setText("testuser1@yopmail.com");
                etPassword.setText("<password>");
                break;

            case "1513":
                etEmail.setText("testuser3@yopmail.com");
                etPassword.setText("<password>");
                break;

            case "11748":
                etEmail.setText("testuser4@yopmail.com");
                etPassword.setText("<password>");
                break;

            case "17431":
                etEmail.setText("testuser5@mail.example");
                etPassword.setText("<password>");
                break;

            case "10008":
                etEmail.setText("testuser1@yopmail.com");
                etPassword.setText("<password>");

            case "2086":
                etEmail.setText("testuser6@yopmail.com");
                etPassword.setText("<password>");
                break;

            case "17313":
                etEmail.setText("testuser1@yopmail.com");
                etPassword.setText("<password>");
                break;

            case "22418":
                etEmail.setText("testuser1@yopmail.com");
                etPassword.setText("<password>");
                break;

            case "22541":
                etEmail.setText("testuser1@yopmail.com");
                etPassword.setText("<password>");
                break;

            case "19444":
                Log.e("AppConstants","19444");
                etEmail.setText("testuser1@yopmail.com");
                etPassword.setText("<password>");
                break;

            case "23191":
                Log.e("AppConstants","19444");
                etEmail.setText("testuser1@yopmail.com");
                etPassword.setText("<password>");
                break;

            default:
                break;
        }


    }

    @OnClick(R.id.btn_register)
    public void register() {
        // The login screen stays on the back stack, so back returns here from registration.
        Intent intent = new Intent(mContext, RegisterActivity.class);

        startActivity(intent);
    }

    @OnClick(R.id.tv_forgot_password)
    public void forgotPassword() {
        Intent intent = new Intent(mContext, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_login)

    public void login() {
        // The checks run in a chain: non-empty email, then email format, then non-empty password.
        // The first one that fails puts its error on its own field and clears isValid. For
        // example, an empty email flags only the email field and the password is never checked.
        boolean isValid = true;
        String email = etEmail.getText().toString();
        String password = etPassword.getText().toString();

        if (AppUtils.isValid(email)) {

            if (AppUtils.isValidEmail(email)) {

                if (AppUtils.isValid(password)) {

                } else {
                    etPassword.setError("Please enter password");
                    isValid = false;
                }


            } else {
                etEmail.setError("Please enter email");
                isValid = false;
            }

        } else {
            etEmail.setError("Please enter email");
            isValid = false;
        }


        if (isValid == true) {
            // Without calendar permission, the click only asks for it and does not resume the
            // login. The user has to tap login again after granting, because the grant branch in
            // onRequestPermissionsResult does nothing.
            if (AppUtils.CheckCalendarPermission(mContext)) {
                doLoginTask(email, password);
            } else {
                requestPermission();
            }
        }
    }

    private void requestPermission() {
        // Both calendar permissions are asked for in this order, and onRequestPermissionsResult
        // checks for that same order.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, PERMISSION_REQUEST_CODE);
    }

    private void doLoginTask(String email, String password) {
        Log.e("device_token", AppPreferenceUtils.getDeviceGcmId(mContext) + " ");
        Log.e("doLoginTask", email + " " + AppPreferenceUtils.getPId(mContext) + "\n Device_id " + AppPreferenceUtils.getDeviceGcmId(mContext));

        // The request carries the stored pid and the GCM device id as well as the typed
        // credentials.
        Observable<Response<LoginContainer>> observable = mApiService.login(email, password, AppPreferenceUtils.getPId(mContext), AppPreferenceUtils.getDeviceGcmId(mContext));
        showProgressDialog();
        // The network call runs on a new background thread, and the callbacks run on the main
        // thread so they can show toasts and start activities.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LoginContainer>>() {
                    @Override
                    public void onCompleted() {
                        // dismissProgressDialog checks for null because onDestroy may already have
                        // cleared the spinner when these callbacks arrive.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing failure is reported to the user with the same
                        // "Invalid Credential" toast as a rejected login.
                        dismissProgressDialog();
                        Log.d(TAG, "onError: ");

                        Toast.makeText(mContext,"Invalid Credential",Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(Response<LoginContainer> loginContainerResponse) {
                        dismissProgressDialog();
                        if (loginContainerResponse != null) {

                            // Only code 200 counts as success. Any other code, including other 2xx
                            // codes, goes to the ErrorFactory branch, which shows two toasts in
                            // turn.
                            if (loginContainerResponse.code() == 200) {
                                LoginContainer loginContainer = loginContainerResponse.body();
                                if (loginContainer != null) {
                                    // The session id is stored before the parent-id check, so it
                                    // is kept even when that check leads to logout().
                                    AppPreferenceUtils.setSId(mContext, loginContainer.getSid());

                                    Login login = loginContainer.getLogin();
                                    if (login != null) {
                                        // The parent id is compared as a string with the stored
                                        // pid. For example, a parent id of 23191 becomes "23191",
                                        // which matches the pid set in onCreate, so the profile is
                                        // saved. Any other value calls logout() instead.
                                        if (!login.getParentId().toString().equals(AppPreferenceUtils.getPId(mContext))) {

                                            logout();
                                        } else {

                                            AppPreferenceUtils.setUserId(mContext, String.valueOf(login.getId()));
                                            // The full name is first and last name joined by a
                                            // single space.
                                            AppPreferenceUtils.setUserFullName(mContext, login.getFname() + " " + login.getLname());
                                            AppPreferenceUtils.setProfileImage(mContext, login.getImage());
                                            AppPreferenceUtils.setImagePath(mContext, loginContainer.getImgPath());
                                            AppPreferenceUtils.setCompany(mContext, login.getCompanyName());
                                            AppPreferenceUtils.SetEmail(mContext, login.getEmail());

                                            Intent intent = new Intent(mContext, EventListActivity.class);
                                            startActivity(intent);
                                            // Finishing means back from the event list does not
                                            // return to this login form.
                                            finish();
                                        }

                                    }
                                }

                            }

                            else{
                                Error error = ErrorFactory.createError(loginContainerResponse.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                                Toast.makeText(mContext,"Invalid Credential",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    private void showProgressDialog() {
        mProgressDialog.show();
    }

    /**
     * This clears the logged-in flag and starts a fresh LoginActivity with CLEAR_TASK and
     * NEW_TASK, which empties the current task. That removes this instance without an explicit
     * finish().
     */
    private void logout() {

        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppPreferenceUtils.setUserLoggedIn(mContext, false);
        startActivity(intent);
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // A grant does nothing here. After a denial, the permissions are asked for again
                // only when Android says a rationale should be shown for WRITE_CALENDAR. Once the
                // user picks "don't ask again", no further request is made.
                if (permissions.length == 2 &&
                        Manifest.permission.WRITE_CALENDAR.equals(permissions[0]) &&
                        Manifest.permission.READ_CALENDAR.equals(permissions[1]) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CALENDAR)) {
                    requestPermission();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing stops the spinner's window outliving the activity. Setting it to null makes
        // later dismissProgressDialog calls skip it.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

}
