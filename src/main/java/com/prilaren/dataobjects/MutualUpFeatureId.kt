/*
 * Lists the ids a MutualUpFeature record can carry in its id field.
 */
package com.prilaren.dataobjects

enum class MutualUpFeatureId {
    SEE_WHO_LIKES_ME, WARD_HOP, PRIORITIZE_PROFILE, PROFILE_BOOST, DOUBLE_TAKES, NINJA_MODE, DAILY_NOTES, NO_ADS, HEIGHT, READ_RECEIPTS
}
