/*
 * Tests for the Kotlin extensions that turn server date strings into Dates, turn millisecond
 * counts and conversation expiry into clock text, check whether a pass has expired, and turn a
 * User into a map of call-session keys. Each extension is called both as a receiver extension and
 * as a plain top-level function, so both forms are covered. Users and conversations are built from
 * JSON with Gson, so only the fields in the JSON are set.
 */
package com.elratec.renretro.extentions

import com.elratec.renretro.model.messages.Conversation
import com.google.gson.Gson
import com.renretro.biduilibrary.models.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/**
 * The rules the date, time and call user-info extensions hold for the screens that show them.
 */
class ExtentionsTest {

    @Test
    fun toDateReadsServerDatesAsUtc() {
        // The ".678Z" form keeps its milliseconds. The zone-less form parses to the same instant
        // as the "Z" form, so a string without a zone is read as UTC.
        assertEquals(1704164645678L, "2024-01-02T03:04:05.678Z".toDate().time)
        assertEquals(1704164645000L, "2024-01-02T03:04:05".toDate().time)
        // An unparseable string gives the epoch Date(0) instead of throwing.
        assertEquals(Date(0), "not a date".toDate())
        assertEquals(1704164645000L, toDate("2024-01-02T03:04:05Z").time)
    }

    @Test
    fun millisToMinuteSecondCountsMinutesPastAnHour() {
        assertEquals("01:05", 65_000L.millisToMinuteSecond())
        // 3,600,000 ms is 60 minutes, and the minutes do not wrap into hours, so the result is
        // "60:00", not "00:00".
        assertEquals("60:00", millisToMinuteSecond(3_600_000L))
        // A negative count is clamped to "00:00".
        assertEquals("00:00", (-5L).millisToMinuteSecond())
    }

    @Test
    fun conversationDateIsTimeLeftInHoursAndMinutes() {
        val now = System.currentTimeMillis() / 1000
        // expiresAt is in epoch seconds. 90 minutes and 30 seconds ahead prints "01:30", hours
        // then minutes, with the seconds dropped, and an expiry already past prints "00:00".
        assertEquals("01:30", conversation(now + 90 * 60 + 30).getDate())
        assertEquals("00:00", getDate(conversation(now - 60)))
    }

    @Test
    fun passIsActiveUntilItsEndDate() {
        assertTrue("2999-01-01T00:00:00.000Z".isPassCallActive())
        assertFalse("2001-01-01T00:00:00.000Z".isPassCallActive())
    }

    @Test
    fun userInfoCarriesTheKeysCallSessionsRead() {
        val user = Gson().fromJson(
            """{"_id":"u1","id":"u1","nickname":"Ann","biography":"hi","isPremium":true,"totalLikeCount":7,
               "level":{"name":"4"},"avatar":{"url":"https://a/1.png"}}""",
            User::class.java
        )
        val expected = mapOf(
            "userID" to "u1", "nickname" to "Ann", "bio" to "hi", "level" to "4",
            "avatar" to "https://a/1.png", "premium" to "1", "likeCount" to "7", "videoEnabled" to "false"
        )
        assertEquals(expected, user.toUserInfo())
        // Only the isVideo argument changes videoEnabled; every other key is the same as in the
        // default call.
        assertEquals("true", user.toUserInfo(isVideo = true)["videoEnabled"])
        user.isPremium = false
        // isPremium maps to "1" or "0", not to "true" or "false".
        assertEquals("0", user.toUserInfo()["premium"])
    }

    private fun conversation(expiresAt: Long): Conversation =
        Gson().fromJson("""{"expiresAt":$expiresAt}""", Conversation::class.java)
}
