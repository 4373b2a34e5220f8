// Stand-in for the Firebase Dynamic Links short-link service, the online service that the served
// firebase-dynamic-links asks for a short link (it can't be had here). It shortens, on the device,
// the long dynamic link that the served library builds from what the app set: the short link is
// the link's domain prefix and a code computed from the long link (SHA-256, URL-safe Base64), 17
// characters for an unguessable suffix and 4 for a short one. Everything else is the served library.
package com.google.firebase.dynamiclinks

import android.net.Uri
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.MessageDigest

object ShortLinkService {
    /** The short link of [builder]'s long dynamic link, with the path length [suffix] asks for (ShortDynamicLink.Suffix). */
    fun shorten(builder: DynamicLink.Builder, suffix: Int): Task<ShortDynamicLink> = try {
        val longLink = builder.buildDynamicLink().uri
        val digest = MessageDigest.getInstance("SHA-256").digest(longLink.toString().toByteArray())
        val code = Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            .take(if (suffix == ShortDynamicLink.Suffix.SHORT) 4 else 17)
        val shortLink = longLink.buildUpon().clearQuery().appendPath(code).build()
        Tasks.forResult(object : ShortDynamicLink {
            override fun getShortLink(): Uri = shortLink
            override fun getPreviewLink(): Uri = shortLink.buildUpon().appendQueryParameter("d", "1").build()
            override fun getWarnings(): List<ShortDynamicLink.Warning> = emptyList()
        })
    } catch (e: IllegalArgumentException) {
        Tasks.forException(e)
    }
}
