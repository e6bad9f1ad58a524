/*
 * Describes a channel with its display data, a user count and translated titles. Gson fills it
 * from JSON, and Android components pass it between each other as a Parcelable. writeToParcel and
 * the parcel constructor share one field order: isActive is stored as 1 or 0, and translations as
 * a typed array that is rebuilt into a new ArrayList on read. compareTo orders channels by user
 * count, and getText picks a title by language.
 */
package com.lorlalor.renretro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Channel implements Comparable<Channel>, Parcelable {
    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
    @Expose
    @SerializedName("_id")
    private String channelID;
    @Expose
    @SerializedName("iconName")
    private String iconName;
    @Expose
    @SerializedName("color")
    private String color;
    /**
     * Serialized as "onlineCount"; this is the value compareTo sorts on.
     */
    @Expose
    @SerializedName("onlineCount")
    private int userCount;

    @Expose
    @SerializedName("isActive")
    private boolean isActive;

    @Expose
    @SerializedName("icon")
    private String iconUrl;

    @Expose
    @SerializedName("translations")
    private List<Translation> translations;

    public Channel() {
    }

    public Channel(String channelID, String iconName, String color, int usersCount, List<Translation> translations) {
        this.channelID = channelID;
        this.iconName = iconName;
        this.color = color;
        this.userCount = usersCount;
        this.translations = translations;
    }

    /**
     * Reads must follow writeToParcel field by field.
     */
    protected Channel(Parcel in) {
        this.channelID = in.readString();
        this.iconName = in.readString();
        this.color = in.readString();
        this.iconUrl = in.readString();
        this.userCount = in.readInt();
        // Only exactly 1 counts as active, which matches what boolToInt writes.
        this.isActive = in.readInt() == 1;
        Translation[] translateArray = in.createTypedArray(Translation.CREATOR);
        this.translations = new ArrayList<>();
        // Translations come back in a new mutable ArrayList, so the list can be changed after
        // unparceling.
        Collections.addAll(this.translations, translateArray);
    }

    public String getChannelID() {
        return channelID;
    }

    public String getIconName() {
        return iconName;
    }

    public String getColor() {
        return color;
    }

    public int getUserCount() {
        return userCount;
    }

    public boolean isActive() {
        return isActive;
    }

    public String getIcon() {
        return iconUrl;
    }

    public List<Translation> getTranslations() {
        return translations;
    }

    /**
     * Tries the device language first, then lang, then the first translation; a matching entry
     * with null text gives "". For example, with device language "de", lang "fr" and translations
     * en and fr, the fr text is returned. Only an empty list gives the single space. translations
     * must not be null here.
     */
    public String getText(String lang) {
        String deviceLang = Locale.getDefault().getLanguage();
        for (Translation t : translations) {
            if (t.getLanguage().equalsIgnoreCase(deviceLang)) {
                return t.getText() != null ? t.getText() : "";
            }
        }

        for (Translation t : translations) {
            if (t.getLanguage().equalsIgnoreCase(lang)) {
                return t.getText() != null ? t.getText() : "";
            }
        }

        if (translations.size() > 0) {
            return translations.get(0).getText() != null ? translations.get(0).getText() : "";

        }
        return " ";
    }

    @Override
    public int compareTo(Channel another) {
        // Sorts by userCount in ascending order, so the least used channel comes first; equal
        // counts compare as equal.
        return Integer.valueOf(getUserCount()).compareTo(another.getUserCount());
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelID);
        dest.writeString(this.iconName);
        dest.writeString(this.color);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.userCount);
        dest.writeInt(boolToInt(isActive));
        // translations must be non-null here because toArray is called on it. The entries are
        // written in the list's order.
        dest.writeTypedArray(this.translations.toArray(new Translation[]{}), flags);
    }

    private int boolToInt(boolean b) {
        return b ? 1 : 0;
    }
}
