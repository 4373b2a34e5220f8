package com.prilaren.welcome

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds whether the user has accepted every agreement on the second welcome screen; the agree
 * button stays disabled until it is true.
 */
class WelcomeViewModel : ViewModel() {
    private val userAgreementAcceptedItem = MutableLiveData<MutableState<Boolean>>()
    private val userAgreementAcceptedItemImpl = mutableStateOf(false)
    val userAgreementAccepted: LiveData<MutableState<Boolean>>
        get() = userAgreementAcceptedItem
    fun addAccepted(item: Boolean) {
        userAgreementAcceptedItemImpl.value = item
        userAgreementAcceptedItem.postValue(userAgreementAcceptedItemImpl)
    }
}
