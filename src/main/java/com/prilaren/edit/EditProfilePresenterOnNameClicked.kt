/*
 * Builds the name-click callback, which sends the presenter's user data through the repository off
 * the main thread and copies the returned first name and age into the view state.
 */
package com.prilaren.edit

import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun EditProfilePresenter.onNameClickedAction(): () -> Unit = {
    GlobalScope.launch(Dispatchers.Main) {
        val response = withContext(Dispatchers.Default) {
            // Yields null without calling the repository when repoUser is null, so the state stays
            // unchanged.
            repoUser?.let { repoUser -> userRepo.updateFacebookData(user.toRepoUser(repoUser)) }
        }

        if (response != null && response is Response.Success) {
            val newData = response.data
            state = state.copy(
                    firstName = newData.firstName ?: "",
                    age = "${newData.age}"
            )
        }
    }
}
