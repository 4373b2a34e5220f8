/*
 * Speed-dating filter settings, an AppFilters subtype that is also Serializable.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Locale
import android.location.Address
import com.google.gson.JsonObject
import com.prilaren.user.UserRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addInt
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import com.prilaren.helper.mutualcommonandnetworking.utils.getUSStateCode

data class SpeedDatingFilters(
        val searchByState: Boolean,
        val searchByCountry: Boolean,
        @SerializedName("maxDistance") val maxDistance: Int = 1000,
        @SerializedName("minAge") val minAge: Int = 18,
        @SerializedName("maxAge") val maxAge: Int = 65
) : AppFilters(), Serializable

/*
 * Builds the JSON request body for a speed-dating search from these filters. When country or state
 * search is on, it uses the cached location from the user repository and falls back to the cached
 * GPS location; if neither is populated, it sends empty codes. Age bounds are always sent. The
 * body carries either a country/state scope or a max distance, never both, and the optional token
 * sits beside the filters object.
 */
/**
 * A null fcmToken leaves the body with only the filters object.
 */
fun SpeedDatingFilters.toPostBody(fcmToken: String?, userRepo: UserRepository): JsonObject {


    // These are declared without values, so every branch below must assign both exactly once or
    // the compiler rejects it.
    val countryCode: String
    val usStateCode: String
    //determine the current location to search from
    //first check the speed datings filters to see if location is requested
    val isLocationRequested = searchByCountry || searchByState

    if(isLocationRequested){
        val loc = userRepo.getWardhopLocationFromCache()

        //check if the location is inputted locally
        if(loc != null && loc.isPopulated()){
            // A null country code is sent as an empty string.
            countryCode = loc.countryCode ?: ""
            // when searching by state, convert the stored state into its US state code
            usStateCode = if(searchByState) loc.state?.let { state ->
                // getUSStateCode reads the code from an address's lines, ending in "USA"
                getUSStateCode(Address(Locale.US).apply { setAddressLine(0, "$state USA") })
            } ?: "" else ""

        }
        else{
            //if the wardhop location is not populated, use the users GPS location
            val gpsLocation = userRepo.getCurrentGPSLocationFromCache()
            if(!gpsLocation.isPopulated()){
                countryCode = ""
                usStateCode = ""
            }

            else{
                //use the users natural gps location
                countryCode = gpsLocation.countryCode ?: ""
                //grab the state code out if the users search scope is the state
                usStateCode = if(searchByState) gpsLocation.state?.let { state ->
                    getUSStateCode(Address(Locale.US).apply { setAddressLine(0, "$state USA") })
                } ?: "" else ""
            }
        }
    }

    else{
        //no location search is designated, so no region or country is used
        countryCode = ""
        usStateCode = ""
    }

    //build the filters submission json
    val filtersJson = JsonObject()

    //add the min age filter (not optional)
    filtersJson.addInt("minAge", minAge)

    //add the max age filter (not optional)
    filtersJson.addInt("maxAge", maxAge)

    /**
     * If they are searching by country or state, include the country code in the search
     */
    if(isLocationRequested){
        // With a location scope, the distance is sent as an empty string. For example,
        // searchByCountry true and maxDistance 50 sends maxDistance "" plus the cached country
        // code.
        filtersJson.addString("maxDistance", "") //no max distance
        filtersJson.addString("countryCode", countryCode)
    }
    //otherwise use the max distance to determine the search distance
    else{
        filtersJson.addInt("maxDistance", maxDistance)
        filtersJson.addString("countryCode", "")
    }

    // Country search outranks state: with both flags true, this check fails and stateCode is sent
    // empty even though usStateCode was filled.
    if(isLocationRequested && !searchByCountry){
        filtersJson.addString("stateCode", usStateCode) //add their state code when searching by state
    }
    else{
        filtersJson.addString("stateCode", "")
    }

    val postBodyJson = JsonObject()
    //add the fcm token if not null
    fcmToken?.let {
        postBodyJson.addProperty("token", it)
    }
    postBodyJson.add("filters", filtersJson)

    return postBodyJson

}
