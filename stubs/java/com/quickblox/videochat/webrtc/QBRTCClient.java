// Stand-in for the QuickBlox video-chat SDK (QBRTCClient), not the real library: sessions live in this JVM.
package com.quickblox.videochat.webrtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quickblox.users.QBUserStore;
import com.quickblox.videochat.webrtc.callbacks.QBRTCClientSessionCallbacks;
import com.quickblox.videochat.webrtc.callbacks.QBRTCSessionEventsCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class QBRTCClient {
    private static QBRTCClient instance;

    private final List<QBRTCSessionEventsCallback> listeners = new CopyOnWriteArrayList<>();
    final List<QBRTCSession> sessions = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private QBRTCClient() {
    }

    /**
     * The context is ignored here, so instance() can pass null; the SDK's client needs it.
     */
    public static synchronized QBRTCClient getInstance(Context context) {
        if (instance == null) instance = new QBRTCClient();
        return instance;
    }

    static synchronized QBRTCClient instance() {
        return getInstance(null);
    }

    /** Incoming calls reach this JVM's listeners directly, so there is nothing to start. */
    public void prepareToProcessCalls() {
    }

    /**
     * The caller is whoever QBUserStore signed in, or id 0 if nobody is; the SDK uses the chat
     * login's user.
     */
    public QBRTCSession createNewSessionWithOpponents(List<Integer> opponents, QBRTCTypes.QBConferenceType type) {
        int me = QBUserStore.signedInUserId();
        QBRTCSession session = new QBRTCSession(this, me, opponents, type, me, null);
        sessions.add(session);
        return session;
    }

    public void addSessionCallbacksListener(QBRTCSessionEventsCallback callback) {
        if (callback != null && !listeners.contains(callback)) listeners.add(callback);
    }

    public void removeSessionsCallbacksListener(QBRTCSessionEventsCallback callback) {
        listeners.remove(callback);
    }

    /** A call offered by another party to the user of this JVM. */
    QBRTCSession receive(int callerId, List<Integer> opponents, QBRTCTypes.QBConferenceType type, Map<String, String> userInfo) {
        QBRTCSession session = new QBRTCSession(this, callerId, opponents, type, QBUserStore.signedInUserId(), userInfo);
        sessions.add(session);
        session.startAnswerWindow();
        forEachClient(l -> l.onReceiveNewSession(session));
        return session;
    }

    void forEachEvents(Consumer<QBRTCSessionEventsCallback> action) {
        main.post(() -> {
            for (QBRTCSessionEventsCallback l : new ArrayList<>(listeners)) action.accept(l);
        });
    }

    void forEachClient(Consumer<QBRTCClientSessionCallbacks> action) {
        main.post(() -> {
            for (QBRTCSessionEventsCallback l : new ArrayList<>(listeners)) {
                if (l instanceof QBRTCClientSessionCallbacks) action.accept((QBRTCClientSessionCallbacks) l);
            }
        });
    }
}
