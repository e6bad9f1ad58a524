/*
 * Result of an authentication-style call that holds a Token object and a User object. Both can
 * also be built in code, because each setter returns this for chaining, for example new
 * UserResponse().setToken(new Token().setValue(v)).setUser(u).
 */
package com.lorlalor.renretro.model.response;

import com.lorlalor.renretro.model.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse {

    /**
     * The Expose marks keep both fields in the JSON even when Gson is set to require that
     * annotation.
     */
    @SerializedName("token")
    @Expose
    Token token;

    @SerializedName("user")
    @Expose
    User user;

    public User getUser() {
        return user;
    }

    public UserResponse setUser(User user) {
        this.user = user;
        return this;
    }

    public Token getToken() {
        return token;
    }

    public UserResponse setToken(Token token) {
        this.token = token;
        return this;
    }

    /**
     * Static nested, so a Token can be created without a UserResponse instance.
     */
    public static class Token {
        @SerializedName("value")
        @Expose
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
