/*
 * Holds a mutable count alongside an optional Photo, compared by both fields.
 */
package com.prilaren.models

import com.prilaren.models.Photo

data class LikedMeModel(
  var count: Int,
  val photo: Photo?
)
