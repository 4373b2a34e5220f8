/*
 * Pairs a manager name with an optional Photo and makes the pair Parcelable. writeToParcel writes
 * the name and then the photo. The private Parcel constructor, reached through CREATOR, reads them
 * in that same order and loads the photo with Photo's class loader so its type can be resolved.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable

import com.prilaren.models.Photo

data class ExperienceManagerModel(val name: String?,
                                  val managerImage: Photo?): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Photo::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // When the destination is null, nothing is written.
        if (dest != null) {
            dest.writeString(name)
            dest.writeParcelable(managerImage, Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
        }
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
