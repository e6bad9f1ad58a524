/*
 * A text entry for one language, tagged with a BIDDataTextType, as parsed by Gson; the nested enum
 * maps integer codes back to its constants.
 */
package com.elratec.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class MasterDataTexts {

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("dataType")
    @Expose
    private BIDDataTextType dataType;

    public BIDDataTextType getDataType() {
        return dataType;
    }

    public String getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }

    public enum BIDDataTextType {
        DATA_TYPE_TRYING_TO_CALL_PEOPLE(1),
        DATA_TYPE_HASHTAGS(2);

        /**
         * Integer code of each constant, 1 and 2 as declared above.
         */
        private final int value;
        /**
         * Raw map from Integer code to constant, filled once by the static block when the enum
         * class initializes.
         */
        private static Map map = new HashMap<>();

        BIDDataTextType(int value) {
            this.value = value;
        }

        static {
            // Runs after every constant exists, because enum constants are created before the
            // later static members; if two constants shared a code, the later one would win.
            for (BIDDataTextType pageType : BIDDataTextType.values()) {
                map.put(pageType.getValue(), pageType);
            }
        }

        /**
         * Looks the code up in the map: fromInt(2) gives DATA_TYPE_HASHTAGS, and any unlisted code
         * such as 3 gives null.
         */
        public static BIDDataTextType fromInt(int code)
        {
            return (BIDDataTextType) map.get(code);
        }

        public int getValue() {
            return value;
        }
    }
}
