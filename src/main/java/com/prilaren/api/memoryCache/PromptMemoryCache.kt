/*
 * Holds prompts in memory: two whole-list snapshots that are replaced on each save, plus per-user
 * single prompts and prompt lists kept in two five-entry LRU caches of BehaviorSubjects. Each
 * user's subject is created on first lookup and seeded with an empty box, so blocking reads return
 * at once and Rx readers get the current value and then every later save. Saves and list edits
 * build a new list and emit it through that same subject.
 */
package com.prilaren.api.memoryCache

import android.util.LruCache
import com.prilaren.api.cache.PromptCache
import com.prilaren.dataobjects.Prompt
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class PromptMemoryCache @Inject constructor(): PromptCache {

    /**
     * Starts as a box built only from a lambda returning true; each save swaps in a box holding
     * the data with a lambda returning false.
     */
    private var cachedPromptListLegacy: CacheBox<List<Prompt>> = CacheBox { true }
    override fun getPromptListLegacy(): CacheBox<List<Prompt>> = cachedPromptListLegacy
    override fun savePromptListLegacy(promptList: List<Prompt>) {
        cachedPromptListLegacy = CacheBox(promptList) { false }
    }

    private var cachedPromptList: CacheBox<Map<String, List<Prompt>>> = CacheBox { true }
    override fun getPromptList(): CacheBox<Map<String, List<Prompt>>> = cachedPromptList
    override fun savePromptList(promptList: Map<String, List<Prompt>>) {
        cachedPromptList = CacheBox(promptList) { false }
    }

    /**
     * Keeps at most five users. A lookup for a missing user calls create, so get always returns a
     * subject. When a sixth user arrives, the oldest entry is dropped, and that user later gets a
     * fresh empty subject.
     */
    private val userPromptLru: LruCache<String, BehaviorSubject<CacheBox<Prompt>>> =
        object : LruCache<String, BehaviorSubject<CacheBox<Prompt>>>(5) {
            override fun create(key: String): BehaviorSubject<CacheBox<Prompt>> =
                BehaviorSubject.createDefault(CacheBox<Prompt> { true })
        }

    private val userPromptsLru: LruCache<String, BehaviorSubject<CacheBox<List<Prompt>>>> =
        object : LruCache<String, BehaviorSubject<CacheBox<List<Prompt>>>>(5) {
            override fun create(key: String): BehaviorSubject<CacheBox<List<Prompt>>> =
                BehaviorSubject.createDefault(CacheBox<List<Prompt>> { true })
        }

    override fun getUserPrompt(userId: String): CacheBox<Prompt> {
        // blockingFirst does not wait, because every subject starts with a value.
        return userPromptLru.get(userId).blockingFirst()
    }

    override fun getUserPrompts(userId: String): CacheBox<List<Prompt>> {
        return userPromptsLru.get(userId).blockingFirst()
    }

    /**
     * Returns the subject itself, so a subscriber gets the latest box and then each later save
     * while the entry stays cached.
     */
    override fun getUserPromptRx(userId: String): Observable<CacheBox<Prompt>> =
        userPromptLru.get(userId)

    override fun getUserPromptsRx(userId: String): Observable<CacheBox<List<Prompt>>> =
        userPromptsLru.get(userId)


    /**
     * Keyed by the prompt's own userId; get creates the subject if needed, so the box is always
     * emitted.
     */
    override fun saveUserPrompt(prompt: Prompt) {
        val box = CacheBox(prompt) { false }
        userPromptLru[prompt.userId]?.onNext(box)
    }

    override fun saveUserPrompts(userId: String, prompt: List<Prompt>) {
        val box = CacheBox(prompt) { false }
        userPromptsLru[userId]?.onNext(box)
    }

    /**
     * For a list [a, b, c] where originalId matches b, the result is [a, prompt, c]. If no id
     * matches, the result is [a, b, c, prompt].
     */
    override fun saveUserPromptToList(userId: String, prompt: Prompt, originalId: String) {
        // replace an existing prompt if exists, or add a new one
        val list = userPromptsLru[userId].blockingFirst().data
        if (list != null) {
            val originalPrompt = list.find { it.id == originalId }
            if (originalPrompt != null) {
                // replace
                val index = list.indexOf(originalPrompt)
                val mut = list.toArrayList()
                mut[index] = prompt
                val box = CacheBox(mut.toList()) { false }
                userPromptsLru[userId]?.onNext(box) ?: addPrompt(list, prompt, userId)
            } else {
                // simply add
                addPrompt(list, prompt, userId)
            }
        } else {
            // There is no list yet, so the prompt becomes a one-item list.
            val box = CacheBox(listOf(prompt)) { false }
            userPromptsLru[userId]?.onNext(box)
        }
    }

    /**
     * Removes only the first prompt with a matching id; when none matches, nothing is emitted.
     */
    override fun removeUserPromptFromList(prompt: Prompt, userId: String) {
        val list = userPromptsLru[userId].blockingFirst().data
        if (list != null) {
            list.find { it.id == prompt.id }?.run {
                val mut = list.toArrayList()
                mut.remove(this)
                val box = CacheBox(mut.toList()) { false }
                userPromptsLru[userId]?.onNext(box)
            }
        }
    }

    private fun addPrompt(lst: List<Prompt>, prompt: Prompt, userId: String) {
        val mut = lst.toArrayList()
        mut.add(prompt)
        val box = CacheBox(mut.toList()) { false }
        userPromptsLru[userId]?.onNext(box)
    }

    /**
     * Existing subscribers keep their evicted subjects and see no later saves; new lookups get new
     * empty subjects.
     */
    override fun clear() {
        userPromptLru.evictAll()
        userPromptsLru.evictAll()
        cachedPromptList = CacheBox { true }
        cachedPromptListLegacy = CacheBox { true }
    }
}
