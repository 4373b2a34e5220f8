// Stand-in for Compose's AndroidViewBinding (androidx.compose.ui:ui-viewbinding is not served): it
// hands on to the served AndroidView, inflating the binding with the inflater of the fragment that
// shows the composition (else the activity's) so that a FragmentContainerView in the layout adds its
// fragment to the manager where FragmentContainerView.getFragment looks for it, and removes such
// fragments when the view leaves the composition.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val holder = remember { arrayOfNulls<ViewBinding>(1) }
    val view = LocalView.current
    val host = remember(view) {
        try { FragmentManager.findFragment<Fragment>(view) } catch (e: IllegalStateException) { null }
    }
    AndroidView(
        factory = { context ->
            val binding = factory(host?.layoutInflater ?: LayoutInflater.from(context), FrameLayout(context), false)
            holder[0] = binding
            binding.root
        },
        modifier = modifier,
        onRelease = { root ->
            val manager = host?.childFragmentManager
                ?: (root.context as? FragmentActivity)?.supportFragmentManager ?: return@AndroidView
            if (manager.isStateSaved) return@AndroidView
            val transaction = manager.beginTransaction()
            manager.fragments.filter { fragment ->
                var parent = fragment.view?.parent
                while (parent != null && parent !== root) parent = parent.parent
                parent === root && fragment.view?.parent is FragmentContainerView
            }.forEach { transaction.remove(it) }
            transaction.commitNow()
        },
        update = {
            @Suppress("UNCHECKED_CAST")
            (holder[0] as T?)?.update()
        },
    )
}
