/*
 * Lays out two underlined text links, spaced evenly across a padded full-width row. Each tap calls
 * openUrl with the screen's context, a page address from CommonConstants.legal and an analytics
 * name from CommonConstants.analytics. To change an address or an event name, change it in those
 * constants.
 */
package com.prilaren.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import com.prilaren.helper.mutualcommonandnetworking.CommonConstants
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl

/**
 * The terms of service and privacy policy links shown under a purchase; each opens its page.
 */
@Composable
fun LegalLinks() {
    // Read during composition so the click lambdas, which run later outside it, can still hand the
    // context to openUrl.
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spaces.l),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        Text(
            text = "Terms of Service",
            color = AppTheme.colors.textPrimary,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable {
                openUrl(context, CommonConstants.legal.termsOfService, CommonConstants.analytics.termsOfServiceVisited)
            }
        )
        Text(
            text = "Privacy Policy",
            color = AppTheme.colors.textPrimary,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable {
                openUrl(context, CommonConstants.legal.privacyPolicy, CommonConstants.analytics.privacyPolicyVisited)
            }
        )
    }
}
