/*
 * Reads and writes AdvancedFiltersListOptionsEnum for Gson as the constant's name. JSON null reads
 * back as null, and a null value is written as JSON null.
 */
package com.prilaren.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum

class AdvancedFiltersListOptionTypeAdapter : TypeAdapter<AdvancedFiltersListOptionsEnum>() {
    override fun write(writer: JsonWriter, value: AdvancedFiltersListOptionsEnum?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        val value = value.name
        // A constant named exactly "unknown" is written as JSON null, so it never appears as a
        // string in the output.
        if (value == "unknown") {
            writer.nullValue()
        } else {
            writer.value(value)
        }
    }

    override fun read(reader: JsonReader): AdvancedFiltersListOptionsEnum? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        val value = reader.nextString()

        // The match is exact and case-sensitive. A string that matches no constant gives null
        // instead of an exception.
        return AdvancedFiltersListOptionsEnum.values().find { it.name == value }
    }
}
