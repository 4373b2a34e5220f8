/*
 * Callable action that opens the notes FAQ link from C.socialMediaLinks using the held Context,
 * passing null for both trailing arguments.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import android.content.Context

import androidx.compose.runtime.Stable

import com.prilaren.C
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl

@Stable
internal class OpenNotesFaq(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        openUrl(context, C.socialMediaLinks.notesFAQ, null, null)
    }
}
