/*
 * Groups the string and integer constants the dates code shares: web links, preference keys,
 * intent and bundle extras, deep-link keys, result values, card and API error codes, and analytics
 * event names. Each nested object acts as a namespace, so a value is read through its full path,
 * as in DatesConstants.pref.areaId, and the lower-case object name is part of that path. Every
 * value is a const val, so it is inlined wherever it is used. Changing a string changes what gets
 * written or matched from then on, and anything already stored or logged under the old string no
 * longer lines up with it.
 */
package com.prilaren.dates.datessdk

object DatesConstants {

    /**
     * Full web addresses rather than lookup keys, unlike most values in this object.
     */
    object socialMediaLinks {
        const val instagram = "https://www.instagram.com/mutual_app/"
        const val datesInstagram = "https://www.instagram.com/mutualdates"
        const val shareDates = "https://dates.mutual.app/V6DK"
        const val stripeWebsite = "https://stripe.com"
    }

    /**
     * Field names for a featured slot: featuredDateSlot is upper-case while the rest are
     * snake_case, so each must be used exactly as written.
     */
    object featuredDatesSlotKeys {
        const val featuredDateSlot = "FEATURED_DATE_SLOT"
        const val active = "active"
        const val message = "message"
        const val context = "context"
        const val priority = "priority"
        const val activeStatus = "active_status"
        const val imageUrl = "image_url"
    }

    /**
     * Push type values that tell the main list apart from purchases.
     */
    object notifications {
        const val push_type_dates_main = "dates_main"
        const val push_type_dates_purchases = "dates_purchases"
    }

    /**
     * An Int request code rather than a key; it has to differ from any other request code handled
     * by the same screen so that results can be told apart.
     */
    object request {
        const val google_pay_request_code = 1265
    }

    /**
     * Mixes String keys with the Int result codes 10007 and 10006, so a String and an Int with
     * similar names here are not interchangeable.
     */
    object customResult {
        const val result_date_shared_in_chat = "result_date_shared_in_chat"

        //Result code telling the caller that the date should be updated
        const val result_date_should_update = 10007
        const val result_date_purchased_account = "result_date_purchased_account"

        //Ideally use this instead of result_date_purchased_account, unless you're specifically launching the account screen
        const val result_date_purchased_purchase_complete = "result_date_purchased_purchase_complete"
        const val result_date_purchased_full_detail = "result_date_purchased_full_detail"

        //Use this within the checkout process itself
        const val result_date_purchased_review_purchase = "result_date_purchased_review_purchase"

        /**
         * Int result code, unlike the similarly named String constants above it.
         */
        const val result_date_purchased = 10006
    }

    /**
     * Card error codes kept in lower snake_case; a String equality check against them fails on any
     * other casing or spelling.
     */
    object creditCardErrors {
        const val incorrect_number = "incorrect_number"
        const val invalid_number = "invalid_number"
        const val invalid_expiry_month = "invalid_expiry_month"
        const val invalid_expiry_year = "invalid_expiry_year"
        const val expired_card = "expired_card"
        const val incorrect_cvc = "incorrect_cvc"
        const val card_declined = "card_declined"
        const val email_invalid = "email_invalid"
        const val processing_error = "processing_error"
        const val insufficient_funds = "insufficient_funds"
    }

    /**
     * API failure codes, kept apart from the card errors above.
     */
    object apiErrors {
        const val sold_out = "sold_out"
        const val invalid_purchase_error = "invalid_purchase_error"
    }

    /**
     * Extra keys in snake_case: extra.dateId is "date_id" while deepLinksAndNotifications.dateId
     * is "dateId", so the object you pick decides which key is read.
     */
    object extra {
        const val experience = "experience"
        const val experienceId = "experience_id"
        const val dateId = "date_id"
        const val datePurchased = "date_purchased"
    }


    /**
     * Two naming styles live side by side here, camelCase deep-link keys and snake_case bundle
     * keys, so datesSection and dates_section, or categoryId and category_id, are different
     * strings that a reader and a writer must not mix.
     */
    object deepLinksAndNotifications {
        const val deepLink = "deeplink"

        //Main screen
        const val datesSection = "datesSection" //key for the deep link to point to what should be shown on the dates tab (Main or Purchases recycler view)
        const val datesMain = "datesMain"
        const val categoryId = "categoryID" //key for deeplink

        //Purchases Screen
        const val datesPurchases = "datesPurchases"

        //Single date
        const val datesDetail = "datesDetail"
        const val dateId = "dateId"

        //Promo code
        const val datesPromoCode = "datesPromoCode"
        const val promoCode = "promocode"


        //These are use to pass around through the bundle
        const val category_id = "category_id"
        const val dates_section = "dates_section" //This shares the states above as datesSection
    }

    /**
     * Preference keys; renaming one leaves values saved under the old key unread, so the setting
     * starts out empty.
     */
    object pref {
        const val areaName = "area_name"
        //Whether there are nearby dates
        const val hasNearbyDates = "has_nearby_dates"
        const val showDates = "show_dates"
        const val areaId = "area_id"
        //Store the list of boosted dates for caching purposes
        const val boosted_date_view_cache = "boosted_date_view_cache"
        //Store the list of normal dates for caching purposes
        const val normal_date_view_cache = "normal_date_view_cache"

