/*
 * Sends a chat message for a match by building a MessageModel from the injected user id, running
 * the repository call on the IO scheduler and reporting back on the UI scheduler through one of
 * two callbacks. Injection fills chatRepo and userId in init.
 */
package com.prilaren.helper

import com.prilaren.chat.network.ChatRepository
import com.prilaren.dataobjects.MessageModel
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.interactors.ChatInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class ChatHandler: ChatInteractor {

    @Inject
    lateinit var chatRepo: ChatRepository

    @JvmField
    @Inject @Named(value = "user__id")
    var userId: String?  = ""

    /**
     * This must run at construction so that chatRepo, a lateinit property, is assigned before any
     * sendMessage call; reading it unassigned throws.
     */
    init {
        Injection.inject(this)
    }

    override fun sendMessage(matchId: String,
                             message: String,
                             successHandler: () -> Unit,
                             failHandler: () -> Unit) {
        // Calling userId.toString() turns a null id into the text "null" rather than failing.
        val sendMessage = MessageModel(message, userId.toString(), matchId)
        Single.fromCallable { chatRepo.sendMessage(sendMessage) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe(Consumer {
                    // Any result other than Response.Success goes to failHandler.
                    if (it is Response.Success) {
                        successHandler()
                    } else {
                        failHandler()
                    }
                }, Consumer {
                    // An exception from the repository call lands here; failHandler runs before
                    // the error is logged.
                    failHandler()
                    Timber.e(it)
                })
    }
}
