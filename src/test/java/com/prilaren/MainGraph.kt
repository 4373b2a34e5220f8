package com.prilaren

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A screen of the app's main navigation graph (mobile_navigation), opened in a NavHostFragment of
 * that graph as the main activity hosts it, with the graph started at the given destination.
 */
object MainGraph {
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> open(destination: Int, args: Bundle? = null): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.mobile_navigation)
        graph.setStartDestination(destination)
        host.navController.setGraph(graph, args)
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as F
    }

    /** Runs the main looper until the condition holds (background calls answer on it), for at most 10 s. */
    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
