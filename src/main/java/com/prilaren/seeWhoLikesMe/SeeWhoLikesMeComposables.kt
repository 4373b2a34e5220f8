/*
 * Builds the Compose screens for a grid of people linked to the user by likes: photo cells,
 * explanation cards, skeleton loading, empty and error states, and a mass-delete toggle.
 * SWLMBlurredUserCell, SWLMPlaceHolderCell, SWLMFullAdmirer and SkeletonCell each fill in
 * parameters for SWLMCell. SWLMCell picks a photo URL by item type and draws the image in a way
 * that depends on the Android version. It then stacks a gradient, a MassDelete control and either
 * PlaceholderBoxes or AdmirerData on top. AdmirerData derives its display flags from the item's
 * comments, tags and shared-trait count, or from fixed values in inspection mode. No state is kept
 * here: selection, mass-delete mode and action sheets all go through callbacks supplied by the
 * caller.
 */
package com.prilaren.seeWhoLikesMe

import android.os.Build
import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.BasicLayout
import com.prilaren.composables.ButtonBasedOnType
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.Card
import com.prilaren.composables.FadeVisibility
import com.prilaren.composables.GradientShadow
import com.prilaren.composables.IconAndTextPill
import com.prilaren.composables.TitleAndSubtitle
import com.prilaren.composables.disabledVerticalScroll
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.OnlineStatus
import com.prilaren.dataobjects.PhotoMedia
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.getCapitalizedFirstName
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.latoBold
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.libreCalsonBold
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.transparent_white_30_percent
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

// region Explanation
@Preview
@Composable
private fun ExplanationPreview() {
    AppPreview { Explanation() }
}

