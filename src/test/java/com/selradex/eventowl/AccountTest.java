package com.selradex.eventowl;

import static com.selradex.eventowl.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selradex.eventowl.activities.EventListActivity;
import com.selradex.eventowl.activities.ForgotPasswordActivity;
import com.selradex.eventowl.activities.HomeActivity;
import com.selradex.eventowl.activities.LoginActivity;
import com.selradex.eventowl.activities.RegisterActivity;
import com.selradex.eventowl.activities.WebViewActivity;
import com.selradex.eventowl.fragments.MoreFragment;
import com.selradex.eventowl.utils.AppPreferenceUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    /** The gallery's answer to a query for its picture: one row, whatever the column. */
    static class GalleryRow extends BaseCursor {
        @Override
        public boolean moveToFirst() {
            return true;
        }

        @Override
        public int getColumnIndex(String column) {
            return 0;
        }

        @Override
        public String getString(int column) {
            return "beach.png";
        }

        @Override
        public void close() {
        }
    }

    private static RegisterActivity openRegister() {
        LoginActivity login = launch();
        click(login.findViewById(R.id.btn_register));
        return next(login, RegisterActivity.class);
    }

    private static void fill(RegisterActivity register, String email, String password, String confirm) {
        type(register, R.id.et_first_name, "Hedy");
        type(register, R.id.et_last_name, "Lamarr");
        type(register, R.id.et_company_name, "Film School");
        type(register, R.id.et_title, "Inventor");
        type(register, R.id.et_email, email);
        type(register, R.id.et_password, password);
        type(register, R.id.et_confirm_password, confirm);
    }

    /** An app on the device that answers the intent. */
    private static void installAppFor(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.picker";
        info.activityInfo.name = "com.example.picker.Pick";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Taps the profile picture and the given option of the upload dialog; returns what that option started. */
    private static ShadowActivity.IntentForResult pickPhoto(RegisterActivity register, int option) {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(register.findViewById(R.id.profile));
        click(ShadowDialog.getLatestDialog().findViewById(option));
        return shadowOf(register).getNextStartedActivityForResult();
    }

    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void registerWithoutPhotoLogsInAndTheAccountWorks() {
        fault("sign_up_new", 200); // an answer without the new user's data
        RegisterActivity first = openRegister();
        fill(first, "hedy@owl.example", "radio1", "radio1");
        click(first.findViewById(R.id.btn_register));
        waitFor(first::isFinishing);

        RegisterActivity register = openRegister();
        fill(register, "hedy@owl.example", "radio1", "radio1");
        fault("sign_up_new", 0);
        click(register.findViewById(R.id.btn_register));
        waitFor(() -> app().getString(R.string.check_internet).equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(register.findViewById(R.id.btn_register));
        EventListActivity list = waitForNext(register, EventListActivity.class);
        assertEquals("Hedy Lamarr", AppPreferenceUtils.getUserFullName(app()));
        assertEquals("Film School", AppPreferenceUtils.getCompany(app()));
        assertEquals("hedy@owl.example", AppPreferenceUtils.getEmail(app()));

        click(list.findViewById(R.id.logout));
        assertNotNull(login("hedy@owl.example", "radio1"));
        assertEquals("Film School", AppPreferenceUtils.getCompany(app()));
    }

    @Test
    public void registerWithGalleryPhotoStoresAndServesIt() throws Exception {
        RegisterActivity register = openRegister();
        click(register.findViewById(R.id.terms));
        assertEquals("Terms & Conditions", ((TextView) next(register, WebViewActivity.class).findViewById(R.id.tv_header)).getText().toString());

        Uri photo = Uri.parse("content://gallery.example/images/1");
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app().getContentResolver()).setCursor(photo, new GalleryRow());
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));
        installAppFor(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        ShadowActivity.IntentForResult picker = pickPhoto(register, R.id.tv_gallery);
        // first a document whose provider serves it but answers no cursor
        Uri document = Uri.parse("content://docs.example/document/7");
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(document, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(register).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));
        picker = pickPhoto(register, R.id.tv_gallery);
        assertEquals(2002, picker.requestCode);
        shadowOf(register).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));

        fill(register, "kathleen@owl.example", "booth1", "booth1");
        fault("career_sign_up_newImage", 0);
        click(register.findViewById(R.id.btn_register));
        waitFor(() -> app().getString(R.string.check_internet).equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(register.isFinishing());
        click(register.findViewById(R.id.btn_register));
        waitFor(register::isFinishing);
        assertEquals("Registered successfully", lastToast());
        assertFalse(AppPreferenceUtils.isUserLoggedIn(app()));

        login("kathleen@owl.example", "booth1");
        byte[] served = download(AppPreferenceUtils.getImagePath(app()) + AppPreferenceUtils.getProfileImage(app()));
        assertEquals((byte) 0xFF, served[0]);
        assertEquals((byte) 0xD8, served[1]);
    }

    @Test
    public void cameraPhotoGoesThroughTheFileProvider() throws Exception {
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear(); // its storage roots are cached per process, and each test has its own
        RegisterActivity register = openRegister();
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(register.findViewById(R.id.profile));
        ShadowActivity.PermissionsRequest asked = shadowOf(register).getLastRequestedPermission();
        // the user allows storage but not the camera: no picker, whose camera option needs it
        register.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(ShadowDialog.getLatestDialog());
        installAppFor(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        ShadowActivity.IntentForResult camera = pickPhoto(register, R.id.tv_camera);
        assertEquals(2001, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.selradex.eventowl.provider", output.getAuthority());
        Bitmap shot = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.RED);
        // the camera app saves the shot to the file the Uri stands for
        File file = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        try (OutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(register).receiveResult(camera.intent, Activity.RESULT_OK, null);

        fill(register, "margaret@owl.example", "apollo1", "apollo1");
        click(register.findViewById(R.id.btn_register));
        waitFor(register::isFinishing);
        login("margaret@owl.example", "apollo1");
        assertTrue(download(AppPreferenceUtils.getImagePath(app()) + AppPreferenceUtils.getProfileImage(app())).length > 0);
    }

    @Test
    public void registerRulesAndTakenEmail() {
        RegisterActivity register = openRegister();
        fill(register, "ada@owl.example", "secret1", "secret2");
        click(register.findViewById(R.id.btn_register));
        assertEquals("Password and confirm password do not match",
                ((EditText) register.findViewById(R.id.et_confirm_password)).getError().toString());
        type(register, R.id.et_email, "ada@owl");
        click(register.findViewById(R.id.btn_register));
        assertEquals("Please enter valid email", ((EditText) register.findViewById(R.id.et_email)).getError().toString());

        fill(register, EMAIL, "secret1", "secret1");
        click(register.findViewById(R.id.btn_register));
        waitFor(() -> "Already exists".equals(lastToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgotPasswordAnswersKnownAndUnknownEmail() {
        LoginActivity login = launch();
        click(login.findViewById(R.id.tv_forgot_password));
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.et_email, "nobody@owl.example");
        click(forgot.findViewById(R.id.btn_submit));
        waitFor(() -> "No account is registered with nobody@owl.example".equals(lastToast()));
        assertTrue(forgot.isFinishing());

        fault("forgotPassword", 0);
        click(login.findViewById(R.id.tv_forgot_password));
        forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.et_email, EMAIL);
        click(forgot.findViewById(R.id.btn_submit));
        waitFor(() -> "Please Check Your Internet Connection".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        login = launch();
        click(login.findViewById(R.id.tv_forgot_password));
        forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.et_email, EMAIL);
        fault("forgotPassword", 500);
        click(forgot.findViewById(R.id.btn_submit));
        waitFor(() -> "Server error, please try again later".equals(lastToast()));
        assertFalse(forgot.isFinishing());
        click(forgot.findViewById(R.id.btn_submit));
        waitFor(() -> ("A password reset link has been sent to " + EMAIL).equals(lastToast()));
    }

    @Test
    public void logOutFromTheListItsMenuAndMore() {
        EventListActivity list = login();
        click(list.findViewById(R.id.logout));
        assertNotNull(next(list, LoginActivity.class));
        assertFalse(AppPreferenceUtils.isUserLoggedIn(app()));
        assertNull(next(launch(), EventListActivity.class));

        list = login();
        RoboMenu menu = new RoboMenu(list);
        list.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.findItem(R.id.logout)).click();
        assertNotNull(next(list, LoginActivity.class));
        assertFalse(AppPreferenceUtils.isUserLoggedIn(app()));

        HomeActivity home = enterEvent();
        click(home.findViewById(R.id.layout_more));
        List<View> more = new ArrayList<>();
        waitFor(() -> {
            for (Fragment page : home.getSupportFragmentManager().getFragments()) {
                if (page instanceof MoreFragment && page.getView() != null) {
                    more.add(page.getView().findViewById(R.id.ll_logout));
                }
            }
            return !more.isEmpty();
        });
        click(more.get(0));
        assertNotNull(next(home, LoginActivity.class));
        assertFalse(AppPreferenceUtils.isUserLoggedIn(app()));
    }
}
