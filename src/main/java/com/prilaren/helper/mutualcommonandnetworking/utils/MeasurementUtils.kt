/*
 * Converts distances and heights between metric and imperial whole numbers and reads the device's
 * 24-hour clock setting. Each conversion rounds to the nearest integer, so a round trip can drift
 * by one unit.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils

import android.content.Context
import android.text.format.DateFormat
import kotlin.math.roundToLong

/**
 * Set when the file loads from the default locale's country: US and GB give false, and any other
 * country gives true.
 */
var useMetric: Boolean = UnitLocale.default is UnitLocale.Metric

fun isUsingMilitaryTime(context: Context): Boolean = DateFormat.is24HourFormat(context)

fun miToKm(miles: Int): Int = (miles * 1.60934).roundToLong().toInt()

fun kmToMi(kilometers: Int): Int = (kilometers / 1.60934).roundToLong().toInt()

fun inToFtIn(inches: Int): Pair<Int, Int> = Pair(inches / 12, inches % 12)

/**
 * For example, 180 cm becomes 70.87 inches, which rounds to 71 and gives 5 ft 11 in.
 */
fun cmToFtIn(cm: Int): IntArray {
    val inches = cmToIn(cm)
    val feet = inches / 12
    val remainder = inches % 12
    return intArrayOf(feet, remainder)
}

fun cmToIn(cm: Int): Int {
    val inches = (cm / 2.54).roundToLong().toInt()
    return inches
}

fun ftInToCm(feet: Int, inches: Int): Int = inToCm(feet * 12 + inches)

fun inToCm(inches: Int): Int = (inches * 2.54).roundToLong().toInt()

fun cmToMeters(cm: Int): Float = cm / 100f

// The same conversions in extension form (the value first), as parts of the app call them.
@JvmName("inToFtInOf") fun Int.inToFtIn(): Pair<Int, Int> = inToFtIn(this)
@JvmName("inToCmOf") fun Int.inToCm(): Int = inToCm(this)
