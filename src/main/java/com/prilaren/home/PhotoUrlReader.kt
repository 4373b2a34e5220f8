/*
 * Reads the photo URL through two state layers, yielding null when the outer state holds none.
 */
package com.prilaren.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class PhotoUrlReader(
    private val photoUrl: State<MutableState<String>?>
) : () -> String? {
    override fun invoke(): String? {
        return photoUrl.value?.value
    }
}
