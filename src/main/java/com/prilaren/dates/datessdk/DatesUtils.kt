/*
 * Helpers for the dates feature cover several jobs: turning payment and promo error codes into
 * readable text, clearing cached experience data, restyling the browse screen when a date is being
 * shared into a chat, binding an experience to a preview card, and building share intents and
 * promo links. Card binding runs through bindExperience, which fills the text fields and lets
 * handleExperienceQuantity pick one availability style. It then loads the first image with Glide
 * and installs a click listener that feeds the optional quantity interactors and callbacks before
 * opening the detail view. Promo sharing is asynchronous and reports back only through its success
 * or failure handler.
 */
package com.prilaren.dates.datessdk

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.component1
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.navigationInfoParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.prilaren.dates.datessdk.experiences.browse.AllExperiencesQuantityInteractor
import com.prilaren.dates.datessdk.experiences.browse.CategoryQuantityInteractor
import com.prilaren.dates.datessdk.experiences.browse.ExperiencePagedAdapter
import com.prilaren.dates.datessdk.experiences.browse.FeaturedQuantityInteractor
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperiencesIsFeatured
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.FeaturedDateSlot
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.getLimitedQuantityPerUserText
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.getLimitedTotalQuantityText
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.changeSaturation
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.wasXMinutesAgoOrMore
import de.hdodenhof.circleimageview.CircleImageView
import java.net.URLDecoder
import java.util.Date
import org.json.JSONObject
import timber.log.Timber

/**
 * Maps error codes to display messages ready for the user to read.
 */
fun getCreditCardError(errorCode: String, res: ResourceProvider, errorMessage: String): String {
    // Known codes map to fixed resource strings, and two promo codes share does_not_qualify. Any
    // other code falls through to the raw code, a space, a newline and the server message. For
    // example "x_code" with "Details" gives "x_code \nDetails". The promo strings returned here
    // are among the exact texts isPromoCodeError compares against, so a mapped promo error is
    // recognised there but a fallthrough message is not.
    return when (errorCode) {
        "email_invalid" -> res.getString(R.string.email_invalid)
        "invalid_expiry_month" -> res.getString(R.string.invalid_expiry_month)
        "promo_code_max_redemption_per_user" -> res.getString(R.string.promo_code_max_redemption_per_user)
        "incorrect_number" -> res.getString(R.string.incorrect_number)
        "processing_error" -> res.getString(R.string.processing_error)
        "invalid_number" -> res.getString(R.string.invalid_number)
        "duplicated_promo_code" -> res.getString(R.string.duplicated_promo_code)
        "card_declined" -> res.getString(R.string.card_declined)
        "promo_code_invalid_experience_id" -> res.getString(R.string.does_not_qualify)
        "promo_code_expired" -> res.getString(R.string.promo_code_expired)
        "invalid_expiry_year" -> res.getString(R.string.invalid_expiry_year)
        "promo_code_not_found" -> res.getString(R.string.promo_code_not_found)
        "expired_card" -> res.getString(R.string.expired_card)
        "insufficient_funds" -> res.getString(R.string.insufficient_funds)
        "promo_code_max_redemption" -> res.getString(R.string.promo_code_max_redemption)
        "promo_code_cannot_be_stacked" -> res.getString(R.string.does_not_qualify)
        "incorrect_cvc" -> res.getString(R.string.incorrect_cvc)
        else -> "$errorCode \n$errorMessage"
    }

}

/**
 * Resets/removes any cached data through repos
 */
fun resetDates(experiencesRepo: ExperiencesRepository) {
    // Three separate repository invalidations: the filter min/max cache, then the date options via
    // resetDateOptions, then featured experiences.
    experiencesRepo.invalidateFiltersMinMaxCache()
    resetDateOptions(experiencesRepo)
    experiencesRepo.invalidateFeaturedExperiences()
    Timber.i("Dates reset")
}

/**
 * Can be called on its own when only the date options must be dropped and the filter and featured
 * caches should stay.
 */
fun resetDateOptions(experiencesRepo: ExperiencesRepository) {
    experiencesRepo.invalidateDateOptions()
    Timber.i("Dates Options reset")
}

