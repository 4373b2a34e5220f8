// Stand-in for Firebase Auth's UserInfo (Firebase Auth is not served): one sign-in provider of a user.
package com.google.firebase.auth

class UserInfo internal constructor(val providerId: String)
