/*
 * A language entry with display name, short code, resource id and selected flag, built through the
 * constructor or by Gson and changed through plain setters.
 */
package com.elratec.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Language {

    /**
     * The two-letter ISO 639-1 code for Turkish, the same form Locale.getLanguage returns.
     */
    public static final String TURKISH = "tr";

    @SerializedName("")
    @Expose
    private String name;

    @SerializedName("")
    @Expose
    private int resId;

    @SerializedName("")
    @Expose
    private String shortName;

    @SerializedName("")
    @Expose
    private boolean selected;

    public Language(){}
    /**
     * The parameter order puts shortName second and resId third, unlike the field order, so
     * arguments must be passed with care.
     */
    public Language(String name, String shortName, int resId, boolean selected) {
        this.name = name;
        this.shortName = shortName;
        this.resId = resId;
        this.selected  = selected;
    }

    public String getName() {
        return name;
    }

    /**
     * Stays 0 when the no-arg constructor is used and nothing sets it.
     */
    public int getResId() {
        return resId;
    }

    public String getShortName() {
        return shortName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
