/*
 * Enumerates four gender values, two of them prefixed NONE_ for each sex.
 */
package com.prilaren.dataobjects

enum class Gender {
    MALE,
    FEMALE,
    NONE_FEMALE,
    NONE_MALE
}
