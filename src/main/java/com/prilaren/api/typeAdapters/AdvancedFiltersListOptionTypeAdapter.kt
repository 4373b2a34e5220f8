/*
 * Converts AdvancedFiltersListOptionsEnum to and from JSON strings using each constant's exact
 * name, with null standing in for absent values in both directions.
 */
package com.prilaren.api.typeAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import java.io.IOException

class AdvancedFiltersListOptionTypeAdapter : TypeAdapter<AdvancedFiltersListOptionsEnum?>() {
    override fun write(writer: JsonWriter, value: AdvancedFiltersListOptionsEnum?) {
        if (value == null) {
            writer.nullValue()
        } else {
            val value = value.name

            // A constant whose name is exactly "unknown" is sent as JSON null, so that name never
            // appears as a string in the output.
            if (value == "unknown") {
                writer.nullValue()
            } else
                writer.value(value)
        }

    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): AdvancedFiltersListOptionsEnum? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val value = reader.nextString()
        // Matching is case-sensitive, and a string that names no constant yields null, the same
        // result as a JSON null.
        return AdvancedFiltersListOptionsEnum.values().find { it.name == value }
    }
}
