/*
 * Wraps an optional boost order id so it can be passed through Android Parcels, writing and
 * reading that single nullable string in the same order.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable

data class ActiveBoost(
    val boostOrderId: String?
) : Parcelable {
    /**
     * Reads back the one string written by writeToParcel, so a null id survives the round trip as
     * null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(boostOrderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActiveBoost> {
            override fun createFromParcel(parcel: Parcel): ActiveBoost {
                return ActiveBoost(parcel)
            }

            override fun newArray(size: Int): Array<ActiveBoost?> {
                return arrayOfNulls(size)
            }
        }
    }
}
