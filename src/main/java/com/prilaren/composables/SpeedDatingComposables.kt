/*
 * Jetpack Compose pieces for the speed-dating screens: a user card, a status pill, a
 * version-dependent background, a slide-down request banner, a tip, a ring avatar, and two
 * composables that only react to SpeedDatingListViewModel state. HandleIncomingRequestBanner
 * observes the current incoming request, shows the banner and vibrates when one arrives, and sends
 * taps and dismissals back to the view model. HandleChatSessionEnded observes the chat session
 * status, acts on success or decline, then writes null back so the same status is not handled
 * again. Each observed LiveData item is unwrapped through its value property before use.
 */
package com.prilaren.composables

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.chat.chatList.TopCropCircularImage
import com.prilaren.dataobjects.ChatSessionStatus
import com.prilaren.dataobjects.DeclineOption
import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.dataobjects.SpeedDaterStatus
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.grey_272525
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.rejectSpeedDatingRequest
import com.prilaren.speedDating.FloatingClouds
import com.prilaren.speedDating.beenDeclined.DeclineState
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import com.prilaren.vibrate
import java.util.Locale

/**
 * Children of the Box draw in order, so the photo is at the bottom, the gradient is above it and
 * the text column is on top.
 */
@Composable
fun SpeedDatingListItem(
    modifier: Modifier = Modifier,
    user: SpeedDatingUser,
    height: Dp = AppTheme.spaces.speedDatingHeight,
    onClick: () -> Unit
) {
    // Clipping comes before clickable, so the ripple follows the card shape. The grey ground is
    // the photo's placeholder: the white name and age read on it while there is no photo.
    Box(
        modifier = modifier
            .clip(AppTheme.shapes.card)
            .background(AppTheme.colors.grey600)
            .fillMaxWidth()
            .clickable { onClick() }
            .height(height),
        contentAlignment = Alignment.TopStart
    ) {
        // With no photo nothing is drawn here and the grey card background stays visible.
        user.photo?.let {
            TopCropImage(
                modifier = Modifier.fillMaxSize(),
                model = it,
            )
        }

        // Drawn after the photo and before the Column, so it sits between the image and the white
        // text.
        GradientShadow()

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The pill at the top of the card appears only when a status is present.
            user.status?.let {
                Status(it)
            }

            // The weighted spacer takes all free height, pushing the name and age lines to the
            // bottom edge of the card.
            Spacer(modifier = Modifier.weight(1f))

            user.name?.let {
                Text(
                    modifier = Modifier.padding(start = AppTheme.spaces.xL),
                    text = it,
                    style = AppTheme.typography.h1_2,
                    color = Color.White,
                )
            }

            // For age 27 and location "Oslo" this reads "27 - OSLO", while a null or empty
            // location gives just "27". Uppercasing with Locale.ROOT keeps the result independent
            // of the device language.
            Text(
                modifier = Modifier.padding(
                    start = AppTheme.spaces.xL,
                    bottom = AppTheme.spaces.xL
                ),
                text = if (user.location.isNotNullOrEmpty()) "${user.age} - ${
                    user.location?.uppercase(
                        Locale.ROOT
                    )
                }" else user.age.toString(),
                style = AppTheme.typography.subtitle5,
                color = Color.White,
            )
        }
    }
}

/**
 * The when is used as an expression with no else branch, so a new SpeedDaterStatus constant will
 * not compile until it is given an indicator here.
 */
@Composable
fun Status(
    status: SpeedDaterStatus,
) {
    IconAndTextPill(
        text = status.desc,
        icon = when (status) {
            SpeedDaterStatus.available -> R.drawable.ic_online_indicator
            SpeedDaterStatus.busy, SpeedDaterStatus.inSession -> R.drawable.ic_busy_indicator
            SpeedDaterStatus.away, SpeedDaterStatus.hasNotJoined -> R.drawable.ic_away_indicator
        },
        horizontalPadding = 15.dp
    )
}

@Composable
fun SpeedDatingBackground() {
    // SDK_INT at or above S means API 31 and later.
    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        FloatingClouds()
    } else {
        // FillBounds stretches the drawable to the exact screen size and ignores its aspect ratio.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.speed_dating_background),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * The request may be null: the photo then falls back to an empty model, the headline reads " wants
 * to message!", and the confirm tap does nothing.
 */
@Composable
fun PendingRequestSlideDown(
    request: MatchRequestedEvent?,
    visible: Boolean,
    onClick: () -> Unit,
    dismissRequest: (MatchRequestedEvent) -> Unit
) {

    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(),
        exit = slideOutVertically()
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // clickable comes before padding and clip, so the touch area also covers the top
            // padding and is not cut to the button shape. The 0.87 width is centred by the parent
            // Box.
            Row(
                modifier = Modifier
                    .clickable {
                        onClick()
                    }
                    .padding(top = AppTheme.spaces.xL)
                    .fillMaxWidth(0.87f)
                    .clip(AppTheme.shapes.button)
                    .background(AppTheme.colors.background),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                Box(
                    modifier = Modifier.padding(
                        AppTheme.spaces.large,
                        12.dp,
                        AppTheme.spaces.large,
                        12.dp
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // An empty string is passed when the requester has no photo.
                    TopCropImage(
                        modifier = Modifier
                            .clip(AppTheme.shapes.medium)
                            .size(50.dp),
                        model = request?.requester?.photo ?: "",
                    )
                }

                Column(
                    modifier = Modifier
                ) {

                    Text(
                        text = "${request?.requester?.name ?: ""} wants to message!",
                        style = AppTheme.typography.subtitle4
                    )

                    Text(
                        text = "Review their request",
                        modifier = Modifier.padding(top = AppTheme.spaces.small)
                    )

                }
            }

            // Dismissing takes two taps: the first swaps this button for a confirming one
            val firstVisible = remember { mutableStateOf(true) }
            // This state lives inside the AnimatedVisibility content. Once the banner's exit
            // animation ends, that content leaves the composition, so a later showing starts again
            // with the close icon.
            val secondVisible = remember { mutableStateOf(false) }

            AnimatedVisibility(visible = firstVisible.value,
                modifier = Modifier
                    .align(Alignment.TopEnd)
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        firstVisible.value = false
                        secondVisible.value = true
                    }
                )
            }

            AnimatedVisibility(visible = secondVisible.value,
                modifier = Modifier
                    .align(Alignment.TopEnd)
            ) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // Only the second tap reaches the callback. The confirm icon stays shown
                        // afterwards, so hiding the banner is left to dismissRequest.
                        request?.let(dismissRequest)
                    }
                )
            }
        }
    }

}

