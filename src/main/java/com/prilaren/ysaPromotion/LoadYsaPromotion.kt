package com.prilaren.ysaPromotion

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.prilaren.R
import com.prilaren.composables.buttons.ButtonBasedOnType
import com.prilaren.composables.buttons.ButtonItem
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * The promotion's content: its headline (click), its text, a link to the info-labels page
 * (onInfoLabelsItAction) and the button that takes the offer or closes (onPremiumOrCloseAction).
 */
@Composable
fun LoadYsaPromotion(onInfoLabelsItAction: () -> Unit, onPremiumOrCloseAction: () -> Unit, click: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(AppTheme.spaces.xL),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spaces.base),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.ysa_promotion_title),
            modifier = Modifier.clickable(onClick = click),
            color = AppTheme.colors.grey900,
            style = AppTheme.typography.h1,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.ysa_promotion_body),
            color = AppTheme.colors.grey900,
            style = AppTheme.typography.h5,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.ysa_promotion_info_labels),
            modifier = Modifier.clickable(onClick = onInfoLabelsItAction),
            color = AppTheme.colors.brandColorPrimary,
            style = AppTheme.typography.h5
        )
        Spacer(modifier = Modifier.weight(1f))
        ButtonBasedOnType(ButtonItem(titleId = R.string.actions_continue, onClick = onPremiumOrCloseAction))
    }
}
