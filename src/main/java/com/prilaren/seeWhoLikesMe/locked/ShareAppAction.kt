/*
 * Holds a context so shareApp can be triggered as a no-argument function.
 */
package com.prilaren.seeWhoLikesMe.locked

import android.content.Context

import com.prilaren.shareApp

internal class ShareAppAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        shareApp(context)
    }
}
