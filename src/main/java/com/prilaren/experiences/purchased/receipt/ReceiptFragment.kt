/*
 * Shows the receipt for a redeemed purchase. The presenter pushes RedeemAndReceiptState objects
 * through updateState, which copies the title, item list, manager details, address, price and
 * identifier into the bound views on the UI thread. The fragment injects itself in onCreateView
 * and starts and stops the presenter in onStart and onStop, while setState only hands a state to
 * the presenter. The manager photo is loaded with Glide whenever a state carries a photo not yet
 * marked loaded, and doSecondLoadManagerPhoto loads it again after a short delay. The Done button
 * closes the fragment through the host activity when that activity implements
 * RedeemAndReceiptInteractor.
 */
package com.prilaren.experiences.purchased.receipt

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.graphics.drawable.Drawable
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

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.R
import com.prilaren.databinding.FragmentReceiptBinding
import com.prilaren.experiences.purchased.AddOnsAndPurchasedItemsAdapter
import com.prilaren.experiences.purchased.redeem.RedeemAndReceiptInteractor
import com.prilaren.experiences.purchased.redeem.RedeemAndReceiptState
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getFormattedDate
import com.prilaren.helper.mutualcommonandnetworking.utils.getMilitaryTime
import com.prilaren.helper.mutualcommonandnetworking.utils.getNormalTime
import com.prilaren.helper.isUsingMilitaryTime
import com.prilaren.models.Photo
import com.prilaren.util.getSmallestUrl

import dagger.android.support.AndroidSupportInjection

import java.util.Date

import javax.inject.Inject

class ReceiptFragment : Fragment(), ReceiptPresenter.View {

    /**
     * Set only in onAttach when the host implements RedeemAndReceiptInteractor; close checks
     * isInitialized first, so with any other host the Done button does nothing.
     */
    lateinit var containingActivity: RedeemAndReceiptInteractor
    lateinit var binding: FragmentReceiptBinding

    @Inject lateinit var applicationContext: Context
    @Inject lateinit var presenter: ReceiptPresenter

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Injection happens here rather than in onAttach, so presenter is usable only from
        // onCreateView onward; onStart and onStop run later and depend on this.
        AndroidSupportInjection.inject(this)

        binding = FragmentReceiptBinding.inflate(inflater, container, false)

        setupClickListeners()
        // One adapter instance is kept for the fragment's life; updateState replaces only its
        // list.
        binding.descriptionLayout.purchasedItemsList.adapter = adapter

        context?.let {
            binding.descriptionLayout.businessNameLabel.setTextColor(
                    ContextCompat.getColor(it, R.color.grey_5C5C5C))

            // The label uses the device time at view creation, not a time from the state, joined
            // with single spaces as redeemed text, date, at text and time; the time uses
            // getMilitaryTime when the device is set to 24-hour time and getNormalTime otherwise.
            val d = Date()
            val timeText = if (isUsingMilitaryTime(it)) getMilitaryTime(d) else getNormalTime(d)
            binding.redeemedAtLabel.text = String.format("%s %s %s %s", resources.getString(R.string.redeemed),
                    getFormattedDate(d), resources.getString(R.string.at), timeText)
        }

