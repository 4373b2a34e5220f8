/*
 * Holds one photo record, with its ids, URLs at several sizes, sort order, source and timestamps,
 * and can be passed as either a Serializable or a Parcelable. writeToParcel writes the ten fields
 * in declaration order, and the private constructor, which CREATOR calls, reads them back in that
 * same order. Any property that is added, removed or moved must change both of them together, or
 * later fields will be read into the wrong slots.
 */
package com.prilaren.models

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class Photo(
        var id: String? = null,
        var userId: String? = null,
        var urlHd: String? = null,
        var urlSd: String? = null,
        var url: String? = null,
        var urlThumbnail: String? = null,
        var order: Int = 0,
        var source: String? = null,
        var createdAt: String? = null,
        var deletedAt: String? = null
) : Serializable, Parcelable {

    private constructor(incomingParcel: Parcel) : this(
            incomingParcel.readString(),
            incomingParcel.readString(),
            incomingParcel.readString(),
            incomingParcel.readString(),
            incomingParcel.readString(),
            incomingParcel.readString(),
            incomingParcel.readInt(),
            incomingParcel.readString(),
            incomingParcel.readString(),
            incomingParcel.readString())

    /**
     * When the parcel is null, the safe calls skip every write and nothing is written.
     */
    override fun writeToParcel(writeParcel: Parcel?, flags: Int) {
        writeParcel?.writeString(id)
        writeParcel?.writeString(userId)
        writeParcel?.writeString(urlHd )
        writeParcel?.writeString(urlSd )
        writeParcel?.writeString(url )
        writeParcel?.writeString(urlThumbnail )
        // order is the one Int, so the constructor reads it with readInt in the seventh position.
        writeParcel?.writeInt(order )
        writeParcel?.writeString(source)
        writeParcel?.writeString(createdAt)
        writeParcel?.writeString(deletedAt)
    }

    /**
     * 0 declares that the parcel contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<Photo> {
            override fun createFromParcel(incomingParcel: Parcel): Photo? {
                return Photo(incomingParcel)
            }

            // Returns an array of the given size with every slot null.
            override fun newArray(size: Int): Array<out Photo?>? {
                return arrayOfNulls(size)
            }
        }
    }

}
