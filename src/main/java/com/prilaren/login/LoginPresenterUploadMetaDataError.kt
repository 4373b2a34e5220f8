/*
 * Error consumer for the metadata upload that only logs the throwable.
 */
package com.prilaren.login

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

//region uploadMetaData()
internal val LoginPresenterUploadMetaDataError = Consumer<Throwable> {
    Timber.e(it)
}
//endregion
