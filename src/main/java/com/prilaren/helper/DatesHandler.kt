/*
 * Routes the dates screens through the Navigation component and reads back the values each screen
 * was opened with. Each open method builds a generated direction from an action that leaves one
 * particular screen and passes it to navigateSafe, so the caller must pick the method that matches
 * the screen currently shown. Each get method rebuilds that screen's generated Args from its
 * Bundle and passes the values to a callback instead of returning them. Two of the get methods
 * delete a key after reading it, so that value is delivered once per Bundle. Purchases run from
 * full detail, optionally through review, to purchase complete and then to the account screen.
 */
package com.prilaren.helper

import android.os.Bundle
import androidx.navigation.NavController
import com.prilaren.MobileNavigationDirections
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryFragmentArgs
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryFragmentDirections
import com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.ExperienceFullDetailFragmentArgs
import com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.ExperienceFullDetailFragmentDirections
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesFragmentArgs
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesFragmentDirections
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainFragmentArgs
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainFragmentDirections
import com.prilaren.dates.datessdk.experiences.checkout.purchaseComplete.PurchaseCompleteFragmentArgs
import com.prilaren.dates.datessdk.experiences.checkout.purchaseComplete.PurchaseCompleteFragmentDirections
import com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase.ReviewPurchaseFragmentArgs
import com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase.ReviewPurchaseFragmentDirections
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragmentArgs
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragmentDirections
import com.prilaren.dates.datessdk.experiences.purchased.settings.ExperienceSettingsFragmentDirections
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.CheckoutExperience
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.interactors.DatesInteractor
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.PurchasedDateEvent
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe

/**
 * Keeps no state of its own. All navigation state lives in the NavController and the Bundles
 * passed in, so one instance can serve every screen.
 */
class DatesHandler : DatesInteractor {

    /**
     * isDatesMain picks the starting screen: true uses the main dates screen's action and false
     * uses the category screen's action. Both actions take the four match values by position, so
     * their order must match the action's parameters. getFilteredDatesArguments later returns them
     * from its shareChat fields.
     */
    override fun openFilteredDates(
        navController: NavController,
        isDatesMain: Boolean,
        matchUserId: String?,
        matchId: String?,
        matchName: String?,
        matchPhotoUrl: String?,
    ) {
        if (isDatesMain) {
            navController.navigateSafe(
                DatesMainFragmentDirections.actionNavigationDatesToNavigationDatesFiltered(
                    matchUserId,
                    matchId,
                    matchName,
                    matchPhotoUrl
                )
            )
        } else {
            navController.navigateSafe(
                AllDatesWithinCategoryFragmentDirections.actionNavigationDatesCategoryToNavigationDatesFiltered(
                    matchUserId,
                    matchId,
                    matchName,
                    matchPhotoUrl
                )
            )
        }
    }

    /**
     * Starts only from the main dates screen. The match values follow categoryId by position and
     * come back from getAllWithinCategoryArguments as the shareChat fields. Swapping two of these
     * String arguments would still compile but would swap the values on the receiving side.
     */
    override fun openAllWithinCategory(
        navController: NavController,
        categoryId: String,
        matchUserId: String?,
        matchId: String?,
        matchName: String?,
        matchPhotoUrl: String?,
    ) {
        navController.navigateSafe(
            DatesMainFragmentDirections.actionNavigationDatesToNavigationDatesCategory(
                categoryId,
                matchUserId,
                matchId,
                matchName,
                matchPhotoUrl
            )
        )
    }

    /**
     * Parses the Bundle once for each field. It hands categoryId first and the four match values
     * after it, which is a different order from getDatesMainArguments, where categoryId comes
     * last.
     */
    override fun getAllWithinCategoryArguments(
        arguments: Bundle,
        completeHandler: (categoryId: String?, matchUserId: String?, matchId: String?, matchName: String?, matchPhotoUrl: String?) -> Unit)
    {
        completeHandler(
            AllDatesWithinCategoryFragmentArgs.fromBundle(arguments).categoryId,
            AllDatesWithinCategoryFragmentArgs.fromBundle(arguments).shareChatMatchUserId,
            AllDatesWithinCategoryFragmentArgs.fromBundle(arguments).shareChatMatchId,
            AllDatesWithinCategoryFragmentArgs.fromBundle(arguments).shareChatName,
            AllDatesWithinCategoryFragmentArgs.fromBundle(arguments).shareChatPhotoUrl
        )
    }

