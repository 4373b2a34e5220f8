/*
 * Lazy list item that shows a two-tip banner with a light-bulb icon once the hobbies list has any
 * entries. The first tip is plain text. The second calls back into the fragment to open the
 * interests survey link and passes an analytics label along with it. Nothing is drawn while
 * hobbies is empty, and the whole body is skipped when Compose reports no change while skipping.
 */
package com.prilaren.editVersion3.interests

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.C
import com.prilaren.R
import com.prilaren.composables.BlueLightBulbTipOutlined
import com.prilaren.helper.mutualcommonandnetworking.utils.AnnotatedStringObject
import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

private class InterestsTipBanner(
    private val hobbies:  SnapshotStateList<Interest>,
    private val fragment: InterestsFragment,
): Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        LazyColumn: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless (changed and 81) equals 16 while the composer is skipping; changed
        // = 16 masks to 16 and skips.
        if (changed and 81 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    803238654,
                    changed,
                    -1,
                    "com.prilaren.editVersion3.interests.InterestsFragment.Interests.<anonymous>.<anonymous> (InterestsFragment.kt:262)"
                )
            }
            // Only hobbies is checked, so the banner follows that one list and stays hidden while
            // it is empty, regardless of any other interest lists.
            if (hobbies.isNotNullOrEmpty()) {
                // Both tip texts are resolved from string resources through the composer. The
                // first tip has a null onClick, while the second forwards the url and analytics
                // label it receives to fragment.openLink.
                val list =
                    listOf(
                        AnnotatedStringObject(
                            value =
                                stringResource(
                                    R.string
                                        .interests_tip_1,
                                    composer,
                                    6
                                ),
                            onClick = null,
                            url = "",
                            analyticsLabel = ""
                        ),
                        AnnotatedStringObject(
                            value =
                                stringResource(
                                    R.string
                                        .interests_tip_2,
                                    composer,
                                    6
                                ),
                            onClick = { url, analytic ->
                                fragment.openLink(url, analytic)
                            },
                            url = C.socialMediaLinks.interestsSurvey,
                            analyticsLabel = "interests_survery_visited"
                        )
                    )
                // Padding is xxL on the start, end and bottom edges only, and the top edge gets
                // none.
                BlueLightBulbTipOutlined(
                    modifier =
                        Modifier
                            .padding(
                                start =
                                    AppTheme
                                        .spaces
                                        .xxL,
                                end =
                                    AppTheme
                                        .spaces
                                        .xxL,
                                bottom =
                                    AppTheme
                                        .spaces
                                        .xxL
                            ),
                    tips = list,
                    composer = composer,
                    changed = 0
                )
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the banner's previous output in place, and hobbies is not read on
            // this path.
            composer.skipToGroupEnd()
        }
    }
}
