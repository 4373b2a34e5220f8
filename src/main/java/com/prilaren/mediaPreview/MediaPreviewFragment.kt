/*
 * Shows a full-screen preview of the image at a URL taken from the navigation arguments, together
 * with a loader, a retry button and a connect-Instagram button. onCreateView injects dependencies,
 * inflates the binding and runs setup. Setup reads the arguments, and assigning url starts the
 * Glide load. The Glide listener reports success or failure to the presenter, and updateState
 * applies each State the presenter hands back on the UI thread. The presenter is started and
 * stopped with the fragment, and the back button restores the host's tab bar before popping
 * whichever navigator is set.
 */
package com.prilaren.mediaPreview

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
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
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.library.instagram.InstagramApp
import com.prilaren.newMain.MainInteractor
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class MediaPreviewFragment : Fragment(), MediaPreviewPresenter.View {
  /**
   * Set in onCreateView and cleared in onDestroyView, so every use goes through a safe call and
   * becomes a no-op while no view exists.
   */
  var binding: ActivityIgPreviewBinding? = null

  // Setting a new URL reloads the preview image.
  var url: String? = null
    set(value) {
      // The field is assigned before loadPhoto so that Glide reads the new value.
      field = value
      loadPhoto()
    }

  /**
   * Decides whether an analytics event is sent and whether the connect button follows presenter
   * state or stays hidden.
   */
  var isInstagramMedia = false

  @Inject
  lateinit var presenter: MediaPreviewPresenter

  @Inject
  lateinit var premiumHandler: PremiumHandler

  @Inject
  lateinit var simpleUserHandler: SimpleUserInteractor

  @Inject
  lateinit var melviNiaHandler: MelviNiaHandler

  /**
   * Filled asynchronously by the getUser callback, so getSupportModal checks isInitialized and
   * falls back to an empty user.
   */
  lateinit var user: SimpleUser

  @Inject
  lateinit var pref: SharedPreferences

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Injection must come before setup, which uses the presenter and the injected handlers.
    AndroidSupportInjection.inject(this)
    binding = ActivityIgPreviewBinding.inflate(inflater, container, false)
    // Runs after the binding exists, because setting url loads into binding.preview and the click
    // listeners are attached to binding views.
    setup()
    return binding?.root
  }

  /**
   * Assigned only when the host context implements MainInteractor, so every use is guarded by
   * isInitialized.
   */
  lateinit var interactor: MainInteractor

  private var navController: NavController? = null
  /**
   * Set from outside; finish pops this one and navController, each only if it is non-null.
   */
  var destinationsNavController: DestinationsNavigator? = null

  private fun setup() {
    // Must run first, since the analytics check below reads isInstagramMedia. If there are no
    // arguments, url stays null and nothing is loaded.
    setArguments()
    if (this::interactor.isInitialized) {
      interactor.hideTabBar()
      navController = findNavController()
    }

    if (isInstagramMedia) Analytics.track(
      "viewed_instagram_media_from_more_info_panel",
      AnalyticsTrackerSelector.FIREBASE)
    setupClickListeners()
    // Until this callback fires, user stays uninitialized.
    simpleUserHandler.getUser(presenter.userId) { user = it }
    premiumHandler.getPremium()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is MainInteractor) {
      interactor = context
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Empties the bundle so this fragment keeps no instance state of its own; setup rebuilds
    // everything from the arguments on recreation.
    outState.clear()
    super.onSaveInstanceState(outState)
  }

  override fun onStart() {
    super.onStart()
    activity?.let { Analytics.setCurrentScreen(it, "Media Preview Screen", null) }
    presenter.onStart()
  }

  override fun onStop() {
    super.onStop()
    presenter.onStop()
    premiumHandler.onStop()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onResume() {
    super.onResume()
    // Reapplied on every resume so the dark status and navigation bars hold after returning from
    // other screens.
    activity?.setDarkStatusBar()
    activity?.setNavBarDark()
  }

  private fun setArguments() {
    arguments?.let { arg ->
      url = MediaPreviewFragmentArgs.fromBundle(arg).url
      isInstagramMedia = MediaPreviewFragmentArgs.fromBundle(arg).isInstagramMedia
    }
  }

  private fun setupClickListeners() {
    binding?.let { binding ->
      binding.backNav?.let { it.setOnClickListener { finish() } }
      binding.connectInstagram?.let {
        it.setOnClickListener {
          presenter.connectInstagram()
        }
      }
      binding.retryLoad?.let {
        it.setOnClickListener {
          // Shows the loader again and retries the same url, whose listener then hides the loader
          // and either hides or shows the retry button.
          presenter.showLoader()
          loadPhoto()
        }
      }
    }
  }

  private fun finish() {
    // Shows again the tab bar that setup hid.
    if (this::interactor.isInitialized) interactor.showTabBar()
    navController?.popBackStack()
    destinationsNavController?.popBackStack()
  }

  private fun showAlertDialog(dialog: AlertDialog) {
    context?.let { ctx ->
      activity?.let {
        val alertDialog = getAlertDialogBuilder(ctx, dialog)
        // The dialog is built either way but is shown only while the activity is not finishing and
        // isRunning reports true.
        if (!it.isFinishing) {
          if (it.isRunning()) alertDialog.showAlertDialogWithDefaultInsets()
        }
      }
    }
  }

  private fun loadPhoto() {
    // Does nothing when the binding or its preview view is absent, for example after
    // onDestroyView.
    binding?.preview?.let {
      Glide.with(this@MediaPreviewFragment)
        .load(url)
        .apply(RequestOptions())
        .listener(object : RequestListener<Drawable> {
          override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
          ): Boolean {
            presenter.hideRetryLoad()
            presenter.hideLoader()
            // Returning false lets Glide go on to put the drawable into the target.
            return false
          }

          override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
          ): Boolean {
            // A failed load swaps the loader for the retry button; returning false keeps Glide's
            // own failure handling.
            presenter.showRetryLoad()
            presenter.hideLoader()
            return false
          }
        })
        .into(it)
    }
  }

  override fun updateState(state: MediaPreviewPresenter.State) {
    // Posts to the UI thread because state may arrive from another thread; the update is dropped
    // when no activity is attached.
    activity?.runOnUiThread {
      binding?.loader?.let { it.visibility = state.loaderVisibility }
      // The connect button follows presenter state only for Instagram media and is forced to GONE
      // otherwise.
      if (isInstagramMedia) {
        binding?.connectInstagram?.let { it.visibility = state.connectIGVisibility }
      } else {
        binding?.connectInstagram?.let { it.visibility = View.GONE }
      }
      binding?.retryLoad?.let { it.visibility = state.retryLoadVisibility }
      (state.dialog as? com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog)?.let {
        showAlertDialog(it)
      }
    }
  }

  // Null when the fragment has no context, for example before attach or after detach.
  override val instagramApp: InstagramApp?
    get() = context?.let { InstagramApp(it) }

  override fun getSupportModal(
    messageId: Int,
    dismissCallback: () -> Unit,
    errorCode: String?,
    errorMessage: String?
  ): AlertDialog? {
    // With a context, returns a support dialog that carries the current premium status and the
    // loaded or empty user.
    context?.let { ctx ->
      return getSupportDialog(
        SupportRequest(
          messageId = messageId,
          context = ctx,
          dismissCallback = dismissCallback,
          melviNiaHandler = melviNiaHandler,
          user = if (this::user.isInitialized) user else getEmptySimpleUser(),
          customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
          fragManager = childFragmentManager,
          isPremium = premiumHandler.isPremium(),
          errorCode = errorCode,
          errorMessage = errorMessage
        )
      )
    }
    // Without a context, no dialog can be built, so the error details are only logged and null is
    // returned.
    Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
    return null
  }
}
