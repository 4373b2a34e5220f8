/*
 * Gson adapter converting AdAction to lowercase JSON strings and back; JSON null stands for
 * NO_ACTION both ways, and unknown strings read as NO_ACTION instead of failing.
 */
package com.prilaren.ads.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.ads.model.AdAction
import java.util.Locale

class AdActionAdapter: TypeAdapter<AdAction>() {
    override fun write(writer: JsonWriter, value: AdAction?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        val name = value.name
        // NO_ACTION is written as null, which read maps back through its null branch.
        if (name.equals(NO_ACTION, ignoreCase = true)) {
            writer.nullValue()
        } else {
            // MUTUAL_DATES becomes "mutual_dates".
            writer.value(name.lowercase(Locale.US))
        }
    }

    override fun read(reader: JsonReader): AdAction {
        if (reader.peek() == JsonToken.NULL) {
            // Consumes the null token so the stream advances.
            reader.nextNull()
            return AdAction.NO_ACTION
        }

        val name = reader.nextString()
        for (value in AdAction.values()) {
            // Case-insensitive, so "Deeplink" matches DEEPLINK.
            if (value.name.equals(name, ignoreCase = true)) {
                return value
            }
        }
        return AdAction.NO_ACTION
    }

    companion object {
        private const val NO_ACTION = "no_action"
    }
}
