/*
 * RxJava zipper that pairs two interest-list responses unchanged, so a combining operator can emit
 * both results together.
 */
package com.prilaren.viewProfile

import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.functions.BiFunction
import kotlin.Pair

object PairTagResponses : BiFunction<Response<List<Interest>>, Response<List<Interest>>, Pair<Response<List<Interest>>, Response<List<Interest>>>> {
  override fun apply(first: Response<List<Interest>>, second: Response<List<Interest>>): Pair<Response<List<Interest>>, Response<List<Interest>>> {
    // Neither response is unwrapped, so success and failure cases reach the subscriber as they
    // are.
    return Pair(first, second)
  }
}
