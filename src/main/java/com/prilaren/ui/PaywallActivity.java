/*
 * Runs a subscription paywall: a bottom-sheet card holds a looping pager of premium-feature pages
 * and four plan tiles (one week, one, three and six months) that are priced and bought through the
 * billing helper. onCreate reads the intent extras, creates the billing helper, binds the views
 * and then loads the signed-in user. The first successful user emission fetches the liked-me count
 * and runs initializeAndSetUp, which calls setup to build the pager, wire every listener and slide
 * the card in. Billing callbacks fill the price labels and enable the purchase button, while the
 * tile listeners set the shared level field that the purchase listener turns into a product id.
 * After a purchase the receipt is posted to the server, and a valid answer logs analytics,
 * refreshes premium state and finishes with RESULT_OK.
 */
package com.prilaren.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilaren.CurrencySymbolPosition;
import com.prilaren.R;
import com.prilaren.UtilitiesKKt;
import com.prilaren.helper.mutualcommonandnetworking.utils.MiscUtilKt;
import com.prilaren.activity.Legal;
import com.prilaren.adapter.LoopingPagerAdapter;
import com.prilaren.analytics.Analytics;
import com.prilaren.dataobjects.User;
import com.prilaren.di.Injection;
import com.prilaren.helper.BillingInteractor;
import com.prilaren.helper.MyBillingImpl;
import com.prilaren.helper.Utilities;
import com.prilaren.models.LikedMeModel;
import com.prilaren.models.PremiumBalanceModel;
import com.prilaren.otto.OttoBus;
import com.prilaren.otto.events.PremiumPurchasedEvent;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.service.MutualApi;
import com.prilaren.user.UserRepository;
import com.prilaren.util.PhotoUtilKt;
import com.viewpagerindicator.LoopingCirclePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements BillingInteractor and is handed to MyBillingImpl as that interactor, so setup, SKU,
 * purchase and consume results from billing reach this screen through the overridden callbacks
 * below.
 */
@SuppressWarnings("Convert2streamapi")
public class PaywallActivity extends AppCompatActivity implements BillingInteractor {

    /**
     * Subscription product ids. They are queried together in onBillingSetupFinished, used as keys
     * into mapOfSkuDetails and the parsed price map, and used as case labels in parseSkuDetails,
     * so they must stay compile-time constants.
     */
    private static final String oneMonthProductId = "mutualup.1month.android";
    private static final String threeMonthsProductId = "mutualup.3months.android";
    private static final String sixMonthsProductId = "mutualup.6months.android";
    private static final String oneWeekProductId = "mutualup.1week.android";

    public static final int REQUEST_CODE = 1002;
    /**
     * Tag values stored on paywallScroll that record which background stage is applied. onSlide
     * compares the current tag before setting a drawable, so each drawable is set only when the
     * stage changes.
     */
    private static final int notScrolled = 0;
    private static final int scrolled25 = 1;
    private static final int scrolled50 = 2;
    private static final int scrolled75 = 3;
    private static final int scrolled100 = 4;

    /**
     * Both repositories are filled by Injection.INSTANCE.inject in onCreate and must not be read
     * before that call.
     */
    @Inject UserRepository userRepo;
    @Inject PremiumRepository premiumRepo;

    /**
     * Describes where the paywall was opened from. getPaywallAnalyicString uses name() to build
     * analytics event names, so renaming a constant also changes the tracked event strings.
     */
    public enum PaywallEntrance {
        p_settings_see_who_likes_me,
        p_settings_wardhop,
        p_settings_profile_boost,
        p_settings_double_take,
        p_settings_ninja_mode,
        p_settings_daily_notes,
        p_settings_no_ads,
        p_settings_height,
        p_settings_read_receipts,
        filters_see_who_likes_me,
        filters_wardhop,
        filters_height,
        filters_search_range,
        settings_ninja_mode,
        chat_see_who_likes_me,
        chat_read_receipt,
        ad_mob_no_ads,
        internal_ad,
        free_double_take_panel,
        delete_flow,
        notes_purchase,
        onboarding,
        onboarding_start_strong,
        onboarding_best_shot,
        oop_ward_hop,
        admirers_teaser
    }

    /**
     * Container for the pager. setup adds the looping page indicator to it.
     */
    ViewGroup mFrameLayout;
    private ViewGroup paywallScroll;
    ViewPager mPager;
    PremiumFeaturesPagerAdapter mAdapter;
    /**
     * The four plan tiles plus the root layout. Each tile includes the same inner layout, which is
     * why initializeViews looks up the labels inside each tile.
     */
    ConstraintLayout oneWeek, oneMonth, threeMonth, sixMonth, background;
    private String adUnitId;

    /**
     * Copied from the started_from_main extra. Only when it is true does setup show the next
     * double-take availability time.
     */
    boolean startedFromMain = false;
    /**
     * Backing flag for shouldRetry(). Because it starts as true, the first failed receipt upload
     * in this activity is retried once and the next failure is not.
     */
    private boolean shouldRetry = true;
    public enum Level {ONE, THREE, SIX, ONE_WEEK}
    /**
     * Defaults to SIX. setup also calls sixMonth.performClick() so that the highlighted tile
     * matches this default.
     */
    public Level level = Level.SIX;
    /**
     * Set by initializeAndSetUp before it calls setup, which places this text on the first pager
     * page.
     */
    private String seeWhoLikesMeDescription;
    /**
     * Set to true just before setup runs. It stops later user emissions in subscribeToUser from
     * building the screen a second time.
     */
    private boolean countSet = false;
    /**
     * Holds a localized feature title. switchStartingSlide compares it against string resources to
     * pick the first visible page.
     */
    String startingSlide;
    private PaywallEntrance paywallEntrance;
    /**
     * Created in setup. animatePaywallCardIn, animatePaywallCardOut, setPeekHeight and the close
     * button all depend on setup having run first.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    TextView termsAndConditions, privacyPolicy, doubletxt, doubletime;
    TextView purchaseLabel, continueWithBasicFeatures;
    ImageView close;
    TextView oneWeekLabel, oneWeekEachLabel, oneWeekTotalLabel, oneWeekSaveLabel, oneMonthLabel, oneMonthEachLabel,
            oneMonthTotalLabel, oneMonthSaveLabel, threeMonthsTotalLabel, sixMonthsTotalLabel, threeMonthLabel,
            threeMonthsEachLabel, threeMonthsSaveLabel, sixMonthLabel, sixMonthEachLabel, sixMonthsSaveLabel;

    MyBillingImpl billingManager;
    /**
     * Progress dialog shown while a receipt is verified. It is created in onPurchasesUpdated and
     * dismissed in onDestroy if it is still showing, so the window does not outlive the activity.
     */
    ProgressDialog nDialog;
    /**
     * Loading indicator. It is shown again when the billing service disconnects.
     */
    View loader;

