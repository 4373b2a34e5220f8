/*
 * Shows a date picker that opens 25 years before today and checks the picked date's age before
 * reporting it to the presenter. Ages under 18 or over 100 only raise alerts. Any other age is
 * applied at once when opened from the debug menu, and otherwise only after the presenter's
 * confirmation step.
 */
package com.prilaren.ui.fragments

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.prilaren.R
import com.prilaren.getDate
import com.prilaren.helper.AgePickerDelegate
import com.prilaren.helper.mutualcommonandnetworking.utils.getAge
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import java.util.Calendar

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    lateinit var presenter: AgePickerDelegate
    var isFromDebugMenu = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c: Calendar = Calendar.getInstance()
        // Month and day are today's, so the dialog opens on today's date 25 years back. On 10
        // March of year Y, for example, it opens at 10 March of Y-25.
        val year: Int = c.get(Calendar.YEAR) - 25
        val month: Int = c.get(Calendar.MONTH)
        val day: Int = c.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(requireContext(), R.style.MyDatePickerDialogTheme, this, year, month, day)
        dialog.window?.setDefaultWindowInsets()
        return dialog
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // The picked day is used for both the age and the date, so the two stay consistent.
        val age = getAge(year, month, day)
        val dob = getDate(year, month, day)
        when {
            // Every presenter call is guarded, so picking a date before the presenter is assigned
            // does nothing instead of throwing. The bounds are exclusive, so ages 18 and 100 are
            // accepted.
            age < 18 -> if (::presenter.isInitialized) presenter.showBelow18Alert()
            age > 100 -> if (::presenter.isInitialized) presenter.showAbove100Alert()
            else -> if (isFromDebugMenu) {
                if (::presenter.isInitialized) presenter.onAgeChanged(age, dob)
            } else if (::presenter.isInitialized) presenter.onConfirmAgeChange(dob) {
                if (::presenter.isInitialized) presenter.onAgeChanged(age, dob)
            }
        }
    }
}
