// Stand-in for Firebase App Check (firebase-appcheck, which no registry serves). App Check is an
// attestation service that can't be had here: the app installs its provider factory, which is
// kept, and no attestation token is ever fetched.
package com.google.firebase.appcheck

class FirebaseAppCheck private constructor() {
    var providerFactory: AppCheckProviderFactory? = null
        private set

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
    }

    companion object {
        private val instance = FirebaseAppCheck()

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = instance
    }
}
