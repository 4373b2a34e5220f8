/*
 * A no-op action: invoking it has no effect.
 */
package com.prilaren.annualReport

object UsersProfilePicEmptyAction {

    operator fun invoke() {
        // Do nothing
    }
}
