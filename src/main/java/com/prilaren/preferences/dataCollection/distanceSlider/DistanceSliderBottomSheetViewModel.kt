/*
 * Declares a ViewModel subclass with no state or methods of its own.
 */
package com.prilaren.preferences.dataCollection.distanceSlider

import androidx.lifecycle.ViewModel

class DistanceSliderBottomSheetViewModel : ViewModel()
