// Stand-in for the centrifuge client, not the real library: it reads the local backend's realtime stream (see backend.Backend).
package com.elratec.renretro.centrifugelibrary;

public class SubscriptionEventListener {
    public void onPublish(Subscription sub, PublishEvent event) {
    }

    public void onSubscribeSuccess(Subscription sub, SubscribeSuccessEvent event) {
    }

    public void onSubscribeError(Subscription sub, SubscribeErrorEvent event) {
    }
}
