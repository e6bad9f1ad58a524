/*
 * Names the reward kinds whose names are sent to the award endpoint.
 */
package com.lorlalor.renretro.utils

enum class RewardType {
    gold, double_limit, friend_limit
}
