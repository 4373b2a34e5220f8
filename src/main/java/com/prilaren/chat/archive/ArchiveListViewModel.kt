/*
 * Holds the state for the archived notes screen: the user id, a dialog and a loading indicator.
 * Each value sits in one Compose MutableState wrapped in LiveData and is posted after every
 * change. onNotesFailedToLoad shows a retry dialog.
 */
package com.prilaren.chat.archive

import android.content.SharedPreferences

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prilaren.R
import com.prilaren.di.Injection
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

import javax.inject.Inject

class ArchiveListViewModel : ViewModel() {

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var res: ResourceProvider

    /**
     * Read once in init and empty when nothing is stored; later changes to the preference do not
     * reach it.
     */
    var userId: String = ""

    private val dialogItem: MutableLiveData<MutableState<AlertDialog?>>  =
        MutableLiveData()
    private val dialogItemImpl: MutableState<AlertDialog?> =
        mutableStateOf(null)

    private val loaderIsVisibleItem: MutableLiveData<MutableState<Boolean>>  =
        MutableLiveData()
    private val loaderIsVisibleItemImpl: MutableState<Boolean> =
        mutableStateOf(false)

    init {
        // Must run before pref is read below, since pref is a lateinit field filled by injection.
        Injection.inject(this)

        // Cache userId here with a safe default
        userId = pref.getString("user__id", "") ?: ""
    }

    /**
     * Formats the message with the paid notes name. Retry only calls onRetry, while cancel and an
     * outside tap post null to hide the dialog.
     */
    fun onNotesFailedToLoad(onRetry:()-> Unit){
        addDialog(
            AlertDialog(
                title = "",
                message = res.getString(R.string.archived_notes_failed_to_load_new_plural, res.getString(R.string.paid_notes_name)),
                positiveText = res.getString(R.string.actions_retry),
                positiveCallback = {
                     onRetry()
                },
                negativeText = res.getString(R.string.actions_cancel),
                negativeCallback = {
                    addDialog(null)
                },
                dismissCallback = {
                    addDialog(null)
                }
            )
        )
    }

    fun getDialog(): LiveData<MutableState<AlertDialog?>> {
        return dialogItem
    }

    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        return dialogItem.postValue(dialogItemImpl)
    }


    fun getLoaderIsVisible(): LiveData<MutableState<Boolean>> {
        return loaderIsVisibleItem
    }

    /**
     * Follows the same pattern as addDialog, reusing a single holder.
     */
    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        return loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }
}
