/*
 * A predicate that returns true only for users whose status equals SpeedDaterStatus.away, for
 * filtering user lists.
 */
package com.prilaren.speedDating.list

import com.prilaren.dataobjects.SpeedDaterStatus
import com.prilaren.dataobjects.SpeedDatingUser

internal object AwayStatusFilter : (SpeedDatingUser) -> Boolean {

    override fun invoke(user: SpeedDatingUser): Boolean {
        return user.status == SpeedDaterStatus.away

    }

}
