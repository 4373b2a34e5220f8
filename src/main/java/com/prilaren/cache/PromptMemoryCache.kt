/*
 * Caches prompts in memory: one shared prompt list in a plain field, plus per-user single prompts
 * and per-user prompt lists, each held as BehaviorSubjects in two LruCaches of five users each. A
 * miss in either LruCache creates a subject holding null data with a true-returning lambda, so
 * both the blocking getters and the Rx getters get a value at once. List edits read the current
 * list, build a new list and emit it in a new box with a false-returning lambda.
 */
package com.prilaren.cache

import android.util.LruCache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.models.Prompt
import com.prilaren.user.PromptCache
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class PromptMemoryCache @Inject constructor() : PromptCache {

    private var cachedPromptList: CacheBox<List<Prompt>> = CacheBox(null, { true })

    // Keeps one subject per user for the five most recently used users; missing entries start expired
    private val userPromptLru = object : LruCache<String, BehaviorSubject<CacheBox<Prompt>>>(5) {
        override fun create(key: String): BehaviorSubject<CacheBox<Prompt>> {
            return BehaviorSubject.createDefault(CacheBox(null, { true }))
        }
    }

    /**
     * Works like the single-prompt cache, but for a user's list; when a user is evicted, their
     * subject is dropped, so existing subscribers see no later saves for that user.
     */
    private val userPromptsLru = object : LruCache<String, BehaviorSubject<CacheBox<List<Prompt>>>>(5) {
        override fun create(key: String): BehaviorSubject<CacheBox<List<Prompt>>> {
            return BehaviorSubject.createDefault(CacheBox(null, { true }))
        }
    }

    override fun getPromptList(): CacheBox<List<Prompt>> = cachedPromptList

    override fun savePromptList(promptList: List<Prompt>) {
        cachedPromptList = CacheBox(promptList, { false })
    }

    override fun getUserPrompt(userId: String): CacheBox<Prompt> {
        return userPromptLru[userId].blockingFirst()
    }

    override fun getUserPrompts(userId: String): CacheBox<List<Prompt>> {
        return userPromptsLru[userId].blockingFirst()
    }

    override fun getUserPromptRx(userId: String): Observable<CacheBox<Prompt>> {
        return userPromptLru[userId]
    }

    override fun getUserPromptsRx(userId: String): Observable<CacheBox<List<Prompt>>> {
        return userPromptsLru[userId]
    }

    override fun saveUserPrompt(prompt: Prompt) {
        // The entry is keyed by the prompt's own userId rather than by a parameter.
        val userCache = CacheBox(prompt, { false })
        userPromptLru[prompt.userId]?.onNext(userCache)
    }

    override fun saveUserPrompts(userId: String, prompt: List<Prompt>) {
        val userCache = CacheBox(prompt, { false })
        userPromptsLru[userId]?.onNext(userCache)
    }

    /**
     * Replaces the prompt whose id is originalId at its position, appends when no id matches, and
     * starts a one-item list when nothing is cached; for example, [a, b, c] with originalId b
     * gives [a, prompt, c].
     */
    override fun saveUserPromptToList(userId: String, prompt: Prompt, originalId: String) {
        val userCache = userPromptsLru[userId].blockingFirst()
        val data = userCache.data
        if(data != null){
            val originalPrompt = data.firstOrNull { iterator -> iterator.id == originalId }
            if(originalPrompt != null){
                val index = data.indexOf(originalPrompt)
                val mutableList = data.toArrayList()
                mutableList[index] = prompt

                val ucache2 = CacheBox(
                    mutableList.toList(),
                    { false })
                userPromptsLru[userId]?.onNext(ucache2)
            }
            else{
                addPrompt(data, prompt, userId)
            }

        }
        else{
            val ucache2 = CacheBox(
                listOf(prompt),
                { false })
            userPromptsLru[userId]?.onNext(ucache2)
        }

    }

    override fun removeUserPromptFromList(prompt: Prompt, userId: String) {
        val userCache = userPromptsLru[userId].blockingFirst()
        val data = userCache.data
        if(data != null) {
            // Only the first prompt with the same id is removed; when there is no cached list or
            // no match, nothing is emitted.
            val originalPrompt = data.firstOrNull { it.id == prompt.id }
            if(originalPrompt != null) {
                val mutableList = data.toArrayList()
                mutableList.remove(originalPrompt)
                val ucache2 = CacheBox(
                    mutableList.toList(),
                    { false })
                userPromptsLru[userId]?.onNext(ucache2)
            }
        }
    }

    private fun addPrompt(lst: List<Prompt>, prompt: Prompt, userId: String){
        val mutableList = lst.toArrayList()
        mutableList.add(prompt)
        val ucache2 = CacheBox(
            mutableList.toList(),
            { false })
        userPromptsLru[userId]?.onNext(ucache2)
    }


    override fun clear() {
        // Eviction drops the subjects, so earlier subscribers stop receiving updates, while later
        // reads create fresh subjects.
        userPromptLru.evictAll()
        userPromptsLru.evictAll()
        cachedPromptList = CacheBox(null, { true })
    }

}
