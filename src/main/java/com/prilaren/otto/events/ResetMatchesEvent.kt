/*
 * Holds two flags; fromOop defaults to false, so only is100 is required.
 */
package com.prilaren.otto.events

class ResetMatchesEvent
(
        val fromOop: Boolean = false,
        val is100: Boolean
)
