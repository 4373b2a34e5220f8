/*
 * Navigation contract for editing a profile, with a replaceable back-press action.
 */
package com.prilaren.newMain

interface EditProfileInteractor : Nav {

    var onBackPressAlternative: () -> Unit
}
