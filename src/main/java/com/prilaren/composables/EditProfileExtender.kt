/*
 * Data holder for a NavBarExtender: percent kept as String, plus Boolean flag.
 */
package com.prilaren.composables

data class EditProfileExtender(val profileCompletePercent: String, val isInProfileIncompleteWarningAbTest: Boolean) : NavBarExtender()
