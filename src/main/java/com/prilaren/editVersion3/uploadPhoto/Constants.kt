package com.prilaren.editVersion3.uploadPhoto

/**
 * Labels of the upload screen's animations.
 */
internal object Constants {
    const val ReorderPhotoAnimateElevationLabel = "reorder_photo_elevation"
}
