// Stand-in for Firebase Auth's FacebookAuthProvider (Firebase Auth is not served).
package com.google.firebase.auth

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = object : AuthCredential("facebook.com", accessToken) {}
}
