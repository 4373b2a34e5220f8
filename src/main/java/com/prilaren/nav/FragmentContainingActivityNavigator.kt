package com.prilaren.nav

/**
 * Host handed to every onboarding fragment through setContainingActivity in
 * NewOnboardingV2Navigator.makeFragment.
 */
interface FragmentContainingActivityNavigator {
    fun onBack()
    fun onProgressChange()
    fun onContinue()
    fun finish()
    fun enableSkip()
    fun navToMain()
    fun onNewUserFlowFinish()
    fun setIs30OrOver(is30OrOver: Boolean)
    /** Null while the host's own back handling applies. */
    var onBackPressAlternative: (() -> Unit)?
}