/**
 * The tip text is centred and padded by xxL on both sides. It is white, so it needs a dark
 * background behind it.
 */
@Composable
fun SpeedDatingTip(modifier: Modifier = Modifier, tip: String) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            modifier = Modifier.padding(top = AppTheme.spaces.large),
            painter = painterResource(id = R.drawable.ic_lightbulb),
            contentDescription = null
        )

        Text(
            modifier = Modifier.padding(
                start = AppTheme.spaces.xxL,
                end = AppTheme.spaces.xxL
            ),
            text = tip,
            style = AppTheme.typography.subtitle4,
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Both indicators are 220dp and overlap. The first is always a full grey ring used as the track,
 * and the second draws the coloured arc for progress, from 0 to 1. The default of 1 fills the
 * whole ring.
 */
@Composable
fun SpeedDatingAvatar(
    speedDatingUser: SpeedDatingUser,
    color: Color = AppTheme.colors.accent2,
    progress: Float = 1f,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(220.dp),
            progress = 1f,
            color = grey_272525,
            strokeWidth = 10.dp
        )

        CircularProgressIndicator(
            modifier = Modifier.size(220.dp),
            progress = progress,
            color = color,
            strokeWidth = 10.dp
        )

        // The 204dp image leaves 8dp on each side inside the 220dp rings. DiskCacheStrategy.ALL
        // lets Glide keep both the source and the transformed image on disk.
        TopCropCircularImage(
            modifier = Modifier
                .align(Alignment.Center),
            imageUrl = speedDatingUser.photo ?: "",
            size = 204.dp,
            requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        )
    }
}

@Composable
fun HandleChatSessionEnded(
    vm: SpeedDatingListViewModel,
    speedDatingUser: SpeedDatingUser?,
    navController: NavController,
) {
    // The effect below is keyed by the unwrapped value, so it reruns each time a different status
    // object is posted.
    val chatStatusSession by vm.getChatStatusSession().observeAsState()
    val chatStatusSessionValue = chatStatusSession?.value

    LaunchedEffect(key1 = chatStatusSessionValue) {
        chatStatusSessionValue?.let {

            // On success the continue-conversation timer is stopped and the view model is told to
            // open the mutual-match view.
            if (it.chatSessionStatus == ChatSessionStatus.SUCCEEDED.status) {
                vm.cancelContinueConversationTimer()
                vm.addShouldOpenItsMutual(true)

            } else if (it.chatSessionStatus == ChatSessionStatus.DECLINED.status) {
                // On decline the timer is stopped. The declined screen opens only if the user is
                // known, and otherwise the status is just cleared.
                vm.cancelContinueConversationTimer()
                speedDatingUser?.let { u ->
                    navController.navigateSafe(
                        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(
                            u,
                            DeclineState.DECLINED_FROM_CHAT,
                            null
                        )
                    )

                    // Clears the stored declined request after navigating away from this screen.
                    vm.addDeclinedRequest(null)
                }
            }
            // Resetting to null makes the LiveData emit null. The effect reruns with a null key
            // and does nothing, so one status is handled only once.
            vm.addChatStatusSession(null)
        }
    }
}

@Composable
fun HandleIncomingRequestBanner(
    vm: SpeedDatingListViewModel,
    pref: SharedPreferences,
    context: Context?,
    shouldHideBannerOnClick: Boolean = true,
    source: String,
    onClick: () -> Unit
) {
    // Mounts the request-to-chat handler with an empty callback, so every screen that uses this
    // banner also gets that behaviour.
    OpenSpeedDatingRequestToChat(vm) { }

    val currentRequest by vm.getCurrentIncomingRequest().observeAsState()
    val currentRequestValue = currentRequest?.value
    // Fires when the request value changes. A null value is ignored, and reposting an equal
    // request does not trigger it again, so there is no second vibration.
    LaunchedEffect(key1 = currentRequestValue) {
        if (currentRequestValue != null) {
            vm.addBannerIsVisible(true, null)
            vibrate(pref, context, source)
        }
    }

    val bannerIsVisible by vm.getBannerIsVisible().observeAsState()

    // A null visibility value counts as hidden. Only an explicit true shows the banner.
    PendingRequestSlideDown(
        request = currentRequestValue,
        visible = bannerIsVisible?.value == true,
        onClick = {
            if (shouldHideBannerOnClick) {
                // The current request is passed along with false. When shouldHideBannerOnClick is
                // false the banner stays up and only onClick runs.
                vm.addBannerIsVisible(false, currentRequestValue)
            }
            onClick()
        },
        dismissRequest = {
            vm.addBannerIsVisible(false, it)
            rejectSpeedDatingRequest(
                it,
                DeclineOption.NO_MESSAGE.title,
                vm,
                false
            ) { }
        }
    )
}
