/*
 * Emits a cached User as a success through the given emitter, but only when the cache box is fresh
 * and holds data.
 */
package com.prilaren.user

import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer

internal class UserCacheHitConsumer<T>(

    private  val emitter: ObservableEmitter<Response<User>>
) : Consumer<CacheBox<User>> {
    override fun accept(cacheBox: CacheBox<User>) {
        val dishes = cacheBox.data
        // UserRefreshConsumer acts on exactly the opposite condition (stale or null data).
        if (!cacheBox.isStale && dishes != null) {
            emitter.onNext(Response.Success(dishes))

        }
    }


}
