/*
 * Holds an alarm action string that is visible only inside this file.
 */
package com.elratec.renretro.voip

private const val PING_ALARM_ACTION = "com.quickblox.chat.ping.ACTION"
