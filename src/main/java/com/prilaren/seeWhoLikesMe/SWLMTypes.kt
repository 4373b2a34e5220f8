/*
 * Declares exactly two constants, PREMIUM and FREE, with no fields or behaviour.
 */
package com.prilaren.seeWhoLikesMe

enum class SWLMTypes {
    PREMIUM, FREE
}