    /**
     * Signed-in user, set by subscribeToUser before the screen is built. reportBug reads its id,
     * name and version fields.
     */
    private User user;
    @Inject @Named("user_id") long signedInUserId = 0;
    /**
     * Created in onCreate before subscribeToUser adds to it, and disposed in onStop.
     */
    private CompositeDisposable disposables = null;


    /**
     * The order here matters: injection comes before any repository use, setContentView comes
     * before initializeViews, and disposables must exist before subscribeToUser adds its
     * subscription.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.INSTANCE.inject(this);
        MiscUtilKt.setStatusBarGone(this);

        // When the extra is absent, the default false hides the double-take time in setup.
        startedFromMain = getIntent().getBooleanExtra("started_from_main", false);
        billingManager = new MyBillingImpl(this);
        setContentView(R.layout.activity_paywall);

        // The extra key is exactly "starting_side". If it is absent, startingSlide stays null and
        // switchStartingSlide opens page 0.
        if (getIntent().hasExtra("starting_side")) {
            startingSlide = getIntent().getStringExtra("starting_side");
        }

        if(getIntent().hasExtra("paywall_entrance")) {
            // The extra must hold a PaywallEntrance, otherwise this cast fails. When the extra is
            // absent the field stays null, and the analytics helpers call name() on it.
            this.paywallEntrance = (PaywallEntrance) getIntent().getSerializableExtra("paywall_entrance");
        }

        // Optional. When this is non-empty it is appended to every paywall analytics event name.
        if(getIntent().hasExtra("ad_unit_id")) {
            adUnitId = getIntent().getStringExtra("ad_unit_id");
        }

        // Binds all views and disables the purchase button before any billing callback or user
        // result can touch them.
        initializeViews();
        disposables = new CompositeDisposable();
        subscribeToUser();
    }

    public void onDestroy() {
        super.onDestroy();

        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (nDialog != null && nDialog.isShowing()) {
            nDialog.dismiss();
        }

        // Pairs with the register call in onResume.
        OttoBus.getInstance().unregister(this);
    }

    /**
     * Retry asks the billing helper to connect again, which can lead back to
     * onBillingSetupFinished. Cancel closes the paywall. The dialog is shown only while the
     * activity is not finishing, because showing one on a finishing activity can crash.
     */
    private void showBillingDisconnectedAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage(getString(R.string.billing_disconnected));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                billingManager.startConnection();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        if(!isFinishing()) {
            alertDialog.show();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Hides the plans behind the loader and disables purchasing while there is no billing
        // connection, then offers a retry.
        loader.setVisibility(View.VISIBLE);
        purchaseLabel.setEnabled(false);
        showBillingDisconnectedAlert();
    }

    @Override
    public void onBillingSetupFinished() {
        // All four plans are queried in one request as subscription ("subs") products.
        String list[] = {oneMonthProductId, threeMonthsProductId, sixMonthsProductId, oneWeekProductId};
        ArrayList<String> skuListToQuery = new ArrayList<>(Arrays.asList(list));
        billingManager.getSkuDetails("subs", skuListToQuery);
    }

    /**
     * Stays null until onSkuDetailsResponse runs. The purchase button is enabled only in that
     * callback, so its click listener always has a map to read.
     */
    HashMap<String, SkuDetails> mapOfSkuDetails;

    @Override
    public void onSkuDetailsResponse(ArrayList<String> skuDetailsStrings,
                                     HashMap<String, SkuDetails> mapOfSkuDetails) {
        // The map is stored before pricing and before the button is enabled, because the purchase
        // listener looks up the selected SkuDetails in it.
        this.mapOfSkuDetails = mapOfSkuDetails;
        setPricing(skuDetailsStrings);
        loader.setVisibility(View.GONE);
        purchaseLabel.setEnabled(true);
    }

    /**
     * Matches the requested title case-insensitively against localized strings and moves to the
     * matching page. The indices follow the order in which setup adds the pages, so reordering
     * those pages requires changing these numbers. A null or unmatched title lands on page 0, the
     * liked-me page.
     */
    public void switchStartingSlide(String startingSlide) {
        if(startingSlide == null) startingSlide = "";

        if(startingSlide.equalsIgnoreCase(getString(R.string.ward_hop))) {
            mPager.setCurrentItem(1);
        } else if(startingSlide.equalsIgnoreCase(getString(R.string.profile_boost))) {
            mPager.setCurrentItem(2);
        } else if(startingSlide.equalsIgnoreCase(getString(R.string.unlimited_double_takes))){
            mPager.setCurrentItem(3);
        } else if(startingSlide.equalsIgnoreCase(getString(R.string.ninja_mode))){
            mPager.setCurrentItem(4);
        } else if(startingSlide.equalsIgnoreCase(getString(R.string.daily_notes))) {
            mPager.setCurrentItem(5);
        } else if (startingSlide.equalsIgnoreCase(getString(R.string.no_Ads))) {
            mPager.setCurrentItem(6);
        } else if(startingSlide.equalsIgnoreCase(getString(R.string.more_filters))) {
            mPager.setCurrentItem(7);
        } else if(startingSlide.equalsIgnoreCase(getString(R.string.read_receipts_title))) {
            mPager.setCurrentItem(8);
        } else {
            mPager.setCurrentItem(0);
        }
    }

