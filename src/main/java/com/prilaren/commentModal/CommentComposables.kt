/*
 * Renders single pieces of profile media in Compose: a cropped network photo, a trait shown as an
 * icon/title/value row or as a political slider, and a prompt with its answer. Wherever a function
 * would load a remote image or look up trait data, it first checks LocalInspectionMode and shows a
 * fixed placeholder instead, so previews can render. The functions share no state, and each one
 * takes its content directly as strings.
 */
package com.prilaren.commentModal

import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.XMLView
import com.prilaren.getUserTraitMediaId
import com.prilaren.getUserTraitTitle
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun PhotoComposableMedia(
    modifier: Modifier,
    imageUrl: String
) {
    // In preview mode, a 400dp full-width Row filled with the primary color stands in for the
    // image. The caller's modifier is not applied on this branch.
    if (LocalInspectionMode.current) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(400.dp)
                .background(AppTheme.colors.primary)
        ) {}
    } else {
        // The caller's modifier is extended with fillMaxWidth. The image is centered and cropped
        // to fill those bounds. imageModel is passed as a lambda, so the URL is supplied to the
        // loader when it asks for it.
        GlideImage(
            modifier = modifier.fillMaxWidth(),
            imageModel = { imageUrl },
            imageOptions = ImageOptions(
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        )
    }
}

@Composable
fun TraitComposableMedia(
    traitId: String,
    userProfileInfo: String? = null,
    hasDivider: Boolean = true
) {
    Box(
        // Swallows clicks so they do not reach the views behind
        modifier = Modifier
            .clickable {},
        contentAlignment = Alignment.TopStart
    ) {
        // The context is read here, during composition, because the onCreateView callback below
        // uses it to resolve the slider label strings.
        val context = LocalContext.current
            // Only this exact trait id gets the slider layout. Every other id falls through to the
            // icon, title and value row.
            if (traitId == "political_alignment") {
                // The SeekBar is disabled, so it only displays a value. Progress comes from
                // parsing userProfileInfo as a Float and truncating it, so "62.7" becomes 62. A
                // null value gives 80, and a non-numeric string makes toFloat throw.
                XMLView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .padding(
                            start = AppTheme.spaces.extraLarge,
                            top = AppTheme.spaces.xxL,
                            end = 40.dp
                        ),
                    layoutId = R.layout.item_political_alignment_interest_for_compose,
                    update = {
                        val leftLabel: AppCompatTextView =
                            it.findViewById(R.id.slider_low_label)
                        val rightLabel: AppCompatTextView =
                            it.findViewById(R.id.slider_high_label)
                        val slider: SeekBar = it.findViewById(R.id.slider)

                        slider.isEnabled = false
                        slider.progress = userProfileInfo?.toFloat()?.toInt() ?: 80
                        leftLabel.text = context.getString(R.string.politics_liberal)
                        rightLabel.text = context.getString(R.string.politics_conservative)
                    }
                )
            } else {
                // This gap is applied twice: below the row and again below the column. With a
                // divider, that puts 14dp between the text and the divider and 14dp under the
                // divider. Without a divider, both gaps are 0.
                val gapPadding = if (hasDivider) 14.dp else 0.dp
                Column(
                    Modifier.padding(
                        start = AppTheme.spaces.xxL,
                        top = AppTheme.spaces.xxL,
                        end = AppTheme.spaces.xxL,
                        bottom = gapPadding
                    )
                ) {
                    Row(
                        Modifier.padding(
                            bottom = gapPadding
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Previews always use the briefcase drawable. Otherwise the icon resource
                        // is looked up from the trait id.
                        val mediaId = if (LocalInspectionMode.current) {
                            R.drawable.ic_brief_case
                        } else {
                            getUserTraitMediaId(traitId)
                        }
                        // A lookup result of -1 means there is no icon, so the Image is skipped
                        // and the text column moves to the start of the row.
                        if (mediaId != -1) {
                            Image(
                                painter = painterResource(id = mediaId),
                                contentDescription = null
                            )
                        }
                        Column(
                            Modifier
                                .padding(start = AppTheme.spaces.medium)
                        ) {
                            Text(
                                text = if (LocalInspectionMode.current) {
                                    "Work"
                                } else {
                                    // In previews the title is the literal "Work". Otherwise it is
                                    // resolved from the trait id through the composition context.
                                    getUserTraitTitle(traitId, context)
                                },
                                style = AppTheme.typography.subtitle4
                            )

                            // A null value renders as empty text, which keeps the row's layout
                            // intact. The 40dp end padding keeps long values off the right edge.
                            Text(
                                modifier = Modifier
                                    .padding(end = 40.dp),
                                text = userProfileInfo ?: "",
                                style = AppTheme.typography.body5
                            )
                        }
                    }
                    // The 2dp divider is drawn only when hasDivider is true. The same flag
                    // controls the gap padding above.
                    if (hasDivider) {
                        Divider(
                            color = AppTheme.colors.grey100,
                            thickness = 2.dp
                        )
                    }
                }
            }
    }
}

@Composable
fun PromptComposableMedia(
    promptTitle: String,
    promptAnswer: String
) {
    Column(
        modifier = Modifier
            .padding(top = AppTheme.spaces.xxL)
    ) {
        // The title always gets "..." appended, so "My favorite food" is shown as "My favorite
        // food...".
        Text(
            modifier = Modifier
                .padding(
                    start = AppTheme.spaces.xxL,
                    end = AppTheme.spaces.xxL
                ),
            text = "$promptTitle...",
            color = AppTheme.colors.grey400,
            style = AppTheme.typography.subtitle4
        )
        // The answer is capped at five lines. Anything longer is cut off with an ellipsis, so the
        // card height stays bounded.
        Text(
            modifier = Modifier
                .padding(
                    start = AppTheme.spaces.xxL,
                    top = AppTheme.spaces.small,
                    end = AppTheme.spaces.xxL
                ),
            text = promptAnswer,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
            style = AppTheme.typography.heading9
        )
    }
}
