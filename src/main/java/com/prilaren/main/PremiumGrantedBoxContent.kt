/*
 * Draws the full-screen content shown when premium may have been granted, packaged as a composable
 * function object so it can be passed wherever content is expected. When premium was granted, it
 * shows the promo-granted screen, flagged as coming from a push notification, with the duration
 * and a dismiss handler built from the activity. The view model's dialog is drawn in every case.
 */
package com.prilaren.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.prilaren.composables.Dialog
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.premiumPromo.PremiumPromoGrantedScreen

internal class PremiumGrantedBoxContent(private val premiumGranted: Boolean,
                                       private val duration: Int?,
                                       private val activity: NewMainActivity) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        // The box is opaque with the theme background only when premium was granted; otherwise it
        // is transparent, so only the dialog shows.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(if (premiumGranted) AppTheme.colors.background else Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            if (premiumGranted) {
                PremiumPromoGrantedScreen(
                    modifier = Modifier.background(AppTheme.colors.background),
                    duration = duration,
                    buttonCompletion = NewMainActivityPremiumGrantedAction(activity, duration)
                )
            }

            // This comes after the promo screen inside the box, so the dialog draws above it.
            Dialog(dialogObj = activity.vm.getDialog(), setDialog = { activity.vm.addDialog(it) })

        }
    }

}

/** The premium-granted screen that the activity's promo view draws. */
@Composable
internal fun PremiumGrantedContent(premiumGranted: Boolean, duration: Int?, activity: NewMainActivity) =
    PremiumGrantedBoxContent(premiumGranted, duration, activity).invoke()
