/*
 * Checks JWTUtils' reading of a token's payload and the refresh check tenMinutesTilTokenExpires,
 * which reads the global MutualApplication.jwtToken. token() joins a fixed header part, the
 * payload in base64url without padding or line breaks, and a fixed signature part, so only the
 * middle part carries claims.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils

import android.util.Base64
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The session token's expiry, which decides whether the app signs in again and when it refreshes the token (tenMinutesTilTokenExpires). */
@RunWith(AndroidJUnit4::class)
class JWTUtilsTest {
    private fun token(payload: String) =
        "eyJhbGciOiJIUzI1NiJ9." + Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"

    @Test
    fun readsTheExpiryClaimOfTheTokenPayload() {
        val json = JWTUtils.decoded(token("""{"sub":"42","exp":1700000000}"""))!!
        assertEquals("42", json.getString("sub"))
        assertEquals(1700000000, JWTUtils.getExpirationDate(json))
    }

    @Test
    fun aTokenWithoutPayloadOrExpiryGivesNothing() {
        assertNull(JWTUtils.decoded("no-dots-here"))
        // A string with no dot decodes to null; a payload without exp gives an expiry of 0.
        assertEquals(0, JWTUtils.getExpirationDate(JWTUtils.decoded(token("""{"sub":"42"}"""))!!))
    }

    @Test
    fun theTokenIsRefreshedInItsLastTenMinutesOrWhenThereIsNone() {
        val now = System.currentTimeMillis() / 1000
        try {
            // Expiry is in epoch seconds. An hour ahead is not within ten minutes, five minutes
            // ahead is, and an empty token counts as due.
            com.prilaren.MutualApplication.jwtToken = token("""{"exp":${now + 3600}}""")
            assertFalse(com.prilaren.tenMinutesTilTokenExpires())
            com.prilaren.MutualApplication.jwtToken = token("""{"exp":${now + 300}}""")
            assertTrue(com.prilaren.tenMinutesTilTokenExpires())
            com.prilaren.MutualApplication.jwtToken = ""
            assertTrue(com.prilaren.tenMinutesTilTokenExpires())
        } finally {
            // Reset so that no other test sees this token.
            com.prilaren.MutualApplication.jwtToken = ""
        }
    }
}
