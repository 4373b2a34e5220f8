/*
 * Gson adapter that stores an ExperienceType as its num integer. Unlike the weekday adapter, write
 * nulls only UNKNOWN's number and writes every other value as a plain integer. An integer that no
 * constant has also reads as UNKNOWN.
 */
package com.prilaren.experiences.supportingFiles.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceType

class ExperienceTypeAdapter : TypeAdapter<ExperienceType>() {

    /**
     * UNKNOWN's number is written as null, and read turns null into UNKNOWN.
     */
    override fun write(writer: JsonWriter, value: ExperienceType?) {
        if (value == null)
            writer.nullValue()
        else {
            val num = value.num
            if (num == ExperienceType.UNKNOWN.num) {
                writer.nullValue()
            } else {
                writer.value(num)
            }
        }
    }

    override fun read(reader: JsonReader): ExperienceType {
        // peek followed by nextNull consumes the null token; returning without consuming it would
        // leave the reader stuck before that token.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return ExperienceType.UNKNOWN
        }

        val nextInt = reader.nextInt()
        // firstOrNull picks the first declared constant whose num equals the integer, so with
        // duplicate nums the earlier one always wins.
        return ExperienceType.values().firstOrNull { it.num == nextInt }
            ?: ExperienceType.UNKNOWN
    }
}
