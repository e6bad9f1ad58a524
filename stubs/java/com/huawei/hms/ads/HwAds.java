// Stand-in for Huawei HMS Ads (HwAds), not the real library.
package com.huawei.hms.ads;

import android.content.Context;

public final class HwAds {
    private static RequestOptions requestOptions = new RequestOptions(null, null);

    private HwAds() {
    }

    public static void init(Context context) {
    }

    public static RequestOptions getRequestOptions() {
        return requestOptions;
    }

    public static void setRequestOptions(RequestOptions options) {
        requestOptions = options;
    }
}
