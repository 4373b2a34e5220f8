/*
 * Retrofit callback for the request that marks a chat message as read. It only logs failures, and
 * does nothing when the request succeeds.
 */
package com.prilaren.chat

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class SetLastMessageAsReadCallback : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // A non-2xx reply still arrives here, so its status message and code are logged.
        if (!response.isSuccessful) {
            Timber.e("Message failed to mark read. \nMessage: %s \nCode: %d", response.message(), response.code())
        }
    }

    /**
     * Network or conversion errors arrive here instead of in onResponse.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Timber.e(t, "Message failed to mark read. Throwable Message: %s", t.localizedMessage)
    }
}
