/*
 * Loads the current user's event ticket id and exposes it, with loader and error flags, to the
 * event ticket screen. Each value is a Compose MutableState wrapped in LiveData: the private add
 * helpers set the state's value, then post that same state object. getEventId drives all three,
 * raising the loader, fetching on the IO scheduler and, on the UI scheduler, setting the id or the
 * error flag before lowering the loader.
 */
package com.prilaren.events.eventTicket

import android.content.SharedPreferences

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prilaren.api.repos.PromoRepository
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import timber.log.Timber

class EventTicketViewModel : ViewModel() {

    @Inject
    lateinit var pref: SharedPreferences
    @Inject
    lateinit var promoRepo: PromoRepository

    var userId: String = ""

    /**
     * Injection must come first because pref is lateinit and reading it earlier would throw; a
     * missing stored id becomes an empty string. Kotlin runs initializers in declaration order, so
     * the LiveData fields below are not yet set while this block runs.
     */
    init {
        Injection.inject(this)
        userId = pref.getString("user__id", "") ?: ""
    }


    private val eventIdItem = MutableLiveData<MutableState<String?>>()
    val eventIdItemImpl = mutableStateOf<String?>(null)

    val eventIdLiveData: LiveData<MutableState<String?>>
        get() {
            return eventIdItem
        }

    private fun addEventId(id: String?) {
        eventIdItemImpl.value = id
        eventIdItem.postValue(eventIdItemImpl)
    }

    private val errorIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val errorIsVisibleItemImpl = mutableStateOf(false)

    val errorIsVisible: LiveData<MutableState<Boolean>>
        get() {
            return errorIsVisibleItem
        }

    private fun addErrorIsVisible(item: Boolean) {
        errorIsVisibleItemImpl.value = item
        errorIsVisibleItem.postValue(errorIsVisibleItemImpl)
    }

    private val loaderIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val loaderIsVisibleItemImpl = mutableStateOf(false)


    val loaderIsVisible: LiveData<MutableState<Boolean>>
        get() {
            return loaderIsVisibleItem
        }

    private fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }


    /**
     * The error flag is cleared only on a Success response; any other Response or a thrown
     * exception shows it, and the loader is hidden on every path.
     */
    fun getEventId() {
        showLoader()
        Single.fromCallable { promoRepo.getEventInfo(userId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                if (it is Response.Success) {
                    addEventId(it.data.ticketId)
                    addErrorIsVisible(false)
                } else addErrorIsVisible(true)
                hideLoader()
            }, {
                addErrorIsVisible(true)
                hideLoader()
                Timber.e(it)
            })
    }


    private fun showLoader() {
        addLoaderIsVisible(true)
    }

    private fun hideLoader() {
        addLoaderIsVisible(false)
    }
}
