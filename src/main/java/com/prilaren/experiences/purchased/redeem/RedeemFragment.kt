/*
 * Shows the redeem screen for a purchased experience, letting a RedeemPresenter drive it.
 * Assigning `experience` calls the presenter's onLoad, and onStart and onStop are forwarded to it.
 * The presenter pushes each RedeemAndReceiptState back through updateState, which renders text,
 * visibilities, the included-items list and the manager photo. Completing the slide control asks
 * the presenter to confirm redemption. Showing the receipt and closing go to the host activity,
 * and only when it implements RedeemAndReceiptInteractor.
 */
package com.prilaren.experiences.purchased.redeem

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
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.databinding.FragmentRedeemBinding
import com.prilaren.experiences.purchased.AddOnsAndPurchasedItemsAdapter
import com.prilaren.experiences.supportingFiles.dataObjects.PurchasedExperience
import com.prilaren.models.Photo
import com.prilaren.util.getSmallestUrl
import com.ncorti.slidetoact.SlideToActView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RedeemFragment : Fragment(), RedeemPresenter.View {

    /**
     * Attached to the included-items list in onCreateView. updateState replaces its list only when
     * the new list differs.
     */
    val adapter = AddOnsAndPurchasedItemsAdapter()

    /**
     * Read through purchaseId, which yields null until this has been assigned.
     */
    lateinit var id: String

    lateinit var binding: FragmentRedeemBinding

    /**
     * Assigned only in onAttach, and only when the host implements the interface. showReceipt and
     * close check for this and do nothing without it.
     */
    lateinit var containingActivity: RedeemAndReceiptInteractor

    /**
     * Every assignment, null included, calls presenter.onLoad. Because presenter is lateinit and
     * injected in onCreateView, assigning before then throws.
     */
    var experience : PurchasedExperience? = null
        set(value){
            field = value
            presenter.onLoad()
        }

    @Inject lateinit var applicationContext: Context

    @Inject lateinit var presenter : RedeemPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection happens here rather than in onAttach, so presenter and applicationContext are
        // usable only from view creation onward.
        AndroidSupportInjection.inject(this)

        binding = FragmentRedeemBinding.inflate(inflater, container, false)

        setupClickListeners()

        // resetSlideToRedeem returns the slider to its start, so the user can slide again.
        binding.slideToRedeem.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener{
            override fun onSlideComplete(view: SlideToActView) {
                presenter.onRedeemConfirm()
            }
        }

        binding.descriptionLayout.purchasedItemsList.adapter = adapter

        return binding.root
    }

    override fun onAttach(context: Context) {
        if (context is RedeemAndReceiptInteractor) {
            containingActivity = context
        }
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun setupClickListeners() {
        binding.header.close.setOnClickListener {
            close()
        }
    }

    /**
     * The dialog is dropped when there is no hosting activity or it is finishing.
     */
    fun showAlertDialog(dialog : AlertDialog){
        activity?.let {
            val builder = getAlertDialogBuilder(it, dialog)
            if(!it.isFinishing) {
                builder.show()
            }
        }
    }

    fun hideManagerPhoto(){
        binding.purchaseInfoLayout.managerPhoto.visibility = View.GONE
    }



    /**
     * Rendering is posted to the activity's UI thread. When the fragment has no activity, the
     * whole state is discarded.
     */
    override fun updateState(state: RedeemAndReceiptState) {

        activity?.runOnUiThread {

            if(state.dialog is AlertDialog){
                showAlertDialog(state.dialog)
            }

            binding.descriptionLayout.titleLabel.text = state.title

            binding.descriptionLayout.businessNameLabel.text = state.businessName

            // Assigning only on inequality leaves the adapter untouched when the presenter resends
            // an equal list.
            if(adapter.list != state.includedItemsList){
                adapter.list = state.includedItemsList
            }

            binding.descriptionLayout.includedItemsGroup.visibility = state.includedItemsGroupVisibility

            binding.purchaseInfoLayout.managerGroup.visibility = state.managerGroupVisibility

            binding.purchaseInfoLayout.managerNameLabel.text = state.managerName

            // A non-null photo not yet marked loaded starts a fresh load. An already-loaded photo
            // leaves the view as it is. The if evaluates to Unit, so the elvis branch runs only
            // when managerPhoto is null.
            state.managerPhoto?.let {
                if(!state.managerPhotoLoaded) {
                    binding.purchaseInfoLayout.managerPhoto.visibility = View.VISIBLE
                    // Cancels any earlier request on this view so it cannot overwrite the new
                    // image.
                    Glide.with(this).clear(binding.purchaseInfoLayout.managerPhoto)
                    Glide.with(this).load(it.getSmallestUrl())
                        .apply(
                            RequestOptions()
                                .transforms(CenterCrop(), RoundedCorners(30))
                        )
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .listener(object : RequestListener<Drawable> {
                            // Returning false in both callbacks lets Glide still update the target
                            // itself.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                hideManagerPhoto()
                                return false
                            }

                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                // On success the presenter records the load, passing whether the
                                // image came from the first resource. On failure the photo view is
                                // hidden.
                                presenter.markManagerPhotoLoaded(isFirstResource)
                                return false
                            }
                        })
                        .into(binding.purchaseInfoLayout.managerPhoto)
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

    /**
     * The initialization check avoids the lateinit exception, giving null instead.
     */
    override val purchaseId: String? get() {
        return if(::id.isInitialized){
            id
        } else null
    }

    override val purchasedExperience: PurchasedExperience? get() {
        return experience
    }

    override fun resetSlideToRedeem() {
        binding.slideToRedeem.resetSlider()
    }

    /**
     * After 100 ms this loads the photo again. Unlike updateState, it does not clear the view or
     * make it visible first. On success it always reports false to markManagerPhotoLoaded, and a
     * null photo hides the view. The no-argument Handler binds to the calling thread's looper, so
     * this must run on a looper thread.
     */
    override fun doSecondLoadManagerPhoto(photo: Photo?) {

        // Retries the manager photo load after a short delay
        Handler().postDelayed({
            photo?.let {
                // Skips the load if the fragment was detached during the delay.
                if(isAdded) {
                    Glide.with(this).load(it.getSmallestUrl())
                        .apply(
                            RequestOptions()
                                .transforms(CenterCrop(), RoundedCorners(30))
                        )
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .listener(object : RequestListener<Drawable> {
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

    /**
     * Hands the presenter's current state to the host.
     */
    override fun showReceipt() {
        if(::containingActivity.isInitialized) {
            containingActivity.showReceipt(presenter.state)
        }
    }

    override fun close() {
       if(::containingActivity.isInitialized) {
           containingActivity.closeFrag()
       }
    }
}
