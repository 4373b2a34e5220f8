package com.prilaren.filters.dataCollection.distanceSlider

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.prilaren.R
import com.prilaren.composables.CommonComponentActionItem
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.ui.paywall.PaywallActivity

/**
 * Holds the data needed to render a single Ward Hop action item inside a padded column. Tapping
 * the item calls openWardhop when premiumBalanceModel is enabled. Otherwise it builds an Intent
 * for PaywallActivity that carries the starting slide and a Ward Hop entrance marker, and it
 * starts that Intent through the given result launcher. Because the paywall is started through the
 * launcher, the caller's result callback sees how the paywall ended.
 */
internal class WardhopColumnContent(
    private val wardHopText: String,
    private val premiumBalanceModel: PremiumBalanceModel?,
    private val openWardhop: () -> Unit,
    private val context: Context,
    private val startingSlide: String,
    private val paywallResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    /**
     * Declared as a ColumnScope extension, so it can only be called inside a Column. It nests its
     * own Column with the theme's medium vertical padding.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(vertical = AppTheme.spaces.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CommonComponentActionItem(
                item = ActionItem(
                    titleId = R.string.filters_ward_hop_title,
                    subtitle = wardHopText,
                    iconId = R.drawable.ic_mutualup_wardhop_50,
                    action2Onclick = {
                        // Premium users open Ward Hop directly, others go to the paywall first
                        if (premiumBalanceModel?.enabled == true) {
                            // A null premiumBalanceModel counts as not enabled and takes the
                            // paywall branch.
                            openWardhop()
                        } else {
                            // An explicit Intent that targets PaywallActivity from the supplied
                            // context.
                            val intent = Intent(context, PaywallActivity::class.java)
                            // Passes startingSlide to the paywall as a string extra.
                            intent.putExtra(
                                "starting_side",
                                startingSlide
                            )
                            // Marks where the paywall was opened from, using
                            // PaywallActivity.PaywallEntrance.filters_wardhop.
                            intent.putExtra(
                                "paywall_entrance",
                                PaywallActivity.PaywallEntrance.filters_wardhop
                            )
                            paywallResultLauncher.run {
                                // Launched through the result launcher rather than startActivity,
                                // so the paywall's result is delivered to the launcher's callback.
                                launch(intent)
                            }
                        }
                    }
                )
            )
        }
    }
}
