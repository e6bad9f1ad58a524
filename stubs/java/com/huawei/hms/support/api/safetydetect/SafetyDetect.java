// Stand-in for Huawei HMS SafetyDetect (SafetyDetect), not the real library.
package com.huawei.hms.support.api.safetydetect;

import android.content.Context;

public final class SafetyDetect {
    private SafetyDetect() {
    }

    public static SafetyDetectClient getClient(Context context) {
        return new SafetyDetectClient();
    }
}
