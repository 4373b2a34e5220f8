/*
 * Supplies the app's default text styles as one value object that implements the shared Typography
 * contract, so screens read a named style instead of building their own font settings. Each style
 * is a TextStyle that sets only its font family and weight, its size and, for some styles,
 * centered alignment. Compose fills unset fields such as color and line height from the style a
 * TextStyle is merged into. Because every property has a default, constructing the class with no
 * arguments gives the full set, and any subset can be replaced by name.
 */
package theme.appTheme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.prilaren.helper.mutualcommonandnetworking.ui.theme.goldmanSansBold
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.goldmanSansMedium
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.goldmanSansRegular
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.latoBold
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.latoMedium
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.latoRegular
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.libreCalsonBold
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.Typography

/**
 * Every member overrides a Typography property and is a constructor parameter with a default, so
 * being a data class lets a caller change one style and keep the rest, for example
 * MutualTypography().copy(h1 = TextStyle(fontSize = 40.sp)). Equality compares all styles by
 * value. The goldmanSans scale steps h1 through h7 down from 44, 32 and 24 to 20, 16, 14 and 12
 * sp, and bodyL through bodyS run 20, 18, 16 and 14 sp. The lato body2 through body7 run from 20
 * down to 10 sp in steps of 2, and subtitle1 through subtitle5 run from 20 down to 12 sp.
 * Alignment is Center for button and for heading1_2 through heading8, but not for heading9 or any
 * other style.
 */
data class MutualTypography(

    override val h1: TextStyle = TextStyle(
        fontFamily = goldmanSansBold,
        fontWeight = FontWeight.Bold,
        fontSize = 44.sp,
    ),

    override val h2: TextStyle = TextStyle(
        fontFamily = goldmanSansMedium,
        fontWeight = FontWeight.Medium,
        fontSize = 32.sp,
    ),


    override val h3: TextStyle = TextStyle(
        fontFamily = goldmanSansMedium,
        fontWeight = FontWeight.Medium,
        fontSize = 24.sp,
    ),

    override val h4: TextStyle = TextStyle(
        fontFamily = goldmanSansMedium,
        fontWeight = FontWeight.Medium,
        fontSize = 20.sp,
    ),

    override val h5: TextStyle = TextStyle(
        fontFamily = goldmanSansMedium,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
    ),

    override val h6: TextStyle = TextStyle(
        fontFamily = goldmanSansMedium,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
    ),

    override val h7: TextStyle = TextStyle(
        fontFamily = goldmanSansMedium,
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
    ),

    override val bodyL: TextStyle = TextStyle(
        fontFamily = goldmanSansRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 20.sp,
    ),

    override val bodyM: TextStyle = TextStyle(
        fontFamily = goldmanSansRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
    ),

    override val bodyBase: TextStyle = TextStyle(
        fontFamily = goldmanSansRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
    ),

    override val bodyS: TextStyle = TextStyle(
        fontFamily = goldmanSansRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
    ),

    override val altTitle: TextStyle = TextStyle(
        fontFamily = libreCalsonBold,
        fontWeight = FontWeight.Bold,
        fontSize = 32.sp,
    ),

    override val buttonL: TextStyle = TextStyle(
        fontFamily = goldmanSansBold,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
    ),

    override val buttonS: TextStyle = TextStyle(
        fontFamily = goldmanSansMedium,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
    ),

    override val bulletList: TextStyle = TextStyle(
        fontFamily = goldmanSansMedium,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
    ),

    override val numberedList: TextStyle = TextStyle(
        fontFamily = goldmanSansMedium,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
    ),


    override val body2: TextStyle = TextStyle(
        fontFamily = latoRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 20.sp,
    ),

    override val body3: TextStyle = TextStyle(
        fontFamily = latoRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
    ),

    override val body4: TextStyle = TextStyle(
        fontFamily = latoRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
    ),

    override val body5: TextStyle = TextStyle(
        fontFamily = latoRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
    ),

    override val body6: TextStyle = TextStyle(
        fontFamily = latoRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
    ),

    override val body7: TextStyle = TextStyle(
        fontFamily = latoRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 10.sp,
    ),


    override val overLine1: TextStyle = TextStyle(
        fontFamily = latoMedium,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
    ),

    override val overLine2: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 11.sp,
    ),

    override val subtitle1: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
    ),

    override val subtitle2: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
    ),

    override val subtitle3: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
    ),

    override val subtitle4: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
    ),

    override val subtitle5: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
    ),

    override val button: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
    ),

    override val heading1_2: TextStyle = TextStyle(
        fontFamily = libreCalsonBold,
        fontWeight = FontWeight.Bold,
        fontSize = 28.sp,
        textAlign = TextAlign.Center,
    ),

    override val heading3: TextStyle = TextStyle(
        fontFamily = libreCalsonBold,
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        textAlign = TextAlign.Center,
    ),

    override val heading4_1: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 40.sp,
        textAlign = TextAlign.Center,
    ),

    override val heading4: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 28.sp,
        textAlign = TextAlign.Center,
    ),

    override val heading6: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        textAlign = TextAlign.Center,
    ),

    override val heading7: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 22.sp,
        textAlign = TextAlign.Center,
    ),

    override val heading8: TextStyle = TextStyle(
        fontFamily = latoBold,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        textAlign = TextAlign.Center,
    ),

    override val heading9: TextStyle = TextStyle(
        fontFamily = libreCalsonBold,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
    ),


) : Typography()