    /**
     * Reads all five values, then removes categoryId from the caller's Bundle before invoking the
     * callback. A later call with the same Bundle therefore no longer finds that key, so only the
     * first read delivers the stored category.
     */
    override fun getDatesMainArguments(
        arguments: Bundle,
        completeHandler: (matchUserId: String?, matchId: String?, matchName: String?, matchPhotoUrl: String?, categoryId: String?) -> Unit
    ) {
        val matchUserId = DatesMainFragmentArgs.fromBundle(arguments).matchUserId
        val matchId = DatesMainFragmentArgs.fromBundle(arguments).matchId
        val matchName = DatesMainFragmentArgs.fromBundle(arguments).matchName
        val matchPhotoUrl = DatesMainFragmentArgs.fromBundle(arguments).matchPhotoUrl
        val categoryId = DatesMainFragmentArgs.fromBundle(arguments).categoryId
        // All five values are already held in locals at this point, so the current callback still
        // receives the category. Moving the removal above the reads would drop it from this call
        // too.
        arguments.remove("categoryId")
        completeHandler(matchUserId, matchId, matchName, matchPhotoUrl, categoryId)
    }

    /**
     * Returns the match values that the filtered screen was opened with. Nulls passed to
     * openFilteredDates come back as nulls here.
     */
    override fun getFilteredDatesArguments(
        arguments: Bundle,
        completeHandler: (matchUserId: String?, matchId: String?, matchName: String?, matchPhotoUrl: String?) -> Unit)
    {
        completeHandler(
            FilteredDatesFragmentArgs.fromBundle(arguments).shareChatMatchUserId,
            FilteredDatesFragmentArgs.fromBundle(arguments).shareChatMatchId,
            FilteredDatesFragmentArgs.fromBundle(arguments).shareChatName,
            FilteredDatesFragmentArgs.fromBundle(arguments).shareChatPhotoUrl
        )
    }

    /**
     * Posts the event on the shared OttoBus instance, so any object registered there for
     * PurchasedDateEvent receives it. This class neither registers for nor keeps the event.
     */
    override fun sendDatesPurchaseEvent(event: PurchasedDateEvent) {
        OttoBus.instance.post(event)
    }

    /**
     * Moves from the dates flow to chat only when there is a Bundle and it holds a match profile.
     * A null Bundle or a null matchProfile makes the call do nothing and reports no error to the
     * caller.
     */
    override fun finishFromShareInChat(navController: NavController, arguments: Bundle?) {
        arguments?.apply {
            val matchProfile = DatesMainFragmentArgs.fromBundle(this).matchProfile
            matchProfile?.let {
                // Passes the profile with false and null as the chat action's two remaining
                // arguments.
                navController.navigateSafe(
                    DatesMainFragmentDirections.actionNavigationDatesToNavigationChat(
                        matchProfile,
                        false,
                        null
                    )
                )
            }
        }
    }

    /**
     * Reads the datePurchased flag, then deletes it from the Bundle. The flag stored by
     * openAccountFromPurchaseComplete is therefore seen at most once per Bundle.
     */
    override fun getAccountArguments(
        arguments: Bundle,
        completeHandler: (datePurchased: Boolean) -> Unit)
    {
        val datePurchased = ExperienceAccountFragmentArgs.fromBundle(arguments).datePurchased
        // The value has already been read into a local, so the current callback still receives it
        // after the key is removed.
        arguments.remove("datePurchased")
        completeHandler(datePurchased)
    }

    /**
     * Uses a global action, so unlike the other open methods it can leave from any destination in
     * the graph. It carries no datePurchased value.
     */
    override fun openAccount(navController: NavController) {
        navController.navigateSafe(
            MobileNavigationDirections.actionGlobalNavigationDatesAccount()
        )
    }

    /**
     * This method and the next two each start from a fixed screen: settings opens from the account
     * screen, and notifications opens from either account or settings. The caller must choose the
     * one that matches the current destination.
     */
    override fun openSettings(navController: NavController) {
        navController.navigateSafe(
            ExperienceAccountFragmentDirections.actionNavigationDatesAccountToNavigationDatesSettings()
        )
    }

    override fun openNotificationsFromAccount(navController: NavController) {
        navController.navigateSafe(
            ExperienceAccountFragmentDirections.actionNavigationDatesAccountToNavigationDatesNotifications()
        )
    }

    override fun openNotificationsFromSettings(navController: NavController) {
        navController.navigateSafe(
            ExperienceSettingsFragmentDirections.actionNavigationDatesSettingsToNavigationDatesNotifications()
        )
    }

    /**
     * Returns the values the full-detail screen was opened with. The id is a non-null String in
     * every open method but comes back nullable here, and date may be null because every open
     * method accepts a null ExperienceModel.
     */
    override fun getFullDetailArguments(
        arguments: Bundle,
        completeHandler: (id: String?, date: ExperienceModel?, chatMatchId: String?, chatName: String?, chatPhotoUrl: String?) -> Unit
    ) {
        completeHandler(
            ExperienceFullDetailFragmentArgs.fromBundle(arguments).id,
            ExperienceFullDetailFragmentArgs.fromBundle(arguments).date,
            ExperienceFullDetailFragmentArgs.fromBundle(arguments).chatMatchId,
            ExperienceFullDetailFragmentArgs.fromBundle(arguments).chatName,
            ExperienceFullDetailFragmentArgs.fromBundle(arguments).chatPhotoUrl
        )
    }

