// Stand-in for Firebase Auth's PhoneAuthProvider (Firebase Auth is not served). No SMS service is
// here: a number in international form (+ and 8 to 15 digits) gets onCodeSent, with the number as
// the verification id; any other number gets onVerificationFailed.
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseException
import java.util.concurrent.TimeUnit

class PhoneAuthProvider private constructor() {

    class ForceResendingToken internal constructor()

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    fun verifyPhoneNumber(
        phoneNumber: String,
        timeout: Long,
        unit: TimeUnit,
        activity: Activity,
        callbacks: OnVerificationStateChangedCallbacks,
        forceResendingToken: ForceResendingToken? = null,
    ) {
        val number = phoneNumber.filter { !it.isWhitespace() && it != '-' && it != '(' && it != ')' }
        // The timeout, activity and resend token are ignored here, and onVerificationCompleted is
        // never called. The real provider sends an SMS and can complete verification by itself,
        // through instant verification or auto-retrieval.
        Handler(Looper.getMainLooper()).post {
            if (number.matches(Regex("\\+\\d{8,15}"))) {
                callbacks.onCodeSent(number, ForceResendingToken())
            } else {
                callbacks.onVerificationFailed(
                    FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect."),
                )
            }
        }
    }

    companion object {
        private val instance = PhoneAuthProvider()

        @JvmStatic
        fun getInstance(): PhoneAuthProvider = instance

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
            PhoneAuthCredential(verificationId, smsCode)

        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            instance.verifyPhoneNumber(options.phoneNumber, options.timeout, options.unit, options.activity,
                options.callbacks, options.forceResendingToken)
        }
    }
}
