/*
 * Writes SpeedDaterStatus as its constant name and reads it back. JSON null or an unmatched name
 * falls back to available, so read never returns null even though the adapter type is nullable.
 */
package com.prilaren.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.dataobjects.SpeedDaterStatus

class SpeedDaterStatusTypeAdapter : TypeAdapter<SpeedDaterStatus?>() {

    override fun write(writer: JsonWriter, value: SpeedDaterStatus?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value.name)
        }
    }

    override fun read(reader: JsonReader): SpeedDaterStatus {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return SpeedDaterStatus.available
        }
        val status = reader.nextString()
        // Matching is exact and case-sensitive, so "Available" would also fall back to available.
        return SpeedDaterStatus.values().firstOrNull {
            it.name == status
        } ?: SpeedDaterStatus.available
    }
}
