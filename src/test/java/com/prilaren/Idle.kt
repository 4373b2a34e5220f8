package com.prilaren

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds (the screens fetch from the backend stand-in on
 * background threads and post the answers back), or fails after 30 seconds (a cold first app start on a
 * loaded 2-core CI machine takes more than 10).
 */
fun idleUntil(what: String = "the screen", done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > deadline) fail("$what did not get there in 30 s")
        Thread.sleep(20)
    }
}

/**
 * The main screen's nav host as far as a screen of it needs: an activity with the app's theme and
 * a nav host on the app's own graph (mobile_navigation), which starts at [destination] with the
 * navigation arguments [args], as the app's start leaves it. Returns the nav controller; [shown] gives the screen it shows.
 */
fun onGraph(destination: Int, args: android.os.Bundle? = null): androidx.navigation.NavController {
    // Android creates the manifest's providers as the app starts; Robolectric's test environment
    // does not, so the host creates the one the screens need (Facebook's init provider).
    org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "com.prilaren.FacebookInitProvider")
    val activity = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java)
        .setup().get()
    val host = androidx.navigation.fragment.NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
        .setPrimaryNavigationFragment(host).commitNow()
    val nav = host.navController
    nav.setGraph(nav.navInflater.inflate(R.xml.mobile_navigation).apply { setStartDestination(destination) }, args)
    shadowOf(Looper.getMainLooper()).idle()
    return nav
}

/** The screen that the nav host of [nav] shows now. */
@Suppress("UNCHECKED_CAST")
fun <F : androidx.fragment.app.Fragment> shown(nav: androidx.navigation.NavController): F {
    val activity = nav.context as androidx.fragment.app.FragmentActivity
    val host = activity.supportFragmentManager.primaryNavigationFragment!!
    return host.childFragmentManager.primaryNavigationFragment as F
}
