package com.prilaren.mutualUpSettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MutualUpSettingsViewModel: ViewModel() {
    private var _promoCode = MutableLiveData<String?>().apply { value = null }

    fun setPromoCode(promoCode: String?){
        // Updates the value of the existing LiveData, so observers that already read
        // promoCode see the new value.
        _promoCode.value = promoCode
        this.promoCode = _promoCode
    }

    /**
     * Initialized from _promoCode, which must stay declared above it because property initializers
     * run top to bottom.
     */
    var promoCode: LiveData<String?> = _promoCode

    private var _whiteHeaderShowing = MutableLiveData<Boolean>().apply { value = false }

    fun setWhiteHeaderShowing(promoCode: Boolean){
        _whiteHeaderShowing.value = promoCode
        whiteHeaderShowing = _whiteHeaderShowing
    }

    var whiteHeaderShowing: LiveData<Boolean> = _whiteHeaderShowing
}
