/*
 * View callback that finds the DatePicker in the given view and fills it through
 * populateBirthdate; an absent nested state passes null as the date.
 */
package com.prilaren.newOnboardingV2.birthdate

import android.view.View
import android.widget.DatePicker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.prilaren.R

import java.util.Date

internal class BirthdatePickerInitializer(
    private val originalBirthdate: State<MutableState<Date>?>,
    private val vm: BirthdateViewModel
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The cast throws if the view has no date_picker child or it is not a DatePicker.
        val picker = view.findViewById<View>(R.id.date_picker) as DatePicker
        populateBirthdate(
            originalBirthdate.value?.value,
            picker,
            vm
        )
    }
}