/**
 * Changes the way certain views look when the main Browse/Date Options screen
 * needs to be used to share a date in a chat.
 */
fun setupBrowseScreenForShareInChat(
    activity: FragmentActivity,
    res: Resources,
    shareChatMatchId: String?,
    shareChatPhotoUrl: String?,
    shareChatName: String?,
    shareDateGroup: Group,
    findPerfectDateTextView: AppCompatTextView,
    profileImageView: CircleImageView,
    listOfViewsThatNeedAColorChange: ArrayList<View>,
    bottomMargin: View
) {
    // With a null match id nothing is changed at all, so the views keep whatever look they already
    // had; no branch restores a default style.
    if(shareChatMatchId != null) {
        shareDateGroup.visibility = View.VISIBLE
        val params = bottomMargin.layoutParams as ConstraintLayout.LayoutParams
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        params.height = dpToPx(1, activity)
        bottomMargin.layoutParams = params
        for (view in listOfViewsThatNeedAColorChange) {
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.very_light_grey))
        }
        // With a name, the string resource takes the name as a format argument and is parsed as
        // HTML in legacy mode, so markup in the resource is rendered. Without a name the plain
        // variant is used.
        if (shareChatName != null) {
            findPerfectDateTextView.text = HtmlCompat.fromHtml(res.getString(R.string.find_perfect_date_android, shareChatName), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            findPerfectDateTextView.text = res.getString(R.string.find_perfect_date)
        }

        // Without a photo URL the profile image view is not touched.
        if (shareChatPhotoUrl != null) {

            Glide.with(activity)
                .load(shareChatPhotoUrl)
                .apply(
                    RequestOptions.centerCropTransform()
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(object : RequestListener<Drawable> {
                    // Returning false leaves Glide's normal handling in place, so the failure is
                    // not consumed here.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Each successful first load schedules one more load of the same URL into
                        // the same view, and that second load has no further follow-up.
                        doSecondLoadMatchPhoto(activity, shareChatPhotoUrl, profileImageView)
                        return false
                    }
                })
                .into(profileImageView)
            }
    }
}

