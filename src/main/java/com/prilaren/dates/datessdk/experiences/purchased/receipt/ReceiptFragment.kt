/*
 * Displays a purchase receipt. The host passes a RedeemAndReceiptState through setState to
 * ReceiptPresenter, which calls updateState back only between onStart and onStop. updateState then
 * copies the state onto the views on the UI thread. The manager photo loads in two passes: when
 * Glide reports the first resource ready, the presenter asks for a second load 100 ms later, and
 * that load's success marks the photo loaded in state so later updates skip reloading it. A stamp
 * animation replays whenever the fragment becomes visible, and Done asks containingActivity, which
 * the host must assign, to close the fragment.
 */
package com.prilaren.dates.datessdk.experiences.purchased.receipt

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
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
import com.prilaren.dates.datessdk.R
import com.prilaren.databinding.FragmentReceiptBinding
import com.prilaren.dates.datessdk.experiences.purchased.AddOnsAndPurchasedItemsAdapter
import com.prilaren.dates.datessdk.experiences.purchased.redeem.RedeemAndReceiptInteractor
import com.prilaren.dates.datessdk.experiences.purchased.redeem.RedeemAndReceiptState
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getFormattedDate
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getMilitaryTime
import com.prilaren.helper.mutualcommonandnetworking.utils.getNormalTime
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.isUsingMilitaryTime
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import dagger.android.support.AndroidSupportInjection
import java.util.Date
import javax.inject.Inject

/**
 * Uses data bindings
 * Uses ReceiptPresenter
 * Implements ReceiptPresenter.View
 */
class ReceiptFragment: Fragment(), ReceiptPresenter.View {
	@Inject lateinit var presenter: ReceiptPresenter
	@Inject lateinit var applicationContext: Context
	lateinit var binding: FragmentReceiptBinding
	lateinit var containingActivity: RedeemAndReceiptInteractor
	private val adapter = AddOnsAndPurchasedItemsAdapter()
	/**
	 * Setting this touches binding, so it only works after onCreateView. True resets the counter's
	 * base to now so it counts from zero, and false stops it.
	 */
	var startTimer = false
		set(value) {
			field = value

			if (value) {
				binding.timeCounter.base =  SystemClock.elapsedRealtime()
				binding.timeCounter.start()
			}
			else {
				binding.timeCounter.stop()
			}
		}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
		// Injection runs first so that presenter and applicationContext exist before onStart calls
		// the presenter.
		AndroidSupportInjection.inject(this)

		binding = FragmentReceiptBinding.inflate(inflater, container, false)

		setupClickListeners()

		binding.descriptionLayout.purchasedItemsList.adapter = adapter

		// The label gets the current time from when the view is built, not a time from the state.
		// With no context attached, the label is not filled in.
		val context = context
		if (context != null) {
			binding.descriptionLayout.businessNameLabel.setTextColor(ContextCompat.getColor(context, R.color.grey_5C5C5C))

			val date = Date()
			val time = if (isUsingMilitaryTime(context)) date.getMilitaryTime()
			else date.getNormalTime()

			binding.redeemedAtLabel.text = String.format("%s %s %s %s", resources.getString(R.string.redeemed), date.getFormattedDate(), resources.getString(R.string.at), time)
		}

