package com.prilaren.ui

import com.prilaren.models.Photo

class PhotoOrderComparator : Comparator<Photo> {
    /**
     * Sorts ascending by order; compareValues ranks null before any value.
     */
    override fun compare(p1: Photo, p2: Photo): Int = compareValues(p1.order, p2.order)
}
