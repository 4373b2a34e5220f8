package com.prilaren.seeWhoLikesMe

import android.os.Build
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prilaren.composables.GradientShadow
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

// Cell drawing one admirer: photo (blurred on Android 12+), gradient, mass-delete and admirer-data overlays.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SWLMCell(
    modifier: Modifier = Modifier,
    item: SWLMListState,
    openMassDelete: () -> Unit = { },
    onDelete: (PotentialMatch) -> Unit = { },
    massDeleteSelected: Boolean = false,
    placeholderBoxesColor: Color = AppTheme.colors.grey50,
    backgroundColor: Color = AppTheme.colors.grey600,
    shouldHaveGradient: Boolean = true,
    builtInBlurRadius: Dp,
    fullListOfNotesAndBoosts: List<Comment>,
    openActionSheet: (PaywallConfigurationEnum, CommentModalMedia, PotentialMatch, Gender) -> Unit = { _, _, _, _ -> },
    tagsAndSharedTraitsCall: () -> Unit = { },
    shouldShowDebugMenuItems: Boolean = false,
) {
    // Uses the first entry of photos, then the single photo, and falls back to an empty string.
    // Item types not listed also get an empty string.
    val photoUrl2 = when (item) {
        is PlaceHolderAdmirer -> item.photoUrl
        is BlurredAdmirer -> item.admirer?.photos?.firstOrNull()?.let { it.getBestUrl() } ?: item.admirer?.photo?.getBestUrl() ?: ""
        is FullAdmirerItem -> item.admirer?.photos?.firstOrNull()?.let { it.getBestUrl() } ?: item.admirer?.photo?.getBestUrl()  ?: ""
        else -> ""
    }



    // A long press opens mass delete only for full admirers and is a no-op otherwise. The click
    // lambda is remembered per item.
    BoxWithConstraints(
        modifier = modifier
            .height(240.dp)
            .fillMaxWidth()
            .clip(AppTheme.shapes.button)
            .combinedClickable(
                onLongClick = if (item is FullAdmirerItem) openMassDelete else { -> },
                onClick =  remember(item) { { item.onClick?.invoke() } }
            )
            .background(backgroundColor)
        ,
        propagateMinConstraints = false
    ) {

        // Skips image loading in preview and inspection mode.
        if (!LocalInspectionMode.current) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                //pre Android 12 code
                when (item) {
                    is BlurredAdmirer -> {
                        PreAndroid12PlaceHolderImages(item.gender)
                    }
                    is PlaceHolderAdmirer -> {
                        // A placeholder with an empty photoUrl draws no image, so only the
                        // background colour shows.
                        if (item.photoUrl.isNotEmpty()) {
                            PreAndroid12PlaceHolderImages(item.gender)
                        }
                    }

                    is FullAdmirerItem -> {
                        // The model lambda is remembered per URL, so recomposition reuses it until
                        // the URL changes.
                        GlideImage(
                            imageModel = remember(photoUrl2) { { photoUrl2 } },
                            modifier = Modifier.fillMaxSize(),
                            imageOptions = ImageOptions(alignment = Alignment.Center, contentScale = ContentScale.Crop ),
                        )
                    }

                }

            } else {
                //Blur for android 12, built in into compose/glide
                GlideImage(
                    imageModel = remember(photoUrl2) { { photoUrl2 } },
                    modifier = Modifier
                        .fillMaxSize()
                        .blur(builtInBlurRadius),
                    imageOptions = ImageOptions(alignment = Alignment.Center, contentScale = ContentScale.Crop ),
                )
            }
        }


        // Children of the box draw in order, so the gradient sits over the photo and under the
        // overlays.
        if (shouldHaveGradient) {
            GradientShadow()
        }

        //draw the delete icon
        if (item is FullAdmirerItem) {
            // Only full admirers can be deleted.
            MassDelete(Modifier.align(Alignment.TopEnd), massDeleteSelected, item, onDelete)
        }

        // Blurred and full admirers share AdmirerData, differing only in the Boolean argument.
        // Item types not listed here get no bottom overlay.
        when (item) {
            is PlaceHolderAdmirer -> {
                //draw placeholderboxes
                PlaceholderBoxes(Modifier.align(Alignment.BottomCenter), placeholderBoxesColor)
            }

            is BlurredAdmirer -> {
                //draw blurred admirer data
                AdmirerData(Modifier.align(Alignment.BottomCenter), item, false, tagsAndSharedTraitsCall, shouldShowDebugMenuItems, openActionSheet = openActionSheet, fullListOfNotesAndBoosts = fullListOfNotesAndBoosts)
            }

            is FullAdmirerItem -> {
                //draw full admirer data
                AdmirerData(Modifier.align(Alignment.BottomCenter), item, true, tagsAndSharedTraitsCall, shouldShowDebugMenuItems, openActionSheet = openActionSheet, fullListOfNotesAndBoosts = fullListOfNotesAndBoosts)
            }

        }


    }


}
