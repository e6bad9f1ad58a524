/*
 * Constants for a notification channel, a service id and an opponent cap.
 */
package com.lorlalor.renretro.service

const val CHANNEL_ID = "Quickblox channel"
const val CHANNEL_NAME = "Quickblox background service"
const val SERVICE_ID = 787
const val MAX_OPPONENTS_COUNT = 6
