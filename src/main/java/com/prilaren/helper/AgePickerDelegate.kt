/*
 * Declares callbacks for age changes, date confirmation with completion, and range alerts.
 */
package com.prilaren.helper

import java.util.Date

interface AgePickerDelegate {
    fun onAgeChanged(age: Int, date: Date)
    fun onConfirmAgeChange(date: Date, completion: (() -> Unit))
    fun showBelow18Alert()
    fun showAbove100Alert()
}
