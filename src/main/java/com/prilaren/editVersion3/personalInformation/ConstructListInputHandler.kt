/*
 * Routes typed text to the presenter method that matches the screen's data type, so one handler
 * class serves the work, last name, hometown and living-in fields.
 */
package com.prilaren.editVersion3.personalInformation

import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

internal class ConstructListInputHandler(
  private val screen: ProfileScreen,
  private val presenter: PersonalInformationPresenter
) : (String) -> Unit {

  override operator fun invoke(text: String) {
    // The screen is fixed at construction, so each instance always targets the same field; any
    // other data type drops the text with no effect.
    when (screen.dataType) {
      AdvancedFilteringDataTypes.WORK -> presenter.onWorkChanged(text)
      AdvancedFilteringDataTypes.LAST_NAME -> presenter.onLastNameChanged(text)
      AdvancedFilteringDataTypes.HOMETOWN -> presenter.onHometownChanged(text)
      AdvancedFilteringDataTypes.LIVING_IN -> presenter.onLivingInChanged(text)
      else -> {
      }
    }
  }
}
