/*
 * Holds a mutable count with an optional photo and optional admirer list.
 */
package com.prilaren.dataobjects

import com.prilaren.models.Photo

data class LikedMeModel(var count: Int, val photo: Photo?, val admirers: List<LikedMePotentialMatch>?)
