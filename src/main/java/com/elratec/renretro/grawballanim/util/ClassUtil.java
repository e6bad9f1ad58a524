/*
 * Creates an instance of a class named at runtime from its fully qualified name and no-argument
 * constructor. It returns null when loading or construction fails or when the object is not of the
 * requested type.
 */
package com.elratec.renretro.grawballanim.util;

public class ClassUtil {
    public static <T> T getClassByName(String name, Class<T> clazz) {
        try {
            Object obj = Class.forName(name).newInstance();
            if (clazz.isInstance(obj)) {
                return clazz.cast(obj);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
