/*
 * Enumerates ten feature identifiers; declaration order fixes each constant's ordinal value.
 */
package com.prilaren.models

enum class MutualUpFeatureId {
  SEE_WHO_LIKES_ME,
  WARD_HOP,
  PRIORITIZE_PROFILE,
  PROFILE_BOOST,
  DOUBLE_TAKES,
  NINJA_MODE,
  DAILY_NOTES,
  NO_ADS,
  HEIGHT,
  READ_RECEIPTS
}
