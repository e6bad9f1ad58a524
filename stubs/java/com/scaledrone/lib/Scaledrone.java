// Stand-in for the Scaledrone client, not the real library: it reads the local backend's realtime stream (see backend.Backend).
package com.scaledrone.lib;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Talks to the backend's realtime URL, taken from the system property renretro.socket.url
 * (http://127.0.0.1:<port>/realtime). The channel id is not needed locally. connect() checks that the
 * server answers, authenticate() checks the socket token, subscribe(room) holds the room's stream open
 * (room = user id) and hands every line to onMessage. Callbacks run on the client's own threads.
 */
public class Scaledrone {
    private final String clientId = UUID.randomUUID().toString();
    private final List<HttpURLConnection> open = new CopyOnWriteArrayList<>();
    private Listener listener;
    private String token = "";
    private volatile boolean closed;

    public Scaledrone(String channelId) {
    }

    public String getClientID() {
        return clientId;
    }

    /**
     * Unlike the library's single WebSocket, connect() and authenticate() each open and close
     * their own HTTP request here. No socket stays open between connect() and subscribe(), and
     * authenticate() works without an earlier connect().
     */
    public void connect(Listener listener) {
        this.listener = listener;
        closed = false;
        async(() -> {
            try {
                HttpURLConnection c = request("/connect", null);
                int code = c.getResponseCode();
                c.disconnect();
                if (code == 200) listener.onOpen();
                else listener.onOpenFailure(new IOException("connect refused: " + code));
            } catch (IOException e) {
                listener.onOpenFailure(e);
            }
        });
    }

    public void authenticate(String jwt, AuthenticationListener l) {
        token = jwt == null ? "" : jwt;
        async(() -> {
            try {
                HttpURLConnection c = request("/auth", null);
                int code = c.getResponseCode();
                c.disconnect();
                if (code == 200) l.onAuthentication();
                else l.onAuthenticationFailure(new IOException("authentication refused: " + code));
            } catch (IOException e) {
                l.onAuthenticationFailure(e);
            }
        });
    }

    public Room subscribe(String roomName, RoomListener l) {
        Room room = new Room();
        async(() -> {
            HttpURLConnection c = null;
            try {
                c = request("/stream", roomName);
                if (c.getResponseCode() != 200) {
                    l.onOpenFailure(room, new IOException("subscribe refused: " + c.getResponseCode()));
                    return;
                }
                open.add(c);
                l.onOpen(room);
                ObjectMapper mapper = new ObjectMapper();
                BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    // "{}" lines only keep the stream alive
                    if (!line.isBlank() && !line.equals("{}")) l.onMessage(room, new Message(mapper.readTree(line)));
                }
                if (!closed && listener != null) listener.onClosed("stream ended");
            } catch (IOException e) {
                if (!closed && listener != null) listener.onFailure(e);
            } finally {
                if (c != null) {
                    open.remove(c);
                    c.disconnect();
                }
            }
        });
        return room;
    }

    public void close() {
        closed = true;
        for (HttpURLConnection c : open) c.disconnect();
        open.clear();
        if (listener != null) listener.onClosed("closed");
    }

    private HttpURLConnection request(String path, String channel) throws IOException {
        String base = System.getProperty("renretro.socket.url");
        if (base == null || base.isBlank()) throw new IOException("system property renretro.socket.url is not set");
        String q = "?token=" + URLEncoder.encode(token, StandardCharsets.UTF_8)
                + (channel == null ? "" : "&channel=" + URLEncoder.encode(channel, StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + path + q).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(60000);
        return c;
    }

    private static void async(Runnable r) {
        Thread t = new Thread(r, "scaledrone");
        t.setDaemon(true);
        t.start();
    }
}
