/*
 * Converts DaysOfWeekEnum to and from its num field as a JSON integer for Gson. Write emits null
 * for a null value or any num above 6. Read turns null, or an integer that no constant has, into
 * SUNDAY, so a value written as null comes back as SUNDAY.
 */
package com.prilaren.experiences.supportingFiles.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DaysOfWeekEnum

class DaysOfWeekAdapter : TypeAdapter<DaysOfWeekEnum>() {

    override fun write(writer: JsonWriter, value: DaysOfWeekEnum?) {
        if (value == null)
            writer.nullValue()
        else {
            val num = value.num
            if (num > 6) {
                writer.nullValue()
            } else {
                writer.value(num)
            }
        }
    }

    override fun read(reader: JsonReader): DaysOfWeekEnum {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return DaysOfWeekEnum.SUNDAY
        }

        // nextInt throws if the token is neither a number nor a numeric string.
        val nextInt = reader.nextInt()
        return DaysOfWeekEnum.values().firstOrNull { it.num == nextInt }
            ?: DaysOfWeekEnum.SUNDAY
    }
}
