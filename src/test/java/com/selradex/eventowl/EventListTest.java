/*
 * Robolectric tests of the event list shown after login. They check which events, regular events
 * and resources it lists, what opening each kind shows, and how an expired session hides the
 * sections. Each test starts from TestSupport's login and follows the screen that a tap starts,
 * and event checks also read the event id kept in preferences.
 */
package com.selradex.eventowl;

import static com.selradex.eventowl.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selradex.eventowl.activities.EventListActivity;
import com.selradex.eventowl.activities.EventViewActivity;
import com.selradex.eventowl.activities.HomeActivity;
import com.selradex.eventowl.activities.RegularEventActivity;
import com.selradex.eventowl.activities.WebViewActivity;
import com.selradex.eventowl.utils.AppPreferenceUtils;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventListTest {

    /**
     * Reads the text of a TextView found by id in an activity. The cast throws ClassCastException
     * if the id belongs to a view of another type.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsUpcomingEventsRegularEventsAndResources() {
        EventListActivity list = login();
        RecyclerView featured = list.findViewById(R.id.recyclerView);
        row(featured, "Spring Career Fair");
        // The featured list holds upcoming events only, so both upcoming events must appear and
        // the past meetup must not.
        assertTrue(texts(featured).contains("Owl Tech Summit"));
        assertFalse(texts(featured).contains("Winter Meetup"));
        row(list.findViewById(R.id.reguler_recyclerView), "Open Lab Evening");
        row(list.findViewById(R.id.resource_events), "Programme");
        assertTrue(texts(list).contains("Venue Map"));
    }

    @Test
    public void registeredEventOpensAndEntersHome() {
        EventListActivity list = login();
        EventViewActivity event = openEvent(list, "Owl Tech Summit");
        // Opening an event stores its id in preferences so that later screens know the current
        // event; the registered event here has id 1.
        assertEquals("1", AppPreferenceUtils.getEId(app()));
        // The location and sponsor are expected with a trailing space, exactly as the screen
        // builds these strings.
        assertEquals("Riverside Hall, Portland ", text(event, R.id.tv_location));
        assertEquals("Northwind Labs ", text(event, R.id.sponsor));
        assertEquals("Enter Event", text(event, R.id.enter_event));
        click(event.findViewById(R.id.enter_event));
        assertNotNull(next(event, HomeActivity.class));
    }

    @Test
    public void eventNotRegisteredForCannotBeEntered() {
        EventViewActivity event = openEvent(login(), "Spring Career Fair");
        assertEquals("2", AppPreferenceUtils.getEId(app()));
        assertEquals("Spring Career Fair ", text(event, R.id.event_title));
        // For an event the user has not registered for, the button reports that and cannot be
        // clicked, so Home can never be reached from here.
        assertEquals("Not Register", text(event, R.id.enter_event));
        assertFalse(event.findViewById(R.id.enter_event).isClickable());
    }

    @Test
    public void regularEventShowsItsDetail() {
        EventListActivity list = login();
        click(row(list.findViewById(R.id.reguler_recyclerView), "Monthly Networking Breakfast"));
        RegularEventActivity detail = waitForNext(list, RegularEventActivity.class);
        assertEquals("Monthly Networking Breakfast", text(detail, R.id.tv_address));
        assertEquals("08:00 AM-09:30 AM", text(detail, R.id.tv_time));
        assertEquals("Lobby Cafe", text(detail, R.id.tv_location));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.sponcerLayout).getVisibility());

        // The second regular event has no location or sponsor, so its location falls back to NA
        // and the sponsor block is gone rather than empty.
        click(row(list.findViewById(R.id.reguler_recyclerView), "Open Lab Evening"));
        detail = waitForNext(list, RegularEventActivity.class);
        assertEquals("NA", text(detail, R.id.tv_location));
        assertEquals(View.GONE, detail.findViewById(R.id.sponcerLayout).getVisibility());
    }

    @Test
    public void resourceOpensItsServedPageInTheViewer() throws Exception {
        EventListActivity list = login();
        click(row(list.findViewById(R.id.resource_events), "Venue Map"));
        WebViewActivity page = waitForNext(list, WebViewActivity.class);
        assertEquals("Venue Map", text(page, R.id.tv_header));
        // The viewer loads the resource through a document-viewer prefix. The rest of the URL is
        // the file's own address on the API host, so it is cut off and fetched.
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        String prefix = "http://docs.google.com/gview?embedded=true&url=";
        assertTrue(url, url.startsWith(prefix + "https://api.example:3680/images/"));
        HttpURLConnection served = (HttpURLConnection) new URL(url.substring(prefix.length())).openConnection();
        // A 200 proves that the served file really exists, not just that a URL was built.
        assertEquals(200, served.getResponseCode());
    }

    @Test
    public void expiredSessionHidesTheSections() {
        login();
        // Overwriting the stored session id makes the next list load be refused. Relaunching lands
        // on the list, which must hide both sections and show the refusal as a toast.
        AppPreferenceUtils.setSId(app(), "expired");
        EventListActivity list = waitForNext(launch(), EventListActivity.class);
        waitFor(() -> list.findViewById(R.id.regular_layout).getVisibility() == View.GONE
                && list.findViewById(R.id.recyclerView).getVisibility() == View.GONE);
        assertEquals("Not authorised", lastToast());
    }
}
