/*
 * Turns a queued call entry into a User plus a FoundFrom type, with the type string passed through
 * FoundFrom.getByType. toString dereferences both fields, so it throws NullPointerException on an
 * item made with the no-arg constructor.
 */
package com.elratec.renretro.model;

public class CallItem {

    private Call.FoundFrom type;
    private User user;

    public CallItem(CallQueueItem item) {
        user = User.Builder.build()
                .objectID(item.userID)
                .voipID(item.userVoipID)
                .isOnline(item.isOnline)
                .isOnlineInBackground(item.isOnlineInBackground)
                .get();

        type = Call.FoundFrom.getByType(item.type);

    }

    public CallItem(){

    }

    @Override
    public String toString() {
        return "user: " + user.toString() +
                " type: " + type.toString();
    }

    public Call.FoundFrom getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

}
