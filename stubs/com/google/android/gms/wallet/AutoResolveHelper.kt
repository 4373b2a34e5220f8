// Stand-in for Google Pay's AutoResolveHelper (play-services-wallet, which no registry serves).
// resolveTask waits for the task and returns its outcome to the activity as an activity result:
// RESULT_OK with the payment data, or RESULT_ERROR with the failure's status.
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

object AutoResolveHelper {
    const val RESULT_ERROR = 1
    private const val EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status"

    @JvmStatic
    fun getStatusFromIntent(data: Intent?): Status? = data?.getParcelableExtra(EXTRA_STATUS)

    @JvmStatic
    fun resolveTask(task: Task<PaymentData>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { done ->
            val pending = activity.createPendingResult(requestCode, Intent(), 0)
            if (done.isSuccessful) {
                val data = Intent().putExtra(PaymentData.EXTRA_PAYMENT_DATA, done.result.toJson())
                pending.send(activity, Activity.RESULT_OK, data)
            } else {
                val status = (done.exception as? ApiException)?.status ?: Status(CommonStatusCodes.INTERNAL_ERROR)
                pending.send(activity, RESULT_ERROR, Intent().putExtra(EXTRA_STATUS, status))
            }
        }
    }
}
