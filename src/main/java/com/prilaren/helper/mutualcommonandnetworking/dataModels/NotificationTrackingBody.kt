/*
 * Carries one open flag that is true when the constructor gets no argument.
 */
package com.prilaren.helper.mutualcommonandnetworking.dataModels

data class NotificationTrackingBody(val open: Boolean = true)