@Preview
@Composable
private fun FreeExplanationPreview() {
    // Passing an onClick makes Explanation draw the primary button and set the subtitle's bottom
    // padding to zero.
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
    // Each composition writes the adjusted copy back to item.titleSubtitleItem, so the passed
    // ExplanationItem keeps the new padding after the call. A null titleSubtitleItem stays null,
    // and then no text is drawn.
    Card {
        // Without a button below it, the text keeps a large bottom padding.
        item.titleSubtitleItem = item.titleSubtitleItem?.copy(
            subtitleBottomPadding = if (item.onClick != null) {
                // With a button present, the button's own large bottom padding gives the spacing,
                // so the text needs none.
                0.dp
            } else {
                AppTheme.spaces.large
            },
        )
        item.titleSubtitleItem?.let { TitleAndSubtitle(it) }

        // onClick also decides whether the button exists: when it is null, only the text is drawn.
        item.onClick?.let {
            // The label comes from buttonTitleId, which defaults to the refresh string; the button
            // gets medium space above and large space below.
            ButtonBasedOnType(ButtonItem(
                onClick = it,
                titleId = buttonTitleId,
                buttonType = ButtonTypes.PRIMARY,
            ),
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
    // An empty card with a fixed 85.dp height. SWLMSkeletonLoader puts it in the full-width first
    // row of the free layout.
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
    // Any gender other than MALE gets the female image.
    if (gender == Gender.MALE) {
        // Crop fills the whole cell and trims any overflow; the image has no content description.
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
    openActionSheet: (PaywallConfigurationEnum?, CommentModalMedia, PotentialMatch?, Gender) -> Unit = { _, _, _, _ -> },
    tagsAndSharedTraitsCall: () -> Unit = { },
    shouldShowDebugMenuItems: Boolean = false,
) {
    // For blurred and full admirers, the first entry of photos is used, falling back to the single
    // photo field and then to "". Because getBestUrl can return null, a first photo without a best
    // URL also falls through to the photo field. Any other item type, or an admirer with neither
    // field set, yields "".
    val photoUrl = when (item) {
        is PlaceHolderAdmirer -> item.photoUrl
        is BlurredAdmirer -> item.admirer?.photos?.firstOrNull()?.let { it.getBestUrl() } ?: item.admirer?.photo?.getBestUrl() ?: ""
        is FullAdmirerItem -> item.admirer?.photos?.firstOrNull()?.let { it.getBestUrl() } ?: item.admirer?.photo?.getBestUrl()  ?: ""
        else -> ""
    }



    // The cell has a fixed height of 240.dp and fills the width. clip comes before background and
    // the children, so the photo and overlays also get rounded corners. A long press opens mass
    // delete only for a FullAdmirerItem; other types get a no-op. The tap lambda is remembered per
    // item and calls item.onClick only when it is set.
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

        // In inspection mode no image is loaded, so previews show only the background, gradient
        // and overlays.
        if (!LocalInspectionMode.current) {
            // Modifier.blur only takes effect from Android 12 (API 31). Below that, blurred cells
            // and placeholder cells use bundled gender images instead of a blurred network photo,
            // and only full admirers load their real photo. From API 31 on, every item type loads
            // photoUrl through Glide and blurs it by builtInBlurRadius. That radius is 0.dp for
            // SWLMFullAdmirer and SkeletonCell, 45.dp for SWLMPlaceHolderCell, and caller-supplied
            // for SWLMBlurredUserCell.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                //pre Android 12 code
                when (item) {
                    is BlurredAdmirer -> {
                        // Before Android 12 a blurred admirer's photo URL is never loaded.
                        PreAndroid12PlaceHolderImages(item.gender)
                    }
                    is PlaceHolderAdmirer -> {
                        // A placeholder with an empty photoUrl draws no image, so the cell's
                        // background color shows through.
                        if (item.photoUrl.isNotEmpty()) {
                            PreAndroid12PlaceHolderImages(item.gender)
                        }
                    }

                    is FullAdmirerItem -> {
                        // imageModel is a lambda remembered by photoUrl. The same URL keeps the
                        // same model across recompositions, and a new URL gives Glide a new one.
                        // No blur is applied on this branch.
                        GlideImage(
                            imageModel = remember(photoUrl) { { photoUrl } },
                            modifier = Modifier.fillMaxSize(),
                            imageOptions = ImageOptions(alignment = Alignment.Center, contentScale = ContentScale.Crop ),
                        )
                    }

                }

            } else {
                //Blur for android 12, built in into compose/glide
                GlideImage(
                    imageModel = remember(photoUrl) { { photoUrl } },
                    modifier = Modifier
                        .fillMaxSize()
                        .blur(builtInBlurRadius),
                    imageOptions = ImageOptions(alignment = Alignment.Center, contentScale = ContentScale.Crop ),
                )
            }
        }


        // Box draws children in order, so the gradient covers the photo and sits beneath the
        // delete icon and the text overlays drawn after it.
        if (shouldHaveGradient) {
            GradientShadow()
        }

        //draw the delete icon
        if (item is FullAdmirerItem) {
            // MassDelete composes nothing unless massDeleteSelected is true, so outside
            // mass-delete mode this call draws nothing.
            MassDelete(Modifier.align(Alignment.TopEnd), massDeleteSelected, item, onDelete)
        }

        // Only these three types get an overlay. BlurredAdmirer passes false for
        // shouldHaveFirstName, so its name is never drawn, while FullAdmirerItem passes true.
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

// Draws a tappable row with a mass-downswipe icon while mass delete is selected;
// tapping it deletes the admirer of a FullAdmirerItem.
@Composable
fun MassDelete(
    modifier: Modifier = Modifier,
    massDeleteSelected: Boolean,
    item: SWLMListState,
    onDelete: (admirer: PotentialMatch) -> Unit
) {
    // Outside mass-delete mode nothing is composed, so no tap target exists either.
    if (massDeleteSelected) {
        // clickable comes before padding in the chain, so the padded margin around the icon also
        // counts as part of the tap area.
        Row(
            modifier = modifier.clickable(onClick = {
                (item as? FullAdmirerItem)?.admirer?.let {
                    // The tap deletes only when item is a FullAdmirerItem with a non-null admirer;
                    // in every other case it does nothing.
                    onDelete(it)
                }
            }).padding(
                start = 0.dp,
                top = AppTheme.spaces.small,
                end = AppTheme.spaces.small,
                bottom = 0.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_mass_downswipe),
                contentDescription = "",
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp),
            )
        }
    }
}

@Composable
@Preview
fun MassModeToggle(
    isActive: Boolean = false,
    onToggle: (isActive: Boolean) -> Unit = {
        it
    }
) {
    val colors = AppTheme.colors
    // The background becomes the primary color while active and is the theme background otherwise;
    // the icon circle always uses textPrimary.
    var buttonBackgroundColor = colors.background
    val iconBackgroundColor = colors.textPrimary

    if (isActive) {
        buttonBackgroundColor = colors.primary
    }
    // The outer vertical padding comes before border and background, so it acts as a margin
    // outside the outline. The mediumXXSmall padding comes before clickable, so the tap area is
    // the content inside that inner ring.
    Box(
        Modifier
            .padding(
                start = AppTheme.spaces.none,
                top = AppTheme.spaces.medium,
                end = AppTheme.spaces.none,
                bottom = AppTheme.spaces.medium,
            )
            .height(40.dp)
            .border(1.dp, Color.Black, shape = RoundedCornerShape(20.dp))
            .background(
                buttonBackgroundColor,
                shape = RoundedCornerShape(20.dp),
            )
            .padding(AppTheme.spaces.mediumXXSmall)
            .clickable {
                // Reports the flipped value and keeps no state of its own. isActive changes only
                // when the caller passes the new value back in.
                onToggle(!isActive)
            }
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon sits in a small round pill of textPrimary color, padded 2.dp vertically and
            // 1.dp horizontally.
            Row(
                Modifier.background(
                    iconBackgroundColor, shape = RoundedCornerShape(50.dp)
                ).padding(vertical = 2.dp, horizontal = 1.dp),
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_mass_downswipe),
                    contentDescription = "",
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp),
                )
            }
            // The label is added only while active, which widens the toggle; spacedBy(8.dp)
            // separates it from the icon.
            if (isActive) {
                Text(
                    text = "Done missing",
                    style = AppTheme.typography.subtitle5.copy(color = Color.White)
                )
            }
        }
    }
}

