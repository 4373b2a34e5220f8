/*
 * Holds five pieces of identity-verification state: the pose list, the chosen pose, the final
 * photo file, whether a request was already sent, and loader visibility. Each is a Compose
 * MutableState wrapped in a LiveData. Each add method first writes the value into its state
 * holder, then posts that same holder object to the LiveData. Observers therefore receive a holder
 * that Compose can read directly, and later writes reach it too. The getters expose only the
 * read-only LiveData type.
 */
package com.prilaren.editVersion3.verifyIdentity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.dataobjects.Pose
import java.io.File

class VerifyIdentityViewModel : ViewModel()
{
    /**
     * Has no value until addPoseList first runs, even though the inner state already starts as an
     * empty list.
     */
    private val poseListItem: MutableLiveData<MutableState<List<Pose>>> = MutableLiveData()
    private val poseListItemImpl: MutableState<List<Pose>> = mutableStateOf(listOf())
    fun getPoseList(): LiveData<MutableState<List<Pose>>>
    {
        return poseListItem
    }
    fun addPoseList(item: List<Pose>)
    {
        poseListItemImpl.value = item
        // postValue can be called from any thread and delivers later on the main thread; several
        // posts before delivery give one notification, which still shows the latest value.
        poseListItem.postValue(poseListItemImpl)
    }

    private val poseItem: MutableLiveData<MutableState<Pose?>> = MutableLiveData()
    private val poseItemImpl: MutableState<Pose?> = mutableStateOf(null)
    fun getPose(): LiveData<MutableState<Pose?>>
    {
        return poseItem
    }
    fun addPose(item: Pose)
    {
        poseItemImpl.value = item
        // The same holder is posted each time, so code keeping an earlier emission sees the new
        // pose as well.
        poseItem.postValue(poseItemImpl)
    }

    private val finalPhotoItem: MutableLiveData<MutableState<File?>> = MutableLiveData()
    private val finalPhotoItemImpl: MutableState<File?> = mutableStateOf(null)
    fun getFinalPhoto(): LiveData<MutableState<File?>>
    {
        return finalPhotoItem
    }
    fun addFinalPhoto(item: File)
    {
        finalPhotoItemImpl.value = item
        finalPhotoItem.postValue(finalPhotoItemImpl)
    }

    private val verifyRequestAlreadySentItem: MutableLiveData<MutableState<Boolean>> = MutableLiveData()
    private val verifyRequestAlreadySentItemImpl: MutableState<Boolean> = mutableStateOf(false)
    fun getVerifyRequestAlreadySent(): LiveData<MutableState<Boolean>>
    {
        return verifyRequestAlreadySentItem
    }
    fun addVerifyRequestAlreadySent(item: Boolean)
    {
        verifyRequestAlreadySentItemImpl.value = item
        // Posting false still notifies observers, since each post counts as a new LiveData value.
        verifyRequestAlreadySentItem.postValue(verifyRequestAlreadySentItemImpl)
    }

    private val loaderIsVisibleItem: MutableLiveData<MutableState<Boolean>> = MutableLiveData()
    /**
     * The state starts true, but observers receive nothing until addLoaderIsVisible is first
     * called.
     */
    private val loaderIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf(true)
    fun getLoaderIsVisible(): LiveData<MutableState<Boolean>>
    {
        return loaderIsVisibleItem
    }
    fun addLoaderIsVisible(item:Boolean)
    {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }
}
