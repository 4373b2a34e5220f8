package com.prilaren.edit

import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.functions.Consumer

/**
 * Receives the result of the immediate save after a gender change: a success closes the dialog, an
 * error response asks the user whether to try the save again.
 */
internal class UpdateGenderConsumer(private val presenter: EditProfilePresenter) : Consumer<Response<Any>> {
    override fun accept(response: Response<Any>) {
        if (response is Response.Success) {
            presenter.state = presenter.state.copy(dialog = null)
        } else {
            presenter.onGenderNotSavedDialogNeeded()
        }
    }
}
