package com.prilaren.boost

// No-op callback used by BoostYourProfileGenericScreen.
internal val BoostYourProfileGenericScreen1: () -> Unit = {}
