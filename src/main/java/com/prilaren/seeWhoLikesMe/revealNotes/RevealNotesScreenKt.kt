/*
 * Renders one received note as a card and picks one of two layouts from isPremium, isGoldNote and
 * isFreeReveal. When none of the three is true, the note is locked: the sender's avatar is
 * blurred, the short note text is shown and the action buttons are disabled. Otherwise the avatar
 * is clear and can be expanded, and both buttons are enabled. The boost badge needs both the
 * note's isFromBoost flag and oneDayBoostEnabled from AbTestViewModel, which defaults to
 * viewModel() and so needs a ViewModelStoreOwner in scope. Every user action goes back to the
 * caller through openPaywall, onExpandProfile(senderId, boostActive) or onDislike(senderId,
 * noteId, isPremium).
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prilaren.R
import com.prilaren.chat.chatList.AvatarWithBorderAndIcon
import com.prilaren.composables.Card
import com.prilaren.dataobjects.Note
import com.prilaren.helper.abTests.AbTestViewModel
import com.prilaren.helper.mutualcommonandnetworking.ui.BlurTransformation
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.coveredByYourGraceRegular
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.mutualPrimary
import com.prilaren.helper.mutualcommonandnetworking.utils.capitalized

@Composable
internal fun Note(
    modifier: Modifier = Modifier,
    isFreeReveal: Boolean = false,
    isGoldNote: Boolean,
    isFromBoost: Boolean,
    note: Note,
    isPremium: Boolean,
    abTestViewModel: AbTestViewModel = viewModel(),
    openPaywall: () -> Unit = {},
    onExpandProfile: (String, Boolean) -> Unit,
    onDislike: (String, String, Boolean) -> Unit,
) {
    val backgroundColor = AppTheme.colors.background
    // Gold takes precedence over free reveal: a note that is both gold and a free reveal gets the
    // accent border, not mutualPrimary.
    val borderColor = if (isGoldNote) {
        AppTheme.colors.accent
    } else if (isFreeReveal) {
        mutualPrimary
    } else {
        AppTheme.colors.grey100
    }

    // The card is clickable only while isPremium is false. For non-premium users, taps that no
    // child consumes call openPaywall, and this applies to gold and free-reveal notes too. For
    // premium users the card itself ignores taps.
    val innerModifier = modifier
        .fillMaxWidth()
        .clickable(
            enabled = !isPremium,
            onClick = { openPaywall() }
        )

    Card(
        modifier = innerModifier,
        borderColor = borderColor,
        backgroundColor = backgroundColor
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(16.dp)
        ) {
            // A missing photo URL becomes an empty string, so the avatar loader always gets a
            // non-null value.
            val avatarImage = note.senderPhotoUrl ?: ""

            // Both conditions must hold. For example, isFromBoost true with the test flag off
            // gives false, so no boost badge appears and onExpandProfile receives false.
            val isBoostActive = isFromBoost && abTestViewModel.getOneDayBoostEnabled()

            // The locked branch passes no expand callback and shows the expand drawable only for
            // boosted notes. Its Glide options add a BlurTransformation on top of caching every
            // variant.
            if (!isPremium && !isGoldNote && !isFreeReveal) {
                // Locked note: the sender's photo is shown blurred
                AvatarWithBorderAndIcon(
                    modifier = Modifier.offset(4.dp, 4.dp),
                    profileImageUrl = avatarImage,
                    onExpand = null,
                    hasExpandDraw = isBoostActive,
                    borderColor = AppTheme.colors.accent,
                    icon = R.drawable.ic_boost_white_border,
                    yIconFromBottom = 0.dp,
                    imageSize = 60.dp,
                    size = 65.dp,
                    horizontalIconAlignment = Alignment.BottomEnd,
                    requestOptionsCustom = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(BlurTransformation(100))
                )
            } else {
                // Unlocked avatar: the expand drawable shows for gold or boosted notes, and the
                // boost icon wins over the gold icon when both apply. Tapping expand forwards the
                // sender id and the boost flag, the same as the second action button. The icon
                // sits 1.dp up only for gold notes.
                AvatarWithBorderAndIcon(
                    modifier = Modifier
                        .size(65.dp)
                        .offset((-1).dp, (-1).dp),
                    profileImageUrl = avatarImage,
                    borderColor = AppTheme.colors.accent,
                    yIconFromBottom = if (isGoldNote) 1.dp else 0.dp,
                    hasExpandDraw = isGoldNote || isBoostActive,
                    onExpand = { onExpandProfile(note.senderId, isBoostActive) },
                    icon = if (isBoostActive) R.drawable.ic_boost_white_border else R.drawable.ic_gold_note,
                    imageSize = 60.dp,
                    size = 65.dp,
                    horizontalIconAlignment = Alignment.BottomEnd,
                    requestOptionsCustom = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(start = AppTheme.spaces.base)

            ) {
                // The "revealed" header appears only in free-reveal mode, above the name row.
                if(isFreeReveal){
                    Text(
                        modifier = Modifier.padding(bottom = AppTheme.spaces.s),
                        text = stringResource(id = R.string.notes_revealed),
                        color = mutualPrimary,
                        style = AppTheme.typography.h6
                    )
                }

                Row (horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    ) {
                    // The trailing space separates the name from the following text. A null
                    // firstName leaves only that space.
                    Text(
                        text = "${note.firstName?.capitalized() ?: ""} ",
                        color = AppTheme.colors.cGrey900,
                        style = AppTheme.typography.h6
                    )
                    Text(
                        text = "sent you a ",
                        color = AppTheme.colors.cGrey900,
                        style = AppTheme.typography.bodyS,
                    )
                    // Gold notes use the paid-note label in the accent colour. All other notes use
                    // the plain note label in grey.
                    Text(
                        text = stringResource(if (isGoldNote) R.string.paid_note_name else R.string.note),
                        color = if (isGoldNote) AppTheme.colors.accent else AppTheme.colors.cGrey900,
                        style = AppTheme.typography.h6
                    )
                }

                // Premium users and free reveals see note.comment.comment. Every other case falls
                // back to note.note, including a gold note viewed by a non-premium user.
                val noteText = if (isPremium) {
                    note.comment.comment
                } else if (isFreeReveal){
                    note.comment.comment
                } else {
                    note.note
                }

                // A null text skips the Text entirely, so its top padding is not added either.
                if (noteText != null) {
                    Text(
                        text = noteText,
                        color = AppTheme.colors.textTertiary,
                        style = AppTheme.typography.bodyS,
                        modifier = Modifier.padding(
                            top = AppTheme.spaces.s
                        )
                    )
                }

                // These colours follow the same condition that enables the buttons, so the text
                // looks disabled exactly when the buttons are disabled.
                val buttonTextColor = if (isPremium || isGoldNote || isFreeReveal) {
                    AppTheme.colors.textSecondary
                } else {
                    AppTheme.colors.textDisabled
                }

                val buttonColor = if (isPremium || isGoldNote || isFreeReveal ) {
                    AppTheme.colors.cWhite
                } else {
                    AppTheme.colors.textDisabled
                }

                Row (
                    modifier = Modifier.padding(top = AppTheme.spaces.s),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spaces.s),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The first action reports the sender id, the note id and the premium flag to
                    // onDislike. Its container is grey100 whether the button is enabled or
                    // disabled, so only the text colour shows the difference.
                    Button(
                        onClick = { onDislike(note.senderId, note.id, isPremium) },
                        modifier = Modifier
                            .weight(1f),
                        shape = AppTheme.shapes.button,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppTheme.colors.grey100,
                            disabledContainerColor = AppTheme.colors.grey100
                        ),
                        enabled = isPremium || isGoldNote || isFreeReveal,
                        contentPadding = PaddingValues(horizontal = 2.dp)
                    ) {
                        DislikeButtonLabel(buttonTextColor).run { Content() }
                    }
                    // The second action calls onExpandProfile with the same arguments as the
                    // avatar's expand callback. Its container is accent for gold notes and primary
                    // otherwise. When disabled it falls back to grey100.
                    Button(
                        onClick = { onExpandProfile(note.senderId, isBoostActive) },
                        modifier = Modifier
                            .weight(1f),
                        shape = AppTheme.shapes.button,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (isGoldNote) AppTheme.colors.accent else AppTheme.colors.primary,
                            disabledContainerColor = AppTheme.colors.grey100
                        ),
                        enabled = isPremium || isGoldNote || isFreeReveal,
                        contentPadding = PaddingValues(horizontal = 2.dp)
                    ) {
                        ViewProfileButtonLabel(isGoldNote, buttonColor).run { Content() }
                    }
                }

            }

        }

    }
}

/*
 * Builds the empty state for the notes reveal screen: a centered title and description, a tilted
 * handwritten tip, and a heart image that reports taps through onEmptyHeartClick. Weighted spacers
 * share out the free height and width, so the layout shifts with the space it is given.
 */
