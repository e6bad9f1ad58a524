// Stand-in for the QuickBlox SDK (QBUsers), not the real library.
package com.quickblox.users;

import com.quickblox.core.server.Performer;
import com.quickblox.users.model.QBUser;

public final class QBUsers {
    private QBUsers() {
    }

    /**
     * Requests run on the main looper, not a worker thread.
     */
    public static Performer<QBUser> signUp(final QBUser user) {
        return new Performer<>(() -> QBUserStore.signUp(user));
    }

    public static Performer<QBUser> signIn(final QBUser user) {
        return new Performer<>(() -> QBUserStore.signIn(user));
    }

    public static Performer<Void> signOut() {
        return new Performer<>(QBUserStore::signOut);
    }
}
