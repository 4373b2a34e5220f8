/*
 * Fills a dynamic-link social meta tag builder: the title comes from
 * getShareProfileSocialMediaTitle with the request's isOwnProfile, res and isMale, and the preview
 * image from the given URL string.
 */
package com.prilaren

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.prilaren.dataobjects.ProfileLinkRequest

@Suppress("SpellCheckingInspection")
internal class SocialMetaTagsLambda(private val request: ProfileLinkRequest,
                                    private val linkPreviewUrl: String) : Function1<DynamicLink.SocialMetaTagParameters.Builder, Unit> {
    override fun invoke(socialMetaTagParameters: DynamicLink.SocialMetaTagParameters.Builder) {
        socialMetaTagParameters.setTitle(getShareProfileSocialMediaTitle(request.isOwnProfile, request.res, request.isMale))
        // Uri.parse does not validate, so a malformed string still yields a Uri here.
        socialMetaTagParameters.setImageUrl(Uri.parse(linkPreviewUrl))
    }
}
