/*
 * Converts PromoTypes to and from a bare JSON integer taken from the constant's num field, for use
 * as a Gson TypeAdapter. On write, a null value and a num of 0 both become JSON null. On read, the
 * enum's constants are scanned in declaration order for that integer.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PromoTypes

class PromoTypeAdapter : TypeAdapter<PromoTypes>() {
    override fun write(writer: JsonWriter, value: PromoTypes?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Because num 0 is written as null, such a value reads back as USER_REFERRAL.
        if (value.num == 0) {
            writer.nullValue()
        } else {
            writer.value(value.num)
        }
    }

    // Null or unknown ids fall back to USER_REFERRAL
    override fun read(reader: JsonReader): PromoTypes {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return PromoTypes.USER_REFERRAL
        }
        // A non-null token that cannot be read as an int makes nextInt throw instead of falling
        // back.
        val id = reader.nextInt()
        val values = PromoTypes.values()
        // If several constants share a num, the first declared one is returned.
        values.forEach {
            if (it.num == id) {
                return it
            }
        }
        return PromoTypes.USER_REFERRAL
    }
}
