/*
 * Collects a sign-up form, checks it field by field, and posts it to the backend as a multipart
 * form, with or without a profile photo. Tapping the profile image first checks camera and storage
 * permissions. Once they are granted, a dialog offers camera or gallery, and onActivityResult
 * stores the chosen or rotated picture's Uri in mCameraImageUri. The register button runs the
 * validation chain. When it passes, a non-null mCameraImageUri selects the image upload, and
 * otherwise the plain sign-up call runs. The two radio groups keep question1 and question2
 * current, so either request sends the latest answers, and each response is handled on the main
 * thread.
 */
package com.selradex.eventowl.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selradex.eventowl.R;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.models.Login;
import com.selradex.eventowl.models.RegisterContainer;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.google.gson.JsonObject;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends AppCompatActivity {
    private static final String TAG = RegisterActivity.class.getSimpleName();
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.profile)
    ImageView profile;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.img_arrow)
    ImageView imgBack;
    private Context mContext;
    private ApiService mApiService;
    private KProgressHUD mProgressDialog;
    private static final int REQUEST_CAMERA = 1888;
    private static final int SELECT_FILE = 1889;
    /**
     * Written by the camera and gallery flows; whether it is null is the only thing
     * registerProfile uses to choose between the image upload and the plain sign-up call.
     */
    public Uri mCameraImageUri;
    private String imageEncoded;
   private  static String filepath = "";
    /**
     * Permission states from the latest CheckPermission call, compared against
     * PackageManager.PERMISSION_GRANTED.
     */
    private int external_storage, camera;
    /**
     * Passed to requestPermissions; onRequestPermissionsResult does not compare it.
     */
    private static int PERMISSION_REQUEST_CODE = 1;
    String filetype = "";
    @BindView(R.id.chkYes)
    RadioButton chkYes;
    @BindView(R.id.chkNo)
    RadioButton chkNo;
    @BindView(R.id.terms)
    TextView terms;
    @BindView(R.id.yes_layout)
    RelativeLayout yes_layout;
    @BindView(R.id.yes_text)
    RelativeLayout yes_text;
    @BindView(R.id.career)
    RelativeLayout career;
    @BindView(R.id.radio_grp_one)
    RadioGroup radio_grp_one;
    @BindView(R.id.radio_grp_two)
    RadioGroup radio_grp_two;
    /**
     * Defaults sent when the user never touches a group. The listeners replace them: question1
     * with "Yes" or "No", and question2 with the checked button's label.
     */
    private String question1 ="yes";
    private String question2 ="air force";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout; every later line in onCreate uses them.
        ButterKnife.bind(this);
        mApiService = WebManager.getApiServiceInstance();

        Typeface typeface = OwlTypeFaces.getMontserratSemiBold(mContext);
        tvHeader.setTypeface(typeface);
        tvHeader.setText(getString(R.string.register));
        // Built once and reused by showProgressDialog and dismissProgressDialog around both
        // sign-up calls.
        mProgressDialog = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true).setAnimationSpeed(2).setDimAmount(0.5f);

        // The career questions are shown only when the stored PId equals this fixed value, but
        // both question values are sent in every request either way.
        if(AppPreferenceUtils.getPId(mContext).equalsIgnoreCase("22541")){
            career.setVisibility(View.VISIBLE);
        }else{
            career.setVisibility(View.GONE);
        }

        // Cleared before the listener is attached, so this reset fires no callback and question1
        // keeps its default until the user picks.
        radio_grp_one.clearCheck();

        radio_grp_one.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                // Only chkYes shows yes_layout; any other checked id counts as "No" and hides it.
                if (checkedId == R.id.chkYes) {
                    question1 ="Yes";
                    if (radioButton.isChecked()) {
                        yes_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    question1 ="No";
                    if (radioButton.isChecked()) {
                        yes_layout.setVisibility(View.GONE);
                    }
                }
            }
        });

        radio_grp_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                // The value sent is the button's visible label, so changing the layout text
                // changes what the server receives.
                question2 = radioButton.getText().toString();
            }
        });

    }

    @OnClick(R.id.img_arrow)
    public void finishActivity() {
        finish();
    }
    @OnClick(R.id.terms)
    public void OpenWEbView() {
        Intent i = new Intent(RegisterActivity.this,WebViewActivity.class);
        startActivity(i);
    }
    @OnClick(R.id.profile)
    public void uploadPic() {
        // When a permission is missing, CheckPermission asks for it and returns false; the picker
        // then opens from onRequestPermissionsResult instead of here.
        if (CheckPermission())
            selectImagePopUp();
    }

    public void selectImagePopUp() {
        // Outside taps do not close the dialog; each of the three options dismisses it before
        // acting.
        final Dialog dialog = new Dialog(RegisterActivity.this, R.style.DialogSlideAnim);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.upload_biddialog);
        TextView tv_camera = (TextView) dialog.findViewById(R.id.tv_camera);
        TextView tv_gallery = (TextView) dialog.findViewById(R.id.tv_gallery);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        dialog.show();
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                actionCamera();
            }
        });
        tv_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                actionGallery();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void actionCamera() {
        // The capture target comes from AppUtils; when it returns null, the tap does nothing.
        mCameraImageUri = AppUtils.getOutputMediaFileUri();
        if (mCameraImageUri != null) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
            else{
                File f = new File(mCameraImageUri.getPath());
                Uri photoUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", f);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            }

            // Without an app that can take the picture, only a toast is shown.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(takePictureIntent, AppConstants.CAMERA_IMAGE_REQUEST);
            } else {
                Toast.makeText(this, getResources().getString(R.string.camera_unavailable), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void actionGallery() {
        Intent i = new Intent();
        i.setType("image/*");
        // Multiple selection is allowed, but onActivityResult reads only data.getData(), a single
        // Uri.
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        i.setAction(Intent.ACTION_GET_CONTENT);
        if (i.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(Intent.createChooser(i, getString(R.string.select_picture)), AppConstants.GALLERY_IMAGE_REQUEST);
        } else {
            Toast.makeText(this, getResources().getString(R.string.gallery_unavailable), Toast.LENGTH_LONG).show();
        }
    }

    //camera permission
    private boolean CheckPermission() {
        // Both permissions must be granted for true; if either is missing, both are requested
        // again.
        external_storage = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        camera = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        if (camera != PackageManager.PERMISSION_GRANTED || external_storage != PackageManager.PERMISSION_GRANTED) {
            requestPermission();
            return false;
        } else
            return true;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not compared. The picker reopens only when both entries,
        // WRITE_EXTERNAL_STORAGE and CAMERA per the request order, are granted, as CheckPermission
        // asks; its camera option needs the camera permission.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            selectImagePopUp();
        }
    }

    @OnClick(R.id.btn_register)
    public void registerProfile() {
        String email = etEmail.getText().toString();
        String password = etPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();
        String firstName = etFirstName.getText().toString();
        String lastName = etLastName.getText().toString();
        String companyName = etCompanyName.getText().toString();
        String title = etTitle.getText().toString();

        // The nested checks run in field order and stop at the first failure, so one tap marks at
        // most one field. Example: a filled first name with an empty last name sets an error only
        // on the last name and leaves email unchecked. Title is never checked.
        boolean valid = false;
        if (AppUtils.isValid(firstName)){
            if (AppUtils.isValid(lastName)){
                if (AppUtils.isValid(companyName)){
                    if (AppUtils.isValid(email)){
                        // Presence and format are separate tests, giving different messages for an
                        // empty email and a malformed one.
                        if (AppUtils.isValidEmail(email)){
                            if (AppUtils.isValid(password)){
                                if (AppUtils.isValid(confirmPassword)){
                                    // Exact, case-sensitive comparison of the two entries.
                                    if (password.equals(confirmPassword)){
                                        valid = true;
                                    } else {
                                        etConfirmPassword.setError("Password and confirm password do not match");
                                        valid = false;
                                    }
                                } else {
                                    etConfirmPassword.setError("Please enter password");
                                    valid = false;
                                }
                            } else {
                                etPassword.setError("Please enter password");
                                valid = false;
                            }
                        } else {
                            etEmail.setError("Please enter valid email");
                            valid = false;
                        }
                    } else {
                        etEmail.setError("Please enter email");
                        valid = false;
                    }
                }else {
                    etCompanyName.setError("Please enter school name");
                    valid = false;
                }
            } else {
                etLastName.setError("Please enter last name");
                valid = false;
            }
        } else {
            etFirstName.setError("Please enter first name");
            valid = false;
        }
        // PId, SId and the device id are read from preferences at tap time. An empty string goes
        // in as deviceToken.
        if (valid){
            if (mCameraImageUri != null)
            executeRegisterTaskImage(email, password, firstName, lastName, companyName, title, "", AppPreferenceUtils.getPId(mContext), AppPreferenceUtils.getSId(mContext),AppPreferenceUtils.getDeviceGcmId(mContext));
            else
            executeRegisterTask(email, password, firstName, lastName, companyName, title, "", AppPreferenceUtils.getPId(mContext), AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getDeviceGcmId(mContext));
        }
    }

    /**
     * Sends the form plus a JPEG of the chosen picture to career_sign_up_newImage. On 200, it only
     * toasts and finishes, returning to the previous screen without storing any session data.
     */
    private void executeRegisterTaskImage(String email, String password, String firstName, String lastName, String companyName, String title, String deviceToken,String pId, String sId,String device_id) {

        Log.e("register", "" +pId);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // Parts are written in this order. A repeated name such as device_token adds a second part
        // instead of replacing the first.
        builder.addFormDataPart("fname", firstName)
                .addFormDataPart("lname", lastName)
                .addFormDataPart("company_name", companyName)
                .addFormDataPart("parent_id", pId)
                .addFormDataPart("title", title)
                .addFormDataPart("password", password)
                .addFormDataPart("device_token", "qwe")
                .addFormDataPart("email", email)
                .addFormDataPart("question1", question1)
                .addFormDataPart("question2", question2)
                .addFormDataPart("device_token", device_id);



        try {
            // The picture is decoded in full and re-encoded as JPEG at quality 70, so the bytes
            // sent are the re-encoded ones. The declared media type still comes from the Uri. An
            // IOException only prints the trace, and the form is sent without an image part.
            Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), mCameraImageUri);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            builder.addFormDataPart("image", AppUtils.getImageName(this, mCameraImageUri),
                    RequestBody.create(MediaType.parse(AppUtils.getMimeType(mCameraImageUri, this)), bos.toByteArray()));

        } catch (IOException e) {
            e.printStackTrace();
        }

        MultipartBody requestBody = builder.build();

        // The observable only describes the call; nothing is sent until subscribe, so the HUD is
        // shown first.
        Observable<Response<JsonObject>> register = mApiService.career_sign_up_newImage(requestBody);
        showProgressDialog();
        // The network work runs on a new thread, and results are delivered on the main thread,
        // where the callbacks touch views and start activities.
        register.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure closes the spinner and tells the user to check the
                        // connection.
                        dismissProgressDialog();
                        Log.e("response", e.toString());
                        AppUtils.showToast(mContext, getString(R.string.check_internet));
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        dismissProgressDialog();
                        Log.e("response", response.code() + " " + response.body());
                        if (response != null) {
                            if (response.code() == 200) {
                                AppUtils.showToast(mContext, "Registered successfully");
                                finish();
                            } else {
                                // Any code other than 200 is mapped by ErrorFactory to a message
                                // shown as a toast; the screen stays open for another try.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                 AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }
    /**
     * Sends the form without a title or image to sign_up_new. On 200, it stores the returned
     * session and user details and moves on to EventListActivity.
     */
    private void executeRegisterTask(String email, String password, String firstName, String lastName, String companyName, String title, String deviceToken,String pId, String sId,String device_id) {
        Log.e("register", "" +pId);
        Log.e("executeRegisterTask", email +" firstName "+ firstName + " companyName "+  companyName +" title "+ title +" deviceToken "+deviceToken+" pid "+pId+" sId "+sId);

        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("fname", firstName)
                .addFormDataPart("lname", lastName)
                .addFormDataPart("company_name", companyName)
                .addFormDataPart("parent_id", pId)
                .addFormDataPart("password", password)
                .addFormDataPart("device_token", "qwe")
                .addFormDataPart("email", email)
                .addFormDataPart("question1", question1)
                .addFormDataPart("question2", question2)
                .addFormDataPart("device_token", device_id)

                .build();

        Observable<Response<RegisterContainer>> register = mApiService.sign_up_new(requestBody);
        showProgressDialog();
        register.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<RegisterContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        Log.e("response", e.toString()+" ");
                        AppUtils.showToast(mContext, getString(R.string.check_internet));
                    }

                    @Override
                    public void onNext(Response<RegisterContainer> response) {
                        dismissProgressDialog();
                        if (response != null) {
                            if (response.code() == 200) {
                                // The sid is saved before the user data is checked, so it is
                                // stored even when data is null.
                                AppPreferenceUtils.setSId(mContext, response.body().getSid());
                                Login login = response.body().getData();
                                // User fields are saved only when data is present, but navigation
                                // happens either way.
                                if (login != null){
                                    login.getParentId().toString();
                                    AppPreferenceUtils.setUserId(mContext, String.valueOf(login.getId()));
                                    AppPreferenceUtils.setUserFullName(mContext, login.getFname() + " " + login.getLname());
                                    AppPreferenceUtils.setProfileImage(mContext, login.getImage());
                                    AppPreferenceUtils.setImagePath(mContext, response.body().getImgPath());
                                    AppPreferenceUtils.setCompany(mContext, login.getCompanyName());
                                    AppPreferenceUtils.SetEmail(mContext, login.getEmail());
                                }

                                Intent i = new Intent(mContext, EventListActivity.class);
                                startActivity(i);
                                // Finishing after starting EventListActivity means back from the
                                // event list does not return to registration.
                                finish();
                                AppUtils.showToast(mContext, "Registered successfully");
                            } else {
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }

    private void showProgressDialog() {
        mProgressDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AppConstants.CAMERA_IMAGE_REQUEST:
                // Camera results are used only when the capture succeeded and the target Uri was
                // set before launch.
                if (resultCode == RESULT_OK) {
                    if (mCameraImageUri != null) {
                        try{
                            File f = new File(mCameraImageUri.getPath());
                            ExifInterface exif = new ExifInterface(f.getPath());

                            // A missing orientation tag defaults to normal. That value, and any flip
                            // value, leaves the angle at 0.
                            int orientation = exif.getAttributeInt( ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                            int angle = 0;
                            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                                angle = 90;
                            }
                            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                                angle = 180;
                            }
                            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                                angle = 270;
                            }

                            Matrix mat = new Matrix();
                            mat.postRotate(angle);

                            FileInputStream fis = new FileInputStream(f);

                             // Decoded at full size with no sampling options, which is why
                             // OutOfMemoryError is caught along with IOException. Either one
                             // leaves mCameraImageUri pointing at the unrotated capture file.
                             Bitmap bmp = BitmapFactory.decodeStream(fis, null, null);

                            Bitmap correctBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true);
                            // The rotated copy is saved through AppUtils, and its Uri replaces the
                            // capture Uri, so the upload reads the rotated image.
                            mCameraImageUri = AppUtils.SaveImage(correctBmp, mContext);
                            profile.setImageBitmap(bmp);
                        }
                        catch (IOException | OutOfMemoryError e)
                        {

                        }
                    }
                }
                break;
            case AppConstants.GALLERY_IMAGE_REQUEST:
                // A cancelled pick usually returns no data, which leaves any earlier picture
                // selected.
                if (data != null) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    if (data.getData() != null) {
                        Uri mImageUri = data.getData();
                        // The gallery Uri replaces any camera capture, so the most recent pick is
                        // the one uploaded.
                        mCameraImageUri = mImageUri;

                        // The DATA column is read only to keep a file path in imageEncoded. The
                        // upload itself uses the content Uri. A document or cloud provider may
                        // answer no cursor, no row or no DATA column; imageEncoded is then null.
                        Cursor cursor = getContentResolver().query(mImageUri, filePathColumn, null, null, null);
                        boolean hasRow = cursor != null && cursor.moveToFirst();

                        profile.setImageURI(mCameraImageUri);
                        int columnIndex = hasRow ? cursor.getColumnIndex(filePathColumn[0]) : -1;
                        imageEncoded = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                }

                break;
        }
    }


    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }
}