// Admirer cells of the who-likes-me list; each one hands its values to the shared SWLMCell.

@Composable
fun SWLMBlurredUserCell(
    admirer: BlurredAdmirer = BlurredAdmirer(null),
    tagsAndSharedTraitsCall: () -> Unit = {},
    shouldShowDebugMenuItems: Boolean = false,
    blurRadius: Dp,
) = SWLMCell(
    item = admirer,
    builtInBlurRadius = blurRadius,
    fullListOfNotesAndBoosts = emptyList(),
    openActionSheet = { _: PaywallConfigurationEnum?, _: CommentModalMedia, _: PotentialMatch?, _: Gender -> },
    tagsAndSharedTraitsCall = tagsAndSharedTraitsCall,
    shouldShowDebugMenuItems = shouldShowDebugMenuItems,
)

/**
 * Passes the same grey50 and grey600 colors that SWLMCell uses as defaults. It adds a 45.dp blur,
 * which on Android 12 and up is applied to the placeholder's photoUrl.
 */
@Composable
fun SWLMPlaceHolderCell(
    admirer: PlaceHolderAdmirer = PlaceHolderAdmirer()
) = SWLMCell(
    item = admirer,
    placeholderBoxesColor = AppTheme.colors.grey50,
    backgroundColor = AppTheme.colors.grey600,
    builtInBlurRadius = 45.dp,
    fullListOfNotesAndBoosts = emptyList(),
    openActionSheet = { _: PaywallConfigurationEnum?, _: CommentModalMedia, _: PotentialMatch?, _: Gender -> },
)

/**
 * A blur radius of 0.dp keeps the photo sharp on Android 12 and up. This is the only wrapper here
 * that forwards the mass-delete callbacks and the notes-and-boosts list to SWLMCell.
 */
