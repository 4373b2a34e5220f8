/*
 * Round profile avatars of the chat screens, drawn with Glide: CustomChatAvatar (the chat list,
 * the message list header, replies, reactions, comments and the account screen) and
 * AvatarWithBorderAndIcon (a note's sender, with a coloured ring, a corner icon and an optional
 * expand tap). Its callers name the same inputs in several ways (imageUrl, image or imageUri;
 * size, avatarSize or custom), so each has a parameter and the first one given is used. The
 * callers' flags that change nothing in a lone avatar (isNameExist, isGroup, isOfficial,
 * isUserDetailedView, withAddIcon, which every caller turns off) are taken and left alone.
 */
package com.prilaren.chat.chatList

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.request.RequestOptions
import com.prilaren.R
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

private val AvatarPlaceholder = Color(0xFFD9D9D9)
private val AvatarBorder = Color.White
private val OnlineGreen = Color(0xFF2ECC71)

/**
 * A round photo of [imageUrl] (or [image], [imageUri]); grey while loading, when it fails, or for a
 * deleted user. A green dot at the top end shows that the user is online when the indicator is on.
 */
@Composable
fun CustomChatAvatar(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    image: String? = null,
    imageUri: String? = null,
    size: Dp? = null,
    avatarSize: Dp? = null,
    custom: Dp? = null,
    large: Boolean = false,
    showBorder: Boolean = false,
    isOnline: Boolean = false,
    onlineStatus: Boolean? = null,
    showOnlineIndicator: Boolean = true,
    isActiveStatusShowing: Boolean = true,
    isLoading: Boolean = false,
    isDELETEUser: Boolean = false,
    withAddIcon: Boolean = false,
    isNameExist: Boolean = true,
    isGroup: Boolean = false,
    isOfficial: Boolean = true,
    isUserDetailedView: Boolean = false,
) {
    val diameter = size ?: avatarSize ?: custom ?: if (large) 72.dp else 40.dp
    val url = (imageUrl ?: image ?: imageUri).takeUnless { isLoading || isDELETEUser }
    Box(modifier = modifier.size(diameter)) {
        RoundImage(
            url = url,
            modifier = Modifier
                .fillMaxSize()
                .then(if (showBorder) Modifier.border(2.dp, AvatarBorder, CircleShape) else Modifier)
        )
        val online = onlineStatus ?: isOnline
        if (online && showOnlineIndicator && isActiveStatusShowing) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(diameter / 4)
                    .border(1.dp, AvatarBorder, CircleShape)
                    .clip(CircleShape)
                    .background(OnlineGreen)
            )
        }
    }
}

/**
 * A [imageSize] photo inside a [size] ring of [borderColor], with [icon] at [horizontalIconAlignment]
 * raised by [yIconFromBottom]. With [hasExpandDraw] the photo is tappable and calls [onExpand].
 */
@Composable
fun AvatarWithBorderAndIcon(
    modifier: Modifier = Modifier,
    profileImageUrl: String?,
    borderColor: Color,
    @DrawableRes icon: Int,
    imageSize: Dp,
    size: Dp,
    yIconFromBottom: Dp = 0.dp,
    hasExpandDraw: Boolean = false,
    onExpand: (() -> Unit)? = null,
    horizontalIconAlignment: Alignment = Alignment.BottomEnd,
    requestOptionsCustom: RequestOptions = RequestOptions(),
) {
    Box(modifier = modifier.size(size)) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(imageSize)
                .border(2.dp, borderColor, CircleShape)
                .then(
                    if (hasExpandDraw && onExpand != null) Modifier.clickable { onExpand() } else Modifier
                )
        ) {
            RoundImage(profileImageUrl, Modifier.fillMaxSize(), requestOptionsCustom)
        }
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .align(horizontalIconAlignment)
                .offset(y = -yIconFromBottom)
                .size(size / 3)
        )
    }
}

@Composable
private fun BoxScope.RoundImage(
    url: String?,
    modifier: Modifier,
    requestOptions: RequestOptions = RequestOptions(),
) {
    val shape = Modifier.clip(CircleShape).background(AvatarPlaceholder)
    if (url.isNullOrEmpty()) {
        Box(modifier = modifier.then(shape))
    } else {
        GlideImage(
            imageModel = { url },
            modifier = modifier.then(shape),
            requestOptions = { requestOptions },
            imageOptions = ImageOptions(alignment = Alignment.Center, contentScale = ContentScale.Crop),
        )
    }
}
