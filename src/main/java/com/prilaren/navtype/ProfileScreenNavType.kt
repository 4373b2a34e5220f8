/*
 * Lets a nullable ProfileScreen be passed as a navigation argument. It is stored in Bundles and
 * SavedStateHandle as a Serializable object, and in routes as a string made by the injected
 * serializer.
 */
package com.prilaren.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import java.io.Serializable

class ProfileScreenNavType(private val stringSerializer: DestinationsNavTypeSerializer<Serializable>) :
    DestinationsNavType<ProfileScreen?>() {
    override fun get(bundle: Bundle, key: String): ProfileScreen? {
        return bundle.getSerializable(key) as ProfileScreen?
    }

    override fun put(bundle: Bundle, key: String, value: ProfileScreen?) {
        bundle.putSerializable(key, value)
    }

    /**
     * Compares against the decoded form of the null marker that serializeValue writes
     * percent-encoded; any other value must deserialize to a ProfileScreen, or the cast throws.
     */
    override fun parseValue(value: String): ProfileScreen? {
        return if (value == "\u0002null\u0003") null else stringSerializer.fromRouteString(value) as ProfileScreen
    }

    override fun serializeValue(value: ProfileScreen?): String {
        // Null becomes a fixed marker string. Other values are serialized, then encoded so they
        // fit in a route.
        return if (value == null) "%02null%03" else encodeForRoute(stringSerializer.toRouteString(value))
    }


    override operator fun get(savedStateHandle: SavedStateHandle, key: String): ProfileScreen? {
        return savedStateHandle.get<ProfileScreen>(key)
    }
}
