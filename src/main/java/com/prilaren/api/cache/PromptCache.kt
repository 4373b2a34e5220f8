/*
 * Defines a cache contract for prompts in four shapes: a legacy flat list, a map of category name
 * to prompt lists, a single user prompt, and per-user prompt lists. Single and per-user prompts
 * can be read directly or through RxJava Observables.
 */
package com.prilaren.api.cache

import com.prilaren.dataobjects.Prompt
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import io.reactivex.rxjava3.core.Observable

interface PromptCache: Cache {
    // Legacy - list of prompts
    fun savePromptListLegacy(promptList: List<Prompt>)
    fun getPromptListLegacy(): CacheBox<List<Prompt>>

    // New v2 - list of prompt categories
    fun savePromptList(promptList: Map<String,List<Prompt>>)
    fun getPromptList(): CacheBox<Map<String,List<Prompt>>>

    // Single user prompt
    fun saveUserPrompt(prompt: Prompt)
    fun getUserPrompt(userId: String): CacheBox<Prompt>
    fun getUserPromptRx(userId:String):  Observable<CacheBox<Prompt>>


    // New List of prompts - mapped to user id prompt is retrieved from
    fun saveUserPrompts(userId: String, prompt: List<Prompt>)
    fun saveUserPromptToList(userId: String, prompt: Prompt, originalId: String)
    /**
     * The plain getter may return null, while its Rx variant below emits non-null boxes.
     */
    fun getUserPrompts(userId: String): CacheBox<List<Prompt>>
    fun getUserPromptsRx(userId: String): Observable<CacheBox<List<Prompt>>>

    /**
     * Removal takes the prompt itself together with the user id whose list it belongs to.
     */
    fun removeUserPromptFromList(prompt:Prompt, userId: String)

}
