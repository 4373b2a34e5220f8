/*
 * Passes non-null PInfo to onDataChanged, then calls addData(null). Null input skips both.
 */
package com.prilaren.editProfile.personalInformation

import com.prilaren.dataobjects.PInfo

private suspend fun PersonalInfoFragment.notifyDataChanged(newData: PInfo?) =
    newData?.apply {
        onDataChanged(this)
        dataCollectionViewModel.addData(null)
    }
