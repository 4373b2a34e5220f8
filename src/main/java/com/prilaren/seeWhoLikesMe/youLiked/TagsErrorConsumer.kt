package com.prilaren.seeWhoLikesMe.youLiked

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures of the tags and shared traits request.
 * */
internal object TagsErrorConsumer : Consumer<Throwable> {
    /**
     * Only logs the error; nothing is shown or retried here.
     */
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
