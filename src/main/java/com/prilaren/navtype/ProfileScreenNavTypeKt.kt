package com.prilaren.navtype

import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer

/**
 * Shared instance using the library's default Serializable route serializer.
 */
val profileScreenNavType: ProfileScreenNavType = ProfileScreenNavType(DefaultSerializableNavTypeSerializer())
