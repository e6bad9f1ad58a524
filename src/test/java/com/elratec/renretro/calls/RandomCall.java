package com.elratec.renretro.calls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.call.CallActivity;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.main.MainScreen;
import com.elratec.renretro.qbimp.BIDWebRtcSessionManager;
import com.elratec.renretro.qbimp.QBCallManager;
import com.quickblox.videochat.webrtc.QBRTCSession;
import com.quickblox.videochat.webrtc.QBRTCSessionRegistry;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test support: a random call of the app's user with another party, driven from the call tab's button. */
public final class RandomCall {
    public final Party other;
    public DemoActivity main;
    public CallActivity call;
    public QBRTCSession session;

    public RandomCall(Party other) {
        this.other = other;
    }

    public String screen() {
        Fragment f = call.getSupportFragmentManager().findFragmentById(R.id.containerCall);
        return f == null ? "" : f.getClass().getSimpleName();
    }

    /** E1: the call tab's button starts the search and the other user's search matches it: the app previews the match. */
    public RandomCall match() throws Exception {
        animationsOff();
        main = MainScreen.open();
        TestApp.tap(main.findViewById(R.id.myCallCircle));
        call = open(shadowOf(main).getNextStartedActivity());
        TestApp.waitFor(() -> screen().equals("OutgoingCallFragment"));
        // until the app's ticket is there, the other's search makes a ticket of its own: withdraw it and search again
        TestApp.waitFor(() -> other.get("api/calls/initiate").getAsJsonObject("result").get("status").getAsString().equals("FOUND")
                || other.call("DELETE", "api/calls/tickets", null) == null);
        TestApp.waitFor(() -> screen().equals("CallProfileFragment"));
        return this;
    }

    /** E1: after the preview the app calls the other, who accepts with its own user info. */
    public RandomCall talk(String screen) throws Exception {
        int before = QBRTCSessionRegistry.sessions().size();
        match();
        TestApp.waitFor(() -> QBRTCSessionRegistry.sessions().size() > before && "start".equals(QBRTCSessionRegistry.localAction(QBRTCSessionRegistry.latest())));
        session = QBRTCSessionRegistry.latest();
        assertEquals(other.voiceId, (int) session.getOpponents().get(0));
        QBRTCSessionRegistry.accept(session, other.voiceId, Map.of("userID", other.id, "nickname", "other"));
        TestApp.waitFor(() -> screen().equals(screen));
        return this;
    }

    /** Animations off, as on a test device: Robolectric runs a started animator to its end, moving the clock past the call's timer. */
    private static void animationsOff() {
        try {
            Method scale = ValueAnimator.class.getDeclaredMethod("setDurationScale", float.class);
            scale.setAccessible(true);
            scale.invoke(null, 0f);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static final List<ActivityController<CallActivity>> OPEN = new ArrayList<>();

    /** Starts the call screen that the app asked for. */
    public static CallActivity open(Intent intent) {
        ActivityController<CallActivity> c = Robolectric.buildActivity(CallActivity.class, intent).setup();
        OPEN.add(c);
        return c.get();
    }

    /** Closes the call screens and ends what a call leaves in the app's call manager, so that the next test starts a new flow. */
    public static void clear() {
        for (ActivityController<CallActivity> c : OPEN) c.pause().stop().destroy();
        OPEN.clear();
        QBCallManager m = QBCallManager.INSTANCE;
        if (m.getActiveSession() != null) m.setEndSession(m.getActiveSession());
        m.removePendingSession();
        m.setTicketID("");
        m.startOver();
        BIDWebRtcSessionManager.INSTANCE.setCurrentSession(null);
    }

    public String callId() {
        return session.getUserInfo().get("callID");
    }
}
