// Stand-in for the QuickBlox chat service (QBChatService), not the real library: the chat login of this JVM,
// checked against the in-memory QBUsers accounts.
package com.quickblox.chat;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.server.Performer;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;

import android.os.Bundle;

public class QBChatService {
    private static QBChatService instance;

    private QBUser user;

    private QBChatService() {
    }

    public static synchronized QBChatService getInstance() {
        if (instance == null) instance = new QBChatService();
        return instance;
    }

    public synchronized boolean isLoggedIn() {
        return user != null;
    }

    /** Succeeds only for an account whose login and password the QBUsers store holds. */
    public void login(QBUser user, final QBEntityCallback<Void> callback) {
        QBUsers.signIn(user).performAsync(new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser result, Bundle bundle) {
                synchronized (QBChatService.this) {
                    QBChatService.this.user = result;
                }
                if (callback != null) callback.onSuccess(null, bundle);
            }

            @Override
            public void onError(QBResponseException error) {
                if (callback != null) callback.onError(error);
            }
        });
    }

    public void logout(QBEntityCallback<Void> callback) {
        new Performer<Void>(() -> {
            synchronized (this) {
                user = null;
            }
            return null;
        }).performAsync(callback);
    }
}
