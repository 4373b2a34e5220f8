// Stand-in for the Firebase Analytics Kotlin extension (firebase-analytics-ktx, which no registry
// serves): Firebase.analytics hands on to the served FirebaseAnalytics of the default app.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
