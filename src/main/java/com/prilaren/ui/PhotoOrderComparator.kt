/*
 * Sorts photos in ascending order of their order field using compareValues.
 */
package com.prilaren.ui

import com.prilaren.models.Photo

class PhotoOrderComparator : Comparator<Photo> {
    override fun compare(first: Photo, second: Photo): Int = compareValues(first.order, second.order)
}
