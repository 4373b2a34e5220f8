package com.prilaren.util

import com.prilaren.C
import com.prilaren.helper.mutualcommonandnetworking.utils.getAvailableHeap
import com.prilaren.models.Photo
import com.prilaren.remoteConfig.DynamicConfig

/**
 * HD only when C.HD is true, the device runs API 28 or newer, and available heap exceeds the
 * remote "low_memory_threshold".
 */
fun getUseHd(): Boolean =
        C.HD && API.is28OrNewer() && getAvailableHeap() > DynamicConfig.getLong("low_memory_threshold")

/**
 * If HD may be used, try to return the HD picture url, but fall back in succession to the SD
 * url and the normal url
 */
fun Photo.getBestUrl() = (if (getUseHd()) urlHd else null) ?: urlSd ?: url

/**
 * Return the url of the smallest available size
 */
fun Photo.getSmallestUrl() = urlThumbnail ?: urlSd ?: urlHd ?: url

@JvmName("getBestUrlOf") fun getBestUrl(photo: Photo) = photo.getBestUrl()
@JvmName("getSmallestUrlOf") fun getSmallestUrl(photo: Photo) = photo.getSmallestUrl()
