/*
 * Gson adapter that writes a SuspensionType as its integer num and reads an integer back into the
 * matching constant. A null value and a type whose num is 2 are both written as JSON null. Reading
 * JSON null, or an unmatched number, gives UNKNOWN.
 */
package com.prilaren.flagsSuspensionsNotifications.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.flagsSuspensionsNotifications.dataObjects.SuspensionType

class SuspensionTypeAdapter : TypeAdapter<SuspensionType>() {

    override fun write(writer: JsonWriter, suspensionType: SuspensionType?) {
        if (suspensionType == null) {
            writer.nullValue()
            return
        }

        val suspensionTypeNum = suspensionType.num
        // A type with num 2 is written as JSON null; when read back, that null becomes UNKNOWN.
        if (suspensionTypeNum == 2) {
            writer.nullValue()
            return
        }
        writer.value(suspensionTypeNum)
    }

    override fun read(reader: JsonReader): SuspensionType {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            // The null token is consumed before returning, so the reader stays positioned
            // correctly.
            return SuspensionType.UNKNOWN
        }
        val suspensionTypeNum = reader.nextInt()
        // Linear scan over the enum; an unmatched number, such as 7 when no constant has that num,
        // falls back to UNKNOWN.
        return SuspensionType.values().firstOrNull { s ->
            s.num == suspensionTypeNum
        } ?: SuspensionType.UNKNOWN
    }
}
