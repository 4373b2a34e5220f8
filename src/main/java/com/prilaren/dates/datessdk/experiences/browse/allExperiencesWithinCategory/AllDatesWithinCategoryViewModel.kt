/*
 * Keeps the state of the all-dates-in-a-category screen in a ViewModel, so it outlives
 * configuration changes: the presenter State, a few screen flags, the purchase result, and the
 * clicked position and id for both the all-experiences list and the featured list. Each value
 * lives in a private MutableLiveData and is read through a matching public LiveData property.
 * Every setter replaces that pair instead of posting into the existing holder.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AllDatesWithinCategoryViewModel : ViewModel() {
    /**
     * Starts null and stays null until setState is called.
     */
    private var _allDatesInCategoryState =
        MutableLiveData<AllDatesWithinCategoryPresenter.State?>(null)
    /**
     * Declared var because setState points it at a fresh holder, so read it again after a set to
     * get the new value.
     */
    var allDatesInCategoryState: LiveData<AllDatesWithinCategoryPresenter.State?> =
        _allDatesInCategoryState

    /**
     * Starts false; only setFinish changes it.
     */
    private var _finishFromShareInChat = MutableLiveData(false)
    var finishFromShareInChat: LiveData<Boolean> = _finishFromShareInChat

    private var _isNewLocation = MutableLiveData(false)
    var isNewLocation: LiveData<Boolean> = _isNewLocation

    private var _datePurchased = MutableLiveData(false)
    var datePurchased: LiveData<Boolean> = _datePurchased

    private var _purchasedDateId: MutableLiveData<String?> = MutableLiveData(null)
    var purchasedDateId: LiveData<String?> = _purchasedDateId

    /**
     * Null until setAllExperiencesClickedDatePosition is given a value; passing null again clears
     * it.
     */
    private var _allExperiencesClickedDatePosition: MutableLiveData<Int?> =
        MutableLiveData(null)
    var allExperiencesClickedDatePosition: LiveData<Int?> =
        _allExperiencesClickedDatePosition

    /**
     * Kept apart from the all-experiences position so a click in one list does not overwrite the
     * other.
     */
    private var _featuredClickedDatePosition = MutableLiveData<Int?>(null)
    var featuredClickedDatePosition: LiveData<Int?> = _featuredClickedDatePosition

    private var _allExperiencesClickedDateId = MutableLiveData<String?>(null)
    var allExperiencesClickedDateId: LiveData<String?> = _allExperiencesClickedDateId

    private var _featuredClickedDateId = MutableLiveData<String?>(null)
    var featuredClickedDateId: LiveData<String?> = _featuredClickedDateId

    /**
     * Builds a new holder seeded with state and points both the private and public properties at
     * it, so the new value is in place as soon as the call returns.
     */
    fun setState(state: AllDatesWithinCategoryPresenter.State?) {
        _allDatesInCategoryState = MutableLiveData<AllDatesWithinCategoryPresenter.State?>(state)
        allDatesInCategoryState = _allDatesInCategoryState
    }

    /**
     * Same replace-both pattern as setState; shouldFinish is stored as given.
     */
    fun setFinish(shouldFinish: Boolean) {
        _finishFromShareInChat = MutableLiveData(shouldFinish)
        finishFromShareInChat = _finishFromShareInChat
    }

    fun setIsNewLocation(newLocation: Boolean) {
        _isNewLocation = MutableLiveData(newLocation)
        isNewLocation = _isNewLocation
    }

    fun setDatePurchased(dateBought: Boolean) {
        _datePurchased = MutableLiveData(dateBought)
        datePurchased = _datePurchased
    }

    /**
     * A null dateId is stored as is, the same as the initial value.
     */
    fun setPurchasedDateId(dateId: String?) {
        _purchasedDateId = MutableLiveData(dateId)
        purchasedDateId = _purchasedDateId
    }

    fun setAllExperiencesClickedDatePosition(clickDatePosition: Int?) {
        _allExperiencesClickedDatePosition = MutableLiveData(clickDatePosition)
        allExperiencesClickedDatePosition = _allExperiencesClickedDatePosition
    }

    fun setFeaturedClickedDatePosition(clickFeaturedDatePosition: Int?) {
        _featuredClickedDatePosition = MutableLiveData(clickFeaturedDatePosition)
        featuredClickedDatePosition = _featuredClickedDatePosition
    }

    fun setAllExperiencesClickedDateId(dateId: String?) {
        _allExperiencesClickedDateId = MutableLiveData(dateId)
        allExperiencesClickedDateId = _allExperiencesClickedDateId
    }

    fun setFeaturedClickedDateId(dateId: String?) {
        _featuredClickedDateId = MutableLiveData(dateId)
        featuredClickedDateId = _featuredClickedDateId
    }
}
