/*
 * Bundle keys that RateUpFragment.initView reads; any missing key except CALLINIT_ID yields the
 * text "null".
 */
@file:JvmName("RateUpFragmentKt")

package com.lorlalor.renretro.fragment.rateup

internal const val CALL_ID = "CALL_ID"
internal const val LEVEL = "LEVEL"
internal const val AVATAR = "AVATAR"
internal const val NICKNAME = "NICKNAME"
internal const val PREMIUM = "PREMIUM"
internal const val CALLED_ID = "CALLED_ID"
internal const val CALLINIT_ID = "callInitiator"
