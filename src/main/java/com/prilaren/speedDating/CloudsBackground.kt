/*
 * Draws an animated background of four blurred, tinted circles that each circle around their own
 * frame's centre. FloatingClouds rolls a random offset and height ratio for each cloud once. It
 * places one Cloud in each corner of a full-screen blurred box and passes all four the same
 * direction flag. Each Cloud rotates its outer frame forever, so the circle drawn at the frame's
 * top-start corner travels around the frame's centre.
 */
package com.prilaren.speedDating

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import com.prilaren.helper.mutualcommonandnetworking.ui.theme.speedDatingAccent
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.speedDatingBackground

import java.util.Random

/**
 * RandomInt for Floats
 *
 * @param min minimum value, inclusive
 * @param max maximum value, exclusive
 * @return Random float between min and max
 */
fun randFloat(min: Float, max: Float): Float {
    // nextFloat gives a value in [0, 1), which is scaled to the span and shifted by min; for -150
    // and 150, a draw of 0.5 gives 0.5 * 300 - 150 = 0.
    return Random().nextFloat() * (max - min) + min
}

/**
 * Composable for a single cloud
 *
 * @param properties Composable arrangement
 * @param move direction of the rotation about a center:
 * increasing angle if true, decreasing otherwise
 * @param rotationStart where to start rotating from
 * @param duration time it takes to go through a full 360 rotation cycle in milliseconds
 */
@Composable
fun Cloud(
    properties: CloudProperties,
    move: Boolean,
    rotationStart: Float,
    duration: Int,
    modifier: Modifier = Modifier,
    color: Color
) {
    // The two ends are exactly 360 degrees apart, so Restart jumps from one to the other with no
    // visible snap. For example, rotationStart 240 with move true animates from 240 to 600, and
    // 600 draws the same as 240.
    val rotation by rememberInfiniteTransition().animateFloat(
        initialValue = if (move) rotationStart else 360f + rotationStart,
        targetValue = if (move) 360f + rotationStart else rotationStart,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = duration),
            repeatMode = RepeatMode.Restart
        )
    )
    // A frameHeightRatio in 0.7 to 1.4 makes the frame height 800 / 1.4 ≈ 571 dp up to 800 / 0.7 ≈
    // 1143 dp. The offset shifts the frame away from its corner alignment before the rotation is
    // applied.
    Box(
        modifier = modifier
            .size(700.dp, 800.dp / properties.frameHeightRatio)
            .offset(properties.offset.x.dp, properties.offset.y.dp)
            .graphicsLayer(rotationZ = rotation)
    ) {
        // The circle keeps the default top-start placement inside the larger frame, so the frame's
        // rotation swings it around the frame's centre instead of spinning it in place.
        Box(
            modifier = Modifier
                .size(300.dp)
                .clip(CircleShape)
                .background(color)
                .alpha(0.8f)
        )
    }
}

@Composable
fun FloatingClouds() {
    //randomized properties of all clouds
    val bottomEndCloud = remember {
        // remember keeps these random values across recompositions, so the clouds do not jump to
        // new places each time.
        CloudProperties(
            Offset(randFloat(-150f, 150f), randFloat(-150f, 150f)),
            randFloat(0.7f, 1.4f)
        )
    }
    val topEndCloud = remember {
        CloudProperties(
            Offset(randFloat(-150f, 150f), randFloat(-150f, 150f)),
            randFloat(0.7f, 1.4f)
        )
    }
    val bottomStartCloud = remember {
        CloudProperties(
            Offset(randFloat(-150f, 150f), randFloat(-150f, 150f)),
            randFloat(0.7f, 1.4f)
        )
    }
    val topStartCloud = remember {
        CloudProperties(
            Offset(randFloat(-150f, 150f), randFloat(-150f, 150f)),
            randFloat(0.7f, 1.4f)
        )
    }
    // The flag starts false and is set true by the effect at the end, after the first composition.
    var moveState by remember { mutableStateOf(false) }
    //cloud composition
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(speedDatingBackground) //sky color
            .blur(200.dp) //blur effect
    ) {
        // The different start angles and the 11 s or 20 s periods keep the four clouds from moving
        // in step.
        Cloud(bottomEndCloud, moveState, 0f, 11000, Modifier.align(Alignment.BottomEnd), color = speedDatingAccent)
        Cloud(topEndCloud, moveState, 240f, 20000, Modifier.align(Alignment.TopEnd), color = speedDatingAccent)
        Cloud(bottomStartCloud, moveState, 120f, 20000, Modifier.align(Alignment.BottomStart), color = speedDatingAccent)
        Cloud(topStartCloud, moveState, 180f, 11000, Modifier.align(Alignment.TopStart), color = speedDatingAccent)
    }
    // With the Unit key, this effect runs once when FloatingClouds enters composition. The empty
    // onDispose means there is nothing to release.
    DisposableEffect(Unit) {
        moveState = true
        onDispose { }
    }
}
