/*
 * Sorts photos in ascending order of their order field using compareValues.
 */
package com.prilaren.edit

import com.prilaren.models.Photo

internal val photoOrder = Comparator<Photo> { photo1, photo2 -> compareValues(photo1.order, photo2.order) }
