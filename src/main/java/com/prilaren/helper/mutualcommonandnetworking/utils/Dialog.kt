package com.prilaren.helper.mutualcommonandnetworking.utils

/**
 * Sealed, so implementations stay in this module and package, keeping when-expressions exhaustive.
 */
sealed interface Dialog
