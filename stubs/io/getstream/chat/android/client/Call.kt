/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the client's deferred call,
 * a plain replacement so the app's code runs. The work runs in memory when the call is executed.
 */
package io.getstream.chat.android.client

import android.os.Handler
import android.os.Looper
import io.getstream.result.Result

/** A request that runs once, on execute() or in the background for enqueue(). */
class Call<T : Any>(private val work: () -> Result<T>) {

    fun interface Callback<T : Any> {
        fun onResult(result: Result<T>)
    }

    @Volatile private var canceled = false

    fun execute(): Result<T> = work()

    /** Runs the work and hands its result to the callback on the main thread. */
    fun enqueue(callback: Callback<T>) {
        val result = work()
        val deliver = Runnable { if (!canceled) callback.onResult(result) }
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run() else Handler(Looper.getMainLooper()).post(deliver)
    }

    fun enqueue() = enqueue { }

    fun cancel() { canceled = true }
}
