/*
 * Declares three constants, PROFILE, AD and AD_MOB_AD, with no fields or behaviour.
 */
package com.prilaren.ui

enum class Type {
    PROFILE,
    AD,
    AD_MOB_AD,
}
