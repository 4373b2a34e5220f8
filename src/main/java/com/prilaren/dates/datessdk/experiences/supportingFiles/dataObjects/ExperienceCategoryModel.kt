/*
 * Id and name pair for an experience category, made Parcelable so it can travel in Android bundles
 * or intents. writeToParcel writes id and then name. The private constructor, reached through
 * CREATOR, reads them back in that order.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable

data class ExperienceCategoryModel(
    val id: String?,
    val name: String?

) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceCategoryModel> = object : Parcelable.Creator<ExperienceCategoryModel> {
            override fun createFromParcel(parcel: Parcel): ExperienceCategoryModel {
                return ExperienceCategoryModel(parcel)
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<ExperienceCategoryModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
