/*
 * Wraps an optional boost order id so it can travel in an Android Parcel. The private parcel
 * constructor and CREATOR read back the single string that writeToParcel writes.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable

data class ActiveBoost(
    val boostOrderId: String?
) : Parcelable {

    private constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // When dest is null, nothing is written.
        dest?.writeString(boostOrderId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveBoost> = object : Parcelable.Creator<ActiveBoost> {
            override fun createFromParcel(parcel: Parcel): ActiveBoost = ActiveBoost(parcel)

            override fun newArray(size: Int): Array<ActiveBoost?> = arrayOfNulls(size)
        }
    }
}