    /**
     * Scales the view from its center over 250 ms: x from stayX to toX and y from startScale to
     * endScale. Fill-after keeps the end scale in place once the animation stops.
     */
    public void scaleView(View v, float startScale, float endScale, float stayX, float toX) {
        Animation anim = new ScaleAnimation(
                stayX, toX, // From x
                startScale, endScale, // From y
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling

        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(250);

        v.startAnimation(anim);
    }

    /**
     * Every tile includes a layout with an inner container that reuses the same label ids. Each
     * label is therefore looked up inside its own tile's container so that the four sets stay
     * separate.
     */
    private void initializeViews() {
        background = findViewById(R.id.paywall_layout);
        doubletxt = findViewById(R.id.double_take_txt);
        doubletime = findViewById(R.id.double_take_time);
        loader = findViewById(R.id.loader);
        close = findViewById(R.id.close_paywall);
        mPager = findViewById(R.id.pager);
        mFrameLayout = findViewById(R.id.pagesContainer);
        purchaseLabel = findViewById(R.id.make_purchase);
        // Stays disabled until SKU details arrive, so a tap cannot purchase before prices and
        // SkuDetails are known.
        purchaseLabel.setEnabled(false);
        continueWithBasicFeatures = findViewById(R.id.continue_with_basic_features);

        privacyPolicy = findViewById(R.id.privacy_policy);
        termsAndConditions = findViewById(R.id.terms_and_conditions);

        oneWeek = findViewById(R.id.one_week);
        LinearLayout weeklySubContainer = oneWeek.findViewById(R.id.container);
        oneWeekLabel = weeklySubContainer.findViewById(R.id.duration_label);
        oneWeekEachLabel = weeklySubContainer.findViewById(R.id.price_each);
        oneWeekTotalLabel = weeklySubContainer.findViewById(R.id.total_billed_label);
        oneWeekSaveLabel = weeklySubContainer.findViewById(R.id.save_label);

        oneMonth = findViewById(R.id.one_month);
        LinearLayout oneMonthSubContainer = oneMonth.findViewById(R.id.container);
        oneMonthLabel = oneMonthSubContainer.findViewById(R.id.duration_label);
        oneMonthEachLabel = oneMonthSubContainer.findViewById(R.id.price_each);
        oneMonthTotalLabel = oneMonthSubContainer.findViewById(R.id.total_billed_label);
        oneMonthSaveLabel = oneMonthSubContainer.findViewById(R.id.save_label);

        threeMonth = findViewById(R.id.three_month);
        LinearLayout threeMonthSubContainer = threeMonth.findViewById(R.id.container);
        threeMonthLabel = threeMonthSubContainer.findViewById(R.id.duration_label);
        threeMonthsEachLabel = threeMonthSubContainer.findViewById(R.id.price_each);
        threeMonthsTotalLabel = threeMonthSubContainer.findViewById(R.id.total_billed_label);
        threeMonthsSaveLabel = threeMonthSubContainer.findViewById(R.id.save_label);

        sixMonth = findViewById(R.id.six_month);
        LinearLayout sixMonthSubContainer = sixMonth.findViewById(R.id.container);
        sixMonthLabel = sixMonthSubContainer.findViewById(R.id.duration_label);
        sixMonthEachLabel = sixMonthSubContainer.findViewById(R.id.price_each);
        sixMonthsTotalLabel = sixMonthSubContainer.findViewById(R.id.total_billed_label);
        sixMonthsSaveLabel = sixMonthSubContainer.findViewById(R.id.save_label);
    }

    /**
     * Builds the whole paywall. It first reads the premium balance with blockingFirst, which waits
     * on the calling thread for the repository's first value; here that thread is the main thread,
     * because subscribeToUser observes there.
     */
    private void setup(LikedMeModel model) {
        PremiumBalanceModel mPremiumBalance = null;
        com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response<PremiumBalanceModel> response = premiumRepo.getForUser(signedInUserId).blockingFirst();

        // Without a premium balance there is nothing to show, so the paywall closes before any
        // view is built.
        if(response instanceof com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Error) {
            finish();
            return;
        }

        mPremiumBalance = response.getData();
        // A missing balance means no next date, and then the double-take labels stay hidden.
        Date nextDate = mPremiumBalance == null? null : mPremiumBalance.getDouble_take().getNextAvailableDate();

        paywallScroll = findViewById(R.id.paywall_scroll);
        // Starts in the notScrolled stage so the first onSlide compares against a known tag.
        paywallScroll.setTag(0);
        // Kept invisible and hidden until animatePaywallCardIn makes it visible and collapses it
        // to the peek height.
        paywallScroll.setVisibility(View.INVISIBLE);

        bottomSheetBehavior = BottomSheetBehavior.from(paywallScroll);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged( @NonNull View view, int i) {
            }

            /**
             * This function changes the background from round to flat shape based on scrolling
             */
            @Override
            public void onSlide( @NonNull View view, float slideOffset) {
                // Uses the sheet's own content scroll offset rather than slideOffset. Offsets map
                // to stages as follows: up to 0 is flat, 1 to 10 is 25%, 11 to 20 is 50%, 21 to 30
                // is 75%, and above 30 is 100%. For example, offset 15 with tag scrolled25 sets
                // the 50% drawable and tag scrolled50, while a second offset of 15 matches no
                // branch and changes nothing.
                int offset = view.getScrollY();

                boolean tagIs0 = paywallScroll.getTag().equals(notScrolled);
                boolean tagIs1 = paywallScroll.getTag().equals(scrolled25);
                boolean tagIs2 = paywallScroll.getTag().equals(scrolled50);
                boolean tagIs3 = paywallScroll.getTag().equals(scrolled75);
                boolean tagIs4 = paywallScroll.getTag().equals(scrolled100);

                if (!tagIs0 && offset <= 0) {
                    paywallScroll.setBackground(getResources().getDrawable(R.drawable.bottom_sheet_card));
                    paywallScroll.setTag(notScrolled);
                } else if (!tagIs1 && offset>0 && offset<=10) {
                    paywallScroll.setBackground(getResources().getDrawable(R.drawable.bottom_sheet_card_scrolled_25));
                    paywallScroll.setTag(scrolled25);
                } else if (!tagIs2 && offset >10 && offset<=20) {
                    paywallScroll.setBackground(getResources().getDrawable(R.drawable.bottom_sheet_card_scrolled_50));
                    paywallScroll.setTag(scrolled50);
                } else if (!tagIs3 && offset >20 && offset<=30) {
                    paywallScroll.setBackground(getResources().getDrawable(R.drawable.bottom_sheet_card_scrolled_75));
                    paywallScroll.setTag(scrolled75);
                } else if (!tagIs4 && offset>30) {
                    paywallScroll.setBackground(getResources().getDrawable(R.drawable.bottom_sheet_card_scrolled_100));
                    paywallScroll.setTag(scrolled100);
                }
            }
        });

