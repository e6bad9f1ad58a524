// Stand-in for Fabric (Fabric), not the real library: records the kits; nothing is sent.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Fabric {
    private static final List<Kit> kits = new ArrayList<>();
    private static boolean initialized;

    private Fabric() {
    }

    public static synchronized void with(Context context, Kit... newKits) {
        kits.addAll(Arrays.asList(newKits));
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
