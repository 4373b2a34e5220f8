/*
 * Holds the app's theme resources: ARGB color constants for the mutual and ark brands and for
 * shared greys, font families built from font resources, and shared spacing, shape and typography
 * objects. The palette functions at the end map those constants onto AppColors roles, giving light
 * and dark variants for mutual, ark and dates. Data flows one way: constants feed palette
 * functions, and each function builds a new AppColors from them on every call. Because palettes
 * refer to constants by name, editing a constant changes every palette that uses it.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.prilaren.helper.mutualcommonandnetworking.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppColors
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppShapes
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppSpaces
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTypography

/* Brand colors */
val mutualPrimary = Color(0xFFFF3363)
/**
 * The dark and light variants sit either side of mutualPrimary in brightness; they fill the
 * primaryDark and primaryLight roles in every mutual and dates palette.
 */
val mutualPrimaryDark = Color(0xFFBE0032)
val mutualPrimaryLight = Color(0xFFFE6485)
/**
 * Alpha is 0xFF, so this is an opaque pale tint, not a see-through overlay. arkTransparentPrimary
 * differs: it blends with whatever lies beneath.
 */
val mutualTransparentPrimary = Color(0xFFFFE9EA)

/**
 * Also read by coachMarkColor below, so changing this value recolors the coach-mark background as
 * well.
 */
val mutualSecondary = Color(0xFF38ABFF)
val mutualSecondaryDark = Color(0xFF0071C4)
val mutualSecondaryLight = Color(0xFF70D7FF)

val mutualAccent = Color(0xFFFFC01E)
val mutualAccentDark = Color(0xFFCC9211)
val mutualAccentLight = Color(0xFFFFC953)

/**
 * This trio has the same values as the mutualSecondary trio but is declared separately. Editing
 * one trio does not change the other.
 */
val mutualAccent2 = Color(0xFF38ABFF)
val mutualAccentDark2 = Color(0xFF0071C4)
val mutualAccentLight2 = Color(0xFF70D7FF)

/**
 * mutualAccent3 repeats mutualSecondary's value and mutualIconHighlight repeats mutualPrimary's
 * value, again as independent constants.
 */
val mutualAccent3 = Color(0xFF38ABFF)
val mutualIconHighlight = Color(0xFFFF3363)

val arkPrimary = Color(0xFF5608E1)
val arkPrimaryDark = Color(0xFF4905C1)
val arkPrimaryLight = Color(0xFF8628E2)
/**
 * Uses arkPrimary's RGB with alpha 0x4D, which is 77 of 255, about 30% opacity, so it blends with
 * what lies beneath.
 */
val arkTransparentPrimary = Color(0x4D5608E1)

val arkSecondary = Color(0xFF9B3EB8)
val arkSecondaryDark = Color(0xFFB846DC)
val arkSecondaryLight = Color(0xFFC921A1)

val arkAccent = Color(0xFFFFC857)
val arkAccentDark = Color(0xFFE0B04D)
val arkAccentLight = Color(0xFFFFCE68)

val arkAccent2 = Color(0xFF16B1FF)
val arkAccentDark2 = Color(0xFF255F85)
val arkAccentLight2 = Color(0xFF32BAFF)

/**
 * Both repeat arkPrimary's value as separate constants.
 */
val arkAccent3 = Color(0xFF5608E1)
val arkIconHighlight = Color(0xFF5608E1)

/**
 * It is a plain constant, so it has the same value whatever palette is active.
 */
val chatNoteColor = Color(0xFFFFE297)

/**
 * Alpha 0x80 is 128 of 255, about 50% opacity, over the RGB of grey_272525.
 */
val transparent_grey_272525 = Color(0x80272525)
/**
 * Alpha 0x4D is 77 of 255, about 30% opacity, which matches the name's percentage.
 */
val transparent_white_30_percent = Color(0x4DFFFFFF)

