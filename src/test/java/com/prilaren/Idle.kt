package com.prilaren

import android.os.Looper
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** What a wait runs of the main looper each round (its clock stands still unless a step moves it). */
enum class Step(val once: ShadowLooper.() -> Unit) {
    /** The tasks due now. */
    DUE({ idle() }),
    /** The tasks due in the next 50 ms, the clock moved on: delayed posts, animations and Compose's frames run. */
    CLOCK({ idleFor(Duration.ofMillis(50)) }),
    /** At most 50 tasks, each at its time: for screens whose animations post frames without end. */
    TASKS({ repeat(50) { runOneTask() } }),
}

/**
 * Runs the main looper a [step] at a time (the screens fetch from the backend stand-in on
 * background threads and post the answers back) until [done] holds or [millis] have passed, then
 * the tasks due with it; says whether [done] holds. With `{ false }`, lets the screen run that long.
 */
fun holdsWithin(millis: Long, step: Step = Step.DUE, done: () -> Boolean): Boolean {
    val looper = shadowOf(Looper.getMainLooper())
    val deadline = System.currentTimeMillis() + millis
    var holds = done()
    while (!holds && System.currentTimeMillis() < deadline) {
        step.once(looper)
        Thread.sleep(20)
        holds = done()
    }
    looper.idle()
    return holds
}

/**
 * Runs the main looper until [done] holds (see [holdsWithin]), or fails after [millis] (30 s: a cold
 * first app start on a loaded CI machine takes more than 10).
 */
fun idleUntil(what: String = "the screen", millis: Long = 30_000, step: Step = Step.DUE, done: () -> Boolean) {
    if (!holdsWithin(millis, step, done)) fail("$what did not get there in ${millis / 1000} s")
}

/** [idleUntil] for a value: runs the main looper until [get] gives one, and returns it. */
fun <T : Any> idleUntilFound(what: String = "the screen", millis: Long = 30_000, step: Step = Step.DUE, get: () -> T?): T {
    var found: T? = null
    idleUntil(what, millis, step) { get()?.also { found = it } != null }
    return found!!
}

/**
 * Android creates the manifest's content providers as the app starts; Robolectric's test environment
 * does not, so a test creates the one the screens need (Facebook's init provider) before it opens them.
 */
fun startProviders() {
    org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "com.prilaren.FacebookInitProvider")
}

/**
 * The main screen's nav host as far as a screen of it needs: an activity with the app's theme and
 * a nav host on the app's own graph (mobile_navigation), which starts at [destination] with the
 * navigation arguments [args], as the app's start leaves it. Returns the nav controller; [shown] gives the screen it shows.
 */
fun onGraph(destination: Int, args: android.os.Bundle? = null): androidx.navigation.NavController {
    startProviders()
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

/**
 * The main screen as the log-in screen opens it for someone signed in or, with [pushType], as a
 * push notification of that type opens it; [flags] are the opener's intent flags, [extras] the
 * string extras it hands on (a link's, say).
 */
fun mainScreen(pushType: String? = null, flags: Int = 0, extras: Map<String, String> = emptyMap()): com.prilaren.newMain.NewMainActivity {
    val intent = android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(),
        com.prilaren.newMain.NewMainActivity::class.java).addFlags(flags)
    if (pushType != null) intent.putExtra("push_type", pushType)
    extras.forEach { (key, value) -> intent.putExtra(key, value) }
    return org.robolectric.Robolectric.buildActivity(com.prilaren.newMain.NewMainActivity::class.java, intent).setup().get()
}

/** The screen that the main screen's nav host shows now. */
@Suppress("UNCHECKED_CAST")
fun <F : androidx.fragment.app.Fragment> androidx.fragment.app.FragmentActivity.onScreen(): F =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as F
