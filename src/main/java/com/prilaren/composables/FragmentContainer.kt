/*
 * Hosts a fragment inside Compose by creating a FragmentContainerView through AndroidView and
 * running the caller's commit lambda, with the container's id, when the factory runs. The fragment
 * manager is the enclosing fragment's child manager when the view sits inside a fragment, else the
 * activity's own manager. An attach listener on that manager passes each attached fragment to
 * setFragCompletion. When the composable leaves, the fragment held under the container's id is
 * removed unless state is already saved.
 */
package com.prilaren.composables

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.fragment.app.findFragment

@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    commit: FragmentTransaction.(Int) -> Unit,
    setFragCompletion: ((Fragment) -> Unit) ) {

    val testView = LocalView.current

    // get the parent fragment if possible
    val parentFragment = remember(testView) {
        try {
            // findFragment throws IllegalStateException when the view has no owning fragment, and
            // null then sends every lookup to the activity's manager.
            testView.findFragment<Fragment>()
        }
        catch (e:java.lang.IllegalStateException) {
            null
        }
    }

    // rememberSaveable keeps the same generated id across recreation, so a restored fragment maps
    // back to this container.
    val ourId by rememberSaveable { mutableStateOf(View.generateViewId()) }
    val example = remember { mutableStateOf<FragmentContainerView?>(null) }

    // first time we are created, create fragment via commit!
    AndroidView(
        factory =
        remember(testView) {
            {
                FragmentContainerView(it).apply {
                    id = ourId
                    // prefer the parent fragment's child manager, else the hosting activity's manager
                    val fm = parentFragment?.childFragmentManager
                        ?: (it as? FragmentActivity)?.supportFragmentManager
                    fm?.commit { commit(id) }

                    // Kept so the cleanup effect can find the fragment by this container's id.
                    example.value = this

                }
            }
        },
        modifier = modifier,
        update = {}
    )
    val context = LocalContext.current

    DisposableEffect(Unit) {
        val fm = parentFragment?.childFragmentManager
            ?: (context as? FragmentActivity)?.supportFragmentManager
        val listener = FragmentOnAttachListener { _, fragment ->
            // send fragment back
            setFragCompletion(fragment)
        }
        fm?.addFragmentOnAttachListener(listener)
        onDispose { fm?.removeFragmentOnAttachListener(listener) }
    }

    // listen for our Compose view to leave and clean up our Fragment if so
    DisposableEffect(testView, context, example) {
        onDispose {
            val fm = parentFragment?.childFragmentManager
                ?: (context as? FragmentActivity)?.supportFragmentManager
            val ourFragment = fm?.findFragmentById(example.value?.id ?: 0)
            // Skipping the commit once state is saved avoids the exception a commit would throw
            // after state saving.
            if (fm != null && ourFragment != null && !fm.isStateSaved) {
                fm.commit { remove(ourFragment) }
            }
        }
    }
}
