/*
 * Pairs a day of the week with an optional time string, and makes the pair Parcelable. The day
 * travels as an int, day.num, and comes back through getDayOfWeek. The time travels as a string
 * after the day.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DaysOfWeekEnum

import android.os.Parcel
import android.os.Parcelable

data class ExperienceDayModel(
    val day: DaysOfWeekEnum,
    val time: String?
): Parcelable {

    /**
     * getDayOfWeek maps 0 to 5 to Sunday to Friday, and any other int to Saturday. The numbers
     * written by day.num must follow that scheme to restore the same day.
     */
    private constructor(parcel: Parcel) : this(getDayOfWeek(parcel.readInt()), parcel.readString())

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.apply {
            // The int is written before the time string, matching the read order in the Parcel
            // constructor.
            writeInt(day.num)
            writeString(time)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceDayModel> = object : Parcelable.Creator<ExperienceDayModel> {
            override fun createFromParcel(parcel: Parcel): ExperienceDayModel {
                return ExperienceDayModel(parcel)
            }

            override fun newArray(size: Int): Array<ExperienceDayModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
