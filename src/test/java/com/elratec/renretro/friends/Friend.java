package com.elratec.renretro.friends;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import backend.Backend;

/** The second user (the friend), acting on the backend replacement through the REST calls the app makes. */
public final class Friend {
    final Backend backend;
    final String token;
    final String id;
    final String nickname;

    Friend(Backend backend, String email) {
        this.backend = backend;
        JsonObject r = call(backend, null, "POST", "api/users", "{\"username\":\"" + email + "\",\"password\":\"secret-1\"}");
        token = r.getAsJsonObject("token").get("value").getAsString();
        id = r.getAsJsonObject("user").get("_id").getAsString();
        nickname = r.getAsJsonObject("user").get("nickname").getAsString();
    }

    JsonObject call(String method, String path, String body) {
        return call(backend, token, method, path, body);
    }

    /** A random call between the friend and the user of appToken (both online), then a friend request from the friend;
     *  with accept the user's own request follows, which makes them friends. */
    void requestFriendship(String appToken, boolean accept) {
        String appId = backend.userIdForToken(appToken);
        call(backend, appToken, "PATCH", "api/users/" + appId, "{\"isOnline\":true}");
        call("PATCH", "api/users/" + id, "{\"isOnline\":true}");
        call("GET", "api/calls/initiate", null);
        JsonObject found = call(backend, appToken, "GET", "api/calls/initiate", null);
        String callId = found.getAsJsonObject("result").getAsJsonObject("call").get("_id").getAsString();
        call("PUT", "api/calls/" + callId + "/friendship", "{}");
        if (accept) call(backend, appToken, "PUT", "api/calls/" + callId + "/friendship", "{}");
    }

    static JsonObject call(Backend backend, String token, String method, String path, String body) {
        try {
            HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(backend.url() + path))
                    .header("Content-Type", "application/json").header("x-android-captcha-token", "captcha")
                    .method(method, HttpRequest.BodyPublishers.ofString(body == null ? "" : body));
            if (token != null) b.header("Authorization", "Bearer " + token);
            HttpResponse<String> r = HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString());
            if (r.statusCode() >= 300) throw new AssertionError(method + " " + path + ": " + r.body());
            return JsonParser.parseString(r.body()).getAsJsonObject();
        } catch (java.io.IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
