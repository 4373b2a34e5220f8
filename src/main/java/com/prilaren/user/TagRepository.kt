/*
 * Fetches, caches and changes a user's interests by pairing a TagCache with a TagApi and turning
 * each ApiResponse into the app's Response type. Reads check the cache first and call the api only
 * when the CacheBox is stale or has no data, saving fresh results back. Writes call the api first
 * and change the cache only on success. The Long-keyed tag methods wrap the String-keyed interest
 * methods and convert interests to Tag models. saveAllTags compares the catalogue with the wanted
 * texts, applies the differences, then reloads the server's list into the cache.
 */
package com.prilaren.user

import com.prilaren.dataobjects.AddInterestBody
import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.models.Tag
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * One shared instance, so every caller reads and writes the same TagCache.
 */
@Singleton
class TagRepository @Inject constructor(
        private val tagCache: TagCache,
        private val tagApi: TagApi
) {

    /**
     * Always goes to the api and never caches. getAllTags and saveAllTags read each entry's
     * isSelected flag to tell held interests from unheld ones.
     */
    fun getAllInterests(userId : String): Response<List<Interest>>{
        return when(val interestsResponse = tagApi.getAllInterests(userId)) {
            is ApiResponse.Success -> {
                Response.Success(interestsResponse.data)
            }
            is ApiResponse.Error -> {
                // Only the message is kept, and the error code is dropped.
                Response.Error.OtherError(interestsResponse.message)
            }
        }
    }

    /**
     * Gives exactly one emission per CacheBox the cache stream delivers. A fresh box with data is
     * emitted in subscribe. A stale or empty box is replaced in doOnNext by the api result, which
     * is saved to the cache on success. The two checks are exact opposites, so no box is emitted
     * twice or skipped.
     */
    fun getInterestsForUserRX(userId: String): Observable<Response<List<Interest>>> {
        return Observable.create { emitter: ObservableEmitter<Response<List<Interest>>> ->

            val disposable = tagCache.getTagsForUserRX(userId)
                    .observeOn(Schedulers.io())
                    .doOnNext { interestListCacheBox: CacheBox<List<Interest>> ->
                        if (interestListCacheBox.isStale || interestListCacheBox.data == null) {
                            when (val interests = tagApi.getInterestsForUserRX(userId)) {
                                is ApiResponse.Success -> {
                                    Timber.i("Get Tags For User Succeeded")
                                    tagCache.saveInterestsForUser(userId, interests.data)
                                    emitter.onNext(Response.Success(interests.data))
                                }
                                is ApiResponse.Error -> {
                                    // On failure the stale cache entry is left as it is, and only
                                    // an Error item goes out.
                                    Timber.e("Get Tags For User Failed \nMessage: %s \nCode:  %d", interests.message, interests.code)
                                    emitter.onNext(Response.Error.OtherError(interests.message))
                                }
                            }
                        }
                    }
                    .subscribe({ interestListCacheBox: CacheBox<List<Interest>> ->
                        val data = interestListCacheBox.data
                        if (!interestListCacheBox.isStale && data != null)
                            emitter.onNext(Response.Success(data))
                    }, { throwable: Throwable ->
                        Timber.e(throwable, "Get Tags For User Failed \nThrowable Message: %s", throwable.localizedMessage)
                        // Failures from the cache stream, or anything thrown in doOnNext, reach
                        // the subscriber as an Error item. The outer Observable never signals
                        // onError.
                        emitter.onNext(Response.Error.OtherError("throwable: " + throwable.message))
                    })
            // Disposing the returned Observable also disposes the cache subscription.
            emitter.setDisposable(disposable)
        }
    }
    /**
     * Blocking form of the same cache-then-api read. If the api fails, the stale cached data is
     * not returned, even when there is some.
     */
    fun getInterestsForUser(userId: String): Response<List<Interest>> {
        val it: CacheBox<List<Interest>> = tagCache.getInterestsForUser(userId)
        val data = it.data
        if (!it.isStale && data != null)
            return Response.Success(data)

        return when(val tags = tagApi.getInterestsForUser(userId)) {
            is ApiResponse.Success -> {
                tagCache.saveInterestsForUser(userId, tags.data); Response.Success(tags.data)
            }
            is ApiResponse.Error -> {
                Response.Error.OtherError(tags.message);
            }
        }
    }

    fun addInterest(userId: String, interest: Interest): Response<Any> {
        // The request body is built from the interest's id and text, while the whole Interest is
        // also passed to the api.
        val body = AddInterestBody(interest.tagInterestId, interest.tagText)
        return when (val any = tagApi.addInterest(userId, body, interest)) {
            is ApiResponse.Success -> {
                // The cache gets the same Interest only after the server accepts it.
                tagCache.addInterest(userId, interest)
                Timber.i("Add Tag Succeeded")
                // Carries no data, because callers only tell Success from Error.
                Response.Success(Any())
            }
            is ApiResponse.Error -> {
                Timber.e("Add Tag Failed \nMessage: %s \nCode:  %d", any.message, any.code)
                Response.Error.OtherError(any.message)
            }
        }
    }

    fun deleteInterest(userId: String, userSelectedTagId: String, interest: Interest): Response<Any>{
        return when(val any = tagApi.deleteInterest(userId, userSelectedTagId, interest)) {
            is ApiResponse.Success -> {
                // The cached interest is removed only after the server confirms the delete.
                tagCache.deleteInterest(userId, interest)
                Timber.i("Remove Tag Succeeded")
                Response.Success(Any())
            }
            is ApiResponse.Error -> {
                Timber.e("RRemove Tag Failed \nMessage: %s \nCode:  %d", any.message, any.code)
                Response.Error.OtherError(any.message)
            }
        }
    }

    /**
     * The older screens' tags (models.Tag) are these interests by another name: a tag's id is the
     * interest's, and its userId is the holder's id (0 for a catalogue tag the user has not picked).
     */
    fun getTagsForUser(userId: Long): io.reactivex.Observable<Response<List<Tag>>> =
        io.reactivex.Observable.fromCallable { getInterestsForUser(userId.toString()).toTags { userId } }

    /** The whole catalogue; the tags the user holds carry the user's id. */
    fun getAllTags(userId: Long): Response<List<Tag>> =
        getAllInterests(userId.toString()).toTags { if (it.isSelected) userId else 0 }

    /**
     * Maps each interest to a Tag. A tagInterestId that isn't numeric becomes 0, so "12" gives 12
     * and "abc" gives 0. The holder value is converted with toInt. Any non-Success becomes
     * OtherError with the original message, or an empty string if there is none.
     */
    private fun Response<List<Interest>>.toTags(holder: (Interest) -> Long): Response<List<Tag>> = when (this) {
        is Response.Success -> Response.Success(data.map { Tag(it.tagInterestId.toIntOrNull() ?: 0, it.tagText, holder(it).toInt()) })
        else -> Response.Error.OtherError((this as? Response.Error)?.message ?: "")
    }

    /**
     * Makes the user's interests the given texts: the ones held and not listed are removed, the
     * listed ones not held are added (a text the catalogue lacks is added as a new tag).
     */
    fun saveAllTags(userId: Long, tagTexts: List<String>): Response<Any> {
        val id = userId.toString()
        // If the catalogue cannot be loaded, nothing is changed.
        val all = getAllInterests(id) as? Response.Success ?: return Response.Error.OtherError("Tags not loaded")
        val held = all.data.filter { it.isSelected }
        // Deletes held interests whose text is not wanted, then adds wanted texts not held. For
        // example, held {a, b} with wanted [b, c] deletes a and adds c. A wanted text found in the
        // catalogue reuses that entry, and otherwise a new Interest with empty ids and that text
        // is sent. A missing userSelectedTagId is passed as "". Every call runs even after an
        // earlier one fails.
        val results = held.filter { it.tagText !in tagTexts }.map { deleteInterest(id, it.userSelectedTagId ?: "", it) } +
            tagTexts.filter { text -> held.none { it.tagText == text } }.map { text ->
                addInterest(id, all.data.firstOrNull { it.tagText == text } ?: Interest("", null, text, "", "", "", "", true, text))
            }
        // The cache holds what the server now holds, new tags with their given ids.
        (tagApi.getInterestsForUser(id) as? ApiResponse.Success)?.let { tagCache.saveInterestsForUser(id, it.data) }
        // Returns the first failure among the deletes and adds, otherwise Success. Changes that
        // succeeded before a failure are not undone.
        return results.firstOrNull { it is Response.Error } ?: Response.Success(Any())
    }

    fun clearCache(){
        tagCache.clear()
    }
}
