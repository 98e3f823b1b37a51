package com.selradex.eventowl;

import static com.selradex.eventowl.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import com.selradex.eventowl.activities.EventApp;
import com.selradex.eventowl.activities.EventListActivity;
import com.selradex.eventowl.activities.LoginActivity;
import com.selradex.eventowl.utils.AppPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void startShowsLoginAndConnectsTheSocket() {
        LoginActivity login = launch();
        assertTrue(app() instanceof EventApp);
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.nonatwork).getVisibility());
        waitFor(() -> EventApp.mSocket.connected() && !AppPreferenceUtils.getDeviceGcmId(app()).isEmpty());
    }

    @Test
    public void seededUserLogsIn() {
        login();
        assertFalse(AppPreferenceUtils.getSId(app()).isEmpty());
        assertEquals("101", AppPreferenceUtils.getUserId(app()));
        assertEquals("Ada Lovelace", AppPreferenceUtils.getUserFullName(app()));
        assertTrue(AppPreferenceUtils.isUserLoggedIn(app()));

        // a logged-in user starting the app goes straight to the event list
        assertNotNull(next(launch(), EventListActivity.class));
    }

    @Test
    public void loginRulesAndWrongPassword() {
        grant(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        LoginActivity login = launch();
        click(login.findViewById(R.id.btn_login));
        assertEquals("Please enter email", ((EditText) login.findViewById(R.id.et_email)).getError().toString());

        type(login, R.id.et_email, EMAIL);
        type(login, R.id.et_password, "wrong");
        click(login.findViewById(R.id.btn_login));
        waitFor(() -> "Invalid Credential".equals(lastToast()));
        assertTrue(AppPreferenceUtils.getSId(app()).isEmpty());
    }
}
