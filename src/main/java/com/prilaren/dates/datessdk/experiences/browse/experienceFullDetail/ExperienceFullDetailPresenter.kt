/*
 * Drives the full-detail screen for one experience. It takes the experience from the View or
 * fetches it by id, flattens it into one immutable State, and pushes each new State to the View
 * only while started; otherwise the latest State is held until onStart. Loading, add-on selection,
 * purchase-limit checks, free purchases and sharing all work by copying State, so the view always
 * renders from a single snapshot. Repository calls run on the IO scheduler and deliver on the UI
 * scheduler. Sharing builds a Firebase short dynamic link and either sends it into a chat as two
 * messages or hands it to the system share sheet. Failures show up as a retry panel or as a dialog
 * stored in State, whose callbacks clear it again.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

import android.net.Uri
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.navigationInfoParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.AddOnOrPurchasedItemModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.CheckoutExperience
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceAddOnModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceLocationModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchaseDateBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.getFormattedString
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.getPricesStrings
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.getTaxRateAsPercent
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.interactors.ChatInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import io.reactivex.rxjava3.core.Single
import java.util.Random
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * The View supplies the input (the model or its id, and the time format) and gets output only
 * through updateState and a few navigation calls.
 */
class ExperienceFullDetailPresenter @Inject constructor(
        private val view: View,
        private val repo: ExperiencesRepository,
        private val chatInteractor: ChatInteractor,
        private val configFile: ConfigFile,
        private val res: ResourceProvider,
        @Named("user__id") val userId: String
) {

    companion object {
        /**
         * One shared instance picks which canned chat message goes before a shared link.
         */
        val random = Random()
    }

    /**
     * Every assignment reaches the view while started, even one equal to the old value. While
     * stopped, only the last value matters, because onStart sends the current state once and the
     * states in between are never shown.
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
     * Rebuilt only by stateToAdapterList. Each item is given the State snapshot of that moment, so
     * later copies (loader, subtotal, button text) do not reach these items.
     */
    var adapterList: List<FullDetailItem> = listOf()


    /**
     * A non-null model takes precedence over experienceId. The id is the fallback used for
     * fetching, for checkout and for the share link.
     */
    var experience: ExperienceModel? = null
    var experienceId: String = ""
    /**
     * True between onStart and onStop. Async callbacks check it before navigating through the
     * view.
     */
    var started = false
    private var shouldUpdateStateOnStart = false

    /**
     * Order of precedence: a passed-in model is used with no network call; otherwise a non-empty
     * id is fetched; otherwise the screen closes. For example, a null model with id "" ends in
     * finish().
     */
    fun getDateFromView() {
        experience = view.experience
        experienceId = view.experienceId
        if (experience != null) {
            loadExperienceIntoState(experience!!)
        } else if (experienceId.isNotEmpty()) {
            getExperience()
        } else {
            Timber.i("experience id is empty so we're going to close this screen")
            view.finish()
        }
    }

    fun getExperience() {
        showLoader()
        // The repository call blocks inside fromCallable on IO. A Success with null data closes
        // the screen. A non-Success Response or a thrown error shows the retry panel and hides the
        // experience. On success the loader stays on, and loadExperienceIntoState hides it,
        // directly or after the limit check.
        Single.fromCallable { repo.getExperience(experienceId) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    if (it is Response.Success) {
                        experience = it.data
                        if (experience != null) {
                            loadExperienceIntoState(experience!!)
                        } else {
                            Timber.i("experience is null so we're going to close this screen")
                            view.finish()
                        }
                    } else {
                        //error
                        state = state.copy(retryLoadVisibility = VISIBLE, experienceVisibility = GONE)
                        hideLoader()
                    }
                }, {
                    state = state.copy(retryLoadVisibility = VISIBLE, experienceVisibility = GONE)
                    hideLoader()
                    Timber.e(it)
                })
    }

    private fun loadExperienceIntoState(experience: ExperienceModel) {
        Timber.i("Full detail screen viewing experience with id of ${experience.experienceId}")
        // unpack the object

        val (formattedPrice, formattedPreviousPrice) = experience.getPricesStrings(res)
        val price = formattedPrice
        val priceDouble = experience.discountedPrice
        val previousPrice = formattedPreviousPrice
        // INVISIBLE keeps the layout space. The struck-through price is hidden when flagged or
        // when the full price is 0.0.
        val showPrevousPrice = if(experience.hideDiscountedPrice || experience.price == 0.0) INVISIBLE else VISIBLE

        val subtotal = formattedPrice
        // The subtotal starts at the discounted price, and onAddOnClicked adjusts it from here.
        val subtotalDouble = experience.discountedPrice

        val location = experience.location
        val hours = experience.hours
        // Hours are joined with newlines, and entries that format to null are skipped. For
        // example, entries A, null, C give "A\nC". An empty list hides the hours row, while a null
        // list leaves hoursVisibility as it already was.
        var strHours = ""
        if (hours != null && hours.isNotEmpty()) {
            hours.forEach {
                val formatted = it.getFormattedString(res, view.isUsingMilitaryTime)
                if (formatted != null) {
                    strHours += if (strHours.isEmpty()) formatted else "\n$formatted"
                }
            }
        } else if (hours != null) {
            // Set before the big copy below. That copy does not name hoursVisibility, so the value
            // survives.
            state = state.copy(hoursVisibility = GONE)
        }
        var mapAddress = ""
        val address = location?.address
        // Built only for a non-empty address. A missing location name leaves a leading space
        // before the address.
        if (location != null && address != null && address.isNotEmpty()) {
            mapAddress = "%s %s".format(location.name ?:"", address)
        }
        // An add-on row carries its title ("" when null) plus its model. An included item carries
        // only its text and no model.
        val addOns = experience.addOns?.map { AddOnOrPurchasedItemModel(it.title ?: "", it) }
        val includedItemsList = experience.includedItems?.map { AddOnOrPurchasedItemModel(it, null)}
        val limitPerUser = experience.limitPerUser
        // A per-user limit takes precedence over remaining stock. With limitPerUser 2 the text is
        // the limit label and "2"; otherwise, with availableQuantity 5, it is the "only" label,
        // "5", then the "left" label.
        val availableQuantityString = if (limitPerUser != null)
            "%s %s".format(res.getString(R.string.limit), limitPerUser)
        else
            "%s %d %s".format(res.getString(R.string.only), experience.availableQuantity, res.getString(R.string.left_emphatic))
        // A quantity of 0 is treated as unlimited stock. quantityIsFinite also requires some stock
        // to remain.
        val quantityIfLimited = experience.quantity != 0
        val quantityIsFinite = (quantityIfLimited && experience.availableQuantity != 0)

        // Worked case: quantity 100 and availableQuantity 12 show the limited banner (12 ≤ 40).
        // availableQuantity 0 hides that banner, shows sold out and disables the button. Any
        // per-user limit always shows the banner. A promo code hides the top margin. A discounted
        // price of 0.0 hides the party name. The party name falls back to "per_couple" when null
        // or empty.
        state = state.copy(
                previousPriceVisibility = showPrevousPrice,
                retryLoadVisibility = GONE,
                experienceVisibility = VISIBLE,
                addOnsVisibility = if (addOns.isNullOrEmpty()) GONE else VISIBLE,
                includedItemsVisibility = if (includedItemsList.isNullOrEmpty()) GONE else VISIBLE,
                businessName = location?.name ?: "",
                title = experience.title ?: "",
                description = experience.why ?: "",
                websiteUrl = experience.websiteUrl ?: "",
                priceString = price,
                priceDouble = priceDouble,
                subTotalString = subtotal,
                subTotalDouble = subtotalDouble,
                previousPriceString = previousPrice,
                includedItemsList = includedItemsList ?: listOf(),
                addOnsList = addOns ?: listOf(),
                images = experience.images ?: listOf(),
                address = location?.address ?: "",
                mapAddress = mapAddress,
                phoneNumber = location?.number ?: "",
                promoCodeVisibility = if (experience.promoCode.isNullOrEmpty()) GONE else VISIBLE,
                purchaseGroupTopMarginVisibility = if (experience.promoCode.isNullOrEmpty()) VISIBLE else GONE,
                promoCode = experience.promoCode ?: "",
                promoCodeUrl = experience.promoCodeUrl ?: "",
                hours = strHours,
                location = location,
                shouldShowLocationDetails = true,
                addressIsLoaded = true,
                alternatePartyName = experience.alternatePartyName.takeUnless { it.isNullOrEmpty() } ?: "per_couple",
                partyNameVisibility = if (experience.discountedPrice == 0.0) INVISIBLE else VISIBLE,
                availableQuantityString = availableQuantityString,
                limitedQuantityVisibility = if ((quantityIsFinite && experience.availableQuantity <= 40) || limitPerUser != null) VISIBLE else GONE,
                soldOutVisibility = if (quantityIfLimited && experience.availableQuantity == 0) VISIBLE else GONE,
                purchaseButtonIsEnabled = quantityIfLimited.not() || experience.availableQuantity != 0,
                purchaseButtonText = res.getString(when {
                    // Order matters: sold out beats a promo code, and a promo code beats a free
                    // (0.0) price.
                    quantityIfLimited && experience.availableQuantity == 0 -> R.string.sold_out
                    experience.promoCode.isNullOrEmpty().not() -> R.string.purchase_online
                    experience.discountedPrice == 0.0 -> R.string.claim
                    else -> R.string.purchase
                }),
                purchaseButtonClickListenerShouldSet = true
        )

        // Must run after the copy above, or the items would be built from the pre-load State.
        stateToAdapterList()

        // With a per-user limit, the loader stays visible until the purchase-count call finishes.
        if (experience.limitPerUser != null) {
            getLimitedQuantityPurchases()
        } else {
            hideLoader()
        }
    }

    /**
     * Fixed order: carousel, title, included items, add-ons, map.
     */
    private fun stateToAdapterList() {
        adapterList = listOf(
                PhotoCarouselItem(state),
                TitleItem(state),
                IncludedItemsItem(state),
                AddOnsItem(state),
                MapItem(state)
        )
    }

    fun getLimitedQuantityPurchases() {
        showLoader()
        // Looks for this user's purchase record matching the current experience id. If its count
        // has reached the limit (limit 1, count 1), the button becomes "bought" and is disabled. A
        // non-Success result, no matching record or an error leaves the button unchanged, and the
        // loader is hidden on every path.
        Single.fromCallable { repo.getLimitedQuantityPurchases() }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    if (it is Response.Success) {
                        val purchases = it.data
                        // found a purchase for this item
                        purchases.firstOrNull { it.experienceId == experience?.experienceId }?.let {
                            // check and see if we've reaches the max number of items for user
                            val limit = experience?.limitPerUser
                            if (limit != null && it.count >= limit) {
                                state = state.copy(purchaseButtonText = res.getString(R.string.bought), purchaseButtonIsEnabled = false)
                            }
                        }
                    }
                    hideLoader()
                }, {
                    hideLoader()
                    Timber.e(it)
                })
    }

    /**
     * The selection list never holds duplicates, but the subtotal moves by price on every call.
     * For example, subtotal 50.0 plus an add-on of 12.5 gives 62.5, shown as "$62.50". The Float
     * price is widened to Double before the addition.
     */
    fun onAddOnClicked(price: Float, isAdding: Boolean, model: ExperienceAddOnModel) {
        if (isAdding) {
            if (state.selectedAddOns.contains(model).not()) {
                val addOns = state.selectedAddOns.toArrayList()
                addOns.add(model)
                state = state.copy(selectedAddOns = addOns)
            }
            val newSubTotal = state.subTotalDouble + price
            state = state.copy(subTotalString = "$%.2f".format(newSubTotal), subTotalDouble = newSubTotal)
        } else {
            if (state.selectedAddOns.contains(model)) {
                val addOns = state.selectedAddOns.toArrayList()
                addOns.remove(model)
                state = state.copy(selectedAddOns = addOns)
            }
            val newSubTotal = state.subTotalDouble - price
            state = state.copy(subTotalString = "$%.2f".format(newSubTotal), subTotalDouble = newSubTotal)
        }
    }


    /**
     * Recomputed from the current state on each read. The id falls back to experienceId only when
     * no model is held. Tax is 0.0 without a location. The last two arguments are 1/0 flags: a
     * per-user limit is present, and the quantity is not 0. The second flag is also 1 when the
     * model is null, since null != 0.
     */
    val checkoutExperience: CheckoutExperience
        get() = CheckoutExperience(
                if (experience != null) experience?.experienceId else experienceId,
                state.title,
                state.description,
                state.priceDouble,
                state.selectedAddOns.toArrayList(),
                state.images.firstOrNull(),
                state.location?.getTaxRateAsPercent() ?: 0.0,
                state.subTotalDouble,
                state.location?.locationId,
                if (experience?.limitPerUser != null) 1 else 0,
                if (experience?.quantity != 0) 1 else 0
        )

    /**
     * A deselected add-on has already left the list (onAddOnClicked), and a null id becomes "".
     */
    fun CheckoutExperience.getPurchaseBody(): PurchaseDateBody {
        val selectedAddOnIds = selectedAddOns?.asSequence()
                ?.map { it.addOnId ?: "" }
                ?.toList() ?: listOf()
        // Dollars become whole cents with Math.rint, which rounds halves to even. For example,
        // 0.125 becomes 12.5 and then 12, and 12.5 becomes 1250. A null total sends 0 cents.
        val totalCents = total?.let { Math.rint(it * 100).toInt() } ?: 0
        Timber.i("Outings SDK - onPurchase: total cents is $totalCents")
        return PurchaseDateBody(id ?: "", locationId ?: "", totalCents, null, selectedAddOnIds, listOf(), 0)
    }

    /**
     * A non-null matchId selects the chat path, and only that path shows the loader. The deep link
     * carries the model's id, or experienceId when no model is held.
     */
    fun constructDateDetailShortLink(matchId: String? = null) {
        if (matchId != null) {
            showLoader()
        }
        Firebase.dynamicLinks.shortLinkAsync(ShortDynamicLink.Suffix.SHORT) {
            // The query parameters tell the receiving app which screen to open and which date to
            // show.
            this.link = Uri.parse("https://outings.example/dates?deeplink=datesDetail&dateId=${experience?.experienceId ?: experienceId}")
            this.domainUriPrefix = "https://links.outings.example"

            socialMetaTagParameters {
                title = state.title
                description = state.description
            }
            androidParameters(configFile.APPLICATION_ID) { }
            iosParameters("IOS_BUNDLE_ID") { }
            navigationInfoParameters { }
        }.addOnSuccessListener { result ->
            val decodedUriString = Uri.decode(result.shortLink.toString())
            // a match means the link goes into that chat, otherwise it is shared through the system sheet
            if (matchId != null) {
                // Sends a canned message first, then the link.
                sendLookAtDealMessage(matchId, decodedUriString)
            } else {
                view.shareDateThroughShareSheet(decodedUriString)
            }
        }
                .addOnFailureListener { onConstructDateLinkFailed(it.message ?: "") }
    }


    /**
     * If the canned message fails, the retry dialog resends this first message, so the link never
     * goes out ahead of it.
     */
    fun sendLookAtDealMessage(matchId: String, decodedUriString: String) {
        showLoader()
        val messages = res.getStringArray(R.array.share_date_in_chat_messages)
        // nextInt(size) returns an index from 0 to size-1, so any entry of the string array can be
        // chosen.
        val message = messages[random.nextInt(messages.size)]

        chatInteractor.sendMessage(matchId, message,
                { sendLinkMessage(matchId, decodedUriString) },
                {
                    hideLoader()
                    onSendLinkMessageFailed(matchId, decodedUriString, false)
                })
    }

    /**
     * On success the loader is left on and the screen returns to chat, but only if still started.
     * On failure the retry dialog resends just the link.
     */
    fun sendLinkMessage(matchId: String, decodedUriString: String) {
        showLoader()
        chatInteractor.sendMessage(matchId, decodedUriString,
                {
                    Analytics.track("dates_shared")
                    if (started) {
                        view.returnToChat()
                    }
                },
                {
                    hideLoader()
                    onSendLinkMessageFailed(matchId, decodedUriString, true)
                })
    }

    fun purchaseFreeItem() {
        showLoader()
        // The body comes from the checkoutExperience snapshot at call time. The purchase counts as
        // a completed free purchase only when the returned client secret is null or empty. A
        // non-empty secret leads only to hiding the loader.
        Single.fromCallable { repo.createPaymentIntent(checkoutExperience.getPurchaseBody()) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    if (it is Response.Success) {
                        val clientSecret = it.data.clientSecret
                        if (clientSecret.isNullOrEmpty()) {
                            Analytics.track("dates_date_purchased")
                            if (started) {
                                view.onFreePurchaseSuccess()
                            }
                        }
                    }
                    hideLoader()
                }, {
                    hideLoader()
                    Timber.e(it)
                })
    }


    /**
     * Sends any state that was held while stopped, exactly once.
     */
    fun onStart() {
        started = true
        if (shouldUpdateStateOnStart) {
            shouldUpdateStateOnStart = false
            view.updateState(state)
        }
    }

    /**
     * From here on, state changes are held until the next onStart.
     */
    fun onStop() {
        started = false
    }

    /**
     * Goes through the state setter, so it is deferred while stopped like any other change.
     */
    private fun showLoader() {
        state = state.copy(loaderVisibility = VISIBLE)
    }

    private fun hideLoader() {
        state = state.copy(loaderVisibility = GONE)
    }

    /**
     * Records in State that the carousel has been loaded, so the next render sees the flag.
     */
    fun markPhotoFragLoaded() {
        state = state.copy(hasLoadedPhotoCarouselFrag = true)
    }

    /**
     * Clears the flag that loadExperienceIntoState sets to true. The view reads it from State.
     */
    fun turnOffPurchaseButtonClickListenerShouldSet() {
        state = state.copy(purchaseButtonClickListenerShouldSet = false)
    }

    /**
     * experience and experienceId are read once in getDateFromView. isUsingMilitaryTime is read on
     * each load.
     */
    interface View {
        val experienceId: String
        val experience: ExperienceModel?
        val isUsingMilitaryTime: Boolean
        fun finish()
        fun updateState(state: State)
        fun shareDateThroughShareSheet(message: String)
        fun returnToChat()
        /**
         * May return null, and a null stored in State means no dialog is shown.
         */
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog?

        fun onFreePurchaseSuccess()

    }

    /**
     * The defaults show the loader and keep the purchase button disabled with empty text until an
     * experience is loaded. The Int fields hold android.view.View visibility constants.
     */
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
            val includedItemsList: List<AddOnOrPurchasedItemModel> = listOf(),
            val addOnsList: List<AddOnOrPurchasedItemModel> = listOf(),
            val selectedAddOns: List<ExperienceAddOnModel> = listOf(),
            val images: List<Photo> = listOf(),
            val address: String = "",
            val mapAddress: String = "",
            val phoneNumber: String = "",
            val hours: String = "",
            val location: ExperienceLocationModel? = null,
            val shouldShowLocationDetails: Boolean = true,
            val addressIsLoaded: Boolean = false,
            val limitedQuantityVisibility: Int = GONE,
            val soldOutVisibility: Int = GONE,
            val promoCodeVisibility: Int = GONE,
            val purchaseGroupTopMarginVisibility: Int = VISIBLE,
            val promoCode: String = "",
            val alternatePartyName: String = "",
            val partyNameVisibility: Int = VISIBLE,
            val promoCodeUrl: String = "",
            val purchaseButtonClickListenerShouldSet: Boolean = false,
            val availableQuantityString: String = "",
            val hasLoadedPhotoCarouselFrag: Boolean = false,
            val purchaseButtonText: String = "",
            val purchaseButtonIsEnabled: Boolean = false
            )

    /**
     * The error text is appended under the message. Both OK and dismiss clear the dialog from
     * State.
     */
    private fun onConstructDateLinkFailed(errorMessage: String) {
        state = state.copy(dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.share_date_failed_message) + "\n\nError: $errorMessage",
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }))

    }

    /**
     * isLinkMessage selects which of the two chat sends to retry. Cancel and dismiss clear the
     * dialog.
     */
    private fun onSendLinkMessageFailed(matchId: String, decodedUriString: String, isLinkMessage: Boolean) {
        state = state.copy(dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.share_date_in_chat_failed_message),
                positiveText = res.getString(R.string.actions_retry),
                positiveCallback = {
                    if (isLinkMessage) {
                        sendLinkMessage(matchId, decodedUriString)
                    } else {
                        sendLookAtDealMessage(matchId, decodedUriString)
                    }
                },
                negativeText = res.getString(R.string.actions_cancel),
                negativeCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }))
    }

    /**
     * Dialog building is left to the view. Its dismiss callback clears the dialog from State
     * again.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(dialog = view.getSupportModal(messageId, { state = state.copy(dialog = null) }, errorCode, errorMessage))
    }

}
