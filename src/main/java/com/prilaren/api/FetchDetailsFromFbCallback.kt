/*
 * Turns a Graph API profile response into an ApiResponse<User> and writes it into the shared Ref,
 * which is how the result reaches the caller. A missing connection, a non-200 code or an absent
 * JSON body all give Error(300, "data_fail"). When the birthday is a full MM/dd/yyyy value, the
 * age from getAge decides between rejecting the profile as "under_18" and building a User with age
 * and birthdate. Otherwise a User is built without them. Names, optional gender and email, and the
 * first education and work entries are copied in both cases.
 */
package com.prilaren.api

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.utils.getAge
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

internal class FetchDetailsFromFbCallback(private val responseRef: Ref.ObjectRef<ApiResponse<User>>) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        // A null connection makes the comparison null rather than true, so it falls through to the
        // final data_fail branch.
        responseRef.element = if (response.connection?.responseCode == 200) {
            val data = response.jsonObject
            if (data == null) {
                ApiResponse.Error(300, "data_fail")
            } else {
                Timber.v(data.toString())
                // Regex.matches must match the whole string, so a year-only or month/day value
                // such as "1990" or "07/04" takes the branch without an age check.
                if (data.has("birthday") && Regex("\\d{2}/\\d{2}/\\d{4}").matches(data.getString("birthday"))) {
                    // birthday is expected as MM/dd/yyyy
                    val birthday = data.getString("birthday")
                    // Example: "07/04/1990" gives year "1990" from the last four characters, month
                    // "07" and day "04". Only a full MM/dd/yyyy value reaches this branch.
                    val year = birthday.substring(birthday.length - 4)
                    val month = birthday.substring(0, 2)
                    val day = birthday.substring(3, 5)
                    val age = getAge(year.toInt(), month.toInt(), day.toInt())
                    // For example, an age of 17 ends here with no User built, so no profile fields
                    // are read.
                    if (age < 18) {
                        ApiResponse.Error(300, "under_18")
                    } else {
                        val user = User()
                        // first_name and last_name are read without has() checks, so org.json
                        // throws JSONException if either is missing.
                        user.firstName = data.getString("first_name")
                        user.lastName = data.getString("last_name")
                        if (data.has("gender")) {
                            user.gender = data.getString("gender")
                        }
                        user.age = age
                        // Parsing in UTC makes "07/04/1990" become midnight UTC of that day,
                        // independent of the device time zone.
                        val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        user.birthdate = sdf.parse(data.getString("birthday"))
                        if (data.has("email")) {
                            user.email = data.getString("email")
                        }
                        if (data.has("education")) {
                            // Only index 0 is read; the array must be non-empty and its first
                            // entry must hold school.name, or getJSONObject/getString throws.
                            user.school = data.getJSONArray("education").getJSONObject(0).getJSONObject("school").getString("name")
                        }
                        if (data.has("work")) {
                            user.work = data.getJSONArray("work").getJSONObject(0).getJSONObject("employer").getString("name")
                        }
                        ApiResponse.Success(user)
                    }
                } else {
                    // Without a full MM/dd/yyyy birthday no age check is made, and age and
                    // birthdate are left unset.
                    val user = User()
                    user.firstName = data.getString("first_name")
                    user.lastName = data.getString("last_name")
                    if (data.has("gender")) {
                        user.gender = data.getString("gender")
                    }
                    if (data.has("email")) {
                        user.email = data.getString("email")
                    }
                    if (data.has("education")) {
                        user.school = data.getJSONArray("education").getJSONObject(0).getJSONObject("school").getString("name")
                    }
                    if (data.has("work")) {
                        user.work = data.getJSONArray("work").getJSONObject(0).getJSONObject("employer").getString("name")
                    }
                    ApiResponse.Success(user)
                }
            }
        } else {
            // Uses the same code and message as a missing body, so callers cannot tell an HTTP
            // failure from an empty response.
            ApiResponse.Error(300, "data_fail")
        }
    }
}
