package com.melvinia.beacon.model

/**
 * Settings that replace the Beacon's own for this device. A null leaves that setting as the
 * Beacon has it; color is a "#RRGGBB" accent for the help screen.
 */
data class BeaconConfigOverrides(
    val docsEnabled: Boolean? = null,
    val messagingEnabled: Boolean? = null,
    val chatEnabled: Boolean? = null,
    val enablePreviousMessages: Boolean? = null,
    val color: String? = null,
    val focusMode: FocusMode? = null,
    val enableContactForm: Boolean? = null
)
