/*
 * Carries one loaded native ad as a swipe item of type AD_MOB_AD.
 */
package com.prilaren.ads.ui

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.prilaren.ui.SwipeItem
import com.prilaren.ui.Type

class AdMobAdSwipeItem (val ad: UnifiedNativeAd): SwipeItem(Type.AD_MOB_AD)
