/*
 * Handles the response of loading a shared profile. On success the match is shared when the link
 * came from the user's own profile or the match allows sharing; otherwise the link is tracked and
 * reported as not valid. Each branch hides the loader and clears loadingSharedProfile. Error
 * responses are split by code between the not-found and failed-to-load handlers.
 */
package com.prilaren.home

import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.functions.Consumer

internal class HomePresenterSharedProfileConsumer(
    private val sharedFromSelf: Boolean,
    private val presenter: HomePresenter
) : Consumer<Response<PotentialMatch>> {
    override fun accept(response: Response<PotentialMatch>) {

        when (response) {
            is Response.Success -> {
                val match = response.data

                if (sharedFromSelf) {
                    presenter.shareProfile(match)
                } else {
                    // canShareProfile is nullable, and null is treated the same as false.
                    if (match.canShareProfile == true) {
                        presenter.shareProfile(match)
                    } else {
                        Analytics.track("profile_link_not_valid")
                        presenter.onProfileLinkPrivateExpiredOrNotFound(null)
                    }
                }

                presenter.hideLoader()
                presenter.loadingSharedProfile = false
            }
            is Response.Error.OtherError -> {
                presenter.loadingSharedProfile = false

                presenter.hideLoader()

                // Only code 404 is reported as private, expired or not found. Every other code
                // goes to the failed-to-load handler along with the message.
                if (response.code == 404) {
                    Analytics.track("profile_link_not_valid")
                    presenter.onProfileLinkPrivateExpiredOrNotFound(response.code.toString())
                } else {
                    presenter.onProfileLinkFailedToLoad(response.code.toString(), response.message)
                }
            }
            else -> {
                presenter.loadingSharedProfile = false

                presenter.hideLoader()
                // For any response that is neither Success nor OtherError, the failure is reported
                // with no code and no message.
                presenter.onProfileLinkFailedToLoad(null, null)
            }
        }
    }
}
