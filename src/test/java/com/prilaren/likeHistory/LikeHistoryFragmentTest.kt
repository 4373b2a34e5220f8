/*
 * Checks that the like history lists the profiles the signed-in user liked on the backend, and
 * that reloading it replaces the list rather than adding to it. Each test creates users on the
 * running backend and writes likes straight into the backend's state. It then opens the
 * like-history destination on the main screen and polls that screen's view model until entries
 * appear. Before the fragment attaches, its interactor is set to a dynamic proxy.
 */
package com.prilaren.likeHistory

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.Step
import com.prilaren.idleUntil
import com.prilaren.main.MainInteractor
import com.prilaren.mainScreen
import com.prilaren.onScreen
import com.prilaren.seeWhoLikesMe.AdmirerItem
import com.prilaren.seeWhoLikesMe.youLiked.LikeHistoryViewModel
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Job 20: the like history, the main screen's like-history destination. */
@RunWith(AndroidJUnit4::class)
class LikeHistoryFragmentTest {
    companion object {
        /**
         * The ClassRule makes one backend instance serve every test in this class.
         */
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun listsWhomYouLikedFromTheBackend() {
        val liked = SignedIn.user(backend) { addProperty("first_name", "Dee") }
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        like(me, liked)
        val vm = openLikeHistory()
        // Loading is asynchronous, so the test waits for any entry before it compares the exact
        // list.
        idleUntil("the liked list", step = Step.CLOCK) { listed(vm).isNotEmpty() }
        // An exact one-element list, so a duplicate or an extra profile also fails.
        assertEquals(listOf(liked), listed(vm))
    }

    @Test
    fun aRefreshListsEachLikedProfileOnce() {
        val liked = SignedIn.user(backend) { addProperty("first_name", "Dee") }
        val later = SignedIn.user(backend) { addProperty("first_name", "Eve") }
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        like(me, liked)
        val vm = openLikeHistory()
        idleUntil("the liked list", step = Step.CLOCK) { listed(vm).isNotEmpty() }
        // Pulled to refresh after a further like: the list is loaded anew, not added to.
        like(me, later)
        // The same view model instance is reloaded, so a list that appended instead of replacing
        // would hold the earlier profile twice.
        vm.reloadList()
        idleUntil("the refreshed list", step = Step.CLOCK) { later in listed(vm) }
        // Both sides are sorted, so the order of the backend's answer does not matter; only the
        // set and the count of entries are checked.
        assertEquals(listOf(liked, later).sorted(), listed(vm).sortedBy { it })
    }

    /**
     * The write takes the lock on backend.state, which is the same lock the other state changes in
     * these tests take.
     */
    private fun like(me: String, whom: String) = synchronized(backend.state) {
        backend.state.connect(JsonObject().apply { addProperty("user_id", me); addProperty("match_user_id", whom); addProperty("liked", true) })
    }

    /**
     * A null at either level of the nested value gives an empty list. Entries that are not
     * AdmirerItem are dropped, and an admirer without an id shows up as null.
     */
    private fun listed(vm: LikeHistoryViewModel) =
        vm.likeHistoryList.value?.value.orEmpty().filterIsInstance<AdmirerItem>().map { it.admirer?.id }

    /** Opens the like history on the main screen and gives its view model. */
    private fun openLikeHistory(): LikeHistoryViewModel {
        // The other main screen opens it by its nav graph's destination and is its MainInteractor (the screen
        // sets the action sheet's peek height through it); this one's nav host holds the same graph.
        val main = mainScreen()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // This is registered before the navigation, so the attach callback already sees the new
        // fragment. Passing false limits it to direct children of the nav host.
        host.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                // Every proxy call answers false when the method returns a primitive boolean, and
                // null otherwise.
                if (f is LikeHistoryFragment) f.interactor = Proxy.newProxyInstance(MainInteractor::class.java.classLoader,
                    arrayOf(MainInteractor::class.java)) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as MainInteractor
            }
        }, false)
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_like_history)
        // Idling the main looper runs the pending navigation transaction, so the fragment exists
        // by the next line.
        shadowOf(Looper.getMainLooper()).idle()
        main.onScreen<LikeHistoryFragment>()
        // The view model comes from the activity's scope, so this is the fragment's instance only
        // if the fragment also scopes it to the activity.
        return ViewModelProvider(main)[LikeHistoryViewModel::class.java]
    }
}
