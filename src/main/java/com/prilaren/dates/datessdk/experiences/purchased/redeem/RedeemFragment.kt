/*
 * Runs the screen for redeeming a purchased experience and turns presenter state into views on the
 * binding. Dagger injects the dependencies in onCreateView before the layout is inflated, and
 * setup then wires the slider, the header buttons and the item list. Assigning experience calls
 * presenter.onLoad. The presenter then calls back through updateState, resetSlideToRedeem,
 * doSecondLoadManagerPhoto, showReceipt, close and getSupportModal. Glide loads the manager photo
 * and reports success to presenter.markManagerPhotoLoaded, and the photo is hidden when a load
 * fails or there is no photo.
 */
package com.prilaren.dates.datessdk.experiences.purchased.redeem

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.prilaren.dates.datessdk.databinding.FragmentRedeemBinding
import com.prilaren.dates.datessdk.dialogFragments.HowToRedeemDateDialogFragment
import com.prilaren.dates.datessdk.dialogFragments.HowToRedeemDateInteractor
import com.prilaren.dates.datessdk.experiences.purchased.AddOnsAndPurchasedItemsAdapter
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchasedExperience
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfDatesFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.ncorti.slidetoact.SlideToActView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

internal class RedeemFragment: Fragment(), RedeemPresenter.View {
  @Inject lateinit var simpleUserHandler : SimpleUserInteractor

  @Inject lateinit var premiumHandler : PremiumInteractor

  @Inject lateinit var melviNiaHandler: MelviNiaInteractor
  /**
   * Dagger does not inject this field. It must be assigned before the help button is tapped, or
   * reading it throws UninitializedPropertyAccessException.
   */
  lateinit var howToRedeemInteractor: HowToRedeemDateInteractor

  @Inject lateinit var presenter : RedeemPresenter

  @Inject lateinit var applicationContext: Context

  lateinit var binding : FragmentRedeemBinding

  /**
   * The adapter is created once per fragment instance, not per view, so each newly inflated list
   * gets this same adapter in setup.
   */
  private val adapter = AddOnsAndPurchasedItemsAdapter()

  /**
   * containingActivity and id are assigned from outside. showReceipt, close and purchaseId check
   * isInitialized before reading them.
   */
  lateinit var containingActivity : RedeemAndReceiptInteractor
  lateinit var id: String
  lateinit var user: SimpleUser
  /**
   * The setter reads presenter, so experience may only be assigned after injection has run in
   * onCreateView. Otherwise the lateinit presenter throws.
   */
  var experience: PurchasedExperience? = null
    set(value) {
      field = value
      presenter.onLoad()
    }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Injection must come before setup, because setup uses presenter, simpleUserHandler and
    // premiumHandler.
    AndroidSupportInjection.inject(this)
    binding = FragmentRedeemBinding.inflate(inflater, container, false)

