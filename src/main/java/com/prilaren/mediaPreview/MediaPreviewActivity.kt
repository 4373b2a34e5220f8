/*
 * Shows one image, taken from a URL in the launching intent, full screen with a loader, a retry
 * button and, for Instagram media, a connect button. The activity serves as the presenter's View:
 * it forwards lifecycle and click events to the injected presenter. The presenter sends State
 * objects back through updateState, which sets the visibilities and may show an alert dialog.
 * Glide's load callbacks switch the presenter's loader and retry indicators. The current user is
 * fetched during setup and is only read when a support dialog is built, which uses an empty user
 * until it is assigned.
 */
package com.prilaren.mediaPreview

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.prilaren.R
import com.prilaren.databinding.ActivityIgPreviewBinding
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.markChatNeedsReloaded
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.library.instagram.InstagramApp
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Implements the presenter's View contract. It gives the presenter state updates, an InstagramApp
 * and support dialogs.
 */
class MediaPreviewActivity : FragmentActivity(), MediaPreviewPresenter.View {

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var premiumHandler: PremiumHandler

    @Inject
    lateinit var presenter: MediaPreviewPresenter

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    lateinit var binding: ActivityIgPreviewBinding
    lateinit var user: SimpleUser
    /**
     * Read once from the launching intent. A missing extra becomes an empty string rather than
     * null.
     */
    private val url by lazy {
        intent.getStringExtra("media_url") ?: ""
    }
    /**
     * Defaults to false, so the connect button stays hidden unless the caller sets this flag.
     */
    private val isInstagramMedia by lazy {
        intent.getBooleanExtra("is_instagram_media", false)
    }

    @Inject
    lateinit var pref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields exist for everything that
        // follows. requestWindowFeature must also come before any content view is set.
        AndroidInjection.inject(this)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Must be set before setup(), which attaches listeners to the binding's views and loads
        // into its preview.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ig_preview)
        setup()
    }

    private fun setup() {
        Analytics.track(
            "viewed_instagram_media_from_more_info_panel",
            AnalyticsTrackerSelector.FIREBASE
        )
        setClickListeners()
        loadPhoto()
        markChatNeedsReloaded(pref)
        setDarkStatusBar()

        // user is only assigned when this callback runs and stays uninitialized until then, which
        // getSupportModal checks for.
        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }

        premiumHandler.getPremium()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
    }

    private fun setClickListeners() {
        binding.backNav.setOnClickListener {
            finish()
        }

        binding.connectInstagram.setOnClickListener {
            presenter.connectInstagram()
        }
        // Shows the loader again and reruns the same Glide request; either listener callback hides
        // the loader afterwards.
        binding.retryLoad.setOnClickListener {
            presenter.showLoader()
            loadPhoto()
        }
    }

    /**
     * The dialog is built in any case but only shown while the activity is not finishing and
     * isRunning() holds.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        val builder = getAlertDialogBuilder(this, dialog)
        if (!isFinishing && isRunning()) {
            builder.showAlertDialogWithDefaultInsets()
        }
    }

    /**
     * Both listener callbacks return false, so Glide still goes on to update the target itself
     * after the presenter is told the outcome.
     */
    private fun loadPhoto() {
        Glide.with(this)
            .load(url)
            .apply(RequestOptions())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load shows the retry button and hides the loader.
                    presenter.showRetryLoad()
                    presenter.hideLoader()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // A successful load hides both the retry button and the loader.
                    presenter.hideRetryLoad()
                    presenter.hideLoader()
                    return false
                }
            })
            .into(binding.preview)
    }

    override fun updateState(state: MediaPreviewPresenter.State) {
        // All view changes are posted to the main thread, whichever thread calls updateState.
        runOnUiThread {
            binding.loader.visibility = state.loaderVisibility
            // For media that is not from Instagram, the connect button is hidden no matter what
            // the state says.
            if (isInstagramMedia) {
                binding.connectInstagram.visibility = state.connectIGVisibility
            } else {
                binding.connectInstagram.visibility = View.GONE
            }
            binding.retryLoad.visibility = state.retryLoadVisibility

            // Only an AlertDialog is shown; any other value, including null, fails the type check
            // and is ignored.
            if (state.dialog is AlertDialog) showAlertDialog(state.dialog)
        }
    }

    // Each read builds a new InstagramApp bound to this activity.
    override val instagramApp: InstagramApp?
        get() = InstagramApp(this)

    /**
     * Wraps the arguments into a SupportRequest, together with this activity's handlers, FAQ ids
     * and fragment manager, and returns the dialog built from it. Premium status is read at the
     * moment of the call.
     */
    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog {
        return getSupportDialog(
            SupportRequest(
                context = this,
                messageId = messageId,
                dismissCallback = dismissCallback,
                errorCode = errorCode,
                melviNiaHandler = melviNiaHandler,
                customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                isPremium = premiumHandler.isPremium(),
                errorMessage = errorMessage,
                fragManager = supportFragmentManager,
                // The user may not have finished loading yet
                user = if (this::user.isInitialized) user else getEmptySimpleUser()
            )
        )
    }
}
