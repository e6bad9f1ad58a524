/*
 * Accepts an email or password only if it is not blank after trimming. No format is checked, and a
 * null value throws.
 */
package com.lorlalor.renretro.utils;

public class Validator {

    public boolean validateEmail(String email) {
        return !isFieldEmpty(email);
    }

    public boolean validatePassword(String password) {
        return !isFieldEmpty(password);
    }

    private boolean isFieldEmpty(String field) {
        return field.trim().length() <= 0;
    }
}
