package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.latoBold
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.latoHeavy
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.latoRegular
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.libreCalsonBold
import theme.mutualTypography

/**
 * Every style has a default, so a bare AppTypography() gives the full set, and copy() can replace
 * single styles while keeping the others; as a data class, two instances are equal when every
 * style matches. Only the button and h styles set TextAlign.Center, so body, overLine and subtitle
 * text takes its alignment from where it is used. The libreCalsonBold headings run h1 32sp, h1_1
 * 30sp, h1_2 28sp, h2 26sp and h3 24sp, and h4 to h8 switch to latoBold from 28sp down to 20sp, so
 * h2 and h5 are both 26sp and differ only in font. Sizes are in sp, so they scale with the user's
 * font-size setting. The Typography styles it does not define itself are the app's
 * (mutualTypography).
 */
data class AppTypography(
    val body1: TextStyle = TextStyle(
        fontFamily = latoRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 32.sp
    ),
    override val body2: TextStyle = TextStyle(
        fontFamily = latoRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 20.sp
    ),
    override val body3: TextStyle = TextStyle(
        fontFamily = latoRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp
    ),
    override val body4: TextStyle = TextStyle(
        fontFamily = latoRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    ),
    override val body5: TextStyle = TextStyle(
        fontFamily = latoRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp
    ),
    override val body6: TextStyle = TextStyle(
        fontFamily = latoRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp
    ),
    override val body7: TextStyle = TextStyle(
        fontFamily = latoRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 10.sp
    ),
    override val overLine1: TextStyle = TextStyle(
        fontFamily = latoHeavy,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp
    ),
    override val overLine2: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 11.sp
    ),
    override val subtitle1: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp
    ),
    override val subtitle2: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp
    ),
    override val subtitle3: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp
    ),
    override val subtitle4: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp
    ),
    override val subtitle5: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp
    ),
    override val button: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    ),
    override val h1: TextStyle = TextStyle(
        fontFamily = libreCalsonBold,
        fontWeight = FontWeight.Bold,
        fontSize = 32.sp,
        textAlign = TextAlign.Center
    ),
    val h1_1: TextStyle = TextStyle(
        fontFamily = libreCalsonBold,
        fontWeight = FontWeight.Bold,
        fontSize = 30.sp,
        textAlign = TextAlign.Center
    ),
    val h1_2: TextStyle = TextStyle(
        fontFamily = libreCalsonBold,
        fontWeight = FontWeight.Bold,
        fontSize = 28.sp,
        textAlign = TextAlign.Center
    ),
    override val h2: TextStyle = TextStyle(
        fontFamily = libreCalsonBold,
        fontWeight = FontWeight.Bold,
        fontSize = 26.sp,
        textAlign = TextAlign.Center
    ),
    override val h3: TextStyle = TextStyle(
        fontFamily = libreCalsonBold,
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        textAlign = TextAlign.Center
    ),
    override val h4: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 28.sp,
        textAlign = TextAlign.Center
    ),
    override val h5: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 26.sp,
        textAlign = TextAlign.Center
    ),
    override val h6: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        textAlign = TextAlign.Center
    ),
    override val h7: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 22.sp,
        textAlign = TextAlign.Center
    ),
    val h8: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        textAlign = TextAlign.Center
    ),
    override val altTitle: TextStyle = mutualTypography.altTitle,
    override val heading9: TextStyle = mutualTypography.heading9,
    override val heading8: TextStyle = mutualTypography.heading8,
    override val heading7: TextStyle = mutualTypography.heading7,
    override val heading6: TextStyle = mutualTypography.heading6,
    override val heading4_1: TextStyle = mutualTypography.heading4_1,
    override val bulletList: TextStyle = mutualTypography.bulletList,
    override val numberedList: TextStyle = mutualTypography.numberedList,
    override val buttonL: TextStyle = mutualTypography.buttonL,
    override val buttonS: TextStyle = mutualTypography.buttonS,
    override val bodyL: TextStyle = mutualTypography.bodyL,
    override val heading1_2: TextStyle = mutualTypography.heading1_2,
    override val heading3: TextStyle = mutualTypography.heading3,
    override val bodyM: TextStyle = mutualTypography.bodyM,
    override val heading4: TextStyle = mutualTypography.heading4,
    override val bodyBase: TextStyle = mutualTypography.bodyBase,
    override val bodyS: TextStyle = mutualTypography.bodyS
) : Typography()
