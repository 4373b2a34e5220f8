package com.prilaren

import androidx.compose.runtime.snapshots.Snapshot
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import org.junit.rules.ExternalResource

/**
 * Runs the app's background (Rx IO) work on a pool of the test's own and ends each test once that
 * pool is idle, with what it wrote into Compose state applied. An onboarding step loads the account
 * on an IO thread 100 ms after it shows and writes the answer into Compose state there; a test that
 * ended before that landed left the write's apply queued on the main looper, which the next test's
 * start clears. Compose's global snapshot manager then counts that apply as still on its way, so
 * for the rest of the JVM writes from other threads are applied only when a frame happens to run:
 * the next test's screen (the first-name step's Continue, or its Compose rule) waited in vain. A test
 * that ended right after a tap had the same effect, and so has the Compose rule's own teardown: this
 * rule goes outside it (a lower order).
 */
class BackgroundWork : ExternalResource() {
    private val pool = Executors.newCachedThreadPool() as ThreadPoolExecutor

    override fun before() {
        AppSchedulers.ioOverride = io.reactivex.rxjava3.schedulers.Schedulers.from(pool)
        com.prilaren.rx.AppSchedulers.ioOverride = io.reactivex.schedulers.Schedulers.from(pool)
    }

    override fun after() {
        idleUntil("the background work", step = Step.CLOCK) { pool.activeCount == 0 }
        Snapshot.sendApplyNotifications()
        AppSchedulers.ioOverride = null
        com.prilaren.rx.AppSchedulers.ioOverride = null
        pool.shutdown()
    }
}
