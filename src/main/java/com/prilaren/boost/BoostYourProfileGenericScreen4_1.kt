package com.prilaren.boost

// No-op callback used by BoostYourProfileGenericScreen.
internal val BoostYourProfileGenericScreen4_1: () -> Unit = {}
