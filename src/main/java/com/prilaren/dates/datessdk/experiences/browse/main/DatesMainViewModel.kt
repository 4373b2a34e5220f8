/*
 * Holds state for the main dates screen so that it survives configuration changes. This includes
 * the presenter state, flags for finishing after a share in chat, a new location and a purchase,
 * and the ids and positions of dates clicked in the all-experiences, featured and category lists.
 * Each value sits in a private MutableLiveData exposed through a public LiveData property that
 * starts as the same object. setState changes the value inside the existing object, while every
 * other setter builds a new object and points both fields at it, so the two kinds behave
 * differently for observers.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperiencesIsFeatured
import timber.log.Timber

class DatesMainViewModel : ViewModel() {
    /**
     * Starts as null until setState is first called. Observers of datesMainState keep receiving
     * updates, because this object is never replaced.
     */
    private var _datesMainState: MutableLiveData<DatesMainPresenter.State?> =
        MutableLiveData<DatesMainPresenter.State?>().apply { value = null }
    var datesMainState: LiveData<DatesMainPresenter.State?> = _datesMainState

    private var _finishFromShareInChat: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = false }
    var finishFromShareInChat: LiveData<Boolean> = _finishFromShareInChat

    private var _dateId: MutableLiveData<String?> = MutableLiveData<String?>().apply { value = null }
    var dateId: LiveData<String?> = _dateId

    private var _isNewLocation: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = false }
    var isNewLocation: LiveData<Boolean> = _isNewLocation

    private var _datePurchased: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = false }
    var datePurchased: LiveData<Boolean> = _datePurchased

    private var _purchasedDateId: MutableLiveData<String?> =
        MutableLiveData<String?>().apply { value = null }
    var purchasedDateId: LiveData<String?> = _purchasedDateId

    private var _allExperiencesClickedDatePosition: MutableLiveData<Int?> =
        MutableLiveData<Int?>().apply { value = null }
    var allExperiencesClickedDatePosition: LiveData<Int?> = _allExperiencesClickedDatePosition

    private var _featuredClickedDatePosition: MutableLiveData<Int?> =
        MutableLiveData<Int?>().apply { value = null }
    var featuredClickedDatePosition: LiveData<Int?> = _featuredClickedDatePosition

    private var _allExperiencesClickedDateId: MutableLiveData<String?> =
        MutableLiveData<String?>().apply { value = null }
    var allExperiencesClickedDateId: LiveData<String?> = _allExperiencesClickedDateId

    private var _featuredClickedDateId: MutableLiveData<String?> =
        MutableLiveData<String?>().apply { value = null }
    var featuredClickedDateId: LiveData<String?> = _featuredClickedDateId

    private var _categoryType: MutableLiveData<ExperiencesIsFeatured?> =
        MutableLiveData<ExperiencesIsFeatured?>().apply { value = null }
    var categoryType: LiveData<ExperiencesIsFeatured?> = _categoryType

    private var _categoryClickedDateId: MutableLiveData<String?> =
        MutableLiveData<String?>().apply { value = null }
    var categoryClickedDateId: LiveData<String?> = _categoryClickedDateId

    /**
     * Assigns through LiveData's value setter, which must run on the main thread, and the new
     * state is delivered to every active observer of datesMainState.
     */
    fun setState(state: DatesMainPresenter.State?) {
        _datesMainState.value = state
    }

    /**
     * Replaces both fields with a new MutableLiveData holding the flag instead of updating the old
     * object. Only code that reads finishFromShareInChat after this call sees the new value, and
     * observers registered on the earlier object are not notified. Setting value on the new object
     * still requires the main thread. Every setter below follows the same pattern.
     */
    fun setFinish(finish: Boolean) {
        MutableLiveData<Boolean>().apply { value = finish }
            .also { _finishFromShareInChat = it;finishFromShareInChat = it }
    }

    fun setDateId(dateId: String?) {
        MutableLiveData<String?>().apply { value = dateId }
            .also { _dateId = it;this.dateId = it }
    }

    /**
     * source appears only in the log line, to show which caller changed the flag; it has no effect
     * on the stored value.
     */
    fun setIsNewLocation(isNewLocation: Boolean, source: String = "") {
        Timber.i("JaneRoe setIsNewLocation,  new location $isNewLocation source: $source")

        MutableLiveData<Boolean>().apply { value = isNewLocation }
            .also { _isNewLocation = it;this.isNewLocation = it }
    }

    fun setDatePurchased(isPurchased: Boolean) {
        MutableLiveData<Boolean>().apply { value = isPurchased }
            .also { _datePurchased = it;this.datePurchased = it }
    }

    fun setPurchasedDateId(purchasedDateId: String?) {
        MutableLiveData<String?>().apply { value = purchasedDateId }
            .also { _purchasedDateId = it;this.purchasedDateId = it }
    }

    /**
     * The position and the id of a clicked date are separate fields with separate setters, so
     * nothing here keeps them consistent. Null is stored as given.
     */
    fun setAllExperiencesClickedDatePosition(position: Int?) {
        MutableLiveData<Int?>().apply { value = position }
            .also { _allExperiencesClickedDatePosition = it;allExperiencesClickedDatePosition = it }
    }

    fun setFeaturedClickedDatePosition(position: Int?) {
        MutableLiveData<Int?>().apply { value = position }
            .also { _featuredClickedDatePosition = it;featuredClickedDatePosition = it }
    }

    fun setAllExperiencesClickedDateId(dateId: String?) {
        MutableLiveData<String?>().apply { value = dateId }
            .also { _allExperiencesClickedDateId = it;allExperiencesClickedDateId = it }
    }

    fun setFeaturedClickedDateId(dateId: String?) {
        MutableLiveData<String?>().apply { value = dateId }
            .also { _featuredClickedDateId = it;featuredClickedDateId = it }
    }

    /**
     * Null is accepted and stored as given, matching the initial value.
     */
    fun setCategoryType(type: ExperiencesIsFeatured?) {
        MutableLiveData<ExperiencesIsFeatured?>().apply { value = type }
            .also { _categoryType = it;categoryType = it }
    }

    fun setCategoryClickedDateId(dateId: String?) {
        MutableLiveData<String?>().apply { value = dateId }
            .also { _categoryClickedDateId = it;categoryClickedDateId = it }
    }
}
