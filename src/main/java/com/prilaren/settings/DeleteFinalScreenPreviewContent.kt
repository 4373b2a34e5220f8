/*
 * Builds the last step of the account-deletion flow as a composable function object. A single
 * Column stacks a nav bar, a title, a description, three bulleted rows, a confirmation prompt and
 * an error-typed delete button. The class keeps no state of its own: it holds a SettingsFragment
 * and takes both actions from it, one for the nav bar's back arrow and one for the button. Calling
 * invoke() inside a composition emits the whole layout.
 */
package com.prilaren.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.BulletPoint
import com.prilaren.composables.ButtonBasedOnType
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Content of the final delete-account screen preview: title, description,
 * three bullet points, confirmation text and the delete button.
 */
internal class DeleteFinalScreenPreviewContent(private val fragment: SettingsFragment) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        // Children are stacked top to bottom and start-aligned. Vertical gaps come only from each
        // child's own top padding, because Arrangement.Top adds no spacing.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // navBarClick() is also called during composition. Its result, not the call itself, is
            // what the back arrow triggers.
            NavBar(
                NavBarItem(
                    iconId = R.drawable.ic_delete_account,
                    titleId = R.string.delete_delete_account,
                    onBack = fragment.navBarClick(),
                    type = NavBarType.DELETE
                )
            )
            // Every text and bullet row uses the same xxL start inset, so the title, the
            // description, the bullets and the prompt line up on one left edge.
            Text(
                modifier = Modifier.padding(start = AppTheme.spaces.xxL, top = AppTheme.spaces.medium),
                text = stringResource(R.string.delete_main_title),
                style = AppTheme.typography.h8,
                color = AppTheme.colors.textPrimary
            )
            Text(
                modifier = Modifier.padding(start = AppTheme.spaces.xxL, top = AppTheme.spaces.medium),
                text = stringResource(R.string.delete_final_description),
                style = AppTheme.typography.body4,
                color = AppTheme.colors.textTertiary
            )
            // The first bullet row uses a fixed 10.dp top gap, while the next two use
            // AppTheme.spaces.medium. The space after the description can therefore differ from
            // the space between bullets.
            Row(
                Modifier.padding(start = AppTheme.spaces.xxL, top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The row aligns its children to the top, so the small top padding moves the dot
                // down to sit beside the first line of text rather than above it.
                BulletPoint(
                    modifier = Modifier.padding(top = AppTheme.spaces.small),
                    color = AppTheme.colors.grey400
                )
                // The end padding of xxL keeps wrapped bullet text off the right edge, and the
                // small start padding separates it from the dot.
                Text(
                    modifier = Modifier.padding(
                        start = AppTheme.spaces.small,
                        end = AppTheme.spaces.xxL
                    ),
                    text = stringResource(R.string.delete_final_bullet1),
                    style = AppTheme.typography.body4,
                    color = AppTheme.colors.textTertiary
                )
            }
            // This row repeats the first row's layout with a medium top gap. Only the string
            // resource changes, so a style change must be made in all three rows.
            Row(
                Modifier.padding(start = AppTheme.spaces.xxL, top = AppTheme.spaces.medium),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                BulletPoint(
                    modifier = Modifier.padding(top = AppTheme.spaces.small),
                    color = AppTheme.colors.grey400
                )
                Text(
                    modifier = Modifier.padding(
                        start = AppTheme.spaces.small,
                        end = AppTheme.spaces.xxL
                    ),
                    text = stringResource(R.string.delete_final_bullet2),
                    style = AppTheme.typography.body4,
                    color = AppTheme.colors.textTertiary
                )
            }
            // The third bullet row uses the same layout as the second, with its own string
            // resource.
            Row(
                Modifier.padding(start = AppTheme.spaces.xxL, top = AppTheme.spaces.medium),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                BulletPoint(
                    modifier = Modifier.padding(top = AppTheme.spaces.small),
                    color = AppTheme.colors.grey400
                )
                Text(
                    modifier = Modifier.padding(
                        start = AppTheme.spaces.small,
                        end = AppTheme.spaces.xxL
                    ),
                    text = stringResource(R.string.delete_final_bullet3),
                    style = AppTheme.typography.body4,
                    color = AppTheme.colors.textTertiary
                )
            }
            // A fixed 30.dp gap sets the confirmation question apart from the bullet list above
            // it.
            Text(
                modifier = Modifier.padding(start = AppTheme.spaces.xxL, top = 30.dp),
                text = stringResource(R.string.are_you_sure),
                style = AppTheme.typography.body4,
                color = AppTheme.colors.textTertiary
            )
            // deleteAccountClick() is evaluated during composition, and its return value becomes
            // the button's onClick. ButtonTypes.ERROR selects the error variant that
            // ButtonBasedOnType renders.
            ButtonBasedOnType(
                item = ButtonItem(
                    titleId = R.string.delete_account,
                    buttonType = ButtonTypes.ERROR,
                    onClick = fragment.deleteAccountClick()
                ),
                modifier = Modifier.padding(top = AppTheme.spaces.large)
            )
        }
    }

}
