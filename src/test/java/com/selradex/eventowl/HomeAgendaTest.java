/*
 * Robolectric tests of the Home screen of an entered event: tab and pager sync, the agenda page
 * with its day headers, filters, attendee popup and plus/minus buttons, the session detail with
 * codes and surveys, and network status handling. The static helpers locate fragments and rebuild
 * rows straight from adapters, and LeaderboardTest reuses them. Reloads are detected by waiting
 * for a new adapter with an expected row count, because every load installs a fresh adapter.
 * Failures come from TestSupport's fault; the tests expect status 0 to end in the check-internet
 * toast and 500 in the server-error toast.
 */
package com.selradex.eventowl;

import static com.selradex.eventowl.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selradex.eventowl.activities.AgendaDetailActivity;
import com.selradex.eventowl.activities.EnterCodeActivity;
import com.selradex.eventowl.activities.EventListActivity;
import com.selradex.eventowl.activities.EventViewActivity;
import com.selradex.eventowl.activities.HomeActivity;
import com.selradex.eventowl.activities.MessageActivity;
import com.selradex.eventowl.activities.PeopleActivity;
import com.selradex.eventowl.activities.SpeakerDetailActivity;
import com.selradex.eventowl.activities.SponsorsActivity;
import com.selradex.eventowl.activities.TakeSurveyActivity;
import com.selradex.eventowl.activities.WebViewActivity;
import com.selradex.eventowl.adapters.AgendaAdapter;
import com.selradex.eventowl.adapters.AgendaAdapterN;
import com.selradex.eventowl.fragments.AgendaFragment;
import com.selradex.eventowl.models.agenda.AgendaList;
import com.selradex.eventowl.utils.AppPreferenceUtils;

