/*
 * Holds one selectable language entry: a display name, a short code, an int resource id and a
 * selected flag. All four can be changed through setters after construction.
 */
package com.lorlalor.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Language {

    /**
     * Shared constant holding the short code for Turkish.
     */
    public static final String TURKISH = "tr";

    @Expose
    @SerializedName("")
    private String name;

    @Expose
    @SerializedName("")
    private String shortName;

    @Expose
    @SerializedName("")
    private int resId;

    @Expose
    @SerializedName("")
    private boolean selected;

    /**
     * The no-argument constructor leaves name and shortName null, resId zero and selected false
     * until the setters run.
     */
    public Language() {
    }

    public Language(String name, String shortName, int resId, boolean selected) {
        this.name = name;
        this.shortName = shortName;
        this.resId = resId;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public int getResId() {
        return resId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
