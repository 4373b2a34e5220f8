/*
 * Declares the contract the dates screens use to read their navigation arguments and to move
 * between screens. Each get...Arguments method takes a Bundle and passes what it reads to a
 * callback instead of returning it. Each open... method takes a NavController plus the identifiers
 * and optional match or chat details for the target screen. Purchase events and finishing from
 * share-in-chat also go through this contract.
 */
package com.prilaren.dates.datessdk.interactors

import android.os.Bundle
import androidx.navigation.NavController
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.CheckoutExperience
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.PurchasedDateEvent

interface DatesInteractor {
    /**
     * The callback's five values are unnamed, so callers must match them by position.
     */
    fun getDatesMainArguments(arguments: Bundle, completeHandler: (String?, String?, String?, String?, String?) -> Unit)
    fun getFilteredDatesArguments(arguments: Bundle, completeHandler: (String?, String?, String?, String?) -> Unit)
    /**
     * The callback's shape, an id string, an optional ExperienceModel and three strings, mirrors
     * the parameters of the openFullDetail... methods.
     */
    fun getFullDetailArguments(arguments: Bundle, completeHandler: (String?, ExperienceModel?, String?, String?, String?) -> Unit)
    fun getPurchaseCompleteArguments(arguments: Bundle, completeHandler: (Photo?) -> Unit)
    fun getReviewPurchaseArguments(arguments: Bundle, completeHandler: (CheckoutExperience?) -> Unit)
    /**
     * Unlike the other getters, this callback takes a non-null Boolean.
     */
    fun getAccountArguments(arguments: Bundle, completeHandler: (Boolean) -> Unit)
    fun getAllWithinCategoryArguments(arguments: Bundle, completeHandler: (String?, String?, String?, String?, String?) -> Unit)



    /**
     * Only categoryId is required; the four match fields are nullable.
     */
    fun openAllWithinCategory(navController: NavController, categoryId: String, matchUserId: String?, matchId: String?, matchName: String?, matchPhotoUrl: String?)
    /**
     * Four full-detail entry points share one parameter list and differ only in the screen they
     * start from.
     */
    fun openFullDetailFromDatesFiltered(navController: NavController, id: String, date: ExperienceModel?, chatMatchId: String?, chatName: String?, chatPhotoUrl: String?)
    fun openFullDetailFromDatesCategory(navController: NavController, id: String, date: ExperienceModel?, chatMatchId: String?, chatName: String?, chatPhotoUrl: String?)
    fun openFullDetailFromDatesMain(navController: NavController, id: String, date: ExperienceModel?, chatMatchId: String?, chatName: String?, chatPhotoUrl: String?)
    fun openPurchaseCompleteFromReviewPurchase(navController: NavController, photo: Photo)
    fun openFullDetailFromAccount(navController: NavController, id: String, date: ExperienceModel?, chatMatchId: String?, chatName: String?, chatPhotoUrl: String?)
    fun openAccount(navController: NavController)
    fun openNotificationsFromSettings(navController: NavController)
    /**
     * isDatesMain tells the target whether navigation began on the dates main screen.
     */
    fun openFilteredDates(navController: NavController, isDatesMain: Boolean, matchUserId: String?, matchId: String?, matchName: String?, matchPhotoUrl: String?)
    fun openReviewPurchase(navController: NavController, checkoutExperience: CheckoutExperience)
    fun openPurchaseCompleteFromFullDetail(navController: NavController, photo: Photo)


/**
 * Takes no NavController, so it publishes the purchase event rather than navigating.
 */
fun sendDatesPurchaseEvent(event: PurchasedDateEvent)



/**
 * The non-null Boolean here has the same type as the getAccountArguments callback value.
 */
fun openAccountFromPurchaseComplete(navController: NavController, datePurchased: Boolean)
/**
 * arguments is nullable, so the caller may pass no Bundle.
 */
fun finishFromShareInChat(navController: NavController, arguments: Bundle?)


    fun openNotificationsFromAccount(navController: NavController)
    fun openSettings(navController: NavController)
}
