/*
 * Walks a newly created user through three welcome screens and then hands off to onboarding. Each
 * next button cross-fades from the current screen to the following one, so the taps advance screen
 * 1 to 2 to 3 and then to onboarding. Injected fields must be set in onCreate before any handler
 * reads them. The injected flag chooses between the new and old onboarding flows. When the fade to
 * screen 3 finishes, a preference records that the screens were seen. Two link buttons open pages
 * through openUrl and show a toast if that fails.
 */
package com.prilaren.welcome

import android.animation.Animator
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.prilaren.R
import com.prilaren.addEmailDeepLinkExtras
import com.prilaren.databinding.ActivityCreateAccountBinding
import com.prilaren.di.Injection
import com.prilaren.edit.EditProfileActivity
import com.prilaren.newOnboardingV2.NewOnboardingMainActivity
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class AccountCreatedActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCreateAccountBinding

    /**
     * Set by Injection.inject in onCreate. The false default holds only until then. openOnboarding
     * reads it to pick the flow.
     */
    @JvmField
    @Inject
    @field:Named("new_onboarding_enabled")
    var newOnBoardingEnabled = false

    /**
     * Passed to EditProfileActivity in the old flow. It stays 0 until injection runs.
     */
    @JvmField
    @Inject
    @field:Named("user_id")
    var signedInUserId: Long = 0L

    /**
     * Reading this before Injection.inject runs throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var pref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, so every injected field is set before any click handler
        // can fire.
        Injection.inject(this)
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_account)
        setupClickListeners()
    }

    fun setupClickListeners() {
        binding.churchOfWhat.setOnClickListener { openChurchOfWhatLink() }
        binding.screen1NavNext.setOnClickListener { openScreen2() }
        binding.screen2NavNext.setOnClickListener { openScreen3() }
        binding.communityStandards.setOnClickListener {
            openCommunityStandardsLink()
        }
        binding.screen3NavNext.setOnClickListener { openOnboarding() }
    }

    private fun openChurchOfWhatLink() {
        val url = "https://www.comeuntochrist.org/about-us"
        val type = "about_church_visited"
        // The toast appears only when openUrl returns false.
        if (!openUrl(this, url, type)) showCantOpenLinkError()
    }

    private fun openScreen2() {
        // Both fades take 600 ms and overlap, because screen 2 starts fading in as soon as screen
        // 1 starts fading out.
        binding.welcomeScreen1.animate()
            .alpha(0f)
            .setDuration(600)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Alpha is zeroed before the view is made visible, so screen 2 never shows at
                    // full opacity for a frame.
                    binding.welcomeScreen2.alpha = 0f
                    binding.welcomeScreen2.visibility = View.VISIBLE
                    binding.welcomeScreen2.animate().alpha(1f)
                        .setDuration(600)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // GONE removes screen 1 from layout and touch handling once it is fully
                    // transparent.
                    binding.welcomeScreen1.visibility = View.GONE
                }
                override fun onAnimationCancel(animation: Animator) {}
            }).start()
    }

    private fun openScreen3() {
        binding.welcomeScreen2.animate()
            .alpha(0f)
            .setDuration(600)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.welcomeScreen3.alpha = 0f
                    binding.welcomeScreen3.visibility = View.VISIBLE
                    binding.welcomeScreen3.animate().alpha(1f)
                        .setDuration(600)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Screen 2 leaves layout once it has faded out, so only screen 3 stays on
                    // view.
                    binding.welcomeScreen2.visibility = View.GONE

                    // Remember that the user has seen the welcome screens
                    pref.edit().apply {
                        // Written only when screen 2 finishes fading out, that is once screen 3 is
                        // showing. apply() saves the value asynchronously.
                        putBoolean("has_seen_welcome_screen", true)
                        apply()
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
            }).start()
    }

    private fun openCommunityStandardsLink() {
        val url = "https://www.example-app.example/standards"
        val type = "community_standards_visited"
        if (!openUrl(this, url, type)) showCantOpenLinkError()
    }

    private fun openOnboarding() {
        if (newOnBoardingEnabled) {
            val intent = Intent(this, NewOnboardingMainActivity::class.java)
            // The new flow receives an extra keyed destination with the value first_name, plus
            // whatever addEmailDeepLinkExtras takes from the intent that started this activity.
            intent.putExtra("destination", "first_name")
            val arrivalIntent = getIntent()
            addEmailDeepLinkExtras(intent, arrivalIntent)
            startActivity(intent)
        } else {
            Timber.i("New User about to enter old onboarding flow")
            EditProfileActivity.start(this, signedInUserId, true)
        }

        // Runs after either branch, so pressing back from onboarding does not return to the
        // welcome screens.
        finish()
    }

    /**
     * Shared by both link handlers.
     */
    private fun showCantOpenLinkError() {
        Toast.makeText(
                this,
                getString(R.string.cant_open_url_error),
                Toast.LENGTH_LONG
        ).show()
    }
}
