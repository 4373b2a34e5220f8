package theme

import theme.appTheme.MutualTypography

/**
 * The app's one set of text styles, made once.
 */
val mutualTypography = MutualTypography()
