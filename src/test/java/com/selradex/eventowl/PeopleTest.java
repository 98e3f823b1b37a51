/*
 * Robolectric tests of the people screens, covering exhibitors, attendees and speakers on Home's
 * Exhibitors tab and in PeopleActivity. They exercise search, paging, favourites, notes, exhibitor
 * codes, speaker details, pulls, failed loads with retry, switching user or event, and recreation.
 * Private helpers find a page in a fragment manager and reach Home's tab or its More rows. Other
 * helpers wait for lists that fill more than once and drag a row open to show its buttons. Several
 * tests restart Home with an explicit pause and resume, which is what makes it append its next
 * page or reload.
 */
package com.selradex.eventowl;

import static com.selradex.eventowl.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.selradex.eventowl.activities.AddNoteActivity;
import com.selradex.eventowl.activities.EventListActivity;
import com.selradex.eventowl.activities.ExhibitorDetailActivity;
import com.selradex.eventowl.activities.HomeActivity;
import com.selradex.eventowl.activities.LoginActivity;
import com.selradex.eventowl.activities.NoteListActivity;
import com.selradex.eventowl.activities.PeopleActivity;
import com.selradex.eventowl.activities.ProfileActivity;
import com.selradex.eventowl.activities.SpeakerDetailActivity;
import com.selradex.eventowl.adapters.SpeakerAdapter;
import com.selradex.eventowl.fragments.Leon_Exhibitors_fragment;
import com.selradex.eventowl.fragments.people.ExhibitorFragment;
import com.selradex.eventowl.fragments.people.PeopleUsersFragment;
import com.selradex.eventowl.fragments.people.SpeakersFragment;
import com.selradex.eventowl.models.people.speaker.Speaker;
import com.selradex.eventowl.utils.AppPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    /**
     * Unlike MessagesTest.fragment, this needs no view and fails the test at once when the page is
     * missing.
     */
    private static <T extends Fragment> T page(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment f) {
        // The page must already have a view, or this throws.
        return f.getView().findViewById(R.id.recyclerView);
    }

    /** Home's Exhibitors tab. */
    private static Leon_Exhibitors_fragment exhibitorsTab(HomeActivity home) {
        // layout_feed is the bottom tab that shows the Exhibitors tab fragment.
        click(home.findViewById(R.id.layout_feed));
        return page(home.getSupportFragmentManager(), Leon_Exhibitors_fragment.class);
    }

    /** Home's Attendees page, once it lists the given user. */
    private static RecyclerView attendees(HomeActivity home, String user) {
        Leon_Exhibitors_fragment tab = exhibitorsTab(home);
        click(tab.getView().findViewById(R.id.rl_attendees));
        // The attendees page is nested in the tab, so it is found in the tab's child manager.
        RecyclerView users = list(page(tab.getChildFragmentManager(), PeopleUsersFragment.class));
        // row() is called for its wait; the list is returned only once the user shows.
        row(users, user);
        return users;
    }

    /** Taps a row of Home's More page. */
    private static void more(HomeActivity home, int id) {
        click(home.findViewById(R.id.layout_more));
        // The More page attaches after the click, so the row is waited for before it is tapped.
        waitFor(() -> home.findViewById(id) != null);
        click(home.findViewById(id));
    }

    /** Taps a row of Home's More page; the screen it opens clears the task, which destroys Home. */
    private static Intent leave(HomeActivity home, int id) {
        more(home, id);
        // Nothing here destroys Home by itself, so the test destroys it as the cleared task would.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home);
        // The caller gets the intent, so it can build the next screen from it.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Home > More > People. */
    private static PeopleActivity people(HomeActivity home) {
        more(home, R.id.ll_people);
        return next(home, PeopleActivity.class);
    }

    /** A row of a list that People fills up to three times (its own load and the fragment's), once they are all in. */
    private static View settledRow(RecyclerView list, String text) {
        // The first appearance only shows that one load is in.
        row(list, text);
        long end = System.currentTimeMillis() + 1000;
        // Waiting a further second gives the later loads time to refill the list.
        waitFor(() -> System.currentTimeMillis() > end);
        // The row is looked up again because a refill may have replaced the view found before.
        return row(list, text);
    }

    /** Drags a row's surface to the left, as a finger would, so its buttons show. */
    private static void swipeOpen(View row) {
        // The drag starts 10 pixels inside the right edge at mid-height, so a row 400 wide starts
        // at x = 390.
        int x = row.getWidth() - 10, y = row.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, each 30 pixels further left and 10 ms later, reach x - 300 after 100 ms.
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x - 30 * i, y, 0));
        }
        // The finger lifts 300 pixels left of the start, far enough to leave the buttons open.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 300, y, 0));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean offline(Activity a) {
        return a.findViewById(R.id.layout_no_network).getVisibility() == View.VISIBLE;
    }

    @Test
    public void homeExhibitorsListAndSearchByName() {
        HomeActivity home = enterEvent();
        Leon_Exhibitors_fragment tab = exhibitorsTab(home);
        RecyclerView exhibitors = list(page(tab.getChildFragmentManager(), ExhibitorFragment.class));
        // An exhibitor row also shows its phone number.
        assertTrue(texts(row(exhibitors, "Acme Robotics")).contains("+1 503 555 0101"));

        ((EditText) tab.getView().findViewById(R.id.searchedit)).setText("cloud");
        waitFor(() -> exhibitors.getAdapter().getItemCount() == 1);
        row(exhibitors, "Cobalt Cloud");

        // the next page, appended on Home's return while a search is on, adds only its matches
        ((EditText) tab.getView().findViewById(R.id.searchedit)).setText("labs");
        // "labs" matches nothing on the first page.
        waitFor(() -> exhibitors.getAdapter().getItemCount() == 0);
        // Pausing and resuming Home makes it append its next page while the search is still on.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        settledRow(exhibitors, "Lumen Labs");
        // Only Lumen Labs is added from that page, so the filter applies to appended items too.
        assertEquals(1, exhibitors.getAdapter().getItemCount());
    }

    @Test
    public void attendeesListTheEventsUsersOnHomeAndPeopleAndSearchNarrowsThem() throws Exception {
        HomeActivity home = enterEvent();
        RecyclerView homeUsers = attendees(home, "Alan Turing");
        SwipeRefreshLayout pull = (SwipeRefreshLayout) homeUsers.getParent();
        // SponsorsTest.refresh starts a pull on the attendees list, and the spinner has to stop
        // afterwards.
        SponsorsTest.refresh(pull);
        waitFor(() -> !pull.isRefreshing());

        PeopleActivity people = people(home);
        click(people.findViewById(R.id.rl_attendees));
        // People's attendees page is separate from Home's, so it is looked up in People's own
        // manager.
        RecyclerView users = list(page(people.getSupportFragmentManager(), PeopleUsersFragment.class));
        row(users, "Alan Turing");
        people.<EditText>findViewById(R.id.searchedit).setText("zzz");
        // "zzz" matches nobody, and "tur" then matches Alan Turing alone.
        waitFor(() -> users.getAdapter().getItemCount() == 0);
        people.<EditText>findViewById(R.id.searchedit).setText("tur");
        waitFor(() -> users.getAdapter().getItemCount() == 1);

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        ((EditText) exhibitorsTab(home).getView().findViewById(R.id.searchedit)).setText("rad");
        waitFor(() -> homeUsers.getAdapter().getItemCount() == 1);
    }

    @Test
    public void enteringTheEventAgainOrAsAnotherUserListsThatUsersAttendees() {
        // Logged in as Alan, whose attendee list shows Ada.
        HomeActivity home = enterEvent(login("alan@owl.example", "secret2"));
        attendees(home, "Ada Lovelace");
        Intent events = leave(home, R.id.ll_selectevent);
        // Event selection is rebuilt from the intent that leave() returned, and the same event is
        // entered again.
        HomeActivity again = enterEvent(org.robolectric.Robolectric.buildActivity(EventListActivity.class, events).setup().get());
        attendees(again, "Ada Lovelace");

        // Logout starts the login screen.
        assertEquals(LoginActivity.class.getName(), leave(again, R.id.ll_logout).getComponent().getClassName());
        // The default user now sees Alan but not Ada, so the list was loaded for the new user.
        RecyclerView users = attendees(enterEvent(), "Alan Turing");
        assertFalse(texts(users).contains("Ada Lovelace"));
    }

    @Test
    public void peopleSearchesExhibitorsAndHomeStillSearchesAndStarsAfterPeople() {
        HomeActivity home = enterEvent();
        Leon_Exhibitors_fragment tab = exhibitorsTab(home);
        RecyclerView exhibitors = list(page(tab.getChildFragmentManager(), ExhibitorFragment.class));
        RecyclerView speakers = list(page(tab.getChildFragmentManager(), SpeakersFragment.class));
        row(exhibitors, "Acme Robotics");
        row(speakers, "Grace Hopper");
        PeopleActivity people = people(home);
        // People keeps its own exhibitor page, separate from Home's tab.
        RecyclerView peoples = list(page(people.getSupportFragmentManager(), ExhibitorFragment.class));
        settledRow(peoples, "Acme Robotics");
        settledRow(list(page(people.getSupportFragmentManager(), SpeakersFragment.class)), "Grace Hopper");
        people.<EditText>findViewById(R.id.searchedit).setText("gran");
        // "gran" leaves one exhibitor.
        waitFor(() -> peoples.getAdapter().getItemCount() == 1);

        // People is left and Home comes to the front again: its next page is appended
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // 13 is the first page's 10 plus the 3 appended on resume.
        waitFor(() -> exhibitors.getAdapter().getItemCount() == 13);
        View bluebird = row(exhibitors, "Bluebird Software");
        // The star's visibility is saved first, so the wait holds whichever way the favourite
        // toggles.
        int star = bluebird.findViewById(R.id.fav).getVisibility();
        swipeOpen(bluebird);
        click(bluebird.findViewById(R.id.fav_icon));
        waitFor(() -> bluebird.findViewById(R.id.fav).getVisibility() != star);
        ((EditText) tab.getView().findViewById(R.id.searchedit)).setText("fal");
        // Home's search keeps working after People; "fal" leaves one row.
        waitFor(() -> exhibitors.getAdapter().getItemCount() == 1);

        click(tab.getView().findViewById(R.id.rl_speakers));
        settledRow(speakers, "Grace Hopper");
        ((EditText) tab.getView().findViewById(R.id.searchedit)).setText("lin");
        // A speaker search drops Grace Hopper and keeps Linus Torvalds.
        waitFor(() -> !texts(speakers).contains("Grace Hopper") && texts(speakers).contains("Linus Torvalds"));
    }

    @Test
    public void scrollingToTheEndAppendsTheSecondPage() {
        Leon_Exhibitors_fragment tab = exhibitorsTab(enterEvent());
        RecyclerView exhibitors = list(page(tab.getChildFragmentManager(), ExhibitorFragment.class));
        row(exhibitors, "Acme Robotics");
        // The first page holds 10 exhibitors.
        assertEquals(10, exhibitors.getAdapter().getItemCount());
        // Scrolling far past the end loads the second page.
        exhibitors.scrollBy(0, 5000);
        waitFor(() -> exhibitors.getAdapter().getItemCount() == 13);
        // A second scroll to the end must not load more, so the count stays at 13.
        exhibitors.scrollBy(0, 5000);
        row(exhibitors, "Maple Mobility");
        assertEquals(13, exhibitors.getAdapter().getItemCount());

        // the speakers come in one answer: scrolling to their end adds none twice
        click(tab.getView().findViewById(R.id.rl_speakers));
        RecyclerView speakers = list(page(tab.getChildFragmentManager(), SpeakersFragment.class));
        settledRow(speakers, "Grace Hopper");
        // The speakers arrive in one answer, so their count stays at 3 after a scroll to the end.
        speakers.scrollBy(0, 5000);
        settledRow(speakers, "Margaret Hamilton");
        assertEquals(3, speakers.getAdapter().getItemCount());
    }

    @Test
    public void peopleOpensWithExhibitorsAndAFavouriteSurvivesAReload() {
        HomeActivity home = enterEvent();
        PeopleActivity people = people(home);
        View acme = settledRow(list(page(people.getSupportFragmentManager(), ExhibitorFragment.class)), "Acme Robotics");
        swipeOpen(acme);
        click(acme.findViewById(R.id.fav_icon));
        // The star shows once the favourite request succeeds.
        waitFor(() -> acme.findViewById(R.id.fav).getVisibility() == View.VISIBLE);

        PeopleActivity again = people(home);
        View reloaded = settledRow(list(page(again.getSupportFragmentManager(), ExhibitorFragment.class)), "Acme Robotics");
        // A People screen opened afresh still shows the star, so the favourite was stored on the
        // server.
        assertEquals(View.VISIBLE, reloaded.findViewById(R.id.fav).getVisibility());
    }

    @Test
    public void exhibitorDetailCallsOpensLinksAndTakesOnlyTheRightCode() throws Exception {
        grant(Manifest.permission.CALL_PHONE);
        HomeActivity home = enterEvent();
        RecyclerView exhibitors = list(page(exhibitorsTab(home).getChildFragmentManager(), ExhibitorFragment.class));
        click(row(exhibitors, "Acme Robotics").findViewById(R.id.layout_main));
        ExhibitorDetailActivity detail = next(home, ExhibitorDetailActivity.class);
        assertEquals("Acme Robotics", text(detail, R.id.tv_name));
        // This exhibitor shows no social link row.
        assertEquals(View.GONE, detail.findViewById(R.id.img_soc).getVisibility());

        click(detail.findViewById(R.id.btn_phone));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is passed into the tel URI exactly as stored, spaces included.
        assertEquals("tel:+1 503 555 0101", dial.getData().toString());
        click(detail.findViewById(R.id.btn_visit_website));
        assertEquals("http://acme.example", shadowOf(detail).getNextStartedActivity().getData().toString());
        click(detail.findViewById(R.id.img_facebook));
        assertEquals("http://facebook.example/acme", shadowOf(detail).getNextStartedActivity().getData().toString());

        type(detail, R.id.ecode, "booth01");
        // The next submit is made to fail, and the test expects the check-internet toast with the
        // progress dialog closed.
        fault("sendExhibitorCode", 0);
        click(detail.findViewById(R.id.btn_submit));
        waitFor(() -> app().getString(R.string.check_internet).equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(detail, R.id.ecode, "BOOTH99");
        click(detail.findViewById(R.id.btn_submit));
        // A wrong code gives a toast and keeps the screen open.
        waitFor(() -> "Invalid request".equals(lastToast()));
        assertFalse(detail.isFinishing());
        type(detail, R.id.ecode, "booth01");
        click(detail.findViewById(R.id.btn_submit));
        // The right code closes the screen and reports the points earned.
        waitFor(detail::isFinishing);
        assertEquals("Code accepted, you earned 20 points", lastToast());
    }

    @Test
    public void aNewNoteIsListedAndReadAndTheExhibitorsComeBack() {
        HomeActivity home = enterEvent();
        ExhibitorFragment fragment = page(exhibitorsTab(home).getChildFragmentManager(), ExhibitorFragment.class);
        View cobalt = row(list(fragment), "Cobalt Cloud");
        swipeOpen(cobalt);
        click(cobalt.findViewById(R.id.note_lay));
        NoteListActivity notes = next(home, NoteListActivity.class);
        // An exhibitor without notes shows the no-notes view.
        waitFor(() -> notes.findViewById(R.id.no_notes).getVisibility() == View.VISIBLE);

        click(notes.findViewById(R.id.add_note));
        AddNoteActivity add = next(notes, AddNoteActivity.class);
        click(add.findViewById(R.id.add_note));
        // Saving an empty note is refused with an error on the field.
        assertEquals("Please enter note", ((EditText) add.findViewById(R.id.note_text)).getError().toString());
        type(add, R.id.note_text, "Ask for a demo");
        click(add.findViewById(R.id.add_note));
        // Saving opens a new note list, which is waited for.
        NoteListActivity listed = waitForNext(add, NoteListActivity.class);
        click(row(listed.findViewById(R.id.note_list), "Ask for a demo"));
        AddNoteActivity read = next(listed, AddNoteActivity.class);
        assertEquals("Ask for a demo", text(read, R.id.note_textview));
        // An existing note opens read-only, with the text shown and the edit field hidden.
        assertEquals(View.GONE, read.findViewById(R.id.note_text).getVisibility());

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        View back = row(list(fragment), "Cobalt Cloud");
        // After Home resumes, the reloaded exhibitor row marks that it has notes.
        assertEquals(View.VISIBLE, back.findViewById(R.id.notes).getVisibility());
    }

    @Test
    public void speakersAreSearchedAndADetailListsTheSessions() {
        PeopleActivity people = people(enterEvent());
        click(people.findViewById(R.id.rl_speakers));
        RecyclerView speakers = list(page(people.getSupportFragmentManager(), SpeakersFragment.class));
        settledRow(speakers, "Grace Hopper");
        // People's pause and resume must not duplicate the speakers, so the count is still 3.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(people);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(people);
        settledRow(speakers, "Grace Hopper");
        assertEquals(3, speakers.getAdapter().getItemCount());
        people.<EditText>findViewById(R.id.searchedit).setText("lin");
        waitFor(() -> speakers.getAdapter().getItemCount() == 1);
        people.<EditText>findViewById(R.id.searchedit).setText("");
        // Clearing the search brings back all three speakers.
        waitFor(() -> speakers.getAdapter().getItemCount() == 3);

        click(row(speakers, "Grace Hopper").findViewById(R.id.layout_main));
        SpeakerDetailActivity detail = next(people, SpeakerDetailActivity.class);
        assertEquals("Grace Hopper", text(detail, R.id.tv_name));
        assertEquals("Navy Research", text(detail, R.id.tv_company));
        ListView sessions = detail.findViewById(R.id.agendasList);
        // Grace Hopper's detail lists both of her sessions.
        assertEquals(2, sessions.getAdapter().getCount());
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("Opening Keynote", "Funding Your Startup")));
    }

    @Test
    public void peopleTurnedListsItsPagesAgain() {
        HomeActivity home = enterEvent();
        more(home, R.id.ll_people);
        // A controller is kept, so People can be recreated.
        ActivityController<PeopleActivity> people = Robolectric.buildActivity(PeopleActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        settledRow(list(page(people.get().getSupportFragmentManager(), ExhibitorFragment.class)), "Acme Robotics");
        // After the recreate, every page is read from the new fragment manager and has to fill
        // again.
        people.recreate();
        FragmentManager fm = people.get().getSupportFragmentManager();
        settledRow(list(page(fm, ExhibitorFragment.class)), "Acme Robotics");
        settledRow(list(page(fm, SpeakersFragment.class)), "Grace Hopper");
        click(people.get().findViewById(R.id.rl_attendees));
        row(list(page(fm, PeopleUsersFragment.class)), "Alan Turing");
    }

    @Test
    public void peoplesPullShowsChangedAttendeesAndAFailedLoadOffersRetry() throws Exception {
        PeopleActivity people = people(enterEvent());
        settledRow(list(page(people.getSupportFragmentManager(), SpeakersFragment.class)), "Grace Hopper");
        click(people.findViewById(R.id.rl_attendees));
        RecyclerView users = list(page(people.getSupportFragmentManager(), PeopleUsersFragment.class));
        SwipeRefreshLayout pull = (SwipeRefreshLayout) users.getParent();
        // Alan's company is shown in his attendee row.
        settledRow(users, "Bletchley Park");

        // A failed speakers load on a pull shows the offline layout and leaves no progress dialog
        // open.
        fault("getSpeakers", 0);
        SponsorsTest.refresh(pull);
        waitFor(() -> offline(people));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(people.findViewById(R.id.btn_retry));
        // Retry reloads the lists and hides the offline layout.
        settledRow(users, "Alan Turing");
        assertFalse(offline(people));
        // The same holds when the exhibitors load fails.
        fault("getExhibitors", 0);
        SponsorsTest.refresh(pull);
        waitFor(() -> offline(people));
        click(people.findViewById(R.id.btn_retry));
        settledRow(users, "Alan Turing");
        // When the users load fails, the pull spinner must stop as well.
        fault("loaduser", 0);
        SponsorsTest.refresh(pull);
        waitFor(() -> offline(people) && !pull.isRefreshing());
        click(people.findViewById(R.id.btn_retry));
        settledRow(users, "Alan Turing");
        // A 500 answer gives the server-error toast instead of the offline layout.
        fault("loaduser", 500);
        SponsorsTest.refresh(pull);
        waitFor(() -> "Server error, please try again later".equals(lastToast()) && !pull.isRefreshing());

        // A pull must show a profile change made on the server, and the company is restored in
        // finally.
        try {
            MessagesTest.alanWorksAt("Bombe Works");
            SponsorsTest.refresh(pull);
            row(users, "Bombe Works");
        } finally {
            MessagesTest.alanWorksAt("Bletchley Park");
        }
    }

    @Test
    public void anEventWithoutSpeakersShowsNoneAndSearchesNone() {
        HomeActivity home = enterEvent();
        // The stored event id is switched to 3 before People opens, so its loads ask for that
        // event.
        AppPreferenceUtils.setEId(app(), "3");
        PeopleActivity people = people(home);
        click(people.findViewById(R.id.rl_speakers));
        // both People's and its page's answers are in: no speakers, and a search finds none
        waitFor(() -> ShadowLog.getLogsForTag("speakersize").stream().filter(l -> l.msg.equals("0")).count() == 2);
        // The search runs on the empty list, and the test passes if it returns.
        people.<EditText>findViewById(R.id.searchedit).setText("lin");
    }

    @Test
    public void aSpeakerWithoutNameOrLinksIsShownAndSearched() {
        SpeakerDetailActivity detail = Robolectric.buildActivity(SpeakerDetailActivity.class,
                new Intent(app(), SpeakerDetailActivity.class).putExtra("speaker_detail", new Speaker())).setup().get();
        click(detail.findViewById(R.id.img_facebook));
        // A speaker without links starts nothing when the Facebook icon is tapped.
        assertNull(shadowOf(detail).getNextStartedActivity());

        // The adapter holds one empty speaker, and filtering it must drop the speaker without
        // throwing.
        SpeakerAdapter speakers = new SpeakerAdapter(detail, new ArrayList<>(List.of(new Speaker())), speaker -> { });
        speakers.getFilter().filter("lin");
        waitFor(() -> speakers.getItemCount() == 0);
    }

    @Test
    public void aSessionLeavesMyAgendaFromTheSpeakersDetail() {
        // Alan's agenda includes Funding Your Startup, so its row shows a minus button.
        PeopleActivity people = people(enterEvent(login("alan@owl.example", "secret2")));
        click(people.findViewById(R.id.rl_speakers));
        click(settledRow(list(page(people.getSupportFragmentManager(), SpeakersFragment.class)), "Linus Torvalds").findViewById(R.id.layout_main));
        SpeakerDetailActivity detail = next(people, SpeakerDetailActivity.class);
        ListView sessions = detail.findViewById(R.id.agendasList);
        View funding = null;
        // The row is found among the on-screen children, so its minus button can be tapped.
        for (int i = 0; i < sessions.getChildCount(); i++) {
            if (texts(sessions.getChildAt(i)).contains("Funding Your Startup")) {
                funding = sessions.getChildAt(i);
            }
        }
        // A failed removal gives the check-internet toast and leaves no progress dialog open.
        fault("removeAgenda", 0);
        click(funding.findViewById(R.id.minus));
        waitFor(() -> app().getString(R.string.check_internet).equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(funding.findViewById(R.id.minus));
        waitFor(() -> "Removed from your agenda".equals(lastToast()));
        // The session leaves the adapter at once, leaving one.
        assertEquals(1, sessions.getAdapter().getCount());
        waitFor(() -> {
            // The main looper is idled in 20 ms steps until the removed row is also gone from the
            // screen.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return !texts(sessions).contains("Funding Your Startup");
        });
        // Removing the session then starts ProfileActivity.
        assertEquals(ProfileActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
