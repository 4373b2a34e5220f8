/*
 * Shows an onboarding promotion screen with feature bullets, a fade-in animation followed by a
 * repeating glimmer, and two exits: continue free or open the paywall. Dagger injects the
 * presenter, which pushes state from onStart. The first state with startAnimation set starts the
 * animations and clears the flag, so the intro plays once per presenter. Both exits end in the
 * main first-time-user flow, forwarding the deep-link extras this activity was started with.
 */
package com.prilaren.onboarding.mutualUpPromotion

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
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
    companion object {
        /**
         * Copies the deep-link extras from the caller's intent, so navToMain can later forward
         * them to the main flow.
         */
        fun start(context: Activity, intentWithExtras: Intent) {
            val intent = Intent(context, MutualUpPromotionActivity::class.java)
            addDeepLinkExtras(intent, intentWithExtras)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: MutualUpPromotionPresenter

    lateinit var binding: ActivityMutualUpPromotionBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setEdgeToEdgeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLightStatusBar()
        setNavBarLight()

        // Injection has to finish before onStart, because onStart calls the presenter.
        AndroidInjection.inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mutual_up_promotion)

        setup()
    }

    private fun setup() {
        glimmerListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Builds the glimmer loop. All listeners are removed right away, so this listener is
            // not attached twice. After 3000 ms the delayed runnable adds it back and replays the
            // animation, which gives a pause between repeats.
            override fun onAnimationEnd(animation: Animator) {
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

        // Set up all the bullet points
        binding.matchFasterBullet.bulletLabel.text = getString(R.string.onboarding_premium_detail1)
        binding.seeWhoLikesYouBullet.bulletLabel.text = getString(R.string.likes_you_likes_you_title)
        binding.knowMessagesSeenBullet.bulletLabel.text = getString(R.string.onboarding_premium_detail2)
        binding.travelWorldBullet.bulletLabel.text = getString(R.string.onboarding_premium_detail3)

        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        glimmerHandler.removeCallbacksAndMessages(null)
        binding.glimmerAnimation.removeAllAnimatorListeners()
        super.onDestroy()
    }

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Any result other than RESULT_OK leaves the user on this
     * screen.
     */
    var paywallResultLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            navToMain()
        }
    }

    private fun setupClickListeners() {
        binding.continueAsFreeUser.setOnClickListener {
            navToMain()
        }

        binding.showPaywall.setOnClickListener {
            val intent = Intent(this, PaywallActivity::class.java)
            intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.onboarding_start_strong)
            paywallResultLauncher.launch(intent)
        }
    }

    /**
     * Assigned in setup and read by the fade-in end callback and by the delayed glimmer replay.
     */
    var glimmerListener: Animator.AnimatorListener? = null

    private val glimmerHandler = Handler()

    /**
     * Passes this activity's own intent, which carries the deep-link extras copied in start.
     */
    private fun navToMain() {
        NewMainActivity.startFirstTimeUserFlow(this, intent)
    }

    /**
     * Runs on every presenter push, meaning each onStart and each state change while the presenter
     * is started.
     */
    override fun updateState(state: MutualUpPromotionPresenter.State) {
        runOnUiThread {
            binding!!.titleLabel.text = getString(R.string.onboarding_premium_title)

            if (state.startAnimation) {
                // Clearing the flag first keeps the fade-in from running again. This call
                // re-enters updateState with the flag false, and that pass only resets the title.
                presenter.turnOffStartAnimation()

                binding.fadeInAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.image.visibility = View.VISIBLE
                    }

                    // Hands off from the fade-in to the glimmer and attaches the looping listener
                    // before its first play.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.fadeInAnimation.visibility = View.GONE
                        binding.glimmerAnimation.visibility = View.VISIBLE

                        binding.glimmerAnimation.addAnimatorListener(glimmerListener)
                        binding.glimmerAnimation.playAnimation()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                // The glimmer speed is set here, before it first plays from the fade-in end
                // callback.
                binding.fadeInAnimation.speed = 0.75f
                binding.glimmerAnimation.speed = 0.75f
                binding.fadeInAnimation.playAnimation()
            }
        }
    }
}
