/*
 * Gson adapter that stores DaysOfWeekEnum as its integer num. Writing emits null for a null value
 * or any num above 6. Reading turns JSON null, or a number that no constant carries, into SUNDAY.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DaysOfWeekEnum

import java.io.IOException

class DaysOfWeekAdapter : TypeAdapter<DaysOfWeekEnum>() {

    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter, categories: DaysOfWeekEnum?) {
        if (categories == null) {
            jsonWriter.nullValue()
        } else {
            val num = categories.num
            // A num of 7 is written as null, and that null reads back as SUNDAY, so such a value
            // does not survive a round trip.
            if (num > 6) {
                jsonWriter.nullValue()
            } else {
                jsonWriter.value(num)
            }
        }
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): DaysOfWeekEnum {
        if (jsonReader.peek() == JsonToken.NULL) {
            // The null token must be consumed so the reader advances past it before returning.
            jsonReader.nextNull()
            return DaysOfWeekEnum.SUNDAY
        }

        val num = jsonReader.nextInt()
        // nextInt throws on a token it cannot read as an int. An int that matches no num falls
        // back to SUNDAY instead of failing.
        return DaysOfWeekEnum.values().find { it.num == num } ?: DaysOfWeekEnum.SUNDAY
    }
}
