/*
 * Handles the result of building a short dynamic link for a date. With a match id, the URL-decoded
 * link goes to the presenter as a look-at-deal message. Without one, and only while the presenter
 * is started, a random canned message plus the link is shown in the share sheet. A null result
 * reports a failure in either branch. With no match id and the presenter not started, nothing
 * happens.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.prilaren.dates.datessdk.R
import java.net.URLDecoder

private class DateShortLinkResultHandler(
    private val matchId: String?,
    private val presenter: ExperienceFullDetailPresenter
) : Function1<ShortDynamicLink?, Unit> {
    override fun invoke(shortDynamicLink: ShortDynamicLink?) {
        // The property is copied to a local so that the smart cast to non-null holds inside the
        // branch.
        val matchId = this.matchId
        if (matchId != null) {
            if (shortDynamicLink != null)
                presenter.sendLookAtDealMessage(matchId, URLDecoder.decode(shortDynamicLink.shortLink.toString(), "UTF-8"))
            else
                presenter.onConstructDateLinkFailed("short link is null")
        } else if (presenter.started) {
            if (shortDynamicLink != null) {
                val link = URLDecoder.decode(shortDynamicLink.shortLink.toString(), "UTF-8")
                val shareMessages = presenter.res.getStringArray(R.array.share_date_in_chat_messages)
                // nextInt(size) returns 0 to size-1, so with three messages index 0, 1 or 2 may be
                // picked; an empty array would throw.
                val baseMessage = shareMessages[ExperienceFullDetailPresenter.random.nextInt(shareMessages.size)]
                presenter.view.shareDateThroughShareSheet("$baseMessage \n$link")
            } else
                presenter.onConstructDateLinkFailed("short link is null")
        }
    }
}