@Composable
fun SWLMFullAdmirer(
    modifier: Modifier = Modifier,
    item: FullAdmirerItem = FullAdmirerItem(null),
    tagsAndSharedTraitsCall: () -> Unit = {},
    shouldShowDebugMenuItems: Boolean = false,
    massDeleteSelected: Boolean = false,
    fullListOfNotesAndBoosts: List<Comment> = emptyList(),
    openActionSheet: (PaywallConfigurationEnum?, CommentModalMedia, PotentialMatch?, Gender) -> Unit = { _, _, _, _ -> },
    openMassDelete: (() -> Unit) = {},
    onDelete: (PotentialMatch) -> Unit = {},
)  = SWLMCell(
    modifier = modifier,
    item = item,
    openMassDelete = openMassDelete,
    onDelete = onDelete,
    massDeleteSelected = massDeleteSelected,
    builtInBlurRadius = 0.dp,
    fullListOfNotesAndBoosts = fullListOfNotesAndBoosts,
    openActionSheet = openActionSheet,
    tagsAndSharedTraitsCall = tagsAndSharedTraitsCall,
    shouldShowDebugMenuItems = shouldShowDebugMenuItems,
)

// Lays out an admirer's online status, name, age and location, shared traits and tags,
// and the note or boost rows.
@Composable
private fun AdmirerData(
    modifier: Modifier = Modifier,
    item: AdmirerItem = FullAdmirerItem(),
    shouldHaveFirstName: Boolean = true,
    tagsAndSharedTraitsCall: () -> Unit = {},
    shouldShowDebugMenuItems: Boolean = false,
    openActionSheet: (PaywallConfigurationEnum?, CommentModalMedia, PotentialMatch?, Gender) -> Unit = { _, _, _, _ ->
    },
    fullListOfNotesAndBoosts: List<Comment> = emptyList()
) {
    // Under inspection mode every derived value below is replaced by a fixed one, so previews show
    // the pill, chips, badge and note.
    val inspectionMode = LocalInspectionMode.current

    // A null admirer or status gives null here, and the when below then draws no pill.
    val hasOnlineStatus =
        if (inspectionMode) OnlineStatus.recently_online else item.admirer?.onlineStatus
    // True only for an admirer whose first comment has type "deliver". For comments [boost,
    // deliver] the result is false, because only the first entry is checked; null or empty
    // comments also give false.
    val showNote = if (inspectionMode) {
        item !is BlurredAdmirer
    } else {
        if (item.isAdmirer) {
            if (!item.admirer?.comments.isNullOrEmpty()) {
                item.admirer?.comments?.firstOrNull()?.type == "deliver"
            } else {
                false
            }
        } else {
            false
        }
    }

    // For items that are not admirers, this finds the first comment in fullListOfNotesAndBoosts
    // whose commenteeId equals the item's admirer id. It is true when that comment's type is
    // "deliver".
    val sentNote = if (inspectionMode) {
        item !is BlurredAdmirer
    } else {
        if (item.isAdmirer) {
            false
        } else {
            fullListOfNotesAndBoosts.firstOrNull { comment ->
                comment.commenteeId == item.admirer?.id
            }?.type == "deliver"
        }
    }
    // This is the same first-match search as sentNote, so at most one of the two can be true.
    // Example: if the list holds a boost and then a deliver for one id, sentBoost is true and
    // sentNote is false.
    val sentBoost = if (inspectionMode) {
        item !is BlurredAdmirer
    } else {
        if (item.isAdmirer) {
            false
        } else {
            fullListOfNotesAndBoosts.firstOrNull { comment ->
                comment.commenteeId == item.admirer?.id
            }?.type == "boost"
        }
    }

    // A sharedTraitsCount of -1 is the value at which the chips are skipped and
    // tagsAndSharedTraitsCall is invoked instead.
    val showTagsOrSharedTraits = if (inspectionMode) {
        true
    } else {
        item.sharedTraitsCount != -1
    }

    // Tag chips appear only for admirers whose tags.first has at least one entry.
    val showTags = if (inspectionMode) {
        true
    } else {
        if (item.isAdmirer) {
            item.tags.first.size > 0
        } else {
            false
        }
    }

    // Trait chips appear only for admirers with a count above zero, so both 0 and -1 hide them.
    val showSharedTraits = if (inspectionMode) {
        true
    } else {
        if (item.isAdmirer) {
            item.sharedTraitsCount > 0
        } else {
            false
        }
    }

    // In inspection mode both chips show 12; otherwise they show the raw count and the size of
    // tags.first.
    val sharedTraits = if (inspectionMode) 12 else item.sharedTraitsCount
    val tags = if (inspectionMode) 12 else item.tags.first.size

    // The age and location text is uppercased, and becomes an empty string when the admirer or
    // field is missing.
    val ageLocation =
        if (inspectionMode) "30 - Richmond, IN" else item.admirer?.ageLocation?.uppercase()
            ?: ""
    val firstName = if (inspectionMode) "Anna" else getCapitalizedFirstName(item.admirer)

    // The badge shows when profileStatus equals the status string of User.ProfileStatus.VERIFIED.
    val isVerified =
        if (inspectionMode) true else item.admirer?.profileStatus == User.ProfileStatus.VERIFIED.status

    // The id line needs the debug flag and is never shown in previews.
    val showUserId = if (inspectionMode) false else shouldShowDebugMenuItems

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // online uses the admirers_online text and an indicator icon with 10.dp top padding.
        // online_today relies on IconAndTextPill's defaults, and recently_online sets its own
        // text; both use 18.dp top padding. Any other status, including null, draws nothing.
        when (hasOnlineStatus) {
            OnlineStatus.online -> {
                IconAndTextPill(
                    modifier = Modifier.padding(top = 10.dp),
                    textId = R.string.admirers_online,
                    icon = R.drawable.ic_online_indicator
                )
            }

            OnlineStatus.online_today -> {
                IconAndTextPill(modifier = Modifier.padding(top = 18.dp))
            }

            OnlineStatus.recently_online -> {
                IconAndTextPill(modifier = Modifier.padding(top = 18.dp), textId = R.string.admirers_recently_online)
            }

            else -> {
            }
        }

        // Takes up any spare height, so the pill stays at the top and the name, details and badges
        // sit at the bottom.
        Spacer(modifier = Modifier.weight(1f))

        if (showUserId) {
            Text(
                modifier = Modifier.padding(start = 14.dp, bottom = 4.dp),
                text = "User Id: ${item.admirer?.id}",
                color = Color.White,
                fontFamily = latoBold,
                fontSize = 16.sp
            )
        }

        // The name wraps to at most two lines and then ends in an ellipsis.
        if (shouldHaveFirstName) {
            Text(
                modifier = Modifier.padding(start = 14.dp, end = 4.dp, bottom = 4.dp),
                text = firstName,
                color = Color.White,
                fontFamily = libreCalsonBold,
                fontSize = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        Row(
            modifier = Modifier.padding(start = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f, false) lets the text shrink and ellipsize without filling the row, which
            // leaves room for the badge. Without a badge the text gets small end padding instead.
            Text(
                modifier = Modifier
                    .weight(1f, false)
                    .padding(end = if (isVerified) 0.dp else AppTheme.spaces.small),
                text = ageLocation,
                color = Color.White,
                style = AppTheme.typography.overLine2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (isVerified) {
                // The 25.dp width includes the badge's own start and end padding, so the drawn
                // icon is narrower.
                Image(
                    modifier = Modifier
                        .width(25.dp)
                        .padding(
                            start = AppTheme.spaces.small,
                            end = AppTheme.spaces.medium
                        ),
                    painter = painterResource(id = R.drawable.verified), contentDescription = null
                )
            }
        }

        if (item.isAdmirer) {
            // Bottom padding by case: note shown with chips is medium; note without chips is 0.dp;
            // no note with chips is 14.dp; neither is 7.dp.
            Row(
                modifier = Modifier.padding(
                    top = AppTheme.spaces.medium, bottom = if (showNote) {
                        // Bottom spacing depends on the note badge and the attribute chips below
                        if (showSharedTraits || showTags) AppTheme.spaces.medium else 0.dp
                    } else {
                        if (showSharedTraits || showTags) 14.dp else 7.dp
                    }
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (showTagsOrSharedTraits) {
                    if (showSharedTraits) {
                        SharedAttribute(sharedTraits)
                    }

                    if (showTags) {
                        SharedAttribute(tags, R.drawable.ic_mutual_tags)
                    }
                } else {
                    // This is called directly during composition, so it runs again on every
                    // recomposition while the count stays -1.
                    tagsAndSharedTraitsCall()
                }
            }
        } else {
            // Items that are not admirers never show chips, but they still trigger
            // tagsAndSharedTraitsCall when the count is -1.
            if (!showTagsOrSharedTraits) {
                tagsAndSharedTraitsCall()
            }
        }

        // A pill with the accent background, a star icon and the note string; only admirers can
        // reach it, because showNote is false for everyone else.
        if (showNote) {
            Row(
                modifier = Modifier
                    .padding(start = 4.dp, bottom = 4.dp)
                    .clip(AppTheme.shapes.button)
                    .background(AppTheme.colors.accent),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    modifier = Modifier.padding(start = 12.dp, top = AppTheme.spaces.medium),
                    painter = painterResource(id = R.drawable.ic_note_star),
                    contentDescription = ""
                )
                Text(
                    modifier = Modifier.padding(
                        start = AppTheme.spaces.small,
                        top = 6.dp,
                        end = 12.dp,
                        bottom = 6.dp
                    ),
                    text = stringResource(R.string.comment_modal_note),
                    style = AppTheme.typography.subtitle5,
                    color = Color.White
                )
            }
        }

        // All three rows are stacked in one TopStart box. Since sentNote and sentBoost are never
        // both true, exactly one row is visible at a time, and switching between them fades in
        // place.
        if (!item.isAdmirer) {
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // Every row receives the same two flags, so the paywall choice on tap follows the
                // flags rather than the row's label.
                FadeVisibility(visible = sentNote) {
                    YouLikedNoteBoostRow(
                        sentNote,
                        sentBoost,
                        item,
                        openActionSheet,
                        barText = { stringResource(id = R.string.sent_note_modal_title) }
                    )
                }

                FadeVisibility(visible = sentBoost) {
                    YouLikedNoteBoostRow(
                        sentNote,
                        sentBoost,
                        item,
                        openActionSheet,
                        barText = { stringResource(id = R.string.sent_boost_modal_title) }
                    )
                }

                FadeVisibility(visible = !sentNote && !sentBoost) {
                    YouLikedNoteBoostRow(
                        sentNote,
                        sentBoost,
                        item,
                        openActionSheet,
                        barText = { stringResource(id = R.string.like_sent_modal_title) }
                    )
                }
            }
        }
    }
}

@Composable
private fun YouLikedNoteBoostRow(
    sentNote: Boolean,
    sentBoost: Boolean,
    item: AdmirerItem,
    openActionSheet: (PaywallConfigurationEnum?, CommentModalMedia, PotentialMatch?, Gender) -> Unit,
    barText: @Composable () -> String
) {

    // padding comes before clickable, so the 14.dp margins are outside the tap area.
    Row(
        modifier = Modifier.padding(
            start = 14.dp, top = 4.dp, bottom = 14.dp
        ).clickable {
            // NOTES for a sent note, BOOSTS for a sent boost, and null for a plain like.
            val paywallConfigurationEnum = if (sentNote) PaywallConfigurationEnum.NOTES
            else if (sentBoost) PaywallConfigurationEnum.BOOSTS
            else null

            // This prefers the single photo field over the first entry of photos, which is the
            // reverse of the order SWLMCell uses for its image.
            val mainPhoto = item.admirer?.photo
                ?: item.admirer?.photos?.firstOrNull()

            // Uses the best URL, then the smallest URL, and "" when there is no photo; the id
            // likewise defaults to "".
            val bestPhotoUrl: String = mainPhoto?.let { photo ->
                photo.getBestUrl() ?: photo.getSmallestUrl()
            } ?: ""

            val photoId: String = mainPhoto?.id ?: ""

            val photoMedia = PhotoMedia(bestPhotoUrl, photoId)

            val gender = item.admirer?.gender
            // Only the exact string "male" maps to MALE; any other value, including null, maps to
            // FEMALE.
            val genderEnum = if (gender == "male") Gender.MALE else Gender.FEMALE

            openActionSheet(paywallConfigurationEnum, photoMedia,item.admirer, genderEnum)
        }, horizontalArrangement = Arrangement.spacedBy(
            AppTheme.spaces.small
        ), verticalAlignment = Alignment.Top
    ) {
        // barText is a composable lambda so that stringResource can be resolved inside this row.
        Text(text = barText(), style = AppTheme.typography.subtitle5, color = Color.White)
    }
}


@Composable
fun TransparentWhiteBackgroundWithIcon(iconId: Int) {
    // A 25.dp-tall pill in transparent_white_30_percent with medium horizontal padding around a
    // single icon. clip comes first, so the background takes the rounded shape.
    Row(
        modifier = Modifier
            .clip(AppTheme.shapes.medium)
            .height(25.dp)
            .background(transparent_white_30_percent)
            .padding(start = AppTheme.spaces.medium, end = AppTheme.spaces.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null
        )
    }
}

// A small white icon followed by a count.
@Composable
private fun SharedAttribute(count: Int = 0, iconId: Int = R.drawable.ic_profile_icon_gender) {
    // The 14.dp start padding also separates consecutive attributes inside AdmirerData's chip row.
    Row(
        Modifier.padding(start = 14.dp),
        Arrangement.spacedBy(AppTheme.spaces.small),
        Alignment.CenterVertically,
    ) {
        // The icon is tinted white whatever its source colors, at a height of 14.dp.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.height(14.dp),
            colorFilter = ColorFilter.tint(color = Color.White)
        )
        Text(
            count.toString(),
            color = Color.White,
            style = AppTheme.typography.subtitle4,
        )
    }
}

