// Stand-in for Firebase Auth's GetTokenResult (Firebase Auth is not served).
package com.google.firebase.auth

class GetTokenResult internal constructor(val token: String?)
