/*
 * Copies the presenter state's title and description into a dynamic link's social preview tags,
 * and uses the best URL of the first image as the preview image.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl

private class DateShortLinkSocialMetaTags(
        private val presenter: ExperienceFullDetailPresenter
) : Function1<DynamicLink.SocialMetaTagParameters.Builder, Unit> {
    override fun invoke(smtParams: DynamicLink.SocialMetaTagParameters.Builder) {
        smtParams.title = presenter.state.title
        smtParams.description = presenter.state.description
        // The image is set only when images is non-null and has at least one entry, so index 0
        // exists after this check; otherwise imageUrl stays unset.
        if (presenter.state.images?.isEmpty() == false)
            smtParams.imageUrl = Uri.parse(presenter.state.images!![0].getBestUrl())
    }
}
