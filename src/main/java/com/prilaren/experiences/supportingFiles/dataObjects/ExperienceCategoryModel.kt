/*
 * Describes an experience category by nullable id and name, and makes it Parcelable. The private
 * Parcel constructor reads two strings in the same order that writeToParcel writes them, and
 * CREATOR hands that constructor to the framework.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable

data class ExperienceCategoryModel(
    val id: String?,
    val name: String?
): Parcelable {

    /**
     * First read is id, second is name; this must mirror writeToParcel.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.apply {
            writeString(id)
            writeString(name)
        }
    }

    /**
     * A return of 0 means no special objects, such as file descriptors, are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceCategoryModel> = object : Parcelable.Creator<ExperienceCategoryModel> {
            override fun createFromParcel(parcel: Parcel): ExperienceCategoryModel {
                return ExperienceCategoryModel(parcel)
            }

            override fun newArray(size: Int): Array<ExperienceCategoryModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
