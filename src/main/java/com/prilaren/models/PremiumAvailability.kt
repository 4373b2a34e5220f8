/*
 * Pairs a balance count with an optional next available date, Java-serializable.
 */
package com.prilaren.models

import java.io.Serializable
import java.util.Date

data class PremiumAvailability(
  val balance: Int,
  val nextAvailableDate: Date?
) : Serializable
