// Stand-in for Firebase Auth's FirebaseAuth (Firebase Auth is not served): a sign-in stand-in, not a
// real auth service. It keeps the signed-in user in memory for the process; a credential signs in
// the identity it carries (a phone number, a Google id token, a Facebook access token).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val problem = credential.problem()
        if (problem != null) return Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", problem))
        val user = FirebaseUser(credential)
        currentUser = user
        return Tasks.forResult(object : AuthResult {})
    }

    fun signOut() {
        currentUser = null
    }

    /** Messages from the auth service follow the app's language; no message is sent here. */
    fun useAppLanguage() {}

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
