package com.elratec.renretro.calls;

import com.elratec.renretro.TestApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import backend.Backend;

/** Test support: the other party of a call, a second account on the backend replacement acting over REST. */
final class Party {
    final String token, id;
    final int voiceId;
    private final String base;

    /** Signs the other user up (before the app's own user, whose sign-up is then the stored one) and marks it online. */
    Party(Backend backend, String email) throws Exception {
        token = TestApp.signUp(email).getToken().getValue();
        base = backend.url();
        id = backend.userIdForToken(token);
        voiceId = call("GET", "api/users/" + id, null).getAsJsonObject("user").get("voiceId").getAsInt();
        call("PATCH", "api/users/" + id, "{\"isOnline\":true}");
    }

    JsonObject call(String method, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(base + path))
                .header("Authorization", "Bearer " + token).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .build();
        String text = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
    }
}
