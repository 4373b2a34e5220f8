/*
 * Builds the chat list's avatar cells and a connection gate for the chat screen. NoteCell and
 * NewMatchCell find the other channel member and turn the channel's age into a ring fraction, then
 * pass both to ChatListHeaderCell, which stacks a progress ring, a cropped photo and an optional
 * badge. Every remote photo here is loaded through TopCropCircularImage, which uses Glide and
 * crops toward the upper part of the image. ChatOrError reads two LiveData flags from
 * ChatListViewModel and shows the content, a loader or a retry dialog.
 */
package com.prilaren.chat.chatList

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prilaren.R
import com.prilaren.getDate
import com.prilaren.getLikedMeCounterText
import com.prilaren.composables.AppPreview
import com.prilaren.composables.BulletPoint
import com.prilaren.composables.ComposeAlertDialog
import com.prilaren.composables.LottieLoader
import com.prilaren.helper.mutualcommonandnetworking.ui.BlurTransformation
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.grey_b0b0b0
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.models.LikedMeModel
import com.skydoves.landscapist.glide.GlideImage
import io.getstream.chat.android.compose.ui.components.OnlineIndicator
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import java.util.Calendar
import java.util.Date

/**
 * Shows the liked-me teaser: a closed ring, the smallest photo blurred, and a count pill at the
 * bottom of a 70dp circle. Only the circle takes clicks, not the label below it.
 */
@Composable
fun SWLMCell(likedMeModel: LikedMeModel, onClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .clip(AppTheme.shapes.circle)
                .width(70.dp)
                .height(70.dp)
                .clickable {
                    onClick()
                },
            contentAlignment = Alignment.BottomCenter
        ) {
            // With progress 1f the ring is always closed. It fills the 70dp box while the image
            // keeps its 55dp default, which leaves 7.5dp on each side for the ring.
            CircularProgressIndicator(
                progress = 1f,
                modifier = Modifier.fillMaxSize(),
                color = AppTheme.colors.primary
            )
            // The blur is applied by Glide before the success slot draws. DiskCacheStrategy.ALL
            // caches both the source and the blurred result.
            TopCropCircularImage(
                Modifier.align(Alignment.Center), imageUrl = likedMeModel.photo?.getSmallestUrl() ?: "", requestOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(BlurTransformation(10))
            )
            // Drawn last, so the pill sits over the ring and photo, at the bottom centre given by
            // the Box's contentAlignment.
            Row(
                modifier = Modifier
                    .clip(AppTheme.shapes.circle)
                    .border(
                        BorderStroke(2.dp, Color.White),
                        shape = AppTheme.shapes.circle
                    )
                    .background(AppTheme.colors.primary),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = getLikedMeCounterText(likedMeModel.count),
                    modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                    color = Color.White,
                    style = AppTheme.typography.subtitle5
                )
            }
        }
        Text(
            text = stringResource(id = R.string.chat_likes_you),
            style = AppTheme.typography.body5
        )
    }
}

/**
 * Uses the same header cell as a new match, but with the accent ring colour and the note badge.
 */
@Composable
fun NoteCell(
    note: Channel,
    currentUser: User,
    onClick: () -> Unit
) {
    // Takes the first member who is not currentUser. With no such member, the image URL and name
    // fall back to empty strings.
    val otherUser: User? = note.getOtherUsers(currentUser).firstOrNull()
    // A channel without createdAt is timed from now, so its ring starts at the largest value
    // getNewMatchProgress can give.
    val progress = getNewMatchProgress(note.createdAt ?: Date())
    ChatListHeaderCell(
        progress = progress,
        imageUrl = otherUser?.image ?: "",
        progressColor = AppTheme.colors.accent,
        onClick = onClick,
        hasIcon = true,
        name = otherUser?.name ?: ""
    )
}


/**
 * Differs from NoteCell only in the accent3 ring colour and the missing badge.
 */
@Composable
fun NewMatchCell(
    newMatch: Channel,
    currentUser: User,
    onClick: () -> Unit
) {
    val otherUser: User? = newMatch.getOtherUsers(currentUser).firstOrNull()
    val progress = getNewMatchProgress(newMatch.createdAt ?: Date())

    ChatListHeaderCell(
        progress = progress,
        imageUrl = otherUser?.image ?: "",
        progressColor = AppTheme.colors.accent3,
        onClick = onClick,
        hasIcon = false,
        name = otherUser?.name ?: ""
    )
}

