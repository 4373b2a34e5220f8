/*
 * Holds ready-made composable lambdas that each draw one fixed piece of the admirers screen. Some
 * build explanation text from string resources, some draw small labels styled by AppTheme, and the
 * rest call another composable with no arguments. Because they are vals of an object, each lambda
 * is created once, when the object is first used, and every caller gets the same instance. The
 * receiver type of each lambda (ColumnScope, RowScope, LazyGridItemScope or none) decides which
 * layout slot it can be passed to.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

object ComposableSingletons {

    /**
     * Marks the title and subtitle as clickable and gives both their string ids; ExplanationItem
     * gets only this one argument.
     */
    @Suppress("MagicNumber", "UnnecessaryParentheses")
    internal val admirersLimitExplanation: @Composable () -> Unit = {
        Explanation(
            item = ExplanationItem(
                titleSubtitleItem = TitleSubtitleItem(
                    onClickPresent = true,
                    titleId = R.string.admirers_limit_title,
                    subtitleId = R.string.admirers_limit_description,
                )
            )
        )
    }

    /**
     * Passes only onClickPresent = false, so the title and subtitle ids take TitleSubtitleItem's
     * own defaults, and sets the second ExplanationItem argument to null explicitly.
     */
    @Suppress("MagicNumber", "UnnecessaryParentheses")
    internal val explanationWithoutClick: @Composable () -> Unit = {
        Explanation(
            item = ExplanationItem(
                TitleSubtitleItem(
                    onClickPresent = false
                ),
                null
            )
        )
    }

    /**
     * Draws nothing; it fills a ColumnScope content slot without adding any UI.
     */
    @Suppress("MagicNumber", "UnnecessaryParentheses")
    internal val emptyColumnContent: @Composable ColumnScope.() -> Unit = {
    }

    // "Note sent" label
    @Suppress("MagicNumber", "UnnecessaryParentheses")
    internal val noteSentLabel: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier
                .clip(AppTheme.shapes.medium)
                .height(25.dp)
                .background(AppTheme.colors.accent)
                .padding(start = AppTheme.spaces.medium, end = AppTheme.spaces.medium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spaces.small)
        ) {
            // Clip comes before background, so the accent fill is cut to the medium shape. Padding
            // comes last, so it insets the icon and text inside the 25 dp pill. The icon has a
            // null description and the text carries the meaning.
            Image(painter = painterResource(id = R.drawable.ic_small_note_icon), contentDescription = null)
            Text(
                text = stringResource(R.string.you_liked_note_sent),
                color = Color.White,
                style = AppTheme.typography.subtitle5
            )
        }
    }

    // "Boosted" label followed by the note icon
    @Suppress("MagicNumber", "UnnecessaryParentheses")
    internal val boostedLabelAndNoteIcon: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier
                .clip(AppTheme.shapes.medium)
                .height(25.dp)
                .background(AppTheme.colors.accent2)
                .padding(start = AppTheme.spaces.medium, end = AppTheme.spaces.medium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spaces.small)
        ) {
            // Same pill as the note-sent label, but it uses accent2 and the boost icon.
            Image(painter = painterResource(id = R.drawable.ic_small_boost_icon), contentDescription = null)
            // The note icon drawn after this Row is a sibling in the caller's RowScope, so it sits
            // beside the pill rather than inside it.
            Text(
                text = stringResource(R.string.you_liked_boosted),
                color = Color.White,
                style = AppTheme.typography.subtitle5
            )
        }
        TransparentWhiteBackgroundWithIcon(R.drawable.ic_small_note_icon)
    }

    // Boost and note icons
    internal val boostAndNoteIcons: @Composable RowScope.() -> Unit = {
        TransparentWhiteBackgroundWithIcon(R.drawable.ic_small_boost_icon)
        TransparentWhiteBackgroundWithIcon(R.drawable.ic_small_note_icon)
    }

    /**
     * Each of the next wrappers only forwards to one composable and passes no arguments.
     */
    @Suppress("MagicNumber", "UnnecessaryParentheses")
    internal val outOfProfiles: @Composable () -> Unit = {
        SWLMOutOfProfiles()
    }

    @Suppress("MagicNumber", "UnnecessaryParentheses")
    internal val errorContent: @Composable () -> Unit = {
        SWLMError()
    }

    @Suppress("MagicNumber", "UnnecessaryParentheses")
    internal val skeletonLoader: @Composable () -> Unit = {
        SWLMSkeletonLoader()
    }

    /**
     * The LazyGridItemScope receiver lets this be passed directly as the content of a lazy grid
     * item.
     */
    @Suppress("MagicNumber", "UnnecessaryParentheses")
    internal val emptyExplanation: @Composable LazyGridItemScope.() -> Unit = {
        EmptyExplanation()
    }

    /**
     * Fixed values: not premium, a count of 2, and an empty trailing lambda, so tapping the button
     * does nothing.
     */
    @Suppress("MagicNumber", "UnnecessaryParentheses")
    internal val filtersButton: @Composable () -> Unit = {
        AdmirerFiltersButton(
            isPremium = false,
            count = 2
        ) {
        }
    }
}
