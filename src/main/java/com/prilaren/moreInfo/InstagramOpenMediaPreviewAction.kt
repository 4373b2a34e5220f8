/*
 * Two-argument callback passing a URL and its photo flag straight to the adapter's
 * openMediaPreview.
 */
package com.prilaren.moreInfo

internal class InstagramOpenMediaPreviewAction(private val adapter: ConversationPromptsAdapter) : (String, Boolean) -> Unit {
    override fun invoke(url: String, isPhoto: Boolean) {
        adapter.openMediaPreview(url, isPhoto)
    }
}
