/*
 * Error consumer for the app-version patch that only logs the throwable.
 */
package com.prilaren.login

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal val LoginPresenterPatchAppVersionError = Consumer<Throwable> {
    Timber.e(it)
}
