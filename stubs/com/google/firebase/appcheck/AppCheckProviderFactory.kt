// Stand-in for Firebase App Check's provider factory type (firebase-appcheck, not served).
package com.google.firebase.appcheck

interface AppCheckProviderFactory
