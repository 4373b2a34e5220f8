// Stand-in for Compose's AndroidViewBinding (androidx.compose.ui:ui-viewbinding is not served): it
// hands on to the served AndroidView, inflating the binding with the activity's inflater so that a
// FragmentContainerView in the layout adds its fragment, and removes such fragments when the view
// leaves the composition.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val holder = remember { arrayOfNulls<ViewBinding>(1) }
    AndroidView(
        factory = { context ->
            val binding = factory(LayoutInflater.from(context), FrameLayout(context), false)
            holder[0] = binding
            binding.root
        },
        modifier = modifier,
        onRelease = { root ->
            val activity = root.context as? FragmentActivity ?: return@AndroidView
            val manager = activity.supportFragmentManager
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
