/*
 * Loads a user's gold notes and standard notes through the injected MutualApi service and maps
 * each reply to an ApiResponse. Both methods follow the same steps. Each runs a blocking execute()
 * and returns Success only when the status is 2xx and the body is non-null. Any other reply
 * becomes Error with the HTTP code and status message, and any thrown exception becomes Error with
 * code 300. The status argument of getGoldNotes goes to getProNotes unchanged and is also added to
 * that method's log lines.
 */
package com.prilaren.api.retrofit

import com.prilaren.api.apiInterfaces.AdmirersApi
import com.prilaren.dataobjects.GoldNote
import com.prilaren.dataobjects.StandardNotesResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.service.MutualApi
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import timber.log.Timber

class AdmirersRetrofitApi @Inject constructor(
    private val mutualApi: MutualApi.IMutualApi,
) : AdmirersApi {
    /**
     * status is not checked here; whatever string the caller gives is sent as it is.
     */
    override fun getGoldNotes(userId: String, status: String): ApiResponse<List<GoldNote>> {
        return try {
            val response = mutualApi.getProNotes(userId, status).execute()
            val data = response.body()
            // A 404 reply fails isSuccessful and yields Error(404, message). A 200 reply whose
            // body parses to null also yields Error, with code 200.
            if (response.isSuccessful && data != null) {
                Timber.i("archivedNotesBug Get Gold Notes Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url} status $status")
                ApiResponse.Success(data)
            } else {
                Timber.e("archivedNotesBug Get Gold Notes Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url} status $status")
                ApiResponse.Error(
                    code = response.code(),
                    message = response.message()
                )
            }
        } catch (fe: Exception) {
            // Only the fallback branch writes a log line. Unknown-host and timeout failures return
            // Error(300, ...) without logging, and only their message prefix tells them apart.
            when (fe) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${fe.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${fe.message}")
                else -> {
                    Timber.e("archivedNotesBug Get Gold Notes Failed, Code: 300, Message: ${fe.message} status $status")
                    ApiResponse.Error(300, "UpdatedNotesDebug Error: ${fe.message}")
                }
            }
        }
    }

    override fun getNotes(userId: String): ApiResponse<StandardNotesResponse> {
        return try {
            val response = mutualApi.getStandardNotes(userId).execute()
            val data = response.body()
            if (response.isSuccessful && data != null) {
                Timber.i("archivedNotesBug Get Standard Notes Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(data)
            } else {
                Timber.e("archivedNotesBug Get Standard Notes Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(
                    code = response.code(),
                    message = response.message()
                )
            }
        } catch (fe: Exception) {
            // All three exception kinds share code 300, so a caller that needs to tell them apart
            // must read errorStr.
            when (fe) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${fe.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${fe.message}")
                else -> {
                    Timber.e("archivedNotesBug Get Chat Notes Failed, Code: 300, Message: ${fe.message}")
                    ApiResponse.Error(300, "UpdatedNotesDebug Error: ${fe.message}")
                }
            }
        }
    }

}