        const val has_visited_dates_from_bread_crumbs = "has_visited_dates_from_bread_crumbs"
        const val has_seen_mutual_dates_how_to_use_once = "has_seen_mutual_dates_how_to_use_once"
    }


    /**
     * Source and interaction labels for boosted dates, nested one level deeper, as in
     * DatesConstants.boostedDates.source.featured.
     */
    object boostedDates {
        object source {
            const val featured = "featured"
            const val category = "category"
            const val swiping = "swiping"
        }

        object interaction {
            const val view = "view"
            const val click = "click"
        }

    }

    /**
     * Event names sent as plain strings; most start with dates_, but many, such as
     * datePaidWithGooglePay, chatDateLinkClicked and the notif_ entries, do not, so always search
     * by the value rather than by a prefix.
     */
    object analytics {
        const val mutualDatesSettingsOpened = "mutual_dates_settings_opened"
        const val mutualDatesFiltersApplied = "mutual_dates_filters_applied"

        const val instagramVisitedFromDates = "instagram_visited_from_dates"
        const val stripeWebsiteVisited = "stripe_website_visited"
        const val promoSiteVisited = "promo_site_visited"
        const val promoCopied = "promo_copied"
        const val datesEmailNotificationChanged = "notif_dates_email_changed"
        const val datesNewNotificationChanged = "notif_dates_new_changed"
        const val datesRemindersNotificationChanged = "notif_dates_reminders_changed"
        const val datesMainEmail = "dates_main_email"
        const val datesPurchasesEmail = "dates_purchases_email"
        const val datesMainNotification = "dates_main_notification"
        const val datesPurchasesNotification = "dates_purchases_notification"
        const val datesDetailEmail = "dates_detail_email"
        const val datesDetailNotification = "dates_detail_notification"
        const val datesTabOpened = "dates_tab_opened"
        const val datesOpenedFromShare = "dates_opened_from_share"
        const val datesDateOpened = "dates_date_opened"
        const val datesCheckoutDateClicked = "dates_checkout_date_clicked"
        const val datesBoostedSmallDateClicked = "dates_boosted_small_date_clicked"
        const val datesBoostedCarrouselClicked = "dates_boosted_carrousel_clicked"
        const val datesDownloadLinkVisited = "dates_download_link_visited"
        const val limitedPerUserPurchase = "limited_per_user_purchase"
        const val limitedTotalQuantityPurchase = "limited_total_quantity_purchase"
        const val datesShared = "dates_shared"
        const val datesReferralCodeTapped = "dates_referral_code_tapped"
        const val datesViewAllClicked = "dates_view_all_clicked"
        const val datesGooglePayClicked = "dates_google_pay_clicked"
        const val datesPayMethodAdded = "dates_pay_method_added"
        const val datesPayMethodRemoved = "dates_pay_method_removed"
        const val datesFiltersScreenOpened = "dates_filters_screen_opened"
        const val datesAccountScreenOpened = "dates_account_screen_opened"
        const val datesAddOnClicked = "dates_add_on_clicked"
        const val datesDatePurchased = "dates_date_purchased"
        /**
         * The property name and the event string differ here: logs show dates_go_to_checkout.
         */
        const val datesPurchaseDateClicked = "dates_go_to_checkout"
        const val datesDateRedeemed = "dates_date_redeemed"

        //Featured carousel
        const val datesFeaturedSlotClicked = "dates_featured_slot_clicked"
        const val datesAppSharedFromFeaturedCarousel = "dates_app_shared_from_featured_carousel"

        const val datePaidWithGooglePay = "date_paid_with_google_pay"

        const val chatDateLinkClicked = "chat_date_link_clicked"

        const val datesBoostedLargeDateClicked = "dates_boosted_large_date_clicked"

    }

    object experienceFragmentTags {
        const val photoCarouselFragmentTag = "photo_carousel"
    }

    /**
     * Payload tags for partial item updates; they are matched as strings, so the sender and the
     * receiver must both use these constants.
     */
    object adapterPayloads {
        const val quantity_updated = "quantity_updated"
        const val date_position = "date_position"
    }

    /**
     * Filter preference keys, each prefixed with e_pref_ so they stay apart from the keys in pref.
     */
    object experiencesFiltersPrefs {
        //PRICE FROM TO
        const val e_pref_price_min = "e_pref_price_min"
        const val e_pref_price_max = "e_pref_price_max"

        //DATES AVAILABLE
        const val e_pref_days_available = "e_pref_days_available"

        //DISTANCE AWAY
        const val e_pref_distance = "e_pref_distance"

        //CATEGORIES
        const val e_pref_categories = "e_pref_categories"

    }


    /**
     * Mixed-case tag values for the help and refund requests, unlike the snake_case keys elsewhere
     * in this object.
     */
    object melviNiaTags {
        const val requestDateHelp = "MutualDates_RequestHelp"
        const val requestDateRefund = "MutualDates_RequestRefund"
    }

}
