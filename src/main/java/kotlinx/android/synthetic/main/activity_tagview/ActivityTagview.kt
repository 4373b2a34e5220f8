package kotlinx.android.synthetic.main.activity_tagview

import android.app.Activity
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R

/*
 * Generated code of Kotlin Android Extensions for layout activity_tagview: one accessor per view id
 * of the layout, on the activity that shows it.
 */

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.loader: ProgressBar get() = findViewById(R.id.loader)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.addTagEditText: EditText get() = findViewById(R.id.addTagEditText)
val Activity.addTagButton: ImageButton get() = findViewById(R.id.addTagButton)
