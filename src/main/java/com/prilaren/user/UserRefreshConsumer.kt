/*
 * Fetches the user from the network when the cache box is stale or empty. A successful result goes
 * to the repository, and an error is emitted as OtherError.
 */
package com.prilaren.user

import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer

internal class UserRefreshConsumer<T>(
    private val repository: UserRepository,
    private val userId: String,
    private  val emitter: ObservableEmitter<Response<User>>
) : Consumer<CacheBox<User>> {
    override fun accept(cacheBox: CacheBox<User>) {
        if (cacheBox.isStale || cacheBox.data == null) {
            // getUserV2 returns its ApiResponse directly, so accept does not return until the
            // request completes.
            when (val networkResponse = repository.api.getUserV2(userId)) {

                is ApiResponse.Success -> {

                    // This branch never calls onNext; the fetched user is only passed to the
                    // repository.
                    repository.updateEnumsThatAreTheSame(networkResponse.data)

                }

                is ApiResponse.Error -> {
                    emitter.onNext(Response.Error.OtherError(networkResponse.message))

                }
            }

        }
    }


}
