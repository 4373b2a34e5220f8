/*
 * Lays out profile prompt cards in Compose, each showing a question, an answer that resizes to
 * fit, a photo and an optional reply button. PromptDoubleCardColumn is the shared layout: it
 * splits the height between a clipped top column and a bottom box. RGBPromptWithPhoto fills that
 * layout with a shadowed image above a tappable text card. RGBPolaroidPromptWithPhoto builds its
 * own stack instead, with a polaroid-framed photo above white text. Neither prompt holds state;
 * taps only invoke the callbacks passed in.
 */
package com.prilaren.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.prilaren.R
import com.prilaren.composables.Card
import com.prilaren.composables.PolaroidCard
import com.prilaren.composables.TopCropImage
import com.prilaren.composables.advancedShadow
import com.prilaren.composables.buttons.ButtonBasedOnType
import com.prilaren.composables.buttons.ButtonItem
import com.prilaren.composables.extensions.overrideParentHorizontalPadding
import com.prilaren.helper.DynamicColorHelper
import com.prilaren.helper.mutualcommonandnetworking.ui.composables.autoSizeText.AutoSizeText
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.goldmanSansBold
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.libreCalsonBold
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Stacks topContent over bottomContent with a fixed gap. The top column takes weight 1 and the
 * bottom box takes weight 0.75 without filling, so the spacer's height is taken off first and the
 * rest is split 1 to 0.75. For example, with 700dp left after the spacer, the top gets 400dp and
 * the bottom gets up to 300dp. Any part of those 300dp that the bottom content does not use is not
 * handed back to the top.
 */
@Composable
fun PromptDoubleCardColumn(
    modifier: Modifier = Modifier,
    topContentModifier: Modifier = Modifier,
    bottomContentModifier: Modifier = Modifier,
    topContent: @Composable ColumnScope.() -> Unit,
    topContentShape: Shape = AppTheme.shapes.topRoundedCornersCard,
    spaceBetweenContent: Dp = AppTheme.spaces.medium,
    bottomContent: @Composable BoxScope.() -> Unit,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The clip is chained after the caller's topContentModifier, so topContentShape cuts the
        // final bounds, including any background the caller set.
        Column(
            modifier = topContentModifier
                .weight(weight = 1f)
                .clip(topContentShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            topContent()
        }
        // The spacer has no weight, so its height is always reserved in full before the weighted
        // children are sized.
        Spacer(modifier = Modifier.height(spaceBetweenContent))
        // Because fill is false, the box is measured only up to its weighted share and shrinks to
        // its content if that is smaller.
        Box(
            modifier = bottomContentModifier
                .weight(weight = 0.75f, fill = false),
            contentAlignment = Alignment.TopStart
        ) {
            bottomContent()
        }
    }

}

