// Stand-in for Huawei HMS Ads (RequestOptions), not the real library.
package com.huawei.hms.ads;

public class RequestOptions {
    private final Integer nonPersonalizedAd;
    private final Integer tagForChildProtection;

    RequestOptions(Integer nonPersonalizedAd, Integer tagForChildProtection) {
        this.nonPersonalizedAd = nonPersonalizedAd;
        this.tagForChildProtection = tagForChildProtection;
    }

    public Builder toBuilder() {
        Builder b = new Builder();
        b.nonPersonalizedAd = nonPersonalizedAd;
        b.tagForChildProtection = tagForChildProtection;
        return b;
    }

    public static class Builder {
        private Integer nonPersonalizedAd;
        private Integer tagForChildProtection;

        public Builder setNonPersonalizedAd(Integer value) {
            nonPersonalizedAd = value;
            return this;
        }

        public Builder setTagForChildProtection(Integer value) {
            tagForChildProtection = value;
            return this;
        }

        public RequestOptions build() {
            return new RequestOptions(nonPersonalizedAd, tagForChildProtection);
        }
    }
}
