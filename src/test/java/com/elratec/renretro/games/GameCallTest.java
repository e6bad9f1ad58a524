/*
 * Robolectric tests of the game calls, with two Party users on a fresh backend. The app plays as
 * self, and the test plays the other user by writing straight into the Firebase database nodes
 * kept under the call id. Each test sets both users' channel and the static Constants.callGameType
 * before RandomCall opens the named in-call fragment. Moves and scores are then checked in both
 * directions: the app's writes are read back with the blocking value() helper, and the test's
 * writes are awaited on the app's views. Audio recording is granted in setup before any call
 * starts.
 */
package com.elratec.renretro.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.calls.Party;
import com.elratec.renretro.calls.RandomCall;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatarGame;
import com.elratec.renretro.utils.CallGameType;
import com.elratec.renretro.utils.Constants;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import androidx.recyclerview.widget.RecyclerView;
import com.quickblox.videochat.webrtc.QBRTCSessionRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Game calls (F2 tic-tac-toe, F3 memory cards): moves travel both ways through the game database and a line or pair scores; F4 result and leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class GameCallTest {
    private Backend backend;
    private Party other, self;

    @Before
    public void start() throws Exception {
        backend = TestApp.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // nanoTime in the addresses makes both users' emails distinct on every run.
        other = new Party(backend, "other-" + System.nanoTime() + "@example.com");
        self = new Party(backend, "me-" + System.nanoTime() + "@example.com");
    }

    @After
    public void stop() {
        RandomCall.clear();
        backend.stop();
    }

    /** Both users pick the game channel (the channel list sets the game type as it does). */
    private void pickChannel(String channel, CallGameType type) {
        for (Party p : new Party[]{other, self}) p.call("PATCH", "api/users/" + p.id, "{\"channel\":\"" + channel + "\"}");
        Constants.callGameType = type;
    }

    private static Object value(DatabaseReference ref) {
        // v[1] is set only when the callback has run, so a stored null can be told apart from an
        // answer that has not arrived yet.
        Object[] v = {null, null};
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                v[0] = snapshot.getValue();
                v[1] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        TestApp.waitFor(() -> v[1] != null);
        return v[0];
    }

    private static void touch(View v) {
        // Only a down event at (1,1) is sent, with no matching up event.
        TestApp.seen(v).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void memoryCardMovesReachBothAndAPairScores() throws Exception {
        pickChannel("match", CallGameType.MatchGame);
        RandomCall rc = new RandomCall(other).talk("InCallMatchGameFragment");
        DatabaseReference game = FirebaseDatabase.getInstance().getReference("MatchGameData").child(rc.callId());
        // State19 is the last card this test reads, since the pair search below reads states 0 to
        // 19.
        TestApp.waitFor(() -> value(game.child("GameStates").child("state19")) != null); // the board the app dealt
        Map<String, Integer> first = new HashMap<>();
        int a = -1, b = -1;
        // The loop records where each emoji first appears, and stops at the first repeat. For
        // example, if state3 and state7 share an emoji and nothing earlier repeats, then a=3 and
        // b=7.
        for (int i = 0; i < 20 && b < 0; i++) {
            String emoji = String.valueOf(((Map<?, ?>) value(game.child("GameStates").child("state" + i))).get("emoji"));
            if (first.containsKey(emoji)) { a = first.get(emoji); b = i; } else first.put(emoji, i);
        }
        // Writing self as the active player hands the turn to the app, as the other's app would.
        game.child("activePlayer").setValue(self.id);
        BIDAvatarGame me = rc.call.findViewById(R.id.friend_avatarUser);
        TestApp.waitFor(me::isSelectedUser);
        View cards = rc.call.findViewById(R.id.cardsLyt);
        // These copies are effectively final, so the waiting lambdas can use them.
        int ca = a, cb = b;
        touch(cards.findViewWithTag(String.valueOf(a)));
        // Position 1 means the card is face up. Position 2, awaited next, means it has left the
        // board as part of a pair.
        TestApp.waitFor(() -> position(game, ca) == 1); // the turned card reaches the other
        touch(cards.findViewWithTag(String.valueOf(b)));
        TestApp.waitFor(() -> position(game, ca) == 2 && position(game, cb) == 2); // a pair: both cards leave the board
        TestApp.waitFor(() -> "1".equals(String.valueOf(value(game.child("Scores").child(self.id)))));
        assertEquals("1", ((TextView) rc.call.findViewById(R.id.score1)).getText().toString());
        // the other's move turns the card up on the app's board
        int c = a == 0 || b == 0 ? (a == 1 || b == 1 ? 2 : 1) : 0;
        Map<?, ?> card = (Map<?, ?>) value(game.child("GameStates").child("state" + c));
        // The whole card node is rewritten with position 1, keeping the card's own emoji.
        game.child("GameStates").child("state" + c).setValue(Map.of("position", 1, "emoji", card.get("emoji")));
        EasyFlipView shown = cards.findViewWithTag(String.valueOf(c));
        // The flip view's back side is the turned-up face.
        TestApp.waitFor(shown::isBackSide);
    }

    @Test
    public void tappingTheTurnedCardAgainLeavesTheTurnOpen() throws Exception {
        pickChannel("match", CallGameType.MatchGame);
        RandomCall rc = new RandomCall(other).talk("InCallMatchGameFragment");
        DatabaseReference game = FirebaseDatabase.getInstance().getReference("MatchGameData").child(rc.callId());
        TestApp.waitFor(() -> value(game.child("GameStates").child("state19")) != null);
        Object emoji = ((Map<?, ?>) value(game.child("GameStates").child("state0"))).get("emoji");
        int c = 1;
        while (emoji.equals(((Map<?, ?>) value(game.child("GameStates").child("state" + c))).get("emoji"))) c++;
        game.child("activePlayer").setValue(self.id);
        BIDAvatarGame me = rc.call.findViewById(R.id.friend_avatarUser);
        TestApp.waitFor(me::isSelectedUser);
        View cards = rc.call.findViewById(R.id.cardsLyt);
        touch(cards.findViewWithTag("0"));
        TestApp.waitFor(() -> position(game, 0) == 1);
        touch(cards.findViewWithTag("0")); // the player taps the card they just turned
        touch(cards.findViewWithTag(String.valueOf(c))); // then a card that does not match it
        // The second tap on the same card does not count as the second pick. The mismatching card
        // then ends the turn, so activePlayer becomes the other.
        TestApp.waitFor(() -> other.id.equals(String.valueOf(value(game.child("activePlayer"))))); // the turn passes
    }

    @Test
    public void ticTacToeMovesReachTheOtherAndALineScores() throws Exception {
        pickChannel("xox", CallGameType.XOGame);
        RandomCall rc = new RandomCall(other).talk("InCallGameXOFragment");
        DatabaseReference game = FirebaseDatabase.getInstance().getReference("RenreTroGameXO").child(rc.callId());
        game.child("connectionTime").child(other.id).setValue("0"); // the other connected first: the app plays O (0)
        TestApp.waitFor(() -> rc.call.findViewById(R.id.myRing).getVisibility() == View.VISIBLE);
        View rings = rc.call.findViewById(R.id.ringLyt);
        BIDAvatarGame me = rc.call.findViewById(R.id.friend_avatarUser);
        // The app plays cells 0, 1 and 2. Before each move, the test gives the turn back to the
        // app, standing in for the other's move.
        for (int cell = 0; cell < 3; cell++) {
            game.child("activePlayer").setValue(self.id);
            TestApp.waitFor(me::isSelectedUser);
            touch(rings.findViewWithTag(String.valueOf(cell)));
            String state = "state" + cell;
            // The app stores its O as 0. String.valueOf compares the stored number as text,
            // whatever numeric type comes back.
            TestApp.waitFor(() -> "0".equals(String.valueOf(value(game.child("GameStates").child(state))))); // the move reaches the other
            TestApp.waitFor(() -> other.id.equals(String.valueOf(value(game.child("activePlayer"))))); // and passes the turn
            if (cell == 0) { // the other's X shows on the app's board
                // The other's X is written as 1 in cell 8, and the matching X view shows at full
                // alpha.
                game.child("GameStates").child("state8").setValue(1);
                View x = rc.call.<View>findViewById(R.id.xLyt).findViewWithTag("8");
                TestApp.waitFor(() -> x.getAlpha() == 1f);
            }
        }
        // cells 0,1,2 in a row: the app scores the line and stores the point
        TestApp.waitFor(() -> "1".equals(String.valueOf(value(game.child("Scores").child(self.id)))));
        assertEquals("1", ((TextView) rc.call.findViewById(R.id.score1)).getText().toString());
        // the other's point, as its app stores it, shows as the opponent's score
        game.child("Scores").child(other.id).setValue(2);
        TestApp.waitFor(() -> "2".equals(((TextView) rc.call.findViewById(R.id.score2)).getText().toString()));
    }

    @Test
    public void gameResultPostsTheWinAndTheLeaderboardShowsTheServerRanking() throws Exception {
        other.call("POST", "api/leaderBoard", "{\"score\":5}"); // the other already leads the week's board
        pickChannel("xox", CallGameType.XOGame);
        RandomCall rc = new RandomCall(other).talk("InCallGameXOFragment");
        DatabaseReference scores = FirebaseDatabase.getInstance().getReference("RenreTroGameXO").child(rc.callId()).child("Scores");
        // The whole Scores node is set at once, with 3 for the app's user and 1 for the other.
        scores.setValue(Map.of(self.id, 3, other.id, 1)); // the round's points as both apps stored them
        TestApp.waitFor(() -> "3".equals(((TextView) rc.call.findViewById(R.id.score1)).getText().toString()));
        // The other hangs up through the session registry, which ends the call and leads to the
        // game's evaluation screen.
        QBRTCSessionRegistry.hangUp(rc.session, other.voiceId, Map.of());
        TestApp.waitFor(() -> rc.screen().equals("CallEvaluateGameFragment"));
        // a win posts the score; the board lists the server's ranking: the other (5) above the app's user (3)
        TestApp.waitFor(() -> self.get("api/leaderBoard/user").get("score").getAsInt() == 3);
        RecyclerView board = rc.call.findViewById(R.id.boardRecyclerView);
        TestApp.waitFor(() -> board.getChildCount() >= 2);
        String first = other.get("api/users/" + other.id).getAsJsonObject("user").get("nickname").getAsString();
        String mine = self.get("api/users/" + self.id).getAsJsonObject("user").get("nickname").getAsString();
        // Each board row's texts are its rank, the nickname and "Score: n", in that order, with
        // the higher score first.
        assertEquals(List.of("1", first, "Score: 5"), TestApp.texts(board.getChildAt(0)));
        assertEquals(List.of("2", mine, "Score: 3"), TestApp.texts(board.getChildAt(1)));
    }

    private static int position(DatabaseReference game, int card) {
        // The position is parsed from its text form, so it works whatever numeric type the
        // database returns.
        return Integer.parseInt(String.valueOf(((Map<?, ?>) value(game.child("GameStates").child("state" + card))).get("position")));
    }
}