@Composable
fun RGBPromptWithPhoto(
    question: String,
    text: String,
    url: String,
    colorInt: Int,
    canReply: Boolean,
    openMoreInfo: () -> Unit,
    onWriteReply: () -> Unit
) {

    // The shadow, clip and background are applied here, and then the same radiusLarge shape is
    // passed again as topContentShape. The image is therefore clipped to one consistent rounded
    // outline, drawn over the background colour.
    PromptDoubleCardColumn(
        modifier = Modifier.padding(8.dp),
        topContentModifier = Modifier
            .advancedShadow()
            .clip(AppTheme.shapes.radiusLarge)
            .background(AppTheme.colors.background),
        bottomContentModifier = Modifier.advancedShadow(
            alpha = 0.35f,
        ),
        topContent = {

            TopCropImage(model = url)

        },
        topContentShape = AppTheme.shapes.radiusLarge,
        spaceBetweenContent = AppTheme.spaces.xL,
        bottomContent = {

            Surface(
                shape = AppTheme.shapes.radiusLarge,
                color = AppTheme.colors.background,
            ) {

                // The clickable modifier comes before the padding, so the whole padded card area
                // responds to taps and calls openMoreInfo.
                Card(
                    modifier = Modifier
                        .clickable { openMoreInfo.invoke() }
                        .padding(AppTheme.spaces.xL),
                    backgroundColor = AppTheme.colors.background,
                ) {

                    // The question is always shown with a trailing ellipsis, as if leading into
                    // the answer below it.
                    Text(
                        text = "$question...",
                        style = AppTheme.typography.subtitle3,
                        color = AppTheme.colors.textPrimary,
                        modifier = Modifier.padding(bottom = AppTheme.spaces.xS),
                    )

                    // The answer text is sized somewhere between 18sp and 50sp, and ellipsis
                    // handles any overflow. Weight without fill lets it grow only as far as its
                    // content needs, which leaves room for the reply button under it.
                    AutoSizeText(
                        text = text,
                        modifier = Modifier
                            .weight(weight = 1f, fill = false),
                        color = AppTheme.colors.textPrimary,
                        minTextSize = 18.sp,
                        maxTextSize = 50.sp,
                        fontFamily = libreCalsonBold,
                        alignment = Alignment.TopStart,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            fontSize = 48.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = libreCalsonBold,
                            textAlign = TextAlign.Center,
                            lineHeight = 62.sp
                        )
                    )


                    // The reply button exists only when canReply is true; otherwise the card holds
                    // just the two texts.
                    if (canReply) {

                        val objectItem = ButtonItem(
                            titleId = R.string.general_write_a_reply,
                            enabled = true,
                            iconId = R.drawable.ic_give_feedback,
                            buttonColorInt = colorInt,
                            onClick = { onWriteReply.invoke() }
                        )

                        // The horizontal padding override uses the same XL value as the card's
                        // inner padding, keeping the two in step. If one of them changes, the
                        // other should change with it.
                        ButtonBasedOnType(
                            modifier = Modifier
                                .padding(top = AppTheme.spaces.s)
                                .overrideParentHorizontalPadding(AppTheme.spaces.xL),
                            item = objectItem
                        )

                    }

                }


            }

        }
    )

}

@Composable
fun RGBPolaroidPromptWithPhoto(
    question: String,
    text: String,
    url: String,
    colorInt: Int,
    canReply: Boolean,
    openMoreInfo: () -> Unit,
    onWriteReply: () -> Unit
) {

    // Only the start edge is padded here; the end padding is added to the text column further
    // down.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The photo column has weight 1 and the text column has weight 0.5, and both fill their
        // shares. For example, 600dp of height gives 400dp to the photo and 200dp to the text. The
        // photo column is 95% of the width, so its centred content sits slightly in from the end
        // edge.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .fillMaxWidth(fraction = 0.95f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // PolaroidCard frames its content column, and the image fills it.
            PolaroidCard {

                TopCropImage(model = url)

            }

        }

        Column(
            modifier = Modifier
                .weight(weight = 0.5f)
                .padding(top = 24.dp, end = 24.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "$question...",
                style = AppTheme.typography.bodyBase.copy(fontWeight = FontWeight.Bold),
                color = AppTheme.colors.cWhite,
                modifier = Modifier.padding(bottom = AppTheme.spaces.xS),
            )
            // This uses the same size range and style as the other prompt, but with
            // goldmanSansBold and white text, which suits a dark or coloured background.
            AutoSizeText(
                text = text,
                modifier = Modifier
                    .weight(weight = 1f, fill = false),
                color = AppTheme.colors.cWhite,
                minTextSize = 18.sp,
                maxTextSize = 50.sp,
                fontFamily = goldmanSansBold,
                alignment = Alignment.TopStart,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    fontSize = 48.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = goldmanSansBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 62.sp
                )
            )

            if (canReply) {

                // The button is limited to half the width. Its colour is colorInt passed through
                // DynamicColorHelper.lighten with 0.8, whereas the other prompt uses colorInt
                // unchanged.
                ButtonBasedOnType(
                    modifier = Modifier
                        .padding(top = AppTheme.spaces.s)
                        .fillMaxWidth(fraction = 0.5f)
                        .overrideParentHorizontalPadding(AppTheme.spaces.xL),
                    item = ButtonItem(
                        titleId = R.string.general_write_a_reply,
                        enabled = true,
                        iconId = R.drawable.ic_give_feedback,
                        buttonColorInt = DynamicColorHelper.lighten(colorInt, 0.8),
                        onClick = { onWriteReply.invoke() }
                    )
                )

            }

        }

    }

}
