/*
 * Callback that passes a url and its analytics string unchanged to fragment.openLink.
 */
package com.prilaren.editVersion3.uploadPhoto

class ScreenOpenLinkAction(private val fragment: UploadPhotoFragment) : (String, String) -> Unit {
    override fun invoke(url: String, analytic: String) {
        fragment.openLink(url, analytic)
    }
}
