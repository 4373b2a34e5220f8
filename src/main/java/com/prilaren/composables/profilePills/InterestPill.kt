/*
 * Draws a pill for one interest: a Glide-loaded icon followed by its text. With isInInterests true
 * the pill is a toggle whose local state starts from interest.isSelected, flips on each tap,
 * recolors background and text, and passes the new value to onClick. Otherwise it is a
 * non-clickable label, at most 235dp wide, with a translucent grey background and white text.
 */
package com.prilaren.composables.profilePills

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prilaren.composables.getInterestText
import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.transparent_grey_272525
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun InterestPill(
    interest: Interest,
    context: Context,
    isInInterests: Boolean = true,
    onClick: ((b: Boolean) -> Unit)? = null
) {
    // remember is keyed on the interest and its isSelected, so active restarts from the new value
    // when a later Interest arrives with a different isSelected.
    var active by remember(interest, interest.isSelected) {
        mutableStateOf(
            interest.isSelected
        )
    }
    Row(
        modifier = Modifier
            .then(if (isInInterests)
                Modifier.clickable { active = !active; onClick?.invoke(active) }
                    .padding(0.dp, 4.dp, 4.dp, 4.dp)
            else Modifier.widthIn(max = 235.dp))
            .clip(if (isInInterests) AppTheme.shapes.button else AppTheme.shapes.squarePillButton)
            .background(
                if (isInInterests) {
                    if (active) AppTheme.colors.accent2 else AppTheme.colors.grey100
                } else {
                    transparent_grey_272525
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Box stacks its children, so it is at least as large as the 20dp Row below.
        Box(
            modifier = Modifier
                .padding(start = AppTheme.spaces.medium)
        ) {
            // This empty 20dp Row reserves the icon slot, keeping the text from shifting while the
            // image is loading or after it fails.
            Row(
                Modifier
                    .size(20.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {

            }

            // Only the success slot draws anything, so a failed or pending load shows the blank
            // 20dp space.
            GlideImage(
                imageModel = {
                    interest.tagIconUrl
                },
                requestOptions = {
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                },
                success = { state ->
                    state.imageBitmap?.let { Image(bitmap = it, contentDescription = null) }
                })
        }
        Text(
            text = getInterestText(interest),
            modifier = if (isInInterests) Modifier
                .padding(10.dp) else Modifier.padding(6.dp),
            color = if (isInInterests) {
                // White text is shown only on the accent2 background of an active toggle.
                if (active) Color.White else AppTheme.colors.textSecondary
            } else {
                AppTheme.colors.cWhite
            },
            style = AppTheme.typography.subtitle4
        )
    }
}
