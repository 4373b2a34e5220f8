/*
 * Contract for sending a message to a match, with success and failure callbacks.
 */
package com.prilaren.helper.mutualcommonandnetworking.interactors

interface ChatInteractor {
    fun sendMessage(matchId: String, message: String, successHandler: () -> Unit, failHandler: () -> Unit)
}
