/*
 * Renders the photo guidelines text as a horizontally centred column on the theme background. The
 * text is built from two annotated segments. Only the second segment is clickable: it opens the
 * guidelines link through ScreenOpenLink and passes its analytic parameter name. Spacing below the
 * text changes when the screen is shown during onboarding.
 */
package com.prilaren.editProfile.uploadPhoto

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.prilaren.C
import com.prilaren.R
import com.prilaren.composables.AnnotatedClickableText
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AnnotatedStringObject

@Suppress("NAME_SHADOWING")
@Composable
internal fun UploadPhotoFragment.Body(isInOnboarding: Boolean) {
    // The first segment is plain text, with a null click handler and an empty annotation and
    // analytic name. The second segment holds the guidelines URL as its annotation, and
    // ScreenOpenLink receives that URL with the analytic name when the segment is tapped.
    val annotatedSubtitle = listOf(
        AnnotatedStringObject(
            string = stringResource(id = R.string.photos_photo_guideline_1),
            onClick = null,
            urlToOpen = "",
            analyticString = ""
        ),
        AnnotatedStringObject(
            string = stringResource(id = R.string.photos_photo_guideline_2),
            urlToOpen = C.socialMediaLinks.photoGuidelines,
            onClick = ScreenOpenLink,
            analyticString = "photo_guidelines_blog_post_visited"
        )
    )
    // Top padding uses the theme's medium spacing, while bottom padding is 30dp inside onboarding
    // and 50dp otherwise.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.background)
            .padding(top = AppTheme.spaces.medium, bottom = if (isInOnboarding) 30.dp else 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Draws both segments as one text in the body4 style with the primary text colour.
        AnnotatedClickableText(
            annotatedList = annotatedSubtitle,
            textStyle = AppTheme.typography.body4,
            textColor = AppTheme.colors.textPrimary
        )
    }
}