        // Must run after bottomSheetBehavior is assigned above, because it sets the peek height on
        // it.
        setPeekHeight();


        // The countdown to the next free double take appears only when the screen came from the
        // main flow and a next date exists.
        if (startedFromMain) {
            if (nextDate != null) {
                doubletxt.setVisibility(View.VISIBLE);
                doubletime.setVisibility(View.VISIBLE);
                doubletime.setText(Utilities.getSharedInstance().DateinDaysUpdated(nextDate));
            }
        }

        // pages of the premium features pager
        List<View> pages = new ArrayList<>();

        // Page order is fixed here, and switchStartingSlide depends on it: index 0 is liked-me, 1
        // is ward hop, and so on through 8, read receipts.
        pages.add(createSeeWhoLikesYouContentView(seeWhoLikesMeDescription, model));
        pages.add(createPaywallContentView(R.string.ward_hop,R.string.ward_hop_description_2, R.drawable.ward_hop));
        pages.add(createPaywallContentView(R.string.profile_boost, R.string.profile_boost_description, R.drawable.profile_boost));
        pages.add(createPaywallContentView(R.string.unlimited_double_takes,R.string.double_take_description_4,R.drawable.double_take));
        pages.add(createPaywallContentView(R.string.ninja_mode,R.string.ninja_mode_description,R.drawable.ninja_mode));
        pages.add(createPaywallContentView(R.string.daily_notes,R.string.daily_notes_description_2,R.drawable.notes));
        pages.add(createPaywallContentView(R.string.no_Ads,R.string.ads_description_2,R.drawable.no_ads));
        pages.add(createPaywallContentView(R.string.more_search_filters_2, R.string.more_filters_description, R.drawable.height_filter));
        pages.add(createPaywallContentView(R.string.read_receipts_title, R.string.read_receipts_description,R.drawable.read_receipt_read_large));

        mAdapter = new PremiumFeaturesPagerAdapter(pages);
        mPager.setAdapter(mAdapter);
        // Runs after the adapter is set, because setCurrentItem needs the adapter's pages.
        switchStartingSlide(startingSlide);
        // The indicator is created in code and added to the pages container rather than taken from
        // the layout.
        LoopingCirclePageIndicator pageIndicator = new LoopingCirclePageIndicator(this);
        pageIndicator.setViewPager(mPager);
        pageIndicator.setFillColor(getResources().getColor(R.color.pink));
        pageIndicator.setExtraSpacing(10);
        pageIndicator.setStrokeWidth(0);
        pageIndicator.setPageColor(getResources().getColor(R.color.gray));

        mFrameLayout.addView(pageIndicator);

        // The week tile shows only its total, and the one-month tile shows its rounded monthly
        // price in the total label, so these labels are hidden.
        oneWeekEachLabel.setVisibility(View.GONE);
        oneWeekSaveLabel.setVisibility(View.GONE);
        oneMonthEachLabel.setVisibility(View.GONE);

        // Plan names and save labels come from fixed string resources, not from the billing
        // prices.
        sixMonthLabel.setText(R.string.six_months);
        sixMonthsSaveLabel.setText(R.string.save_81);
        oneWeekLabel.setText(R.string.one_week);
        oneMonthLabel.setText(R.string.one_month);
        oneMonthSaveLabel.setText(R.string.save_51);
        threeMonthLabel.setText(R.string.three_months);
        threeMonthsSaveLabel.setText(R.string.save_63);

