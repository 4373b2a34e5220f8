/*
 * Marks a swipe card as an ad and tracks whether its reward was received.
 */
package com.prilaren.ads.ui

import com.prilaren.ads.model.Ad
import com.prilaren.ui.SwipeItem
import com.prilaren.ui.Type

class AdSwipeItem(val ad: Ad, val isRewardAd: Boolean, var rewardReceived: Boolean = false) : SwipeItem(Type.AD)
