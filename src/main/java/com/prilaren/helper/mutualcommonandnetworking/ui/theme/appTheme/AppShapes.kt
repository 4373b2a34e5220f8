package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The app's corner shapes. The radius scale runs small 4 dp, medium 8 dp, large 16 dp and round
 * 50%; the Top and Bottom variants round only that side.
 */
data class AppShapes(
    override val radiusSmall: Shape = RoundedCornerShape(4.dp),
    override val radiusMedium: Shape = RoundedCornerShape(8.dp),
    override val radiusLarge: Shape = RoundedCornerShape(16.dp),
    override val radiusRound: Shape = RoundedCornerShape(50),
    override val radiusPremium: Shape = RoundedCornerShape(24.dp),
    override val small: Shape = RoundedCornerShape(4.dp),
    override val medium: Shape = RoundedCornerShape(8.dp),
    override val large: Shape = RoundedCornerShape(16.dp),
    override val card: Shape = RoundedCornerShape(12.dp),
    override val button: Shape = RoundedCornerShape(8.dp),
    override val pillButton: Shape = RoundedCornerShape(50),
    override val squarePillButton: Shape = RoundedCornerShape(12.dp),
    override val circle: Shape = CircleShape,
    override val square: Shape = RectangleShape,
    override val topRoundedCornersCard: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    override val bottomRoundedCornersCard: Shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp),
    override val radiusSmallTop: Shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp),
    override val radiusSmallBottom: Shape = RoundedCornerShape(bottomStart = 4.dp, bottomEnd = 4.dp),
    override val radiusMediumTop: Shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
    override val radiusMediumBottom: Shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp),
    override val radiusLargeTop: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    override val radiusLargeBottom: Shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp),
    override val radiusRoundTop: Shape = RoundedCornerShape(topStartPercent = 50, topEndPercent = 50),
    override val radiusRoundBottom: Shape = RoundedCornerShape(bottomStartPercent = 50, bottomEndPercent = 50),
) : Shapes()
