// Stand-in for Firebase Auth's GoogleAuthProvider (Firebase Auth is not served).
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        object : AuthCredential("google.com", idToken ?: accessToken ?: "") {}
}
