package kotlinx.android.synthetic.main.activity_edit_profile

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R

/*
 * Generated code of Kotlin Android Extensions for layout activity_edit_profile: one accessor per
 * view id of the layout, on the activity that shows it and on a dialog (null there while the
 * dialog does not hold the view).
 */

val Activity.root: ViewGroup get() = findViewById(R.id.root)
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.loader: ProgressBar get() = findViewById(R.id.loader)
val Activity.photoRecyclerView: RecyclerView get() = findViewById(R.id.photoRecyclerView)
val Activity.firstNameValue: EditText get() = findViewById(R.id.firstNameValue)
val Activity.lastNameLabel: TextView get() = findViewById(R.id.lastNameLabel)
val Activity.lastNameValue: EditText get() = findViewById(R.id.lastNameValue)
val Activity.ageValue: TextView get() = findViewById(R.id.ageValue)
val Activity.heightValue: TextView get() = findViewById(R.id.heightValue)
val Activity.genderValue: TextView get() = findViewById(R.id.genderValue)
val Activity.locationLabel: TextView get() = findViewById(R.id.locationLabel)
val Activity.locationValue: TextView get() = findViewById(R.id.locationValue)
val Activity.workValue: EditText get() = findViewById(R.id.workValue)
val Activity.schoolValue: EditText get() = findViewById(R.id.schoolValue)
val Activity.missionValue: EditText get() = findViewById(R.id.missionValue)
val Activity.fromValue: EditText get() = findViewById(R.id.fromValue)
val Activity.aboutMeButton: View get() = findViewById(R.id.aboutMeButton)
val Activity.aboutMeLabel: TextView get() = findViewById(R.id.aboutMeLabel)
val Activity.charactersRemaining: TextView get() = findViewById(R.id.charactersRemaining)
val Activity.aboutMeField: EditText get() = findViewById(R.id.aboutMeField)
val Activity.retryAboutMeLoad: Button get() = findViewById(R.id.retryAboutMeLoad)
val Activity.tagsButton: TextView get() = findViewById(R.id.tagsButton)
val Activity.tagsRecyclerView: RecyclerView get() = findViewById(R.id.tagsRecyclerView)
val Activity.retryTagsLoad: Button get() = findViewById(R.id.retryTagsLoad)
val Activity.relationshipInterestSeekBar: SeekBar get() = findViewById(R.id.relationshipInterestSeekBar)

val Dialog.root: ViewGroup? get() = findViewById(R.id.root)
