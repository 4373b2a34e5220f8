package com.prilaren.seeWhoLikesMe.youLiked

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * tags error handler
 */
val TagsAndSharedTraitsErrorLogger = Consumer<Throwable> { t -> Timber.e(t) }
