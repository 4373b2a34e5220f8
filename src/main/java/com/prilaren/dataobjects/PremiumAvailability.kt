/*
 * Pairs a balance count with an optional next-available date, and is Serializable.
 */
package com.prilaren.dataobjects

import java.io.Serializable
import java.util.Date

data class PremiumAvailability(val balance: Int, val nextAvailableDate: Date?) : Serializable
