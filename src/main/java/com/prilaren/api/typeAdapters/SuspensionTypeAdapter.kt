/*
 * Converts SuspensionType to and from its integer num in JSON. Reads fall back to UNKNOWN, so
 * parsing never yields null.
 */
package com.prilaren.api.typeAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.dataobjects.SuspensionType
import java.io.IOException

class SuspensionTypeAdapter : TypeAdapter<SuspensionType?>() {
    override fun write(writer: JsonWriter, value: SuspensionType?) {
        if (value == null) {
            writer.nullValue()
        } else {
            val num = value.num
            // 2 is written as null
            if (num == 2) {
                writer.nullValue()
            } else
                writer.value(num)
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): SuspensionType {
        // A JSON null and an unmatched number both become UNKNOWN. A type that write turned into
        // null therefore reads back as UNKNOWN, not as the constant that was written.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return SuspensionType.UNKNOWN
        }

        val value = reader.nextInt()
        return SuspensionType.values().find { it.num == value } ?: SuspensionType.UNKNOWN
    }
}
