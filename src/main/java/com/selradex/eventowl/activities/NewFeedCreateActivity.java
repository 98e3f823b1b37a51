/*
 * Lets the signed-in user write a feed post with a note of up to 150 characters, an optional
 * agenda tag and an image, and upload it as a multipart form. On creation it shows the user's name
 * and avatar from preferences and requests the agenda list, which fills mList for the tag popup.
 * An image from the camera or the gallery comes back through onActivityResult, which writes a
 * local file and records its path in the static filepath and its extension in filetype.
 * publishfeed checks these values, then doAddFeed reads the file back, re-encodes it as JPEG and
 * sends it with ids from preferences. A successful upload opens HomeActivity and finishes this
 * activity.
 */
package com.selradex.eventowl.activities;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.adapters.PopupAdapter;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.interfaces.ItemClickListener;
import com.selradex.eventowl.models.agenda.AgendaContainer;
import com.selradex.eventowl.models.agenda.AgendaList;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.selradex.eventowl.utils.VerticalSpaceItemDecoration;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class NewFeedCreateActivity extends AppCompatActivity
{
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.publish)
    Button publish;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.layout_no_network)
    View noNetworkLayout;
    @BindView(R.id.img_finish)
    ImageView img_finish;
    @BindView(R.id.selectedimg)
    ImageView selectedimg;
    @BindView(R.id.cancel)
    ImageButton cancel;
    @BindView(R.id.camera)
    ImageButton camera;
    @BindView(R.id.galary)
    ImageButton galary;
    @BindView(R.id.imagelayout)
    RelativeLayout imagelayout;

    /**
     * Holds the last result of checkSelfPermission for external storage; only CheckPermission
     * writes it.
     */
    int permissionStatus;
    /**
     * Request code passed with every permission request from requestPermission.
     */
    private static int PERMISSION_REQUEST_CODE = 1;
    KProgressHUD mProgressDialog;
    private Context mContext;

    private ApiService mApiService;
    private Typeface monostRegular;
    private Typeface monostSemiBold;
    /**
     * Stays null until doLoadAgendas gets a 200 response that carries a list; each such response
     * replaces it with a fresh copy, and tagAgenda hands it to the popup as it is.
     */
    private ArrayList<AgendaList> mList;

    RecyclerView popuplist;
    PopupAdapter popupAdapter;

    /**
     * Stays 0 until a popup row is picked; publishfeed sends it as a string either way, so an
     * untagged post sends "0".
     */
    private int agendaid;
    /**
     * Static, so one value is shared by all instances and outlives a finished activity within the
     * same process. An empty string means no image is chosen, and publishfeed refuses to upload in
     * that case.
     */
    private static String filepath = "";
    /**
     * Extension after the last dot of the chosen path, for example "jpg"; publishfeed refuses to
     * upload while it is empty.
     */
    String filetype = "";
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery pick.
     */
    private static final int REQUEST_CAMERA = 1888;
    private static final int SELECT_FILE = 1889;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_feed_create);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        // Must follow setContentView, because the @BindView fields are looked up in the inflated
        // layout and stay null until this call.
        ButterKnife.bind(this);
        mApiService = WebManager.getApiServiceInstance();
        // One cancellable HUD serves both network calls; each call shows it before sending and
        // dismisses it in its callbacks.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);

        tv_name.setTypeface(monostSemiBold);
        tv_tag.setTypeface(monostRegular);
        note.setTypeface(monostRegular);

        tv_name.setText(AppPreferenceUtils.getUserFullName(mContext));

        // The remote avatar URL is the stored image path followed by the profile image name;
        // without a profile image the bundled drawable is used instead.
        if (!AppPreferenceUtils.getProfileImage(mContext).equals("") && AppPreferenceUtils.getProfileImage(mContext) != null)
        {
            Glide.with(mContext).load(AppPreferenceUtils.getImagePath(mContext) + AppPreferenceUtils.getProfileImage(mContext)).apply(new RequestOptions()
                    .placeholder(R.drawable.dp)).into(img_avatar);

        } else {
            Glide.with(mContext).load(R.drawable.dp).thumbnail(0.5f).into(img_avatar);
        }

        // Also run by the retry button, which is shown when there is no connectivity.
        getAgendas();

        // The length filter caps the note at 150 characters, and the watcher mirrors the current
        // length into the counter, so typing "Hello" shows 5.
        note.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.equals("")) {
                    if (s.length() <= 150) {
                        NewFeedCreateActivity.this.count.setText(s.length() + "");
                    } else {
                        note.setCursorVisible(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        Log.e("jjjjjj", filepath + "");

        // Because filepath is static, a path left by an earlier instance can already be set here
        // and is shown as the preview.
        ImageSelection();
    }

    private void showNoNetworkError() {
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    public void hideNoNetworkError() {
        noNetworkLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_retry)
    public void reloadData() {
        getAgendas();
    }

    /**
     * With no stored path the preview loads a fixed remote image; otherwise it loads the stored
     * local file path.
     */
    private void ImageSelection() {
        if (filepath.equals("")) {
            Glide.with(mContext).load("http://images.ctfassets.net/55tpbg0qcsp4/7e1mjWYKU8Gw4i06qiC4OW/2704c679aeb1066a7472af8bec642662/What-comes-before-and-after-the-gun-emoji-matters_1000x700.gif").into(selectedimg);
        } else {
            Glide.with(mContext).load(filepath).into(selectedimg);
        }
    }

    @OnClick(R.id.img_finish)
    public void goBack() {
        finish();
    }

    /**
     * Checks run in this order: the name shown from preferences, then the image path, then the
     * image type, then connectivity. Only when all four pass is the upload started.
     */
    @OnClick(R.id.publish)
    public void publishfeed() {
        if (tv_name.getText().toString().equalsIgnoreCase("")) {
            AppUtils.showToast(mContext, "No name found...");
        } else if (filepath.equalsIgnoreCase("")) {
            AppUtils.showToast(mContext, "Please select image...");
        } else if (filetype.equalsIgnoreCase("")) {
            AppUtils.showToast(mContext, "No image type found...");
        } else {
            if (AppUtils.isConnectivityAvailable(mContext)) {
                doAddFeed(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext),
                        String.valueOf(agendaid), filepath, filetype, tv_name.getText().toString(), note.getText().toString());
            } else {
                AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
            }
        }

    }

    /**
     * Sends seven text form fields every time. The image part is added only when the file bytes
     * can be read and the bitmap decodes without an IOException; otherwise the request still goes
     * out, just without an image part.
     */
    private void doAddFeed(String sid, String event_id, String parent_id, String agenda_id, String image, String image_type, String name, String description) {
        Log.e("doAddFeed", "name >" + name + "\ndescription >" + description + "\nevent_id >" + event_id + "\nparent_id >" + parent_id +
                "\nimage_type >" + image_type + "\nagenda_id >" + agenda_id + "\nimage >" + image);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("name", name);
        builder.addFormDataPart("description", description);
        builder.addFormDataPart("event_id", event_id);
        builder.addFormDataPart("parent_id", parent_id);
        builder.addFormDataPart("image_type", image_type);
        builder.addFormDataPart("agenda_id", agenda_id);
        builder.addFormDataPart("sid", sid);

        byte[] content;
        // A path wrapped with fromFile has the "file" scheme, so its display name is the last path
        // segment: "/storage/DCIM/123.png" gives "123.png".
        Uri uri = Uri.fromFile(new File(image));
        // These bytes only show that the file opens and reads. What is uploaded is the bitmap
        // decoded again below and re-encoded as JPEG.
        content = getBytesFromUri(uri);
        if (content != null) {

            String scheme = uri.getScheme();
            String displayName = null;
            if (scheme.equals("file")) {
                displayName = uri.getLastPathSegment();
            } else if (scheme.equals("content")) {
                // For content Uris the MediaStore title is read first, and the provider's
                // DISPLAY_NAME replaces it when a row is present.
                String[] proj = {MediaStore.MediaColumns.TITLE};
                Cursor cursor = mContext.getContentResolver().query(uri, proj, null, null, null);
                if (cursor != null && cursor.getCount() != 0) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE);
                    cursor.moveToFirst();
                    displayName = cursor.getString(columnIndex);

                    String[] projection = {OpenableColumns.DISPLAY_NAME};
                    Cursor metaCursor = mContext.getContentResolver().query(uri, projection, null, null, null);

                    if (metaCursor != null) {
                        try {
                            if (metaCursor.moveToFirst()) {
                                displayName = metaCursor.getString(0);
                            }
                        } finally {
                            metaCursor.close();
                        }
                    }
                }
            }

            Bitmap bmp = null;
            try {
                // Decodes the whole image through the resolver and compresses it as JPEG at
                // quality 70. The part's MIME type comes from getMimeType on the same Uri.
                bmp = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                byte[] bitmapdata = bos.toByteArray();

                builder.addFormDataPart("image", displayName, RequestBody.create(MediaType.parse(getMimeType(uri)), bitmapdata));
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        MultipartBody requestBody = builder.build();
        // The HUD is shown before the call is queued and is dismissed in both onResponse and
        // onFailure.
        Call<ResponseBody> addFeedRequest = mApiService.AddFeed(requestBody);
        showProgressDialog();

        addFeedRequest.enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissProgressDialog();
                // Only status 200 is handled. The body is read line by line into one string,
                // parsed as JSON, and its replyMsg field is shown as a toast. Any other status
                // just closes the HUD, and a parse or read error is only printed.
                if (response.code() == 200)
                {
                    StringBuilder sb = new StringBuilder();
                    BufferedReader br = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                    try {
                        String read;
                        while ((read = br.readLine()) != null) {
                            sb.append(read);
                        }
                        br.close();
                        JSONObject jsonObject = new JSONObject(sb.toString());

                        AppUtils.showToast(mContext, jsonObject.getString("replyMsg"));
                        // Finishing after starting HomeActivity keeps the back button from
                        // returning to this form.
                        startActivity(new Intent(mContext,HomeActivity.class));
                        finish();

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("bidsRequest", t.toString());
                dismissProgressDialog();
            }
        });
    }

    /**
     * For content Uris the resolver reports the type. For other Uris the type is looked up from
     * the URL's extension in lower case: ".../123.JPG" gives "jpg" and then "image/jpeg". An
     * extension that MimeTypeMap does not know yields null.
     */
    public String getMimeType(Uri uri) {
        String mimeType;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = this.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri
                    .toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }

    /**
     * Copies the stream in chunks of up to 65535 bytes until read returns -1. Only the output
     * buffer is closed here; the caller owns the input stream.
     */
    public byte[] getBytesFromInputStream(InputStream is) throws IOException {
        try (ByteArrayOutputStream os = new ByteArrayOutputStream();) {
            byte[] buffer = new byte[0xFFFF];
            for (int len; (len = is.read(buffer)) != -1; )
                os.write(buffer, 0, len);
            os.flush();
            return os.toByteArray();
        }
    }

    /**
     * Returns null for a null Uri or on any IOException, including a file that cannot be opened;
     * doAddFeed treats null as "no image part".
     */
    public byte[] getBytesFromUri(Uri uri) {
        try {
            if (uri != null) {
                return getBytesFromInputStream(mContext.getContentResolver().openInputStream(uri));
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Only with storage permission granted does this open the source dialog. Otherwise it requests
     * permission and returns, so the user must tap again after granting.
     */
    @OnClick(R.id.camera)
    public void Camera() {
        if (CheckPermission()) {
            SelectImage();
        }
    }

    /**
     * Clears only the path and hides the preview. filetype keeps the old extension, but
     * publishfeed checks the path first.
     */
    @OnClick(R.id.cancel)
    public void CancelImage() {
        filepath = "";
        imagelayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.tag)
    public void tagAgenda()
    {
        initiatePopupWindow(mContext, mList);
    }

    /**
     * Shows a full-screen popup listing the agendas. Tapping a row sets the tag text and agendaid,
     * then dismisses the popup. Any exception while building it is printed, and the popup may then
     * be missing or empty.
     */
    private void initiatePopupWindow(Context mContext, ArrayList<AgendaList> mList)
    {
        try
        {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
            final View popupView = inflater.inflate(R.layout.agenda_popup_layout, null);
            final PopupWindow mPopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
            mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            // Outside touches and focus are set after showAtLocation, so update() is needed to
            // apply them to the window that is already shown.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.update();

            popuplist = (RecyclerView) popupView.findViewById(R.id.recyclerViewpopup);
            popuplist.setLayoutManager(new LinearLayoutManager(mContext));
            popuplist.setItemAnimator(new DefaultItemAnimator());
            popuplist.addItemDecoration(new VerticalSpaceItemDecoration(18));
            popupAdapter = new PopupAdapter(mContext, mList);
            popupAdapter.notifyDataSetChanged();
            popuplist.setAdapter(popupAdapter);

            popupAdapter.setClickListener(new ItemClickListener()
            {
                @Override
                public void onClick(View view, int position)
                {
                    Log.e("select = ", mList.get(position).getId() + " " + mList.get(position).getName() + "");
                    tv_tag.setText(mList.get(position).getName() + "");
                    agendaid = mList.get(position).getId();
                    mPopupWindow.dismiss();
                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Opens the image picker directly, without the source dialog that the camera button shows.
     */
    @OnClick(R.id.galary)
    public void galary() {
        if (CheckPermission()) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select file"), SELECT_FILE);
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, CAMERA}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE, although requestPermission asks for both storage and
     * camera. It returns false right after sending the request.
     */
    private boolean CheckPermission() {
        permissionStatus = ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE);

        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            requestPermission();
            return false;
        }
    }

    private void SelectImage() {

        // Choices are matched by their label text in onClick, so renaming a label here means
        // changing the matching comparison too.
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Upload Profile Picture");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals("Choose from Library")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select file"), SELECT_FILE);
                } else if (items[item].equals("Take Photo")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * A result that is not RESULT_OK, such as the user backing out, leaves the previous image
     * selection untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK)
        {
            if (requestCode == REQUEST_CAMERA) {
                ByCamera(data);
            } else if (requestCode == SELECT_FILE) {
                BySdcard(data);
            }
        }
    }

    /**
     * Turns the picked content Uri into a file path through the DATA column and decodes that file.
     * It then writes a 320x480 PNG copy named after the current millis into public DCIM, and that
     * copy is what gets uploaded. The preview and filetype come from the original path, so
     * "photo.jpg" gives "jpg" even though the copy is a PNG.
     */
    public void BySdcard(Intent data)
    {
        Uri selectedImageUri = data.getData();
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = getContentResolver().query(selectedImageUri, projection, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(projection[0]);
        String picturePath = cursor.getString(columnIndex);
        Bitmap pickedBitmap = BitmapFactory.decodeFile(picturePath);
        // A provider without a readable file path in the DATA column gives no bitmap: the earlier
        // pick, if any, stays.
        if (pickedBitmap == null) {
            cursor.close();
            AppUtils.showToast(mContext, "Please select image...");
            return;
        }

        // Save a scaled-down PNG copy of the picked image in DCIM and upload that one
        filepath = picturePath;
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Scales to exactly 320 by 480 regardless of the source aspect ratio, and without bilinear
        // filtering because the flag is false.
        Bitmap resized = Bitmap.createScaledBitmap(pickedBitmap, 320, 480, false);
        File file = new File(storageDir, System.currentTimeMillis() +".png");
        filepath = file.getPath();
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 70 here.
            resized.compress(Bitmap.CompressFormat.PNG, 70, fOut);
            fOut.flush();
            fOut.close();
            pickedBitmap.recycle();
            resized.recycle();
        } catch (Exception e) {
            // No copy to upload: the preview is hidden and publishing asks for an image.
            filepath = "";
        }

        // Closed after the copy is written; the picture path was read from this cursor earlier.
        cursor.close();

        if (!filepath.equals("")) {
            imagelayout.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(picturePath).into(selectedimg);
            filetype = getFileExt(picturePath);
        } else {
            imagelayout.setVisibility(View.GONE);
        }
        Log.e("filetype", "select file is =" + getFileExt(picturePath));
    }

    /**
     * The "data" extra of ACTION_IMAGE_CAPTURE is the small thumbnail the camera returns when no
     * output Uri is given. It is compressed to JPEG at quality 70 and written to the external
     * storage root as <millis>.jpg, so filetype becomes "jpg".
     */
    public void ByCamera(Intent data)
    {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 70, arrayOutputStream);
        File destination = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(),
                System.currentTimeMillis() + ".jpg");

        filepath = destination.getAbsolutePath();

        try {
            destination.createNewFile();
        } catch (Exception e) {}

        // If createNewFile failed silently above, opening the stream still tries to create the
        // file, and a failure here clears the path.
        try (FileOutputStream fo = new FileOutputStream(destination)) {
            fo.write(arrayOutputStream.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            // No file to upload: the preview is hidden and publishing asks for an image.
            filepath = "";
        }

        if (!filepath.equals(""))
        {
            imagelayout.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(filepath).into(selectedimg);
            filetype = getFileExt(filepath);
        }
        else
        {
            imagelayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the text after the last dot: "a.b.png" gives "png". A name with no dot makes
     * lastIndexOf return -1, so the whole string comes back, and "photo" gives "photo".
     */
    public static String getFileExt(String fileName) {
        return fileName.substring((fileName.lastIndexOf(".") + 1), fileName.length());
    }


    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    private void showProgressDialog() {
        mProgressDialog.show();
    }

    /**
     * Toggles the no-network layout by connectivity and only starts the request when a connection
     * is available.
     */
    public void getAgendas() {
        Log.e("response", "getAgendas");
        if (AppUtils.isConnectivityAvailable(mContext)) {
            hideNoNetworkError();
            doLoadAgendas(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext));
        } else {
            showNoNetworkError();
        }
    }

    /**
     * Subscribes on a new thread and observes on the main thread, so the callbacks can touch views
     * and show toasts. The HUD is closed in onNext or onError; onCompleted does nothing.
     */
    private void doLoadAgendas(String sid, String eid, String pid) {
        Log.e("response", "doLoadAgendas eid " + eid + " pid " + pid);
        Observable<Response<AgendaContainer>> agendaRequest = mApiService.getAgendas(sid, eid, pid);
        showProgressDialog();

        agendaRequest.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AgendaContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        Log.e("response onError", e.toString() + " ");
                    }

                    @Override
                    public void onNext(Response<AgendaContainer> response) {
                        dismissProgressDialog();
                        if (response != null) {
                            Log.e("response", "onNext " + response.code() + " " + (response.body() != null ? response.body().getReplyMsg() : null) + " " + response.message());
                            Log.e("response", response.body() + " ");
                            if (response.code() == 200) {
                                AgendaContainer agendaContainer = response.body();
                                if (agendaContainer != null && agendaContainer.getAgendaList() != null) {
                                    Log.e("response", "if not null");

                                    mList = new ArrayList<>();
                                    mList.addAll(agendaContainer.getAgendaList());

                                    // These are static fields on AppConstants, so every reader of
                                    // them sees the paths from the latest agenda response.
                                    AppConstants.IMAGE_PATH = agendaContainer.getImgPath();
                                    AppConstants.Attendees_IMAGE_PATH = agendaContainer.getAttendeeImgPath();

                                    Log.e("response", "if not null " + mList.size());

                                }
                            } else {
                                // A non-200 status is mapped by ErrorFactory to an error whose
                                // message is shown as a toast; mList keeps its previous value.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        } else {
                            Log.e("response", "respine null");
                        }
                    }
                });
    }

}
