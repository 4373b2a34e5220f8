/*
 * Three distance filter kinds: POTENTIALS, ADMIRERS and SPEED_DATING.
 */
package com.prilaren.dataobjects

enum class DistanceFilterType {
    POTENTIALS, ADMIRERS, SPEED_DATING
}
