/*
 * Nests a UserData value beside a non-null userId string.
 */
package com.lorlalor.renretro.model.poke

data class EventData(
    val userData: UserData,
    val userId: String
)