import java.time.Instant;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeAgendaTest {

    /**
     * Returns the first fragment of the given type from Home's fragment manager. Fails the test if
     * none is attached, so callers never handle null.
     */
    static <T extends Fragment> T page(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The agenda list once a load other than the given adapter's has arrived with the given number of sessions. */
    static ListView agenda(HomeActivity home, ListAdapter old, int sessions) {
        ListView list = page(home, AgendaFragment.class).getView().findViewById(R.id.recyclerViewnew);
        // The adapter must be a different object from old, or a stale list with the same count
        // would pass at once. Passing null accepts the first load. For example, after choosing one
        // track the old adapter still has 5 rows, and the wait ends only when a new one with 2
        // arrives.
        waitFor(() -> list.getAdapter() != null && list.getAdapter() != old && list.getAdapter().getCount() == sessions);
        return list;
    }

    static View row(ListView list, int position) {
        // With a null convertView the adapter inflates a fresh view on each call. Two calls for
        // one position give two separate views, and each reflects the data as it is at that
        // moment.
        return list.getAdapter().getView(position, null, list);
    }

    /** Row of a RecyclerView as its adapter builds and binds it. */
    static View item(RecyclerView list, int position) {
        // The view type is asked for first so that adapters with several row layouts create the
        // right holder. The row is built and bound off-screen and is never attached to the list.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int avatars(View row) {
        // Counts attendee avatars as the children of the row's image strip.
        return ((android.view.ViewGroup) row.findViewById(R.id.linearimagelayout)).getChildCount();
    }

    static boolean shown(View view, int id) {
        return view.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A pull on the agenda list: Home reloads everything. */
    static void pull(HomeActivity home) throws Exception {
        // Triggers the agenda page's pull-to-refresh, which makes Home reload all of its pages.
        SponsorsTest.refresh(page(home, AgendaFragment.class).getView().findViewById(R.id.pull_to_refresh));
    }

    /** A tap on a device whose clock is not on UTC. */
    static void clickOutsideUtc(View view) {
        // The default zone is process-wide, so the finally block restores it even if the click
        // throws, keeping later tests unaffected.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            click(view);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    static int icon(HomeActivity home, int id) {
        // Robolectric records which drawable resource an ImageView's image came from, so selected
        // and unselected icons can be compared by resource id.
        return shadowOf(((ImageView) home.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeTabsMoveThePagerAndIconsAndMoreOpensScreens() {
        HomeActivity home = enterEvent();
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.mipmap.agenda_selected, icon(home, R.id.img_agenda));
        click(home.findViewById(R.id.layout_leaderboard));
        // The leaderboard tab is page 2. Selecting it swaps its icon to the selected version and
        // resets the agenda icon.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.mipmap.leaderboard_selected, icon(home, R.id.img_leaderboard));
        assertEquals(R.mipmap.agenda, icon(home, R.id.img_agenda));
        // Moving the pager directly, not through a tab, must also update the icons, so the icons
        // follow the pager and not only the tab clicks.
        pager.setCurrentItem(1);
        assertEquals(R.mipmap.feed_selected, icon(home, R.id.img_feed));
        assertEquals(R.mipmap.leaderboard, icon(home, R.id.img_leaderboard));
        click(home.findViewById(R.id.layout_more));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(R.mipmap.more_selected, icon(home, R.id.img_more));
        for (Object[] item : new Object[][]{{R.id.ll_people, PeopleActivity.class}, {R.id.ll_sponsors, SponsorsActivity.class},
                {R.id.ll_messages, MessageActivity.class}, {R.id.ll_map, WebViewActivity.class}, {R.id.ll_selectevent, EventListActivity.class}}) {
            click(home.findViewById((Integer) item[0]));
            assertEquals(((Class<?>) item[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Choosing another event clears the stored event id.
        assertEquals("", AppPreferenceUtils.getEId(home));
    }

    @Test
    public void agendaShowsSessionsByDayWithAttendees() {
        HomeActivity home = enterEvent();
        ListView list = agenda(home, null, 5);
        String[] names = {"Opening Keynote", "Expo Demo Corner", "Building Offline-First Apps", "Funding Your Startup", "Closing Session"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(list, i), R.id.tv_address));
            // A day header shows only on the first session of each day. Rows 0 to 2 fall on the
            // first day and rows 3 and 4 on the second, so only rows 0 and 3 show it.
            assertEquals(i == 0 || i == 3, shown(row(list, i), R.id.agennda_date_label));
        }
        assertEquals("Tuesday, May 14", text(row(list, 0), R.id.agennda_date_label));
        assertEquals("Wednesday, May 15", text(row(list, 3), R.id.agennda_date_label));
        assertEquals("09:00 AM - 10:00 AM", text(row(list, 0), R.id.tv_duration));
        View keynote = row(list, 0);
        click(keynote.findViewById(R.id.linearimagelayout));
        // Tapping the avatar strip opens a popup window whose list must hold one entry per avatar
        // in the row; the first entry shows a name and an organisation.
        RecyclerView attendees = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerViewpopup);
        assertEquals(avatars(keynote), attendees.getAdapter().getItemCount());
        assertEquals(List.of("Alan Turing", "Bletchley Park"), texts(item(attendees, 0)));
    }

    @Test
    public void filterByTrackAndDay() {
        HomeActivity home = enterEvent();
        ListView list = agenda(home, null, 5);
        click(home.findViewById(R.id.filterimage));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The filter dialog is expected to span the full screen width.
        assertEquals("as wide as the screen", home.getWindow().getDecorView().getWidth(), dialog.getWindow().getDecorView().getWidth());
        ListView tracks = dialog.findViewById(R.id.trackList);
        View business = row(tracks, 1);
        assertEquals("Business", text(business, R.id.tv_name));
        // Row 1 of the track list is selected by tapping its inner layout; nothing reloads until
        // apply.
        click(business.findViewById(R.id.layout));
        // The current adapter is kept so that agenda can tell the filtered load apart from the
        // unfiltered one.
        ListAdapter all = list.getAdapter();
        click(dialog.findViewById(R.id.apply));
        list = agenda(home, all, 2);
        assertEquals("Expo Demo Corner", text(row(list, 0), R.id.tv_address));
        View funding = row(list, 1);
        assertEquals("Funding Your Startup", text(funding, R.id.tv_address));
        click(funding.findViewById(R.id.linearimagelayout));
        RecyclerView attendees = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerViewpopup);
        assertEquals(avatars(funding), attendees.getAdapter().getItemCount());
        assertEquals(List.of("Alan Turing", "Bletchley Park"), texts(item(attendees, 0)));

        click(home.findViewById(R.id.filterimage));
        dialog = ShadowDialog.getLatestDialog();
        ListView days = dialog.findViewById(R.id.daylist);
        assertEquals("Wednesday, May 15", text(row(days, 3), R.id.tv_name));
        // A day filter is added on top of the track filter. Only one session of that track falls
        // on the chosen day, so one row remains.
        click(row(days, 3).findViewById(R.id.layout));
        ListAdapter byTrack = list.getAdapter();
        click(dialog.findViewById(R.id.apply));
        list = agenda(home, byTrack, 1);
        assertEquals("Funding Your Startup", text(row(list, 0), R.id.tv_address));
    }

    @Test
    public void plusAndMinusChangeMyAgendaAndTheCalendar() throws Exception {
        HomeActivity home = enterEvent();
        ListView list = agenda(home, null, 5);
        // Without calendar permission the plus tap must do nothing; the plus button stays visible
        // and the session is not added.
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_CALENDAR);
        View workshop = row(list, 2);
        int before = avatars(workshop);
        click(workshop.findViewById(R.id.plus));
        assertTrue("no calendar permission: nothing happens", shown(workshop, R.id.plus));
        grant(Manifest.permission.WRITE_CALENDAR);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the tap is refused before any request or calendar intent, and the
        // saved network is restored right after.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(workshop.findViewById(R.id.plus));
        shadowOf(cm).setActiveNetworkInfo(online);
        assertTrue("offline: nothing added", shown(workshop, R.id.plus) && shadowOf(home).getNextStartedActivity() == null);
        // Resetting recorded toasts keeps an earlier toast from satisfying the next wait.
        ShadowToast.reset();
        fault("addAgenda", 0);
        // The on-screen child is clicked here, not the separately built row, so the failure is
        // checked on the visible row too.
        click(list.getChildAt(2).findViewById(R.id.plus));
        waitFor(() -> app().getString(R.string.check_internet).equals(lastToast()));
        assertTrue("not added", shown(list.getChildAt(2), R.id.plus));
        // Discards whatever start is queued so that the next read returns the calendar intent from
        // the successful add.
        shadowOf(home).getNextStartedActivity();
        // The add runs in New York time, yet the calendar start is expected at 14:00 UTC. The
        // session time must therefore be turned into an instant without depending on the device
        // zone.
        clickOutsideUtc(workshop.findViewById(R.id.plus));
        waitFor(() -> "Added to your agenda".equals(lastToast()));
        Intent calendar = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, calendar.getAction());
        assertEquals("Building Offline-First Apps", calendar.getStringExtra("title"));
        long begin = Instant.parse("2030-05-14T14:00:00Z").toEpochMilli();
        assertEquals(begin, calendar.getLongExtra("beginTime", 0));
        assertEquals(Instant.parse("2030-05-14T15:30:00Z").toEpochMilli(), calendar.getLongExtra("endTime", 0));
        // Either no repeat rule or a rule that ends after one occurrence, so the calendar entry
        // does not repeat.
        assertTrue("once", calendar.getStringExtra("rrule") == null || calendar.getStringExtra("rrule").endsWith("COUNT=1"));
        // A freshly built row reads the adapter's data, so the minus button here shows that the
        // data itself was marked as added, not only the tapped view.
        assertTrue("added, also when the row is drawn again", shown(row(list, 2), R.id.minus));
        pull(home);
        list = agenda(home, list.getAdapter(), 5);
        assertTrue(shown(row(list, 2), R.id.minus));
        // After the reload from the server the session keeps its added state, and the user's
        // avatar joins its attendees.
        assertEquals(before + 1, avatars(row(list, 2)));
        ShadowContentResolver calendars = shadowOf(home.getContentResolver());
        fault("removeAgenda", 0);
        click(row(list, 2).findViewById(R.id.minus));
        waitFor(() -> app().getString(R.string.check_internet).equals(lastToast()));
        // A failed remove must leave the calendar untouched, so no delete statement is recorded.
        assertTrue("still in the calendar", calendars.getDeleteStatements().isEmpty());
        click(row(list, 2).findViewById(R.id.minus));
        waitFor(() -> "Removed from your agenda".equals(lastToast()));
        ShadowContentResolver.DeleteStatement deleted = calendars.getDeleteStatements().get(0);
        // The delete targets the calendar events URI and selects by title and start time. These
        // must match the values plus passed to the calendar, or the wrong entry, or none, would be
        // removed.
        assertEquals("the event saved from plus", "content://com.android.calendar/events [Building Offline-First Apps, " + begin + "]",
                deleted.getUri() + " " + java.util.Arrays.toString(deleted.getSelectionArgs()));
        pull(home);
        list = agenda(home, list.getAdapter(), 5);
        // After another reload the session is back to not added.
        assertTrue(shown(row(list, 2), R.id.plus));
    }

    @Test
    public void detailShowsSpeakersAndTakesCodesAndSurveys() throws Exception {
        HomeActivity home = enterEvent();
        ListView list = agenda(home, null, 5);
        click(row(list, 0).findViewById(R.id.rlayout));
        AgendaDetailActivity detail = next(home, AgendaDetailActivity.class);
        RecyclerView speakers = detail.findViewById(R.id.speakerView);
        // The detail screen loads its speakers separately, so the test waits for that list before
        // reading its rows.
        waitFor(() -> speakers.getAdapter() != null && speakers.getAdapter().getItemCount() == 1);
        assertEquals("Opening Keynote", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("Main Hall", ((TextView) detail.findViewById(R.id.tv_location)).getText().toString());
        View grace = item(speakers, 0);
        assertTrue(texts(grace).contains("Grace Hopper"));
        click(grace.findViewById(R.id.layout_main));
        // A speaker row opens that speaker's detail screen.
        assertEquals(SpeakerDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        click(detail.findViewById(R.id.btn_entercode));
        EnterCodeActivity code = next(detail, EnterCodeActivity.class);
        type(code, R.id.et_code, "OWL1999");
        fault("sendCode", 0);
        // A network failure must dismiss the progress dialog; otherwise the spinner would stay
        // over the screen.
        click(code.findViewById(R.id.btn_submit));
        waitFor(() -> app().getString(R.string.check_internet).equals(lastToast()));
        assertFalse("no spinner left", ShadowDialog.getLatestDialog().isShowing());
        click(code.findViewById(R.id.btn_submit));
        // A retry with the same code gets a rejection from the server and the screen stays open so
        // another code can be typed.
        waitFor(() -> "Invalid request".equals(lastToast()));
        assertFalse(code.isFinishing());
        // The accepted code is typed in lower case and the screen closes with the points toast.
        type(code, R.id.et_code, "owl2030");
        click(code.findViewById(R.id.btn_submit));
        waitFor(code::isFinishing);
        assertEquals("Code accepted, you earned 25 points", lastToast());

        click(detail.findViewById(R.id.btn_takesurvey));
        TakeSurveyActivity survey = next(detail, TakeSurveyActivity.class);
        type(survey, R.id.et_code, "The live demo");
        fault("sendSurvey", 0);
        click(survey.findViewById(R.id.btn_submit));
        waitFor(() -> app().getString(R.string.check_internet).equals(lastToast()));
        // After a failed survey submission the spinner is gone and the screen stays open, so the
        // answer is not lost.
        assertFalse("no spinner left", ShadowDialog.getLatestDialog().isShowing() || survey.isFinishing());
        click(survey.findViewById(R.id.btn_submit));
        waitFor(survey::isFinishing);
        assertEquals("Thank you for taking the survey", lastToast());

        pull(home);
        list = agenda(home, list.getAdapter(), 5);
        click(row(list, 0).findViewById(R.id.rlayout));
        // Even when the speaker list fails with 500, the detail still fills its title from the
        // session data. The code and survey buttons stay hidden because both are done.
        fault("userSpekerList", 500);
        detail = next(home, AgendaDetailActivity.class);
        waitFor(() -> "Server error, please try again later".equals(lastToast()));
        // The lambda needs an effectively final variable, and detail is reassigned above, so it is
        // copied.
        AgendaDetailActivity again = detail;
        waitFor(() -> "Opening Keynote".equals(((TextView) again.findViewById(R.id.tv_address)).getText().toString()));
        assertFalse("survey taken, code entered", shown(detail.getWindow().getDecorView(), R.id.btn_takesurvey)
                || shown(detail.getWindow().getDecorView(), R.id.btn_entercode));
    }

    @Test
    public void aSpeakersSessionOpensWithItsDataAndItsPlusAndMinusWork() {
        // Logs in as a different user who is a speaker, so the session is reached through that
        // speaker's own session list.
        HomeActivity home = enterEvent(login("alan@owl.example", "secret2"));
        click(row(agenda(home, null, 5), 2).findViewById(R.id.rlayout));
        AgendaDetailActivity workshop = next(home, AgendaDetailActivity.class);
        RecyclerView speakers = workshop.findViewById(R.id.speakerView);
        waitFor(() -> speakers.getAdapter() != null && speakers.getAdapter().getItemCount() == 1);
        click(item(speakers, 0).findViewById(R.id.layout_main));
        SpeakerDetailActivity linus = next(workshop, SpeakerDetailActivity.class);
        click(row((ListView) linus.findViewById(R.id.agendasList), 0));
        AgendaDetailActivity detail = next(linus, AgendaDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        RecyclerView again = detail.findViewById(R.id.speakerView);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 1);
        assertEquals("Building Offline-First Apps", text(screen, R.id.tv_address));
        // Times are shown as a 12-hour range; 14:00 to 15:30 becomes 02:00 PM - 03:30 PM.
        assertEquals("02:00 PM - 03:30 PM", text(screen, R.id.tv_date));
        assertEquals("Room 2", text(screen, R.id.tv_location));
        assertTrue("not in Alan's agenda yet", shown(screen, R.id.plus));
        // This session has no code, survey or sponsor, so all three are hidden.
        assertFalse("no code, survey or sponsor", shown(screen, R.id.btn_entercode) || shown(screen, R.id.btn_takesurvey)
                || shown(screen, R.id.sponcerLayout));
        fault("addAgenda", 0);
        click(detail.findViewById(R.id.plus));
        waitFor(() -> app().getString(R.string.check_internet).equals(lastToast()));
        assertTrue("not added", shown(screen, R.id.plus));
        // Drains the queued start left by earlier steps so the next read returns the intent from
        // the successful add.
        shadowOf(detail).getNextStartedActivity();
        clickOutsideUtc(detail.findViewById(R.id.plus));
        waitFor(() -> "Added to your agenda".equals(lastToast()));
        Intent calendar = shadowOf(detail).getNextStartedActivity();
        assertEquals(Instant.parse("2030-05-14T14:00:00Z").toEpochMilli(), calendar.getLongExtra("beginTime", 0));
        assertTrue("once", calendar.getStringExtra("rrule") == null || calendar.getStringExtra("rrule").endsWith("COUNT=1"));
        click(detail.findViewById(R.id.minus));
        waitFor(() -> "Removed from your agenda".equals(lastToast()));
    }

    @Test
    public void aSessionWithOtherDatesAndWithoutPointTitleOrSurveyFlagOpensAndItsPlusAndMinusWork() {
        HomeActivity home = enterEvent();
        agenda(home, null, 5);
        // A session is built by hand with only ids, names, dates and the agenda flag. Point title
        // and survey flag are left unset to check that the adapter and the detail screen cope with
        // them missing.
        AgendaList funding = new AgendaList();
        funding.setId(4);
        funding.setName("Funding Your Startup");
        funding.setStartDate("2030-05-15 10:00:00");
        funding.setEndDate("2030-05-15 11:00:00");
        funding.setSt_date("2030-05-15");
        funding.setSt_time("10:00 AM");
        funding.setEt_time("11:00 AM");
        funding.setMy_agenda("0");
        // The adapter is created directly over a single-item list, and each getView call builds a
        // new row from the shared model object.
        AgendaAdapterN adapter = new AgendaAdapterN(new java.util.ArrayList<>(List.of(funding)), home);
        click(adapter.getView(0, null, null).findViewById(R.id.plus));
        waitFor(() -> "Added to your agenda".equals(lastToast()));
        // A row built after the add shows minus, so the add changed the model itself.
        click(adapter.getView(0, null, null).findViewById(R.id.minus));
        waitFor(() -> "Removed from your agenda".equals(lastToast()));
        // The intent carries both the session id and the whole session object, as the detail
        // screen is started with both extras.
        Intent intent = new Intent(home, AgendaDetailActivity.class).putExtra("agenda__id", 4).putExtra("agenda_detail", funding);
        fault("getAgendaDetails", 0);
        AgendaDetailActivity failed = Robolectric.buildActivity(AgendaDetailActivity.class, intent).setup().get();
        waitFor(() -> app().getString(R.string.check_internet).equals(lastToast()));
        assertFalse("no spinner left", ShadowDialog.getLatestDialog().isShowing());
        // With the detail load failed there is nothing to submit a code or survey for, so neither
        // tap may start a screen.
        click(failed.findViewById(R.id.btn_entercode));
        click(failed.findViewById(R.id.btn_takesurvey));
        assertNull("nothing to enter a code or survey for", shadowOf(failed).getNextStartedActivity());
        AgendaDetailActivity detail = Robolectric.buildActivity(AgendaDetailActivity.class, intent).setup().get();
        RecyclerView speakers = detail.findViewById(R.id.speakerView);
        waitFor(() -> speakers.getAdapter() != null && speakers.getAdapter().getItemCount() == 2);
        View screen = detail.getWindow().getDecorView();
        assertFalse("no code or survey", shown(screen, R.id.btn_entercode) || shown(screen, R.id.btn_takesurvey));
        click(detail.findViewById(R.id.plus));
        waitFor(() -> "Added to your agenda".equals(lastToast()));
        click(detail.findViewById(R.id.minus));
        waitFor(() -> "Removed from your agenda".equals(lastToast()));

        // Three comma-separated image names give three avatars. Binding twice must still give
        // three, so a rebind replaces the avatars instead of appending.
        funding.setAttendees_images("ada.png,alan.png,grace.png");
        AgendaAdapter grid = new AgendaAdapter(home, new java.util.ArrayList<>(List.of(funding)));
        AgendaAdapter.GridViewHolder holder = grid.createViewHolder(speakers, 0);
        grid.bindViewHolder(holder, 0);
        grid.bindViewHolder(holder, 0);
        assertEquals("bound again", 3, avatars(holder.itemView));
        // With three attendees the extra count label stays hidden.
        assertFalse(shown(holder.itemView, R.id.tv_count));
    }

    @Test
    public void anEventWithoutAgendaShowsNoData() {
        EventViewActivity event = openEvent(login("alan@owl.example", "secret2"), "Spring Career Fair");
        // This user is registered for the event, so the button becomes Enter Event once the
        // registration state has loaded.
        waitFor(() -> "Enter Event".equals(((TextView) event.findViewById(R.id.enter_event)).getText().toString()));
        click(event.findViewById(R.id.enter_event));
        HomeActivity home = next(event, HomeActivity.class);
        View noData = page(home, AgendaFragment.class).getView().findViewById(R.id.nodatafound);
        // The event has no agenda, so the agenda page shows its no-data view and the response is
        // shown as a toast.
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals("Not found", lastToast());
    }

    @Test
    public void connectivityChangesShowTheNetworkBar() {
        HomeActivity home = enterEvent();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Each case pairs an active network with the status text Home must show after a
        // connectivity broadcast: none, a slow mobile link and Wi-Fi.
        Object[][] cases = {
                {null, "Network Not Available"},
                {ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
                        TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED), "Poor Connection"},
                {ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED), "Network Available"}};
        for (Object[] c : cases) {
            shadowOf(cm).setActiveNetworkInfo((NetworkInfo) c[0]);
            // The broadcast makes Home's connectivity receiver read the faked network state again.
            app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            waitFor(() -> texts(home).contains(c[1]));
        }
    }

    @Test
    public void homeOpenedOfflineShowsNoNetworkAndRetryReloadsTheAgenda() throws Exception {
        EventViewActivity event = openEvent(login(), "Owl Tech Summit");
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Home is entered with no network, so its first loads cannot run.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(event.findViewById(R.id.enter_event));
        HomeActivity home = next(event, HomeActivity.class);
        pull(home);
        android.view.ViewGroup root = home.findViewById(R.id.root_layout);
        // The root layout holds more than one no-network panel, and Home's own panel is taken as
        // the last child.
        View panel = root.getChildAt(root.getChildCount() - 1); // Home's own, not the Exhibitors page's
        assertEquals(View.VISIBLE, panel.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        click(panel.findViewById(R.id.btn_retry));
        // After retry with the network restored, the agenda loads its five sessions and the panel
        // is hidden.
        agenda(home, null, 5);
        assertEquals(View.GONE, panel.getVisibility());
    }
}
