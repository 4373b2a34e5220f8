/*
 * Orders users so that non-busy ones come before busy ones, because compareValues ranks false
 * before true; all other statuses tie.
 */
package com.prilaren.speedDating.list

import com.prilaren.dataobjects.SpeedDaterStatus
import com.prilaren.dataobjects.SpeedDatingUser

internal class BusyStatusComparator : Comparator<SpeedDatingUser> {

    override fun compare(o1: SpeedDatingUser, o2: SpeedDatingUser): Int {
        return compareValues(o1.status == SpeedDaterStatus.busy, o2.status == SpeedDaterStatus.busy)
    }

}
