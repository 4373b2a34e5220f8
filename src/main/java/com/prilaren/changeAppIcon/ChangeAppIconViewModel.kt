/*
 * Holds the state for the app icon settings screen: the selected icon and any confirmation dialog.
 * Each value sits in one Compose MutableState wrapped in LiveData. Setters update that holder and
 * then post it.
 */
package com.prilaren.changeAppIcon

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prilaren.R
import com.prilaren.dataobjects.AppIconType
import com.prilaren.di.Injection
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

import javax.inject.Inject

class ChangeAppIconViewModel : ViewModel() {

    @Inject
    lateinit var res: ResourceProvider

    /**
     * Once anything is posted, this always carries the single currentSelectedAppIconItemImpl
     * holder, never a new one.
     */
    private val currentSelectedAppIconItem: MutableLiveData<MutableState<AppIconType?>>  =
        MutableLiveData()
    private val currentSelectedAppIconItemImpl: MutableState<AppIconType?> =
        mutableStateOf(null)


    private val dialogItem: MutableLiveData<MutableState<AlertDialog?>>  =
        MutableLiveData()
    private val dialogItemImpl: MutableState<AlertDialog?> =
        mutableStateOf(null)

    init {
        Injection.inject(this)
    }


    /**
     * Publishes a yes/no dialog previewing the icon; only the yes button passes the same type and
     * alias back to positiveCompletion.
     */
    fun confirmChangeIcon(
        type: AppIconType,
        alias: String,
        positiveCompletion:(icon : AppIconType, alias: String)-> Unit
    ) {
        addDialog(
            AlertDialog(
                title = res.getString(R.string.settings_appicon_title),
                message = res.getString(R.string.settings_appicon_confirm_message_android),
                positiveText = res.getString(R.string.actions_yes),
                negativeText = res.getString(R.string.actions_no),
                positiveCallback = {
                    positiveCompletion(type, alias)
                },
                negativeCallback = {},
                dismissCallback = {}
            )
        )
    }

    fun getCurrentSelectedAppIcon(): LiveData<MutableState<AppIconType?>> {
        return currentSelectedAppIconItem
    }

    fun addCurrentAppIcon(item: AppIconType?) {
        currentSelectedAppIconItemImpl.value = item
        // The state changes at once on the calling thread, but postValue reaches observers later
        // on the main thread.
        return currentSelectedAppIconItem.postValue(currentSelectedAppIconItemImpl)
    }

    fun getDialog(): LiveData<MutableState<AlertDialog?>> {
        return dialogItem
    }

    /**
     * Passing null clears the dialog through the same holder.
     */
    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        return dialogItem.postValue(dialogItemImpl)
    }
}
