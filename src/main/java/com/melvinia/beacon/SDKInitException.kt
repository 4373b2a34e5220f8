package com.melvinia.beacon

/**
 * Thrown when Beacon is used before it is set up, or set up with missing values.
 */
class SDKInitException(message: String) : RuntimeException(message)