val speedDatingAccent = Color(0xFF3A81B5)
val speedDatingBackground = Color(0xFF153446)

/* Grey */
val grey_272525 = Color(0xFF272525)
/**
 * Each grey's name suffix is the RGB part of its value; for example, grey_444444 holds 0xFF444444.
 * If a value changes, the name should change too, or it will mislead readers of the palettes.
 */
val grey_444444 = Color(0xFF444444)
val grey_b0b0b0 = Color(0xFFB0B0B0)
val grey_6d6e71 = Color(0xFF6D6E71)
val grey_dadbdb = Color(0xFFDADBDB)
val grey_f0f0f0 = Color(0xFFF0F0F0)
val grey_454545 = Color(0xFF454545)

/* Ark grey */
val grey_F4F6F8 = Color(0xFFF4F6F8)
val grey_262527 = Color(0xFF262527)
val grey_A89EAF = Color(0xFFA89EAF)
val grey_D6D3E1 = Color(0xFFD6D3E1)
val grey_938C99 = Color(0xFF938C99)
val grey_817888 = Color(0xFF817888)

/**
 * grey_DEDEDE serves as textTertiary in the light palettes.
 */
val grey_F1F1F1 = Color(0xFFF1F1F1)
val grey_DEDEDE = Color(0xFFDEDEDE)

/* Common */
val errorColor = Color(0xFFFE6767)

/**
 * A dark grey at alpha 0x33, which is 51 of 255, about 20% opacity.
 */
val speedDatingBlue = Color(0x33151515)

/**
 * The two reaction colors are fixed constants and are not mapped into any AppColors role.
 */
val getStreamReactionLovePink = Color(0xFFFF669D)
val getStreamReactionLoveRed = Color(0xFFFF2D58)

/** Tint of a reaction the user has not picked. */
val chatReactionNotSelected = grey_b0b0b0

/** Background of the coach-mark tips. */
val coachMarkColor = mutualSecondary

/* Fonts */

val latoRegular = FontFamily(Font(R.font.lato_regular))

/**
 * Each family wraps a single font resource built with Font's default weight and style. The weight
 * is chosen by picking the family, such as latoBold, rather than by a FontWeight on latoRegular.
 */
val latoBold = FontFamily(Font(R.font.lato_bold))

val latoHeavy = FontFamily(Font(R.font.lato_heavy))

val libreCalsonBold = FontFamily(Font(R.font.libre_caslon_bold))

val latoBlack = FontFamily(Font(R.font.lato_black))

val latoMedium = FontFamily(Font(R.font.lato_medium))

val goldmanSansRegular = FontFamily(Font(R.font.goldman_sans_regular))

val goldmanSansMedium = FontFamily(Font(R.font.goldman_sans_medium))

val goldmanSansBold = FontFamily(Font(R.font.goldman_sans_bold))

val coveredByYourGraceRegular = FontFamily(Font(R.font.covered_by_your_grace_regular))

val gramatikaBlack = FontFamily(Font(R.font.gramatika_black))

/**
 * These three objects are created once, when the file's top-level properties are first
 * initialized, and are shared by all palettes and brands.
 */
val spaces = AppSpaces()

val shapes = AppShapes()

val typography = AppTypography()

/**
 * The light palette puts textPrimary grey_272525 on a grey_f0f0f0 background, with white as
 * textContrast. Each call returns a new AppColors instance.
 */
