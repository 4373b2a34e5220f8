/*
 * Holds the screen's promo code as LiveData, starting at null. setPromoCode swaps in a new
 * LiveData object rather than updating the current one.
 */
package com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ReviewPurchaseViewModel : ViewModel() {
  private var _promoCode = MutableLiveData<String>().apply {
    value = null
  }

  var promoCode: LiveData<String> = _promoCode

  /**
   * Observers of the previous promoCode object are not notified, so only reads of promoCode after
   * this call see the new value. null is accepted.
   */
  fun setPromoCode(promoCode: String?) {
    _promoCode = MutableLiveData<String>().apply {
      value = promoCode
    }
    this.promoCode = _promoCode
  }
}
