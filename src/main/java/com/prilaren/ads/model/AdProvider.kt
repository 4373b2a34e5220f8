/*
 * Contract for a source that can show a reward ad on request.
 */
package com.prilaren.ads.model

interface AdProvider {
    fun showRewardAd()
}
