/*
 * Bundles an undo-availability flag with a nullable PotentialMatch and a nullable ConnectionModel.
 */
package com.prilaren.dataobjects

import com.prilaren.dataobjects.ConnectionModel

class LastSwipeModel(
    val moreUndosAvailable: Boolean,
    val potentialMatch: PotentialMatch?,
    val connection: ConnectionModel?,
)
