/*
 * Serializes FlagType as its integer num and reads it back by matching that number, falling back
 * to OTHER.
 */
package com.prilaren.api.typeAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.dataobjects.FlagType
import java.io.IOException

class FlagTypeAdapter : TypeAdapter<FlagType?>() {
    override fun write(writer: JsonWriter, value: FlagType?) {
        if (value == null) {
            writer.nullValue()
        } else
            writer.value(value.num)
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): FlagType {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return FlagType.OTHER
        }

        // A JSON null and any number that no constant holds both read as OTHER, so read never
        // returns null.
        val value = reader.nextInt()
        return FlagType.values().find { it.num == value } ?: FlagType.OTHER
    }
}
