/*
 * Turns Android layout resource ids and root-view tags into binding objects for 53 data-bound
 * layouts, and answers the reverse lookups the data binding library asks of a mapper. Each layout
 * gets a compact number from 1 to 53. A static SparseIntArray maps the resource id to that number.
 * getDataBinder switches on the number, checks that the view's tag reads "layout/<name>_0", and
 * builds the matching binding class. getLayoutId goes the other way, from tag string to resource
 * id, through a HashMap in a nested holder class, and convertBrIdToString reads a second holder
 * that names two variable ids. All tables are filled in static initializers and only read
 * afterwards, so no method changes shared state.
 */
package com.prilaren.dates.datessdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.databinding.ActivityExperienceAccountBindingImpl;
import com.prilaren.dates.datessdk.databinding.ActivityExperienceFullDetailBindingImpl;
import com.prilaren.dates.datessdk.databinding.ActivityExperienceNotificationsBindingImpl;
import com.prilaren.dates.datessdk.databinding.ActivityExperienceSettingsBindingImpl;
import com.prilaren.dates.datessdk.databinding.ActivityPurchaseCompleteBindingImpl;
import com.prilaren.dates.datessdk.databinding.ActivityReviewPurchaseBindingImpl;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ActivityZeroLatLngBindingImpl;
import com.prilaren.dates.datessdk.databinding.DialogHowToRedeemDateBindingImpl;
import com.prilaren.dates.datessdk.databinding.DialogMutualDatesHowToUseBindingImpl;
import com.prilaren.dates.datessdk.databinding.DialogPurchasedDateMoreOptionsBindingImpl;
import com.prilaren.dates.datessdk.databinding.DialogSavedPaymentsMoreOptionsBindingImpl;
import com.prilaren.dates.datessdk.databinding.FragmentAddOrEditCardBindingImpl;
import com.prilaren.dates.datessdk.databinding.FragmentAllExperiencesWithinCategoryBindingImpl;
import com.prilaren.dates.datessdk.databinding.FragmentDatesMainBindingImpl;
import com.prilaren.dates.datessdk.databinding.FragmentExperiencesFiltersBindingImpl;
import com.prilaren.dates.datessdk.databinding.FragmentExperiencesLocationBindingImpl;
import com.prilaren.dates.datessdk.databinding.FragmentFilteredDatesBindingImpl;
import com.prilaren.dates.datessdk.databinding.FragmentLearnMoreAboutPromoCodesBindingImpl;
import com.prilaren.databinding.FragmentReceiptBindingImpl;
import com.prilaren.dates.datessdk.databinding.FragmentRedeemBindingImpl;
import com.prilaren.dates.datessdk.databinding.FragmentSavedPaymentsBindingImpl;
import com.prilaren.dates.datessdk.databinding.FragmentSearchDatesBindingImpl;
import com.prilaren.dates.datessdk.databinding.ItemExperienceLegalTextBindingImpl;
import com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptDescriptionBindingImpl;
import com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptHeaderBindingImpl;
import com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptPurchaseDetailsBindingImpl;
import com.prilaren.dates.datessdk.databinding.ItemExperienceReviewPurchaseHeaderBindingImpl;
import com.prilaren.dates.datessdk.databinding.ItemExperiencesHeaderBindingImpl;
import com.prilaren.databinding.ItemExperiencesMainNoDatesBindingImpl;
import com.prilaren.databinding.ItemFloatingBackButtonBindingImpl;
import com.prilaren.databinding.ItemNewDotBindingImpl;
import com.prilaren.dates.datessdk.databinding.ItemSuggestDateButtonBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemCategoriesFeaturedExperienceLargeVersionBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemCategoriesFeaturedExperienceSmallVersionBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemExperienceAddOnBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemExperienceAddOnForCheckoutBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemExperienceCategoryBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemExperienceExpiredDateBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemExperienceIncludedItemBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemExperiencePreviewFullScreenBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemExperiencePreviewRectangleBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemExperiencePreviewSquareBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemExperienceRedeemedDateBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemExperienceRefundedDateBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemExperienceUnreedeemedDateBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemExperiencesAreaBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemExperiencesFilterCategoryBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemExperiencesFilterDayOfWeekBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemFeaturedExperienceBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemMainSectionAllExperiencesBindingImpl;
import com.prilaren.databinding.ListItemMainSectionCategoriesBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemMainSectionFeaturedExperiencesBindingImpl;
import com.prilaren.dates.datessdk.databinding.ListItemSavedCreditCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields and every table is static, so separate instances behave the
 * same. The binding classes it builds come from three packages: this module's databinding package,
 * com.prilaren.databinding and the helper module's databinding package. All of them are keyed by
 * layout ids from this module's R class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. getDataBinder treats any number above 0 as a known layout, so no constant may be 0 or
   * negative. The numbers must be unique and each must match a case in the switch. They run in
   * alphabetical order of the layout names, which the lookup does not depend on.
   */
  private static final int LAYOUT_ACTIVITYEXPERIENCEACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYEXPERIENCEFULLDETAIL = 2;

  private static final int LAYOUT_ACTIVITYEXPERIENCENOTIFICATIONS = 3;

  private static final int LAYOUT_ACTIVITYEXPERIENCESETTINGS = 4;

  private static final int LAYOUT_ACTIVITYPURCHASECOMPLETE = 5;

  private static final int LAYOUT_ACTIVITYREVIEWPURCHASE = 6;

  /**
   * Its binding class, ActivityZeroLatLngBindingImpl, is imported from the helper module's
   * databinding package, while the resource id it is keyed by comes from this module's R.layout.
   */
  private static final int LAYOUT_ACTIVITYZEROLATLNG = 7;

  private static final int LAYOUT_DIALOGHOWTOREDEEMDATE = 8;

  private static final int LAYOUT_DIALOGMUTUALDATESHOWTOUSE = 9;

  private static final int LAYOUT_DIALOGPURCHASEDDATEMOREOPTIONS = 10;

  private static final int LAYOUT_DIALOGSAVEDPAYMENTSMOREOPTIONS = 11;

  private static final int LAYOUT_FRAGMENTADDOREDITCARD = 12;

  private static final int LAYOUT_FRAGMENTALLEXPERIENCESWITHINCATEGORY = 13;

  private static final int LAYOUT_FRAGMENTDATESMAIN = 14;

  private static final int LAYOUT_FRAGMENTEXPERIENCESFILTERS = 15;

  private static final int LAYOUT_FRAGMENTEXPERIENCESLOCATION = 16;

  private static final int LAYOUT_FRAGMENTFILTEREDDATES = 17;

  private static final int LAYOUT_FRAGMENTLEARNMOREABOUTPROMOCODES = 18;

  /**
   * The binding built for this number, FragmentReceiptBindingImpl, is imported from
   * com.prilaren.databinding rather than this module's databinding package. The same holds for
   * numbers 29, 30, 31 and 51.
   */
  private static final int LAYOUT_FRAGMENTRECEIPT = 19;

  private static final int LAYOUT_FRAGMENTREDEEM = 20;

  private static final int LAYOUT_FRAGMENTSAVEDPAYMENTS = 21;

  private static final int LAYOUT_FRAGMENTSEARCHDATES = 22;

  private static final int LAYOUT_ITEMEXPERIENCELEGALTEXT = 23;

  private static final int LAYOUT_ITEMEXPERIENCEREDEEMRECEIPTDESCRIPTION = 24;

  private static final int LAYOUT_ITEMEXPERIENCEREDEEMRECEIPTHEADER = 25;

  private static final int LAYOUT_ITEMEXPERIENCEREDEEMRECEIPTPURCHASEDETAILS = 26;

  private static final int LAYOUT_ITEMEXPERIENCEREVIEWPURCHASEHEADER = 27;

  private static final int LAYOUT_ITEMEXPERIENCESHEADER = 28;

  private static final int LAYOUT_ITEMEXPERIENCESMAINNODATES = 29;

  private static final int LAYOUT_ITEMFLOATINGBACKBUTTON = 30;

  private static final int LAYOUT_ITEMNEWDOT = 31;

  private static final int LAYOUT_ITEMSUGGESTDATEBUTTON = 32;

  private static final int LAYOUT_LISTITEMCATEGORIESFEATUREDEXPERIENCELARGEVERSION = 33;

  private static final int LAYOUT_LISTITEMCATEGORIESFEATUREDEXPERIENCESMALLVERSION = 34;

  private static final int LAYOUT_LISTITEMEXPERIENCEADDON = 35;

  private static final int LAYOUT_LISTITEMEXPERIENCEADDONFORCHECKOUT = 36;

  private static final int LAYOUT_LISTITEMEXPERIENCECATEGORY = 37;

  private static final int LAYOUT_LISTITEMEXPERIENCEEXPIREDDATE = 38;

  private static final int LAYOUT_LISTITEMEXPERIENCEINCLUDEDITEM = 39;

  private static final int LAYOUT_LISTITEMEXPERIENCEPREVIEWFULLSCREEN = 40;

  private static final int LAYOUT_LISTITEMEXPERIENCEPREVIEWRECTANGLE = 41;

  private static final int LAYOUT_LISTITEMEXPERIENCEPREVIEWSQUARE = 42;

  private static final int LAYOUT_LISTITEMEXPERIENCEREDEEMEDDATE = 43;

  private static final int LAYOUT_LISTITEMEXPERIENCEREFUNDEDDATE = 44;

  /**
   * The spelling "unreedeemed" is shared by this constant, the R.layout field, the tag string, the
   * holder map key and the binding class name. A rename has to change all of them together, or the
   * id lookup, the tag check or the import stops matching.
   */
  private static final int LAYOUT_LISTITEMEXPERIENCEUNREEDEEMEDDATE = 45;

  private static final int LAYOUT_LISTITEMEXPERIENCESAREA = 46;

  private static final int LAYOUT_LISTITEMEXPERIENCESFILTERCATEGORY = 47;

  private static final int LAYOUT_LISTITEMEXPERIENCESFILTERDAYOFWEEK = 48;

  private static final int LAYOUT_LISTITEMFEATUREDEXPERIENCE = 49;

  private static final int LAYOUT_LISTITEMMAINSECTIONALLEXPERIENCES = 50;

  private static final int LAYOUT_LISTITEMMAINSECTIONCATEGORIES = 51;

  private static final int LAYOUT_LISTITEMMAINSECTIONFEATUREDEXPERIENCES = 52;

  /**
   * 53 is the highest number and also the entry count, which the capacities of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys match. Adding a layout takes a new
   * constant, a put in the static block below, a switch case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_LISTITEMSAVEDCREDITCARD = 53;

  /**
   * Maps resource ids, which are large ints, to the compact numbers above so the switch in
   * getDataBinder can use the small constants as case labels. Its initial capacity of 53 fits
   * every put in the static block, so filling it does not grow its backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Runs once when the class is initialized, before any method can read the table. Each put uses
    // a different resource id, so no later entry overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experience_account, LAYOUT_ACTIVITYEXPERIENCEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experience_full_detail, LAYOUT_ACTIVITYEXPERIENCEFULLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experience_notifications, LAYOUT_ACTIVITYEXPERIENCENOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experience_settings, LAYOUT_ACTIVITYEXPERIENCESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_complete, LAYOUT_ACTIVITYPURCHASECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_purchase, LAYOUT_ACTIVITYREVIEWPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zero_lat_lng, LAYOUT_ACTIVITYZEROLATLNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_how_to_redeem_date, LAYOUT_DIALOGHOWTOREDEEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mutual_dates_how_to_use, LAYOUT_DIALOGMUTUALDATESHOWTOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_purchased_date_more_options, LAYOUT_DIALOGPURCHASEDDATEMOREOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_saved_payments_more_options, LAYOUT_DIALOGSAVEDPAYMENTSMOREOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_or_edit_card, LAYOUT_FRAGMENTADDOREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_experiences_within_category, LAYOUT_FRAGMENTALLEXPERIENCESWITHINCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dates_main, LAYOUT_FRAGMENTDATESMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_experiences_filters, LAYOUT_FRAGMENTEXPERIENCESFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_experiences_location, LAYOUT_FRAGMENTEXPERIENCESLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filtered_dates, LAYOUT_FRAGMENTFILTEREDDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn_more_about_promo_codes, LAYOUT_FRAGMENTLEARNMOREABOUTPROMOCODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt, LAYOUT_FRAGMENTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem, LAYOUT_FRAGMENTREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_payments, LAYOUT_FRAGMENTSAVEDPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_dates, LAYOUT_FRAGMENTSEARCHDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_experience_legal_text, LAYOUT_ITEMEXPERIENCELEGALTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_experience_redeem_receipt_description, LAYOUT_ITEMEXPERIENCEREDEEMRECEIPTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_experience_redeem_receipt_header, LAYOUT_ITEMEXPERIENCEREDEEMRECEIPTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_experience_redeem_receipt_purchase_details, LAYOUT_ITEMEXPERIENCEREDEEMRECEIPTPURCHASEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_experience_review_purchase_header, LAYOUT_ITEMEXPERIENCEREVIEWPURCHASEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_experiences_header, LAYOUT_ITEMEXPERIENCESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_experiences_main_no_dates, LAYOUT_ITEMEXPERIENCESMAINNODATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_floating_back_button, LAYOUT_ITEMFLOATINGBACKBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_dot, LAYOUT_ITEMNEWDOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggest_date_button, LAYOUT_ITEMSUGGESTDATEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_categories_featured_experience_large_version, LAYOUT_LISTITEMCATEGORIESFEATUREDEXPERIENCELARGEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_categories_featured_experience_small_version, LAYOUT_LISTITEMCATEGORIESFEATUREDEXPERIENCESMALLVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_experience_add_on, LAYOUT_LISTITEMEXPERIENCEADDON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_experience_add_on_for_checkout, LAYOUT_LISTITEMEXPERIENCEADDONFORCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_experience_category, LAYOUT_LISTITEMEXPERIENCECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_experience_expired_date, LAYOUT_LISTITEMEXPERIENCEEXPIREDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_experience_included_item, LAYOUT_LISTITEMEXPERIENCEINCLUDEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_experience_preview_full_screen, LAYOUT_LISTITEMEXPERIENCEPREVIEWFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_experience_preview_rectangle, LAYOUT_LISTITEMEXPERIENCEPREVIEWRECTANGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_experience_preview_square, LAYOUT_LISTITEMEXPERIENCEPREVIEWSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_experience_redeemed_date, LAYOUT_LISTITEMEXPERIENCEREDEEMEDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_experience_refunded_date, LAYOUT_LISTITEMEXPERIENCEREFUNDEDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_experience_unreedeemed_date, LAYOUT_LISTITEMEXPERIENCEUNREEDEEMEDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_experiences_area, LAYOUT_LISTITEMEXPERIENCESAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_experiences_filter_category, LAYOUT_LISTITEMEXPERIENCESFILTERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_experiences_filter_day_of_week, LAYOUT_LISTITEMEXPERIENCESFILTERDAYOFWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_featured_experience, LAYOUT_LISTITEMFEATUREDEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_main_section_all_experiences, LAYOUT_LISTITEMMAINSECTIONALLEXPERIENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_main_section_categories, LAYOUT_LISTITEMMAINSECTIONCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_main_section_featured_experiences, LAYOUT_LISTITEMMAINSECTIONFEATUREDEXPERIENCES);
    // This last put brings the table to 53 entries, one per LAYOUT_ constant, so each local number
    // from 1 to 53 is reached from exactly one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_saved_credit_card, LAYOUT_LISTITEMSAVEDCREDITCARD);
  }

  /**
   * Builds the binding for a single view in three steps. The resource id is narrowed to a local
   * number, the view's tag must equal the one string expected for that layout, and only then is
   * the binding built from the given component and view. For example, R.layout.fragment_redeem
   * maps to 20, the tag must be "layout/fragment_redeem_0", and a FragmentRedeemBindingImpl is
   * returned. A tag of "layout/fragment_redeem_1" instead raises IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not in the table, get returns 0 and the whole block is skipped, ending at the null
    // return. The tag is then never read, so an untagged view passed with an unknown layout id
    // does not throw.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws RuntimeException, while a wrong tag throws IllegalArgumentException
      // inside the cases, so the two failures can be told apart. A known layout with an untagged
      // view therefore never falls through to the null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 53 has a case, and each case either returns a new binding or
      // throws. No known layout can leave the switch and reach the null return.
      switch(localizedLayoutId) {
        // Each case follows the same pattern: compare the tag with its single expected string,
        // build a new binding on a match, otherwise throw. Only the name with the suffix _0 is
        // accepted; no other suffix passes.
        case  LAYOUT_ACTIVITYEXPERIENCEACCOUNT: {
          // The literal is on the left, so equals works on a tag of any type. A tag that is not a
          // String, or a String with any other text, never matches and leads to the exception
          // below.
          if ("layout/activity_experience_account_0".equals(tag)) {
            // A new binding object is created on each call, and nothing in this method caches it.
            // Calling twice for the same view builds two bindings.
            return new ActivityExperienceAccountBindingImpl(component, view);
          }
          // The message appends the received tag by string concatenation, which shows what was
          // found. An example is a view tagged for a different layout being passed with this
          // layout id.
          throw new IllegalArgumentException("The tag for activity_experience_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERIENCEFULLDETAIL: {
          if ("layout/activity_experience_full_detail_0".equals(tag)) {
            return new ActivityExperienceFullDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_experience_full_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERIENCENOTIFICATIONS: {
          if ("layout/activity_experience_notifications_0".equals(tag)) {
            return new ActivityExperienceNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_experience_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERIENCESETTINGS: {
          if ("layout/activity_experience_settings_0".equals(tag)) {
            return new ActivityExperienceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_experience_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASECOMPLETE: {
          if ("layout/activity_purchase_complete_0".equals(tag)) {
            return new ActivityPurchaseCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWPURCHASE: {
          if ("layout/activity_review_purchase_0".equals(tag)) {
            return new ActivityReviewPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZEROLATLNG: {
          if ("layout/activity_zero_lat_lng_0".equals(tag)) {
            // This is built from the helper module's binding class, while the tag it must match is
            // still this module's layout name, "layout/activity_zero_lat_lng_0".
            return new ActivityZeroLatLngBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zero_lat_lng is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOWTOREDEEMDATE: {
          if ("layout/dialog_how_to_redeem_date_0".equals(tag)) {
            return new DialogHowToRedeemDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_how_to_redeem_date is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMUTUALDATESHOWTOUSE: {
          if ("layout/dialog_mutual_dates_how_to_use_0".equals(tag)) {
            return new DialogMutualDatesHowToUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mutual_dates_how_to_use is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASEDDATEMOREOPTIONS: {
          if ("layout/dialog_purchased_date_more_options_0".equals(tag)) {
            return new DialogPurchasedDateMoreOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchased_date_more_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVEDPAYMENTSMOREOPTIONS: {
          if ("layout/dialog_saved_payments_more_options_0".equals(tag)) {
            return new DialogSavedPaymentsMoreOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_saved_payments_more_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDOREDITCARD: {
          if ("layout/fragment_add_or_edit_card_0".equals(tag)) {
            return new FragmentAddOrEditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_or_edit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLEXPERIENCESWITHINCATEGORY: {
          if ("layout/fragment_all_experiences_within_category_0".equals(tag)) {
            return new FragmentAllExperiencesWithinCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_experiences_within_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATESMAIN: {
          if ("layout/fragment_dates_main_0".equals(tag)) {
            return new FragmentDatesMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dates_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPERIENCESFILTERS: {
          if ("layout/fragment_experiences_filters_0".equals(tag)) {
            return new FragmentExperiencesFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_experiences_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPERIENCESLOCATION: {
          if ("layout/fragment_experiences_location_0".equals(tag)) {
            return new FragmentExperiencesLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_experiences_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTEREDDATES: {
          if ("layout/fragment_filtered_dates_0".equals(tag)) {
            return new FragmentFilteredDatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filtered_dates is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNMOREABOUTPROMOCODES: {
          if ("layout/fragment_learn_more_about_promo_codes_0".equals(tag)) {
            return new FragmentLearnMoreAboutPromoCodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn_more_about_promo_codes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIPT: {
          if ("layout/fragment_receipt_0".equals(tag)) {
            // FragmentReceiptBindingImpl comes from com.prilaren.databinding. Moving or renaming
            // it means changing the import at the top as well as this constructor call.
            return new FragmentReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDEEM: {
          if ("layout/fragment_redeem_0".equals(tag)) {
            return new FragmentRedeemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redeem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDPAYMENTS: {
          if ("layout/fragment_saved_payments_0".equals(tag)) {
            return new FragmentSavedPaymentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_payments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDATES: {
          if ("layout/fragment_search_dates_0".equals(tag)) {
            return new FragmentSearchDatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_dates is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPERIENCELEGALTEXT: {
          if ("layout/item_experience_legal_text_0".equals(tag)) {
            return new ItemExperienceLegalTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_experience_legal_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPERIENCEREDEEMRECEIPTDESCRIPTION: {
          if ("layout/item_experience_redeem_receipt_description_0".equals(tag)) {
            return new ItemExperienceRedeemReceiptDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_experience_redeem_receipt_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPERIENCEREDEEMRECEIPTHEADER: {
          if ("layout/item_experience_redeem_receipt_header_0".equals(tag)) {
            return new ItemExperienceRedeemReceiptHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_experience_redeem_receipt_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPERIENCEREDEEMRECEIPTPURCHASEDETAILS: {
          if ("layout/item_experience_redeem_receipt_purchase_details_0".equals(tag)) {
            return new ItemExperienceRedeemReceiptPurchaseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_experience_redeem_receipt_purchase_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPERIENCEREVIEWPURCHASEHEADER: {
          if ("layout/item_experience_review_purchase_header_0".equals(tag)) {
            return new ItemExperienceReviewPurchaseHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_experience_review_purchase_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPERIENCESHEADER: {
          if ("layout/item_experiences_header_0".equals(tag)) {
            return new ItemExperiencesHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_experiences_header is invalid. Received: " + tag);
        }
        // Cases 29 to 31 construct classes imported from com.prilaren.databinding, unlike most of
        // their neighbours. Their tags still follow the same layout/<name>_0 form.
        case  LAYOUT_ITEMEXPERIENCESMAINNODATES: {
          if ("layout/item_experiences_main_no_dates_0".equals(tag)) {
            return new ItemExperiencesMainNoDatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_experiences_main_no_dates is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOATINGBACKBUTTON: {
          if ("layout/item_floating_back_button_0".equals(tag)) {
            return new ItemFloatingBackButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_floating_back_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWDOT: {
          if ("layout/item_new_dot_0".equals(tag)) {
            return new ItemNewDotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_dot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUGGESTDATEBUTTON: {
          if ("layout/item_suggest_date_button_0".equals(tag)) {
            return new ItemSuggestDateButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suggest_date_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCATEGORIESFEATUREDEXPERIENCELARGEVERSION: {
          if ("layout/list_item_categories_featured_experience_large_version_0".equals(tag)) {
            return new ListItemCategoriesFeaturedExperienceLargeVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_categories_featured_experience_large_version is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCATEGORIESFEATUREDEXPERIENCESMALLVERSION: {
          if ("layout/list_item_categories_featured_experience_small_version_0".equals(tag)) {
            return new ListItemCategoriesFeaturedExperienceSmallVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_categories_featured_experience_small_version is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPERIENCEADDON: {
          if ("layout/list_item_experience_add_on_0".equals(tag)) {
            return new ListItemExperienceAddOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_experience_add_on is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPERIENCEADDONFORCHECKOUT: {
          if ("layout/list_item_experience_add_on_for_checkout_0".equals(tag)) {
            return new ListItemExperienceAddOnForCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_experience_add_on_for_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPERIENCECATEGORY: {
          if ("layout/list_item_experience_category_0".equals(tag)) {
            return new ListItemExperienceCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_experience_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPERIENCEEXPIREDDATE: {
          if ("layout/list_item_experience_expired_date_0".equals(tag)) {
            return new ListItemExperienceExpiredDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_experience_expired_date is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPERIENCEINCLUDEDITEM: {
          if ("layout/list_item_experience_included_item_0".equals(tag)) {
            return new ListItemExperienceIncludedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_experience_included_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPERIENCEPREVIEWFULLSCREEN: {
          if ("layout/list_item_experience_preview_full_screen_0".equals(tag)) {
            return new ListItemExperiencePreviewFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_experience_preview_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPERIENCEPREVIEWRECTANGLE: {
          if ("layout/list_item_experience_preview_rectangle_0".equals(tag)) {
            return new ListItemExperiencePreviewRectangleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_experience_preview_rectangle is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPERIENCEPREVIEWSQUARE: {
          if ("layout/list_item_experience_preview_square_0".equals(tag)) {
            return new ListItemExperiencePreviewSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_experience_preview_square is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPERIENCEREDEEMEDDATE: {
          if ("layout/list_item_experience_redeemed_date_0".equals(tag)) {
            return new ListItemExperienceRedeemedDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_experience_redeemed_date is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPERIENCEREFUNDEDDATE: {
          if ("layout/list_item_experience_refunded_date_0".equals(tag)) {
            return new ListItemExperienceRefundedDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_experience_refunded_date is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPERIENCEUNREEDEEMEDDATE: {
          // The tag keeps the layout's "unreedeemed" spelling. Editing this string alone, without
          // the layout name it mirrors, makes every view of this layout fail the check.
          if ("layout/list_item_experience_unreedeemed_date_0".equals(tag)) {
            return new ListItemExperienceUnreedeemedDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_experience_unreedeemed_date is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPERIENCESAREA: {
          if ("layout/list_item_experiences_area_0".equals(tag)) {
            return new ListItemExperiencesAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_experiences_area is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPERIENCESFILTERCATEGORY: {
          if ("layout/list_item_experiences_filter_category_0".equals(tag)) {
            return new ListItemExperiencesFilterCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_experiences_filter_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPERIENCESFILTERDAYOFWEEK: {
          if ("layout/list_item_experiences_filter_day_of_week_0".equals(tag)) {
            return new ListItemExperiencesFilterDayOfWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_experiences_filter_day_of_week is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFEATUREDEXPERIENCE: {
          if ("layout/list_item_featured_experience_0".equals(tag)) {
            return new ListItemFeaturedExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_featured_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMAINSECTIONALLEXPERIENCES: {
          if ("layout/list_item_main_section_all_experiences_0".equals(tag)) {
            return new ListItemMainSectionAllExperiencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_main_section_all_experiences is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMAINSECTIONCATEGORIES: {
          if ("layout/list_item_main_section_categories_0".equals(tag)) {
            // ListItemMainSectionCategoriesBindingImpl is imported from com.prilaren.databinding,
            // while the bindings in cases 50 and 52 come from this module's package.
            return new ListItemMainSectionCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_main_section_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMAINSECTIONFEATUREDEXPERIENCES: {
          if ("layout/list_item_main_section_featured_experiences_0".equals(tag)) {
            return new ListItemMainSectionFeaturedExperiencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_main_section_featured_experiences is invalid. Received: " + tag);
        }
        // This is the last case, number 53. A layout added to INTERNAL_LAYOUT_ID_LOOKUP without a
        // case here would fall out of the switch and get null, not a binding or an exception.
        case  LAYOUT_LISTITEMSAVEDCREDITCARD: {
          if ("layout/list_item_saved_credit_card_0".equals(tag)) {
            return new ListItemSavedCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_saved_credit_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table, because every known layout returns or
    // throws inside the switch. Null means this mapper has no binding for that id.
    return null;
  }

  /**
   * Array form of getDataBinder, where only the first view's tag is checked. A null or empty array
   * returns null before any lookup. For a layout in the table, an untagged first view throws.
   * Otherwise the result is null, because the switch below has no cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read, so an empty array cannot cause an index error and
    // is treated like an unknown layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id narrowing as the single-view method, where 0 means the id is not listed in this
    // mapper's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case in this switch, so a tagged first view always continues to the null
      // return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check, turning a tag such as "layout/item_new_dot_0" into
   * R.layout.item_new_dot. It uses the same strings that getDataBinder expects. Null and unknown
   * tags both give 0, which Android never assigns as a resource id, so 0 reads as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also avoids touching InnerLayoutIdLookup. That holder is therefore
    // not initialized by a call that could never match.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys initializes the holder class. The 53-entry map is
    // built only when a tag lookup is first needed, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers, and the null test avoids an unboxing NullPointerException for
    // tags not in the map. For example, "layout/item_new_dot_1" is not a key, so the result is 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup: 0 gives "_all" and 1 gives "title". Any
   * other id gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new ArrayList on each call with two mapper objects, the androidx base adapters mapper
   * and the helper module's mapper. Callers may modify the returned list without affecting later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both mappers are named by full package because they share the simple name
    // DataBinderMapperImpl with this class. Java does not allow importing a type with the same
    // simple name as the class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prilaren.helper.mutualcommonandnetworking.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id names. As a nested static class it is initialized only on its first use
   * in convertBrIdToString, so its table is not built until that method is called.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 and 1 are the only keys, and capacity 2 fits them without growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These two pairs are the whole table, so convertBrIdToString returns a name only for 0 and
      // 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "title");
    }
  }

  /**
   * The second holder is read only by getLayoutId. Calls to getDataBinder, which use
   * INTERNAL_LAYOUT_ID_LOOKUP instead, never build this string map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the switch in getDataBinder compares against, and values are
     * R.layout ids. Each entry is the inverse of one case's tag test.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Every key starts with layout/ and ends in _0, mirroring the accepted tags. A key edited
      // here without the matching case in getDataBinder would make getLayoutId and getDataBinder
      // disagree about that layout.
      sKeys.put("layout/activity_experience_account_0", R.layout.activity_experience_account);
      sKeys.put("layout/activity_experience_full_detail_0", R.layout.activity_experience_full_detail);
      sKeys.put("layout/activity_experience_notifications_0", R.layout.activity_experience_notifications);
      sKeys.put("layout/activity_experience_settings_0", R.layout.activity_experience_settings);
      sKeys.put("layout/activity_purchase_complete_0", R.layout.activity_purchase_complete);
      sKeys.put("layout/activity_review_purchase_0", R.layout.activity_review_purchase);
      sKeys.put("layout/activity_zero_lat_lng_0", R.layout.activity_zero_lat_lng);
      sKeys.put("layout/dialog_how_to_redeem_date_0", R.layout.dialog_how_to_redeem_date);
      sKeys.put("layout/dialog_mutual_dates_how_to_use_0", R.layout.dialog_mutual_dates_how_to_use);
      sKeys.put("layout/dialog_purchased_date_more_options_0", R.layout.dialog_purchased_date_more_options);
      sKeys.put("layout/dialog_saved_payments_more_options_0", R.layout.dialog_saved_payments_more_options);
      sKeys.put("layout/fragment_add_or_edit_card_0", R.layout.fragment_add_or_edit_card);
      sKeys.put("layout/fragment_all_experiences_within_category_0", R.layout.fragment_all_experiences_within_category);
      sKeys.put("layout/fragment_dates_main_0", R.layout.fragment_dates_main);
      sKeys.put("layout/fragment_experiences_filters_0", R.layout.fragment_experiences_filters);
      sKeys.put("layout/fragment_experiences_location_0", R.layout.fragment_experiences_location);
      sKeys.put("layout/fragment_filtered_dates_0", R.layout.fragment_filtered_dates);
      sKeys.put("layout/fragment_learn_more_about_promo_codes_0", R.layout.fragment_learn_more_about_promo_codes);
      sKeys.put("layout/fragment_receipt_0", R.layout.fragment_receipt);
      sKeys.put("layout/fragment_redeem_0", R.layout.fragment_redeem);
      sKeys.put("layout/fragment_saved_payments_0", R.layout.fragment_saved_payments);
      sKeys.put("layout/fragment_search_dates_0", R.layout.fragment_search_dates);
      sKeys.put("layout/item_experience_legal_text_0", R.layout.item_experience_legal_text);
      sKeys.put("layout/item_experience_redeem_receipt_description_0", R.layout.item_experience_redeem_receipt_description);
      sKeys.put("layout/item_experience_redeem_receipt_header_0", R.layout.item_experience_redeem_receipt_header);
      sKeys.put("layout/item_experience_redeem_receipt_purchase_details_0", R.layout.item_experience_redeem_receipt_purchase_details);
      sKeys.put("layout/item_experience_review_purchase_header_0", R.layout.item_experience_review_purchase_header);
      sKeys.put("layout/item_experiences_header_0", R.layout.item_experiences_header);
      sKeys.put("layout/item_experiences_main_no_dates_0", R.layout.item_experiences_main_no_dates);
      sKeys.put("layout/item_floating_back_button_0", R.layout.item_floating_back_button);
      sKeys.put("layout/item_new_dot_0", R.layout.item_new_dot);
      sKeys.put("layout/item_suggest_date_button_0", R.layout.item_suggest_date_button);
      sKeys.put("layout/list_item_categories_featured_experience_large_version_0", R.layout.list_item_categories_featured_experience_large_version);
      sKeys.put("layout/list_item_categories_featured_experience_small_version_0", R.layout.list_item_categories_featured_experience_small_version);
      sKeys.put("layout/list_item_experience_add_on_0", R.layout.list_item_experience_add_on);
      sKeys.put("layout/list_item_experience_add_on_for_checkout_0", R.layout.list_item_experience_add_on_for_checkout);
      sKeys.put("layout/list_item_experience_category_0", R.layout.list_item_experience_category);
      sKeys.put("layout/list_item_experience_expired_date_0", R.layout.list_item_experience_expired_date);
      sKeys.put("layout/list_item_experience_included_item_0", R.layout.list_item_experience_included_item);
      sKeys.put("layout/list_item_experience_preview_full_screen_0", R.layout.list_item_experience_preview_full_screen);
      sKeys.put("layout/list_item_experience_preview_rectangle_0", R.layout.list_item_experience_preview_rectangle);
      sKeys.put("layout/list_item_experience_preview_square_0", R.layout.list_item_experience_preview_square);
      sKeys.put("layout/list_item_experience_redeemed_date_0", R.layout.list_item_experience_redeemed_date);
      sKeys.put("layout/list_item_experience_refunded_date_0", R.layout.list_item_experience_refunded_date);
      // Keeps the "unreedeemed" spelling of the layout name, matching the tag checked in case 45.
      sKeys.put("layout/list_item_experience_unreedeemed_date_0", R.layout.list_item_experience_unreedeemed_date);
      sKeys.put("layout/list_item_experiences_area_0", R.layout.list_item_experiences_area);
      sKeys.put("layout/list_item_experiences_filter_category_0", R.layout.list_item_experiences_filter_category);
      sKeys.put("layout/list_item_experiences_filter_day_of_week_0", R.layout.list_item_experiences_filter_day_of_week);
      sKeys.put("layout/list_item_featured_experience_0", R.layout.list_item_featured_experience);
      sKeys.put("layout/list_item_main_section_all_experiences_0", R.layout.list_item_main_section_all_experiences);
      sKeys.put("layout/list_item_main_section_categories_0", R.layout.list_item_main_section_categories);
      sKeys.put("layout/list_item_main_section_featured_experiences_0", R.layout.list_item_main_section_featured_experiences);
      // This last put brings the map to 53 entries, one per local layout number. Each tag accepted
      // by getDataBinder can be turned back into its resource id.
      sKeys.put("layout/list_item_saved_credit_card_0", R.layout.list_item_saved_credit_card);
    }
  }
}
