/*
 * Holds one chat channel as parsed by Gson from JSON under the SerializedName keys, and carries it
 * between Android components as a Parcelable. Per-language name, text and emoji come from the
 * translations list, each looked up by the device language first, then by a language the caller
 * passes, then from the first entry. Channels sort by online user count, ascending. The Parcel
 * constructor and writeToParcel must keep the same field order, and translations must be non-null
 * before any lookup or parcel write.
 */
package com.elratec.renretro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Channel implements Comparable<Channel>, Parcelable {

    @SerializedName("_id")
    @Expose
    private String channelID;

    @SerializedName("iconName")
    @Expose
    private String iconName;

    @SerializedName("color")
    @Expose
    private String color;

    /**
     * Filled from the JSON key onlineCount; it is the only value compareTo uses.
     */
    @SerializedName("onlineCount")
    @Expose
    private int userCount;

    @SerializedName("isActive")
    @Expose
    private boolean isActive;

    @SerializedName("icon")
    @Expose
    private String iconUrl;

    @SerializedName("translations")
    @Expose
    private List<Translation> translations;

    @SerializedName("capabilities")
    @Expose
    private List<String> capabilities;

    public Channel() {
    }

    /**
     * Leaves iconUrl, isActive and capabilities at their defaults, and stores the given list
     * itself rather than a copy.
     */
    public Channel(String channelID, String iconName, String color, int userCount, List<Translation> translations) {
        this.channelID = channelID;
        this.iconName = iconName;
        this.color = color;
        this.userCount = userCount;
        this.translations = translations;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them;
     * changing one side without the other shifts every later field.
     */
    protected Channel(Parcel in) {
        channelID = in.readString();
        iconName = in.readString();
        color = in.readString();
        iconUrl = in.readString();
        userCount = in.readInt();
        // The active flag travels as an int, 1 for true and 0 for false, so any other value reads
        // back as false.
        isActive = (in.readInt() == 1);
        Translation[] translationArray = in.createTypedArray(Translation.CREATOR);
        // The array's elements go into a new ArrayList so the field is a resizable list, as the
        // Gson path gives.
        translations = new ArrayList<>();
        Collections.addAll(translations, translationArray);
    }

    /**
     * Resolves the description text in three passes: a case-insensitive match on the device's
     * language code, then on defaultLang, then the first translation. For example, with device
     * language de and entries en and tr, getText("tr") returns the tr text. A matched entry with
     * null text yields an empty string, while an empty list yields a single space.
     */
    public String getText(String defaultLang) {
        String phoneUserLanguage = Locale.getDefault().getLanguage();
        // The first matching entry wins, so later entries with the same language are never read;
        // each entry's language must be non-null.
        for (Translation translation : translations) {
            if (translation.getLanguage().equalsIgnoreCase(phoneUserLanguage)) {
                return translation.getText() != null ? translation.getText() : "";
            }
        }

        for (Translation translation : translations) {
            if (translation.getLanguage().equalsIgnoreCase(defaultLang)) {
                return translation.getText() != null ? translation.getText() : "";
            }
        }

        return translations.size() > 0 ? (translations.get(0).getText() != null ? translations.get(0).getText() : "") : " ";
    }

    /**
     * Same three-step lookup as getText, applied to the translation's name.
     */
    public String getName(String defaultLang) {
        String phoneUserLanguage = Locale.getDefault().getLanguage();
        for (Translation translation : translations) {
            if (translation.getLanguage().equalsIgnoreCase(phoneUserLanguage)) {
                return translation.getName() != null ? translation.getName() : "";
            }
        }

        for (Translation translation : translations) {
            if (translation.getLanguage().equalsIgnoreCase(defaultLang)) {
                return translation.getName() != null ? translation.getName() : "";
            }
        }

        return translations.size() > 0 ? (translations.get(0).getName() != null ? translations.get(0).getName() : "") : " ";
    }

    /**
     * Same lookup for the emoji; a matched entry whose emoji is null gives an empty string rather
     * than falling through to the next step.
     */
    public String getEmoji(String defaultLang) {
        String phoneUserLanguage = Locale.getDefault().getLanguage();
        for (Translation translation : translations) {
            if (translation.getLanguage().equalsIgnoreCase(phoneUserLanguage)) {
                return translation.getEmoji() != null ? translation.getEmoji() : "";
            }
        }

        for (Translation translation : translations) {
            if (translation.getLanguage().equalsIgnoreCase(defaultLang)) {
                return translation.getEmoji() != null ? translation.getEmoji() : "";
            }
        }

        return translations.size() > 0 ? (translations.get(0).getEmoji() != null ? translations.get(0).getEmoji() : "") : " ";
    }

    @Override
    public int compareTo(Channel o) {
        // Ascending by userCount: a channel with 3 online users sorts before one with 12, and
        // equal counts compare as 0.
        return Integer.valueOf(getUserCount()).compareTo(o.getUserCount());
    }

    @Override
    public String toString() {
        return "Channel{" +
                "channelID='" + channelID + '\'' +
                ", iconName='" + iconName + '\'' +
                ", color='" + color + '\'' +
                ", userCount=" + userCount +
                ", isActive=" + isActive +
                ", iconUrl='" + iconUrl + '\'' +
                ", translations=" + translations +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(channelID);
        parcel.writeString(iconName);
        parcel.writeString(color);
        parcel.writeString(iconUrl);
        parcel.writeInt(userCount);
        // Stored as 1 or 0 so the constructor's == 1 test restores the same value.
        parcel.writeInt(boolToInt(isActive));
        // flags is passed on to each Translation's writeToParcel; an empty list writes an empty
        // array.
        parcel.writeTypedArray(translations.toArray(new Translation[]{}), flags);
    }

    private int boolToInt(boolean b) {
        return b ? 1 : 0;
    }

    /**
     * Android uses this to rebuild Channels from a Parcel; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    /**
     * None of the constructors here sets capabilities, so it is null unless Gson filled it.
     */
    public List<String> getCapabilities() {
        return capabilities;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getColor() {
        return color;
    }

    /**
     * Returns iconUrl, read from the JSON key icon, not iconName.
     */
    public String getIcon() {
        return iconUrl;
    }

    public String getIconName() {
        return iconName;
    }

    /**
     * Returns the live list, so a caller's changes affect the lookups above.
     */
    public List<Translation> getTranslations() {
        return translations;
    }

    public int getUserCount() {
        return userCount;
    }

    public boolean isActive() {
        return isActive;
    }
}
