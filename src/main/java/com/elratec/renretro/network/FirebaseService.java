/*
 * Signs in to Firebase Auth and keeps a presence record for the current user at /status/<uid> in
 * the Realtime Database. The constructor starts sign-in and registers authStateListener. On each
 * auth change, that listener detaches any earlier .info/connected listener. When a user is signed
 * in, it attaches a new one that writes "online" with a server timestamp while connected, and has
 * the server write "offline" when the connection drops. logout detaches the listener and signs
 * out.
 */
package com.elratec.renretro.network;

import androidx.annotation.NonNull;

import com.elratec.renretro.utils.Log;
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

    /**
     * Values written to the state key of the presence record.
     */
    String online = "online";
    String offline = "offline";
    private String token;
    private FirebaseAuth auth;
    private DatabaseReference userStatusRef;
    private DatabaseReference connectedRef;
    private FirebaseDatabase database;
    /**
     * At most one listener is attached to connectedRef at a time, because the auth listener
     * removes the old one before creating another.
     */
    private ValueEventListener connectionListener;

    private FirebaseAuth.AuthStateListener authStateListener = firebaseAuth -> {
        // The constructor registers this listener before it assigns database and connectedRef, so
        // the listener creates them itself if they are still null.
        if (database == null) {
            database = FirebaseDatabase.getInstance();
        }
        if (connectedRef == null) {
            connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected");
        }
        // Detaching first stops a sign-out or a user switch from leaving a listener that writes to
        // the previous user's status path.
        if (connectionListener != null) {
            connectedRef.removeEventListener(connectionListener);
            connectionListener = null;
        }
        if (firebaseAuth.getCurrentUser() != null) {
            FirebaseUser user = firebaseAuth.getCurrentUser();
            // For example, uid abc gives the path /status/abc.
            userStatusRef = database.getReference("/status/" + user.getUid());

            connectionListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    try {
                        // Unboxing throws NullPointerException when the snapshot holds no value,
                        // and the catch below then leaves the record untouched.
                        boolean connected = dataSnapshot.getValue(Boolean.class);
                        if (connected) {
                            // While connected, this writes online now and registers a server-side
                            // write of offline for when this client disconnects.
                            userStatusRef.setValue(new IsOnline(online, ServerValue.TIMESTAMP).toMap());
                            userStatusRef.onDisconnect()
                                    .setValue(new IsOnline(offline, ServerValue.TIMESTAMP).toMap());
                        } else {
                            // While disconnected, only the pending offline write is registered
                            // again.
                            userStatusRef.onDisconnect()
                                    .setValue(new IsOnline(offline, ServerValue.TIMESTAMP).toMap());
                        }
                    } catch (NullPointerException e) {

                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    Log.v("onCalcel", "Listener was cancelled");
                }
            };
            connectedRef.addValueEventListener(connectionListener);
        }
    };

    /**
     * Starts custom-token sign-in and falls back to anonymous sign-in if it fails. The auth
     * listener reacts to whichever user becomes current.
     */
    public FirebaseService(String token) {
        this.token = token;
        auth = FirebaseAuth.getInstance();
        auth.signInWithCustomToken(this.token).addOnFailureListener(e -> auth.signInAnonymously());
        auth.addAuthStateListener(authStateListener);
        database = FirebaseDatabase.getInstance();
        connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected");
    }

    public void logout() {
        // signOut then fires authStateListener with no user, which attaches nothing new.
        if (connectedRef != null && connectionListener != null) {
            connectedRef.removeEventListener(connectionListener);
            connectionListener = null;
        }
        if (auth != null) {
            auth.signOut();
        }

    }

    /**
     * Builds a presence record whose last_changed holds ServerValue.TIMESTAMP, so the server fills
     * in its own time when the map is written.
     */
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
