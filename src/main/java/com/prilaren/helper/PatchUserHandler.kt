/*
 * Turns user JSON from the backend or from a Facebook profile into a User, caches it through
 * UserRepository and keeps the signed-in id in SharedPreferences. Construction injects the fields,
 * then subscribes for the premium balance that later decides how a GPS location is saved. Both
 * cache paths go through getUserFromJson, whose non-Facebook branch also rewrites the stored user
 * id. updateEmail sends a patch and reports the result through callbacks.
 */
package com.prilaren.helper

import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.prilaren.dataobjects.User
import com.prilaren.di.Injection
import com.prilaren.getLocationModel
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.interactors.PatchUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.getAge
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumRepository
import com.prilaren.toSimpleUser
import com.prilaren.user.UserRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.TimeZone

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PatchUserHandler : PatchUserInteractor {

    @Inject lateinit var pref: SharedPreferences
    /**
     * Injected under the name user__id, and holds an empty string until Injection.inject runs in
     * init.
     */
    @JvmField @field:[Inject Named("user__id")] var signedInUserId: String = ""

    @Inject
    lateinit var userRepo: UserRepository
    @Inject
    lateinit var premiumRepo: PremiumRepository

    init {
        // Must run before the subscription below, which reads signedInUserId and premiumRepo.
        Injection.inject(this)
        GlobalScope.launch(Dispatchers.Main) {
            premiumRepo.getForUser(signedInUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(2)
                .subscribe { premiumResponse ->
                    when (premiumResponse) {
                        is Response.Success -> {
                            premiumBalanceModel = premiumResponse.data
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Kotlin runs this initializer after the init block, so the field is null at construction and
     * gains a value only when the subscription delivers a Success afterwards.
     */
    var premiumBalanceModel: PremiumBalanceModel? = null
    private var userID = ""

    override fun saveUserToCache(jsonObject: JsonObject, jsonFromFacebook: Boolean) {
        userRepo.saveUser(getUserFromJson(jsonObject, jsonFromFacebook))
    }

    override fun saveCurrentGPSLocation(jsonObject: JsonObject) {
        // Parsing takes the non-Facebook path, so it also rewrites the user__id preference.
        val modal = getLocationModel(getUserFromJson(jsonObject, false))
        if (premiumBalanceModel?.wardHop == true) {
            userRepo.saveWardhopLocation(modal)

            // With wardHop active, the parsed location goes to the ward-hop slot and the device
            // location is rebuilt from preferences, with empty strings or 0F for missing keys.
            // City and locality share one key, as do state and adminArea.
            val gpsModal = LocationModal()
            gpsModal.city = pref.getString("location_locality", "")
            gpsModal.locality = pref.getString("location_locality", "")
            gpsModal.state = pref.getString("location_admin_area", "")
            gpsModal.adminArea = pref.getString("location_admin_area", "")
            gpsModal.countryCode = pref.getString("location_country_code", "")
            gpsModal.countryFullName = pref.getString("location_country", "")
            gpsModal.lat = pref.getFloat("location_lat", 0F)
            gpsModal.lng = pref.getFloat("location_lng", 0F)

            userRepo.saveCurrentGPSLocation(gpsModal)
        } else {
            userRepo.saveCurrentGPSLocation(modal)
        }
    }

    override fun updateEmail(body: JsonObject, userId: String, successHandler: (SimpleUser) -> Unit, failHandler: () -> Unit) {
        timber.log.Timber.e("updateUserV2 PatchUserHandler updateEmail")
        // GlobalScope with no dispatcher runs on Dispatchers.Default, so both handlers are invoked
        // off the main thread.
        GlobalScope.launch {
            val response = userRepo.updateUserV2(userId, body)
            when (response) {
                is Response.Success -> successHandler.invoke(response.data.toSimpleUser())
                else -> failHandler.invoke()
            }
        }
    }

    private fun getUserFromJson(jsonObj: JsonObject, jsonFromFacebook: Boolean): User {
        val newUser: User

        // Gson maps by reflection, so this JSON's keys must match User's fields or their
        // serialized names.
        if (!jsonFromFacebook) {
            val gson = GsonBuilder().create()
            val type = object : TypeToken<User>() {}.type
            newUser = gson.fromJson(jsonObj, type)

            // update the userID and push it to pref
            userID = newUser.id

            // The remove and the put are separate edits, each applied on its own, and the later
            // put leaves the new id stored.
            pref.edit {
                remove("user__id")
            }

            pref.edit {
                putString("user__id", userID)
            }

            return newUser
        }


        // Build user object from request
        val user = User()
        // A non-primitive first_name, such as an object, is stored as its JSON text instead of as
        // a string.
        user.firstName = jsonObj.get("first_name").let { if (it.isJsonPrimitive) it.asString else it.toString() }
        user.lastName = jsonObj.get("last_name").asString

        if (jsonObj.has("gender")) {
            user.gender = jsonObj.get("gender").asString
        }

        if (jsonObj.has("birthday")) {
            val birthdate = jsonObj.get("birthday").asString
            // Birthday is read as MM/dd/yyyy: for 07/14/1990 the last four characters give year
            // 1990, characters 0-1 give month 7 and characters 3-4 give day 14.
            val year = Integer.parseInt(birthdate.substring(birthdate.length - 4))
            val month = Integer.parseInt(birthdate.substring(0, 2))
            val day = Integer.parseInt(birthdate.substring(3, 5))
            user.age = getAge(year, month, day)
            val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy")
            // UTC keeps the parsed date on the given calendar day whatever the device time zone
            // is.
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            user.birthdate = simpleDateFormat.parse(jsonObj.get("birthday").asString)
        }

        if (jsonObj.has("email")) {
            user.email = jsonObj.get("email").asString
        }

        if (jsonObj.has("education")) {
            // Only the first education entry's school name is kept; work below likewise keeps only
            // the first employer's name.
            user.school = jsonObj.getAsJsonArray("education")[0].asJsonObject.get("school").asJsonObject.get("name").asString

        }

        if (jsonObj.has("work")) {
            user.work = jsonObj.getAsJsonArray("work")[0].asJsonObject.get("employer").asJsonObject.get("name").asString
        }

        return user
    }
}
