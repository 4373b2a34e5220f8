// Stand-in for Firebase Auth's PhoneAuthCredential (Firebase Auth is not served). No SMS is sent
// here, so the code the user types is taken when it has the six digits a sent code has.
package com.google.firebase.auth

class PhoneAuthCredential internal constructor(phoneNumber: String, private val code: String) :
    AuthCredential("phone", phoneNumber) {
    override fun problem(): String? =
        super.problem() ?: if (!code.matches(Regex("\\d{6}"))) "The verification code is invalid." else null
}
