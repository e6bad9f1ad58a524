/*
 * Holds a piece of language-specific text that Gson reads together with a type saying which kind
 * of text it is. The nested enum maps stored integers back to those types.
 */
package com.lorlalor.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class MasterDataTexts {

    public enum BIDDataTextType {
        DATA_TYPE_TRYING_TO_CALL_PEOPLE(1),
        DATA_TYPE_HASHTAGS(2);


        /**
         * Filled once when the enum class loads, keyed by each constant's value, so fromInt is a
         * map lookup rather than a scan.
         */
        private static Map<Integer, BIDDataTextType> map = new HashMap<>();
        static {
            for (BIDDataTextType t: values()) {
                map.put(t.getValue(), t);
            }
        }

        private final int value;

        BIDDataTextType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns null for an integer that no constant uses, such as 3.
         */
        public static BIDDataTextType fromInt(int t) {
            return map.get(t);
        }

    }

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("dataType")
    private BIDDataTextType dataType;

    public String getText() {
        return text;
    }

    public String getLanguage() {
        return language;
    }

    public BIDDataTextType getDataType() {
        return dataType;
    }
}