        // Each tile listener sets level and gives the selected background to its own tile and the
        // plain background to the other three, so exactly one tile looks selected and it matches
        // level.
        oneMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                level = Level.ONE;
                //pink background
                oneMonth.setBackground(getResources().getDrawable(R.drawable.paywal_subscription_selected));
                //dark background
                threeMonth.setBackground(getResources().getDrawable(R.drawable.paywal_subscription_non_selected));
                sixMonth.setBackground(getResources().getDrawable(R.drawable.paywal_subscription_non_selected));
                oneWeek.setBackground(getResources().getDrawable(R.drawable.paywal_subscription_non_selected));
            }
        });

        threeMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                level = Level.THREE;
                //pink background
                threeMonth.setBackground(getResources().getDrawable(R.drawable.paywal_subscription_selected));
                oneMonth.setBackground(getResources().getDrawable(R.drawable.paywal_subscription_non_selected));
                sixMonth.setBackground(getResources().getDrawable(R.drawable.paywal_subscription_non_selected));
                oneWeek.setBackground(getResources().getDrawable(R.drawable.paywal_subscription_non_selected));
            }
        });

        sixMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                level = Level.SIX;
                //pink background
                sixMonth.setBackground(getResources().getDrawable(R.drawable.paywal_subscription_selected));
                oneMonth.setBackground(getResources().getDrawable(R.drawable.paywal_subscription_non_selected));
                threeMonth.setBackground(getResources().getDrawable(R.drawable.paywal_subscription_non_selected));
                oneWeek.setBackground(getResources().getDrawable(R.drawable.paywal_subscription_non_selected));
            }
        });

        oneWeek.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                level = Level.ONE_WEEK;
                //pink background
                oneWeek.setBackground(getResources().getDrawable(R.drawable.paywal_subscription_selected));
                oneMonth.setBackground(getResources().getDrawable(R.drawable.paywal_subscription_non_selected));
                sixMonth.setBackground(getResources().getDrawable(R.drawable.paywal_subscription_non_selected));
                threeMonth.setBackground(getResources().getDrawable(R.drawable.paywal_subscription_non_selected));
            }
        });

        // Closing slides the card down first, and the activity finishes after the delay in
        // animatePaywallCardOut.
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                animatePaywallCardOut();
            }
        });

        // Both legal links open the same Legal screen. The legal_type extra chooses which document
        // it shows.
        termsAndConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //open terms
                Intent legal_activity = new Intent(PaywallActivity.this, Legal.class);
                legal_activity.putExtra("legal_type", "terms_of_service");
                startActivity(legal_activity);
            }
        });

        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Open Privacy Policy
                Intent legal_activity = new Intent(PaywallActivity.this, Legal.class);
                legal_activity.putExtra("legal_type", "privacy_policy");
                startActivity(legal_activity);
            }
        });

        // Maps level to a product id and starts the billing flow for that product. If no
        // SkuDetails exist for that id, for example because the product was missing from the SKU
        // response, the tap does nothing.
        purchaseLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedSku;

                switch (level) {
                    case ONE:
                        selectedSku = oneMonthProductId;
                        break;
                    case THREE:
                        selectedSku = threeMonthsProductId;
                        break;
                    case SIX:
                        selectedSku = sixMonthsProductId;
                        break;
                    case ONE_WEEK:
                        selectedSku = oneWeekProductId;
                        break;
                    default:
                        // A level outside the four cases gives the key "null", which has no map
                        // entry, so no purchase starts.
                        selectedSku = "null";
                        break;
                }

                SkuDetails selectedSKUDetails = mapOfSkuDetails.get(selectedSku);

                if (selectedSKUDetails != null) {
                    billingManager.makePurchase(selectedSKUDetails);
                }
            }
        });

        // Runs the six-month listener so that the highlighted tile agrees with the default level
        // of SIX.
        sixMonth.performClick();
        // Called last, so that the card only appears once the pages, labels and listeners are
        // ready.
        animatePaywallCardIn();
    }

    /**
     * Offers to send a bug report by email through reportBug. The negative button has no listener
     * and simply closes the dialog.
     */
    private void showAlreadyPurchasedErrorAlertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(R.string.already_purchased_error);
        alertDialog.setPositiveButton(R.string.send_bug_report, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                reportBug();
            }
        });
        alertDialog.setNegativeButton(R.string.no, null);
        if (!isFinishing()) {
            alertDialog.create().show();
        }
    }
    /**
     * Generic purchase error with a single OK button that only closes the dialog.
     */
    private void showErrorAlertDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(R.string.notes_purchase_error_oops);
        alertDialog.setMessage(getString(R.string.notes_purchase_error));
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Builds a plain-text email that a send intent hands to whatever app handles it. The body is
     * followed by several blank lines and then a footer filled with the user's id, gf id and app
     * version. It reads user, which subscribeToUser sets before the screen exists.
     */
    private void reportBug() {
        String bugBody = getResources().getString(R.string.delete_account_email_bug_reported_body);
        String footer = getResources().getString (
                R.string.delete_account_email_footer,
                user.getId(),
                user.getGfId(),
                user.getAppVersion()
        );

        Intent deleteEmail = new Intent(Intent.ACTION_SEND);
        deleteEmail.setType("text/plain");
        deleteEmail.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@company.example"});
        deleteEmail.putExtra(Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.delete_account_email_bug_reported, user.getName(), user.getId()));
        deleteEmail.putExtra(Intent.EXTRA_TEXT, bugBody + "\n\n\n\n\n\n\n" + footer);
        startActivity(deleteEmail);
    }

    /**
     * animatePaywallCardIn made the sheet non-hideable, so hideable is turned back on before
     * hiding. The 300 ms delay before finish lets the slide-down animation play.
     */
    private void animatePaywallCardOut() {
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    /**
     * After 200 ms the sheet becomes visible, collapses to its peek height and then becomes
     * non-hideable, so a swipe cannot dismiss it; only the close button can.
     */
    private void animatePaywallCardIn() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                paywallScroll.setVisibility(View.VISIBLE);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                bottomSheetBehavior.setHideable(false);
            }
        }, 200);
    }

    /**
     * Inflated without a parent because PremiumFeaturesPagerAdapter attaches the view to the
     * pager's container later.
     */
    private View createPaywallContentView(int title_id, int description_id, int drawable_id) {
        View view = getLayoutInflater().inflate(R.layout.fragment_paywall_item, null, false);
        TextView title = view.findViewById(R.id.paywall_title);
        title.setText(title_id);
        title.setTextColor(getResources().getColor(R.color.gray));
        TextView description = view.findViewById(R.id.paywall_description);
        description.setText(description_id);
        ImageView image = view.findViewById(R.id.paywall_image);
        image.setImageResource(drawable_id);

        return view;
    }

    /**
     * The second argument is the description text itself, not a resource id. With a non-zero
     * liked-me count, the static image is replaced by a preview showing the counter text and the
     * liker's smallest photo, loaded by Glide.
     */
    private View createSeeWhoLikesYouContentView(String description_id, LikedMeModel likedMeModel) {
        View view = getLayoutInflater().inflate(R.layout.fragment_paywall_item, null, false);
        TextView title = view.findViewById(R.id.paywall_title);
        title.setText(R.string.see_who_likes_me);
        title.setTextColor(getResources().getColor(R.color.gray));
        TextView description = view.findViewById(R.id.paywall_description);
        description.setText(description_id);

        ImageView imageView = view.findViewById(R.id.paywall_image);
        imageView.setImageResource(R.drawable.see_who_likes_me);

        // set the who liked you sneak peek
        if(likedMeModel != null && likedMeModel.getCount() != 0) {
            imageView.setVisibility(View.GONE);
            ConstraintLayout whoLikedYouLabel = view.findViewById(R.id.see_who_likes_me_preview);
            whoLikedYouLabel.setVisibility(View.VISIBLE);
            AppCompatTextView likedYouLabel = whoLikedYouLabel.findViewById(R.id.liked_you_label);
            likedYouLabel.setVisibility(View.GONE);
            AppCompatTextView likedCounter = whoLikedYouLabel.findViewById(R.id.seeWhoLikedMeCounter);
            likedCounter.setText(UtilitiesKKt.getLikedMeCounterText(likedMeModel.getCount()));
            CircleImageView avatarImageView = whoLikedYouLabel.findViewById(R.id.imgProfile);
            String urlString = PhotoUtilKt.getSmallestUrl(likedMeModel.getPhoto());
            Glide.with(this).load(urlString).into(avatarImageView);
        }

        return view;
    }

    /**
     * Turns each SKU JSON string into a map keyed by productId that holds "formattedPrice" and
     * "monthlyPrice". A SKU that fails to parse is skipped, which leaves the result smaller than
     * the input; setPricing checks that size.
     */
    private Map<String,Map<String,String>> parseSkuDetails(ArrayList<String> skuDetailsList) {
        Map<String,Map<String,String>> details = new HashMap<>();

        for (String sku : skuDetailsList) {
            try {
                Map<String,String> skuDetails = new HashMap<>();
                JSONObject object = new JSONObject(sku);
                CurrencySymbolPosition currencySymbolPosition;

                String productId = object.getString("productId");
                String rawPrice = object.getString("price");

                //we need to find currency symbol, then get some info on prices
                String currencySymbol = "";
                // Any currency-symbol character counts, and the last match in the price string
                // wins. For example, "$4.99" gives "$".
                Pattern pattern = Pattern.compile("\\p{Sc}", Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(rawPrice);
                while (matcher.find()) {
                    currencySymbol = matcher.group();
                }

                currencySymbolPosition = CurrencySymbolPosition.BEGINNING;
                // The symbol is put after a backslash so that characters such as $ match
                // literally. Digits before the symbol only give END, digits on both sides give
                // MIDDLE, and digits after it only give BEGINNING. For example, "4,99 €" has group
                // 1 "4,99" and an empty group 2, so it is END.
                pattern = Pattern.compile("([0-9.,]*)[\\s]*[A-Za-z]*[\\s]*\\" + currencySymbol + "[\\s]*[A-Za-z]*[\\s]*([0-9.,]*)",
                        Pattern.CASE_INSENSITIVE);
                matcher = pattern.matcher(rawPrice);
                while (matcher.find()) {
                    if(matcher.group(1) != null && !matcher.group(1).isEmpty() &&
                            matcher.group(2) != null && !matcher.group(2).isEmpty()) {
                        currencySymbolPosition = CurrencySymbolPosition.MIDDLE;
                    } else if(matcher.group(1) != null && !matcher.group(1).isEmpty() &&
                            (matcher.group(2) ==null || matcher.group(2) .isEmpty())) {
                        currencySymbolPosition = CurrencySymbolPosition.END;
                    } else {
                        currencySymbolPosition = CurrencySymbolPosition.BEGINNING;
                    }
                }

                //calculate the price
                Double price = object.getDouble("price_amount_micros")/1000000;
                String formattedPrice;
                if (currencySymbolPosition == CurrencySymbolPosition.END) {
                    // String.format uses the default locale, so the decimal separator follows the
                    // device. With 4.99 and "€" this gives "4.99€" under an English locale.
                    formattedPrice = String.format("%.2f%s",price, currencySymbol);
                } else if(currencySymbolPosition == CurrencySymbolPosition.MIDDLE) {
                    String textPrice = Double.toString(price);
                    if (textPrice.contains(",")) {
                        formattedPrice = Double.toString(price).replace(",", currencySymbol);
                    }else{
                        // For MIDDLE the symbol takes the place of the decimal point; 4.99 with
                        // "€" becomes "4€99".
                        formattedPrice = Double.toString(price).replace(".", currencySymbol);
                    }
                } else {
                    formattedPrice = String.format("%s%.2f",currencySymbol,price);
                }

                skuDetails.put("formattedPrice", formattedPrice);
                String monthlyPrice = "";


                // The monthly price is the total divided by the number of months and rounded up to
                // a whole unit. A three-month total of 29.99 gives ceil(9.997) = 10, shown as
                // "$10" for BEGINNING or "10$" otherwise. The week product has no case, so its
                // monthlyPrice stays empty.
                switch(productId) {
                    case oneMonthProductId:
                        if(currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            monthlyPrice = String.format("%s%d", currencySymbol, (int) Math.ceil(price ));
                        } else {
                            monthlyPrice = String.format("%d%s", (int) Math.ceil(price ),currencySymbol );
                        }
                        break;

                    case threeMonthsProductId:
                        if(currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            monthlyPrice = String.format("%s%d", currencySymbol, (int) Math.ceil(price /3));
                        } else {
                            monthlyPrice = String.format("%d%s", (int) Math.ceil(price /3),currencySymbol );
                        }
                        break;

                    case sixMonthsProductId:
                        if(currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            monthlyPrice = String.format("%s%d", currencySymbol, (int) Math.ceil(price /6));
                        } else {
                            monthlyPrice = String.format("%d%s", (int) Math.ceil(price /6),currencySymbol );
                        }
                        break;
                }

                skuDetails.put("monthlyPrice", monthlyPrice);
                details.put(productId, skuDetails);

            } catch (JSONException e) {
                e.printStackTrace();
            }catch (UnsupportedOperationException e) {
                // Collects the stack frames into the message, or notes that there are none, so the
                // Timber log carries the full trace as text.
                StringBuilder stackTrace = new StringBuilder();
                if(e.getStackTrace().length > 0) {
                    for (StackTraceElement element :e.getStackTrace()) {
                        stackTrace.append(element.toString());
                        stackTrace.append("\n");
                    }
                } else {
                    stackTrace.append("No Stack trace");
                }

                String message = (e.getMessage() != null )? e.getMessage(): "no message";

                Timber.e(new Exception("Message: " + message + "StackTrace: " + stackTrace.toString()));
            }
        }

        return details;
    }

    /**
     * The default price texts come from string resources and are used when billing prices are
     * missing or incomplete.
     */
    public void setOneWeekDefaultPricing() {
        oneWeekTotalLabel.setText(getResources().getString(R.string.per_week,
                getString(R.string.new_one_week_each)));
    }

    public void setOneMonthDefaultPricing() {
        oneMonthTotalLabel.setText(getResources().getString(R.string.per_month, getString(R.string.new_one_month_each)));
    }

    public void setThreeMonthDefaultPricing() {
        threeMonthsEachLabel.setText(getResources().getString(R.string.per_month, getString(R.string.new_three_month_each)));
        threeMonthsTotalLabel.setText(getResources().getString(R.string.new_three_month_total));
    }

    public void setSixMonthDefaultPricing() {
        sixMonthEachLabel.setText(getResources().getString(R.string.per_month, getString(R.string.new_six_month_each)));
        sixMonthsTotalLabel.setText(getResources().getString(R.string.new_six_month_total));
    }

    public void setDefaultPricing() {
        setOneWeekDefaultPricing();
        setOneMonthDefaultPricing();
        setThreeMonthDefaultPricing();
        setSixMonthDefaultPricing();
    }

    /**
     * If any SKU failed to parse (the map has fewer entries than obj), every plan shows its
     * default text. Otherwise each plan uses its billed price, and any product missing from the
     * map falls back to its own default. The week tile shows the full price, the one-month tile
     * the rounded monthly figure, and the three- and six-month tiles both figures.
     */
    public void setPricing(ArrayList<String> obj) {
        Map<String,Map<String,String>>  parsedPrices = parseSkuDetails(obj);

        if(parsedPrices == null || parsedPrices.size() != obj.size()) {
            // default pricing
            this.setDefaultPricing();
        } else {
            // success
            if(parsedPrices.get(oneWeekProductId) != null) {
                oneWeekTotalLabel.setText(getString(R.string.per_week, parsedPrices.get(oneWeekProductId).get("formattedPrice")));
            } else {
                this.setOneWeekDefaultPricing();
            }

            if(parsedPrices.get(oneMonthProductId) != null) {
                oneMonthTotalLabel.setText(getString(R.string.per_month, parsedPrices.get(oneMonthProductId).get("monthlyPrice")));
            } else {
                this.setOneMonthDefaultPricing();
            }

            if(parsedPrices.get(threeMonthsProductId) != null) {
                threeMonthsEachLabel.setText(getString(R.string.per_month, parsedPrices.get(threeMonthsProductId).get("monthlyPrice")));
                threeMonthsTotalLabel.setText(parsedPrices.get(threeMonthsProductId).get("formattedPrice"));

            } else {
                this.setThreeMonthDefaultPricing();
            }

            if(parsedPrices.get(sixMonthsProductId) != null) {
                sixMonthEachLabel.setText(getString(R.string.per_month, parsedPrices.get(sixMonthsProductId).get("monthlyPrice")));
                sixMonthsTotalLabel.setText(parsedPrices.get(sixMonthsProductId).get("formattedPrice"));
            } else {
                this.setSixMonthDefaultPricing();
            }
        }
    }

    @Override
    public void onPurchasesUpdated(int resultCode, final ArrayList<String> purchases) {
        // A response code of 0 is the billing library's success code. Any other code is ignored
        // here, so a cancelled flow leaves the paywall as it was.
        if (resultCode == 0) {
            // The dialog is not cancelable, so it stays up until the receipt check dismisses it or
            // the activity finishes.
            nDialog = new ProgressDialog(this);
            nDialog.setMessage(getString(R.string.loading));
            nDialog.setTitle(R.string.verifying_purchase);
            nDialog.setIndeterminate(false);
            nDialog.setCancelable(false);

            if(!isFinishing()) {
                nDialog.show();
            }

            if (!purchases.isEmpty()) {
                try {
                    // Only the first purchase in the list is verified. The org.json object is
                    // re-parsed into a Gson JsonObject because the Retrofit call takes a Gson
                    // body.
                    JSONObject object = new JSONObject(purchases.get(0));
                    final JsonObject json = (JsonObject) new JsonParser().parse(object.toString());
                    String productId = object.getString("productId");

                    Call<JsonObject> sendReceipt = MutualApi.getMutualApi().sendReceipt(json);
                    sendReceipt.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                Timber.d("onResponse: body:%s", response.body());
                                // The server's "valid" flag decides the outcome. When it is true
                                // the user is upgraded and the paywall closes; when it is false
                                // only the dialog closes and the user stays on the paywall.
                                boolean isValid = response.body().get("valid").getAsBoolean();
                                Timber.d("onResponse: valid:%s", isValid);

                                if(isValid) {
                                    logPurchasedEvent();
                                    updatePremiumFeatures();
                                } else {
                                    nDialog.dismiss();
                                }
                            } else {
                                // A non-success HTTP status is only logged.
                                Timber.e("Send Receipt Failed. (PaywallActivity.onActivityResult) \nMessage: %s \nCode: %d", response.message(), response.code());
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                            // A network failure retries once through sendReceipt, whose own
                            // failure shows the error dialog. Because shouldRetry flips on every
                            // call, a later failure on the same activity just dismisses the
                            // dialog.
                            if(shouldRetry()) {
                                sendReceipt(json);
                            } else {
                                nDialog.dismiss();
                            }
                            Timber.e(t);
                        }
                    });

                    Timber.d("You have bought the %s. Excellent choice", productId);
                } catch (JSONException e) {
                    // Purchase data that is not valid JSON is logged, and the verifying dialog is
                    // closed.
                    Timber.e(e, "Failed to parse purchase data.");
                    e.printStackTrace();
                    nDialog.dismiss();
                }
            } else {
                if (resultCode == 7) {
                    showAlreadyPurchasedErrorAlertDialog();
                } else {
                    // With an empty purchase list the verifying dialog is closed and the generic
                    // error is shown.
                    nDialog.dismiss();
                    showErrorAlertDialog();
                }
            }
        }
    }

    /**
     * Required by BillingInteractor. Nothing on this screen reacts to consume results.
     */
    @Override
    public void onConsumeResponse(String purchaseToken, int resultCode) {

    }

    /**
     * Makes the pager loop by reporting Integer.MAX_VALUE pages and mapping each position back
     * into the real list. With 9 pages, position 20 maps to 20 % 9 = 2, the profile boost page.
     * getRealCount exposes the true page count through LoopingPagerAdapter.
     */
    static class PremiumFeaturesPagerAdapter extends PagerAdapter implements LoopingPagerAdapter {

        List<View> views;

        PremiumFeaturesPagerAdapter(List<View> items) {
            this.views = items;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int count = views.size();
            // Every page is a single View instance, so every position that maps to the same index
            // reuses the same view. An empty list would divide by zero here, but setup always
            // supplies nine pages.
            int actualPosition = position % count;

            View v = views.get(actualPosition);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view so that it can be added again when its position is instantiated
            // later.
            container.removeView((View) object);
        }

        @Override
        public int getRealCount() {
            return views.size();
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }
    }

    /**
     * Tracks the entrance-specific purchase event, such as "purchased_notes_purchase", plus a
     * generic purchase event. The two onboarding sub-entrances are also counted under plain
     * onboarding.
     */
    private void logPurchasedEvent() {
        Analytics.track(getPaywallAnalyicString("purchased", this.paywallEntrance));
        Analytics.track("mutual_up_purchase");
        if(this.paywallEntrance == PaywallEntrance.onboarding_start_strong ||
                this.paywallEntrance == PaywallEntrance.onboarding_best_shot) {
            Analytics.track(getPaywallAnalyicString("purchased", PaywallEntrance.onboarding));
        }
    }

    /**
     * Invalidating the cached premium balance makes the next read fetch the new state. The bus
     * event notifies registered listeners, and RESULT_OK tells the caller that the purchase
     * succeeded.
     */
    private void updatePremiumFeatures() {
        premiumRepo.invalidateCacheForUser(signedInUserId);
        OttoBus.getInstance().post(new PremiumPurchasedEvent());

        setResult(RESULT_OK);
        finish();
    }


    /**
     * Toggles the flag and returns the value it had before. Starting from true, calls return true,
     * false, true and so on.
     */
    private boolean shouldRetry() {
        shouldRetry = !shouldRetry;
        return !shouldRetry;
    }

    /**
     * The single retry of the receipt upload. Success is handled the same way as the first
     * attempt, but a failure here closes the dialog and shows the generic error instead of
     * retrying again.
     */
    private void sendReceipt(final JsonObject json) {
        Call<JsonObject> sendReceipt = MutualApi.getMutualApi().sendReceipt(json);
        sendReceipt.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    Timber.d("onResponse: body:%s", response.body());
                    boolean isValid = response.body().get("valid").getAsBoolean();
                    Timber.d("onResponse: valid:%s", isValid);

                    if(isValid) {
                        logPurchasedEvent();
                        updatePremiumFeatures();
                    } else {
                        nDialog.dismiss();
                    }
                } else {
                    Timber.e("Send Receipt Failed. (PaywallActivity.sendReceipt) \nMessage: %s \nCode: %d", response.message(), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Timber.e(t, "Send Receipt Failed. (PaywallActivity.sendReceipt) Throwable Message: %s", t.getLocalizedMessage());
                nDialog.dismiss();
                showErrorAlertDialog();
            }
        });
    }

    private void setPeekHeight() {
        // The fraction is passed to MiscUtilKt.getPeekHeight, which returns the collapsed height
        // in pixels for this activity.
        double percentage = 0.87;

        int peekHeight = MiscUtilKt.getPeekHeight(this, percentage);
        bottomSheetBehavior.setPeekHeight(peekHeight);
    }

    /**
     * Must run only once per activity, which countSet guarantees. It prepares the liked-me text
     * that setup needs, builds the screen, then tracks both a generic view event and an
     * entrance-specific view event.
     */
    private void initializeAndSetUp(int count, LikedMeModel likedMeModel) {
        // The admirers teaser gets a "continue with basic features" link that simply closes the
        // paywall, and the purchase button is relabeled as an upgrade.
        if(paywallEntrance == PaywallEntrance.admirers_teaser) {
            this.continueWithBasicFeatures.setVisibility(View.VISIBLE);
            continueWithBasicFeatures.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            purchaseLabel.setText(getString(R.string.upgrade_to_premium));
        }

        // get liked me string
        this.seeWhoLikesMeDescription = UtilitiesKKt.getLikedMeDescription(count, this);
        // Set before setup so that a user emission arriving during setup cannot start a second
        // build.
        countSet = true;

        setup(likedMeModel);
        Analytics.track("pwall_view");

        Analytics.track(getPaywallAnalyicString("pwall_view", this.paywallEntrance));

        // The onboarding sub-entrances are also counted under plain onboarding, the same pairing
        // used in logPurchasedEvent.
        if(this.paywallEntrance == PaywallEntrance.onboarding_start_strong || this.paywallEntrance == PaywallEntrance.onboarding_best_shot) {
            Analytics.track(getPaywallAnalyicString("pwall_view", PaywallEntrance.onboarding));
        }
    }

    /**
     * Joins the event name, the entrance name and, when present, the ad unit id with underscores.
     * For example, ("pwall_view", onboarding) with ad unit "abc" gives
     * "pwall_view_onboarding_abc". It calls name(), so it needs a non-null entrance.
     */
    private String getPaywallAnalyicString(String eventName, PaywallEntrance paywallEntrance) {
        String analyticsVal = eventName + "_" + paywallEntrance.name();

        if(adUnitId != null && !adUnitId.isEmpty()) {
            return  analyticsVal + "_" + adUnitId;
        }

        return  analyticsVal;
    }


    /**
     * The user is loaded on the io scheduler and delivered on the main thread. Inside that
     * callback the liked-me count is fetched directly and setup then runs on the main thread.
     * Responses that are not a Success are ignored, so the screen stays empty until a Success
     * arrives.
     */
    private void subscribeToUser() {
        // load the user, then the liked-me count once
        disposables.add(
                userRepo.getUserRx(signedInUserId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userResponse -> {
                            if(userResponse instanceof com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Success) {
                                // The user is stored before setup, because reportBug reads it
                                // later.
                                this.user = userResponse.getData();

                                if(!this.countSet) {
                                    com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response<LikedMeModel> likedMeResponse = userRepo.getLikedMeCount(signedInUserId, true);
                                    // A null or failed liked-me result still builds the paywall,
                                    // with a count of zero and the static liked-me image.
                                    if(likedMeResponse instanceof com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Success && likedMeResponse.getData() != null) {
                                        LikedMeModel likedModel = likedMeResponse.getData();
                                        initializeAndSetUp(likedModel.getCount(), likedModel);
                                    } else {
                                        initializeAndSetUp(0, null);
                                    }
                                }
                            }
                        })
        );
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the user subscription. subscribeToUser runs only from onCreate, so it is not
        // restarted when the activity returns to the foreground.
        disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers with the bus each time the activity resumes; the matching unregister happens
        // in onDestroy.
        OttoBus.getInstance().register(this);
    }
}
