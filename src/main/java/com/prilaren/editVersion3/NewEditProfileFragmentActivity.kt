/*
 * Hosts one profile-editing fragment, chosen by the launching intent's "destination" extra, and
 * serves as that fragment's navigator. onCreate maps the extra to a Destination, and openFragment
 * adds the matching fragment from makeFragment. Back presses go to a callback a fragment may set,
 * or else close the screen. Activity results are passed to the first fragment in the manager's
 * list.
 */
package com.prilaren.editVersion3

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.prilaren.R
import com.prilaren.databinding.ActivityNewEditProfileFragmentBinding
import com.prilaren.editVersion3.aboutYou.AboutYouFragment
import com.prilaren.editVersion3.interests.InterestsFragment
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoFragment
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityFragment
import com.prilaren.newMain.NewMainActivity
import com.prilaren.nav.FragmentContainingActivityNavigator
import com.prilaren.nav.NewOnboardingV2Navigator

class NewEditProfileFragmentActivity: AppCompatActivity(),
	FragmentContainingActivityNavigator {


	/**
	 * An absent extra gives an empty string, which matches no case in onCreate, so no fragment is
	 * added and the container stays empty.
	 */
	private val destination: String by lazy { intent.getStringExtra("destination") ?: "" }
	private val isNewUser: Boolean by lazy { intent.getBooleanExtra("is_new_user", false) }
	private val profileCompletePercent: Int by lazy { intent.getIntExtra("profile_complete_percent", -1) }

	lateinit var binding: ActivityNewEditProfileFragmentBinding

	/**
	 * A hosted fragment sets this to take over the back button; while it is null, back closes the
	 * activity.
	 */
	override var onBackPressAlternative: (() -> Unit)? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_new_edit_profile_fragment)

		// Fragments are added only on a fresh start. After recreation the fragment manager
		// restores the fragment, and adding it again would stack a second copy.
		if (savedInstanceState == null) when(destination){
			"account_verification" -> {
				openFragment(NewOnboardingV2Navigator.Destination.VERIFY)
			}
			"about_you" -> {
				openFragment(NewOnboardingV2Navigator.Destination.ABOUT_YOU)
			}
			"profile_photos" -> {
				openFragment(NewOnboardingV2Navigator.Destination.PHOTO)
			}
			"interests" -> {
				openFragment(NewOnboardingV2Navigator.Destination.INTERESTS)
			}
		}
	}

	@Suppress("DEPRECATION")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// The size check guards an empty list. Only index 0 receives the result, so with two
		// fragments attached the second never sees it.
		if(supportFragmentManager.fragments.size > 0) {
			supportFragmentManager.fragments[0].onActivityResult(requestCode, resultCode, data)
		}
	}

	private fun openFragment(destination: NewOnboardingV2Navigator.Destination){
		val transaction = supportFragmentManager.beginTransaction()

		val fragment = makeFragment(destination)

		// The destination's enum name becomes the fragment tag; for example, PHOTO tags the
		// UploadPhotoFragment.
		transaction.add(binding.fragment.id, fragment, destination.name)
		transaction.commit()
	}

	private fun makeFragment(destination: NewOnboardingV2Navigator.Destination): Fragment {
		return when(destination){
			NewOnboardingV2Navigator.Destination.ABOUT_YOU -> {
				// The fragment takes its host from onAttach.
				return AboutYouFragment()
			}
			NewOnboardingV2Navigator.Destination.INTERESTS -> {
				// The fragment takes its host from onAttach.
				return InterestsFragment()
			}
			NewOnboardingV2Navigator.Destination.PHOTO -> {
				// The fragment takes its host from onAttach.
				return UploadPhotoFragment()
			}
			else -> {
				// This branch covers VERIFY and any other destination. The fragment takes its host
				// from onAttach; its new-user mode needs an onboarding host, which this screen is not.
				VerifyIdentityFragment()
			}
		}

	}

	/**
	 * Left empty: this host takes no action on progress, skip, continue, age or flow-finish calls.
	 */
	override fun onProgressChange() {
	}

	override fun onBackPressed() {
		if (onBackPressAlternative != null) {
			onBackPressAlternative!!.invoke()
		} else {
			finish()
		}
	}

	override fun navToMain() {
		// This activity's own intent is passed on to the main flow (the app's main screen).
		NewMainActivity.startFirstTimeUserFlow(this, intent)
	}

	/**
	 * Unlike onBackPressed, this ignores onBackPressAlternative and always closes the activity.
	 */
	override fun onBack() {
		finish()
	}

	override fun enableSkip() {
	}

	override fun onContinue() {
	}

	override fun setIs30OrOver(is30OrOver: Boolean) {
	}

	override fun onNewUserFlowFinish() {
	}

}
