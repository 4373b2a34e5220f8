/*
 * Describes the local store for prompts that PromptRepository reads before going to the network.
 * Reads return a CacheBox, whose data and isStale flag decide whether PromptApi is called. The Rx
 * readers stream CacheBox values over time. Writes store a single user prompt, a user's list, one
 * list entry or the general list.
 */
package com.prilaren.user

import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import com.prilaren.models.Prompt

import io.reactivex.rxjava3.core.Observable

interface PromptCache: Cache {
    fun getUserPrompt(userId: String): CacheBox<Prompt>
    fun getUserPrompts(userId: String) : CacheBox<List<Prompt>>
    fun getPromptList(): CacheBox<List<Prompt>>
    fun saveUserPrompt(prompt: Prompt)
    fun savePromptList(promptList: List<Prompt>)
    fun getUserPromptRx(userId: String): Observable<CacheBox<Prompt>>
    fun getUserPromptsRx(userId: String): Observable<CacheBox<List<Prompt>>>
    fun saveUserPromptToList(userId: String, prompt: Prompt, originalId: String)
    fun saveUserPrompts(userId: String, prompt: List<Prompt>)
    fun removeUserPromptFromList(prompt: Prompt, userId: String)
}
