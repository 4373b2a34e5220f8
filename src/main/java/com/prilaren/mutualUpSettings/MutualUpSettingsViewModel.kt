package com.prilaren.mutualUpSettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MutualUpSettingsViewModel: ViewModel() {
    private var _promoCode = MutableLiveData<String?>().apply { value = null }

    fun setPromoCode(promoCode: String?){
        // Replaces the LiveData object rather than its value, so only observers that read
        // promoCode after this call see the new value.
        _promoCode = MutableLiveData<String?>().apply { value = promoCode }
        this.promoCode = _promoCode
    }

    /**
     * Initialized from _promoCode, which must stay declared above it because property initializers
     * run top to bottom.
     */
    var promoCode: LiveData<String?> = _promoCode

    private var _whiteHeaderShowing = MutableLiveData<Boolean>().apply { value = false }

    fun setWhiteHeaderShowing(promoCode: Boolean){
        _whiteHeaderShowing = MutableLiveData<Boolean>().apply { value = promoCode }
        whiteHeaderShowing = _whiteHeaderShowing
    }

    var whiteHeaderShowing: LiveData<Boolean> = _whiteHeaderShowing
}
