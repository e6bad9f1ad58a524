/*
 * Pairs a token object with a User; the fluent setters return this so a response can be built by
 * chaining, e.g. new UserResponse().setToken(new Token().setValue(v)).setUser(u).
 */
package com.elratec.renretro.model.response;

import com.elratec.renretro.model.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse {
    @Expose
    @SerializedName("token")
    Token token;

    @Expose
    @SerializedName("user")
    User user;

    public Token getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public UserResponse setToken(Token token) {
        this.token = token;
        return this;
    }

    public UserResponse setUser(User user) {
        this.user = user;
        return this;
    }

    /**
     * Static nested, so it can be created without a UserResponse instance; its string sits under
     * "value".
     */
    public static class Token {
        @Expose
        @SerializedName("value")
        String value;

        public String getValue() {
            return value;
        }

        public Token setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
