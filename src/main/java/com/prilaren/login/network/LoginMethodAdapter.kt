package com.prilaren.login.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.dataobjects.LoginMethod
import java.io.IOException

/**
 * This adapter serializes a {@link LoginMethod} as its lower-case name.
 * If no {@link LoginMethod} could be determined when reading, we use the {@link LoginMethod#FACEBOOK}
 */
class LoginMethodAdapter : TypeAdapter<LoginMethod>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: LoginMethod?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.value(value.name.lowercase())
    }

    @Throws(IOException::class)
    override fun read(input: JsonReader): LoginMethod {
        // A JSON null must be consumed with nextNull before returning, or the reader is left on
        // that token; null reads as FACEBOOK.
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return LoginMethod.FACEBOOK
        }

        val loginMethodName = input.nextString()
        var loginMethod: LoginMethod? = null
        for (loginMethodValue in LoginMethod.values()) {
            // Matching ignores case, so the lower-case names written above read back to the same
            // constant.
            if (loginMethodValue.name.equals(loginMethodName, true)) {
                loginMethod = loginMethodValue
                break
            }
        }

        // An unknown name falls back to FACEBOOK, so read never returns null.
        return loginMethod ?: LoginMethod.FACEBOOK
    }
}
