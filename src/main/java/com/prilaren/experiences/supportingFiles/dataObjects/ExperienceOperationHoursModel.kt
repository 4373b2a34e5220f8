/*
 * Pairs an opening and a closing ExperienceDayModel for one stretch of an experience's hours and
 * lets that pair travel through a Parcel, read back in the order it was written.
 * getFormattedString turns the pair into a day label followed by the open and close times, in
 * 24-hour or AM/PM style.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable
import com.prilaren.R
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DaysOfWeekEnum
import com.prilaren.util.ResourceProvider
import java.text.SimpleDateFormat

data class ExperienceOperationHoursModel(
    val open: ExperienceDayModel?,
    val close: ExperienceDayModel?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceOperationHoursModel> = object : Parcelable.Creator<ExperienceOperationHoursModel> {
            override fun createFromParcel(parcel: Parcel): ExperienceOperationHoursModel {
                return ExperienceOperationHoursModel(parcel)
            }

            override fun newArray(size: Int): Array<ExperienceOperationHoursModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
            parcel.readParcelable(ExperienceDayModel::class.java.classLoader),
            parcel.readParcelable(ExperienceDayModel::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.run {
            writeParcelable(open, 1)
            writeParcelable(close, 1)
        }
    }
}

/**
 * Returns a formatted string that can be used for displaying the operation hours to the user
 */
fun ExperienceOperationHoursModel.getFormattedString(res: ResourceProvider, isUsingMilitaryTime: Boolean) : String? {
    val open = this.open
    val close = this.close
    val openTime = open?.time
    val closeTime = close?.time
    // Both ends and both times are required; if any of them is missing, null is returned.
    if (open == null || close == null || openTime == null || closeTime == null) {return null}

    var dayString = ""
    // The label comes from the opening day only; the closing day is never read. A day that matches
    // none of these cases leaves the label empty.
    when(open.day) {
        DaysOfWeekEnum.SUNDAY -> dayString += res.getString(R.string.day_of_week_sun)
        DaysOfWeekEnum.MONDAY -> dayString += res.getString(R.string.day_of_week_mon)
        DaysOfWeekEnum.TUESDAY -> dayString += res.getString(R.string.day_of_week_tues)
        DaysOfWeekEnum.WEDNESDAY -> dayString += res.getString(R.string.day_of_week_wed)
        DaysOfWeekEnum.THURSDAY -> dayString += res.getString(R.string.day_of_week_thurs)
        DaysOfWeekEnum.FRIDAY -> dayString += res.getString(R.string.day_of_week_fri)
        DaysOfWeekEnum.SATURDAY -> dayString += res.getString(R.string.day_of_week_sat)
    }

    // Each time is read as an hour-minute number. For example, 1730 gives hour "17" and minute
    // "30.0", because the minute comes from a Float remainder, and 2200 gives "22" and "0.0".
    var openHourStr = (openTime.toInt() / 100).toString()
    var openMinuteStr = (openTime.toFloat() % 100).toString()
    var closeHourStr = (closeTime.toInt() / 100).toString()
    var closeMinuteStr = (closeTime.toFloat() % 100).toString()


    // For 17:30, amPmSdf gives "5:30PM"; militarySdf counts hours 0-23, so midnight prints as
    // "0:00".
    val amPmSdf = SimpleDateFormat("h:mma")
    val militarySdf = SimpleDateFormat("H:mm")
    val defaultSdf = SimpleDateFormat("HH:mm")

    // This builds strings such as "17:30.0" and "22:0.0". Parsing them with HH:mm reads the hour
    // and minutes and ignores the trailing ".0", so they become 17:30 and 22:00.
    openHourStr = String.format("%s:%s", openHourStr, openMinuteStr)
    closeHourStr = String.format("%s:%s", closeHourStr, closeMinuteStr)
    val openHourOfDay = defaultSdf.parse(openHourStr)
    val closeHourOfDay = defaultSdf.parse(closeHourStr)


     // Both branches append ": open-close" after the day label. With an English default locale,
     // 1730 and 2200 give ": 17:30-22:00" in this branch and ": 5:30PM-10:00PM" in the other.
     return if (isUsingMilitaryTime) {
        if (openHourOfDay == null || closeHourOfDay == null) {return null}
        dayString += String.format(": %s-%s", militarySdf.format(openHourOfDay), militarySdf.format(closeHourOfDay))
        dayString
    } else {
        if (openHourOfDay == null || closeHourOfDay == null) {return null}
        dayString += String.format(": %s-%s", amPmSdf.format(openHourOfDay), amPmSdf.format(closeHourOfDay))
        dayString
    }
}
