/*
 * Merges Graph API profile data into an existing User and stores it in the Ref as Success, even
 * when the JSON body is null. Gender and first name are overwritten from the response; a valid
 * MM/dd/yyyy birthday sets age and birthdate only if the user has no birthdate yet. Account status
 * is set to NEW when unset. No under-18 check is made here. A non-200 or missing connection gives
 * Error with the connection's code and message, or 0 and "".
 */
package com.prilaren.api

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.utils.getAge
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref

internal class UpdateFacebookDataCallback(private val responseRef: Ref.ObjectRef<ApiResponse<User>>,
                                          private val user: User) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        responseRef.element = if (response.connection?.responseCode == 200) {
            val data = response.jsonObject

            if (data != null && data.has("gender")) {
                user.gender = data.getString("gender") ?: ""
            }

            // A null body resets firstName to "", and a body without first_name makes getString
            // throw.
            user.firstName = data?.getString("first_name") ?: ""

            if (data != null && data.has("birthday")) {
                // birthday is expected as MM/dd/yyyy
                val birthday = data.getString("birthday")
                if (Regex("\\d{2}/\\d{2}/\\d{4}").matches(birthday)) {
                    val year = birthday.substring(birthday.length - 4)
                    val month = birthday.substring(0, 2)
                    val day = birthday.substring(3, 5)
                    val age = getAge(year.toInt(), month.toInt(), day.toInt())
                    // age is computed first but stored only here, so an existing birthdate keeps
                    // both the old birthdate and the old age.
                    if (user.birthdate == null) {
                        user.age = age
                        val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        user.birthdate = sdf.parse(data.getString("birthday"))
                    }
                }
            }

            if (user.acctStatusId == null) {
                user.acctStatusId = AccountStatusEnum.NEW.num
            }
            ApiResponse.Success(user)
        } else {
            ApiResponse.Error(response.connection?.responseCode ?: 0, response.connection?.responseMessage
                    ?: "")
        }
    }

}
