/*
 * Closes the data collection sheet only when the inner flag is false; a null inner state or true
 * leaves it open.
 */
package com.prilaren.editProfile.personalInformation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

private suspend fun closeSheetIfDismissed(fragment: PersonalInfoFragment, showBottomSheetFromDataCollector: State<MutableState<Boolean>?>) {
    if(showBottomSheetFromDataCollector.value?.value == false) {
        fragment.closeDataCollectionBottomSheet()
    }
}
