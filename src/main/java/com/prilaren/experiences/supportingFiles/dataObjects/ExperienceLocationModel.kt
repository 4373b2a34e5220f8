/*
 * Holds one location's details and flattens them into a Parcel field by field. CREATOR rebuilds
 * the object through the private Parcel constructor. Because a Parcel stores values without names,
 * the read order in that constructor must match the write order in writeToParcel exactly. Adding,
 * removing or moving a field on only one side shifts every value after it. The coordinates and
 * manager are nested Parcelables, and the hours are written as a list.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ExperienceLocationModel(val locationId: String?,
                                   val name: String?,
                                   val address: String?,
                                   val latLng: ExperienceLatLngModel?,
                                   val number: String?,
                                   val taxRate: Float,
                                   val radius: Int,
                                   val manager: ExperienceManagerModel?,
                                   val hours: List<ExperienceOperationHoursModel>?): Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ExperienceLatLngModel::class.java.classLoader),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readParcelable(ExperienceManagerModel::class.java.classLoader),
        ArrayList<ExperienceOperationHoursModel>().also { parcel.readList(it, ExperienceOperationHoursModel::class.java.classLoader) })

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        if (dest != null) {
            dest.writeString(locationId)
            dest.writeString(name)
            dest.writeString(address)
            // A null latLng or manager is written as a null entry and comes back as null when
            // read.
            dest.writeParcelable(latLng, Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
            dest.writeString(number)
            dest.writeFloat(taxRate)
            dest.writeInt(radius)
            dest.writeParcelable(manager, Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
            dest.writeList(hours)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceLocationModel> = object : Parcelable.Creator<ExperienceLocationModel> {
            override fun createFromParcel(parcel: Parcel): ExperienceLocationModel {
                return ExperienceLocationModel(parcel)
            }

            override fun newArray(size: Int): Array<ExperienceLocationModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
