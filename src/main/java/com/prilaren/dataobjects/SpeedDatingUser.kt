package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Serializable, and every field except age is nullable.
 */
data class SpeedDatingUser(@SerializedName("userId") val userId: String?, val age: Int, val location: String?, val name: String?,
                           val photo: String?, val status: SpeedDaterStatus?,
                           // When the status last changed; the other version's view model keeps events older than it out.
                           val statusLastUpdated: Date? = null) : Serializable {

        /** The other version's name of [photo]. */
        val profilePhotoUrl: String? get() = photo

        /**
         * Prints one field per line, and null values print as "null".
         */
        override fun toString(): String {
            return "name: $name \n userId: $userId \n age: $age \n location: $location \n photo: $photo \n status: $status"
        }
}
