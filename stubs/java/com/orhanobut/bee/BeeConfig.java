// Stand-in for Bee (orhanobut debug panel) (BeeConfig), not the real library.
package com.orhanobut.bee;

import android.content.Context;

import java.util.Map;

public class BeeConfig {
    private Context context;

    void attach(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void onInfoContentCreated(Map<String, String> contentMap) {
    }

    public void onClose() {
    }
}
