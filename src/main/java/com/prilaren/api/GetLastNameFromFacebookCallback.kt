/*
 * Reads last_name from a Graph API response and writes it into the shared Ref as
 * ApiResponse<String>, using Error(590, "No Data") when the body is missing.
 */
package com.prilaren.api

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import kotlin.jvm.internal.Ref

internal class GetLastNameFromFacebookCallback(private val responseRef: Ref.ObjectRef<ApiResponse<String>>) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        responseRef.element = if (response.connection?.responseCode == 200) {
            val data = response.jsonObject
            if (data == null || data.getString("last_name") == null) {
                ApiResponse.Error(590, "No Data")
            } else {
                val lastName = data.getString("last_name")
                ApiResponse.Success(lastName)
            }
        } else {
            // With no connection the code falls back to 0 and the message to an empty string.
            ApiResponse.Error(response.connection?.responseCode ?: 0, response.connection?.responseMessage
                    ?: "")
        }
    }

}
