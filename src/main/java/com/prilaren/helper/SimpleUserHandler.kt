/*
 * Connects the user repository to the flattened SimpleUser form: it loads the full User, keeps it
 * in user, and gives callers a SimpleUser. Construction injects dependencies and at once starts an
 * asynchronous getUser for the injected id. Because user is lateinit, updateUser can run only
 * after a successful load. updateUser copies the incoming fields into the kept User and sends a
 * JSON body from a coroutine. GPS location calls pass straight through to the repository.
 */
package com.prilaren.helper

import com.prilaren.dataobjects.User
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import com.prilaren.toJsonObjectLocation
import com.prilaren.user.UserRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class SimpleUserHandler : SimpleUserInteractor {

    @Inject
    @Named("user__id")
    var userId = ""

    private var disposables: CompositeDisposable? = null

    @Inject
    lateinit var userRepo: UserRepository

    lateinit var user: User

    init {
        Injection.inject(this@SimpleUserHandler)
        getUser(userId) { }
    }

    override fun getUser(id: String, successHandler: (SimpleUser) -> Unit) {
        // The repository call runs on the IO scheduler and the result is handled on the UI
        // scheduler. This subscription is not kept in disposables, so onStop does not cancel it.
        Single.fromCallable { userRepo.getUserV2(id) }
        .subscribeOn(AppSchedulers.IO)
        .observeOn(AppSchedulers.UI)
        .subscribe(Consumer {
            // Other responses leave user unchanged and skip the handler, and stream errors are
            // only logged.
            if (it is Response.Success) {
                user = it.data
                successHandler(toSimpleUser(user))
            }
        }, Consumer { Timber.e(it) })
    }

    /**
     * The first photo's thumbnail becomes the avatar, or an empty string when photos is null or
     * empty. A null lat or lng becomes 0f.
     */
    private fun toSimpleUser(source: User): SimpleUser {
        return SimpleUser(
            id = source.id,
            gfId = source.gfId,
            firstName = source.firstName,
            lastName = source.lastName,
            avatarUrl = if (source.photos != null && source.photos!!.isNotEmpty()) source.photos!![0].urlThumbnail else "",
            email = source.email,
            appVersion = source.getAppVersion(),
            location = source.location,
            lat = source.lat ?: 0f,
            lng = source.lng ?: 0f,
            locality = source.locality,
            adminArea = source.adminArea,
            country = source.country,
            countryCode = source.countryCode,
        )
    }

    override fun updateUser(
        user: SimpleUser,
        successHandler: () -> Unit,
        failHandler: (String) -> Unit
    ) {
        // Null incoming fields overwrite the stored values with empty strings or 0 rather than
        // keeping them. For example, a null appVersion sets the version to 0L.
        this.user.email = user.email ?: ""
        this.user.firstName = user.firstName ?: ""
        this.user.lastName = user.lastName ?: ""
        this.user.setAppVersion(user.appVersion?.toLong() ?: 0L)
        this.user.lat = user.lat
        this.user.lng = user.lng
        this.user.locality = user.locality ?: ""
        this.user.location = user.location ?: ""
        this.user.adminArea = user.adminArea ?: ""
        this.user.countryCode = user.countryCode ?: ""
        this.user.country = user.country ?: ""
        // The body starts from the user's location fields, and the identity fields are then added
        // under snake_case keys.
        val json = this.user.toJsonObjectLocation()

        json.addString("email", this.user.email ?: "")
        json.addString("first_name", this.user.firstName ?: "")
        json.addString("last_name", this.user.lastName ?: "")
        json.addString("app_version", this.user.getAppVersion())
        Timber.e("updateUserV2 SimpleUserHandler updateUser")
        // GlobalScope with no dispatcher runs on Dispatchers.Default, so both callbacks are called
        // off the main thread.
        GlobalScope.launch {
            val response = userRepo.updateUserV2(this@SimpleUserHandler.user.id, json)

            if (response is Response.Success) {
                successHandler()
            } else if (response is Response.Error) {
                failHandler(response.message)
            } else {
                // A response that is neither Success nor Error is reported as a failure with an
                // empty message.
                failHandler("")
            }
        }
    }

    override fun getUserRX(id: String, successHandler: (SimpleUser) -> Unit) {
        disposables?.dispose()
        disposables = CompositeDisposable()
        disposables?.add(
            userRepo.getUserRxV2(id)
                .subscribeOn(Schedulers.io())
                .take(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    if (it is Response.Success) {
                        user = it.data
                        successHandler(toSimpleUser(user))
                    }
                }, Consumer { Timber.e(it) })
        )
    }

    override fun onStop() {
        disposables?.dispose()
    }

    override fun getCurrentGPSLocationFromCache(): LocationModal {
        return userRepo.getCurrentGPSLocationFromCache()
    }

    override fun saveCurrentGPSLocation(locationObj: LocationModal) {
        userRepo.saveCurrentGPSLocation(locationObj)
    }

    /**
     * Loads the user again after a location change, so the kept user carries the new location.
     */
    override fun resetForLocationChange() {
        // The empty handler means only the kept user is refreshed, and no caller is notified.
        getUser(userId) { }
    }
}
