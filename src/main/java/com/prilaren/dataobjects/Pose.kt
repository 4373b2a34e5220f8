package com.prilaren.dataobjects

import android.os.Parcel
import android.os.Parcelable

/**
 * A pose the user copies in a verification selfie: its id, the example picture's url and the
 * text that describes it. The verify screens pass poses through intents, so it is Parcelable.
 */
data class Pose(
    val id: Long,
    val url: String,
    val description: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(url)
        dest.writeString(description)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pose> {
            override fun createFromParcel(source: Parcel) =
                Pose(source.readLong(), source.readString() ?: "", source.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<Pose>(size)
        }
    }
}
