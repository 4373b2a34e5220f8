package com.prilaren.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable

/**
 * One operating-hours entry made of an opening and a closing day. Either side may be null and
 * survives parceling as null.
 */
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

    /**
     * Reads open before close to match writeToParcel, because both use the same type and a swap
     * would go unnoticed.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readParcelable(ExperienceDayModel::class.java.classLoader),
            parcel.readParcelable(ExperienceDayModel::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // A null destination writes nothing.
        dest?.run {
            writeParcelable(open, 1)
            writeParcelable(close, 1)
        }
    }
}
