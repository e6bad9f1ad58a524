// Stand-in for Huawei HMS Ads (Reward), not the real library.
package com.huawei.hms.ads.reward;

public class Reward {
    public String getName() {
        return "reward";
    }

    public int getAmount() {
        return 1;
    }
}
