/*
 * Gson adapter that writes a SuspensionStatus as its integer num and reads an integer back into
 * the matching enum constant. A null Kotlin value and a status whose num is 4 are both written as
 * JSON null. Reading JSON null, or a number that matches no constant, gives UNKNOWN.
 */
package com.prilaren.flagsSuspensionsNotifications.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.flagsSuspensionsNotifications.dataObjects.SuspensionStatus

class SuspensionStatusAdapter : TypeAdapter<SuspensionStatus>() {

    override fun write(writer: JsonWriter, suspensionStatus: SuspensionStatus?) {
        if (suspensionStatus == null) {
            writer.nullValue()
            return
        }

        val suspensionStatusNum = suspensionStatus.num
        // A status with num 4 is written as JSON null rather than 4; when read back, that null
        // becomes UNKNOWN.
        if (suspensionStatusNum == 4) {
            writer.nullValue()
            return
        }

        writer.value(suspensionStatusNum)
    }

    override fun read(reader: JsonReader): SuspensionStatus {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            // The null token is consumed so the reader advances past it, and read never returns
            // null.
            return SuspensionStatus.UNKNOWN
        }
        val suspensionStatusNum = reader.nextInt()
        // A number with no matching num, such as 42, falls back to UNKNOWN.
        return SuspensionStatus.values().firstOrNull { s ->
            s.num == suspensionStatusNum
        } ?: SuspensionStatus.UNKNOWN
    }
}
