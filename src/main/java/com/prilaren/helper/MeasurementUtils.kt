/*
 * Converts between imperial and metric lengths and distances, rounding every result to a whole
 * number, and formats heights through a ResourceProvider. The top-level useMetric flag, taken from
 * the default locale's unit system, decides which height format heightToString returns.
 */
package com.prilaren.helper

import android.content.Context
import android.text.format.DateFormat

import com.prilaren.R
import com.prilaren.util.ResourceProvider

/**
 * Mutable, and read on every heightToString call, so changing it affects all later output.
 */
var useMetric = UnitLocale.getDefault() is UnitLocale.Metric

fun isUsingMilitaryTime(context: Context): Boolean {
    return DateFormat.is24HourFormat(context)
}

fun miToKm(miles: Int): Int {
    // Math.round on a Double returns Long, hence toInt; for example 10 -> 16.0934 -> 16.
    return Math.round(miles * 1.60934).toInt()
}

fun kmToMi(kilometers: Int): Int {
    return Math.round(kilometers / 1.60934).toInt()
}

fun inToFtIn(inches: Int, res: ResourceProvider): String {
    val ft = inches / 12
    val `in` = inches % 12
    return res.getString(R.string.height_imperial, ft, `in`)
}

fun cmToFtIn(cm: Int): IntArray {
    // Rounds to whole inches before splitting into feet and inches, so 180 cm -> 70.87 -> 71 ->
    // [5, 11].
    val inches = cmToIn(cm)
    return intArrayOf(inches / 12, inches % 12)
}

fun cmToIn(cm: Int): Int {
    return Math.round(cm / 2.54).toInt()
}

fun ftInToCm(feet: Int, inches: Int): Int {
    return inToCm(feet * 12 + inches)
}

fun inToCm(inches: Int): Int {
    return Math.round(inches * 2.54).toInt()
}

fun heightToString(ft: Int, inch: Int, cm: Int, res: ResourceProvider): String? {
    return if (useMetric)
    {
        // A cm value of zero or less falls back to the feet and inches, so 5 ft 11 in -> 71 in ->
        // 180 cm.
        res.getString(R.string.height_metric, if (cm <= 0) ftInToCm(ft, inch) else cm)
    } else if (ft > 0)
    {
        res.getString(R.string.height_imperial, ft, inch)
    } else ""
}
