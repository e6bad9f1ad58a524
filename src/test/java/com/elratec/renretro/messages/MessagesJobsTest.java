/*
 * Exercises the conversation features under the messages tab end to end: listing a friend's
 * conversation, deleting its history, muting, extending an expired one with gold, two-way chat
 * with read receipts, date headers, locked photos, sending a picked photo, and sending gold or a
 * poke. Setup signs up the user through the app as an Account and a second user as a Friend, makes
 * them friends, and has the friend open a conversation and post a first message over HTTP. Each
 * test acts in the app's UI and then confirms the effect through the server's REST replies, read
 * through mine and messages. conversationRow, chat and messageRow find the views the tests tap,
 * and dialogWith finds the dialog that follows.
 */
package com.elratec.renretro.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.fragment.message.messagedetail.MessageDetailFragment;
import com.elratec.renretro.fragment.messageconta.ContainerMessageFragment;
import com.elratec.renretro.friends.Friend;
import com.elratec.renretro.profile.Account;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** H1, H2, H4-H6: the friends' conversations under the messages tab; the friend acts over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {
    private Backend backend;
    private Account me;
    private Friend pal;
    private String conversation;

    @Before
    public void start() throws Exception {
        backend = TestApp.startBackend();
        me = new Account(backend, "me@messages.io");
        pal = new Friend(backend, "pal@messages.io");
        pal.befriend(me);
        backend.addGold(pal.id, 10, "test");
        // The conversation id is read from the create reply's conversation object and reused in
        // every later path.
        conversation = pal.call("POST", "api/conversations", "{\"friendId\":\"" + me.id + "\"}")
                .getAsJsonObject("conversation").get("_id").getAsString();
        // This is the "hello me" text that the list and chat tests look for.
        pal.call("POST", "api/conversations/" + conversation + "/messages", "{\"message\":\"hello me\"}");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The conversation's row in the Friends sub-tab of the messages tab, past its swipe-close delay guard. */
    static View conversationRow(DemoActivity main) {
        ContainerMessageFragment box = Account.tab(main, R.id.containerMessageFragment, ContainerMessageFragment.class);
        ((TabLayout) box.requireView().findViewById(R.id.user_tabs)).getTabAt(1).select();
        RecyclerView[] list = new RecyclerView[1];
        TestApp.waitFor(() -> {
            Fragment f = box.getChildFragmentManager().findFragmentByTag("MessageFragment");
            // While the tab switches, either the fragment or its view may not exist yet, so both
            // are null-checked before findViewById.
            list[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.messages);
            return list[0] != null && list[0].findViewHolderForAdapterPosition(0) != null;
        });
        // Advances the main looper's clock by one second so tasks the row posts with a delay have
        // run before the row is handed back.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return list[0].findViewHolderForAdapterPosition(0).itemView;
    }

    static Dialog dialogWith(int id) {
        // Lets half a second of main-looper time pass first, so a dialog shown after a delay has
        // had its chance to appear.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Requires the latest dialog to be showing and to hold the wanted view, so an older dialog
        // is not returned.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** What the server answers me to GET path. */
    private JsonObject mine(String path) {
        try {
            return me.call("GET", path, null);
        } catch (Exception e) {
            // Turning the checked exception into an AssertionError means callers, including the
            // waitFor lambdas in the tests, need not declare it.
            throw new AssertionError(e);
        }
    }

    private JsonObject mine() {
        // Takes element 0 of the user's conversation list. Setup creates only one conversation, so
        // that element is it.
        return mine("api/conversations").getAsJsonArray("conversations").get(0).getAsJsonObject();
    }

    private JsonArray messages(Friend who) {
        // Reads as the friend, so the read, unlocked and payload fields are checked as the sender
        // sees them.
        return who.call("GET", "api/conversations/" + conversation + "/messages", null).getAsJsonArray("messages");
    }

    @Test
    public void friendsSubTabListsTheConversation() throws Exception {
        View row = conversationRow(Account.main());
        assertTrue(TestApp.texts(row).contains(pal.nickname));
        assertTrue(TestApp.texts(row).contains("hello me"));
    }

    @Test
    public void deletedHistoryIsHidden() throws Exception {
        TestApp.tap(conversationRow(Account.main()).findViewById(R.id.deleteBtn));
        TestApp.tap(dialogWith(R.id.action).findViewById(R.id.action));
        // An empty lastMessage in the user's own conversation list is the server-side sign that
        // the history was deleted.
        TestApp.waitFor(() -> mine().get("lastMessage").getAsString().isEmpty());
    }

    @Test
    public void mutedConversationIsStoredAsMuted() throws Exception {
        TestApp.tap(conversationRow(Account.main()).findViewById(R.id.muteBtn));
        // Picks the one-hour option of the mute dialog. Only the isMutedActive flag is checked,
        // not the duration.
        TestApp.tap(dialogWith(R.id.oneHour).findViewById(R.id.oneHour));
        TestApp.waitFor(() -> mine().get("isMutedActive").getAsBoolean());
    }

    @Test
    public void expiredConversationIsExtendedWithGold() throws Exception {
        // The conversation is expired on the backend and the user is given 10 gold before the
        // time-traveller button is tapped.
        backend.expireConversation(conversation);
        backend.addGold(me.id, 10, "test");
        TestApp.tap(conversationRow(Account.main()).findViewById(R.id.time_traveller));
        TestApp.tap(dialogWith(R.id.action).findViewById(R.id.action));
        TestApp.waitFor(() -> !mine().get("isExpired").getAsBoolean());
        // Both facts must hold: the conversation is no longer expired, and exactly one extension
        // is recorded.
        TestApp.waitFor(() -> mine().get("extendCount").getAsInt() == 1);
    }

    @Test
    public void friendsChatBothWaysWithReadReceipts() throws Exception {
        DemoActivity main = Account.main();
        TestApp.tap(conversationRow(main).findViewById(R.id.item));
        MessageDetailFragment chat = Account.shows(main, MessageDetailFragment.class);
        RecyclerView shown = chat.requireView().findViewById(R.id.messagesViews);
        TestApp.waitFor(() -> TestApp.texts(shown).contains("hello me"));
        // Only the friend's greeting exists at this point, so index 0 is that message. Opening the
        // chat must mark it read for the friend.
        TestApp.waitFor(() -> messages(pal).get(0).getAsJsonObject().get("read").getAsBoolean());

        EditText box = chat.requireView().findViewById(R.id.edittext_chatbox);
        box.setText("hi pal");
        TestApp.tap(chat.requireView().findViewById(R.id.button_chatbox_send));
        TestApp.waitFor(() -> TestApp.texts(shown).contains("hi pal"));
        // Index 0 is taken to be the message just sent, which requires the server to list the
        // newest message first.
        String mid = messages(pal).get(0).getAsJsonObject().get("_id").getAsString();
        // The friend fetching this one message is the read receipt. The chat must then show it
        // through its adapter's map, keyed by message id.
        pal.call("GET", "api/conversations/" + conversation + "/messages/" + mid, null);
        // The map entry is null-checked first, because the message may not be in the map yet when
        // the wait begins.
        TestApp.waitFor(() -> chat.getAdapter().getListX().get(mid) != null && chat.getAdapter().getListX().get(mid).getRead());

        pal.call("POST", "api/conversations/" + conversation + "/messages", "{\"message\":\"back to you\"}");
        // Checking both texts at once confirms that the friend's reply arrived and the user's own
        // message is still shown.
        TestApp.waitFor(() -> TestApp.texts(shown).containsAll(List.of("hi pal", "back to you")));
    }

    @Test
    public void weekOldMessageIsNotHeadedToday() throws Exception {
        pal.call("POST", "api/conversations/" + conversation + "/messages", "{\"message\":\"a week ago\"}");
        // Moves the conversation's message times back seven days on the backend before the chat is
        // opened.
        backend.ageMessages(conversation, TimeUnit.DAYS.toMillis(7));
        MessageDetailFragment chat = chat(Account.main());
        TestApp.waitFor(() -> chat.getAdapter().getItemCount() > 1);
        // Uses the second adapter row, which is why the wait above needs more than one item.
        View row = messageRow(chat, chat.getAdapter().getList().get(1).getId());
        // This message's row must keep its date header container hidden.
        assertEquals(View.GONE, row.findViewById(R.id.date_container).getVisibility());
    }

    /** The chat of the conversation, opened from its row, with the friend's first message shown. */
    private MessageDetailFragment chat(DemoActivity main) {
        TestApp.tap(conversationRow(main).findViewById(R.id.item));
        MessageDetailFragment chat = Account.shows(main, MessageDetailFragment.class);
        TestApp.waitFor(() -> chat.getAdapter() != null && chat.getAdapter().getItemCount() > 0);
        return chat;
    }

    /** The bound row of the given message in the chat. */
    private static View messageRow(MessageDetailFragment chat, String mid) {
        RecyclerView list = chat.requireView().findViewById(R.id.messagesViews);
        View[] row = new View[1];
        TestApp.waitFor(() -> {
            // Scans the adapter for the id on each poll, because the message's position is not
            // known and its view holder exists only once bound.
            for (int i = 0; i < chat.getAdapter().getItemCount(); i++)
                if (chat.getAdapter().getList().get(i).getId().equals(mid) && list.findViewHolderForAdapterPosition(i) != null)
                    return (row[0] = list.findViewHolderForAdapterPosition(i).itemView) != null;
            return false;
        });
        return row[0];
    }

    @Test
    public void friendsPhotoIsUnlockedWithGoldAndHidden() throws Exception {
        String mid = pal.call("POST", "api/conversations/" + conversation + "/messages",
                "{\"message\":\"\",\"type\":1,\"payload\":\"file:///photo.jpg\"}").get("_id").getAsString();
        backend.addGold(me.id, 3, "test");
        MessageDetailFragment chat = chat(Account.main());
        View row = messageRow(chat, mid);
        // While the photo is locked, its open-photo label is visible on the row.
        assertTrue(row.findViewById(R.id.textOpenPhoto).isShown());
        TestApp.tap(row.findViewById(R.id.messageImage));
        TestApp.waitFor(() -> messages(pal).get(0).getAsJsonObject().get("unlocked").getAsBoolean());
        // The row is looked up again on each poll, since unlocking may rebind the message to
        // another view.
        TestApp.waitFor(() -> !messageRow(chat, mid).findViewById(R.id.textOpenPhoto).isShown());

        // After the unlock, a long press on the image opens a confirm dialog whose action is
        // expected to remove the message.
        TestApp.seen(messageRow(chat, mid).findViewById(R.id.messageImage)).performLongClick();
        TestApp.tap(dialogWith(R.id.action).findViewById(R.id.action));
        // The check reads as the user, so only the user's own list of messages must lose the
        // message id.
        TestApp.waitFor(() -> !mine("api/conversations/" + conversation + "/messages").toString().contains(mid));
    }

    @Test
    public void photoPickedInTheChatIsSentLocked() throws Exception {
        // The camera and storage permissions are granted before the camera button is tapped, and
        // the test then waits for a chooser intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DemoActivity main = Account.main();
        MessageDetailFragment chat = chat(main);
        TestApp.tap(chat.requireView().findViewById(R.id.open_camera));
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next activity started for a result, so any non-chooser start is
        // passed over until the chooser appears.
        TestApp.waitFor(() -> (picker[0] = shadowOf(main).getNextStartedActivityForResult()) != null
                && Intent.ACTION_CHOOSER.equals(picker[0].intent.getAction()));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40 by 30 JPEG to the cache directory so the returned file Uri points
            // at readable image data.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK, with the file Uri as data, to the intent the app started, the way a
        // picker would reply.
        shadowOf(main).receiveResult(picker[0].intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        TestApp.tap(dialogWith(R.id.send).findViewById(R.id.send));
        TestApp.waitFor(() -> messages(pal).get(0).getAsJsonObject().get("payload").getAsString().length() > 0);
        // The sent photo must reach the friend with a non-empty payload and still locked.
        assertTrue(!messages(pal).get(0).getAsJsonObject().get("unlocked").getAsBoolean());
    }

    @Test
    public void goldAndPokeAreSentFromTheChat() throws Exception {
        backend.addGold(me.id, 5, "test");
        MessageDetailFragment chat = chat(Account.main());
        TestApp.tap(chat.requireView().findViewById(R.id.pokeFriend));
        // The poke must appear as a "poke" entry in the friend's notifications reply.
        TestApp.waitFor(() -> pal.call("GET", "api/users/" + pal.id + "/notifications", null).toString().contains("\"poke\""));
        TestApp.tap(chat.requireView().findViewById(R.id.containerGoldAmount));
        // The gold sent must show as receiveGold in the reply from the friend's gold endpoint. The
        // user was given 5 gold first.
        TestApp.waitFor(() -> pal.call("GET", "api/users/" + pal.id + "/gold", null).toString().contains("receiveGold"));
    }
}
