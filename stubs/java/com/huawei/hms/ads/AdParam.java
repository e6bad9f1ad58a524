// Stand-in for Huawei HMS Ads (AdParam), not the real library.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
