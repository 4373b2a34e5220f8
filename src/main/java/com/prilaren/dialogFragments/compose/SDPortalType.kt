/*
 * Which speed-dating session portal the screens show: EXIT is the one shown when the user leaves a
 * session.
 */
package com.prilaren.dialogFragments.compose

enum class SDPortalType {
    EXIT
}
