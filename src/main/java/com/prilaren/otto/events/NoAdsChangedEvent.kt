/*
 * Immutable payload carrying whether ads are enabled, with value-based equality.
 */
package com.prilaren.otto.events

data class NoAdsChangedEvent(val adsEnabled: Boolean)