// Bottom-aligned column of colored placeholder boxes.
@Composable
private fun PlaceholderBoxes(
    modifier: Modifier = Modifier,
    placeholderBoxesColor: Color = AppTheme.colors.grey50,
) {
    // The weighted spacer pushes the bars to the bottom: one wide bar, then a row of two short
    // ones with 14.dp below.
    val tempModifier = modifier.fillMaxWidth()
    Column(
        modifier = tempModifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.weight(1f))

        ColoredBox(Modifier.width(114.dp), placeholderBoxesColor)

        Row(
            modifier = Modifier.padding(bottom = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each ColoredBox adds its own 14.dp start padding, so the second bar starts 14.dp
            // after the first one ends.
            ColoredBox(Modifier.width(45.dp), placeholderBoxesColor)
            ColoredBox(Modifier.width(45.dp), placeholderBoxesColor)
        }
    }
}

/**
 * The icon, title, subtitle and both buttons go through BasicLayout. Callers can swap the strings
 * and buttons, and the default subtitle is set to 16.sp.
 */
@Composable
fun SWLMOutOfProfiles(
    @StringRes subtitleId: Int = R.string.admirers_empty_description_free,
    @StringRes titleId: Int = R.string.admirers_empty_title,
    button1Item: ButtonItem = ButtonItem(
        titleId = R.string.admirers_empty_invite,
        buttonType = ButtonTypes.PRIMARY,
    ),
    button2Item: ButtonItem = ButtonItem(
        titleId = R.string.actions_upgrade,
        buttonType = ButtonTypes.PRIMARY_BORDER,
    ),
) {
    BasicLayout(
        modifier = Modifier.padding(bottom = AppTheme.spaces.xxL),
        basicLayoutItem = BasicLayoutItem(
            iconId = R.drawable.ic_swlm_oop_2,
            titleAndSubtitleItem = TitleSubtitleItem(
                true,
                titleId,
                subtitleId = subtitleId,
                subtitleTextSize = 16.sp,
            ),
            button1Item = button1Item,
            button2Item = button2Item,
        ),
    )
}

