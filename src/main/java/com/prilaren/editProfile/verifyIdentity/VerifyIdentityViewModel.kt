/*
 * Holds the identity-verification state: the pose list, the chosen pose, the final photo file,
 * whether a verify request was already sent, and loader visibility. Each value lives in a Compose
 * MutableState. Its add method updates that state, then posts the same holder object to a LiveData
 * exposed by the matching getter. Observers therefore receive a holder whose later changes show
 * through snapshot reads.
 */
package com.prilaren.editProfile.verifyIdentity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.dataobjects.Pose
import java.io.File

class VerifyIdentityViewModel : ViewModel() {
    /**
     * Has no value until addPoseList first runs, so getPoseList().value is null before then, even
     * though the holder starts with an empty list.
     */
    private val poseListItem: MutableLiveData<MutableState<List<Pose>>> =
        MutableLiveData()
    private val poseListItemImpl: MutableState<List<Pose>> =
        mutableStateOf(listOf())
    fun getPoseList(): LiveData<MutableState<List<Pose>>> = poseListItem
    fun addPoseList(item: List<Pose>) {
        poseListItemImpl.value = item
        // postValue works from any thread and delivers later on the main thread; by then the
        // holder already carries the new list.
        poseListItem.postValue(poseListItemImpl)
    }

    private val poseItem: MutableLiveData<MutableState<Pose?>> =
        MutableLiveData()
    private val poseItemImpl: MutableState<Pose?> =
        mutableStateOf(null)
    fun getPose(): LiveData<MutableState<Pose?>> = poseItem
    fun addPose(item: Pose) {
        poseItemImpl.value = item
        poseItem.postValue(poseItemImpl)
    }

    private val finalPhotoItem: MutableLiveData<MutableState<File?>> =
        MutableLiveData()
    private val finalPhotoItemImpl: MutableState<File?> =
        mutableStateOf(null)
    fun getFinalPhoto(): LiveData<MutableState<File?>> = finalPhotoItem
    fun addFinalPhoto(item: File) {
        finalPhotoItemImpl.value = item
        finalPhotoItem.postValue(finalPhotoItemImpl)
    }

    private val verifyRequestAlreadySentItem: MutableLiveData<MutableState<Boolean>> =
        MutableLiveData()
    private val verifyRequestAlreadySentItemImpl: MutableState<Boolean> =
        mutableStateOf(false)
    fun getVerifyRequestAlreadySent(): LiveData<MutableState<Boolean>> =
        verifyRequestAlreadySentItem
    fun addVerifyRequestAlreadySent(item: Boolean) {
        verifyRequestAlreadySentItemImpl.value = item
        verifyRequestAlreadySentItem.postValue(verifyRequestAlreadySentItemImpl)
    }

    private val loaderIsVisibleItem: MutableLiveData<MutableState<Boolean>> =
        MutableLiveData()
    /**
     * Starts true, but observers see this only after the first addLoaderIsVisible call.
     */
    private val loaderIsVisibleItemImpl: MutableState<Boolean> =
        mutableStateOf(true)
    fun getLoaderIsVisible(): LiveData<MutableState<Boolean>> =
        loaderIsVisibleItem
    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }
}