private fun doSecondLoadMatchPhoto(
    activity: FragmentActivity,
    url: String,
    circleImageView: CircleImageView
) {
    // Handler() uses the looper of the calling thread, and the load runs 100 ms later. The
    // finishing and running checks skip the load once the activity is going away, because
    // Glide.with on a destroyed activity throws.
    Handler().postDelayed({
        if (!activity.isFinishing && activity.isRunning()) {
            Glide.with(activity)
                .load(url)
                .apply(
                    RequestOptions.centerCropTransform()
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Both callbacks return false, so Glide sets the image or handles the
                        // error by its defaults.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(circleImageView)
        }

    }, 100)
}



/**
 * Shared by two cases in handleExperienceQuantity: quantity zero with no per-user limit, and more
 * than 40 available. Both quantity labels are hidden, the image keeps full colour and the original
 * price gets white text on the accent strike-through.
 */
private fun handleAbove40DatesLeftOrUnlimitedAvailability(
    holder: ExperiencePagedAdapter.ExperienceViewHolder,
    layoutType: DatePreviewTypes?
) {
    holder.quantity.visibility = View.INVISIBLE
    holder.soldOut.visibility = View.INVISIBLE

    // Only the three featured layouts get the accent description colour; every other type, and a
    // null layoutType, gets grey.
    val descriptionColor = when(layoutType) {
        DatePreviewTypes.FEATURED_NORMAL,
        DatePreviewTypes.FEATURED_BIG,
        DatePreviewTypes.FEATURED_SMALL -> R.color.experiences_accent
        else -> R.color.grey
    }
    holder.description.setTextColor(ContextCompat.getColor(holder.root.context, descriptionColor))

    holder.originalPrice.setTextColor(ContextCompat.getColor(holder.root.context, R.color.white))

    holder.originalPrice.background = ContextCompat.getDrawable(holder.root.context, R.drawable.experience_accent_strike_through)

    changeSaturation(holder.image, 1f)
}

/**
 * Ignores the layout type and is the only style that shows the sold-out label. Saturation 0
 * renders the image in greyscale, and the original price switches to light grey with the grey
 * strike-through.
 */
private fun handleSoldOut(holder: ExperiencePagedAdapter.ExperienceViewHolder) {
    holder.quantity.visibility = View.INVISIBLE
    holder.soldOut.visibility = View.VISIBLE

    holder.description.setTextColor(ContextCompat.getColor(holder.root.context, R.color.white))

    holder.originalPrice.setTextColor(ContextCompat.getColor(holder.root.context, R.color.light_gray))

    holder.originalPrice.background = ContextCompat.getDrawable(holder.root.context, R.drawable.experience_grey_strike_through)

    changeSaturation(holder.image, 0f)
}

/**
 * Same colours as the unlimited style, but the quantity label is shown with the text built from
 * the total remaining quantity.
 */
private fun handleLimitedTotalAvailability(
    holder: ExperiencePagedAdapter.ExperienceViewHolder,
    experience: ExperienceModel,
    layoutType: DatePreviewTypes?
) {
    holder.quantity.visibility = View.VISIBLE
    holder.quantity.text = experience.getLimitedTotalQuantityText(holder.root.context)
    holder.soldOut.visibility = View.INVISIBLE

    val descriptionColor = when(layoutType) {
        DatePreviewTypes.FEATURED_NORMAL,
        DatePreviewTypes.FEATURED_BIG,
        DatePreviewTypes.FEATURED_SMALL -> R.color.experiences_accent
        else -> R.color.grey
    }
    holder.description.setTextColor(ContextCompat.getColor(holder.root.context, descriptionColor))

    holder.originalPrice.setTextColor(ContextCompat.getColor(holder.root.context, R.color.white))

    holder.originalPrice.background = ContextCompat.getDrawable(holder.root.context, R.drawable.experience_accent_strike_through)

    changeSaturation(holder.image, 1f)
}

/**
 * Same colours as the unlimited style, but the quantity label shows the per-user limit text
 * instead of the total count.
 */
private fun handleLimitedAvailabilityPerUser(
    holder: ExperiencePagedAdapter.ExperienceViewHolder,
    experience: ExperienceModel,
    layoutType: DatePreviewTypes?
) {
    holder.quantity.visibility = View.VISIBLE
    holder.quantity.text = experience.getLimitedQuantityPerUserText(holder.root.context)
    holder.soldOut.visibility = View.INVISIBLE

    val descriptionColor = when(layoutType) {
        DatePreviewTypes.FEATURED_NORMAL,
        DatePreviewTypes.FEATURED_BIG,
        DatePreviewTypes.FEATURED_SMALL -> R.color.experiences_accent
        else -> R.color.grey
    }
    holder.description.setTextColor(ContextCompat.getColor(holder.root.context, descriptionColor))

    holder.originalPrice.setTextColor(ContextCompat.getColor(holder.root.context, R.color.white))

    holder.originalPrice.background = ContextCompat.getDrawable(holder.root.context, R.drawable.experience_accent_strike_through)

    changeSaturation(holder.image, 1f)
}

/**
 * Every style sets both labels' visibility, the description colour, the price style and the
 * saturation, so whichever branch runs fully overwrites the previous look of a reused holder. A
 * per-user limit wins over every later check, so an experience with a limit and zero available
 * still shows the per-user text rather than sold out.
 */
fun handleExperienceQuantity(
    experience: ExperienceModel,
    holder: ExperiencePagedAdapter.ExperienceViewHolder,
    layoutType: DatePreviewTypes
) {
    // No per-user limit and a zero quantity are shown like unlimited availability
    if (experience.limitPerUser == null && experience.quantity == 0) {
        handleAbove40DatesLeftOrUnlimitedAvailability(holder, layoutType)
    } else if (experience.limitPerUser != null) {
        handleLimitedAvailabilityPerUser(holder, experience, layoutType)
    } else if (experience.availableQuantity == 0) {
        // Reached only when there is no per-user limit and quantity is non-zero. For example
        // quantity 10 with availableQuantity 0 shows sold out.
        handleSoldOut(holder)
    } else if (experience.availableQuantity <= 40) {
        // The bound is inclusive: 40 available shows the count, while 41 goes to the final branch
        // and hides it.
        handleLimitedTotalAvailability(holder, experience, layoutType)
    } else {
        handleAbove40DatesLeftOrUnlimitedAvailability(holder, layoutType)
    }
}

/**
 * Zero gives the localised free text. Whole amounts drop the decimals and others keep two, for
 * example 12.0 becomes "$12" and 12.5 becomes "$12.50". The dollar sign is part of the format
 * pattern.
 */
fun getExperiencePriceString(price: Double, context: Context): String {
    return if (price == 0.0) {
        context.getString(R.string.free)
    } else  {
        if (price.rem(1) == 0.0) {
            // price is integer, so we don't need to show decimal places
            String.format("$%.0f", price)
        } else {
            String.format("$%.2f", price)
        }
    }
}

/**
 * Binds an experience to a date preview view holder.
 *
 * @param openFullDetailCompletion displays full date view; gets the experience model only while the loaded data is fresh
 */
fun bindExperience(
    type: DatePreviewTypes,
    experience: ExperienceModel,
    holder: ExperiencePagedAdapter.ExperienceViewHolder,
    position: Int,
    loadTimeStamp: Date?,
    categoryPosition: Int = -1,
    source: String? = null,
    shareChatMatchId: String?,
    shareChatName: String?,
    shareChatPhotoUrl: String?,
    openFullDetailCompletion: ((expId: String, experience: ExperienceModel?, matchId: String?, matchName: String?, matchUrl:String?) -> Unit)? = null, // experienceId, experienceModel (if you have it)
    boostDateClickCompletion: ((boostId: String, source: String, position: Int) -> Unit)? = null, // boostId, source, position
    trackDateClickCompletion: ((expId: String, position: Int) -> Unit)? = null, // experienceId, position
    featuredQuantityInteractor: FeaturedQuantityInteractor? = null,
    categoryQuantityInteractor: CategoryQuantityInteractor? = null,
    allExperiencesQuantityInteractor: AllExperiencesQuantityInteractor? = null
) {
    // Title, location name and both prices are set on every bind; a null location leaves the
    // description empty.
    holder.title.text = experience.title

    holder.description.text = experience.location?.name

    // The discounted price is the headline figure, and the undiscounted price goes into
    // originalPrice, which carries the strike-through background.
    holder.price.text = getExperiencePriceString(experience.discountedPrice, holder.root.context)

    holder.originalPrice.text = getExperiencePriceString(experience.price, holder.root.context)

    // INVISIBLE rather than GONE keeps the layout space. A zero original price is hidden so no
    // struck-through free label appears next to the headline price.
    holder.originalPrice.visibility = if (experience.hideDiscountedPrice || experience.price == 0.0) {
        View.INVISIBLE
    } else {
        View.VISIBLE
    }


    // Runs after the text is set because it recolours the description and the original price
    // according to availability.
    handleExperienceQuantity(experience, holder, type)

    // The image load is skipped entirely when the list is null or empty.
    if (!experience.images.isNullOrEmpty()) {

        // Use SD images for rectangle and square date preview types if available
        val imageUrl = if((type == DatePreviewTypes.RECTANGLE)||(type == DatePreviewTypes.SQUARE)) {
            // Rectangle and square cards prefer the SD image and fall back to getBestUrl when
            // urlSd is null; all other types use getBestUrl directly. Only the first image is
            // used.
            experience.images[0].urlSd ?: experience.images[0].getBestUrl()
        } else {
            // else use best url
            experience.images[0].getBestUrl()
        }

        // Glide.with can throw IllegalArgumentException, for example for a destroyed activity
        // context. It is only logged, so the click listener below is still installed.
        try {
            // Only the big and normal featured types get a plain center crop. Every other type,
            // FEATURED_SMALL included, also gets RoundedCorners with a pixel radius read from an
            // integer resource.
            if ((type == DatePreviewTypes.FEATURED_BIG)||(type == DatePreviewTypes.FEATURED_NORMAL)) {
                // Apply regular center crop here
                Glide.with(holder.root.context)
                    .load(imageUrl)
                    .apply(
                        RequestOptions()
                            .transforms(
                                CenterCrop()
                            )
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide place the result or error in the view as
                            // usual.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(holder.image)
            } else {
                // Apply rounded corner center crop here
                Glide.with(holder.root.context)
                    .load(imageUrl)
                    .apply(
                        RequestOptions()
                            .transforms(
                                CenterCrop(),
                                RoundedCorners(
                                    holder.root.context.resources.getInteger(R.integer.experiences_category_corner_radius)
                                )
                            )
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // As above, neither callback consumes the event.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(holder.image)
            }

        } catch(e: IllegalArgumentException) {
            Timber.e(e)
        }
    }

    // The listener is replaced on every bind and captures this bind's type, position and
    // experience, so a recycled holder reports its current item.
    holder.root.setOnClickListener {
        // Only the three featured types are tracked here; every other type sends no event from
        // this block.
        when(type) {
            DatePreviewTypes.FEATURED_BIG -> {
                Analytics.track("dates_boosted_large_date_clicked")
            }
            DatePreviewTypes.FEATURED_SMALL -> {
                Analytics.track("dates_boosted_small_date_clicked")
            }
            DatePreviewTypes.FEATURED_NORMAL -> {
                Analytics.track("dates_boosted_carrousel_clicked")

            }
            else ->  {}
        }

        // A missing experienceId is passed as an empty string to every interactor and callback,
        // never as null.
        featuredQuantityInteractor?.storeClickedFeaturedDateInfo(position, experience.experienceId ?: "")

        // FEATURED_NORMAL maps to NOT_FEATURED, because only the big and small types have their
        // own featured value.
        categoryQuantityInteractor?.storeClickedCategoryDateInfo(experience.experienceId ?: "", when(type) {
            DatePreviewTypes.FEATURED_BIG -> ExperiencesIsFeatured.IS_BIG_FEATURED
            DatePreviewTypes.FEATURED_SMALL -> ExperiencesIsFeatured.IS_SMALL_FEATURED
            else -> ExperiencesIsFeatured.NOT_FEATURED
        })

        // Each interactor is optional, and a null one is skipped, so a screen passes only the
        // interactor it owns.
        allExperiencesQuantityInteractor?.storeClickedAllExperienceDateInfo(position, experience.experienceId ?: "")

        // Trackers
        boostDateClickCompletion?.invoke(experience.activeBoost?.boostOrderId ?: "", source ?: "", position)
        // Runs after the boost tracker, which receives an empty boost id when there is no active
        // boost and an empty source when source is null.
        trackDateClickCompletion?.invoke(experience.experienceId ?: "", position)

        // Display full date page: the experience model is only passed along while the loaded data is less than 5 minutes old
        if (loadTimeStamp == null || loadTimeStamp.wasXMinutesAgoOrMore(5f)) {
            // A null timestamp counts as stale, so the detail screen gets only the id. For
            // example, data loaded 6 minutes ago sends null, while data loaded 2 minutes ago sends
            // the model itself. The share-chat values are forwarded unchanged in both branches.
            openFullDetailCompletion?.invoke(experience.experienceId ?: "", null, shareChatMatchId, shareChatName, shareChatPhotoUrl )
        } else {
            openFullDetailCompletion?.invoke(experience.experienceId ?: "", experience, shareChatMatchId, shareChatName, shareChatPhotoUrl )
        }

    }
}

/**
 * Wraps a plain-text send intent in a chooser titled from resources, then tracks the share only to
 * the Firebase tracker. The event is recorded as soon as the chooser starts, whether or not the
 * user shares.
 */
fun shareDatesApp(context: Context) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, "https://dates.app.example/V6DK")
    }
    val shareIntent = Intent.createChooser(sendIntent, context.resources.getString(R.string.share_mutual_dates))
    context.startActivity(shareIntent)
    Analytics.track("dates_app_shared_from_featured_carousel", AnalyticsTrackerSelector.FIREBASE)
}

