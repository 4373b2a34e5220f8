/*
 * Pairs an optional experience type with an optional label so Android can pass it as a Parcelable.
 * writeToParcel stores the type's integer code and then the label, and the private constructor
 * reads them back in that order through getExperienceType.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable

data class ExperienceTypeModel(val key: ExperienceType?, val value: String?) : Parcelable {

    private constructor(parcel: Parcel) : this(
        getExperienceType(parcel.readInt()),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        if (dest == null) return
        // A null key is written as 3, which is UNKNOWN's code.
        dest.writeInt(key?.num ?: 3)
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExperienceTypeModel> {
            override fun createFromParcel(parcel: Parcel): ExperienceTypeModel {
                return ExperienceTypeModel(parcel)
            }

            override fun newArray(size: Int): Array<ExperienceTypeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
