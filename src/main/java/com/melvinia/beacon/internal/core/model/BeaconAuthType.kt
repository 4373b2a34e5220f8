package com.melvinia.beacon.internal.core.model

/**
 * How the current contact is known to Beacon: by nothing but the device, or by a login email.
 */
enum class BeaconAuthType {
    ANONYMOUS,
    BASIC
}
