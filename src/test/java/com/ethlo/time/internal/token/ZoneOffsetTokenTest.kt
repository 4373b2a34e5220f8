package com.ethlo.time.internal.token

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.text.ParsePosition
import java.time.format.DateTimeParseException

/** The zone offset at the end of an RFC 3339 date-time. */
class ZoneOffsetTokenTest {

    private val token = ZoneOffsetToken()

    private fun read(text: String, at: Int = 0): Pair<Int, Int> {
        val position = ParsePosition(at)
        return token.read(text, position) to position.index
    }

    @Test
    fun readsZuluAndSignedOffsetsAsSeconds() {
        assertEquals(0 to 20, read("2024-05-01T10:00:00Z", 19))
        assertEquals(19800 to 6, read("+05:30"))
        assertEquals(-19800 to 6, read("-05:30"))
        assertEquals(-1 to 3, read("abc", 3))
    }

    @Test
    fun rejectsAnUnknownSignNonDigitsAndTheUnknownLocalOffset() {
        assertThrows(DateTimeParseException::class.java) { read("#05:30") }
        assertThrows(DateTimeParseException::class.java) { read("+0a:30") }
        assertThrows(DateTimeParseException::class.java) { read("-00:00") }
        assertThrows(DateTimeParseException::class.java) { read("+05") }
    }
}
