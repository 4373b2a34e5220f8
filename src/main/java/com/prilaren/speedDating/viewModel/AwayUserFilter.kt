/*
 * A single predicate object, usable wherever a (SpeedDatingUser) -> Boolean is expected, that
 * accepts only users marked away.
 */
package com.prilaren.speedDating.viewModel

import com.prilaren.dataobjects.SpeedDaterStatus
import com.prilaren.dataobjects.SpeedDatingUser

internal object AwayUserFilter : (SpeedDatingUser) -> Boolean {
    override fun invoke(user: SpeedDatingUser): Boolean {
        return user.status == SpeedDaterStatus.away
    }
}
