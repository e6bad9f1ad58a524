// Stand-in for the QuickBlox video-chat SDK (QBRTCSession), not the real library: no media flows; the
// other party is whoever drives QBRTCSessionRegistry in this JVM (a test), and the callbacks fire as they would.
package com.quickblox.videochat.webrtc;

import android.os.Handler;
import android.os.Looper;

import com.quickblox.videochat.webrtc.callbacks.QBRTCClientVideoTracksCallbacks;
import com.quickblox.videochat.webrtc.callbacks.QBRTCSessionStateCallback;
import com.quickblox.videochat.webrtc.view.QBRTCVideoTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class QBRTCSession extends BaseSession {
    final QBRTCClient client;
    private final String sessionID = UUID.randomUUID().toString();
    private final Integer callerID;
    private final List<Integer> opponents;
    private final QBRTCTypes.QBConferenceType conferenceType;
    /** The user of this JVM's app in this session. */
    final int localUserId;
    private Map<String, String> userInfo;
    private QBRTCSessionState state = QBRTCSessionState.QB_RTC_SESSION_NEW;
    private QBMediaStreamManager mediaStreamManager;
    private final Set<Integer> answered = new HashSet<>();
    private final Set<Integer> connected = new HashSet<>();
    private final Map<Integer, QBRTCVideoTrack> remoteTracks = new HashMap<>();
    private final List<QBRTCSessionStateCallback<QBRTCSession>> stateCallbacks = new CopyOnWriteArrayList<>();
    private final List<QBRTCClientVideoTracksCallbacks<QBRTCSession>> videoCallbacks = new CopyOnWriteArrayList<>();
    /** What the local user last did ("start", "accept", "reject", "hangUp") and the info sent with it. */
    String localAction;
    Map<String, String> localActionInfo;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable answerTimeout = this::onAnswerTimeout;

    QBRTCSession(QBRTCClient client, Integer callerID, List<Integer> opponents, QBRTCTypes.QBConferenceType type,
                 int localUserId, Map<String, String> userInfo) {
        this.client = client;
        this.callerID = callerID;
        this.opponents = new ArrayList<>(opponents);
        this.conferenceType = type;
        this.localUserId = localUserId;
        this.userInfo = userInfo == null ? null : new HashMap<>(userInfo);
    }

    public String getSessionID() {
        return sessionID;
    }

    public Integer getCallerID() {
        return callerID;
    }

    public List<Integer> getOpponents() {
        return Collections.unmodifiableList(opponents);
    }

    public Map<String, String> getUserInfo() {
        return userInfo == null ? null : new HashMap<>(userInfo);
    }

    public QBRTCTypes.QBConferenceType getConferenceType() {
        return conferenceType;
    }

    public QBRTCSessionState getState() {
        return state;
    }

    public QBMediaStreamManager getMediaStreamManager() {
        return mediaStreamManager;
    }

    boolean isLocalCaller() {
        return callerID != null && callerID == localUserId;
    }

    boolean isVideo() {
        return conferenceType == QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_VIDEO;
    }

    boolean isClosed() {
        return state == QBRTCSessionState.QB_RTC_SESSION_GOING_TO_CLOSE || state == QBRTCSessionState.QB_RTC_SESSION_CLOSED;
    }

    // ---- local user (the app) ----

    public void startCall(Map<String, String> info) {
        if (state != QBRTCSessionState.QB_RTC_SESSION_NEW || !isLocalCaller()) return;
        userInfo = info == null ? new HashMap<>() : new HashMap<>(info);
        recordLocal("start", info);
        openMedia();
        setState(QBRTCSessionState.QB_RTC_SESSION_PENDING);
        main.postDelayed(answerTimeout, QBRTCConfig.getAnswerTimeInterval() * 1000L);
    }

    public void acceptCall(Map<String, String> info) {
        if (state != QBRTCSessionState.QB_RTC_SESSION_NEW || isLocalCaller()) return;
        main.removeCallbacks(answerTimeout);
        recordLocal("accept", info);
        openMedia();
        connectTo(callerID);
    }

    public void rejectCall(Map<String, String> info) {
        if (isClosed() || isLocalCaller()) return;
        recordLocal("reject", info);
        close();
    }

    public void hangUp(Map<String, String> info) {
        if (isClosed()) return;
        recordLocal("hangUp", info);
        close();
    }

    public void addSessionCallbacksListener(QBRTCSessionStateCallback<?> callback) {
        if (callback != null && !stateCallbacks.contains(callback)) stateCallbacks.add(cast(callback));
    }

    public void removeSessionCallbacksListener(QBRTCSessionStateCallback<?> callback) {
        stateCallbacks.remove(callback);
    }

    public void addVideoTrackCallbacksListener(QBRTCClientVideoTracksCallbacks<QBRTCSession> callback) {
        if (callback != null && !videoCallbacks.contains(callback)) videoCallbacks.add(callback);
    }

    public void removeVideoTrackCallbacksListener(QBRTCClientVideoTracksCallbacks<QBRTCSession> callback) {
        videoCallbacks.remove(callback);
    }

    // ---- the other party (driven through QBRTCSessionRegistry) ----

    void remoteAccepted(int userId, Map<String, String> info) {
        if (isClosed() || !isLocalCaller() || !opponents.contains(userId) || !answered.add(userId)) return;
        main.removeCallbacks(answerTimeout);
        client.forEachEvents(l -> l.onCallAcceptByUser(this, userId, info));
        connectTo(userId);
    }

    void remoteRejected(int userId, Map<String, String> info) {
        if (isClosed() || !isLocalCaller() || !opponents.contains(userId) || !answered.add(userId)) return;
        client.forEachEvents(l -> l.onCallRejectByUser(this, userId, info));
        if (answered.containsAll(opponents) && connected.isEmpty()) close();
    }

    void remoteHungUp(int userId, Map<String, String> info) {
        if (isClosed() || !(opponents.contains(userId) || (callerID != null && callerID == userId))) return;
        main.removeCallbacks(answerTimeout);
        client.forEachEvents(l -> l.onReceiveHangUpFromUser(this, userId, info));
        close();
    }

    // ---- internals ----

    private void recordLocal(String action, Map<String, String> info) {
        localAction = action;
        localActionInfo = info == null ? new HashMap<>() : new HashMap<>(info);
    }

    private void openMedia() {
        if (mediaStreamManager != null) return;
        mediaStreamManager = new QBMediaStreamManager(isVideo());
        if (isVideo()) {
            QBRTCVideoTrack local = mediaStreamManager.getLocalVideoTrack();
            post(() -> {
                for (QBRTCClientVideoTracksCallbacks<QBRTCSession> c : videoCallbacks) c.onLocalVideoTrackReceive(this, local);
            });
        }
    }

    private void connectTo(int userId) {
        if (connected.isEmpty()) setState(QBRTCSessionState.QB_RTC_SESSION_CONNECTING);
        // the connection is made after the app has handled "connecting", as over a network
        post(() -> connected(userId));
    }

    private void connected(int userId) {
        if (isClosed()) return;
        connected.add(userId);
        post(() -> {
            for (QBRTCSessionStateCallback<QBRTCSession> c : stateCallbacks) c.onConnectedToUser(this, userId);
        });
        setState(QBRTCSessionState.QB_RTC_SESSION_CONNECTED);
        if (isVideo()) {
            QBRTCVideoTrack remote = new QBRTCVideoTrack();
            remoteTracks.put(userId, remote);
            post(() -> {
                for (QBRTCClientVideoTracksCallbacks<QBRTCSession> c : videoCallbacks) c.onRemoteVideoTrackReceive(this, remote, userId);
            });
        }
    }

    private void onAnswerTimeout() {
        if (isClosed()) return;
        if (isLocalCaller()) {
            for (Integer id : opponents) {
                if (!answered.contains(id)) client.forEachEvents(l -> l.onUserNotAnswer(this, id));
            }
        } else {
            client.forEachClient(l -> l.onUserNoActions(this, callerID));
        }
        close();
    }

    void close() {
        if (isClosed()) return;
        main.removeCallbacks(answerTimeout);
        setState(QBRTCSessionState.QB_RTC_SESSION_GOING_TO_CLOSE);
        client.forEachClient(l -> l.onSessionStartClose(this));
        for (Integer id : new ArrayList<>(connected)) {
            post(() -> {
                for (QBRTCSessionStateCallback<QBRTCSession> c : stateCallbacks) c.onConnectionClosedForUser(this, id);
            });
        }
        connected.clear();
        setState(QBRTCSessionState.QB_RTC_SESSION_CLOSED);
        client.forEachEvents(l -> l.onSessionClosed(this));
    }

    /** Incoming sessions arrive without a timer; the answer window starts here. */
    void startAnswerWindow() {
        main.postDelayed(answerTimeout, QBRTCConfig.getAnswerTimeInterval() * 1000L);
    }

    private void setState(QBRTCSessionState newState) {
        state = newState;
        post(() -> {
            for (QBRTCSessionStateCallback<QBRTCSession> c : stateCallbacks) c.onStateChanged(this, newState);
        });
    }

    void post(Runnable r) {
        main.post(r);
    }

    @SuppressWarnings("unchecked")
    private static QBRTCSessionStateCallback<QBRTCSession> cast(QBRTCSessionStateCallback<?> c) {
        return (QBRTCSessionStateCallback<QBRTCSession>) c;
    }

    @Override
    public String toString() {
        return "QBRTCSession{" + sessionID + ", caller=" + callerID + ", opponents=" + opponents + ", " + conferenceType + ", " + state + "}";
    }
}
