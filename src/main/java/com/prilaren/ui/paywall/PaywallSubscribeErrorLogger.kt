/*
 * RxJava error consumer that sends each Throwable it receives to Timber at error level.
 */
package com.prilaren.ui.paywall

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object PaywallSubscribeErrorLogger : Consumer<Throwable> {
  override fun accept(it: Throwable) {
    Timber.e(it)
  }
}
