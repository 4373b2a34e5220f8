/*
 * Maps BoostStatus to lowercase JSON strings and back, using NEVER as the default for missing or
 * unrecognised input, so reads never return null.
 */
package com.prilaren.api.typeAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.dataobjects.BoostStatus
import java.io.IOException

class BoostStatusTypeAdapter : TypeAdapter<BoostStatus?>() {
    override fun write(writer: JsonWriter, value: BoostStatus?) {
        if (value == null) {
            // A null status is written as NEVER's lowercase name, so null and NEVER produce the
            // same output.
            writer.value(BoostStatus.NEVER.name.lowercase())
        } else
            writer.value(value.name.lowercase())
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): BoostStatus {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return BoostStatus.NEVER
        }

        val value = reader.nextString()
        // The input is compared against lowercased names only, so an upper- or mixed-case string
        // matches nothing and falls back to NEVER.
        return BoostStatus.values().find { it.name.lowercase() == value } ?: BoostStatus.NEVER
    }
}
