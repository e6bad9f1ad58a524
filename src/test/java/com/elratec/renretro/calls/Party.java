package com.elratec.renretro.calls;

import com.elratec.renretro.TestApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import backend.Backend;

/** Test support: a user of the backend replacement acting over REST (the other party of a call, or the app's own user). */
public final class Party {
    public final String token, id;
    public final int voiceId;
    private final String base;

    /** Signs the user up through the app (the last one signed up is the app's user) and marks it online. */
    public Party(Backend backend, String email) {
        token = TestApp.signUp(email).getToken().getValue();
        base = backend.url();
        id = backend.userIdForToken(token);
        voiceId = get("api/users/" + id).getAsJsonObject("user").get("voiceId").getAsInt();
        call("PATCH", "api/users/" + id, "{\"isOnline\":true}");
    }

    public JsonObject get(String path) {
        return call("GET", path, null);
    }

    public JsonObject call(String method, String path, String body) {
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(base + path))
                    .header("Authorization", "Bearer " + token).header("Content-Type", "application/json")
                    .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                    .build();
            String text = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
            return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