    setup()
    return binding.root
  }

  private fun setup() {
    setupClickListeners()

    binding.slideToRedeem.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
      override fun onSlideComplete(view: SlideToActView) {
        presenter.onRedeemConfirm()
      }
    }

    binding.descriptionLayout.purchasedItemsList.adapter = adapter

    // user is filled in asynchronously by the callback. Until then, getSupportModal falls back to
    // getEmptySimpleUser.
    simpleUserHandler.getUser(presenter.userId, {
      user = it
    })
    // The premium status requested here is read later through premiumHandler.isPremium when a
    // support dialog is built.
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

  private fun setupClickListeners() {
    binding.header.close.setOnClickListener {
      close()
    }

    binding.header.helpButton.setOnClickListener {
      val helpDialog = HowToRedeemDateDialogFragment.newInstance()
      helpDialog.interactor = howToRedeemInteractor
      helpDialog.show(childFragmentManager, "how_to_redeem")
    }
  }

  /**
   * The dialog is dropped silently when there is no activity, or when the activity is finishing or
   * not running, so it is never shown on a dying window.
   */
  private fun showAlertDialog(dialog: AlertDialog) {
    activity?.let {
      val alertDialogBuilder = getAlertDialogBuilder(it, dialog)

      if (!it.isFinishing && it.isRunning()) {
        alertDialogBuilder.showAlertDialogWithDefaultInsets()
      }
    }
  }

  internal fun hideManagerPhoto() {
    binding.purchaseInfoLayout.managerPhoto.visibility = View.GONE
  }

  override fun updateState(state: RedeemAndReceiptState)
  {
    // Wrapping in runOnUiThread lets the presenter push state from any thread. If the fragment has
    // no activity, the whole update is skipped.
    activity?.runOnUiThread {
      if (state.dialog is AlertDialog) {
        showAlertDialog(state.dialog)
      }

      binding.descriptionLayout.titleLabel.text = state.title
      binding.descriptionLayout.businessNameLabel.text = state.businessName

      // Reassignment is skipped when the new list equals the current one, so repeated state pushes
      // with the same items leave the adapter alone.
      if (adapter.list != state.includedItemsList) {
        adapter.list = state.includedItemsList
      }

      binding.descriptionLayout.includedItemsGroup.visibility = state.includedItemsGroupVisibility

      binding.purchaseInfoLayout.managerGroup.visibility = state.managerGroupVisibility
      binding.purchaseInfoLayout.managerNameLabel.text = state.managerName

      val photo = state.managerPhoto

      if (photo != null) {

        // Every updateState re-renders all fields. Without the managerPhotoLoaded flag, each
        // update would clear and restart the photo load. Clearing first cancels any request
        // already bound to the ImageView.
        if (!state.managerPhotoLoaded) {
          binding.purchaseInfoLayout.managerPhoto.visibility = View.VISIBLE
          Glide.with(this)
            .clear(binding.purchaseInfoLayout.managerPhoto)
          Glide
            .with(this)
            // this should be fine, we are loading the smallest pic on this screen
            .load(photo.getSmallestUrl())
            .apply(RequestOptions()
              .transforms(CenterCrop(), RoundedCorners(30)))
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
              override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
              ): Boolean {
                // Returning false lets Glide place the drawable into the target itself. The
                // listener only reports to the presenter whether this was Glide's first resource.
                presenter.markManagerPhotoLoaded(isFirstResource)
                return false
              }

              override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
              ): Boolean {
                // On failure only the photo view is hidden. The state's managerGroup visibility is
                // still applied below, so the name label can stay visible.
                hideManagerPhoto()
                return false
              }
            })
            .into(binding.purchaseInfoLayout.managerPhoto)
        }
      } else {
        hideManagerPhoto()
      }

      binding.purchaseInfoLayout.managerGroup.visibility = state.managerGroupVisibility

      binding.purchaseInfoLayout.addressValue.text = state.address

      binding.purchaseInfoLayout.priceGroup.visibility = state.purchasePriceGroupVisibility
      binding.purchaseInfoLayout.priceValue.text = state.price

      binding.purchaseInfoLayout.easyIdentifierGroup.visibility = state.easyIdentifierGroupVisibility
      binding.purchaseInfoLayout.easyIdentifierValue.text = state.easyIdentifier
    }
  }

  /**
   * The value is null until a caller has assigned id.
   */
  override val purchaseId: String?
    get() = if (this::id.isInitialized) {
      id
    } else {
      null
    }

  override val purchasedExperience: PurchasedExperience?
    get() = experience

  override fun resetSlideToRedeem() {
    binding.slideToRedeem.resetSlider()
  }

  /**
   * Handler() binds to the calling thread's Looper, so the caller must be on a looper thread. The
   * load runs 100 ms later.
   */
  override fun doSecondLoadManagerPhoto(photo: Photo?) {
    val handler = Handler()
    handler.postDelayed({
      if (photo != null) {
        // The isAdded check skips the load if the fragment was detached during the delay, since
        // Glide.with(this) needs an attached fragment.
        if (isAdded) {
          Glide
            .with(this)
            .load(photo.getSmallestUrl())
            .apply(RequestOptions()
              .transforms(CenterCrop(), RoundedCorners(30)))
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
              override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
              ): Boolean {
                // Unlike the first load, this path always reports isFirstLoad = false, whatever
                // Glide passes as isFirstResource.
                presenter.markManagerPhotoLoaded(isFirstLoad = false)
                return false
              }

              override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
              ): Boolean {
                hideManagerPhoto()
                return false
              }
            })
            .into(binding.purchaseInfoLayout.managerPhoto)
        }
      } else {
        hideManagerPhoto()
      }
    }, 100)
  }

  override fun showReceipt() {
    // Without a host assigned, this call and close do nothing.
    if (this::containingActivity.isInitialized) {
      containingActivity.showReceipt(presenter.state)
    }
  }

  override fun close() {
    if (this::containingActivity.isInitialized) {
      containingActivity.closeRedeemFrag()
    }
  }

  override fun getSupportModal(
    messageId: Int,
    dismissCallback: () -> Unit,
    errorCode: String?,
    errorMessage: String?
  ): AlertDialog? {
    // Copying context into a local value gives a single snapshot for the null check and for
    // building the request.
    val context = context
    return if (context != null) {
      getSupportDialog(
        SupportRequest(
          messageId = messageId, context = context, dismissCallback = dismissCallback,
          melviNiaHandler = melviNiaHandler, customFAQArticleIds = getListOfDatesFAQArticleIds(),
          user = if (this::user.isInitialized) { this.user } else { getEmptySimpleUser() },
          fragManager = childFragmentManager,
          isPremium = premiumHandler.isPremium(),
          errorCode = errorCode, errorMessage = errorMessage
        )
      )
    } else {
      // Without a context no dialog can be built, so the error code and message are only logged,
      // and callers must handle the null return.
      Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
      return null
    }
  }
}
