/*
 * Shows an onboarding upsell screen whose loader, title and intro animation follow state pushed by
 * the injected presenter, which starts fetching feature flags as soon as it is built. onCreate
 * injects the presenter, inflates the binding, fills the fixed bullet texts and wires the buttons.
 * onStart and onStop let the presenter deliver state only while the screen is visible. When the
 * state asks for it, a fade-in plays once and then hands off to a glimmer that replays after a 3
 * second pause until the activity is destroyed. Both buttons end at the main screen: straight away
 * for free users, or after the paywall returns RESULT_OK.
 */
package com.prilaren.newOnboardingV2.mutualUpPromotion

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.prilaren.R
import com.prilaren.addDeepLinkExtras
import com.prilaren.databinding.ActivityMutualUpPromotionBinding
import com.prilaren.helper.mutualcommonandnetworking.utils.setEdgeToEdgeScreen
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarLight
import com.prilaren.newMain.NewMainActivity
import com.prilaren.ui.paywall.PaywallActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class MutualUpPromotionActivity : FragmentActivity(), MutualUpPromotionPresenter.View {
    @Inject
    lateinit var presenter: MutualUpPromotionPresenter

    lateinit var binding: ActivityMutualUpPromotionBinding

    /**
     * Kept in a field so the delayed replay can re-attach the same listener; it stays null until
     * setup runs.
     */
    var glimmerListener: Animator.AnimatorListener? = null

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * activity; it only ever holds the pending glimmer replay.
     */
    private val glimmerHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEdgeToEdgeScreen(this)
        setLightStatusBar(this)
        setNavBarLight(this)
        // The presenter is lateinit, so injection has to come before setup and onStart use it; the
        // binding is also set before onStart, when the presenter first pushes state.
        AndroidInjection.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mutual_up_promotion)

        setup()
    }

    private fun setup() {
        // Replays the glimmer animation every 3 seconds after it ends
        glimmerListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Each finished run schedules the next one 3000 ms later; the listener is detached
                // at once and re-attached just before the replay, so each run has it attached only
                // once.
                glimmerHandler.postDelayed({
                    binding.glimmerAnimation.addAnimatorListener(glimmerListener)
                    binding.glimmerAnimation.playAnimation()
                }, 3000)

                binding.glimmerAnimation.removeAllAnimatorListeners()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        }



        // These labels come from fixed string resources and do not depend on presenter state.
        binding.matchFasterBullet.bulletLabel.text =
            getString(R.string.onboarding_premium_detail1)

        binding.seeWhoLikesYouBullet.bulletLabel.text =
            getString(R.string.likes_you_likes_you_title)

        binding.knowMessagesSeenBullet.bulletLabel.text =
            getString(R.string.onboarding_premium_detail2)

        binding.travelWorldBullet.bulletLabel.text =
            getString(R.string.onboarding_premium_detail3)



        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // The presenter immediately re-sends its current state, so a flag result that arrived
        // while stopped is shown now.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        // Drops any pending replay and the glimmer listener, so a finishing run cannot schedule
        // new work against the binding after destroy.
        glimmerHandler.removeCallbacksAndMessages(null)
        binding.glimmerAnimation.removeAllAnimatorListeners()
        super.onDestroy()
    }

    private fun setupClickListeners() {

        binding.continueAsFreeUser.setOnClickListener {
            navToMain()
        }

        binding.showPaywall.setOnClickListener{
            val intent = Intent(this, PaywallActivity::class.java)
            // pathA true gives onboarding_best_shot; false, including after a failed flag fetch,
            // gives onboarding_start_strong.
            intent.putExtra("paywall_entrance", presenter.getPaywallEntranceType())
            paywallResultLauncher.launch(intent)
        }
    }

    private fun navToMain() {
        // Passes on the intent this screen was started with, which carries the deep-link extras
        // copied in start.
        NewMainActivity.startFirstTimeUserFlow(this, intent)
    }

    /**
     * Registered while the activity is being constructed, before it is started, which the Activity
     * Result API requires; any result other than RESULT_OK leaves the user on this screen.
     */
    var paywallResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                navToMain()
            }
        }

    companion object {
        fun start(context: Activity, intentWithExtras: Intent) {
            val intent = Intent(context, MutualUpPromotionActivity::class.java)
            addDeepLinkExtras(intent, intentWithExtras)
            context.startActivity(
                intent
            )
        }
    }

    override fun updateState(state: MutualUpPromotionPresenter.State) {
        // Runs at once when already on the UI thread, otherwise it is posted there.
        runOnUiThread {
            binding.loader.visibility = state.loaderVisibility

            binding.titleLabel.text = state.titleString

            if (state.startAnimation) {
                // The flag is cleared before the animation starts; this setter may call
                // updateState again synchronously with startAnimation false, and later pushes such
                // as onStart after the paywall do not replay the fade-in.
                presenter.turnOffStartAnimation()
                binding.fadeInAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.image.visibility = android.view.View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.fadeInAnimation.visibility = android.view.View.GONE
                        binding.glimmerAnimation.visibility = android.view.View.VISIBLE
                        binding.glimmerAnimation.addAnimatorListener(glimmerListener)
                        binding.glimmerAnimation.playAnimation()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                binding.fadeInAnimation.speed = .75f
                binding.glimmerAnimation.speed = .75f
                binding.fadeInAnimation.playAnimation()
            }
        }
    }
}
