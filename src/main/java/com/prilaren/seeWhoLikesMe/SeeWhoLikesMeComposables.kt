package com.prilaren.seeWhoLikesMe

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.ButtonBasedOnType
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.Card
import com.prilaren.composables.TitleAndSubtitle
import com.prilaren.dataobjects.Gender
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

// region Explanation
@Preview
@Composable
private fun ExplanationPreview() {
    // The default item has no onClick, so this previews text without a button.
    AppPreview { Explanation() }
}

@Preview
@Composable
private fun FreeExplanationPreview() {
    // Passing an onClick adds the refresh button.
    AppPreview { Explanation(ExplanationItem(onClick = {})) }
}

/**
 * Shows a card with the item's optional title and subtitle and, when the item has an onClick,
 * a primary action button.
 */
@Composable
fun Explanation(
    item: ExplanationItem = ExplanationItem(),
    @StringRes buttonTitleId: Int = R.string.actions_refresh,
) {
    Card {
        // Without a button below it, the text keeps a large bottom padding.
        item.titleSubtitleItem = item.titleSubtitleItem?.copy(
            bottomPadding = if (item.onClick != null) {
                // With a button, the button's own top padding spaces it from the text.
                0.dp
            } else {
                AppTheme.spaces.large
            },
        )
        // A null titleSubtitleItem shows no text, so the card may hold only the button or nothing.
        item.titleSubtitleItem?.let { TitleAndSubtitle(it) }

        // The large bottom padding here closes the card in place of the text's.
        item.onClick?.let {
            ButtonItem(
                onClick = it,
                buttonTitleId = buttonTitleId,
                buttonType = ButtonTypes.PRIMARY,
            ).ButtonBasedOnType(
                Modifier.padding(
                    top = AppTheme.spaces.medium,
                    bottom = AppTheme.spaces.large,
                )
            )
        }
    }
}

@Composable
fun EmptyExplanation() {
    Card(
        modifier = Modifier.height(85.dp),
    ) {
    }
}
// endregion

// region FullScreen Card
/**
 * Shows a full-size placeholder profile image that matches the given gender.
 */
@Composable
fun PreAndroid12PlaceHolderImages(gender: Gender = Gender.MALE) {
    // Any gender other than MALE, including any added later, falls through to the female image.
    if (gender == Gender.MALE) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.profile_card_male),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
    } else {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.profile_card_female),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
    }
}
// endregion