@Composable
@Preview
private fun SWLMOutOfProfilesPreview() {
    AppPreview {
        SWLMOutOfProfiles()
    }
}

@Composable
private fun ColoredBox(
    modifier: Modifier = Modifier,
    placeholderBoxesColor: Color = AppTheme.colors.grey50,
) {
    // padding comes before background, so the fill is the caller's width minus 14.dp: 114 gives a
    // 100.dp bar and 45 gives 31.dp. The height is a fixed 13.5.dp.
    Row(
        modifier = modifier
            .height(13.5.dp)
            .padding(start = 14.dp)
            .background(placeholderBoxesColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
    }
}

@Composable
@Preview
private fun ErrorPreview() {
    AppPreview {
        SWLMError(button1Item = mockedButtonItem)
    }
}

/**
 * Only ErrorPreview uses this: a primary retry button.
 */
private val mockedButtonItem = ButtonItem(
    titleId = R.string.actions_retry,
    buttonType = ButtonTypes.PRIMARY,
)

/**
 * Same BasicLayout pattern as SWLMOutOfProfiles, but with fixed error strings and a 14.sp
 * subtitle. Only the two buttons can be changed.
 */
@Composable
fun SWLMError(
    button1Item: ButtonItem = ButtonItem(R.string.actions_refresh, buttonType = ButtonTypes.PRIMARY_BORDER),
    button2Item: ButtonItem = ButtonItem(R.string.support_contact_support, buttonType = ButtonTypes.GREY_TEXT)
) {
    BasicLayout(
        modifier = Modifier.padding(bottom = AppTheme.spaces.xxL),
        basicLayoutItem = BasicLayoutItem(
            iconId = R.drawable.something_went_wrong,
            titleAndSubtitleItem = TitleSubtitleItem(
                true,
                titleId = R.string.error_something_went_wrong,
                subtitleId = R.string.admirers_error_description,
                subtitleTextSize = 14.sp
            ),
            button1Item = button1Item,
            button2Item = button2Item
        )
    )
}

@Composable
private fun SkeletonCell(
    admirer: PlaceHolderAdmirer = PlaceHolderAdmirer()
) {
    // The colors are reversed compared with SWLMPlaceHolderCell: grey2 fills the cell and grey1
    // colors the bars.
    val backgroundColor = AppTheme.colors.grey1
    val imageBackgroundColor = AppTheme.colors.grey2

    // A blur radius of 0.dp means a non-empty placeholder photoUrl would be drawn sharp on Android
    // 12 and up.
    SWLMCell(
        item = admirer,
        backgroundColor = imageBackgroundColor,
        placeholderBoxesColor = backgroundColor,
        builtInBlurRadius = 0.dp,
        fullListOfNotesAndBoosts = emptyList(),
        openActionSheet = { _, _, _, _ -> }
    )
}

@Composable
private fun SkeletonLoaderPreview() {
    AppPreview {
        SWLMSkeletonLoader()
    }
}

@Composable
fun SWLMSkeletonLoader(
    types: SWLMTypes = SWLMTypes.FREE
) {
    // FREE gives one explanation slot plus eight placeholders; any other type gives eight
    // placeholders only.
    val skeletonLoaderItems = if (types == SWLMTypes.FREE) {
        listOf(
            ExplanationItem(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer()
        )
    } else {
        listOf(
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer()
        )
    }

    val skeletonLoaderModifier = Modifier
        .fillMaxWidth()
        .padding(top = 6.dp)
        .background(color = AppTheme.colors.background)
        .disabledVerticalScroll()

    // Two fixed columns with 12.dp gaps and padding, so the eight placeholders fill four rows.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = skeletonLoaderModifier,
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Each list entry becomes its own grid item without a key, in list order. Entries of any
        // other type would be skipped by the when.
        for (listItem in skeletonLoaderItems) {
            when (listItem) {
                is PlaceHolderAdmirer -> {
                    item(span = { GridItemSpan(1) }) {
                        SkeletonCell(admirer = listItem)
                    }
                }

                is ExplanationItem -> {
                    // maxLineSpan equals 2 here, so the empty explanation card spans the full
                    // first row.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        EmptyExplanation()
                    }
                }
            }
        }
    }
}
