/*
 * Builds the empty state for the notes reveal screen: a centered title and description, a tilted
 * handwritten tip, and a heart image that reports taps through onEmptyHeartClick. Weighted spacers
 * share out the free height and width, so the layout shifts with the space it is given.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.coveredByYourGraceRegular

/**
 * The default no-op callback lets the view be shown without any tap handling.
 */
@Composable
private fun RevealNotesEmptyView(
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
