package kotlinx.android.synthetic.main.activity_album_list

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R

/*
 * Generated code of Kotlin Android Extensions for layout activity_album_list: one accessor per view
 * id of the layout that the activity showing it uses.
 */

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.loader: View get() = findViewById(R.id.loader)
