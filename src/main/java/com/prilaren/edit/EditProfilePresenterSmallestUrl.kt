/*
 * Maps a photo to the URL that its getSmallestUrl extension returns.
 */
package com.prilaren.edit

import com.prilaren.models.Photo
import com.prilaren.util.getSmallestUrl

internal val smallestUrl = { photo: Photo -> photo.getSmallestUrl() }
