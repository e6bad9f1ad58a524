package com.elratec.renretro.friends;

import com.elratec.renretro.profile.Account;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import backend.Backend;

/** The second user, acting on the backend replacement through plain HTTP, as its own app would. */
public final class Friend {
    private final String base;
    public final String token, id, nickname;
    public final int voiceId;

    public Friend(Backend backend, String email) {
        base = backend.url();
        JsonObject r = call(null, "POST", "api/users", "{\"username\":\"" + email + "\",\"password\":\"secret-1\"}");
        token = r.getAsJsonObject("token").get("value").getAsString();
        id = r.getAsJsonObject("user").get("_id").getAsString();
        nickname = r.getAsJsonObject("user").get("nickname").getAsString();
        voiceId = r.getAsJsonObject("user").get("voiceId").getAsInt();
    }

    public JsonObject call(String method, String path, String body) {
        return call(token, method, path, body);
    }

    /** A random call between me and this user (online); answers the call id. */
    private String callWith(Account me) throws Exception {
        call("PATCH", "api/users/" + id, "{\"isOnline\":true}");
        me.call("GET", "api/calls/initiate", null);
        return call("GET", "api/calls/initiate", null).getAsJsonObject("result").getAsJsonObject("call")
                .get("_id").getAsString();
    }

    /** A random call between me and this user (online); this user then asks for friendship. Answers the call id. */
    public String requestFriendship(Account me) throws Exception {
        String callId = callWith(me);
        call("PUT", "api/calls/" + callId + "/friendship", "{}");
        return callId;
    }

    /** A random call between me and this user, in which I ask for friendship: my request stays pending. */
    public void askedBy(Account me) throws Exception {
        me.call("PUT", "api/calls/" + callWith(me) + "/friendship", "{}");
    }

    /** The request of requestFriendship, accepted by me as the app's own accept does (PUT calls/{id}/friendship). */
    public void befriend(Account me) throws Exception {
        me.call("PUT", "api/calls/" + requestFriendship(me) + "/friendship", "{}");
    }

    private JsonObject call(String auth, String method, String path, String body) {
        try {
            HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base + path))
                    .header("Content-Type", "application/json").header("x-android-captcha-token", "captcha")
                    .method(method, HttpRequest.BodyPublishers.ofString(body == null ? "" : body));
            if (auth != null) b.header("Authorization", "Bearer " + auth);
            HttpResponse<String> r = HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString());
            if (r.statusCode() >= 300) throw new AssertionError(method + " " + path + ": " + r.body());
            return JsonParser.parseString(r.body()).getAsJsonObject();
        } catch (java.io.IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
