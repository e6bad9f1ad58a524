/*
 * Eagerly created singleton that checks a friend username's length.
 */
package com.elratec.renretro.utils;

public class BIDValidator {

    private final static BIDValidator ourInstance = new BIDValidator();

    public static BIDValidator getInstance() {
        return ourInstance;
    }

    private BIDValidator() {
    }
    /**
     * True for four or more characters, so "abc" fails.
     */
    public boolean validateFriendUsername(String username){
        return username.length()>3 ;
    }
}