/**
 * The ring fills the newMatchSize box and the photo is centred explicitly. The TopEnd content
 * alignment therefore only places the optional badge, at the top-right corner.
 */
@Composable
private fun ChatListHeaderCell(
    progress: Float,
    imageUrl: String,
    progressColor: Color,
    onClick: () -> Unit,
    hasIcon: Boolean,
    name:String
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally){
        Box(
            modifier = Modifier
                .width(AppTheme.spaces.newMatchSize)
                .height(AppTheme.spaces.newMatchSize)
                .clickable {
                    onClick()
                },
            contentAlignment = Alignment.TopEnd
        ) {
            CircularProgressIndicator(
                progress = progress,
                modifier = Modifier.fillMaxSize(),
                color = progressColor
            )
            TopCropCircularImage(
                Modifier.align(Alignment.Center), imageUrl, requestOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            if (hasIcon) {
                Image(
                    painter = painterResource(id = R.drawable.ic_yellow_note_white_border),
                    contentDescription = null
                )
            }
        }
        // hasBeenViewed is always true here, so Name never draws the unread bullet for these
        // cells.
        Name(name, true)
    }
}

/**
 * Layers a stock placeholder, the other member's photo, an optional grey veil and the online dot,
 * each drawn over the one before.
 */
@Composable
fun CustomUserAvatarShowOtherUserBesideCurrentUser(
    modifier: Modifier = Modifier,
    currentUser: User?,
    channel: Channel,
    isEnabled: Boolean = true,
    size: Dp,
    showOnlineIndicator: Boolean
) {
    // When currentUser is null, each member's id differs from the null id, so the first member is
    // taken.
    val otherUser: User? = channel.members.firstOrNull { it.user.id != currentUser?.id }?.user

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopEnd
    ) {
        // Drawn first, so it stays visible while the photo loads and remains when no other member
        // exists.
        Image(
            painter = painterResource(id = R.drawable.stream_compose_preview_avatar),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .clip(AppTheme.shapes.circle)
                .size(size)
        )

        // TopCropCircularImage draws nothing until loading succeeds, so the placeholder is covered
        // only by a loaded bitmap.
        otherUser?.let {
            TopCropCircularImage(
                Modifier.align(Alignment.Center),
                imageUrl = otherUser.image,
                size = size,
                requestOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
        }

        // An 80%-opaque grey circle of the same size greys out the avatar when it is disabled.
        if (!isEnabled) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(AppTheme.shapes.circle)
                    .size(size)
                    .background(grey_b0b0b0.copy(alpha = 0.8f))
            )
        }

        // Both conditions are needed. A missing otherUser makes the comparison false, and the dot
        // lands at the TopEnd corner.
        if (showOnlineIndicator && otherUser?.online == true) {
            OnlineIndicator()
        }
    }
}

/**
 * Uses the same placeholder-then-photo layering as the avatar above, for an explicit user, without
 * the veil or the online dot.
 */
@Composable
fun CustomAvatar(
    modifier: Modifier = Modifier,
    user: User?,
    size: Dp
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopEnd
    ) {
        Image(
            painter = painterResource(id = R.drawable.stream_compose_preview_avatar),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .clip(AppTheme.shapes.circle)
                .size(size)
        )

        user?.let {
            TopCropCircularImage(
                Modifier.align(Alignment.Center),
                imageUrl = user.image,
                size = size,
                requestOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
        }
    }
}

/**
 * The clip and size are added to the caller's modifier, so callers pass only position. The empty
 * loading slot lets whatever is drawn beneath show through until success.
 */