/**
 * optString and optInt return an empty string and 0 for missing keys. A card is built only when
 * all four string fields are non-empty, while priority can be missing and defaults to 0. For
 * example a payload without "message" gives null.
 */
fun getFeaturedDateCard(data: JSONObject): FeaturedDateSlot? {
    val context: String = data.optString("context")
    val imageUrl: String = data.optString("image_url")
    val activeStatus: String = data.optString("active_status")
    val message: String = data.optString("message")
    val priority: Int = data.optInt("priority")


    // Returning null lets callers drop incomplete slots instead of showing a card with missing
    // parts.
    if (imageUrl.isNotEmpty() && context.isNotEmpty() && message.isNotEmpty() && activeStatus.isNotEmpty()) {
        return FeaturedDateSlot(context, imageUrl, activeStatus, message, priority)
    } else {
        return null
    }
}

/**
 * Builds an unguessable short dynamic link whose target carries the promo code as a query
 * parameter, then hands a formatted share text to successHandler. Both handlers run later, when
 * the Firebase task completes. A task failure passes its message, or an empty string, to
 * failHandler.
 */
fun constructPromoLinkAndShare(promoCode: String,
                               res: Resources,
                               packageName: String,
                               successHandler: (shortLinkWithPromoCode: String) -> Unit,
                               failHandler: (message: String) -> Unit
) {
    // The builder block sets the social title, an Android fallback to the store page for this
    // package, iOS parameters and forced redirect before the request is sent.
    Firebase.dynamicLinks.shortLinkAsync(ShortDynamicLink.Suffix.UNGUESSABLE) {
        link = Uri.parse("https://app.example?deeplink=datesPromoCode&promocode=" + promoCode)
        domainUriPrefix = "https://open.app.example"
        socialMetaTagParameters {
            title = res.getString(R.string.share_mutual_dates)
        }
        androidParameters(packageName) {
            fallbackUrl = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        }
        // The iOS and iPad bundle ids both depend on whether packageName equals one specific
        // value, and in each case they get the same id.
        val bundleId = if (packageName == "com.prilaren") "com.example.app" else "com.example.app.dates"
        iosParameters(bundleId) {
            ipadBundleId = if (packageName == "com.prilaren") "com.example.app" else "com.example.app.dates"
        }
        navigationInfoParameters {
            // Forced redirect sends users straight to the target instead of showing an
            // intermediate preview page.
            forcedRedirectEnabled = true
        }
    }.addOnSuccessListener { result ->
        val (shortLink) = result
        // The component1 import destructures the result into its short link. A null link calls
        // failHandler with a fixed message instead of successHandler.
        shortLink?.let {
            // The short link is URL-decoded before it is placed with the promo code into the share
            // string.
            val promoCodeShareText = res.getString(R.string.tonite_promo_code_share, promoCode, URLDecoder.decode(shortLink.toString(), "UTF-8"))
            successHandler(promoCodeShareText)
        } ?: failHandler("short link is null")

    }.addOnFailureListener { err ->
        failHandler(err.message ?: "")
    }


}

