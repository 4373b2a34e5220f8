/*
 * Extension helpers for banner lists and single banners, callable from Java through the class
 * CleverTapBannerKt.
 */
@file:JvmName("CleverTapBannerKt")

package com.prilaren.dataobjects

import java.util.ArrayList

/**
 * Compares only bannerImage, so banners with different ids or links still count as matches.
 */
fun ArrayList<CleverTapBanner>.hasBannerWithSameImage(banner: CleverTapBanner) =
    this.find { it.bannerImage == banner.bannerImage } != null

/**
 * Uses a substring test, so any deeplink containing the argument matches.
 */
fun CleverTapBanner.isSpecificDeepLink(deepLink: String) =
    this.deeplink.contains(deepLink)
