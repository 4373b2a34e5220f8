/*
 * Holds the view-profile state: the fetched user, the counts of shared traits and shared tags, and
 * the online status. Each value pairs one Compose state object with a LiveData. Its setter writes
 * the new value into that state object, then posts the same object to the LiveData. Observers
 * therefore always receive one unchanging MutableState instance, and Compose readers of it see
 * later values.
 */
package com.prilaren.viewProfile

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.dataobjects.OnlineStatus
import com.prilaren.dataobjects.User

class ViewProfileViewModel : ViewModel() {

    /** The viewed user, once fetched. */
    var potentialMatch: User? = null

    /**
     * Stays empty until setSharedTraitsCount is first called, so observers receive nothing before
     * that, even though the backing state starts at 0.
     */
    private val sharedTraitsCountItem = MutableLiveData<MutableState<Int>>()
    private val sharedTraitsCountItemImpl: MutableIntState = mutableIntStateOf(0)

    fun getSharedTraitsCount(): LiveData<MutableState<Int>> {
        return sharedTraitsCountItem
    }

    fun setSharedTraitsCount(count: Int) {
        sharedTraitsCountItemImpl.intValue = count
        // postValue may be called off the main thread. Several posts made before dispatch merge
        // into one delivery, which loses nothing here because every post carries the same object.
        sharedTraitsCountItem.postValue(sharedTraitsCountItemImpl)
    }

    private val sharedTagsCountItem = MutableLiveData<MutableState<Int>>()
    private val sharedTagsCountItemImpl: MutableIntState = mutableIntStateOf(0)

    fun getSharedTagsCount(): LiveData<MutableState<Int>> {
        return sharedTagsCountItem
    }

    /**
     * For example, setSharedTagsCount(3) sets intValue to 3 before posting, so the delivered state
     * already reads 3.
     */
    fun setSharedTagsCount(count: Int) {
        sharedTagsCountItemImpl.intValue = count
        sharedTagsCountItem.postValue(sharedTagsCountItemImpl)
    }

    private val onlineStatusItem = MutableLiveData<MutableState<OnlineStatus?>>()
    /**
     * Starts at null. Passing null to setOnlineStatus still posts, so observers are notified of
     * the null status.
     */
    private val onlineStatusItemImpl = mutableStateOf<OnlineStatus?>(null)

    fun getOnlineStatus(): LiveData<MutableState<OnlineStatus?>> {
        return onlineStatusItem
    }

    fun setOnlineStatus(status: OnlineStatus?) {
        onlineStatusItemImpl.value = status
        onlineStatusItem.postValue(onlineStatusItemImpl)
    }

}
