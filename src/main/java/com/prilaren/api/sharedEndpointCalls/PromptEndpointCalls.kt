/*
 * Loads the prompt list through PromptRepository on the IO scheduler and delivers it on the UI
 * scheduler. It chooses between a category-grouped V2 source and a flat legacy source. getPrompts
 * is the entry point and hides the difference, since both paths end by passing a plain
 * List<Prompt> to the completion. Only a Response.Success calls completion; other responses are
 * ignored and thrown exceptions are only logged, so completion does not always run.
 */
package com.prilaren.api.sharedEndpointCalls

import android.content.SharedPreferences
import com.prilaren.api.repos.PromptRepository
import com.prilaren.dataobjects.Prompt
import com.prilaren.helper.abTests.getNewPromptsAvailable
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

private fun getPromptsV2(promptRepo: PromptRepository, completion: (List<Prompt>) -> Unit) {
    Single.fromCallable { promptRepo.getPromptList() }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe (
                    { response ->
                        when(response) {
                            is Response.Success -> {
                                // The category keys of response.data are dropped and the prompt
                                // lists are joined in iteration order; for example, categories
                                // holding 2 and 3 prompts give one list of 5.
                                val promptsList = arrayListOf<Prompt>()

                                // Flatten the prompts of every category into one list
                                for ((_, category) in response.data)
                                    promptsList.addAll(category)

                                // toList passes a new read-only list, so the completion cannot add
                                // to the builder list.
                                completion(promptsList.toList())
                            }
                            else -> {}
                        }
                    },
                    {
                        Timber.e(it)
                    }
            )
}

private fun getPromptsLegacy(promptRepo: PromptRepository, completion: (List<Prompt>) -> Unit) {
    Single.fromCallable { promptRepo.getPromptListLegacy() }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe (
                    { response ->
                        when(response) {
                            is Response.Success -> {
                                // The legacy source already returns a flat list, which is passed
                                // through unchanged.
                                completion(response.data)
                            }
                            else -> {}
                        }
                    },
                    {
                        Timber.e(it)
                    }
            )
}

fun getPrompts(pref: SharedPreferences, promptRepo: PromptRepository, completion: (List<Prompt>) -> Unit) {
    // The result of getNewPromptsAvailable for these preferences picks the source: true selects
    // V2, false selects legacy.
    if(getNewPromptsAvailable(pref))
        getPromptsV2(promptRepo) { completion(it) }
    else
        getPromptsLegacy(promptRepo) { completion(it) }
}
