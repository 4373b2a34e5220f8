/*
 * Carries a day of the week and an optional time string, and lets Android pass them through a
 * Parcel. writeToParcel stores the day as its integer num followed by the time. The private Parcel
 * constructor reads the two values back in that same order and rebuilds the day through
 * getDayOfWeek.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable

data class ExperienceDayModel(
    val day: DaysOfWeekEnum,
    val time: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        getDayOfWeek(parcel.readInt()),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The day survives a round trip only if num follows the numbering in getDayOfWeek. Any
        // number that mapping does not match comes back as SATURDAY.
        dest.writeInt(day.num)
        dest.writeString(time)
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
