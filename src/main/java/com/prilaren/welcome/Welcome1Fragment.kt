/*
 * Shows the first welcome screen as a Fragment whose view is built entirely with Jetpack Compose.
 * onCreateView returns a ComposeView that renders Preview, which wraps WelcomeScreen1 in
 * AppPreview. WelcomeScreen1 lays out a full-size column on the theme background, holding a scaled
 * welcome image with a left-aligned title and subtitle.
 */
package com.prilaren.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.LeftAlignedTitleAndSubtitle
import com.prilaren.composables.ScaledImageWithContent
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

class Welcome1Fragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A fresh ComposeView is created on each call, and its content comes from Preview rather
        // than directly from WelcomeScreen1.
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    @Composable
    private fun WelcomeScreen1() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ScaledImageWithContent(
                image = R.drawable.welcome_1,
            ) {
                LeftAlignedTitleAndSubtitle(
                    title = R.string.welcome1view_title,
                    description = R.string.welcome1view_subtitle,
                    padding = 40.dp,
                )
            }
            // The weighted Spacer takes all the height left below the image block, which keeps
            // that block at the top of the column.
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    @Composable
    private fun Preview() = AppPreview {
        WelcomeScreen1()
    }
}
