/*
 * Logs any received throwable at error level through Timber.
 */
package com.prilaren.editVersion3.personalInformation

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal object UpdateLocationErrorLogger : Consumer<Throwable> {
  override fun accept(it: Throwable) = Timber.e(it)
}
