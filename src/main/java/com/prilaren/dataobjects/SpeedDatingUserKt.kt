package com.prilaren.dataobjects

import com.prilaren.models.Photo

import java.util.Date

/**
 * A null userId becomes an empty string, and photo becomes the url of the single Photo.
 */
fun SpeedDatingUser.toMatchProfile(): MatchProfile {
    return MatchProfile(null, null, null, null, Date(), "0", false, this.userId ?: "", this.name, 0,
        null, null, null, null, null, null, arrayListOf(
        Photo(url = this.photo)
    ), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null)
}
