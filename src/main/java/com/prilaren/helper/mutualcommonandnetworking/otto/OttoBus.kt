/*
 * Holds one process-wide Otto Bus instance that all callers share.
 */
package com.prilaren.helper.mutualcommonandnetworking.otto

import com.squareup.otto.Bus

object OttoBus {
    val instance=Bus()
}
