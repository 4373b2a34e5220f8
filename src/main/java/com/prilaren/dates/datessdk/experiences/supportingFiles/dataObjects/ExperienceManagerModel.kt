/*
 * Holds a manager's name and optional photo, and makes them Parcelable so the manager can travel
 * nested inside ExperienceLocationModel. The name is written as a string and the photo as a nested
 * Parcelable. The private constructor reads both back in that order, using the Photo class loader.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable
import com.prilaren.models.Photo

data class ExperienceManagerModel(
    val name: String?,
    val managerImage: Photo?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Photo::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // A null photo is written as null here, and readParcelable returns null for it when the
        // object is read back.
        dest.writeParcelable(managerImage, 1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceManagerModel> = object : Parcelable.Creator<ExperienceManagerModel> {
            override fun createFromParcel(parcel: Parcel): ExperienceManagerModel {
                return ExperienceManagerModel(parcel)
            }

            override fun newArray(size: Int): Array<ExperienceManagerModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
