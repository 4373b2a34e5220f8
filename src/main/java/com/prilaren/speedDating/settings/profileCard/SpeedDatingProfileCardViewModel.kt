/*
 * Builds the signed-in user's own speed-dating card: the stored user id is read at construction,
 * subscribeToUser fetches that user on the IO scheduler and maps it to an available
 * SpeedDatingUser, and addMe publishes it through me as a Compose MutableState inside LiveData.
 */
package com.prilaren.speedDating.settings.profileCard

import android.content.SharedPreferences

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prilaren.dataobjects.SpeedDaterStatus
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.User
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.user.UserRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class SpeedDatingProfileCardViewModel : ViewModel(){

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var userRepo: UserRepository

    var userId: String = ""

    init {
        // Must precede the pref read below, since pref is lateinit; addMe must not run in this
        // block because meItem and meImpl are initialized later in declaration order.
        Injection.inject(this)
        userId = pref.getString("user__id", "").orEmpty()
    }

    fun subscribeToUser(){
        Single.fromCallable {
            val user = userRepo.getUserV2(userId)
            // Non-Success responses are dropped, leaving me unchanged.
            if (user is Response.Success){
                val userInformation = user.data as User
                val image = userInformation.photos.firstOrNull()
                // With no photos, the photo falls through both URL helpers to an empty string.
                val user = SpeedDatingUser(
                    userId = userInformation.id,
                    age = userInformation.age ?: 0,
                    location = userInformation.location,
                    name = userInformation.firstName,
                    status = SpeedDaterStatus.available,
                    photo = image?.getBestUrl() ?: image?.getSmallestUrl() ?: ""
                )
                addMe(user)
            }
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    private val meItem = MutableLiveData<MutableState<SpeedDatingUser?>>()
    val me: LiveData<MutableState<SpeedDatingUser?>> = meItem
    private val meImpl = mutableStateOf<SpeedDatingUser?>(null)

    fun addMe(item: SpeedDatingUser){
        meImpl.value = item
        // postValue suits the IO-thread caller; the same MutableState is posted each time and only
        // its value changes.
        meItem.postValue(meImpl)
    }
}
