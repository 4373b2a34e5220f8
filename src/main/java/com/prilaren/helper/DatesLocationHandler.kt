/*
 * Supplies the user's location to the dates code as a "lat,lng" string. It prefers a cached
 * Wardhop location over the cached GPS fix and can also fetch the stored location from the user
 * profile off the main thread. Its repository and user id are filled in by injection when the
 * object is built.
 */
package com.prilaren.helper

import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.interactors.LocationInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class DatesLocationHandler : LocationInteractor {

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    @field:Named("user__id")
    var userId: String = ""

    /**
     * Runs after the userId initializer, so injection overwrites that initial value. userRepo must
     * be injected here, before any method reads it.
     */
    init {
        Injection.inject(this)
    }

    /**
     * Locale.US keeps a dot as the decimal separator and %f prints six decimals, so 59.5 and 18.25
     * become 59.500000,18.250000.
     */
    override fun getLatLng(): String {
        return userRepo.getWardhopLocationFromCache()?.let {
            String.format(
                Locale.US,
                "%f,%f",
                it.lat,
                it.lng
            )
        } ?: run {
            val latLng = userRepo.getCurrentGPSLocationFromCache()
            String.format(
                Locale.US,
                "%f,%f",
                latLng.lat,
                latLng.lng
            )
        }
    }

    override fun hasLatLng(): Boolean {
        userRepo.getWardhopLocationFromCache()?.let {
            // A cached Wardhop location that is not populated returns false without checking the
            // GPS cache.
            return it.isPopulated()
        } ?: run {
            return userRepo.getCurrentGPSLocationFromCache().isPopulated()
        }
    }

    override fun getLocation(
        successHandler: (String) -> Unit,
        failHandler: () -> Unit
    ) {
        // Loads the user on the IO scheduler and calls back on UI. A null location is passed on as
        // an empty string, while any non-Success response or thrown error calls failHandler.
        Single.fromCallable { userRepo.getUserV2(userId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    val user = response.data
                    successHandler(user.location ?: "")
                }
                else {
                    failHandler()
                }
            }, { t: Throwable ->
                Timber.e(t)
                failHandler()
            })
    }
}