@Composable
fun TopCropCircularImage(
    modifier: Modifier,
    imageUrl: String,
    isGreyScale:Boolean = false,
    size: Dp = 55.dp,
    requestOptions: RequestOptions
) {
    GlideImage(
        imageModel = { imageUrl }, // loading a network image or local resource using an URL.
        modifier = modifier
            .clip(AppTheme.shapes.circle)
            .size(size),
        requestOptions = { requestOptions },
        loading = {},
        success = { imageBitmap ->
            if (imageBitmap.imageBitmap != null) {
                // Stays null unless isGreyScale is set, so coloured photos are drawn without a
                // filter.
                var colorFilter:ColorFilter? = null
                if(isGreyScale){
                    colorFilter = ColorFilter.colorMatrix(
                        ColorMatrix().apply {
                            // A saturation of 0 removes all colour, giving a grayscale image.
                            setToSaturation(0f)
                        }
                    )
                }
                // A vertical bias of -0.5 keeps more of the top. For example, a portrait scaled by
                // Crop to 55x110dp inside 55dp has an offset of (55-110)/2*(1-0.5) = -13.75dp.
                // That crops 13.75dp from the top and 41.25dp from the bottom.
                Image(
                    bitmap = imageBitmap.imageBitmap!!,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    alignment = BiasAlignment(
                        horizontalBias = 0f,
                        verticalBias = -0.5f
                    ),
                    contentScale = ContentScale.Crop,
                    colorFilter = colorFilter
                )
            }
        }
    )
}

/**
 * An unviewed name gets a primary-coloured bullet and small start padding. A viewed name is plain
 * centred text.
 */
@Composable
private fun Name(name: String, hasBeenViewed: Boolean) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!hasBeenViewed) {
            BulletPoint(color = AppTheme.colors.primary)
        }
        Text(
            text = name,
            modifier = Modifier.padding(start = if (!hasBeenViewed) AppTheme.spaces.small else 0.dp),
            style = AppTheme.typography.body5
        )
    }
}

/**
 * Returns the remaining hours until expiry divided by 168, the hours in seven days. Expiry is
 * whatever getDate returns for the match's year, month and day-of-month plus 8. The result is not
 * clamped. If that date is 8 days after the match day, a fresh match gives about 192/168 ≈ 1.14,
 * and the value turns negative once the date has passed.
 */
private fun getNewMatchProgress(matchedAtDate: Date): Float {
    val calMatch = Calendar.getInstance()
    calMatch.time = matchedAtDate
    val calExpiration = getDate(
        dayOfYear = calMatch.get(Calendar.YEAR),
        month = calMatch.get(Calendar.MONTH),
        day = calMatch.get(Calendar.DAY_OF_MONTH) + 7 + 1
    )
    val now = Date().time
    // The Long division truncates to whole hours before the float division by 168. For example,
    // 95h59m remaining counts as 95h, giving about 0.565.
    val diff = (calExpiration.time - now) / 1000 / 60 / 60 / (7 * 24).toFloat()
    val result = diff.toFloat()
    return result
}

/**
 * Only the retry and back buttons are wired. The dismiss and close callbacks are empty, so
 * dismissing does nothing here.
 */
@Composable
fun GetStreamFailedToConnectAlert(
    back: () -> Unit,
    retry: () -> Unit
) {
    AppPreview {
        ComposeAlertDialog(
            dialog = AlertDialog(
                title = stringResource(R.string.chat_error_failed_to_connect_title),
                message = stringResource(R.string.chat_error_failed_to_connect_desc),
                positiveText = stringResource(R.string.actions_retry),
                positiveCallback = { retry() },
                negativeText = stringResource(R.string.actions_back),
                negativeCallback = { back() },
                dismissCallback = {},
            ),
            closeOpenDialog = {},
            false
        )
    }
}

@Composable
fun ChatOrError(
    back: () -> Unit,
    vm: ChatListViewModel,
    content: @Composable ColumnScope.() -> Unit
) {
    // The LiveData holds a wrapper with its own value. A null at either level counts as not
    // connected, so before the first emission the else branch runs.
    val isGetStreamConnected: Boolean? = vm.getStreamIsConnected.observeAsState().value?.value == true

    if (isGetStreamConnected == true) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    } else {
        // Read only while disconnected. The loader is shown while a retry is in progress, and
        // otherwise the failure dialog appears.
        val isGetStreamRetrying = vm.getStreamIsRetrying.observeAsState().value?.value == true

        when {
            isGetStreamRetrying -> {
                LottieLoader(AppTheme.colors.background)
            }
            else -> {
                // The retry button calls the view model's reconnect method, and back goes to the
                // caller's handler.
                GetStreamFailedToConnectAlert(back = back, retry = vm::retryConnectGetStream)
            }
        }
    }
}
