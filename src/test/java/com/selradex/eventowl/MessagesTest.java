/*
 * Robolectric tests of messaging, covering the user and exhibitor lists with search, pull and
 * failed pulls, the lists after a recreate, a chat with a second user who connects through his own
 * socket.io client, and a push handled by the messaging service. The static helpers open Home >
 * More > Messages, pick out a tab's list and decide which side a chat bubble sits on. Others
 * change Alan's profile through the API and count the socket handlers the chat adds. The chat test
 * depends on an order: the SocketIO service is started and Alan connects and announces himself
 * before the chat opens. Otherwise the online-user wait has nothing to see.
 */
package com.selradex.eventowl;

import static com.selradex.eventowl.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selradex.eventowl.activities.ChatActivity;
import com.selradex.eventowl.activities.EventApp;
import com.selradex.eventowl.activities.FullScreenImage;
import com.selradex.eventowl.activities.HomeActivity;
import com.selradex.eventowl.activities.MessageActivity;
import com.selradex.eventowl.fragments.MoreFragment;
import com.selradex.eventowl.fragments.message.ExhibitorsFragment;
import com.selradex.eventowl.fragments.message.UsersFragment;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.service.SocketIO;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import okhttp3.MultipartBody;

/** Messages (J22), chat (J23) and push (J24), as Radia; Alan (user 102) answers through a plain socket.io client. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** Home > More > Messages. */
    static MessageActivity messages() {
        // Messages is reached from a Home that is already logged in and inside an event.
        HomeActivity home = ProfileTest.home();
        click(home.findViewById(R.id.layout_more));
        // MoreFragment attaches asynchronously, and fragment() only returns one whose view exists,
        // so the test polls until it is usable.
        waitFor(() -> fragment(home.getSupportFragmentManager().getFragments(), MoreFragment.class) != null);
        click(fragment(home.getSupportFragmentManager().getFragments(), MoreFragment.class).getView().findViewById(R.id.ll_messages));
        return waitForNext(home, MessageActivity.class);
    }

    /**
     * Returns the first fragment of the given type that has a view; null when none has one yet, so
     * callers either poll on it or fail with a NullPointerException.
     */
    static <T> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    static RecyclerView list(MessageActivity messages, Class<? extends Fragment> tab) {
        // The tab's fragment must already have a view, or this throws.
        return fragment(messages.getSupportFragmentManager().getFragments(), tab).getView().findViewById(R.id.recyclerView);
    }

    /** Whether the chat shows the text in a bubble on my side (right) or the other user's (left). */
    static boolean listed(ListView chat, String text, boolean mine) {
        // The adapter is checked on every pass, so a chat without an adapter yields false instead
        // of throwing.
        for (int i = 0; chat.getAdapter() != null && i < chat.getAdapter().getCount(); i++) {
            // A fresh row view is built for each position, so bubbles scrolled off screen are
            // checked as well.
            LinearLayout bubble = (LinearLayout) chat.getAdapter().getView(i, null, chat);
            if (texts(bubble).contains(text)) {
                // Only the horizontal bits of the gravity are compared, so Gravity.RIGHT |
                // Gravity.CENTER_VERTICAL counts as mine. The first bubble holding the text
                // decides the result.
                return mine == ((bubble.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT);
            }
        }
        return false;
    }

    /** Alan edits his profile, as he would on his own phone. */
    static void alanWorksAt(String company) {
        ApiService api = WebManager.getApiServiceInstance();
        // Alan logs in on the app's own API instance and blocks for the answer, because the update
        // below needs his session id.
        String sid = api.login("alan@owl.example", "secret2", "23191", "").toBlocking().first().body().getSid();
        // The multipart update blocks too, so the new company is stored on the server before the
        // caller refreshes a list.
        api.updateprofile(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("sid", sid).addFormDataPart("user_id", "102")
                .addFormDataPart("fname", "Alan").addFormDataPart("lname", "Turing").addFormDataPart("company_name", company).build()).toBlocking().first();
    }

    /** The socket handlers of the chat events that ChatActivity listens to. */
    static int chatHandlers() {
        // Counts the handlers on the three chat events, letting a test compare the total before
        // and after a chat screen lives and dies.
        return EventApp.mSocket.listeners("m_updateUser").size() + EventApp.mSocket.listeners("joinRoom").size()
                + EventApp.mSocket.listeners("updateUserChat").size();
    }

    @Test
    public void usersAndExhibitorsAreListedAndSearched() {
        fault("loaduser", 200); // answers without their lists
        fault("loadExhibitors", 200);
        MessageActivity messages = messages();
        RecyclerView users = list(messages, UsersFragment.class);
        // Both responses must be logged before refresh(), so the refresh does not race the first
        // loads.
        waitFor(() -> ShadowLog.getLogsForTag("userResponse").size() > 0 && ShadowLog.getLogsForTag("exhibitorsResponse").size() > 0);
        messages.refresh();
        row(users, "Alan Turing");
        row(users, "Ada Lovelace");
        // The user signed in is not offered as someone to message.
        assertFalse(texts(users).contains("Radia Perlman"));
        // Alan's company is put back in finally, because other tests look for "Bletchley Park" in
        // his row.
        try {
            alanWorksAt("Hut 8");
            messages.refresh(); // a pull on the list
            row(users, "Hut 8");
        } finally {
            alanWorksAt("Bletchley Park");
        }

        click(messages.findViewById(R.id.searchimage));
        assertEquals(View.VISIBLE, messages.findViewById(R.id.searchlayout).getVisibility());
        ((EditText) messages.findViewById(R.id.searchedit)).setText("ala");
        // "ala" matches only Alan's row, so the filter leaves one item.
        waitFor(() -> users.getAdapter().getItemCount() == 1);
        row(users, "Alan Turing");

        click(messages.findViewById(R.id.tv_exhibitors));
        RecyclerView exhibitors = list(messages, ExhibitorsFragment.class);
        click(row(exhibitors, "Bletchley Park Booth"));
        // The chat is built from the intent that the exhibitor row started.
        ActivityController<ChatActivity> booth = Robolectric.buildActivity(ChatActivity.class, shadowOf(messages).getNextStartedActivity()).setup();
        assertEquals("Bletchley Park Booth", ((TextView) booth.get().findViewById(R.id.tv_header)).getText().toString());
        // The booth chat is torn down before the search goes on.
        booth.pause().stop().destroy();
        ((EditText) messages.findViewById(R.id.searchedit)).setText("nobody");
        waitFor(() -> exhibitors.getAdapter().getItemCount() == 0);

        // The pull layouts are the lists' direct parents.
        SwipeRefreshLayout usersPull = (SwipeRefreshLayout) users.getParent();
        SwipeRefreshLayout exhibitorsPull = (SwipeRefreshLayout) exhibitors.getParent();
        fault("loaduser", 0);
        fault("loadExhibitors", 0);
        // Both spinners are switched on by hand, so the wait below proves that the failed loads
        // switch them off again.
        usersPull.setRefreshing(true);
        exhibitorsPull.setRefreshing(true);
        messages.refresh(); // a pull that fails
        waitFor(() -> !usersPull.isRefreshing() && !exhibitorsPull.isRefreshing());
        // A failed pull brings up the no-network layout.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.layout_no_network).getVisibility());
    }

    @Test
    public void listsLoadAgainAfterARotation() {
        ProfileTest.home();
        ActivityController<MessageActivity> screen = Robolectric.buildActivity(MessageActivity.class).setup();
        screen.recreate(); // the restored pages attach inside super.onCreate
        // After the recreate the restored pages must load their lists again instead of staying
        // empty.
        row(list(screen.get(), UsersFragment.class), "Alan Turing");
        click(screen.get().findViewById(R.id.tv_exhibitors));
        row(list(screen.get(), ExhibitorsFragment.class), "Bletchley Park Booth");
    }

    @Test
    public void chatIsDeliveredAndTheReplyShowsInTheHistory() throws Exception {
        // A copy-on-write list is used because the socket callback adds from the client's own
        // thread while waitFor reads it.
        List<String> alanGot = new CopyOnWriteArrayList<>();
        IO.Options options = new IO.Options();
        // forceNew gives Alan a connection of his own instead of sharing a manager with the app's
        // socket.
        options.forceNew = true;
        Socket alan = IO.socket("https://app-server.example:8100", options);
        // The listener is registered before connect, so no chat event reaching Alan is missed.
        alan.on("updateUserChat", args -> alanGot.add(args[0].toString()));
        try {
            MessageActivity messages = messages();
            // The SocketIO service is started from the intent that MessageActivity started, so the
            // app takes part in the socket exchange.
            Robolectric.buildService(SocketIO.class, shadowOf(messages).getNextStartedService()).create().startCommand(0, 1);
            alan.connect();
            // Alan joins as user 102 in event 1, and the app logs the online users, which is what
            // the next wait looks for.
            alan.emit("m_conntected", new JSONObject().put("user_id", "102").put("event_id", "1"));
            waitFor(() -> ShadowLog.getLogsForTag("args_onlineUsers").stream().anyMatch(l -> l.msg.contains("102")));
            // Baseline count, taken before the chat screen adds its handlers.
            int handlers = chatHandlers();
            click(row(list(messages, UsersFragment.class), "Alan Turing"));
            ActivityController<ChatActivity> opened = Robolectric.buildActivity(ChatActivity.class, shadowOf(messages).getNextStartedActivity()).setup();
            ChatActivity chat = opened.get();
            ListView history = chat.findViewById(R.id.listView);
            // The history must load before sending, so the message is added to a list that is
            // already shown.
            waitFor(() -> history.getAdapter().getCount() > 0);

            ((EditText) chat.findViewById(R.id.typetext)).setText("Hello Alan, see you at the booth");
            chat.findViewById(R.id.send).performClick();
            assertEquals("", ((EditText) chat.findViewById(R.id.typetext)).getText().toString());
            // The JSON logged for the outgoing message has to carry a room_id.
            assertTrue(ShadowLog.getLogsForTag("CreateSendJson").stream().anyMatch(l -> l.msg.contains("\"room_id\":")));
            waitFor(() -> alanGot.stream().anyMatch(m -> m.contains("Hello Alan, see you at the booth")));

            // Alan replies as user 102 to user 103 in event 1 with a plain text message.
            alan.emit("sendToUserChat", new JSONObject().put("from_user_id", 102).put("to_user_id", 103).put("event_id", 1)
                    .put("message", "Sure, at three").put("msg_type", "text"));
            waitFor(() -> alanGot.stream().anyMatch(m -> m.contains("Sure, at three")));
            // The app also has to receive the tab count update that follows the exchange.
            waitFor(() -> ShadowLog.getLogsForTag("args_TabTotalCount").size() > 0);
            click(chat.findViewById(R.id.img_back));
            assertTrue(chat.isFinishing());
            opened.pause().stop().destroy();
            // Destroying the chat removed every handler it had added, so the total is back to the
            // baseline.
            assertEquals(handlers, chatHandlers());

            click(row(list(messages, UsersFragment.class), "Alan Turing"));
            ChatActivity again = waitForNext(messages, ChatActivity.class);
            ListView reopened = again.findViewById(R.id.listView);
            // The reply sits on the other user's side and the sent message sits on my side.
            waitFor(() -> listed(reopened, "Sure, at three", false));
            assertTrue(listed(reopened, "Hello Alan, see you at the booth", true));

            // The first history row has an image part, and tapping it opens the full-screen
            // viewer.
            View image = reopened.getAdapter().getView(0, null, reopened).findViewById(R.id.img_layout);
            assertEquals(View.VISIBLE, image.getVisibility());
            image.performClick();
            assertNotNull(next(again, FullScreenImage.class));

            // a picture from the gallery is scaled into DCIM
            File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            dcim.mkdirs();
            // Only this photo URI is given a cursor row, which comes from AccountTest.GalleryRow.
            Uri photo = Uri.parse("content://gallery.example/images/2");
            shadowOf(app().getContentResolver()).setCursor(photo, new AccountTest.GalleryRow());
            grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            // Each pass taps the pin, picks the second dialog item and answers that picker with
            // the URI. The document URI, which has no cursor, goes first, so a pick without a
            // cursor must not end the flow.
            for (Uri picked : new Uri[]{Uri.parse("content://docs.example/document/7"), photo}) { // a document first: no cursor
                click(again.findViewById(R.id.img_pin));
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
                shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
            }
            // The gallery photo ends up as a non-empty file in DCIM.
            assertTrue(dcim.listFiles()[0].length() > 0);
        } finally {
            // Alan's socket is closed even when an assertion fails, so it does not outlive the
            // test.
            alan.disconnect();
        }
    }

    @Test
    public void pushMessageReachesTheService() throws Exception {
        // The intent carries the Firebase messaging action and is aimed at the app's own package,
        // so only the app's own services can resolve it.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().getPackageName())
                .putExtra("title", "Session moved").putExtra("message", "The keynote starts at 9:30");
        List<ResolveInfo> services = app().getPackageManager().queryIntentServices(push, 0);
        // Exactly one service of the app handles that action.
        assertEquals(1, services.size());
        // The service class is loaded from its declared name, so the test follows the app's
        // declaration instead of naming the class itself.
        Class<? extends Service> type = Class.forName(services.get(0).serviceInfo.name).asSubclass(Service.class);
        Robolectric.buildService(type, push).create().startCommand(0, 1).destroy();
        // The service logs the notification data as JSON containing both the title and the
        // message.
        assertTrue(ShadowLog.getLogsForTag("NotificationData").stream()
                .anyMatch(l -> l.msg.contains("\"message\":\"The keynote starts at 9:30\"") && l.msg.contains("\"title\":\"Session moved\"")));
    }
}
