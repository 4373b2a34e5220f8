package com.prilaren.seeWhoLikesMe

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

// A small white icon followed by a count.
@Composable
private fun SharedAttribute(count: Int = 0, iconId: Int = R.drawable.ic_profile_icon_gender) {
    Row(
        Modifier.padding(start = 14.dp),
        Arrangement.spacedBy(AppTheme.spaces.small),
        Alignment.CenterVertically,
    ) {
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
    val tempModifier = modifier.fillMaxWidth()
    Column(
        modifier = tempModifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Weight fills the leftover height, so the boxes sit at the bottom. This only works when
        // the caller's modifier gives the column a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        ColoredBox(Modifier.width(114.dp), placeholderBoxesColor)

        Row(
            modifier = Modifier.padding(bottom = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The row has no spacing arrangement, so these two boxes sit edge to edge. The
            // column's 12dp gap applies only between the wide box and this row.
            ColoredBox(Modifier.width(45.dp), placeholderBoxesColor)
            ColoredBox(Modifier.width(45.dp), placeholderBoxesColor)
        }
    }
}
