/*
 * Turns a CallQueueItem into a User built from its id, voip id and online flags, plus a FoundFrom
 * parsed from its type text. An unknown type becomes FoundFromReject and a null type becomes
 * FoundFromRandom. toString needs both fields to be set.
 */
package com.lorlalor.renretro.model;

public class CallItem {
    public CallItem(CallQueueItem callQueueItem) {
        this.user = User.Builder.build().objectID(callQueueItem.userID)
                .voipID(callQueueItem.userVoipID)
                .isOnline(callQueueItem.isOnline)
                .isOnlineInBackground(callQueueItem.isOnlineInBackground).get();
        this.type = Call.FoundFrom.getByType(callQueueItem.type);
    }

    public CallItem() {
    }

    private User user;

    private Call.FoundFrom type;

    public User getUser() {
        return user;
    }

    public Call.FoundFrom getType() {
        return type;
    }

    @Override
    public String toString() {
        return "user: " + this.user.toString() + " type: " + this.type.toString();
    }
}
