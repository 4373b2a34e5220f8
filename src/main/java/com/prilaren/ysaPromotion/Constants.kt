package com.prilaren.ysaPromotion

import com.prilaren.Config

object Constants {
    /** The backend's site, without a trailing "/": pages are linked as "$BASE_URL/<page>". */
    val BASE_URL: String
        get() = Config.BACKEND_URL.removeSuffix("/")
}
