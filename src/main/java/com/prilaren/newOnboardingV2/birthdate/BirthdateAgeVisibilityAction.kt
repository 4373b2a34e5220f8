/*
 * Click callback that only acts when a data collector is present: it either shows the age control
 * through the view model or reports an error, depending on the stored "age_updated" flag.
 */
package com.prilaren.newOnboardingV2.birthdate

import com.prilaren.R
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel

internal class BirthdateAgeVisibilityAction(
    private val dataCollector: PersonalInfoDataCollectingViewModel?,
    private val vm: BirthdateViewModel,
    private val helper: DataCollectionHelper
) : () -> Unit {
    override fun invoke() {
        // With no data collector, invoking this does nothing.
        if (dataCollector != null) {
            // The birthdate may only be changed once
            if (!vm.pref.getBoolean("age_updated", false)) {
                // A missing flag reads as false, so the first edit is allowed.
                vm.addAgeIsVisible(true)
                return
            } else {
                helper.onError(
                    null,
                    R.string.age_birthday_already_changed,
                    null,
                    "birthdate already changed once"
                )
            }
        }
    }
}
