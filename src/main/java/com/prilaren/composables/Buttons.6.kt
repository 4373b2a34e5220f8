package com.prilaren.composables

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Full-width button with start/end padding; colours depend on item.buttonType, and an optional
 * shimmer overlay is drawn on top.
 */
@Composable
private fun BaseButton(modifier: Modifier = Modifier, item: ButtonItem = ButtonItem(), color: Color = AppTheme.colors.primary, textColor: Color = Color.White) {

    // Text-style types keep a white background when disabled; filled types turn to the disabled
    // grey.
    val disabledBackgroundColor = if (item.buttonType == ButtonTypes.PRIMARY_TEXT || item.buttonType == ButtonTypes.GREY_TEXT || item.buttonType == ButtonTypes.LIGHT_GREY_TEXT){
        Color.White
    }else{
        AppTheme.colors.textDisabled
    }

    // Mirrors the background choice so disabled text stays readable: grey on white, or white on
    // grey.
    val textColorDisabled = if (item.buttonType == ButtonTypes.PRIMARY_TEXT || item.buttonType == ButtonTypes.GREY_TEXT || item.buttonType == ButtonTypes.LIGHT_GREY_TEXT){
        AppTheme.colors.textDisabled
    }else{
        Color.White
    }

    // Box stacks the shimmer over the button; both share size, padding and shape so they line up.
    Box {
        Button(onClick = { item.onClick() }, modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.spaces.buttonHeight)
            .padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL), enabled = item.enabled, shape = AppTheme.shapes.button, colors = ButtonDefaults.buttonColors(backgroundColor = color, disabledBackgroundColor = disabledBackgroundColor)) {
            // While loading, the spinner replaces the title, so no text shows.
            if (item.isLoading){
                CircularProgressIndicator(color = textColor)
            }else{
                // titleString, when set, wins over titleId.
                Text(text = item.titleString ?: stringResource(id = item.titleId), color = if (item.enabled) textColor else textColorDisabled, style = AppTheme.typography.button)
            }
        }

        if (item.hasShimmer) {
            // Remembered inside the if, so it resets whenever hasShimmer turns off and on again.
            var hasShimmerBeenSeen by remember { mutableStateOf(false) }
            Box(modifier = modifier
                .fillMaxWidth()
                .height(AppTheme.spaces.buttonHeight)
                .padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL)
                .clip(AppTheme.shapes.button)
                .background(
                    if (!hasShimmerBeenSeen) {
                        // Fast shimmer for the first few seconds, then switch to the slow one
                        Handler(Looper.getMainLooper()).postDelayed({ hasShimmerBeenSeen = true }, 4000)
                        // A 1000 ms cycle during the first 4000 ms gives about four fast sweeps.
                        shimmerBrush(rotation = 15000f, durationMillis = 1000)
                    } else {
                        shimmerBrush(rotation = 15000f, durationMillis = 5000)
                    }
                )
            )
        }
    }
}
