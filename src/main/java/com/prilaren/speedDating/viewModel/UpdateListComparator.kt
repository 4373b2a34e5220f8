/*
 * Compares list entries only on whether each one's status equals SpeedDaterStatus.busy.
 */
package com.prilaren.speedDating.viewModel

import com.prilaren.dataobjects.SpeedDaterStatus
import com.prilaren.dataobjects.SpeedDatingUser

// Orders users that are not busy before busy ones
class UpdateListComparator : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        // compareValues on Booleans puts false before true, so two entries with the same busy
        // state compare as 0. Any element that is not a SpeedDatingUser throws ClassCastException.
        return compareValues(
                (o1 as SpeedDatingUser).status == SpeedDaterStatus.busy,
                (o2 as SpeedDatingUser).status == SpeedDaterStatus.busy)
    }

}
