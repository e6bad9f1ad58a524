package com.elratec.renretro.utils.ads

/**
 * These are the values returned by PrinerelUtil.whichRewardedReady, checked friend_limit first, then
 * double_limit, then gold.
 */
enum class RewardType {
    gold,double_limit,friend_limit
}
