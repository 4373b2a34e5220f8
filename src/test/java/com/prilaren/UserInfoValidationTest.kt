package com.prilaren

import com.prilaren.dataobjects.advancedFiltering.FilterableEnum
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** What counts as a filled-in profile field in onboarding and profile completeness. */
class UserInfoValidationTest {
    @Test
    fun aFieldCountsWhenItHoldsAValidValueOrIsDeclined() = with(UserInfoValidation) {
        assertTrue(isValidEmail("ana@example.com"))
        assertFalse(isValidEmail("ana@"))
        assertFalse(isValidEmail(null))

        assertTrue(isValidFilterableEnum(FilterableEnum(true, true, null)))
        assertFalse(isValidFilterableEnum(FilterableEnum(true, null, null)))

        assertTrue(isValidAge(18))
        assertFalse(isValidAge(17))

        // A pending request passes the verify step as a verified profile does; unverified does not.
        assertTrue(isVerifyComplete("pending"))
        assertFalse(isVerifyComplete("unverified"))
    }
}
