/*
 * Converts between dates and text, checks how far dates are from now, and builds countdown timers.
 * Parsing and formatting share one millisecond pattern, "yyyy-MM-dd'T'HH:mm:ss.SSS", so that
 * strings written in UTC parse back to the same instant. The elapsed-time checks compare against
 * the current clock, and their integer division truncates. createTimer turns a second count into a
 * CountDownTimer that reports hours, minutes and seconds. A new SimpleDateFormat is built on each
 * call instead of being shared.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.format.DateUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Gives no zone suffix, so readers must already know the text is UTC.
 */
fun getStringFromDate(date: Date): String {
    val dateFormatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
    dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
    return dateFormatter.format(date)
}

/**
 * In UTC, the X pattern letter renders as "Z", so the output ends with an explicit zone marker.
 */
fun getGetStreamStringFromDate(date: Date): String {
    val dateFormatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US)
    dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
    return dateFormatter.format(date)
}

/**
 * Uses the device's default zone, so getDateFromString, which reads the text as UTC, would shift
 * it by the zone offset.
 */
fun getStringFromDateLocal(date: Date): String {
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(date)
}

/**
 * Returns null both for null input and for text that fails to parse; a parse failure is also
 * logged.
 */
fun getDateFromString(dateString: String?): Date? {
    return try {
        val dateFormatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        dateString?.let { dateFormatter.parse(it) }
    } catch (e: ParseException) {
        Timber.e(e)
        null
    }
}

/**
 * The month is zero-based as Calendar expects, so 0 is January, and the time of day stays at the
 * current time.
 */
fun getDateObj(month: Int, day: Int, year: Int): Date? {
    var calendar = Calendar.getInstance()
    calendar.set(Calendar.MONTH, month)
    calendar.set(Calendar.DAY_OF_MONTH, day)
    calendar.set(Calendar.YEAR, year)
    return calendar.time
}

fun Date.wasAfterDate(afterDate: Date): Boolean {
    return this.after(afterDate)
}

fun Date.wasXDaysAgoOrMore(xDaysAgo: Int): Boolean {
    val nowInMillis = Calendar.getInstance().timeInMillis
    val dateMillis = this.time
    // Integer division truncates whole days, so 47 hours ago counts as 1 day; future dates give
    // negative values.
    return (nowInMillis - dateMillis) / 1000 / 60 / 60 / 24 >= xDaysAgo
}

fun Date.wasXDaysAgoOrLess(xDaysAgo: Int): Boolean {
    val nowInMillis = Calendar.getInstance().timeInMillis
    val dateMillis = this.time
    return (nowInMillis - dateMillis) / 1000 / 60 / 60 / 24 <= xDaysAgo
}

fun Date.wasXMinutesAgoOrMore(xMinutesAgo: Float): Boolean {
    val nowInMillis = Calendar.getInstance().timeInMillis
    val dateMillis: Long = this.time
    // The Float division keeps fractions, so 90 seconds ago is 1.5 minutes.
    return (nowInMillis - dateMillis) / 1000f / 60f >= xMinutesAgo
}

fun Date.getFormattedDate(): String {
    val dateString = SimpleDateFormat("MMM dd yyyy", Locale.getDefault()).format(this)
            .toString()
    val splitDateString = dateString.split(" ")

    // Splits the "MMM dd yyyy" output on spaces and rebuilds it as month, zero-padded day, comma
    // and year, passing the month through capitalized.
    return "${splitDateString[0].capitalized()} ${splitDateString[1]}, ${splitDateString[2]}"
}

/**
 * Reads the calendar date in UTC, so near midnight it can differ from getFormattedDate; the day is
 * not zero-padded.
 */
fun Date.getFormattedUTCDate(): String {
    val yourDateUTC = this
    val utcDate = yourDateUTC.toInstant()
        ?.atOffset(ZoneOffset.UTC)

    return "${
        utcDate?.month?.getDisplayName(
            TextStyle.SHORT,
            Locale.getDefault()
        )
    } ${utcDate?.dayOfMonth}, ${utcDate?.year}"
}

