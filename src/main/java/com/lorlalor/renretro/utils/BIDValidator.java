/*
 * Eagerly created single instance whose validateFriendUsername accepts a name only when it has
 * more than three characters.
 */
package com.lorlalor.renretro.utils;

public class BIDValidator {

    private static final BIDValidator ourInstance = new BIDValidator();

    public static BIDValidator getInstance() {
        return ourInstance;
    }

    private BIDValidator() {

    }

    public boolean validateFriendUsername(String username) {
        boolean valid = false;
        if (username.length() > 3)
            valid = true;

        return valid;
    }

}
