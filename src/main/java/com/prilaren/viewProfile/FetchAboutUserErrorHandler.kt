/*
 * RxJava error consumer that logs each received failure through Timber, nothing more.
 */
package com.prilaren.viewProfile

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object FetchAboutUserErrorHandler : Consumer<Throwable> {
  override fun accept(error: Throwable) {
    Timber.e(error)
  }
}
