// Stand-in for Firebase Auth's AuthCredential (Firebase Auth is not served): the provider and the
// identity a sign-in names.
package com.google.firebase.auth

abstract class AuthCredential internal constructor(internal val provider: String, internal val identity: String) {
    /** Why this credential can't sign in, or null. */
    internal open fun problem(): String? = if (identity.isBlank()) "empty credential" else null
}