    /**
     * The four openFullDetail methods pass identical named arguments. They differ only in the
     * screen they leave from: account, main dates, category or filtered list.
     */
    override fun openFullDetailFromAccount(
        navController: NavController,
        id: String,
        date: ExperienceModel?,
        chatMatchId: String?,
        chatName: String?,
        chatPhotoUrl: String?
    ) {
        navController.navigateSafe(
            ExperienceAccountFragmentDirections.actionNavigationDatesAccountToNavigationDatesFullDetail(
                id = id,
                date = date,
                chatMatchId = chatMatchId,
                chatName = chatName,
                chatPhotoUrl = chatPhotoUrl
            )
        )
    }

    override fun openFullDetailFromDatesMain(
        navController: NavController,
        id: String,
        date: ExperienceModel?,
        chatMatchId: String?,
        chatName: String?,
        chatPhotoUrl: String?
    ) {
        navController.navigateSafe(
            DatesMainFragmentDirections.actionNavigationDatesToNavigationDatesFullDetail(
                id = id,
                date = date,
                chatMatchId = chatMatchId,
                chatName = chatName,
                chatPhotoUrl = chatPhotoUrl
            )
        )
    }

    override fun openFullDetailFromDatesCategory(
        navController: NavController,
        id: String,
        date: ExperienceModel?,
        chatMatchId: String?,
        chatName: String?,
        chatPhotoUrl: String?
    ) {
        navController.navigateSafe(
            AllDatesWithinCategoryFragmentDirections.actionNavigationDatesCategoryToNavigationDatesFullDetail(
                id = id,
                date = date,
                chatMatchId = chatMatchId,
                chatName = chatName,
                chatPhotoUrl = chatPhotoUrl
            )
        )
    }

    override fun openFullDetailFromDatesFiltered(
        navController: NavController,
        id: String,
        date: ExperienceModel?,
        chatMatchId: String?,
        chatName: String?,
        chatPhotoUrl: String?
    ) {
        navController.navigateSafe(
            FilteredDatesFragmentDirections.actionNavigationDatesFilteredToNavigationDatesFullDetail(
                id = id,
                date = date,
                chatMatchId = chatMatchId,
                chatName = chatName,
                chatPhotoUrl = chatPhotoUrl
            )
        )
    }

    override fun getReviewPurchaseArguments(
        arguments: Bundle,
        completeHandler: (checkoutExperience: CheckoutExperience?) -> Unit)
    {
        completeHandler(ReviewPurchaseFragmentArgs.fromBundle(arguments).checkoutExperience)
    }

    override fun openReviewPurchase(
        navController: NavController,
        checkoutExperience: CheckoutExperience
    ) {
        // Checkout starts from the full-detail screen. The CheckoutExperience given here is
        // returned, typed as nullable, by getReviewPurchaseArguments on the review screen.
        navController.navigateSafe(
            ExperienceFullDetailFragmentDirections.actionNavigationDatesFullDetailToNavigationReviewPurchase(
                checkoutExperience = checkoutExperience
            )
        )
    }

    /**
     * Carries datePurchased to the account screen, where getAccountArguments reads it once and
     * then deletes it.
     */
    override fun openAccountFromPurchaseComplete(navController: NavController, datePurchased: Boolean) {
        navController.navigateSafe(
            PurchaseCompleteFragmentDirections.actionNavigationDatesPurchaseCompleteToNavigationDatesAccount(datePurchased)
        )
    }

    /**
     * Purchase complete can be reached either straight from full detail or from review purchase.
     * Both routes pass the Photo that getPurchaseCompleteArguments hands to the completion screen.
     */
    override fun openPurchaseCompleteFromFullDetail(navController: NavController, photo: Photo) {
        navController.navigateSafe(
            ExperienceFullDetailFragmentDirections.actionNavigationDatesFullDetailToNavigationDatesPurchaseComplete(photo)
        )
    }

    override fun openPurchaseCompleteFromReviewPurchase(navController: NavController, photo: Photo) {
        navController.navigateSafe(
            ReviewPurchaseFragmentDirections.actionNavigationReviewPurchaseToNavigationDatesPurchaseComplete(photo)
        )
    }

    override fun getPurchaseCompleteArguments(
        arguments: Bundle,
        completeHandler: (photo: Photo?) -> Unit)
    {
        // The Photo comes back nullable, so the completion screen has to handle a missing photo.
        completeHandler(PurchaseCompleteFragmentArgs.fromBundle(arguments).photo)
    }
}
