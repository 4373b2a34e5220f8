// Stand-in for com.facebook.applinks.AppLinkData (facebook-applinks, which no registry serves
// here). Facebook's deferred deep-link service can't be had: a fetch always finds no deferred
// app link and tells the handler so.
package com.facebook.applinks

import android.content.Context

class AppLinkData private constructor() {
    fun interface CompletionHandler {
        fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?)
    }

    companion object {
        @JvmStatic
        fun fetchDeferredAppLinkData(context: Context, completionHandler: CompletionHandler) {
            completionHandler.onDeferredAppLinkDataFetched(null)
        }
    }
}
