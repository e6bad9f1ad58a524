/*
 * Sign-up body built by chaining setters that each return this, as in new
 * UserSignUpRequest().setUsername(u).setPassword(p).setLanguage(l). With no @SerializedName, Gson
 * uses the field names as keys. An unset field stays null, and Gson omits null fields by default.
 */
package com.lorlalor.renretro.model.request;

public class UserSignUpRequest {

    private String username;
    private String password;
    private String language;

    public UserSignUpRequest() {
    }

    public UserSignUpRequest setUsername(String username) {
        this.username = username;
        return this;
    }

    public UserSignUpRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public UserSignUpRequest setLanguage(String language) {
        this.language = language;
        return this;
    }




}
