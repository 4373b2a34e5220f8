/*
 * Carries a latitude and longitude as two floats and makes them Parcelable so they can travel in a
 * Parcel. writeToParcel writes lat and then lng. The private Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable

data class ExperienceLatLngModel(val lat: Float, val lng: Float): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat()
    ) {
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // When the destination is null, nothing is written.
        if (dest != null) {
            dest.writeFloat(lat)
            dest.writeFloat(lng)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceLatLngModel> = object : Parcelable.Creator<ExperienceLatLngModel> {
            override fun createFromParcel(parcel: Parcel): ExperienceLatLngModel {
                return ExperienceLatLngModel(parcel)
            }

            override fun newArray(size: Int): Array<ExperienceLatLngModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
