package com.selradex.eventowl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selradex.eventowl.activities.EventListActivity;
import com.selradex.eventowl.activities.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user would: from the launcher, through its screens, against the stub server. */
public final class TestSupport {

    public static final String EMAIL = "ada@owl.example";
    public static final String PASSWORD = "secret1";

    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    public static LoginActivity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    public static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    /** Idles the main looper (where Rx delivers) until the condition holds, for at most 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A tap, with ButterKnife's debounce reset so the next tap counts too. */
    public static void click(View view) {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        assertTrue("not clickable", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The activity the given one started next, created and shown; null if it started none. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())) {
            return null;
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the activity starts one of the given type, and shows it. */
    public static <T extends Activity> T waitForNext(Activity from, Class<T> type) {
        List<T> found = new ArrayList<>();
        waitFor(() -> {
            T started = next(from, type);
            if (started != null) {
                found.add(started);
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** Logs the seeded user in from the launcher and returns the event list it opens. */
    public static EventListActivity login(String email, String password) {
        grant(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        LoginActivity login = launch();
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.btn_login));
        return waitForNext(login, EventListActivity.class);
    }

    public static EventListActivity login() {
        return login(EMAIL, PASSWORD);
    }

    /** The row of a list whose texts include the given text, once the list shows it. */
    public static View row(android.support.v7.widget.RecyclerView list, String text) {
        List<View> found = new ArrayList<>();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            for (int i = 0; i < list.getChildCount() && found.isEmpty(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found.add(list.getChildAt(i));
                }
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** Taps a featured event of the event list and returns the EventViewActivity it opens. */
    public static com.selradex.eventowl.activities.EventViewActivity openEvent(EventListActivity list, String name) {
        click(row(list.findViewById(R.id.recyclerView), name));
        return waitForNext(list, com.selradex.eventowl.activities.EventViewActivity.class);
    }

    /** Opens the featured event the seeded users are registered for (id 1, "Owl Tech Summit"), taps Enter Event: its Home. */
    public static com.selradex.eventowl.activities.HomeActivity enterEvent(EventListActivity list) {
        com.selradex.eventowl.activities.EventViewActivity event = openEvent(list, "Owl Tech Summit");
        click(event.findViewById(R.id.enter_event));
        return next(event, com.selradex.eventowl.activities.HomeActivity.class);
    }

    public static com.selradex.eventowl.activities.HomeActivity enterEvent() {
        return enterEvent(login());
    }

    /** Every visible text of the view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Makes the stub server fail the next request whose path holds pathPart: with that HTTP status, or (0) a dropped connection. */
    public static void fault(String pathPart, int status) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("https://api.example:3680/__fault").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(("{\"path\":\"" + pathPart + "\",\"status\":" + status + "}").getBytes("UTF-8"));
            assertTrue(c.getResponseCode() == 200);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
