// Stand-in for the QuickBlox user service (in-memory accounts), not the real library.
package com.quickblox.users;

import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;

import java.util.HashMap;
import java.util.Map;

/** Accounts held in this JVM, and the user signed in here. */
public final class QBUserStore {
    private static final Map<String, QBUser> byLogin = new HashMap<>();
    private static int nextId = 1000;
    private static QBUser signedIn;

    private QBUserStore() {
    }

    static synchronized QBUser signUp(QBUser user) throws QBResponseException {
        if (user.getLogin() == null || user.getLogin().isEmpty() || user.getPassword() == null) {
            throw new QBResponseException(422, "login or password is missing");
        }
        if (byLogin.containsKey(user.getLogin())) {
            throw new QBResponseException(422, "login has already been taken");
        }
        QBUser stored = copy(user);
        stored.setId(nextId++);
        byLogin.put(stored.getLogin(), stored);
        // Sign-up also signs the new account in, as QuickBlox's signUpSignIn does; its plain
        // signUp leaves no user signed in.
        signedIn = stored;
        return copy(stored);
    }

    static synchronized QBUser signIn(QBUser user) throws QBResponseException {
        QBUser stored = user.getLogin() == null ? null : byLogin.get(user.getLogin());
        if (stored == null || !stored.getPassword().equals(user.getPassword())) {
            throw new QBResponseException(401, "Unauthorized");
        }
        signedIn = stored;
        return copy(stored);
    }

    static synchronized Void signOut() {
        signedIn = null;
        return null;
    }

    /** The id of the user signed in in this JVM, or 0. */
    public static synchronized int signedInUserId() {
        return signedIn == null ? 0 : signedIn.getId();
    }

    /** Clears all accounts (tests). */
    public static synchronized void reset() {
        byLogin.clear();
        signedIn = null;
    }

    private static QBUser copy(QBUser user) {
        QBUser c = new QBUser(user.getLogin(), user.getPassword());
        c.setId(user.getId());
        c.setFullName(user.getFullName());
        return c;
    }
}
