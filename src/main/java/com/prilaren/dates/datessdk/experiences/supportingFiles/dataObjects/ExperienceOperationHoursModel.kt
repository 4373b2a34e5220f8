/*
 * Pairs an opening and a closing ExperienceDayModel, carries the pair through a Parcel, and turns
 * it into a display line such as "Mon: 9:00AM-5:30PM". The formatter reads each time as a number
 * like 1730 and splits it into hour and minutes with /100 and %100. It rebuilds the time, parses
 * it as 24-hour time and prints it with a 24-hour or a 12-hour pattern.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable
import com.prilaren.dates.datessdk.R
import com.prilaren.util.ResourceProvider
import java.text.SimpleDateFormat

data class ExperienceOperationHoursModel(
    val open: ExperienceDayModel?,
    val close: ExperienceDayModel?,
) : Parcelable {

    /**
     * Reads open, then close, in the same order writeToParcel writes them; changing one order
     * without the other swaps the fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(ExperienceDayModel::class.java.classLoader),
        parcel.readParcelable(ExperienceDayModel::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which is passed on to each day
        // model's own writeToParcel.
        dest.writeParcelable(open, 1)
        dest.writeParcelable(close, 1)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceOperationHoursModel> =
            object : Parcelable.Creator<ExperienceOperationHoursModel> {
                override fun createFromParcel(parcel: Parcel): ExperienceOperationHoursModel =
                    ExperienceOperationHoursModel(parcel)

                override fun newArray(size: Int): Array<ExperienceOperationHoursModel?> = arrayOfNulls(size)
            }
    }
}

fun ExperienceOperationHoursModel.getFormattedString(res: ResourceProvider, isUsingMilitaryTime: Boolean): String? {
    // Returns null when either end or either time is missing, so callers must handle having no
    // text.
    if (open == null || close == null || open.time == null || close.time == null) {
        return null
    }

    // Only the opening day sets the label; the closing day is never read.
    val dayWord = when(open.day) {
        DaysOfWeekEnum.SUNDAY -> res.getString(R.string.day_of_week_sun)
        DaysOfWeekEnum.MONDAY -> res.getString(R.string.day_of_week_mon)
        DaysOfWeekEnum.TUESDAY -> res.getString(R.string.day_of_week_tues)
        DaysOfWeekEnum.WEDNESDAY -> res.getString(R.string.day_of_week_wed)
        DaysOfWeekEnum.THURSDAY -> res.getString(R.string.day_of_week_thurs)
        DaysOfWeekEnum.FRIDAY -> res.getString(R.string.day_of_week_fri)
        DaysOfWeekEnum.SATURDAY -> res.getString(R.string.day_of_week_sat)
    }

    // A time of "1730" gives hour 17 and minutes 30; a non-numeric time throws
    // NumberFormatException.
    val openHour =
        Integer.valueOf(open.time!!) / 100
    val openMinutes = open.time!!.toFloat() % 100

    val closeHour =
        Integer.valueOf(close.time!!) / 100
    val closeMinutes = close.time!!.toFloat() % 100
    // "h:mma" gives e.g. "5:30PM". "H" counts hours 0-23, so midnight shows as "0:00".
    val df = SimpleDateFormat("h:mma")
    val df2 = SimpleDateFormat("H:mm")

    val openTimeString = String.format("%s:%s", openHour, openMinutes)
    val closeTimeString = String.format("%s:%s", closeHour, closeMinutes)
    // Parse as 24-hour time, then format according to the user's clock setting
    val open24HTime = SimpleDateFormat("HH:mm").parse(openTimeString)
    val close24HTime = SimpleDateFormat("HH:mm").parse(closeTimeString)

    // For 1730 to 2200 this returns "17:30-22:00" after the day label in 24-hour mode, and
    // "5:30PM-10:00PM" otherwise.
    if (isUsingMilitaryTime) {
        if (open24HTime != null && close24HTime != null) return String.format(
            "%s: %s-%s",
            dayWord,
            df2.format(open24HTime),
            df2.format(close24HTime)
        )
    } else {
        if (open24HTime != null && close24HTime != null) return String.format(
            "%s: %s-%s",
            dayWord,
            df.format(open24HTime),
            df.format(close24HTime)
        )
    }

    // Reached only if either parsed time is null.
    return null
}