		return binding.root
	}

	override fun onStart() {
		presenter.onStart()
		super.onStart()
	}

	override fun onStop() {
		presenter.onStop()
		super.onStop()
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)

		// Replays the stamp animation each time hidden turns false, that is, each time the
		// fragment is shown again.
		if (!hidden) {
			val anim = AnimationUtils.loadAnimation(context, R.anim.stamp)
			binding.redeemStamp.startAnimation(anim)
		}
	}

	private fun setupClickListeners() {
		binding.doneButton.setOnClickListener { close() }
	}

	private fun showAlertDialog(dialog: AlertDialog) {
		activity?.let { act ->
			val builder = getAlertDialogBuilder(act, dialog)
			// The builder is created first, but the dialog is shown only while the activity is
			// neither finishing nor stopped. This return exits showAlertDialog because let is
			// inline.
			if (act.isFinishing || !act.isRunning()) return
			builder.showAlertDialogWithDefaultInsets()
		}
	}

	/**
	 * Relays [state] to the presenter
	 */
	fun setState(state: RedeemAndReceiptState) {
		presenter.state = state
	}

	fun hideManagerPhoto() {
		binding.purchaseInfoLayout.managerPhoto.visibility = View.GONE
	}

	private fun close() {
		// Until the host assigns containingActivity, Done does nothing.
		if (::containingActivity.isInitialized) containingActivity.closeRedeemFrag()
	}

	override fun updateState(state: RedeemAndReceiptState) {
		// With no activity attached, the update is dropped, though the presenter still keeps the
		// state.
		activity?.let {
			it.runOnUiThread {
				// Only AlertDialog instances are shown; any other dialog value is ignored.
				state.dialog?.let { dialog ->
					if (dialog is AlertDialog) showAlertDialog(dialog)
				}

				binding.descriptionLayout.titleLabel.text = state.title
				binding.descriptionLayout.businessNameLabel.text = state.businessName

				// Reassigns the adapter's list only when it differs by equals from the new one, so
				// an unchanged state does not run the setter again.
				if (adapter.list != state.includedItemsList) adapter.list = state.includedItemsList

				binding.descriptionLayout.includedItemsGroup.visibility = state.includedItemsGroupVisibility
				binding.purchaseInfoLayout.managerGroup.visibility = state.managerGroupVisibility

				binding.purchaseInfoLayout.managerNameLabel.text = state.managerName

				// A non-null photo is loaded only until state.managerPhotoLoaded becomes true, and
				// a null photo hides the view.
				state.managerPhoto?.let { managerPhoto ->
					if (!state.managerPhotoLoaded) {
						binding.purchaseInfoLayout.managerPhoto.visibility = View.VISIBLE

						// Clears any earlier request on the view before starting a new load into
						// it.
						Glide.with(this)
								.clear(binding.purchaseInfoLayout.managerPhoto)
								.also { request ->
									Glide.with(this).load(managerPhoto.getSmallestUrl())
											.apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(30)))
											.transition(DrawableTransitionOptions.withCrossFade()).listener(object : RequestListener<Drawable> {
												// Returning false lets Glide continue its default
												// failure handling after the view is hidden.
												override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
													hideManagerPhoto()
													return false
												}

												override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
													// A true value here makes the presenter schedule
													// doSecondLoadManagerPhoto, and a false value marks
													// the photo loaded.
													presenter.markManagerPhotoLoaded(isFirstResource)
													return false
												}
											})
											.into(binding.purchaseInfoLayout.managerPhoto)
								}
					}
				} ?: hideManagerPhoto()

				binding.purchaseInfoLayout.managerGroup.visibility = state.managerGroupVisibility
				binding.purchaseInfoLayout.addressValue.text = state.address
				binding.purchaseInfoLayout.priceGroup.visibility = state.purchasePriceGroupVisibility
				binding.purchaseInfoLayout.priceValue.text = state.price
				binding.purchaseInfoLayout.easyIdentifierGroup.visibility = state.easyIdentifierGroupVisibility
				binding.purchaseInfoLayout.easyIdentifierValue.text = state.easyIdentifier
			}
		}
	}

	/**
	 * Reloads the photo 100 ms later, and isAdded guards against the fragment being detached in
	 * the meantime. On success it reports false, so the presenter sets managerPhotoLoaded. Through
	 * the state setter this calls updateState, which then skips reloading.
	 */
	override fun doSecondLoadManagerPhoto(photo: Photo?) {
		Handler().postDelayed({
			photo?.let { p ->
				if (isAdded) {
					Glide.with(this).load(p.getSmallestUrl())
							.apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(30)))
							.transition(DrawableTransitionOptions.withCrossFade()).listener(object : RequestListener<Drawable> {
								override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
									hideManagerPhoto()
									return false
								}

								override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
									presenter.markManagerPhotoLoaded(false)
									return false
								}
							})
							.into(binding.purchaseInfoLayout.managerPhoto)
				}
			} ?: hideManagerPhoto()
		}, 100)
	}
}
