/*
 * Zero-argument action that repeats one of two presenter sends with stored arguments. When
 * isLinkMessage is true it calls sendLinkMessage; otherwise it calls sendLookAtDealMessage. Both
 * calls get the same match id and decoded link string.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

private class SendLinkMessageRetry(
    private val isLinkMessage: Boolean,
    private val presenter: ExperienceFullDetailPresenter,
    private val matchId: String,
    private val decodedUriString: String
) : Function0<Unit> {
    override fun invoke() {
        if (isLinkMessage) presenter.sendLinkMessage(matchId, decodedUriString)
        else presenter.sendLookAtDealMessage(matchId, decodedUriString)
    }
}
