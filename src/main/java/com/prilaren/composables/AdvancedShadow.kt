package com.prilaren.composables

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A soft shadow drawn behind the content's rounded bounds: [color] at [alpha], blurred by
 * [shadowBlurRadius] and moved by [offsetX] and [offsetY].
 */
fun Modifier.advancedShadow(
    color: Color = Color.Black,
    alpha: Float = 0.2f,
    cornersRadius: Dp = 16.dp,
    shadowBlurRadius: Dp = 8.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 4.dp
) = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            this.color = Color.Transparent.toArgb()
            setShadowLayer(shadowBlurRadius.toPx(), offsetX.toPx(), offsetY.toPx(), color.copy(alpha = alpha).toArgb())
        }
        canvas.drawRoundRect(0f, 0f, size.width, size.height, cornersRadius.toPx(), cornersRadius.toPx(), paint)
    }
}
