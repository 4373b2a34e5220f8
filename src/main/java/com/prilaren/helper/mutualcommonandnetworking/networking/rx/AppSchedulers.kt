/*
 * Gives RxJava IO and UI schedulers; each getter re-reads its override and falls back to
 * Schedulers.io() or the Android main thread when it is null.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object AppSchedulers {
    var ioOverride: Scheduler? = null
    var uiOverride: Scheduler? = null

    val IO: Scheduler get() = ioOverride ?: Schedulers.io()
    val UI: Scheduler get() = uiOverride ?: AndroidSchedulers.mainThread()
}
