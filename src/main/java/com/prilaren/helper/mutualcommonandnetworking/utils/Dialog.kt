package com.prilaren.helper.mutualcommonandnetworking.utils

/**
 * A dialog that a screen's state asks its view to show; each presenter declares its own kinds.
 */
interface Dialog
