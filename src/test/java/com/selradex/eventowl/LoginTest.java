/*
 * Robolectric tests of the login screen, covering what it shows on start and how it connects the
 * socket, what a successful login stores, the form and credential errors, a login answered after
 * its screen is gone, and a calendar permission denied for good. Each test drives LoginActivity
 * through the shared TestSupport helpers. It then checks the outcome in AppPreferenceUtils, in the
 * last toast or in the activity started next.
 */
package com.selradex.eventowl;

import static com.selradex.eventowl.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.selradex.eventowl.activities.EventApp;
import com.selradex.eventowl.activities.EventListActivity;
import com.selradex.eventowl.activities.LoginActivity;
import com.selradex.eventowl.utils.AppPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void startShowsLoginAndConnectsTheSocket() {
        // The launched screen is the one the following assertions inspect.
        LoginActivity login = launch();
        assertTrue(app() instanceof EventApp);
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.nonatwork).getVisibility());
        // The socket connection and the stored device id both arrive asynchronously after launch,
        // so the test polls for both instead of asserting at once.
        waitFor(() -> EventApp.mSocket.connected() && !AppPreferenceUtils.getDeviceGcmId(app()).isEmpty());
    }

    @Test
    public void seededUserLogsIn() {
        // login() comes from TestSupport; the assertions below only read what that login left in
        // the preferences.
        login();
        assertFalse(AppPreferenceUtils.getSId(app()).isEmpty());
        // The seeded account is stored with user id "101" and the full name joined as "Ada
        // Lovelace".
        assertEquals("101", AppPreferenceUtils.getUserId(app()));
        assertEquals("Ada Lovelace", AppPreferenceUtils.getUserFullName(app()));
        assertTrue(AppPreferenceUtils.isUserLoggedIn(app()));

        // a logged-in user starting the app goes straight to the event list
        assertNotNull(next(launch(), EventListActivity.class));
    }

    @Test
    public void loginRulesAndWrongPassword() {
        // Both calendar permissions are granted up front, so the login click is not held at a
        // permission request, which is what the last test in this class relies on.
        grant(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        LoginActivity login = launch();
        // Clicking with an empty form must stop at validation and set the error on the email
        // field.
        click(login.findViewById(R.id.btn_login));
        assertEquals("Please enter email", ((EditText) login.findViewById(R.id.et_email)).getError().toString());

        type(login, R.id.et_email, EMAIL);
        type(login, R.id.et_password, "wrong");
        click(login.findViewById(R.id.btn_login));
        // The wrong password comes back as a toast, which may only show once the request finishes,
        // hence the wait.
        waitFor(() -> "Invalid Credential".equals(lastToast()));
        // A failed login must leave no session id behind.
        assertTrue(AppPreferenceUtils.getSId(app()).isEmpty());
    }

    @Test
    public void loginAnsweredAfterTheScreenWasDestroyed() {
        grant(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        // The controller is kept so the test can drive the lifecycle down to destroy by hand.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        type(login, R.id.et_email, EMAIL);
        type(login, R.id.et_password, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // The screen is torn down while the login request is still pending.
        screen.pause().stop().destroy(); // e.g. a rotation while the request runs
        // EventListActivity is still started from the destroyed screen, so the answer is handled
        // after destroy.
        assertNotNull(waitForNext(login, EventListActivity.class));
    }

    @Test
    public void calendarPermissionDeniedForGoodIsNotAskedAgain() {
        LoginActivity login = launch();
        type(login, R.id.et_email, EMAIL);
        type(login, R.id.et_password, PASSWORD);
        click(login.findViewById(R.id.btn_login));
        // Without granted calendar permissions the login click asks for them, and this captures
        // that request.
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        // "Don't ask again": every request is answered at once with a denial
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The same request object is still the last one, so the denial did not lead to a new
        // request.
        assertSame(asked, shadowOf(login).getLastRequestedPermission());
    }
}
