/*
 * Wraps the premium-granted box content in AppPreview and passes the flag, duration and activity
 * through unchanged; it builds a new content object on each composition.
 */
package com.prilaren.main

import androidx.compose.runtime.Composable
import com.prilaren.composables.AppPreview

internal class PremiumGrantedAppPreview(private val premiumGranted: Boolean,
                                       private val duration: Int?,
                                       private val activity: NewMainActivity) :
    @Composable() () -> Unit {
    @Composable
    override fun invoke(): Unit {
        AppPreview {
            PremiumGrantedBoxContent(premiumGranted, duration, activity).invoke()
        }
    }
}
