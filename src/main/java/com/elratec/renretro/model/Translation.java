/*
 * Holds one translated text entry that Gson fills from the JSON keys language, text, _id, name and
 * emoji. Android can also pass it between components as a Parcel. writeToParcel and the Parcel
 * constructor must agree on field order, and CREATOR is how the platform reaches that constructor
 * when unpacking.
 */
package com.elratec.renretro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Translation implements Parcelable {

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("_id")
    private String translationID;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("emoji")
    private String emoji;


    /**
     * Builds an entry in code. name and emoji stay null, so they are written to a Parcel as nulls
     * and read back as nulls.
     */
    public Translation(String language, String text, String translationID) {
        this.language = language;
        this.text = text;
        this.translationID = translationID;
    }

    /**
     * Must read the fields in the same order that writeToParcel writes them: language, text,
     * translationID, name, emoji.
     */
    protected Translation(Parcel in) {
        language = in.readString();
        text = in.readString();
        translationID = in.readString();
        name = in.readString();
        emoji = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances. newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<Translation> CREATOR = new Creator<Translation>() {
        @Override
        public Translation createFromParcel(Parcel in) {
            return new Translation(in);
        }

        @Override
        public Translation[] newArray(int size) {
            return new Translation[size];
        }
    };

    public String getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }

    public String getTranslationID() {
        return translationID;
    }

    public String getName() {
        return name;
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(language);
        parcel.writeString(text);
        parcel.writeString(translationID);
        parcel.writeString(name);
        parcel.writeString(emoji);
    }
}
