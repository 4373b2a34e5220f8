/*
 * Wraps one boolean flag, pWardHop, which defaults to true when omitted.
 */
package com.prilaren.dataobjects

data class WardHopModel(val pWardHop: Boolean = true)
