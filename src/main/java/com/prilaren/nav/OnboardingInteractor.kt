/*
 * Declares what onboarding screens need from their host: moving between profile screens, finishing
 * the flow, enabling or disabling the forward control, and setting the header, progress bar,
 * scrim, title, icon and nav bar. The host keeps currentIndex and currentScreen, which the screens
 * can read and change.
 */
package com.prilaren.nav

import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

interface OnboardingInteractor {
    var currentIndex: Int
    var currentScreen: ProfileScreen?

    fun navTo(screenDataType: AdvancedFilteringDataTypes, screen: ProfileScreen, isContinuing: Boolean)
    fun navToMain()
    fun onBack()
    fun onContinue()
    fun onNewUserFlowFinish()
    fun enableForward()
    fun disableForward()
    /**
     * The handler is stored by the host. When it is called is up to the implementation.
     */
    fun setOnForwardCompletionHandler(completionHandler: () -> Unit)
    fun setScrimVisibility(visible: Boolean)
    fun setTitle(title: String)
    fun setCurrentViewProfileBackScreen(screen: String)
    fun setNavBarColor(dark: Boolean)
    fun setForwardCount(count: String)
    fun setIs30OrOver(is30OrOver: Boolean)
    fun hideHeader()
    fun showHeader()
    fun hideProgressBar()
    fun showProgressBar()
    fun setIcon(id: Int)
    fun onProgressChange()
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?)
    fun showHideForwardCount(show: Boolean)
    fun finish()
}
