/*
 * Defines the two login methods an AuthBody can carry.
 */
package com.prilaren.dataobjects

enum class LoginMethod {
    FACEBOOK,
    PHONE
}
