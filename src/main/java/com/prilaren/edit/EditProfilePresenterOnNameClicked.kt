package com.prilaren.edit

import com.prilaren.repo.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun EditProfilePresenter.onNameClicked(): () -> Unit = {
    GlobalScope.launch(Dispatchers.Main) {
        val response = withContext(Dispatchers.Default) {
            // A null repoUser yields a null response, so the state stays unchanged, as it does
            // when the update fails.
            repoUser?.let { repoUser -> userRepo.updateFacebookData(toRepoUser(user, repoUser)) }
        }

        if (response != null && response is Response.Success) {
            val newData = response.data
            setState(state.copy(
                    firstName = newData.firstName,
                    age = "${newData.age}"
            ))
        }
    }
}
