/*
 * Pairs an optional ExperienceType with a string and carries both through a Parcel as an int code
 * followed by the string.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable

data class ExperienceTypeModel(val key: ExperienceType?, val value: String?) : Parcelable {

    /**
     * Reads in write order: first the int, which goes through getExperienceType, then the string.
     */
    private constructor(parcel: Parcel) : this(getExperienceType(parcel.readInt()), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null key is written as 3, the same code that UNKNOWN carries.
        dest.writeInt(key?.num ?: 3)
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceTypeModel> =
            object : Parcelable.Creator<ExperienceTypeModel> {
                override fun createFromParcel(parcel: Parcel): ExperienceTypeModel = ExperienceTypeModel(parcel)

                override fun newArray(size: Int): Array<ExperienceTypeModel?> = arrayOfNulls(size)
            }
    }
}
