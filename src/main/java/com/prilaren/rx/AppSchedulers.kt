/*
 * Returns the I/O and main-thread schedulers, using an assigned override when one is set and the
 * standard RxJava scheduler otherwise.
 */
package com.prilaren.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object AppSchedulers {

    var ioOverride: Scheduler? = null
    var uiOverride: Scheduler? = null

    val IO: Scheduler
        get() = ioOverride ?: Schedulers.io()

    val UI: Scheduler
        get() = uiOverride ?: AndroidSchedulers.mainThread()
}
