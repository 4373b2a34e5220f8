package com.prilaren.boost

// No-op callback used by BoostYourProfileGenericScreen.
internal val BoostYourProfileGenericScreen3: () -> Unit = {}
