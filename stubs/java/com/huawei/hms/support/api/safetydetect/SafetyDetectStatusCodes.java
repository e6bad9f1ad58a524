// Stand-in for Huawei HMS SafetyDetect (SafetyDetectStatusCodes), not the real library.
package com.huawei.hms.support.api.safetydetect;

public final class SafetyDetectStatusCodes {
    public static final int USER_DETECT_NOT_AVAILABLE = 19800;

    private SafetyDetectStatusCodes() {
    }

    public static String getStatusCodeString(int statusCode) {
        return statusCode == USER_DETECT_NOT_AVAILABLE ? "USER_DETECT_NOT_AVAILABLE" : "STATUS_" + statusCode;
    }
}
