package com.prilaren.boost

// No-op callback used by BoostYourProfileGenericScreen.
internal val BoostYourProfileGenericScreen2: () -> Unit = {}
