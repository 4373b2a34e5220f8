/*
 * Function object over modal bottom sheet values that returns true for every value except
 * HalfExpanded, so Hidden and Expanded both pass.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

object IsNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {

    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke(value: ModalBottomSheetValue): Boolean {
        return (value != ModalBottomSheetValue.HalfExpanded)
    }

}
