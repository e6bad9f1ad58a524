/*
 * Publishes the signed-in user's presence to Firebase Realtime Database under /status/<uid>. The
 * constructor signs in with the given custom token, falling back to anonymous sign-in on failure,
 * and registers authStateListener. On each auth change the listener detaches its previous watcher
 * on .info/connected and, when a user is signed in, attaches a new one that writes an online
 * record and arms an offline record the server writes on disconnect.
 */
package com.lorlalor.renretro.network;

import com.lorlalor.renretro.utils.Log;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

public class FirebaseService {

    private FirebaseDatabase database;
    private DatabaseReference userStatusRef;
    private DatabaseReference connectedRef;
    private ValueEventListener connectedListener;

    private FirebaseAuth auth;

    private String token;

    String online = "online";
    String offline = "offline";

    public FirebaseService(String token) {
        this.token = token;
        auth = FirebaseAuth.getInstance();
        // The listener field is set before the constructor body runs, and it null-checks database
        // and connectedRef itself in case it runs before the lines below assign them.
        auth.addAuthStateListener(authStateListener);
        auth.signInWithCustomToken(this.token).addOnFailureListener(e -> auth.signInAnonymously());
        database = FirebaseDatabase.getInstance();
        connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected");
    }

    private FirebaseAuth.AuthStateListener authStateListener = firebaseAuth -> {
        if (database == null) {
            database = FirebaseDatabase.getInstance();
        }
        if (connectedRef == null) {
            connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected");
        }
        // Removing the old watcher first keeps at most one attached across repeated sign-ins and
        // sign-outs.
        if (connectedListener != null) {
            connectedRef.removeEventListener(connectedListener);
            connectedListener = null;
        }
        if (firebaseAuth.getCurrentUser() != null) {
            FirebaseUser user = firebaseAuth.getCurrentUser();
            userStatusRef = database.getReference("/status/" + user.getUid());
            connectedListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        // A missing value makes unboxing throw NullPointerException, which the
                        // catch below swallows so that snapshot is skipped.
                        boolean isOnline = snapshot.getValue(Boolean.class);
                        if (isOnline) {
                            userStatusRef.setValue(new IsOnline(online, ServerValue.TIMESTAMP).toMap());
                            // The onDisconnect write is held by the server and applied when this
                            // client's connection drops, so the status turns offline even if the
                            // app is killed.
                            userStatusRef.onDisconnect().setValue(new IsOnline(offline, ServerValue.TIMESTAMP).toMap());
                        } else {
                            userStatusRef.onDisconnect().setValue(new IsOnline(offline, ServerValue.TIMESTAMP).toMap());
                        }
                    } catch (NullPointerException ignored) {

                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Log.v("onCalcel", "Listener was cancelled");
                }
            };
            connectedRef.addValueEventListener(connectedListener);
        }

    };

    public void setStatus(boolean status) {
        // Before any user has signed in there is no status path, so nothing is written.
        if (userStatusRef == null) {
            return;
        }
        userStatusRef.setValue(new IsOnline(status ? online : offline, ServerValue.TIMESTAMP).toMap());
    }

    public void logout() {
        if (auth != null) {
            // Signing out fires authStateListener, which detaches the connection watcher without
            // attaching a new one.
            auth.signOut();
        }
    }

    @IgnoreExtraProperties
    class IsOnline {
        String state;
        Map<String, String> lastChanged;

        public IsOnline(String state, Map<String, String> lastChanged) {
            this.state = state;
            this.lastChanged = lastChanged;
        }

        @Exclude
        public Map<String, Object> toMap() {
            HashMap<String, Object> result = new HashMap<>();
            result.put("state", state);
            result.put("last_changed", lastChanged);
            return result;
        }
    }
}
