// Stand-in for the centrifuge client, not the real library: it reads the local backend's realtime stream (see backend.Backend).
package com.elratec.renretro.centrifugelibrary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public class Subscription {
    private final Client client;
    private final String channel;
    private final SubscriptionEventListener listener;

    Subscription(Client client, String channel, SubscriptionEventListener listener) {
        this.client = client;
        this.channel = channel;
        this.listener = listener;
    }

    public String getChannel() {
        return channel;
    }

    public void subscribe() {
        Thread t = new Thread(this::run, "centrifuge-" + channel);
        t.setDaemon(true);
        t.start();
    }

    private void run() {
        HttpURLConnection c = null;
        try {
            c = client.request("/stream", channel);
            if (c.getResponseCode() != 200) {
                listener.onSubscribeError(this, new SubscribeErrorEvent());
                return;
            }
            client.open.add(c);
            listener.onSubscribeSuccess(this, new SubscribeSuccessEvent());
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null && !client.closed; ) {
                // "{}" lines only keep the stream alive
                if (!line.isBlank() && !line.equals("{}")) listener.onPublish(this, new PublishEvent(line.getBytes(StandardCharsets.UTF_8)));
            }
        } catch (IOException e) {
            if (!client.closed) client.listener.onError(client, new ErrorEvent(e));
        } finally {
            if (c != null) {
                client.open.remove(c);
                c.disconnect();
            }
        }
        if (!client.closed) client.listener.onDisconnect(client, new DisconnectEvent());
    }
}