/**
 * Matches by exact text against seven promo-related strings. ResourceProvider is used when present
 * and otherwise the Context. promo_code_error is also accepted even though getCreditCardError
 * never produces it.
 */
fun isPromoCodeError(string: String, context: Context?, res: ResourceProvider?): Boolean {
    if (res != null) {
        return (string == res.getString(R.string.promo_code_error)
                || string == res.getString(R.string.promo_code_not_found)
                || string == res.getString(R.string.promo_code_max_redemption_per_user)
                || string == res.getString(R.string.promo_code_max_redemption)
                || string == res.getString(R.string.promo_code_expired)
                || string == res.getString(R.string.does_not_qualify)
                || string == res.getString(R.string.duplicated_promo_code)
                )
    } else if (context != null) {
        return (string == context.getString(R.string.promo_code_error)
                || string == context.getString(R.string.promo_code_not_found)
                || string == context.getString(R.string.promo_code_max_redemption_per_user)
                || string == context.getString(R.string.promo_code_max_redemption)
                || string == context.getString(R.string.promo_code_expired)
                || string == context.getString(R.string.does_not_qualify)
                || string == context.getString(R.string.duplicated_promo_code)
                )
    }

    // Reached only when both res and context are null, so any string is then treated as not a
    // promo error.
    return false
}
