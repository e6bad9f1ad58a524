// Stand-in for the centrifuge client, not the real library: it reads the local backend's realtime stream (see backend.Backend).
package com.elratec.renretro.centrifugelibrary;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * url is the backend's realtime URL (http://127.0.0.1:<port>/realtime). connect() checks the token with
 * GET url/auth; each subscription holds GET url/stream open and hands every line to onPublish. Callbacks run
 * on the client's own threads, as the real client's do.
 */
public class Client {
    final String url;
    final EventListener listener;
    String token = "";
    final List<HttpURLConnection> open = new CopyOnWriteArrayList<>();
    volatile boolean closed;

    public Client(String url, Options options, EventListener listener) {
        this.url = url.replaceAll("/+$", "");
        this.listener = listener;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public void connect() {
        closed = false;
        Thread t = new Thread(() -> {
            try {
                HttpURLConnection c = request("/auth", null);
                int code = c.getResponseCode();
                c.disconnect();
                if (code == 200) listener.onConnect(this, new ConnectEvent());
                else listener.onError(this, new ErrorEvent(new IOException("auth refused: " + code)));
            } catch (IOException e) {
                listener.onError(this, new ErrorEvent(e));
            }
        }, "centrifuge-connect");
        t.setDaemon(true);
        t.start();
    }

    public Subscription newSubscription(String channel, SubscriptionEventListener listener) {
        return new Subscription(this, channel, listener);
    }

    public void close(long timeout) {
        closed = true;
        // disconnect() waits until the reader's blocked read returns: done on a thread of its own
        List<HttpURLConnection> readers = new ArrayList<>(open);
        open.clear();
        Thread t = new Thread(() -> readers.forEach(HttpURLConnection::disconnect), "centrifuge-close");
        t.setDaemon(true);
        t.start();
    }

    HttpURLConnection request(String path, String channel) throws IOException {
        String q = "?token=" + URLEncoder.encode(token, StandardCharsets.UTF_8)
                + (channel == null ? "" : "&channel=" + URLEncoder.encode(channel, StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL(url + path + q).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(60000);
        return c;
    }
}
