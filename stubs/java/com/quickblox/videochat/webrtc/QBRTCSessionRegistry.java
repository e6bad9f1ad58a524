// Stand-in for the QuickBlox call service (the other party's side), not the real library: lets a second
// party in the same JVM (a test acting as the other user) offer, accept, reject and hang up calls.
package com.quickblox.videochat.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class QBRTCSessionRegistry {
    private QBRTCSessionRegistry() {
    }

    /** Every session of this JVM, oldest first (closed ones too; see getState()). */
    public static List<QBRTCSession> sessions() {
        return new ArrayList<>(QBRTCClient.instance().sessions);
    }

    /** The newest session, or null. */
    public static QBRTCSession latest() {
        List<QBRTCSession> all = sessions();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The other user {@code callerId} calls the user of this JVM. */
    public static QBRTCSession offerCall(int callerId, int calleeId, QBRTCTypes.QBConferenceType type, Map<String, String> userInfo) {
        return QBRTCClient.instance().receive(callerId, Collections.singletonList(calleeId), type, userInfo);
    }

    public static void accept(QBRTCSession session, int userId, Map<String, String> userInfo) {
        session.post(() -> session.remoteAccepted(userId, userInfo));
    }

    public static void reject(QBRTCSession session, int userId, Map<String, String> userInfo) {
        session.post(() -> session.remoteRejected(userId, userInfo));
    }

    public static void hangUp(QBRTCSession session, int userId, Map<String, String> userInfo) {
        session.post(() -> session.remoteHungUp(userId, userInfo));
    }

    /** What the app last did in this session: "start", "accept", "reject", "hangUp", or null. */
    public static String localAction(QBRTCSession session) {
        return session.localAction;
    }

    /** The user info the app sent with its last action. */
    public static Map<String, String> localActionInfo(QBRTCSession session) {
        return session.localActionInfo;
    }
}
