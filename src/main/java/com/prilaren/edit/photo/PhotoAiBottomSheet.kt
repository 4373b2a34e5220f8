/*
 * Shows a candidate photo above a list of detected photo problems and two action buttons, handing
 * the choice back through the `chooseNewPhoto` and `usePhoto` callbacks. Each entry in `problems`
 * becomes one `PhotoProblem` row, and the single `isVerifying` flag picks which message every row
 * shows. The sheet keeps no state of its own.
 */
package com.prilaren.edit.photo

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaren.composables.AppPreview
import com.prilaren.composables.BubbleImage
import com.prilaren.helper.PhotoProblems
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

@Composable
fun PhotoAIBottomSheet(
    problems: List<PhotoProblems>,
    chooseNewPhoto : () -> Unit,
    usePhoto :() -> Unit,
    isVerifying : Boolean,
    bitmap: Bitmap) {
    AppPreview {
        // The 600dp cap bounds the whole column, so the image, problem list and buttons have to
        // share that height.
        Surface(
            modifier = Modifier.heightIn(max = 600.dp)
        ) {
            Column {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
                // `weight(1f, fill = false)` lets the list take only the height left after the
                // image and button row are measured, while still shrinking to fit when it has few
                // rows. If the problems need more height than is left, the list scrolls and the
                // buttons stay visible.
                LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                    // One lazy item per problem, keyed by position. An empty list adds no rows,
                    // leaving just the image and the buttons.
                    problems.forEach { problem ->
                        item {
                            PhotoProblem(problems = problem, isVerifying = isVerifying)
                        }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Both buttons call their callbacks directly, with no check on `isVerifying`.
                    TextButton(onClick = chooseNewPhoto) {
                        Text(text = "Choose new photo")
                    }
                    TextButton(onClick = usePhoto) {
                        Text(text = "Use photo")
                    }
                }
            }
        }
    }
}
/**
 * Draws one problem as a rounded grey row, with its icon in a tinted bubble beside a title and a
 * message.
 */
@Composable
private fun PhotoProblem(problems : PhotoProblems , isVerifying:Boolean) {
    // Padding comes before `clip` and `background`, so the grey shape is inset by xxL on both
    // sides rather than filling the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL
            )
            .clip(AppTheme.shapes.button)
            .background(AppTheme.colors.grey50),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        BubbleImage(
            modifier = Modifier.padding(
                start = AppTheme.spaces.large,
                top = AppTheme.spaces.large,
                bottom = AppTheme.spaces.large
            ), resId = problems.iconId, tint = AppTheme.colors.primary
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text =
                stringResource(problems.titleId),
                modifier = Modifier.padding(
                    start = AppTheme.spaces.medium,
                    top = AppTheme.spaces.large
                ),
                style = AppTheme.typography.subtitle4,
            )
            // Only the message depends on `isVerifying`. When it is true the row shows `verifyId`,
            // otherwise `subtitleId`, and the title from `titleId` stays the same either way.
            Text(
                text = stringResource(if(isVerifying) problems.verifyId else problems.subtitleId),
                modifier = Modifier.padding(
                    start = AppTheme.spaces.medium,
                    end = AppTheme.spaces.medium,
                    bottom = AppTheme.spaces.large,
                    top = AppTheme.spaces.small
                ),
                style = AppTheme.typography.body5,
            )
        }
    }
}
