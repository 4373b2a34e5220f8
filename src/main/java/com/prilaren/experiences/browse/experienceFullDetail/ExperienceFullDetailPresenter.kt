/*
 * Drives the full-detail screen for one experience by building an immutable State and pushing it
 * to a View. The experience comes either directly from the view or, given only an id, from the
 * repository on a background thread. Each change goes through the state setter, which renders at
 * once while started and otherwise defers to onStart. onStart and onStop must bracket visibility:
 * onStop cancels an unfinished load and onStart restarts it. Add-on toggles adjust a running
 * subtotal that getCheckoutExperience later packages with the chosen add-ons.
 */
package com.prilaren.experiences.browse.experienceFullDetail

import android.content.SharedPreferences
import android.view.View.GONE
import android.view.View.VISIBLE
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.experiences.supportingFiles.dataObjects.AddOnOrPurchasedItemModel
import com.prilaren.experiences.supportingFiles.dataObjects.CheckoutExperience
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceAddOnModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceLocationModel
import com.prilaren.experiences.supportingFiles.dataObjects.taxRateAsPercent
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.experiences.supportingFiles.dataObjects.getPricesStringsAndDealStatus
import com.prilaren.experiences.supportingFiles.dataObjects.getFormattedString
import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.util.ResourceProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

/**
 * Construction does work: the init block reads from the view and may start a load or close the
 * screen, so the view must already answer getExperience and getExperienceId.
 */
