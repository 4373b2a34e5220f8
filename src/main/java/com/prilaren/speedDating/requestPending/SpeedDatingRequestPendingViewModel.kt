/*
 * Fetches the stored user's record off the main thread and exposes their gender to the UI.
 * Construction injects dependencies and reads the saved user id, and subscribeToUser then loads
 * that user and pushes a Gender into a Compose state delivered through LiveData.
 */
package com.prilaren.speedDating.requestPending

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.Gender
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SpeedDatingRequestPendingViewModel: ViewModel() {


    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var userRepo: UserRepository

    var userId: String = ""

    private val genderItem = MutableLiveData<MutableState<Gender?>>()

    private val genderImpl = mutableStateOf<Gender?>(null)


    init{
        Injection.inject(this)
        // A missing preference yields an empty id, which subscribeToUser passes to the repository
        // unchanged.
        userId = pref.getString("user__id", "") ?: ""
    }


    fun subscribeToUser() {
        // The repository call runs on the IO scheduler; only the addGender side effect matters,
        // not the callable's result.
        Single.fromCallable {
            when (val response = userRepo.getUserV2(userId)) {
                is Response.Success -> {
                    // Any value other than exactly "male", including other casing, maps to FEMALE;
                    // non-success responses leave gender untouched.
                    if (response.data.gender == "male")
                        addGender(Gender.MALE)
                    else
                        addGender(Gender.FEMALE)

                }
                else -> {
                }
            }
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    val gender: LiveData<MutableState<Gender?>> get() = genderItem

    private fun addGender(item: Gender) {
        this.genderImpl.value = item
        // The same state object is posted every time, with its value set first so observers read
        // the new gender.
        genderItem.postValue(this.genderImpl)
    }
}
