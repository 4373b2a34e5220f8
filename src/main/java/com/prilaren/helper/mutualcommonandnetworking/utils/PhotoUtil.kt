/*
 * Chooses photo URLs through fallback chains. The HD URL is tried only when the HD flag, API 28 or
 * newer and available heap above 1024 * 1024 all hold; otherwise SD, then url, are used.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils

import com.prilaren.helper.mutualcommonandnetworking.CommonConstants
import com.prilaren.models.Photo

fun getUseHd() = CommonConstants.HD && API.is28OrNewer() && getAvailableHeap() > 1024 * 1024

fun Photo.getBestUrl() = (if (getUseHd()) urlHd else null) ?: urlSd ?: url

fun Photo.getSmallestUrl() = urlThumbnail ?: urlSd ?: urlHd ?: url

@JvmName("getBestUrlOf") fun getBestUrl(photo: Photo) = photo.getBestUrl()
@JvmName("getSmallestUrlOf") fun getSmallestUrl(photo: Photo) = photo.getSmallestUrl()
