/*
 * Turns the shareApp helper into a no-argument callback bound to one context.
 */
package com.prilaren.seeWhoLikesMe.premium

import android.content.Context

import com.prilaren.shareApp

class ShareAppAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        shareApp(context)
    }
}
