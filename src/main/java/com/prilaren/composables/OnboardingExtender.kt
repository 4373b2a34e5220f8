package com.prilaren.composables

/**
 * A NavBarExtender that carries a count as a String and compares by value.
 */
data class OnboardingExtender(val count: String) : NavBarExtender()
