/*
 * Holds a latitude and longitude as single-precision floats and makes the pair Parcelable.
 * writeToParcel writes lat and then lng. The private constructor reads two floats back in that
 * order, and CREATOR is the hook Android uses to rebuild single instances and arrays.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable

data class ExperienceLatLngModel(
    val lat: Float,
    val lng: Float
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat()
    ) {
    }

    /**
     * Keep this order in step with the constructor, because swapping either side silently
     * exchanges latitude and longitude.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(lat)
        dest.writeFloat(lng)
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
