/*
 * An empty ViewModel that holds no state or behaviour of its own.
 */
package com.prilaren.preferences.dataCollection.doubleThumbedSlider

import androidx.lifecycle.ViewModel

class DoubleThumbedBottomSheetViewModel : ViewModel() {

}
