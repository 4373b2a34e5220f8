/*
 * Suspends while the presenter's user repository fetches the Facebook last name for the user,
 * returning its Response unchanged.
 */
package com.prilaren.login

import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

//region getLastNameFromFb()
internal suspend fun loginPresenterGetLastNameFromFbUserResponse(presenter: LoginPresenter, user: User): Response<User> {
    return presenter.userRepo.get().getLastNameFromFb(user)
}