fun mutualLightColors() = AppColors(
    primary = mutualPrimary,
    primaryDark = mutualPrimaryDark,
    primaryLight = mutualPrimaryLight,
    secondary = mutualSecondary,
    secondaryDark = mutualSecondaryDark,
    secondaryLight = mutualSecondaryLight,
    accent = mutualAccent,
    accentDark = mutualAccentDark,
    accentLight = mutualAccentLight,
    accent2 = mutualAccent2,
    accent2Dark = mutualAccentDark2,
    accent2Light = mutualAccentLight2,
    accent3 = mutualAccent3,
    iconHighlight = mutualIconHighlight,
    iconTint = grey_6d6e71,
    grey1 = grey_444444,
    grey2 = grey_454545,
    grey50 = grey_F4F6F8,
    grey900 = grey_272525,
    grey600 = grey_6d6e71,
    grey400 = grey_b0b0b0,
    grey200 = grey_dadbdb,
    grey100 = grey_f0f0f0,
    background = grey_f0f0f0,
    textPrimary = grey_272525,
    textSecondary = grey_454545,
    textTertiary = grey_DEDEDE,
    textContrast = Color.White,
    textDisabled = grey_b0b0b0,
    transparentPrimary = mutualTransparentPrimary,
    isLight = true
)

/**
 * Brand colors and transparentPrimary match mutualLightColors. The neutral roles are swapped: text
 * primary turns white, the background dark grey, and the grey scale runs the other way.
 */
fun mutualDarkColors() = AppColors(
    primary = mutualPrimary,
    primaryDark = mutualPrimaryDark,
    primaryLight = mutualPrimaryLight,
    secondary = mutualSecondary,
    secondaryDark = mutualSecondaryDark,
    secondaryLight = mutualSecondaryLight,
    accent = mutualAccent,
    accentDark = mutualAccentDark,
    accentLight = mutualAccentLight,
    accent2 = mutualAccent2,
    accent2Dark = mutualAccentDark2,
    accent2Light = mutualAccentLight2,
    accent3 = mutualAccent3,
    iconHighlight = mutualIconHighlight,
    iconTint = grey_dadbdb,
    grey1 = grey_dadbdb,
    grey2 = grey_b0b0b0,
    grey50 = grey_444444,
    grey900 = grey_f0f0f0,
    grey600 = grey_dadbdb,
    grey400 = grey_b0b0b0,
    grey200 = grey_6d6e71,
    grey100 = grey_454545,
    background = grey_454545,
    textPrimary = Color.White,
    textSecondary = grey_454545,
    textTertiary = grey_272525,
    textContrast = grey_272525,
    textDisabled = grey_b0b0b0,
    transparentPrimary = mutualTransparentPrimary,
    isLight = true
)

/**
 * Brand roles use the ark constants. The background is the Ark grey; text and the grey scale use
 * the shared greys.
 */
fun arkLightColors() = AppColors(
    primary = arkPrimary,
    primaryDark = arkPrimaryDark,
    primaryLight = arkPrimaryLight,
    secondary = arkSecondary,
    secondaryDark = arkSecondaryDark,
    secondaryLight = arkSecondaryLight,
    accent = arkAccent,
    accentDark = arkAccentDark,
    accentLight = arkAccentLight,
    accent2 = arkAccent2,
    accent2Dark = arkAccentDark2,
    accent2Light = arkAccentLight2,
    accent3 = arkAccent3,
    iconHighlight = arkIconHighlight,
    iconTint = grey_6d6e71,
    grey1 = grey_444444,
    grey2 = grey_454545,
    grey50 = grey_F4F6F8,
    grey900 = grey_272525,
    grey600 = grey_6d6e71,
    grey400 = grey_b0b0b0,
    grey200 = grey_dadbdb,
    grey100 = grey_f0f0f0,
    background = grey_F4F6F8,
    textPrimary = grey_272525,
    textSecondary = grey_454545,
    textTertiary = grey_DEDEDE,
    textContrast = Color.White,
    textDisabled = grey_b0b0b0,
    transparentPrimary = arkTransparentPrimary,
    isLight = true
)

/**
 * Differs from mutualDarkColors only in the ark brand colors and transparentPrimary.
 */
