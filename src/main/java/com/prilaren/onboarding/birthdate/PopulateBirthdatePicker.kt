/*
 * Fills the date picker found in the given view with the stored birthdate through
 * populateBirthdate.
 */
package com.prilaren.onboarding.birthdate

import android.view.View
import android.widget.DatePicker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.prilaren.R

import java.util.Date

class PopulateBirthdatePicker(
    private val originalBirthdate: State<MutableState<Date>?>,
    private val vm: BirthdateViewModel
) : (View) -> Unit {
    override fun invoke(fragmentView: View) {
        val datePicker: DatePicker = fragmentView.findViewById<DatePicker>(R.id.date_picker)
        // The birthdate is read through both State layers, so a null outer state passes null as
        // the original birthdate.
        populateBirthdate(
            originalBirthdate = originalBirthdate.value?.value,
            datePicker = datePicker,
            vm = vm
        )
    }
}
