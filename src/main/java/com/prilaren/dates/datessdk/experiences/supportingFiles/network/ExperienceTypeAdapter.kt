/*
 * Gson adapter that converts ExperienceType to and from its integer num. It uses UNKNOWN both as
 * the JSON null form when writing and as the fallback when reading.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceType

import java.io.IOException

/**
 * Type Adapter to go from ExperienceType enum<>number
 */
class ExperienceTypeAdapter : TypeAdapter<ExperienceType>() {

    /**
     * UNKNOWN's num is written as JSON null. On read, null becomes UNKNOWN.
     */
    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter, categories: ExperienceType?) {
        if (categories == null) {
            jsonWriter.nullValue()
        } else {
            val num = categories.num
            // The check compares against UNKNOWN's num rather than the constant itself, so any
            // constant sharing that num is also written as null.
            if (num == ExperienceType.UNKNOWN.num) {
                jsonWriter.nullValue()
            } else {
                jsonWriter.value(num)
            }
        }
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): ExperienceType {
        if (jsonReader.peek() == JsonToken.NULL) {
            // The null token must be consumed so the reader advances past it before the method
            // returns.
            jsonReader.nextNull()
            return ExperienceType.UNKNOWN
        }

        val num = jsonReader.nextInt()
        // A number that no constant carries yields UNKNOWN instead of an exception. A non-numeric
        // token still makes nextInt throw.
        return ExperienceType.values().find { it.num == num } ?: ExperienceType.UNKNOWN
    }
}
