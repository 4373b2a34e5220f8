/*
 * When data is present, passes it to the fragment's onDataChanged, then clears the stored data;
 * null data does nothing.
 */
package com.prilaren.editVersion3.personalInformation

import com.prilaren.dataobjects.PInfo

class DataChangePreview(
    private val data: PInfo?,
    private val fragment: PersonalInfoFragment
) {
    operator fun invoke() {
        fragment.run {
            data?.let {
                onDataChanged(it)
                dataCollectionViewModel.addData(null)
            }
        }
    }
}