fun Date.getMilitaryTime(): String {
    return SimpleDateFormat("HH:mm").format(this)
}

@SuppressLint("SimpleDateFormat")
fun Date.getNormalTime(): String {
    return SimpleDateFormat("h:mm aa").format(this)
}

/**
 * The input is epoch seconds; the result truncates toward zero, so 90 seconds ahead gives 1, and
 * past times give negative values.
 */
fun getMinutesUntilTime(dateAsSeconds: Long): Long {
    val currentDateInSeconds = Calendar.getInstance().timeInMillis / 1000
    return (dateAsSeconds - currentDateInSeconds) / 60
}

fun Date.isToday(): Boolean {
    return DateUtils.isToday(this.time)
}

/**
 * Matches only day and month in the default zone, so a date from any year counts when its day and
 * month match today.
 */
fun Date.isTodayWithoutYear(): Boolean {
    val today = Calendar.getInstance()
    val otherDate = Calendar.getInstance()
    otherDate.time = this

    return today.get(Calendar.DAY_OF_MONTH) == otherDate.get(Calendar.DAY_OF_MONTH) &&
            today.get(Calendar.MONTH) == otherDate.get(Calendar.MONTH)
}

/**
 * Positive when the receiver is later than the argument; partial seconds are truncated.
 */
fun Date.secondsUntilDate(date: Date): Long {
    val diffInMillis = this.time - date.time
    return TimeUnit.MILLISECONDS.toSeconds(diffInMillis)
}

fun Date.secondsUntilExpiration(): Long {
    val diffInMillis = this.time - Date().time
    return TimeUnit.MILLISECONDS.toSeconds(diffInMillis)
}

/**
 * The returned timer is not started, and it ticks every 10 ms; callers are expected to call
 * start() and later cancel().
 */
fun createTimer(secondsUntilEnd: Long, addTimeLeft: (hours: Long, minutes: Long, seconds: Long) -> Unit, onFinish: () -> Unit): CountDownTimer {
    return object : CountDownTimer(secondsUntilEnd * 1000, 10) {
        override fun onTick(millisUntilFinished: Long) {
            // For 3,725,000 ms remaining this gives 5 seconds, 2 minutes and 1 hour.
            val seconds = millisUntilFinished / 1000 % 60
            val minutes = millisUntilFinished / (1000 * 60) % 60
            val hours = millisUntilFinished / (1000 * 60 * 60)

            addTimeLeft(hours, minutes, seconds)
        }

        /**
         * Reports 0, 0, 0 first, because the final onTick usually leaves a small positive
         * remainder.
         */
        override fun onFinish() {
            addTimeLeft(0, 0, 0)
            onFinish()
        }
    }
}

// The same helpers in call form (the date first), as parts of the app call them.
@JvmName("wasXDaysAgoOrMoreOf") fun wasXDaysAgoOrMore(date: Date, xDaysAgo: Int) = date.wasXDaysAgoOrMore(xDaysAgo)
@JvmName("wasXMinutesAgoOrMoreOf") fun wasXMinutesAgoOrMore(date: Date, xMinutesAgo: Float) = date.wasXMinutesAgoOrMore(xMinutesAgo)
@JvmName("getFormattedDateOf") fun getFormattedDate(date: Date) = date.getFormattedDate()
@JvmName("getMilitaryTimeOf") fun getMilitaryTime(date: Date) = date.getMilitaryTime()
@JvmName("getNormalTimeOf") fun getNormalTime(date: Date) = date.getNormalTime()
@JvmName("isTodayWithoutYearOf") fun isTodayWithoutYear(date: Date) = date.isTodayWithoutYear()
@JvmName("wasAfterDateOf") fun wasAfterDate(date: Date, afterDate: Date?) = afterDate != null && date.after(afterDate)
