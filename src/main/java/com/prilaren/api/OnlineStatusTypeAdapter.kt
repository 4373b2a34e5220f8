/*
 * Converts OnlineStatus to and from its enum constant name as a JSON string. A null value or the
 * unknown constant is written as JSON null. Reading gives null for JSON null or for any name that
 * matches no constant.
 */
package com.prilaren.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.dataobjects.OnlineStatus

class OnlineStatusTypeAdapter : TypeAdapter<OnlineStatus?>() {

    override fun write(writer: JsonWriter, value: OnlineStatus?) {
        if (value == null) {
            writer.nullValue()
        } else {
            val status = value.name
            if (status == "unknown") {
                writer.nullValue()
            } else {
                writer.value(status)
            }
        }
    }

    override fun read(reader: JsonReader): OnlineStatus? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val status = reader.nextString()
        // Matching is exact and case-sensitive, so "Online" matches no constant unless one is
        // named exactly that.
        return OnlineStatus.values().firstOrNull {
            it.name == status
        }
    }
}
