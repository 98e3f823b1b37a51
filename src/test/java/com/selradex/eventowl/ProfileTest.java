/*
 * Robolectric tests that drive the profile screen end to end as Radia: they log in, enter the
 * event, and open ProfileActivity from the avatar on Home's agenda page. From there they edit the
 * profile with a camera photo, add and remove attended sessions, publish and like a post, and list
 * comments and likers. The local helpers read ListView rows straight from the adapter, answer the
 * camera intent with a bitmap, and set up permissions, storage and a MIME mapping for photos. Most
 * tests call fault() before an action so that it fails once, check the offline toast and the
 * closed dialog, then repeat the action and see it succeed.
 */
package com.selradex.eventowl;

import static com.selradex.eventowl.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selradex.eventowl.activities.CommentActivity;
import com.selradex.eventowl.activities.HomeActivity;
import com.selradex.eventowl.activities.NewFeedCreateActivity;
import com.selradex.eventowl.activities.ProfileActivity;
import com.selradex.eventowl.fragments.AgendaFragment;
import com.selradex.eventowl.utils.AppPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;

/** Profile (J20) and a new post (J21), as Radia, this part's own seeded user with one session in her agenda. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Logs in through the launcher with Radia's credentials and taps Enter Event, so every test
     * here starts on her Home screen.
     */
    static HomeActivity home() {
        return enterEvent(login("radia@owl.example", "secret3"));
    }

    /** Taps the avatar on Home's agenda page. */
    static ProfileActivity openProfile(HomeActivity home) {
        // The manager holds every fragment Home has added, so the loop looks for the agenda one by
        // type. The tap only starts ProfileActivity; waitForNext then polls until that start is
        // recorded and builds the activity.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AgendaFragment) {
                click(f.getView().findViewById(R.id.img_avatar));
            }
        }
        return waitForNext(home, ProfileActivity.class);
    }

    /** The rows a list's adapter shows, once it shows at least `min` of them. */
    static List<View> rows(ListView list, int min) {
        // The lists load asynchronously, so this polls until the adapter exists and has at least
        // min items. If that doesn't happen within 30 s, waitFor fails with "timed out".
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= min);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Asking the adapter for each position's view, with none to reuse, covers rows the
            // ListView hasn't laid out. It also means each call returns fresh views that reflect
            // the adapter's current data.
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    static View rowWith(ListView list, String text) {
        // Waits for at least one row, then returns the first row whose visible texts include the
        // text. If no row matches, this fails at once rather than waiting for more rows.
        for (View row : rows(list, 1)) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** Answers the camera intent the activity started with a photo. */
    static void takePhoto(Activity activity) {
        // Picks the first item of the most recent alert dialog; the assertion below requires that
        // this leads the activity to start the image-capture intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // A 40 by 30 bitmap under the "data" extra is the thumbnail form of a camera result.
        // receiveResult delivers it to the activity's onActivityResult with RESULT_OK.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    static void camera() {
        // Tests that take a photo call this before logging in: it grants storage and camera
        // permissions and creates the external storage directory. Robolectric's MimeTypeMap knows
        // no extensions until they are added, so jpg is mapped by hand.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Environment.getExternalStorageDirectory().mkdirs();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
    }

    @Test
    public void editWithPhotoIsSavedAndShownAgain() {
        camera();
        HomeActivity home = home();
        ProfileActivity profile = openProfile(home);
        EditText name = profile.findViewById(R.id.tv_name);
        assertEquals("Radia Perlman", name.getText().toString());
        // The name field starts read-only; the img_link tap below is what makes it editable.
        assertFalse(name.isEnabled());
        click(profile.findViewById(R.id.img_link));
        assertTrue(name.isEnabled());
        name.setText("Radia J. Perlman");
        ((EditText) profile.findViewById(R.id.tv_email)).setText("Bridge Works");
        click(profile.findViewById(R.id.img_avatar));
        takePhoto(profile);
        // The stored image is read before saving, so the final assertNotEquals proves the save
        // replaced it.
        String before = AppPreferenceUtils.getProfileImage(app());
        // Makes the first save fail as a dropped connection. The offline toast appears and the
        // progress dialog must be closed again; the second tap then succeeds and returns to Home.
        fault("updateprofile", 0);
        click(profile.findViewById(R.id.check));
        waitFor(() -> app().getString(R.string.check_internet).equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(profile.findViewById(R.id.check));
        waitForNext(profile, HomeActivity.class);
        assertEquals("Profile Updated Successfully", lastToast());
        assertNotEquals(before, AppPreferenceUtils.getProfileImage(app()));

        // A new profile screen opened from the same Home must show both edited fields, so they
        // were saved and loaded back, not just left in the old screen's views.
        ProfileActivity again = openProfile(home);
        assertEquals("Radia J. Perlman", ((EditText) again.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Bridge Works", ((EditText) again.findViewById(R.id.tv_email)).getText().toString());
    }

    @Test
    public void attendingListsAndRemovesAndOpensWithNoSessions() {
        HomeActivity home = home();
        ProfileActivity profile = openProfile(home);
        // Radia starts with one session in her agenda, so the attending list first holds only the
        // keynote.
        ListView attending = profile.findViewById(R.id.recyclerViewnewatt);
        rowWith(attending, "Opening Keynote");
        // Each list sits directly in a SwipeRefreshLayout, so its parent is the pull that
        // getRefresh reloads.
        SwipeRefreshLayout attendingPull = (SwipeRefreshLayout) attending.getParent();
        SwipeRefreshLayout feedPull = (SwipeRefreshLayout) profile.findViewById(R.id.recyclerViewnew).getParent();
        // The agenda load drops its connection and the feed load gets HTTP 500. Setting both
        // spinners on and waiting until both are off shows that each failure path stops its
        // spinner.
        fault("getMyAgenda", 0);
        fault("getUserFeedlist", 500);
        attendingPull.setRefreshing(true);
        feedPull.setRefreshing(true);
        profile.getRefresh(); // a pull on either tab, whose loads fail
        waitFor(() -> !attendingPull.isRefreshing() && !feedPull.isRefreshing());
        // Adds a second session from Home's agenda list. After a refresh, the attending list must
        // then show exactly 2 rows.
        click(HomeAgendaTest.row(HomeAgendaTest.agenda(home, null, 5), 2).findViewById(R.id.plus));
        waitFor(() -> "Added to your agenda".equals(lastToast()));
        profile.getRefresh();
        assertEquals(2, rows(attending, 2).size());
        // The first removal drops its connection, so the row stays, the offline toast shows and
        // the dialog closes. The second removal succeeds and leaves 1 row.
        fault("removeAgenda", 0);
        click(rowWith(attending, "Opening Keynote").findViewById(R.id.minus));
        waitFor(() -> app().getString(R.string.check_internet).equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(rowWith(attending, "Opening Keynote").findViewById(R.id.minus));
        waitFor(() -> "Removed from your agenda".equals(lastToast()));
        assertEquals(1, rows(attending, 1).size());

        // A successful removal makes the profile start a fresh ProfileActivity. Removing the last
        // session there does the same, and the newest screen's adapter exists with zero rows,
        // which is the empty case.
        ProfileActivity reopened = waitForNext(profile, ProfileActivity.class);
        click(rowWith(reopened.findViewById(R.id.recyclerViewnewatt), "Building Offline-First Apps").findViewById(R.id.minus));
        reopened = waitForNext(reopened, ProfileActivity.class);
        ListView empty = reopened.findViewById(R.id.recyclerViewnewatt);
        waitFor(() -> empty.getAdapter() != null);
        assertEquals(0, empty.getAdapter().getCount());
    }

    @Test
    public void publishedPostShowsInActivityAndCanBeLiked() {
        camera();
        HomeActivity home = home();
        ProfileActivity earlier = openProfile(home);
        ListView feed = earlier.findViewById(R.id.recyclerViewnew);
        // Counts the feed before publishing, so the refresh at the end must show exactly posts + 1
        // rows.
        int posts = rows(feed, 1).size();
        // The post screen is built straight from an explicit intent rather than reached by a tap;
        // it must show the stored full name.
        NewFeedCreateActivity post = Robolectric.buildActivity(NewFeedCreateActivity.class,
                new Intent(app(), NewFeedCreateActivity.class)).setup().get();
        assertEquals(AppPreferenceUtils.getUserFullName(app()), ((TextView) post.findViewById(R.id.tv_name)).getText().toString());

        // Publishing with no image only shows a toast, checked at once with no waiting.
        click(post.findViewById(R.id.publish));
        assertEquals("Please select image...", lastToast());

        // The session popup can open before its sessions have loaded, so each try opens it, closes
        // it again if it is empty, and retries. Once filled, the first holder is created and bound
        // by hand and its view clicked. That click must make "Opening Keynote" the tag.
        waitFor(() -> {
            click(post.findViewById(R.id.tv_tag));
            PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
            RecyclerView sessions = popup.getContentView().findViewById(R.id.recyclerViewpopup);
            if (sessions.getAdapter().getItemCount() == 0) {
                popup.dismiss();
                return false;
            }
            RecyclerView.ViewHolder first = sessions.getAdapter().createViewHolder(sessions, 0);
            sessions.getAdapter().bindViewHolder(first, 0);
            first.itemView.performClick();
            return true;
        });
        assertEquals("Opening Keynote", ((TextView) post.findViewById(R.id.tv_tag)).getText().toString());
        ((EditText) post.findViewById(R.id.note)).setText("Launch notes from the summit");
        click(post.findViewById(R.id.camera));
        takePhoto(post);
        // After the photo, imagelayout must be visible before publishing.
        assertEquals(View.VISIBLE, post.findViewById(R.id.imagelayout).getVisibility());
        click(post.findViewById(R.id.publish));
        waitForNext(post, HomeActivity.class);
        assertEquals("Feed add successfully", lastToast());
        // The first profile screen is refreshed, and its feed must grow by exactly the one new
        // post.
        earlier.getRefresh();
        assertEquals(posts + 1, rows(feed, posts + 1).size());

        ProfileActivity profile = openProfile(home);
        ListView activity = profile.findViewById(R.id.recyclerViewnew);
        View row = rowWith(activity, "Launch notes from the summit");
        assertTrue(texts(row).contains("Opening Keynote"));
        // A new post starts at 0 likes. After Liked the row is read again, because a freshly built
        // row shows the count of 1, and a second tap gives Unliked.
        assertEquals("0", ((TextView) row.findViewById(R.id.tv_h_count)).getText().toString());
        click(row.findViewById(R.id.r_heart));
        waitFor(() -> "Liked".equals(lastToast()));
        assertEquals("1", ((TextView) rowWith(activity, "Launch notes from the summit").findViewById(R.id.tv_h_count)).getText().toString());
        click(rowWith(activity, "Launch notes from the summit").findViewById(R.id.r_heart));
        waitFor(() -> "Unliked".equals(lastToast()));
    }

    @Test
    public void listsLoadAgainWhenTheScreenIsRecreated() {
        // Logs in and enters the event only for its session state. The profile is built through a
        // controller so that recreate() can be called on it.
        home();
        ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(app(), ProfileActivity.class)).setup();
        rowWith(screen.get().findViewById(R.id.recyclerViewnew), "Notes from the keynote are up.");
        // recreate() destroys the activity and builds a new one. screen.get() then returns the new
        // instance, whose feed and attending lists must both load again.
        screen.recreate();
        rowWith(screen.get().findViewById(R.id.recyclerViewnew), "Notes from the keynote are up.");
        waitFor(() -> ((ListView) screen.get().findViewById(R.id.recyclerViewnewatt)).getAdapter() != null);
    }

    @Test
    public void commentsOfAPostAreListed() {
        ProfileActivity profile = openProfile(home());
        View row = rowWith(profile.findViewById(R.id.recyclerViewnew), "Notes from the keynote are up.");
        // The seeded post shows 2 comments, and the comments screen must list exactly those 2.
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        click(row.findViewById(R.id.r_comment));
        CommentActivity comments = waitForNext(profile, CommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        // Unlike rowWith, row polls a RecyclerView's laid-out children until one shows the text.
        row(list, "Slide 12 is my favourite.");
        assertTrue(texts(list).contains("Thanks for sharing these!"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theLikersOfAPostPopUpAndAFailedLikeSaysSo() {
        ProfileActivity profile = openProfile(home());
        ListView activity = profile.findViewById(R.id.recyclerViewnew);
        rowWith(activity, "Notes from the keynote are up.");
        List<View> shown = new ArrayList<>();
        // The likers tap needs the row that is actually attached to the ListView, not a detached
        // adapter view, so this polls the laid-out children for the post.
        waitFor(() -> {
            for (int i = 0; i < activity.getChildCount() && shown.isEmpty(); i++) {
                if (texts(activity.getChildAt(i)).contains("Notes from the keynote are up.")) {
                    shown.add(activity.getChildAt(i));
                }
            }
            return !shown.isEmpty();
        });
        click(shown.get(0).findViewById(R.id.linearimagelayout));
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's root window token must equal the profile window's token, so the popup is
        // attached to this activity's window.
        assertEquals(profile.getWindow().getDecorView().getWindowToken(),
                ((WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams()).token);
        assertEquals(1, ((RecyclerView) popup.getContentView().findViewById(R.id.recyclerViewpopup)).getAdapter().getItemCount());
        popup.dismiss();

        // A like that drops its connection must show the offline toast and leave the dialog
        // closed.
        fault("getLikeFeed", 0);
        click(shown.get(0).findViewById(R.id.r_heart));
        waitFor(() -> app().getString(R.string.check_internet).equals(lastToast()));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
