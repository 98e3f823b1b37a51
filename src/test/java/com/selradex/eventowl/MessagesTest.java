package com.selradex.eventowl;

import static com.selradex.eventowl.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selradex.eventowl.activities.ChatActivity;
import com.selradex.eventowl.activities.FullScreenImage;
import com.selradex.eventowl.activities.HomeActivity;
import com.selradex.eventowl.activities.MessageActivity;
import com.selradex.eventowl.fragments.MoreFragment;
import com.selradex.eventowl.fragments.message.ExhibitorsFragment;
import com.selradex.eventowl.fragments.message.UsersFragment;
import com.selradex.eventowl.service.SocketIO;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Messages (J22), chat (J23) and push (J24), as Radia; Alan (user 102) answers through a plain socket.io client. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** Home > More > Messages. */
    static MessageActivity messages() {
        HomeActivity home = ProfileTest.home();
        click(home.findViewById(R.id.layout_more));
        waitFor(() -> fragment(home.getSupportFragmentManager().getFragments(), MoreFragment.class) != null);
        click(fragment(home.getSupportFragmentManager().getFragments(), MoreFragment.class).getView().findViewById(R.id.ll_messages));
        return waitForNext(home, MessageActivity.class);
    }

    static <T> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    static RecyclerView list(MessageActivity messages, Class<? extends Fragment> tab) {
        return fragment(messages.getSupportFragmentManager().getFragments(), tab).getView().findViewById(R.id.recyclerView);
    }

    /** Whether the chat shows the text in a bubble on my side (right) or the other user's (left). */
    static boolean listed(ListView chat, String text, boolean mine) {
        for (int i = 0; chat.getAdapter() != null && i < chat.getAdapter().getCount(); i++) {
            LinearLayout bubble = (LinearLayout) chat.getAdapter().getView(i, null, chat);
            if (texts(bubble).contains(text)) {
                return mine == ((bubble.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT);
            }
        }
        return false;
    }

    @Test
    public void usersAndExhibitorsAreListedAndSearched() {
        MessageActivity messages = messages();
        RecyclerView users = list(messages, UsersFragment.class);
        row(users, "Alan Turing");
        row(users, "Ada Lovelace");
        assertFalse(texts(users).contains("Radia Perlman"));

        click(messages.findViewById(R.id.searchimage));
        assertEquals(View.VISIBLE, messages.findViewById(R.id.searchlayout).getVisibility());
        ((EditText) messages.findViewById(R.id.searchedit)).setText("ala");
        waitFor(() -> users.getAdapter().getItemCount() == 1);
        row(users, "Alan Turing");

        click(messages.findViewById(R.id.tv_exhibitors));
        RecyclerView exhibitors = list(messages, ExhibitorsFragment.class);
        row(exhibitors, "Bletchley Park Booth");
        ((EditText) messages.findViewById(R.id.searchedit)).setText("nobody");
        waitFor(() -> exhibitors.getAdapter().getItemCount() == 0);
    }

    @Test
    public void chatIsDeliveredAndTheReplyShowsInTheHistory() throws Exception {
        List<String> alanGot = new CopyOnWriteArrayList<>();
        IO.Options options = new IO.Options();
        options.forceNew = true;
        Socket alan = IO.socket("https://app-server.example:8100", options);
        alan.on("updateUserChat", args -> alanGot.add(args[0].toString()));
        try {
            MessageActivity messages = messages();
            Robolectric.buildService(SocketIO.class, shadowOf(messages).getNextStartedService()).create().startCommand(0, 1);
            alan.connect();
            alan.emit("m_conntected", new JSONObject().put("user_id", "102").put("event_id", "1"));
            waitFor(() -> ShadowLog.getLogsForTag("args_onlineUsers").stream().anyMatch(l -> l.msg.contains("102")));
            click(row(list(messages, UsersFragment.class), "Alan Turing"));
            ChatActivity chat = waitForNext(messages, ChatActivity.class);
            ListView history = chat.findViewById(R.id.listView);
            waitFor(() -> history.getAdapter().getCount() > 0);

            ((EditText) chat.findViewById(R.id.typetext)).setText("Hello Alan, see you at the booth");
            chat.findViewById(R.id.send).performClick();
            assertEquals("", ((EditText) chat.findViewById(R.id.typetext)).getText().toString());
            waitFor(() -> alanGot.stream().anyMatch(m -> m.contains("Hello Alan, see you at the booth")));

            alan.emit("sendToUserChat", new JSONObject().put("from_user_id", 102).put("to_user_id", 103).put("event_id", 1)
                    .put("message", "Sure, at three").put("msg_type", "text"));
            waitFor(() -> alanGot.stream().anyMatch(m -> m.contains("Sure, at three")));
            waitFor(() -> ShadowLog.getLogsForTag("args_TabTotalCount").size() > 0);
            click(chat.findViewById(R.id.img_back));
            assertTrue(chat.isFinishing());

            click(row(list(messages, UsersFragment.class), "Alan Turing"));
            ChatActivity again = waitForNext(messages, ChatActivity.class);
            ListView reopened = again.findViewById(R.id.listView);
            waitFor(() -> listed(reopened, "Sure, at three", false));
            assertTrue(listed(reopened, "Hello Alan, see you at the booth", true));

            View image = reopened.getAdapter().getView(0, null, reopened).findViewById(R.id.img_layout);
            assertEquals(View.VISIBLE, image.getVisibility());
            image.performClick();
            assertNotNull(next(again, FullScreenImage.class));
        } finally {
            alan.disconnect();
        }
    }

    @Test
    public void pushMessageReachesTheService() throws Exception {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().getPackageName())
                .putExtra("title", "Session moved").putExtra("message", "The keynote starts at 9:30");
        List<ResolveInfo> services = app().getPackageManager().queryIntentServices(push, 0);
        assertEquals(1, services.size());
        Class<? extends Service> type = Class.forName(services.get(0).serviceInfo.name).asSubclass(Service.class);
        Robolectric.buildService(type, push).create().startCommand(0, 1).destroy();
        assertTrue(ShadowLog.getLogsForTag("NotificationData").stream()
                .anyMatch(l -> l.msg.contains("\"message\":\"The keynote starts at 9:30\"") && l.msg.contains("\"title\":\"Session moved\"")));
    }
}
