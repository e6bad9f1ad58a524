// Stand-in for Bee (orhanobut debug panel) (LogHistory), not the real library.
package com.orhanobut.bee;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class LogHistory implements ContentHolder {
    private final String tag;
    private final String message;
    private final Date date;

    LogHistory(String tag, String message, Date date) {
        this.tag = tag;
        this.message = message;
        this.date = date;
    }

    @Override
    public String getContent() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(date) + " " + tag + ": " + message;
    }
}
