/*
 * Extends Nav with a settable back-press callback that implementers must hold.
 */
package com.prilaren.main

import com.prilaren.newMain.Nav

interface EditProfileInteractor: Nav {
    var onBackPressAlternative: () -> Unit
}
