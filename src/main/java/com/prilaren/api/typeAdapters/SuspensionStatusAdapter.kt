/*
 * Converts SuspensionStatus to and from its integer num in JSON. Reads fall back to UNKNOWN, so
 * parsing never yields null.
 */
package com.prilaren.api.typeAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.dataobjects.SuspensionStatus
import java.io.IOException

class SuspensionStatusAdapter : TypeAdapter<SuspensionStatus?>() {
    override fun write(writer: JsonWriter, value: SuspensionStatus?) {
        if (value == null) {
            writer.nullValue()
        } else {
            val num = value.num
            // 4 is written as null
            if (num == 4) {
                writer.nullValue()
            } else
                writer.value(num)
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): SuspensionStatus {
        // A JSON null and an unmatched number both become UNKNOWN. A status that write turned into
        // null therefore reads back as UNKNOWN, not as the constant that was written.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return SuspensionStatus.UNKNOWN
        }

        val value = reader.nextInt()
        return SuspensionStatus.values().find { it.num == value } ?: SuspensionStatus.UNKNOWN
    }
}
