package com.prilaren.ysaPromotion

/** Pages of the backend's site, as paths under Constants.BASE_URL. */
object URLManager {
    const val infoLabels = "info-labels"
}
