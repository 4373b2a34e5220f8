/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): a subscription handle, a plain
 * replacement so the app's code runs.
 */
package io.getstream.chat.android.client.utils.observable

interface Disposable {
    val isDisposed: Boolean
    fun dispose()
}
