/*
 * Holds four observable values shared by the filtered-dates screens: a new-location flag, a
 * purchased flag, and the position and id of the date clicked in the all-experiences list. Each
 * value pairs a private mutable holder with a readable LiveData property. Every setter replaces
 * both with a new instance rather than setting a value on the old one. The init block sets the
 * flags to false and the position and id to null, so a reader never finds an unset property.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FilteredDatesViewModel : ViewModel() {
    private var _isNewLocation : MutableLiveData<Boolean> = MutableLiveData()
    var isNewLocation: LiveData<Boolean>
    // Each update swaps in a fresh LiveData instance
    fun setIsNewLocation(isNewLocation: Boolean) {
        // Observers registered on the previous instance stay on it and keep its old value, so
        // anyone watching must re-read isNewLocation after this call; setting value also means
        // this must run on the main thread.
        _isNewLocation = MutableLiveData()
        _isNewLocation.value = isNewLocation
        this.isNewLocation = _isNewLocation
    }


    private var _datePurchased : MutableLiveData<Boolean> = MutableLiveData()
    var datePurchased: LiveData<Boolean>
    fun setDatePurchased(datePurchased: Boolean) {
        _datePurchased = MutableLiveData()
        _datePurchased.value = datePurchased
        this.datePurchased = _datePurchased
    }

    private var _allExperiencesClickedDatePosition = MutableLiveData<Int?>()
    private var allExperiencesClickedDatePosition : LiveData<Int?>
    fun getAllExperiencesClickedDatePosition() = allExperiencesClickedDatePosition
    /**
     * Installs any LiveData as the exposed position and bypasses the private holder; a later call
     * to the Int? overload replaces it again.
     */
    fun setAllExperiencesClickedDatePosition(allExperiencesClickedDatePosition: LiveData<Int?>) {this.allExperiencesClickedDatePosition = allExperiencesClickedDatePosition}
    fun setAllExperiencesClickedDatePosition(position: Int?) {
        _allExperiencesClickedDatePosition = MutableLiveData()
        _allExperiencesClickedDatePosition.value = position
        this.allExperiencesClickedDatePosition = _allExperiencesClickedDatePosition
    }

    private var _allExperiencesClickedDateId = MutableLiveData<String?>()
    private var allExperiencesClickedDateId : LiveData<String?>
    fun getAllExperiencesClickedDateId() = allExperiencesClickedDateId
    fun setAllExperiencesClickedDateId(allExperiencesClickedDateId: LiveData<String?>) {this.allExperiencesClickedDateId = allExperiencesClickedDateId}
    fun setAllExperiencesClickedDateId(id: String?) {
        _allExperiencesClickedDateId = MutableLiveData()
        _allExperiencesClickedDateId.value = id
        this.allExperiencesClickedDateId = _allExperiencesClickedDateId
    }

    init {
        _isNewLocation.value = false
        isNewLocation = _isNewLocation

        _datePurchased.value = false
        datePurchased = _datePurchased

        _allExperiencesClickedDatePosition.value = null
        allExperiencesClickedDatePosition = _allExperiencesClickedDatePosition

        _allExperiencesClickedDateId.value = null
        allExperiencesClickedDateId = _allExperiencesClickedDateId
    }
}