/**
 * The default no-op callback lets the view be shown without any tap handling.
 */
@Composable
internal fun RevealNotesEmptyView(
	onEmptyHeartClick: () -> Unit = {}
) {

	Column(
		modifier = Modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// The 0.25 and 1 weights split leftover height 1:4, so the text sits a fifth of the way
		// down.
		Spacer(modifier = Modifier.weight(.25f))
		Text(
			text = stringResource(id = R.string.notes_empty_title),
			modifier = Modifier.fillMaxWidth(),
			color = AppTheme.colors.textTertiary,
			textAlign = TextAlign.Center,
			style = AppTheme.typography.h3
		)
		Text(
			text = stringResource(id = R.string.notes_empty_description),
			modifier = Modifier.fillMaxWidth(),
			color = AppTheme.colors.textTertiary,
			textAlign = TextAlign.Center,
			style = AppTheme.typography.bodyBase
		)
		Spacer(modifier = Modifier.weight(1f))
		Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
			// The text is measured first, and the two equal spacers split the rest of the width,
			// which centers the tip.
			Spacer(modifier = Modifier.weight(1f))
			// Rotation only affects drawing, so the tilted text keeps its unrotated layout bounds.
			Text(
				modifier = Modifier
					.rotate(-10f)
					.padding(horizontal = 40.dp),
				text = stringResource(id = R.string.notes_empty_heart_tip),
				color = AppTheme.colors.textTertiary,
				textAlign = TextAlign.Center,
				style = TextStyle(
					fontFamily = coveredByYourGraceRegular,
					fontSize = 24.sp
				)
			)
			Spacer(modifier = Modifier.weight(1f))
		}
		Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
			Spacer(modifier = Modifier.weight(1f))
			// Remembered so that one interaction source survives recomposition; with indication
			// null, taps show no ripple.
			val interactionSource = remember { MutableInteractionSource() }
			// Half of the row width goes to the image and the leading spacer takes the rest,
			// pushing the heart to the end edge.
			Image(
				painter = painterResource(id = R.drawable.notes_tutorial_heart_button),
				contentDescription = null,
				modifier = Modifier
					.fillMaxWidth(0.5f)
					.clickable(
						interactionSource = interactionSource,
						indication = null,
						onClick = { onEmptyHeartClick() }
					)
			)
		}
	}
}
