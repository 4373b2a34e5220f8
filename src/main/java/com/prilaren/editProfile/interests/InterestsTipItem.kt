/*
 * Shows a light-bulb tip box holding two annotated tips, but only when the hobbies list has
 * entries. The first tip is plain text with no action. The second tip carries the interests survey
 * link and a tracking name, and its action hands both to the fragment's openLink.
 */
package com.prilaren.editProfile.interests

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.C
import com.prilaren.R
import com.prilaren.composables.BlueLightBulbTipOutlined
import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AnnotatedStringObject

@Composable
internal fun InterestsSecondItem(
    hobbies: SnapshotStateList<Interest>?,
    fragment: InterestsFragment
) {
    // When hobbies is empty, this item emits nothing, so the tip box appears only once hobbies
    // has at least one entry.
    if (hobbies.isNotNullOrEmpty()) {
        // Both strings are resolved with stringResource during composition, so this list is
        // rebuilt on every recomposition of the item. The first tip has a null action, an
        // empty link and an empty trackName.
        val interestsTips = listOf(
            AnnotatedStringObject(
                string = stringResource(R.string.interests_tip_1),
                onClick = null,
                urlToOpen = "",
                analyticString = ""
            ),
            AnnotatedStringObject(
                string = stringResource(R.string.interests_tip_2),
                onClick = {
                        link, analytic ->
                    fragment.openLink(link, analytic)
                },
                urlToOpen = C.socialMediaLinks.interestsSurvey,
                analyticString = "interests_survery_visited"
            )
        )
        // Padding uses the theme's xxL spacing on the start, end and bottom edges, with none
        // on top.
        BlueLightBulbTipOutlined(
            modifier = Modifier.padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL, bottom = AppTheme.spaces.xxL),
            tips = interestsTips
        )
    }
}