class ExperienceFullDetailPresenter @Inject constructor(
    private val view: View,
    private val repo: ExperiencesRepository,
    private val pref: SharedPreferences,
    private val res: ResourceProvider,
    @Named("user_id") val userId: Long
) {

    /**
     * Set when state changes while not started, so onStart can push the latest state exactly once.
     */
    var shouldUpdateStateOnStart = false
    var started = false

    /**
     * Every assignment replaces the whole State; callers build it with copy so fields they do not
     * name keep their values.
     */
    var state: State = State()
        set(value) {
            field = value

            if (started) {
                view.updateState(value)
            } else {
                shouldUpdateStateOnStart = true
            }
        }


    /**
     * Only filled when the view hands over a model; after a network load it stays null and
     * experienceId identifies the experience instead.
     */
    var experience: ExperienceModel? = null

    var experienceId: String = ""

    private var loadDisposable: Disposable? = null
    /**
     * Records that onStop cancelled a load that had not finished, so onStart knows to start it
     * again.
     */
    private var reloadOnStart = false

    init {
        experience = view.getExperience()
        if (experience != null) {
            loadExperienceIntoState(experience!!)
        } else {
            // With no model and an empty id there is nothing to show or fetch, so the screen is
            // closed.
            experienceId = view.getExperienceId()
            if (experienceId.isNotEmpty()) {
                loadExperience()
            } else {
                Timber.i("experience id is empty so we're going to close this screen")
                view.finish()
            }
        }
    }


    fun loadExperience() {

        showLoader()

        // The repository call runs on the IO scheduler and the result is handled on the UI
        // scheduler, where state is updated.
        loadDisposable = Single.fromCallable {
            repo.getExperience(experienceId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                // A non-success Response and a thrown error end the same way: the experience
                // content is hidden, the retry control shown and the loader hidden.
                if (it is Response.Success) {
                    loadExperienceIntoState(it.data)
                } else {
                    state = state.copy(
                        retryLoadVisibility = VISIBLE,
                        experienceVisibility = GONE
                    )
                    hideLoader()
                }
            }, {
                state = state.copy(
                    retryLoadVisibility = VISIBLE,
                    experienceVisibility = GONE
                )
                hideLoader()
                Timber.e(it)
            })
    }

    private fun loadExperienceIntoState(experience: ExperienceModel) {

        // Index 0 of priceStrings is used as the current price under a deal and index 1 as the
        // crossed-out previous price; without a deal index 1 is the price. For example, price 50.0
        // with discountedPrice 40.0 and a deal gives priceDouble and subTotalDouble 40.0.
        val (hasDeal, priceStrings) = experience.getPricesStringsAndDealStatus(res)

        val priceString: String
        val previousPriceString: String
        val priceDouble: Double
        val subTotalString: String
        val subTotalDouble: Double
        val previousPriceVisibility: Int

        if (hasDeal) {
            priceDouble = experience.discountedPrice
            priceString = priceStrings[0]
            previousPriceString = priceStrings[1]
            subTotalDouble = experience.discountedPrice
            subTotalString = priceStrings[0]
            previousPriceVisibility = VISIBLE
        } else {
            priceDouble = experience.price
            priceString = priceStrings[1]
            previousPriceString = ""
            subTotalDouble = experience.price
            subTotalString = priceStrings[1]
            previousPriceVisibility = GONE
        }
        val location = experience.location

        // Each hour entry is formatted for the view's 12 or 24 hour preference; entries that
        // format to null are skipped and the rest are joined with newlines, with no leading
        // newline before the first.
        var hoursString = ""
        val hours = experience.hours
        if (hours != null) {
            if (hours.isNotEmpty()) {
                for (hoursModel in hours) {
                    val fmt = hoursModel.getFormattedString(res, view.isUsingMilitaryTime())
                    if (fmt != null) {
                        if (hoursString.isEmpty()) {
                            hoursString += fmt
                        } else {
                            hoursString += "\n"
                            hoursString += fmt
                        }
                    }
                }
            } else {
                // Hours are hidden only for an empty list; a null list leaves hoursVisibility as
                // it was.
                state = state.copy(hoursVisibility = GONE)
            }
        }

        // location address
        var mapAddress = ""
        if (location != null) {
            if (!location.address.isNullOrEmpty()) {
                // A missing location name becomes an empty string, so the result then starts with
                // a space before the address.
                mapAddress = String.format("%s %s", location.name ?: "", location.address)
            }
        }

        // Add-ons keep their source model so a selection can be traced back to it; included items
        // carry only their text.
        val addOns = experience.addOns
            ?.map { AddOnOrPurchasedItemModel(it.title ?: "", it) }
        val includesItems = experience.includedItems
            ?.map { AddOnOrPurchasedItemModel(it, null) }

        // The subtotal starts equal to the price, and onAddOnClicked later moves it up or down
        // from this value.
        state = state.copy(
            previousPriceVisibility = previousPriceVisibility,
            retryLoadVisibility = GONE,
            experienceVisibility = VISIBLE,
            addOnsVisibility = if (addOns.isNullOrEmpty()) GONE else VISIBLE,
            includedItemsVisibility = if(includesItems.isNullOrEmpty()) GONE else VISIBLE,
            businessName = location?.name ?: "",
            title = experience.title ?: "",
            description = experience.why ?: "",
            websiteUrl = experience.websiteUrl ?: "",
            priceString = priceString,
            priceDouble = priceDouble,
            subTotalString = subTotalString,
            subTotalDouble = subTotalDouble,
            previousPriceString = previousPriceString,
            addOnsList = addOns ?: emptyList(),
            includedItemsList = includesItems ?: emptyList(),
            images = experience.images ?: emptyList(),
            address = location?.address ?: "",
            mapAddress = mapAddress,
            phoneNumber = location?.number ?: "",
            hours = hoursString,
            location = location,
            shouldShowLocationDetails = true,
            addressIsLoaded = true,
            limitedQuantityVisibility = if (experience.quantity == 0) GONE
            else if (experience.availableQuantity != 0 && experience.availableQuantity <= 40) VISIBLE
            else GONE,
            soldOutVisibility = if (experience.quantity == 0) GONE
            else if (experience.availableQuantity == 0) VISIBLE
            else GONE,
            availableQuantityString = String.format(
                "%s %d %s",
                res.getString(R.string.only),
                experience.availableQuantity,
                res.getString(R.string.left_emphatic)
            )
        )

        hideLoader()
    }

    /**
     * The selection list is only changed when membership actually changes, but the subtotal moves
     * by money on every call. Subtotal 40.0 plus money 5.5 gives 45.5 shown as "$45.50".
     */
    fun onAddOnClicked(money: Float, isAdding: Boolean, model: ExperienceAddOnModel) {

        if (isAdding) {
            // A new list is built rather than mutating the old one, so the State handed to the
            // view earlier is not changed underneath it.
            if (!state.selectedAddOns.contains(model))
                state = state.copy(selectedAddOns = state.selectedAddOns.toArrayList().apply {
                    add(model)
                })

            val subTotal = state.subTotalDouble + money

            state = state.copy(
                subTotalString = String.format("$%.2f", subTotal),
                subTotalDouble = subTotal
            )
        } else {
            if (state.selectedAddOns.contains(model))
                state = state.copy(selectedAddOns = state.selectedAddOns.toArrayList().apply {
                    remove(model)
                })

            // Removing uses the same money value, so the caller must pass the amount that was
            // added for this add-on.
            val subTotal = state.subTotalDouble - money
            state = state.copy(
                subTotalString = String.format("$%.2f", subTotal),
                subTotalDouble = subTotal
            )
        }

    }

    /**
     * Reads the current state, so calling it before loading finishes yields default values such as
     * an empty title and zero price.
     */
    fun getCheckoutExperience(): CheckoutExperience {
        // The id comes from the model when one was supplied, otherwise from the id string used for
        // the network load.
        return CheckoutExperience(
            id = if (experience != null) experience?.experienceId else experienceId,
            title = state.title,
            description = state.description,
            price = state.priceDouble,
            selectedAddOns = state.selectedAddOns.toArrayList(),
            photo = state.images.let { if (it.isNotEmpty()) it[0] else null },
            taxRate = state.location?.taxRateAsPercent ?: 0.0,
            total = state.subTotalDouble,
            locationId = state.location?.locationId
        )
    }

    // region helper fns


    fun onStart() {
        // Marking started first means any state set from here on, including by the reload below,
        // renders immediately.
        started = true
        if (shouldUpdateStateOnStart) {
            shouldUpdateStateOnStart = false
            view.updateState(state)
        }
        if (reloadOnStart) {
            reloadOnStart = false
            loadExperience()
        }
    }

    fun onStop() {
        started = false
        // A load that has not finished has a disposable not yet disposed; cancelling it avoids
        // updating state while stopped and flags a reload for the next start.
        if (loadDisposable?.isDisposed == false) {
            loadDisposable?.dispose()
            reloadOnStart = true
        }
    }

    /**
     * Loader visibility goes through the state like everything else, so it is also deferred while
     * the screen is stopped.
     */
    private fun showLoader() {
        state = state.copy(loaderVisibility = VISIBLE)
    }

    private fun hideLoader() {
        state = state.copy(loaderVisibility = GONE)
    }

    /**
     * Lets the view remember that the photo carousel was already set up, since each new State is
     * built by copying this flag forward.
     */
    fun markPhotoFragLoaded() {
        state = state.copy(hasLoadedPhotoCarouselFrag = true)
    }

    // endregion


    // region *** models **
    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = VISIBLE,
        val previousPriceVisibility: Int = VISIBLE,
        val retryLoadVisibility: Int = GONE,
        val experienceVisibility: Int = VISIBLE,
        val hoursVisibility: Int = VISIBLE,
        val addOnsVisibility: Int = VISIBLE,
        val includedItemsVisibility: Int = VISIBLE,
        val businessName: String = "",
        val title: String = "",
        val description: String = "",
        val websiteUrl: String = "",
        val priceString: String = "",
        val priceDouble: Double = 0.0,
        val subTotalString: String = "",
        val subTotalDouble: Double = 0.0,
        val previousPriceString: String = "",
        val includedItemsList: List<AddOnOrPurchasedItemModel> = emptyList(),
        val addOnsList: List<AddOnOrPurchasedItemModel> = emptyList(),
        val selectedAddOns: List<ExperienceAddOnModel> = emptyList(),
        val images: List<Photo> = emptyList(),
        val address: String = "",
        val mapAddress: String = "",
        val phoneNumber: String = "",
        val hours: String = "",
        val location: ExperienceLocationModel? = null,
        val shouldShowLocationDetails: Boolean = true,
        val addressIsLoaded: Boolean = false,
        val limitedQuantityVisibility: Int = GONE,
        val soldOutVisibility: Int = GONE,
        val availableQuantityString: String = "",
        val hasLoadedPhotoCarouselFrag: Boolean = false
    )

    /**
     * Any dialog shown through State.dialog implements Dialog; only positiveText and
     * dismissCallback are required, the other buttons being optional.
     */
    data class AlertDialog(
        val title: String? = null,
        val message: String? = null,
        val positiveText: String,
        val positiveCallback: (() -> Unit)? = null,
        val negativeText: String? = null,
        val negativeCallback: (() -> Unit)? = null,
        val neutralText: String? = null,
        val neutralCallback: (() -> Unit)? = null,
        val dismissCallback: () -> Unit
    ) : Dialog

    interface Dialog
    // endregion


    // region --- view interface ---
    interface View {

        /**
         * Called with every new State while started, and once from onStart with the latest
         * deferred one.
         */
        fun updateState(state: State)

        fun getExperienceId(): String

        /**
         * A null return makes the presenter fall back to getExperienceId and a network load.
         */
        fun getExperience(): ExperienceModel?

        fun isUsingMilitaryTime(): Boolean

        /**
         * Used when neither a model nor an id is available.
         */
        fun finish()
    }
    // endregion
}