        return binding.root
    }

    override fun onAttach(context: Context) {
        if (context is RedeemAndReceiptInteractor) {
            this.containingActivity = context
        }
        super.onAttach(context)
    }

    override fun onStart() {
        presenter.onStart()
        super.onStart()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Replays the stamp animation each time the fragment is shown again after being hidden;
        // Android does not call this on the first add, so the first display runs no animation from
        // here.
        if (!hidden) {
            val anim = AnimationUtils.loadAnimation(context, R.anim.stamp)
            binding.redeemStamp.startAnimation(anim)
        }
    }

    private fun setupClickListeners() {
        binding.doneButton.setOnClickListener {
            close()
        }
    }

    fun showAlertDialog(alertDialog: AlertDialog) {
        this.activity?.let {
            val builder = getAlertDialogBuilder(it, alertDialog)

            // Showing a dialog on an activity that is finishing can fail with a window token
            // error, so the dialog is skipped in that case.
            if (!it.isFinishing) {
                builder.show()
            }
        }
    }

    /**
     * Only stores the state on the presenter; no view is touched here, and views change only in
     * updateState.
     */
    fun setState(state: RedeemAndReceiptState) {
        presenter.state = state
    }

    fun hideManagerPhoto() {
        binding.purchaseInfoLayout.managerPhoto.visibility = View.GONE
    }

    private fun close() {
        if (this@ReceiptFragment::containingActivity.isInitialized) {
            containingActivity.closeFrag()
        }
    }

    private val adapter = AddOnsAndPurchasedItemsAdapter()

    /**
     * Setting true resets the counter's base to the current elapsed realtime so it counts from
     * zero, and false stops it; binding must already be inflated, so this cannot be set before
     * onCreateView.
     */
    var startTimer = false
        set(value) {
            field = value
            if (value) {
                binding.timeCounter.base = SystemClock.elapsedRealtime()
                binding.timeCounter.start()
            } else {
                binding.timeCounter.stop()
            }
        }



    // presenter callbacks
    override fun updateState(state: RedeemAndReceiptState) {

        // Presenter callbacks may arrive off the main thread; when the fragment has no activity
        // the whole update is dropped.
        this.activity?.runOnUiThread {

            // handle alert dialog
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }

            binding.descriptionLayout.titleLabel.text = state.title
            binding.descriptionLayout.businessNameLabel.text = state.businessName

            // update item list
            if (adapter.list != state.includedItemsList) {
                // update the values populated into our recycler view
                adapter.list = state.includedItemsList
            }
            binding.descriptionLayout.includedItemsGroup.visibility = state.includedItemsGroupVisibility

            binding.purchaseInfoLayout.managerGroup.visibility = state.managerGroupVisibility
            binding.purchaseInfoLayout.managerNameLabel.text = state.managerName

            // Copied to a local so the null check smart-casts for getSmallestUrl.
            val managerPhoto = state.managerPhoto
            if (managerPhoto != null) {
                // Once the presenter has marked the photo loaded, later states leave the image
                // view as it is, so it is not reloaded and does not flicker on each update.
                if (!state.managerPhotoLoaded) {
                    binding.purchaseInfoLayout.managerPhoto.visibility = View.VISIBLE

                    // Clearing first cancels any earlier request on this view, so an older load
                    // cannot finish into it after the new one starts.
                    Glide.with(this@ReceiptFragment)
                            .clear(binding.purchaseInfoLayout.managerPhoto)

                    Glide.with(this@ReceiptFragment)
                            .load(managerPhoto.getSmallestUrl())
                            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(30)))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .listener(object : RequestListener<Drawable> {
                                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {

                                    // Returning false lets Glide still set the drawable into the
                                    // view with the crossfade.
                                    presenter.markManagerPhotoLoaded(isFirstResource)
                                    return false
                                }

                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                    // Only the image view is hidden; managerGroup visibility still
                                    // comes from the state.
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
     * The Handler binds to the calling thread's looper, so the load runs 100 ms later on that
     * thread; isAdded is checked then because the fragment may have been removed during the delay,
     * and unlike updateState no earlier request is cleared first.
     */
    override fun doSecondLoadManagerPhoto(photo: Photo?) {
        Handler().postDelayed({
            if (photo != null) {
                if (this@ReceiptFragment.isAdded) {
                    Glide.with(this@ReceiptFragment)
                            .load(photo.getSmallestUrl())
                            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(30)))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .listener(object : RequestListener<Drawable> {
                                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {

                                    // Always passes false here, whatever isFirstResource Glide
                                    // reports.
                                    presenter.markManagerPhotoLoaded(false)
                                    return false
                                }

                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                    hideManagerPhoto()

                                    return false
                                }
                            })
                            .into(binding.purchaseInfoLayout.managerPhoto)
                }
            } else {
                // A null photo also hides the view, but only after the 100 ms delay.
                hideManagerPhoto()
            }

        }, 100)
    }
}
