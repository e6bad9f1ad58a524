// Stand-in for Bee (orhanobut debug panel) (Bee), not the real library: keeps the panel settings and creates the injected config; no panel is drawn.
package com.orhanobut.bee;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Bee {
    private final Activity activity;
    private int size;
    private int position;
    private final int[] margin = new int[4];
    private BeeConfig config;
    private final Map<String, String> info = new LinkedHashMap<>();

    private Bee(Activity activity) {
        this.activity = activity;
    }

    public static Bee init(Activity activity) {
        return new Bee(activity);
    }

    public Bee setBeeSize(int size) {
        this.size = size;
        return this;
    }

    public Bee setBeePosition(int gravity) {
        this.position = gravity;
        return this;
    }

    public Bee setBeeMargin(int left, int top, int right, int bottom) {
        margin[0] = left;
        margin[1] = top;
        margin[2] = right;
        margin[3] = bottom;
        return this;
    }

    public Bee inject(Class<? extends BeeConfig> configClass) {
        try {
            config = configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("BeeConfig needs a public no-arg constructor", e);
        }
        config.attach(activity);
        config.onInfoContentCreated(info);
        return this;
    }

    /** The log history kept by BeeLog, one text line per entry, oldest first. */
    public static List<String> getLogs() {
        List<String> lines = new ArrayList<>();
        for (ContentHolder entry : BeeLog.getLogHistory()) {
            lines.add(entry.getContent());
        }
        return lines;
    }
}
