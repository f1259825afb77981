/*
 * Exercises MainActivity's messages tab against TestServer and the Rong IM client. Each test signs
 * in, uses artistWrites to register an artist with an auto-reply setting and store one incoming
 * text from them, then uses openMessages to switch to the conversation tab. The helpers list, row
 * and title read the ConversationListFragment rows by target id. Tests wait with TestServer.await
 * for the IM sign-in (Util.Rid equal to the signed-in id) and for names to appear before tapping,
 * because both finish asynchronously. openChat feeds the started intent into ChatWindowActivity,
 * whose conversation fragment holds the message list (child 0) and the input bar (child 1).
 */
package com.cydafen.stagebao.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.artist.ArtistActivity;
import com.cydafen.stagebao.activity.message.ChatWindowActivity;
import com.cydafen.stagebao.server.StageServer;
import com.cydafen.stagebao.util.Util;
import com.google.gson.JsonObject;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The messages tab: IM sign-in, the conversation list with names, the auto reply, the chat screen, and a tap on an
 * avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityMessagesTest {

    private static final Conversation.ConversationType PRIVATE = Conversation.ConversationType.PRIVATE;

    /**
     * Pre-incremented in artistWrites, so the first artist gets 13612000001 and each later one the
     * next number, which keeps sign-ups from colliding on the phone field.
     */
    private static int phones;
    /**
     * Set only by artistWrites; noAutoReplyInsertsNothing reads its recorded forms later, so
     * artistWrites must run first.
     */
    private StageServer server;

    /** An artist on the server with the given auto reply; a message from them arrives in the IM service. */
    private String artistWrites(String nickname, String autoResponse, String reply) {
        server = TestServer.get();
        JsonObject artist = server.addUser(String.valueOf(13612000000L + (++phones)), "pw", 0, nickname);
        String token = artist.get("token").getAsString();
        String id = artist.get("userId").getAsString();
        // Uses the artist's own token, so the setting belongs to that artist; the tests pass "1"
        // where a reply is expected and "0" where none is.
        server.call("/rongCloud/upReply.do", token, "autoResponse", autoResponse, "responseMsg", reply);
        // Both the target and the sender are the artist's id, so the conversation is keyed by the
        // artist and starts with exactly one message, which is why later waits count to 2 once the
        // reply lands.
        RongIMClient.getInstance().insertIncomingMessage(PRIVATE, id, id, new Message.ReceivedStatus(0),
                new TextMessage("在吗"), null);
        return id;
    }

    private MainActivity openMessages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rbtnOrder is the tab that shows ConversationListFragment, and idling the main looper
        // lets that fragment transaction and its first load run before the helpers read it.
        activity.findViewById(R.id.rbtnOrder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the fragment's root view cast to ListView, or null when the fragment is not attached
     * yet, in which case callers fail on first use.
     */
    private static ListView list(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationListFragment) {
                return (ListView) f.getView();
            }
        }
        return null;
    }

    /**
     * Scans the adapter rows and gives -1 when the target is not listed, so tests await row >= 0
     * before clicking.
     */
    private static int row(ListView lv, String targetId) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (((UIConversation) lv.getAdapter().getItem(i)).getConversationTargetId().equals(targetId)) {
                return i;
            }
        }
        return -1;
    }

    private static String title(ListView lv, String targetId) {
        // A missing row gives null rather than an exception, which lets TestServer.await keep
        // polling until the name loads.
        int i = row(lv, targetId);
        return i < 0 ? null : line(lv, i, android.R.id.text1);
    }

    /** Taps the conversation in the messages tab and returns the chat screen it opens (messages, input bar). */
    private static ViewGroup openChat(MainActivity activity, ListView lv, String targetId) {
        // The click only records a started intent; Robolectric does not launch it, so the next
        // statement builds ChatWindowActivity from that intent by hand.
        lv.performItemClick(null, row(lv, targetId), 0);
        ChatWindowActivity chat = Robolectric.buildActivity(ChatWindowActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        return (ViewGroup) chat.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
    }

    private static String line(ListView lv, int row, int id) {
        // Passing null as the convert view makes the adapter inflate a fresh row, so the text
        // reflects the adapter's data at the moment of the call.
        return ((TextView) lv.getAdapter().getView(row, null, lv).findViewById(id)).getText().toString();
    }

    @Test
    public void conversationsShowNamesAndClickInsertsTheAutoReply() {
        String me = TestServer.signIn(0, "我").getUserId();
        String lily = artistWrites("莉莉", "1", "您好，稍后回复");
        String mia = artistWrites("米娅", "0", "");
        MainActivity activity = openMessages();
        // The IM connection sets Util.Rid asynchronously; rows and names are checked only after
        // this id matches the signed-in user.
        TestServer.await(() -> me.equals(Util.Rid));

        ListView lv = list(activity);
        // Both conversations must be named before tapping, because the tap reads the row position
        // from the adapter.
        TestServer.await(() -> "莉莉".equals(title(lv, lily)) && "米娅".equals(title(lv, mia)));

        lv.performItemClick(null, row(lv, lily), 0);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // The intent carries a data Uri rather than a component, so the target screen is checked
        // by resolving it through the package manager.
        assertEquals(ChatWindowActivity.class.getName(), activity.getPackageManager()
                .resolveActivity(chat, 0).activityInfo.name);
        assertEquals(lily, chat.getData().getQueryParameter("targetId"));
        Robolectric.buildActivity(ChatWindowActivity.class, chat).setup();
        // After the tap and the chat screen's setup, the auto reply is stored as a second message
        // next to the inserted one; index 1 is therefore the reply, sent as the artist and already
        // marked read.
        TestServer.await(() -> RongIMClient.getInstance().getMessages(PRIVATE, lily).size() == 2);
        Message reply = RongIMClient.getInstance().getMessages(PRIVATE, lily).get(1);
        assertEquals("您好，稍后回复", ((TextMessage) reply.getContent()).getContent());
        assertEquals(lily, reply.getSenderUserId());
        assertTrue(reply.getReceivedStatus().isRead());
    }

    @Test
    public void chatScreenShowsTheConversationAndSendsAText() {
        String me = TestServer.signIn(1, "星光传媒").getUserId();
        String lily = artistWrites("莉莉", "1", "您好，稍后回复");
        MainActivity activity = openMessages();
        TestServer.await(() -> me.equals(Util.Rid));
        ListView lv = list(activity);
        TestServer.await(() -> "莉莉".equals(title(lv, lily)));

        ViewGroup screen = openChat(activity, lv, lily);
        // The title sits in the activity's layout rather than in the fragment, hence the lookup
        // through the root view.
        assertEquals("莉莉", ((TextView) screen.getRootView().findViewById(R.id.tvTitle)).getText().toString());
        ListView messages = (ListView) screen.getChildAt(0);
        // Waits for both the inserted message and the auto reply; in each row text1 holds the
        // sender name and text2 holds the message.
        TestServer.await(() -> messages.getAdapter().getCount() == 2
                && "您好，稍后回复".equals(line(messages, 1, android.R.id.text2)));
        assertEquals("莉莉", line(messages, 0, android.R.id.text1));
        assertEquals("在吗", line(messages, 0, android.R.id.text2));

        ViewGroup inputBar = (ViewGroup) screen.getChildAt(1);
        ((EditText) inputBar.getChildAt(0)).setText("明天下午有空吗");
        inputBar.getChildAt(1).performClick();
        // The sent text is counted immediately after the click, while the sender name in the same
        // row fills in later, so only the name is awaited.
        assertEquals(3, messages.getAdapter().getCount());
        assertEquals("明天下午有空吗", line(messages, 2, android.R.id.text2));
        TestServer.await(() -> "星光传媒".equals(line(messages, 2, android.R.id.text1)));

        // Sending moves this conversation to row 0 of the tab's list, with the sent text as its
        // last message.
        TestServer.await(() -> row(lv, lily) == 0 && "明天下午有空吗".equals(line(lv, 0, android.R.id.text2)));
    }

    @Test
    public void noAutoReplyInsertsNothing() {
        TestServer.signIn(0, "我");
        String mia = artistWrites("米娅", "0", "不会出现");
        MainActivity activity = openMessages();
        ListView lv = list(activity);
        TestServer.await(() -> row(lv, mia) >= 0);

        lv.performItemClick(null, row(lv, mia), 0);
        // Proves the reply lookup ran for this artist (form field rid) before checking that
        // nothing was inserted.
        TestServer.await(() -> server.lastForm("/rongCloud/getReply.do") != null
                && mia.equals(server.lastForm("/rongCloud/getReply.do").get("rid")));
        // Drains the main looper for half a second so that a late reply would already be stored;
        // only the one inserted message may remain.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Message> messages = RongIMClient.getInstance().getMessages(PRIVATE, mia);
        assertEquals(1, messages.size());
    }

    @Test
    public void tappingASenderInTheChatOpensThatArtistsPage() {
        TestServer.signIn(0, "我");
        String lily = artistWrites("莉莉", "0", "");
        MainActivity activity = openMessages();
        ListView lv = list(activity);
        TestServer.await(() -> row(lv, lily) >= 0);
        ListView messages = (ListView) openChat(activity, lv, lily).getChildAt(0);

        // Row 0 is the artist's incoming message; tapping its sender name opens the artist page.
        messages.getAdapter().getView(0, null, messages).findViewById(android.R.id.text1).performClick();
        // The page start may be posted rather than immediate, so the test waits for it before
        // popping the intent.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtistActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(lily, page.getStringExtra("otherId"));
        assertTrue(page.getBooleanExtra("isRM", false));
    }
}