fun arkDarkColors() = AppColors(
    primary = arkPrimary,
    primaryDark = arkPrimaryDark,
    primaryLight = arkPrimaryLight,
    secondary = arkSecondary,
    secondaryDark = arkSecondaryDark,
    secondaryLight = arkSecondaryLight,
    accent = arkAccent,
    accentDark = arkAccentDark,
    accentLight = arkAccentLight,
    accent2 = arkAccent2,
    accent2Dark = arkAccentDark2,
    accent2Light = arkAccentLight2,
    accent3 = arkAccent3,
    iconHighlight = arkIconHighlight,
    iconTint = grey_dadbdb,
    grey1 = grey_dadbdb,
    grey2 = grey_b0b0b0,
    grey50 = grey_444444,
    grey900 = grey_f0f0f0,
    grey600 = grey_dadbdb,
    grey400 = grey_b0b0b0,
    grey200 = grey_6d6e71,
    grey100 = grey_454545,
    background = grey_454545,
    textPrimary = Color.White,
    textSecondary = grey_454545,
    textTertiary = grey_272525,
    textContrast = grey_272525,
    textDisabled = grey_b0b0b0,
    transparentPrimary = arkTransparentPrimary,
    isLight = true
)

/**
 * Every role here matches mutualLightColors, but the arguments are written out again. A change to
 * one function does not carry over to the other.
 */
fun datesLightColors() = AppColors(
    primary = mutualPrimary,
    primaryDark = mutualPrimaryDark,
    primaryLight = mutualPrimaryLight,
    secondary = mutualSecondary,
    secondaryDark = mutualSecondaryDark,
    secondaryLight = mutualSecondaryLight,
    accent = mutualAccent,
    accentDark = mutualAccentDark,
    accentLight = mutualAccentLight,
    accent2 = mutualAccent2,
    accent2Dark = mutualAccentDark2,
    accent2Light = mutualAccentLight2,
    accent3 = mutualAccent3,
    iconHighlight = mutualIconHighlight,
    iconTint = grey_6d6e71,
    grey1 = grey_444444,
    grey2 = grey_454545,
    grey50 = grey_F4F6F8,
    grey900 = grey_272525,
    grey600 = grey_6d6e71,
    grey400 = grey_b0b0b0,
    grey200 = grey_dadbdb,
    grey100 = grey_f0f0f0,
    background = grey_f0f0f0,
    textPrimary = grey_272525,
    textSecondary = grey_454545,
    textTertiary = grey_DEDEDE,
    textContrast = Color.White,
    textDisabled = grey_b0b0b0,
    transparentPrimary = mutualTransparentPrimary,
    isLight = true
)

/**
 * Every role here matches mutualDarkColors and is written out separately, so the two must be
 * edited together if they are to stay the same.
 */
fun datesDarkColors() = AppColors(
    primary = mutualPrimary,
    primaryDark = mutualPrimaryDark,
    primaryLight = mutualPrimaryLight,
    secondary = mutualSecondary,
    secondaryDark = mutualSecondaryDark,
    secondaryLight = mutualSecondaryLight,
    accent = mutualAccent,
    accentDark = mutualAccentDark,
    accentLight = mutualAccentLight,
    accent2 = mutualAccent2,
    accent2Dark = mutualAccentDark2,
    accent2Light = mutualAccentLight2,
    accent3 = mutualAccent3,
    iconHighlight = mutualIconHighlight,
    iconTint = grey_dadbdb,
    grey1 = grey_dadbdb,
    grey2 = grey_b0b0b0,
    grey50 = grey_444444,
    grey900 = grey_f0f0f0,
    grey600 = grey_dadbdb,
    grey400 = grey_b0b0b0,
    grey200 = grey_6d6e71,
    grey100 = grey_454545,
    background = grey_454545,
    textPrimary = Color.White,
    textSecondary = grey_454545,
    textTertiary = grey_272525,
    textContrast = grey_272525,
    textDisabled = grey_b0b0b0,
    transparentPrimary = mutualTransparentPrimary,
    isLight = true
)
