// Stand-in for Firebase Auth's PhoneAuthOptions (Firebase Auth is not served).
package com.google.firebase.auth

import android.app.Activity
import java.util.concurrent.TimeUnit

class PhoneAuthOptions private constructor(builder: Builder) {
    internal val phoneNumber = builder.phoneNumber
    internal val timeout = builder.timeout
    internal val unit = builder.unit
    internal val activity = builder.activity!!
    internal val callbacks = builder.callbacks!!
    internal val forceResendingToken = builder.forceResendingToken

    class Builder internal constructor() {
        internal var phoneNumber = ""
        internal var timeout = 60L
        internal var unit = TimeUnit.SECONDS
        internal var activity: Activity? = null
        internal var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null
        internal var forceResendingToken: PhoneAuthProvider.ForceResendingToken? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        fun setTimeout(timeout: Long, unit: TimeUnit) = apply { this.timeout = timeout; this.unit = unit }
        fun setActivity(activity: Activity) = apply { this.activity = activity }
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }
        fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken) = apply { forceResendingToken = token }
        fun build() = PhoneAuthOptions(this)
    }

    companion object {
        /**
         * The FirebaseAuth argument is ignored in this stub, while the real newBuilder keeps it as
         * the instance the verification runs on.
         */
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder()
    }
}
