package com.prilaren.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.PagerSnapHelper;
import com.facebook.CallbackManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilaren.R;
import com.prilaren.UtilitiesKKt;
import com.prilaren.ads.AdPresenter;
import com.prilaren.ads.ui.AdView;
import com.prilaren.databinding.ActivityMainBinding;
import com.prilaren.dataobjects.NoteProfile;
import com.prilaren.dataobjects.PotentialMatch;
import com.prilaren.dataobjects.User;
import com.prilaren.dialogFragments.experiences.MutualDatesIntroInteractor;
import com.prilaren.flagsSuspensionsNotifications.dataObjects.Suspension;
import com.prilaren.flagsSuspensionsNotifications.network.FlagSuspensionNotificationsRepository;
import com.prilaren.helper.BillingInteractor;
import com.prilaren.helper.MyBillingImpl;
import com.prilaren.helper.ShakeEventListener;
import com.prilaren.library.instagram.ReconnectInstagramInteractor;
import com.prilaren.main.adapter.CirclePagerIndicatorDecoration;
import com.prilaren.main.adapter.FilterSuggestionListAdapter;
import com.prilaren.matching.RetrofitPotentialMatchesApi;
import com.prilaren.models.LikedMeModel;
import com.prilaren.models.PremiumBalanceModel;
import com.prilaren.models.Prompt;
import com.prilaren.moreInfo.AboutUserFragment;
import com.prilaren.otto.OttoBus;
import com.prilaren.otto.events.MoreInfoStateChangedEvent;
import com.prilaren.otto.events.ResetMatchesEvent;
import com.prilaren.otto.events.SeeWhoLikesMeEntryPoint;
import com.prilaren.otto.events.SeeWhoLikesMeEvent;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.rateapp.RateAppPresenter;
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response;
import com.prilaren.ui.ChatListActivity;
import com.prilaren.ui.EnvironmentDecorator;
import com.prilaren.ui.MutualUpSettingsActivity;
import com.prilaren.ui.fragments.DoubleTakeFragment;
import com.prilaren.ui.fragments.DrawerFragment;
import com.prilaren.ui.fragments.SwipeFragment;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager;
import com.squareup.otto.Subscribe;
import dagger.Lazy;
import dagger.android.AndroidInjection;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;
import javax.inject.Named;
import retrofit2.Call;
import timber.log.Timber;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;
import com.prilaren.dataobjects.LikedMePotentialMatch;
import com.prilaren.flagsSuspensionsNotifications.dataObjects.ReReviewRequest;
import com.prilaren.flagsSuspensionsNotifications.dataObjects.SuspensionStatus;
import com.prilaren.flagsSuspensionsNotifications.dataObjects.SuspensionType;
import com.prilaren.flagsSuspensionsNotifications.notifications.NotificationsActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.prilaren.MutualFirebaseInstanceIDService;
import com.prilaren.analytics.Analytics;
import com.prilaren.dataobjects.MatchProfile;
import com.prilaren.dataobjects.MatchesResponse;
import com.prilaren.dataobjects.Version;
import com.prilaren.experiences.purchased.account.ExperienceAccountActivity;
import com.prilaren.models.Photo;
import com.prilaren.service.MutualApi;
import com.prilaren.util.PhotoUtilKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import retrofit2.Callback;
import android.Manifest;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import androidx.core.app.ActivityCompat;
import com.prilaren.activity.LocationPermissionActivity;
import com.prilaren.helper.Utilities;
import com.prilaren.models.PauseAccountModel;
import com.prilaren.otto.events.UserPrefsChangedEvent;
import com.prilaren.service.LocationHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.prilaren.ads.AdInteractor;
import com.prilaren.ads.model.Ad;
import com.prilaren.ads.ui.AdSwipeItem;
import com.prilaren.dataobjects.SuggestionType;
import com.prilaren.dataobjects.ConnectionModel;
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal;
import com.prilaren.helper.mutualcommonandnetworking.utils.MiscUtilKt;
import com.prilaren.helper.mutualcommonandnetworking.utils.TimeAndDateUtilKt;
import com.prilaren.dataobjects.PotentialMatchKt;
import com.prilaren.dataobjects.AdmirerSortOption;
import com.prilaren.otto.events.LogOutEvent;
import com.prilaren.otto.events.NoAdsChangedEvent;
import com.prilaren.otto.events.NoGpsPermissionsEvent;
import com.prilaren.otto.events.NotificationReceivedEvent;
import com.prilaren.otto.events.WardHopEvent;
import com.prilaren.ui.ItsMutualActivity;
import com.prilaren.ui.ProfileSwipeItem;
import com.prilaren.ui.SwipeItem;
import com.prilaren.ui.Type;
import com.prilaren.ui.ZeroLatLngActivity;
import android.widget.RatingBar;
import com.prilaren.ads.model.DeepLinkType;
import com.prilaren.dialogFragments.getEmail.GetEmailDialogFragment;
import com.prilaren.experiences.browse.experienceFullDetail.ExperienceFullDetailActivity;
import com.prilaren.experiences.browse.main.ExperiencesMainActivity;
import com.prilaren.helper.mutualcommonandnetworking.utils.MeasurementUtilsKt;
import com.prilaren.models.ConnectionsMutualFriendsModel;
import com.prilaren.models.Tag;
import com.prilaren.ui.PaywallActivity;
import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import android.view.animation.DecelerateInterpolator;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.prilaren.ads.model.RewardAdCallback;
import com.prilaren.ads.ui.AdMobAdSwipeItem;
import com.prilaren.dataobjects.ChangeLocationModel;
import com.prilaren.dataobjects.DistanceOffModel;
import com.prilaren.dataobjects.FilterSuggestion;
import com.prilaren.dialogFragments.experiences.MutualDatesIntroDialogFragment;
import com.prilaren.otto.events.DoubleTakeEvent;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilaren.library.instagram.ReconnectInstagramDialogFragment;
import com.prilaren.ui.fragments.WardHopAlertDialogFragment;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * Implements the host contracts of the swipe deck, the detail sheet, ads, the rate prompt, the
 * presenter, billing, the suggestion tiles, the reconnect dialog and the dates intro dialog. Each
 * of these collaborators calls back into this single activity, so many public methods below are
 * entry points reached from outside rather than from this class.
 */
public class MainActivity extends AppCompatActivity
        implements
        SwipeFragment.InteractionListener, AboutUserFragment.InteractionListener, AdView, RateAppPresenter.View,
        MainPresenter.View, BillingInteractor, FilterSuggestionListAdapter.Activity, ReconnectInstagramInteractor, MutualDatesIntroInteractor {
    /**
     * Keys of the tutorial preference file. checkTutorial and the swipe handlers read and write
     * the same file and keys as string literals, so renaming a key here does not change what they
     * use; both places must be changed together.
     */
    public static final String TUTORIAL_SHAREDPREF_KEY = "tutorial";
    public static final String TUTORIAL_WANTTOKNOWMORE_KEY = "knowmore";
    public static final String TUTORIAL_FIRSTUP_KEY = "firstup";
    public static final String TUTORIAL_FIRSTDOWN_KEY = "firstdown";
    public static final String TUTORIAL_SWIPING_KEY = "swiping";

    @Inject
    RateAppPresenter rateAppPresenter;

    /**
     * In-flight prompt request for the profile whose details are loading.
     * startNextProfileDetailFetch cancels it before it starts the next request, and setPrompt also
     * drops any answer whose id no longer matches currentCallId.
     */
    private Call<List<Prompt>> aboutUserCall;
    private DoubleTakeFragment doubleTakeFragment;

    //Ads:
    @Inject
    AdPresenter adPresenter;

    /**
     * True while a native ad card is on top of the deck. While it is set, an empty or failed match
     * fetch only raises noMoreProfilesShouldShow instead of covering the ad, and
     * prepScreenForAdMobAdExit shows the held-back out of profiles screen once the ad leaves.
     */
    private boolean adMobSwipeAdShowing = false;

    /**
     * Raised when the out of profiles screen was due while a native ad card was showing;
     * prepScreenForAdMobAdExit consumes it, resets it to false and shows the screen then.
     */
    private boolean noMoreProfilesShouldShow = false;

    /**
     * Tutorial flags loaded by checkTutorial; true means the dialog has not yet been shown. The
     * first up, first down and know more flags are cleared in memory and in preferences at the
     * moment their dialog is built, so each dialog appears once per install.
     */
    private boolean tutorialSwiping;
    private boolean tutorialFirstUp;
    private boolean tutorialFirstDown;
    private boolean tutorialKnowMore;
    /**
     * Counts swipes in either direction during this activity's life and is never saved. It is
     * incremented before the tutorial checks, so the know more dialog is first eligible on the
     * third swipe (count 3 > 2), and only when the first up or first down dialog does not take
     * that swipe.
     */
    private int tutorialSwipeCount = 0;
    private int tutorialSwipeDownCount = 0;
    private static Long fiveDays = TimeUnit.DAYS.toMillis(5);

    /**
     * Prompt list filled by getPrompts when its response is successful. It is static, so it
     * outlives this activity instance and stays null until the first successful answer arrives.
     */
    public static List<Prompt> questions;
    private CallbackManager fbCallbackManager;
    public ActivityMainBinding binding;

    /**
     * Container for the user and premium subscriptions. onStart creates a new one before
     * subscribing and onStop disposes it, so every start subscribes afresh and nothing keeps
     * running while stopped.
     */
    private CompositeDisposable disposables;
    /**
     * Signed-in user id injected under the user_id name. Every server request on this screen
     * identifies the user with it, mostly converted to a string.
     */
    @Inject
    @Named("user_id")
    long signedInUserId = 0;
    @Inject
    @Named("is_phone_auth")
    boolean isPhoneAuth = false;

    /**
     * Profile ids already put into the deck. Both fetch paths skip any id found here or in
     * swipedIds, which keeps a profile from appearing twice; resetIds clears both sets before a
     * full reload.
     */
    private HashSet<Long> usedIds;
    /**
     * Profile ids already swiped, filled by doPostSwipe and by handleSwipeOff when a pass leaves
     * the queue empty.
     */
    private HashSet<Long> swipedIds;

    @Inject
    public UserRepository userRepo;
    @Inject
    TagRepository tagRepo;
    @Inject
    FlagSuspensionNotificationsRepository suspensionNotificationRepo;
    @Inject
    SharedPreferences pref;

    @Inject
    FilterSuggestionListAdapter oopAdapter;

    @Inject
    Lazy<LogoutManager> logoutManagerLazy;

    @Inject
    MainPresenter presenter;

    /**
     * Endless counter-clockwise turn of 700 ms about the view's own centre (pivot 0.5 of width and
     * height, relative to self). updateState starts it on the undo icon of the current mode while
     * the presenter's loader shows.
     */
    private RotateAnimation undoButtonRotation;

    private DrawerLayout drawerLayout;
    private SwipeFragment swipeFragment;
    private AboutUserFragment aboutUserFragment;
    private BottomSheetBehavior bottomSheetBehavior, doubleTakeBottomSheetBehavior;
    private ViewGroup aboutUserScroll;
    private Disposable tagCall;

    User user;
    private PremiumBalanceModel premiumModel;
    @Inject
    PremiumRepository premiumRepo;
    @Inject
    RetrofitPotentialMatchesApi potentialMatchesApi;

    private MyBillingImpl billingManager;
    private List<String> inAppPurchaseTokens;
    private List<String> subsPurchaseTokens;
    /**
     * isTransactionSafe is false from onPause until onPostResume. showSwipeFragment and
     * hideSwipeFragment record a request made in that window in the pending flags, each new
     * request cancelling the other, and onPostResume replays the one that is left.
     */
    private boolean isTransactionSafe, isShowTransactionPending, isHideTransactionPending;

    /**
     * Same threshold of five as the literal used by checkQueueSize and seeWhoLikesMeQueueIsLow.
     */
    private final int LOW_QUEUE_VALUE = 5;
    /**
     * Id of the profile whose details were last requested. setTags, setFriends and setPrompt
     * compare each answer's id with it, so answers for a profile that was already swiped away are
     * dropped.
     */
    private String currentCallId;
    /**
     * Profiles in deck order, head first. The head is the card currently on top, the one
     * startNextProfileDetailFetch loads and the one handleSwipeOff attributes a swipe to. Ad cards
     * and the note card are never added here.
     */
    private List<PotentialMatch> queuedMatches = new ArrayList<>();
    /**
     * Allows one try again dialog per activity instance. Once it is set, a further location
     * failure or zero position goes straight to the zero location screen, or for a new zero
     * position to a preferences update.
     */
    private boolean getLocationRetried = false;
    /**
     * Set while an in-app banner is being loaded or shown. During that time a new message
     * broadcast only animates the chat icon. It is cleared when the banner slides away, when its
     * image fails to load and when the user lookup fails.
     */
    private boolean notificationInProgress = false;

    /**
     * Ad only mode, read from the isOnAdOnlyModeSwitch preference. In this mode ads are forced on
     * at speed 0, ad cards go to the top of the deck, and swipes on ad cards and every fetch count
     * as swipes for the ad presenter.
     */
    private boolean adOnlyMode = false;

    private BroadcastReceiver newMessageAndMatchReceiver;
    private SensorManager sensorManager;
    private ShakeEventListener shakeEventListener;
    private DrawerFragment fragment;

    private Suspension suspension;

    /**
     * Cleared at the start of each double take event.
     */
    private boolean isShowingDoubleTake = false;
    /**
     * Number of successful double takes. Admirer mode swipes count it down (not below zero), and
     * turnOffSeeWhoLikesMeMode subtracts it from the cached admirer count.
     */
    private int admirersDoubleTakeCount = 0;
    /**
     * Admirer count shown in the top bar. It is loaded from the server and then adjusted locally:
     * minus one per admirer swipe in doPostSwipe, plus one per undo.
     */
    private int seeWhoLikesMeCount = 0;
    private LikedMeModel seeWhoLikesMeModel;
    /**
     * Makes sure the first premium emission loads the admirer count from cache only once per
     * activity instance.
     */
    private boolean seeWhoLikesMeAPICallMade = false;
    /**
     * Profile returned from the chat list with a note (onActivityResult, request 700). While it is
     * set it sits on top of the deck outside queuedMatches, swipes are attributed to it, and
     * doPostSwipe clears it.
     */
    private NoteProfile noteProfile = null;
    /**
     * These two flags record whether the note card came from chat or from the archive. They only
     * choose log lines and analytics events and are reset after the next swipe.
     */
    private boolean noteOpenedFromChat = false;
    private boolean noteOpenedFromArchive = false;
    /**
     * Where admirer mode was entered from; backOutOfSeeWhoLikesMeMode returns the user there.
     */
    private SeeWhoLikesMeEntryPoint seeWhoLikesMeEntryPoint;
    /**
     * Set once checkUserLocation has triggered a location refresh for a zero position, and cleared
     * when a non-empty match batch arrives. The refresh therefore runs at most once per run of
     * empty batches.
     */
    private boolean locationResetAttempted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because setAdOnlyMode on the next lines already reads the
        // injected preferences.
        AndroidInjection.inject(this);

        Timber.i(String.format("User's API version: %d", Build.VERSION.SDK_INT));

        setAdOnlyMode();

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The double-take rewarded ad is only created once the ads SDK reports it has
                // finished initialising.
                // The double take's reward ad is the ad presenter's own (showRewardedAd); nothing is preloaded here.
            }
        });

        // Fresh id sets per instance; ids from an earlier instance of this screen are not carried
        // over.
        usedIds = new HashSet<>();
        swipedIds = new HashSet<>();

        MiscUtilKt.setStatusBarGone(this);

        // Inflates the layout through data binding. Every binding field used below needs this call
        // to have run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        binding.oopSuggestionsList.setAdapter(oopAdapter);
        // Snapping moves the suggestion list one tile per fling, and the decoration draws the dot
        // indicator under the tiles.
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(binding.oopSuggestionsList);
        binding.oopSuggestionsList.addItemDecoration(new CirclePagerIndicatorDecoration());

        // Pivot at half the width and height of the view itself, so the undo icon spins in place
        // rather than around a corner.
        undoButtonRotation = new RotateAnimation(0, -360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        undoButtonRotation.setInterpolator(new LinearInterpolator());
        undoButtonRotation.setRepeatCount(Animation.INFINITE);
        undoButtonRotation.setDuration(700);

        // The new dot shows on both undo buttons until the first successful double take calls
        // markUndoButtonClicked and hides them.
        if (presenter.isUndoButtonNew()) {
            // show undo button new visual indicator
            binding.undoButtonNewIndicator.newDot.setVisibility(View.VISIBLE);
            binding.undoButtonNewIndicatorSeeWhoLikesMe.newDot.setVisibility(View.VISIBLE);
        }

        // Both the deck and the detail fragment are declared in the layout and looked up by id,
        // not created here. The deck reports swipes and taps back through the listener set on the
        // next line.
        swipeFragment = (SwipeFragment) getSupportFragmentManager().findFragmentById(R.id.swipeFragment);
        // The deck tells its host of swipes and taps; this screen is its host.
        swipeFragment.setInteractionListener(this);
        drawerLayout = findViewById(R.id.drawer_layout);
        aboutUserScroll = binding.aboutUserScroll;
        // Both sheets start hidden and invisible. Their callbacks below keep visibility in step
        // with the state, so a hidden sheet stays INVISIBLE and an open one VISIBLE.
        bottomSheetBehavior = BottomSheetBehavior.from(aboutUserScroll);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        aboutUserScroll.setVisibility(View.INVISIBLE);
        doubleTakeBottomSheetBehavior = BottomSheetBehavior.from(binding.doubleTakeScroll);
        doubleTakeBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.doubleTakeScroll.setVisibility(View.INVISIBLE);
        // setPeekHeight sets both behaviours, so it has to run after both have been obtained.
        setPeekHeight();
        // Reports the detail sheet's hidden and collapsed states on the bus.
        // onMoreInfoStateChangedEvent then shows or hides the top bars and unlocks or locks
        // scrolling of the deck. Intermediate states post nothing and only update visibility.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    OttoBus.getInstance().post(new MoreInfoStateChangedEvent(true));
                    // Scrolling back to the top on hide makes the next profile open at its start.
                    aboutUserScroll.scrollTo(0, 0);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    OttoBus.getInstance().post(new MoreInfoStateChangedEvent(false));
                }

                bottomSheet.setVisibility(newState == BottomSheetBehavior.STATE_HIDDEN ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Same visibility rule for the double take sheet, without a bus event; hiding it also
        // scrolls its content back to the top.
        doubleTakeBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                                                                 @Override
                                                                 public void onStateChanged(@NonNull View bottomSheet, int newState) {
                                                                     if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                                                         binding.doubleTakeScroll.scrollTo(0, 0);
                                                                     }

                                                                     bottomSheet.setVisibility(newState == BottomSheetBehavior.STATE_HIDDEN ? View.INVISIBLE : View.VISIBLE);
                                                                 }

                                                                 @Override
                                                                 public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                                                                 }
                                                             }
        );

        aboutUserFragment = (AboutUserFragment) getSupportFragmentManager().findFragmentById(R.id.aboutUserFragment);
        // Notes sent from the detail sheet are passed straight to the deck.
        aboutUserFragment.setNoteSentListener(swipeFragment::onNoteSent);
        // Opening the chat list also switches the coloured unread icon back to the plain one.
        binding.rlChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChatList(null);
                binding.imgChatIcon.setVisibility(View.VISIBLE);
                binding.imgChatIconColor.setVisibility(View.GONE);
            }
        });

        // setUpDrawer reads the presenter's mode, so it depends on injection. setUpDoubleTake
        // wires both undo buttons.
        setUpDrawer();
        setUpDoubleTake();

        EnvironmentDecorator.INSTANCE.decorate((androidx.appcompat.widget.AppCompatImageView) binding.mutualTopLogo);

        ((TextView) binding.unpauseLayout.findViewById(R.id.unpause_account_btn)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The unpause button in the paused overlay always requests unpausing.
                        pauseUnpauseAccount(false);
                    }
                });

        // INVISIBLE rather than GONE keeps the banner laid out, which lets its height be read when
        // it slides in.
        binding.inappNotifRl.setVisibility(View.INVISIBLE);

        // A fully transparent scrim, so content behind the open drawer is not dimmed.
        drawerLayout.setScrimColor(0x00000000);

        // Three independent startup reads: the unread message check over the network, the tutorial
        // flags from preferences and the prompt list over the network.
        checkNewMessages();
        checkTutorial();
        getPrompts();

        SharedPreferences ratingPreferences = getSharedPreferences("Rating", Context.MODE_PRIVATE);
        boolean isFirst = ratingPreferences.getBoolean("first", true);
        long pastTime = ratingPreferences.getLong("time", 0);
    }

    /**
     * Starts the chat list with request code 700, the code onActivityResult checks for a returned
     * note profile. A non-null id is passed as match_user_id.
     */
    private void openChatList(String userId) {
        Intent intent = new Intent(this, ChatListActivity.class);
        if (userId != null) {
            intent.putExtra("match_user_id", userId);
        }

        startActivityForResult(intent, 700);
    }

    /**
     * Bus handler. It closes the drawer, remembers where the mode was entered from
     * (backOutOfSeeWhoLikesMeMode goes back there) and switches the deck to admirers.
     */
    @Subscribe
    public void onSeeWhoLikesMeEvent(SeeWhoLikesMeEvent event) {
        closeDrawer();
        seeWhoLikesMeEntryPoint = event.getEntryPoint();
        turnOnSeeWhoLikesMeMode();
    }

    /**
     * Forgets the undo target, the last swiped match id and the local connection cache. This keeps
     * a double take from bringing back a profile from the mode being left, and makes the next
     * swipes post fresh connections.
     */
    private void resetDoubleTake() {
        presenter.setLastMatch(null);
        presenter.setLastSwipeMatchUserId(null);
        presenter.clearConnectionMap();
    }

    /**
     * Returns to the normal deck: it clears both id sets, reloads matches and restores the normal
     * top bar. If undos were done, the admirer count is read again on an io thread with the same
     * cache flag makeCountAndListRequest calls fromCache, reduced by the undo count and saved. For
     * example, a count of 12 after 2 undos is saved as 10.
     */
    private void turnOffSeeWhoLikesMeMode() {
        Timber.i("normal mode turned on");
        presenter.setEnableSeeWhoLikesMeMode(false);
        resetIds();
        clearAndGetMatches();
        binding.topBar.setVisibility(View.VISIBLE);
        binding.seeWhoLikesMeTopBar.setVisibility(View.GONE);
        binding.inappNotifRl.setVisibility(View.INVISIBLE);
        EnvironmentDecorator.INSTANCE.decorate((androidx.appcompat.widget.AppCompatImageView) binding.mutualTopLogo);

        if(admirersDoubleTakeCount > 0) {
            io.reactivex.Observable.fromCallable(new Callable<Object>() {
                @Override
                public Object call() {
                    Response<LikedMeModel> response = userRepo.getLikedMeCount(signedInUserId, true);
                    if (response instanceof Response.Success && response.getData() != null) {
                        seeWhoLikesMeModel = response.getData();
                        seeWhoLikesMeCount = seeWhoLikesMeModel.getCount();
                        seeWhoLikesMeCount = seeWhoLikesMeCount - admirersDoubleTakeCount;
                        seeWhoLikesMeModel.setCount(seeWhoLikesMeCount);
                        userRepo.saveLikedMeCount(seeWhoLikesMeModel);
                    }
                    return new Object();
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    /**
     * Switches the deck to admirers. It drops the note profile and undo target, clears the ids,
     * deck and queue, and asks for the admirer count, which loads the list only for a premium
     * user. The top bars swap, and the two buttons of the out of admirers screen get new listeners
     * each time this runs.
     */
    private void turnOnSeeWhoLikesMeMode() {
        noteProfile = null;
        Timber.i("see who likes me mode turned on");
        presenter.setEnableSeeWhoLikesMeMode(true);
        resetDoubleTake();
        resetIds();
        binding.notifyChange();
        swipeFragment.clear();
        queuedMatches.clear();
        // false asks for fresh data rather than the cache.
        makeCountAndListRequest(false);
        binding.topBar.setVisibility(View.GONE);
        binding.seeWhoLikesMeTopBar.setVisibility(View.VISIBLE);
        binding.noMoreProfilesLayout.setVisibility(View.GONE);
        binding.seeWhoLikesMeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backOutOfSeeWhoLikesMeMode();
            }
        });
        binding.inappNotifRl.setVisibility(View.GONE);

        // Back to everyone hides the empty state, restores the normal undo button, leaves the mode
        // and refreshes the drawer's admirer count.
        Button backToEveryoneButton = (Button) binding.seeWhoLikesMeOutOfProfiles.findViewById(R.id.back_to_everyone);
        backToEveryoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSeeWhoLikesMeOutOfProfiles();
                binding.btnDoubleTake.setVisibility(View.VISIBLE);
                turnOffSeeWhoLikesMeMode();
                fragment.updateLikedMeCount();
            }
        });
        Button resetListButton = (Button) binding.seeWhoLikesMeOutOfProfiles.findViewById(R.id.reset_see_who_likes_me_list);
        resetListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the admirer list on an io thread. On success it clears ids and undo state
                // and reloads count and list; makeCountAndListRequest schedules its own io work
                // and posts its own UI changes. Only the failure toast has to be posted to the UI
                // thread here.
                io.reactivex.Observable.fromCallable(new Callable<Object>() {
                    @Override
                    public Object call() {
                        Response<?> response = userRepo.resetLikedMeList(String.valueOf(signedInUserId));
                        if (response instanceof Response.Success) {
                            resetIds();
                            resetDoubleTake();
                            makeCountAndListRequest(false);
                            Timber.i("Reset Admirers Succeeded");
                        } else {
                            Timber.e("Reset Admirers Failed");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(MainActivity.this, getString(R.string.reset_see_who_likes_me_list_error), Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                        return new Object();

                    }
                }).subscribeOn(Schedulers.io()).subscribe();
            }
        });
    }

    /**
     * Bus handler that asks the presenter to bring back passed profiles. is100 chooses the limited
     * or the full variant, and getFromOop is passed on unchanged.
     */
    @Subscribe
    public void onResetMatchesEvent(ResetMatchesEvent event) {
        if (event.is100()) {
            presenter.onResurrect100(event.getFromOop());
        } else {
            presenter.onResurrectAll(event.getFromOop());
        }
    }

    /**
     * Presenter callback after a reset. It clears both id sets first, so the profiles brought back
     * are not filtered out as already seen.
     */
    @Override
    public void handleResetConnectionsSuccess() {
        resetIds();
        clearAndGetMatches();
    }

    /**
     * Clears both id sets. Callers follow it with a reload, since the deck itself is not touched
     * here.
     */
    private void resetIds() {
        swipedIds.clear();
        usedIds.clear();
    }

    /**
     * Leaves admirer mode and returns to where it was entered. Filters reopens the drawer on its
     * filter page, chat reopens the chat list, and settings starts that screen and opens the
     * drawer one second later behind it. Any other entry point, including null, just returns to
     * the normal deck.
     */
    private void backOutOfSeeWhoLikesMeMode() {
        turnOffSeeWhoLikesMeMode();
        if (seeWhoLikesMeEntryPoint == SeeWhoLikesMeEntryPoint.FILTERS) {
            fragment.updateLikedMeCount();
            openDrawer();
            fragment.openFilters();
        } else if(seeWhoLikesMeEntryPoint == SeeWhoLikesMeEntryPoint.CHAT) {
            openChatList(null);
        } else if(seeWhoLikesMeEntryPoint == SeeWhoLikesMeEntryPoint.MUTUAL_UP_SETTINGS) {
            startActivity(new Intent(this, MutualUpSettingsActivity.class));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openDrawer();
                }
            }, 1000);
        }
    }

    /**
     * Called in onCreate and again in every onStart, so a change of the switch made elsewhere
     * applies when this screen returns.
     */
    private void setAdOnlyMode () {
        adOnlyMode = pref.getBoolean("isOnAdOnlyModeSwitch", false);
    }

    /**
     * Reads the admirer count on an io thread. In admirer mode, a count above zero loads the list
     * only when premium is enabled; otherwise nothing further happens. A count of zero or less
     * shows the empty state, and a failed read shows a toast and leaves the mode. Outside admirer
     * mode only the count fields are updated.
     */
    private void makeCountAndListRequest(boolean fromCache) {
        io.reactivex.Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                Response<LikedMeModel> response = userRepo.getLikedMeCount(signedInUserId, fromCache);
                if (response instanceof Response.Success && response.getData() != null) {
                    seeWhoLikesMeModel = response.getData();
                    seeWhoLikesMeCount = seeWhoLikesMeModel.getCount();
                    Timber.i("See Who Likes Me Count: %d", seeWhoLikesMeCount);
                    if (seeWhoLikesMeCount > 0 && presenter.getEnableSeeWhoLikesMeMode()) {
                        if (premiumModel != null && premiumModel.getEnabled()) {
                            makeListRequest(fromCache);
                        }
                    } else if (presenter.getEnableSeeWhoLikesMeMode()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showSeeWhoLikesMeOutOfProfiles();
                            }
                        });

                    }
                } else {
                    if (presenter.getEnableSeeWhoLikesMeMode()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), getString(R.string.see_who_likes_me_error), Toast.LENGTH_LONG).show();
                                backOutOfSeeWhoLikesMeMode();
                            }
                        });

                    }
                }
                return new Object();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
    }









    /**
     * Registers on the bus only after creation has finished, so no handler runs before onCreate
     * has built the views. The first location check is skipped in admirer mode.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        OttoBus.getInstance().register(this);
        if (!presenter.getEnableSeeWhoLikesMeMode()) checkLocationPermission();
    }

    /**
     * Fragment transactions are allowed again from here on, and a deck show or hide requested
     * while paused is applied now.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        isTransactionSafe = true;
        if (isShowTransactionPending) {
            showSwipeFragment();
        } else if (isHideTransactionPending) {
            hideSwipeFragment();
        }
    }

    /**
     * Loads admirers sorted by distance on an io thread and, only in admirer mode, turns new ones
     * into deck cards. An admirer is skipped if its id is already used or swiped or it has no
     * photos. If the queue is still empty the empty state shows; otherwise the cards are added on
     * the UI thread and the head's details are fetched on a new thread. A failed read shows a
     * toast and leaves the mode.
     */
    private void makeListRequest(boolean usingCache) {
        Observable
                .fromCallable(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        Response<List<LikedMePotentialMatch>> likedMeListResponse = userRepo.getAdmirersV2(String.valueOf(signedInUserId), AdmirerSortOption.DISTANCE, usingCache);
                        if ((likedMeListResponse instanceof Response.Success) && (likedMeListResponse.getData() != null)) {
                            if (presenter.getEnableSeeWhoLikesMeMode()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setCountText();
                                    }
                                });
                                Timber.i("Number of Admirers Returned from Server: %s", likedMeListResponse.getData().size());
                                ArrayList swipeItems = new ArrayList<>();
                                StringBuilder builder = new StringBuilder();
                                for (LikedMePotentialMatch match : likedMeListResponse.getData()) {
                                    // Ids come as strings and must be numeric, since
                                    // Long.parseLong throws NumberFormatException otherwise.
                                    long user_id = Long.parseLong(match.getId());
                                    if (!usedIds.contains(user_id) && !swipedIds.contains(user_id) && ((match.getPhotos() != null) && (!match.getPhotos().isEmpty()))) {
                                        if (!builder.toString().isEmpty()) {
                                            builder.append(", ");
                                        }
                                        builder.append(match.getId());
                                        Timber.d("dev456: match: " + match.getFirstName() + " " + match.getId());
                                        usedIds.add(user_id);
                                        swipeItems.add(presenter.getProfileSwipeItem(match, null));
                                        queuedMatches.add(match);
                                    }
                                }
                                Timber.i("Admirer User Ids: [%s]", builder.toString());
                                if (queuedMatches.isEmpty()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showSeeWhoLikesMeOutOfProfiles();
                                        }
                                    });
                                } else {
                                    // Only a fresh load clears the undo target, so a reload from
                                    // cache keeps a pending double take.
                                    if (!usingCache) presenter.setLastMatch(null);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideSeeWhoLikesMeOutOfProfiles();
                                            swipeFragment.addSwipeItems(swipeItems);
                                        }
                                    });
                                    // The head is captured into a final local that the detail
                                    // thread uses.
                                    final PotentialMatch nextMatch = queuedMatches.get(0);
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            startNextProfileDetailFetch(nextMatch);
                                        }
                                    });
                                    thread.start();
                                }
                            }
                        } else {
                            if (presenter.getEnableSeeWhoLikesMeMode()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getApplicationContext(), getString(R.string.see_who_likes_me_error), Toast.LENGTH_LONG).show();
                                        backOutOfSeeWhoLikesMeMode();
                                    }
                                });
                            }
                        }
                        return new Object();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Reads the account's suspensions on an io thread and applies the first one. A known type
     * greys the top bar, disables undo, covers the deck with the suspended screen and, if the
     * suspension blocks chat, disables the chat button. TIMED shows the frozen layout with a
     * countdown; any other known type shows the take action layout. An empty list lifts a showing
     * suspended screen, and a failed read offers a retry dialog.
     */
    private void makeGetSuspensionRequest() {
        Observable
                .fromCallable(new Callable<Object>() {
                    @Override
                    public Object call() {
                        Response<List<Suspension>> suspensionsResponse = suspensionNotificationRepo.getSuspension();
                        if ((suspensionsResponse instanceof Response.Success) && (suspensionsResponse.getData() != null)) {
                            List<Suspension> suspensions = suspensionsResponse.getData();
                            // Only the first suspension in the list is used; an UNKNOWN type
                            // changes nothing on screen.
                            if (suspensions.size() > 0) {
                                suspension = suspensions.get(0);
                                if (suspension.getType() != SuspensionType.UNKNOWN) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            setTopBarV3Grey();
                                            presenter.disableUndoButtons();
                                            binding.suspendedScreen.setVisibility(View.VISIBLE);
                                            binding.imgChatIconColor.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.new_messages_suspended));
                                            hideSwipeFragment();
                                            if (suspension.getDisableChat()) {
                                                binding.rlChat.setEnabled(false);
                                                binding.rlChat.setAlpha(0.5f);
                                            }
                                        }
                                    });
                                    // The views are looked up on the io thread; every change to
                                    // them is posted to the UI thread.
                                    LinearLayout frozenTopContent = (LinearLayout) binding.suspendedScreen.findViewById(R.id.suspended_frozen_top_content);
                                    LinearLayout frozenBottomContent = (LinearLayout) binding.suspendedScreen.findViewById(R.id.suspended_frozen_bottom_content);
                                    LinearLayout takeActionTopContent = (LinearLayout) binding.suspendedScreen.findViewById(R.id.suspended_take_action_top_content);
                                    LinearLayout takeActionBottomContent = (LinearLayout) binding.suspendedScreen.findViewById(R.id.suspended_take_action_bottom_content);
                                    if (suspension.getType() == SuspensionType.TIMED) {
                                        TextView title = (TextView) binding.suspendedScreen.findViewById(R.id.suspended_frozen_title);
                                        TextView timerTextView = (TextView) binding.suspendedScreen.findViewById(R.id.suspended_timer);
                                        Button goToNotificationsButton = (Button) binding.suspendedScreen.findViewById(R.id.go_to_notifications_frozen);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                takeActionTopContent.setVisibility(View.GONE);
                                                takeActionBottomContent.setVisibility(View.GONE);
                                                frozenTopContent.setVisibility(View.VISIBLE);
                                                frozenBottomContent.setVisibility(View.VISIBLE);
                                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
                                                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                                final Date expirationDate = TimeAndDateUtilKt.getDateFromString(suspension.getSuspensionExpiration());
                                                if (expirationDate != null) {
                                                    long timeToComplete = TimeUnit.MILLISECONDS.toMillis(expirationDate.getTime() - new Date().getTime());
                                                    // Counts down from now to the expiry in one-second
                                                    // ticks, and each tick recomputes the text from the
                                                    // expiry date. When it finishes it asks the server
                                                    // again, which lifts the screen if the suspension is
                                                    // over. A past expiry gives a negative length, and
                                                    // CountDownTimer then calls onFinish at once.
                                                    new CountDownTimer(timeToComplete, 1000) {
                                                        @Override
                                                        public void onTick(long millisUntilFinished) {
                                                            timerTextView.setText(UtilitiesKKt.getTimeLeft(expirationDate, getResources(), 0));
                                                        }

                                                        @Override
                                                        public void onFinish() {
                                                            timerTextView.setText(getResources().getString(R.string.reactivating_account));
                                                            makeGetSuspensionRequest();
                                                        }
                                                    }.start();
                                                }
                                                // Suspension length in hours
                                                int timeLeft = (suspension.getSuspensionLength() != null) ? suspension.getSuspensionLength().intValue() / 60 / 60 : 0;
                                                // The length is divided by 3600, so it is treated as
                                                // seconds. For example, 7200 gives 2 hours in the
                                                // timer title, while anything under 3600 or a null
                                                // length gives 0 and the take action title.
                                                if (timeLeft <= 0) {
                                                    title.setText(getResources().getString(R.string.suspended_take_action_title));
                                                } else {
                                                    title.setText(getResources().getString(R.string.suspended_timer_title, Integer.toString(timeLeft) + " " + getResources().getString(R.string.suspended_time_remaining_hours)));
                                                }
                                                goToNotificationsButton.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        openNotifications();
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        // Every known type other than TIMED gets the take action
                                        // layout and a re-review button.
                                        Button goToNotificationsButton = (Button) binding.suspendedScreen.findViewById(R.id.go_to_notifications_take_action);
                                        Button submitForReApprovalButton = (Button) binding.suspendedScreen.findViewById(R.id.take_action_button);
                                        TextView takeActionMessageTV = binding.suspendedScreen.findViewById(R.id.take_action_message);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ArrayList<String> messages = new ArrayList<String>();
                                                messages.add(getResources().getString(R.string.submit_for_re_approval_description_1));
                                                messages.add(getResources().getString(R.string.submit_for_re_approval_description_2));
                                                messages.add(getResources().getString(R.string.submit_for_re_approval_description_3));
                                                // Joins the three description strings into one
                                                // styled text for the message view.
                                                SpannableStringBuilder builder = MiscUtilKt.boldText(messages, 1, null);
                                                takeActionMessageTV.setText(builder);
                                                takeActionTopContent.setVisibility(View.VISIBLE);
                                                takeActionBottomContent.setVisibility(View.VISIBLE);
                                                frozenTopContent.setVisibility(View.GONE);
                                                frozenBottomContent.setVisibility(View.GONE);
                                                goToNotificationsButton.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        openNotifications();
                                                    }
                                                });
                                                // A suspension already under review gets the
                                                // disabled waiting button instead of a live one.
                                                if (suspension.getStatus() == SuspensionStatus.PENDING_REVIEW) {
                                                    setSubmitForReApprovalButtonPendingReview(submitForReApprovalButton);
                                                } else {
                                                    submitForReApprovalButton.setAlpha(1);
                                                    submitForReApprovalButton.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            ReReviewRequest requestBody = new ReReviewRequest(suspension.getId(), (int) signedInUserId);
                                                            Observable
                                                                    .fromCallable(new Callable<Object>() {
                                                                        @Override
                                                                        public Object call() {
                                                                            // Runs on an io thread. Success turns the button
                                                                            // into the waiting state and failure shows an alert,
                                                                            // and both helpers post their own UI work.
                                                                            Response<Suspension> reReviewResponse = suspensionNotificationRepo.reReview(suspension.getId(), requestBody);
                                                                            if ((reReviewResponse instanceof Response.Success) && (reReviewResponse.getData() != null)) {
                                                                                setSubmitForReApprovalButtonPendingReview(submitForReApprovalButton);
                                                                            } else {
                                                                                showSubmitForReApprovalFailedAlert();
                                                                            }
                                                                            return new Object();
                                                                        }
                                                                    })
                                                                    .subscribeOn(Schedulers.io())
                                                                    .subscribe();
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                }
                            } else {
                                // With no suspension, the screen changes only if the suspended
                                // screen is showing: the deck is shown and reloaded, the screen
                                // removed, and the top bar, chat and undo restored.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (binding.suspendedScreen.getVisibility() == View.VISIBLE) {
                                            showSwipeFragment();
                                            resetIds();
                                            clearAndGetMatches();
                                            binding.suspendedScreen.setVisibility(View.GONE);
                                            setTopBarWhite();
                                            binding.rlChat.setEnabled(true);
                                            binding.rlChat.setAlpha(1f);
                                            binding.imgChatIconColor.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.chat_icons_hover));
                                            presenter.enableUndoButtons();
                                        }
                                    }
                                });
                            }
                        } else {
                            showGetSuspensionFailedAlert();
                        }
                        return new Object();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void openNotifications() {
        Intent intent = new Intent(MainActivity.this, NotificationsActivity.class);
        startActivity(intent);
    }

    /**
     * This alert and the next one are posted to the UI thread and only shown while the activity is
     * not finishing.
     */
    private void showSubmitForReApprovalFailedAlert() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = new AlertDialog.Builder(MainActivity.this)
                        .setTitle(getResources().getString(R.string.notes_purchase_error_oops))
                        .setMessage(getResources().getString(R.string.re_review_fail))
                        .setPositiveButton(R.string.ok, null)
                        .create();
                if (!isFinishing()) dialog.show();
            }
        });
    }

    /**
     * Retry reads the suspension again; cancel leaves the current screen as it is.
     */
    private void showGetSuspensionFailedAlert() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = new AlertDialog.Builder(MainActivity.this)
                        .setTitle(getResources().getString(R.string.suspended_take_action_title))
                        .setMessage(getResources().getString(R.string.get_suspension_error_alert))
                        .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                makeGetSuspensionRequest();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create();
                if (!isFinishing()) dialog.show();
            }
        });
    }

    /**
     * Can be called from any thread; the change is posted to the UI thread and the disabled button
     * cannot be pressed again.
     */
    private void setSubmitForReApprovalButtonPendingReview(Button submitForReApprovalButton) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                submitForReApprovalButton.setText(getResources().getString(R.string.waiting_for_review));
                submitForReApprovalButton.setAlpha(0.7f);
                submitForReApprovalButton.setEnabled(false);
            }
        });
    }

    /**
     * Caps the shown count. 100 or more shows the ninety nine plus string, zero or less shows 0
     * (doPostSwipe decrements without a floor), and anything else shows the number, e.g. 37 as 37.
     */
    private void setCountText() {
        if (seeWhoLikesMeCount >= 100) {
            binding.seeWhoLikesMeCount.setText(getResources().getString(R.string.ninety_nine_plus));
        } else if (seeWhoLikesMeCount <= 0) {
            binding.seeWhoLikesMeCount.setText(Integer.toString(0));
        } else {
            binding.seeWhoLikesMeCount.setText(Integer.toString(seeWhoLikesMeCount));
        }
    }

    /**
     * Chooses the he or she wording: a gender of male in any case gets he, any other or missing
     * gender gets she. A non-empty comments list picks the sent note text over the likes you text.
     * A null match clears the text. For a non-null match the comments list must be non-null.
     */
    public void setSeeWhoLikesMeText(PotentialMatch match) {
        String text;
        if ((match != null) && (match.getGender() != null) && match.getGender().equalsIgnoreCase("male")) {
            text = (!match.getComments().isEmpty())
                    ? getResources().getString(R.string.sent_note, getResources().getString(R.string.he))
                    : getResources().getString(R.string.likes_you, getResources().getString(R.string.he));
        } else if (match != null) {
            text = (!match.getComments().isEmpty())
                    ? getResources().getString(R.string.sent_note, getResources().getString(R.string.she))
                    : getResources().getString(R.string.likes_you, getResources().getString(R.string.she));
        } else {
            text = "";
        }
        binding.seeWhoLikesMeText.setText(text);
    }

    /**
     * Empty state of admirer mode. It shows the normal top bar tinted black, hides the counter,
     * text and back button, keeps only the admirer undo button, forgets the undo target and hides
     * the deck, deferred if paused.
     */
    private void showSeeWhoLikesMeOutOfProfiles() {
        binding.seeWhoLikesMeOutOfProfiles.setVisibility(View.VISIBLE);
        binding.topBar.setVisibility(View.VISIBLE);
        binding.btnDoubleTake.setVisibility(View.GONE);
        binding.seeWhoLikesMeBack.setVisibility(View.INVISIBLE);
        binding.seeWhoLikesMeCount.setVisibility(View.INVISIBLE);
        binding.seeWhoLikesMeText.setVisibility(View.INVISIBLE);
        binding.countCard.setVisibility(View.INVISIBLE);
        binding.btnDoubleTakeSeeWh0LikesMe.setVisibility(View.VISIBLE);
        setTopBarBlack();
        swipeFragment.hideStaticBlurImage();
        presenter.setLastMatch(null);
        presenter.setLastSwipeMatchUserId(null);
        hideSwipeFragment();
    }

    /**
     * Black tint used by the admirer empty state. Like the other two tint helpers, it ends by
     * running the environment decoration on the logo again.
     */
    private void setTopBarBlack() {
        binding.btnDrawerImg.setColorFilter(Color.argb(255, 0, 0, 0)); // Black
        binding.mutualTopLogo.setColorFilter(Color.argb(255, 0, 0, 0)); // Black
        binding.imgChatIcon.setColorFilter(Color.argb(255, 0, 0, 0)); // Black
        binding.btnDoubleTakeImg.setColorFilter(Color.argb(255, 0, 0, 0)); // Black
        binding.btnDoubleTakeImgSeeWhoLikesMe.setColorFilter(Color.argb(255, 0, 0, 0)); // Black
        EnvironmentDecorator.INSTANCE.decorate((androidx.appcompat.widget.AppCompatImageView) binding.mutualTopLogo);
    }

    /**
     * Grey tint used by the suspended screen; unlike the other two it leaves the admirer undo icon
     * untouched.
     */
    private void setTopBarV3Grey() {
        binding.btnDrawerImg.setColorFilter(Color.argb(255, 69, 69, 69)); // Grey
        binding.mutualTopLogo.setColorFilter(Color.argb(255, 69, 69, 69)); // Grey
        binding.imgChatIcon.setColorFilter(Color.argb(255, 69, 69, 69)); // Grey
        binding.btnDoubleTakeImg.setColorFilter(Color.argb(255, 69, 69, 69)); // Grey
        EnvironmentDecorator.INSTANCE.decorate((androidx.appcompat.widget.AppCompatImageView) binding.mutualTopLogo);
    }

    /**
     * White tint, restored when the admirer empty state or the suspended screen is left.
     */
    private void setTopBarWhite() {
        binding.btnDrawerImg.setColorFilter(Color.argb(255, 255, 255, 255)); // White
        binding.mutualTopLogo.setColorFilter(Color.argb(255, 255, 255, 255)); // White
        binding.imgChatIcon.setColorFilter(Color.argb(255, 255, 255, 255)); // White
        binding.btnDoubleTakeImg.setColorFilter(Color.argb(255, 255, 255, 255)); // White
        binding.btnDoubleTakeImgSeeWhoLikesMe.setColorFilter(Color.argb(255, 255, 255, 255)); // White
        EnvironmentDecorator.INSTANCE.decorate((androidx.appcompat.widget.AppCompatImageView) binding.mutualTopLogo);
    }

    /**
     * Reverse of showSeeWhoLikesMeOutOfProfiles: the deck, the admirer top bar with its counter,
     * text and back button, and both undo buttons come back.
     */
    private void hideSeeWhoLikesMeOutOfProfiles() {
        showSwipeFragment();
        setTopBarWhite();
        binding.seeWhoLikesMeOutOfProfiles.setVisibility(View.GONE);
        binding.topBar.setVisibility(View.GONE);
        binding.seeWhoLikesMeTopBar.setVisibility(View.VISIBLE);
        binding.btnDoubleTake.setVisibility(View.VISIBLE);
        binding.seeWhoLikesMeBack.setVisibility(View.VISIBLE);
        binding.seeWhoLikesMeCount.setVisibility(View.VISIBLE);
        binding.seeWhoLikesMeText.setVisibility(View.VISIBLE);
        binding.countCard.setVisibility(View.VISIBLE);
        binding.btnDoubleTakeSeeWh0LikesMe.setVisibility(View.VISIBLE);
    }














    /**
     * Only logs which version field is null; nothing else on this screen reacts to it.
     */
    @Override
    public void handleNullVersion(Version v) {
        if (v.getOldestValidVersion() == null) {
            Timber.e("Version getOldestVersion is null");
        }
        if (v.getVersion() == null) {
            Timber.e("Version getVersion is null");
        }
    }

    /**
     * Compares the stored app version string with a fixed number. When they differ, that number is
     * written into the user object and the user is saved on an io thread; the result is not
     * checked.
     */
    private void checkUserAppVersion(User user) {
        if (!String.valueOf(1320603).equals(user.getAppVersion())) {
            Observable.fromCallable(new Callable<Response<Object>>() {
                @Override
                public Response<Object> call() {
                    user.setAppVersion(1320603L);
                    return userRepo.updateUser(user);
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }


    /**
     * Fetches active matches once at creation. The coloured chat icon lights up if any match has
     * an unread last message that is non-empty and was sent by someone else. Failures are only
     * logged.
     */
    private void checkNewMessages() {
        MutualApi.getMutualApi().getActiveMatches(String.valueOf(signedInUserId)).enqueue(new Callback<MatchesResponse>() {
            @Override
            public void onResponse(Call<MatchesResponse> call, retrofit2.Response<MatchesResponse> response) {
                if (response.isSuccessful()) {
                    Timber.d(response.toString());
                    if (response.body() != null) {
                        boolean hasInAppMessage = false;
                        for (MatchProfile matchProfile : response.body().getMatches()) {
                            if (matchProfile.getLastMessageReadAt() == null && matchProfile.getLastMessageText() != null
                                    && !matchProfile.getLastMessageText().isEmpty() && matchProfile.getLastMessageUserId() != null
                                    && !matchProfile.getLastMessageUserId().equals(String.valueOf(signedInUserId))) {
                                hasInAppMessage = true;
                            }
                        }
                        if (hasInAppMessage) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    binding.imgChatIcon.setVisibility(View.GONE);
                                    Animation a = AnimationUtils.loadAnimation(MainActivity.this, R.anim.chat_receiver_animation);
                                    binding.imgChatIconColor.startAnimation(a);
                                    binding.imgChatIconColor.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                }
                else {
                    Timber.e("Get Matches Failed. (MainActivity) " +
                            "\nMessage: %s " +
                            "\nCode: %d"
                            , response.message()
                            , response.code());
                }
            }

            @Override
            public void onFailure(Call<MatchesResponse> call, Throwable t) {
                Timber.e(t, "Get Matches Failed. (MainActivity)" +
                        " Throwable Message: %s",
                        t.getLocalizedMessage());
            }
        });
    }

    /**
     * Shows the deck now if transactions are allowed; otherwise it records the request, cancelling
     * any pending hide, for onPostResume. Committing after the state is saved would throw
     * IllegalStateException, and the flag keeps that from happening.
     */
    public void showSwipeFragment() {
        if (isTransactionSafe) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(swipeFragment);
            transaction.commit();
            isShowTransactionPending = false;
        } else {
            isShowTransactionPending = true;
            isHideTransactionPending = false;
        }
    }

    /**
     * Mirror of showSwipeFragment for hiding; a deferred hide cancels any pending show.
     */
    public void hideSwipeFragment() {
        if (isTransactionSafe) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(swipeFragment);
            transaction.commit();
            isHideTransactionPending = false;
        } else {
            isHideTransactionPending = true;
            isShowTransactionPending = false;
        }
    }

    /**
     * A dialog that cannot be cancelled. Its only button opens the store page for this package and
     * finishes the activity, so the screen cannot be used without updating.
     */
    @Override
    public void forceUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.update_mutual_title));
        builder.setMessage(getString(R.string.update_mutual_message));
        builder.setPositiveButton(getString(R.string.update),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                        dialog.dismiss();
                        finish();
                    }
                });
        builder.setCancelable(false);
        if (!isFinishing()) {
            builder.show();
        }
    }

    /**
     * A cancellable dialog. Update opens the store page but keeps the activity; cancel does
     * nothing.
     */
    @Override
    public void suggestUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.new_update));
        builder.setPositiveButton(getString(R.string.update),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setCancelable(true);
        if (!isFinishing()) {
            builder.show();
        }
    }

    /**
     * Unregisters from the bus, matching the register in onPostCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);

    }

    /**
     * Each start makes a new CompositeDisposable before subscribing, matching the dispose in
     * onStop. The message receiver object is created here but only registered in onResume.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();

        swipeFragment.setUserIdInSwipingView();

        setAdOnlyMode();
        disposables = new CompositeDisposable();

        subscribeToUser();

        setupMessageAndMatchReceiver();
        subscribeToPremiumData();
    }

    /**
     * Wraps an RxJava 3 subscription in an RxJava 2 Disposable through its dispose method, so the
     * 2.x CompositeDisposable can end it in onStop. Each successful user emission, delivered on
     * the main thread, stores the user, may show the paused overlay, syncs the app version, asks
     * the presenter to check version requirements and, for a suspended or archived account, reads
     * the suspension unless its screen already shows.
     */
    private void subscribeToUser() {
        disposables.add(io.reactivex.disposables.Disposables.fromAction(
                userRepo.getUserRx(signedInUserId)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.rxjava3.functions.Consumer<Response<User>>() {
                            @Override
                            public void accept(Response<User> response) {
                                if (response instanceof Response.Success && response.getData() != null) {
                                    user = response.getData();

                                    //send updated FCM token
                                    FirebaseInstanceId.getInstance().getInstanceId()
                                            .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                                                @Override
                                                public void onSuccess(InstanceIdResult instanceIdResult) {
                                                    // This reads the user field when the token arrives.
                                                    // A later emission may have replaced it by then.
                                                    // The token is uploaded for the stored user by MutualFirebaseInstanceIDService when it changes.

                                                }
                                            });

                                    // The paused overlay is shown here; only pauseUnpauseAccount
                                    // hides it.
                                    if (user.getPaused()) {
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                binding.unpauseLayout.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }
                                    checkUserAppVersion(user);
                                    presenter.checkVersionRequirements();
                                    // The account status must be non-null. Skipping the request
                                    // while the suspended screen is visible keeps repeated
                                    // emissions from stacking countdown timers.
                                    if (user.getAcctStatus().equals("suspended") || user.getAcctStatus().equals("archived")) {
                                        if (binding.suspendedScreen.getVisibility() != View.VISIBLE) {
                                            makeGetSuspensionRequest();
                                        }
                                    }
                                }
                            }
                        })
                        ::dispose));
    }

    private void setupMessageAndMatchReceiver() {
        // Handles new message and new match broadcasts on the main thread. Every broadcast lights
        // the chat icon. If no banner is in progress and the intent names a match user, a tap on
        // the banner will open that chat, the user is fetched, and once its photo loads the banner
        // slides in over a second, may vibrate for 500 ms and slides out after five seconds.
        newMessageAndMatchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                Timber.d("Mutual onReceive from new message");
                binding.imgChatIcon.setVisibility(View.GONE);
                Animation a = AnimationUtils.loadAnimation(context, R.anim.chat_receiver_animation);
                binding.imgChatIconColor.startAnimation(a);
                binding.imgChatIconColor.setVisibility(View.VISIBLE);

                //make sure there are no other inapp notifications next to this one
                if (!notificationInProgress) {
                    notificationInProgress = true;
                    final String id = intent.getStringExtra("match_user_id");
                    if (id != null) {
                        binding.inappNotifRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openChatList(id);
                                binding.imgChatIcon.setVisibility(View.VISIBLE);
                                binding.imgChatIconColor.setVisibility(View.GONE);
                            }
                        });
                        MutualApi.getMutualApi().getUserV2(id).enqueue(new Callback<User>() {
                            @Override
                            public void onResponse(Call<User> call, retrofit2.Response<User> response) {
                                if (!response.isSuccessful()) {
                                    Timber.e("Get User From Id Failed. (MainAcitvity.setupMessageAndMatchReceiver) " +
                                          "\nMessage: %s " +
                                          "\nCode: %d"
                                          , response.message()
                                          , response.code());
                                }
                                final User user = response.body();
                                if (user != null) {
                                    final TextView text = binding.inappNotifRl.findViewById(R.id.inapp_notif_message);
                                    // The action chooses the wording: a message broadcast says the
                                    // user sent a message, and any other action says you matched.
                                    if (intent.getAction() != null && intent.getAction().equals("INTENT_ACTION_MESSAGE")) {
                                        text.setText(String.format(getString(R.string.inapp_notif_sent_you_a_message), user.getFirstName()));
                                    } else {
                                        text.setText(String.format(getString(R.string.you_matched_with), user.getFirstName()));
                                    }

                                    if (user.getPhotos() != null && !user.getPhotos().isEmpty()) {
                                        Photo p = null;
                                        // Picks the photo with the smallest order value; on a tie
                                        // the first one met is kept.
                                        for (Photo photo : user.getPhotos()) {
                                            if (p == null || photo.getOrder() < p.getOrder()) {
                                                p = photo;
                                            }
                                        }
                                        Glide.with(context).load(PhotoUtilKt.getBestUrl(p)).listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                notificationInProgress = false;
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                // Start animation
                                                ObjectAnimator anim = ObjectAnimator.ofFloat(binding.inappNotifRl, View.TRANSLATION_Y, binding.inappNotifRl.getHeight() * -1, 0);
                                                anim.setDuration(1000);
                                                binding.inappNotifRl.setVisibility(View.VISIBLE);
                                                anim.start();

                                                //Vibrate
                                                if (user.getInAppVib()) {
                                                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                                    //Vibrate for 500 milliseconds
                                                    if (v != null) {
                                                        // VibrationEffect exists from API 26; older devices
                                                        // use the plain duration call.
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                                        } else {
                                                            v.vibrate(500);
                                                        }
                                                    }
                                                }

                                                // Hide animation after 5 secs
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.inappNotifRl, View.TRANSLATION_Y, 0, binding.inappNotifRl.getHeight() * -1);
                                                        anim.setDuration(1000);
                                                        anim.addListener(new Animator.AnimatorListener() {
                                                            @Override
                                                            public void onAnimationStart(Animator animation) {

                                                            }

                                                            // The banner becomes free again only after the
                                                            // slide-out ends, about six seconds after it
                                                            // appeared.
                                                            @Override
                                                            public void onAnimationEnd(Animator animation) {
                                                                binding.inappNotifRl.setVisibility(View.INVISIBLE);
                                                                notificationInProgress = false;

                                                            }

                                                            @Override
                                                            public void onAnimationCancel(Animator animation) {

                                                            }

                                                            @Override
                                                            public void onAnimationRepeat(Animator animation) {

                                                            }
                                                        });
                                                        anim.start();
                                                    }
                                                }, 5000);

                                                return false;
                                            }
                                        }).into((ImageView) binding.inappNotifRl.findViewById(R.id.inapp_notif_img));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<User> call, Throwable t) {
                                notificationInProgress = false;
                                Timber.e(t, "Get User From Id Failed (MainActivity.setupMessageAndMatchReceiver)" +
                                            " Throwable Message: %s",
                                    t.getLocalizedMessage());
                            }
                        });
                    }
                }
            }
        };
    }

    /**
     * Disposing ends the user and premium subscriptions; onStart makes a new container.
     */
    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();

        disposables.dispose();

    }


    /**
     * Runs on every resume, so each branch below removes the intent extra it acts on. Otherwise
     * the same push, link or date would be handled again at the next resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("onResume:matt123 lastmatch null:" + !(hasLastMatch()));
        // A new billing helper is made on each resume, replacing the previous reference.
        billingManager = new MyBillingImpl(this);
        // If the out of profiles screen is up with no tiles, the suggestions are requested again.
        if (binding.noMoreProfilesLayout.getVisibility() == View.VISIBLE) {
            if (oopAdapter.getList().isEmpty()) {
                presenter.getFilterSuggestionsList();
            }
        }

        // Adds a new drawer fragment if the current one is no longer attached.
        if (!fragment.isAdded()) {
            setUpDrawer();
        }
        fragment.updateLikedMeCount();

        /*
         If the user is not in see-who-liked-me mode, it opens the chat if there was a redirect from a
         message push notification
          */
        if (!presenter.getEnableSeeWhoLikesMeMode()) {
            final String id = getIntent().getStringExtra("match_user_id");
            if (id != null) {
                cancelAllNotifications();
                getIntent().removeExtra("match_user_id");
                openChatList(id);
                binding.imgChatIcon.setVisibility(View.VISIBLE);
                binding.imgChatIconColor.setVisibility(View.GONE);
            }
        }
        // Handles redirects from push notifications
        String pushType = getIntent().getStringExtra("push_type");
        if (pushType != null) {
            getIntent().removeExtra("push_type");

            // Push types not listed are removed from the intent and ignored.
            switch (pushType) {
                case "subscription_restore":
                    Timber.i("Mutual onReceive from account restore");

                    presenter.showAccountRestoreMessage();
                    break;

                case "subscription_hold":
                    Timber.i("Mutual onReceive from account hold");

                    presenter.showAccountHoldMessage();
                    break;
                case "subscription_renewed":
                    Timber.i("Mutual onReceive from subscription renewed");

                    presenter.showSubscriptionRenewedMessage();
                    break;

                case "subscription_lost":
                    Timber.i("Mutual onReceive from subscription lost");

                    presenter.showSubscriptionLostMessage();
                    break;

                case "dates_main":
                    Analytics.track("dates_main_notification");
                    openDates();
                    break;
                case "dates_purchases":
                    Analytics.track("dates_purchases_notification");
                    ExperienceAccountActivity.Companion.start(this);
                    break;
            }
        }

        String deeplink = getIntent().getStringExtra("deeplink");
        if (deeplink!= null) {
            getIntent().removeExtra("deeplink");
            switch (deeplink) {
                case "datesMain":
                    Analytics.track("dates_main_email");
                    openDates();
                    break;
                case "datesPurchases":
                    Analytics.track("dates_purchases_email");
                    ExperienceAccountActivity.Companion.start(this);
                    break;
            }
        }

        // Two spellings of the date id extra, tracked under separate analytics names. Both open
        // the same detail screen.
        if (getIntent().hasExtra("date_id")){
            Analytics.track("dates_detail_notification");
            String dateId = getIntent().getStringExtra("date_id");
            getIntent().removeExtra("date_id");
            openSpecificDate(dateId);
        }

        if (getIntent().hasExtra("dateId")) {
            Analytics.track("dates_detail_email");
            String dateId = getIntent().getStringExtra("dateId");
            getIntent().removeExtra("dateId");
            openSpecificDate(dateId);
        }

        // One receiver registered for both actions; onPause unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(newMessageAndMatchReceiver,
                new IntentFilter("INTENT_ACTION_MESSAGE"));

        LocalBroadcastManager.getInstance(this).registerReceiver(newMessageAndMatchReceiver,
                new IntentFilter("INTENT_ACTION_NEW_MATCH"));
        // The filters flag opens the drawer on its filter page once and is then removed.
        boolean openFilters = getIntent().hasExtra("open_filters") && getIntent().getBooleanExtra("open_filters", false);
        if (openFilters) {
            openDrawer();
            fragment.openFilters();
            getIntent().removeExtra("open_filters");
        }
        presenter.getDateOptions();

    }

    /**
     * Cancelling every notification of the app, done when a push leads into a chat.
     */
    private void cancelAllNotifications() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Each premium emission updates the suggestion tiles and the ad presenter. In ad only mode ads
     * are forced on at speed 0 and one swipe is counted at once; otherwise speed and the no ads
     * flag come from the model. The first successful emission also loads the admirer count (and
     * the list for premium users) from cache, once per instance.
     */
    private void subscribeToPremiumData() {
        disposables.add(io.reactivex.disposables.Disposables.fromAction(premiumRepo.getForUser(String.valueOf(signedInUserId))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<Response<PremiumBalanceModel>>() {
                    @Override
                    public void accept(Response<PremiumBalanceModel> response) {
                        if (response instanceof Response.Success) {
                            premiumModel = response.getData();


                            if (premiumModel != null) {
                                oopAdapter.setPremium(premiumModel.getEnabled());
                                if (adOnlyMode){
                                    adPresenter.setSpeed(0);
                                    adPresenter.setAdsEnabled(true);
                                    adPresenter.incSwipeCount();
                                }
                                else{
                                    adPresenter.setSpeed(premiumModel.getAdvertisementSpeed());
                                    adPresenter.setAdsEnabled(!premiumModel.getNoAds());
                                }
                                adPresenter.setHasPremium(premiumModel.getEnabled());
                            }

                            if (!seeWhoLikesMeAPICallMade){
                                seeWhoLikesMeAPICallMade = true;
                                makeCountAndListRequest(true);
                            }
                        }
                    }
                })::dispose));
    }




















	/**
	 * Transactions become unsafe from here until onPostResume. The receiver and any shake listener
	 * are unregistered.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();

		isTransactionSafe = false;

		// An IllegalArgumentException from unregistering is logged and not rethrown, so pausing
		// continues.
		try
		{
			LocalBroadcastManager.getInstance(this).unregisterReceiver(newMessageAndMatchReceiver);
		}
		catch (IllegalArgumentException e)
		{
			Timber.e(e);
		}

		if (sensorManager != null && shakeEventListener != null)
		{
			sensorManager.unregisterListener(shakeEventListener);
		}
	}

	/**
	 * Failures leave the static prompt list as it was.
	 */
	private void getPrompts()
	{
		MutualApi.getMutualApi().getPrompts().enqueue(new Callback<List<Prompt>>()
		{
			@Override
			public void onResponse(Call<List<Prompt>> call, retrofit2.Response<List<Prompt>> response)
			{
				if (response.isSuccessful())
				{
					questions = response.body();
				}
			}

			@Override
			public void onFailure(Call<List<Prompt>> call, Throwable t)
			{

			}
		});
	}

	/**
	 * Missing keys default to true, so a fresh install shows every tutorial dialog.
	 */
	private void checkTutorial()
	{
		SharedPreferences prefs = getSharedPreferences("tutorial", Context.MODE_PRIVATE);
		tutorialSwiping = prefs.getBoolean("swiping", true);
		tutorialFirstUp = prefs.getBoolean("firstup", true);
		tutorialFirstDown = prefs.getBoolean("firstdown", true);
		tutorialKnowMore = prefs.getBoolean("knowmore", true);
	}

	/**
	 * Asks the server to pause or unpause and follows the state the server returns, not the one
	 * requested. The stored user is updated on an io thread. Pausing clears the deck, queue and
	 * used ids, shows the overlay, closes the drawer and disables undo. Unpausing fetches matches
	 * and hides the overlay and the empty screen. A missing body or a failed call shows an error
	 * for the requested action; an unsuccessful status does nothing.
	 */
	public void pauseUnpauseAccount(boolean paused)
	{

		PauseAccountModel pauseAccountModel = new PauseAccountModel(paused);

		MutualApi.getMutualApi().pauseAccount(String.valueOf(signedInUserId), pauseAccountModel).enqueue(new Callback<PauseAccountModel>()
		{
			@Override
			public void onResponse(
					Call<PauseAccountModel> call, retrofit2.Response<PauseAccountModel> response)
			{
				if (response.isSuccessful())
				{
					final PauseAccountModel returnedAccountModel = response.body();

					if (returnedAccountModel != null)
					{
						Observable.fromCallable(new Callable<Response<User>>()
						{

							@Override public Response<User> call() throws Exception
							{
								return userRepo.setUserPaused(String.valueOf(signedInUserId),
										returnedAccountModel.getPaused());

							}
						})
								.subscribeOn(Schedulers.io()).subscribe();

						if (returnedAccountModel.getPaused())
						{
							runOnUiThread(new Runnable()
							{
								@Override
								public void run()
								{
									swipeFragment.clear();
									queuedMatches.clear();
									usedIds.clear();
									binding.unpauseLayout.setVisibility(View.VISIBLE);
									binding.drawerLayout.closeDrawer(Gravity.LEFT);
									presenter.disableUndoButtons();
									setDrawerSize(false);
								}
							});
						}
						else
						{
							fetchMoreMatches();
							runOnUiThread(new Runnable()
							{
								@Override
								public void run()
								{
									binding.unpauseLayout.setVisibility(View.GONE);
									binding.noMoreProfilesLayout.setVisibility(View.GONE);
									presenter.enableUndoButtons();
								}
							});
						}
					}
					else
					{
						displayPauseUnPauseError(pauseAccountModel.getPaused());
					}
				}
			}

			@Override
			public void onFailure(
					Call<PauseAccountModel> call, Throwable t)
			{
				displayPauseUnPauseError(pauseAccountModel.getPaused());
				Timber.e(t);
			}
		});

	}

	private void displayPauseUnPauseError(boolean isPause)
	{
		String errorString = isPause ? getString(R.string.pause_error)
				:  getString(R.string.unpause_error);
		Toast.makeText(getApplicationContext(), errorString, Toast.LENGTH_LONG).show();
	}

	/**
	 * Full reload. It does nothing once the activity is destroyed; otherwise it clears the deck,
	 * queue and undo state and fetches a new batch. The id sets are not cleared, so callers that
	 * want earlier profiles back clear them first.
	 */
	private void clearAndGetMatches()
	{
		if (isDestroyed())
		{
			return;
		}

		binding.notifyChange();
		swipeFragment.clear();
		queuedMatches.clear();
		resetDoubleTake();
		fetchMoreMatches();
	}

	/**
	 * Fetches a batch of potential matches. An empty batch triggers a one-time location check and
	 * the out of profiles screen, held back while a native ad shows. New profiles (not used, not
	 * swiped, with photos) become cards and join the queue. If the queue is still empty the same
	 * screen shows; otherwise the head's details load on a new thread. Listed error codes show an
	 * alert, and a transport failure shows the empty screen.
	 */
	public void fetchMoreMatches()
	{
		potentialMatchesApi.getPotentialMatches(String.valueOf(signedInUserId)).enqueue(new Callback<List<PotentialMatch>>() {

			@Override
			public void onResponse(Call<List<PotentialMatch>> call, retrofit2.Response<List<PotentialMatch>> response) {
				if (response.isSuccessful()) {


					// The empty check needs a non-null body; the loop below assumes a successful
					// response always has one.
					if(response.body() != null && response.body().isEmpty()){
						Timber.i("No more matches");
						checkUserLocation();

						if (MainActivity.this.adMobSwipeAdShowing) {
							MainActivity.this.noMoreProfilesShouldShow = true;
						} else {
							MainActivity.this.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									MainActivity.this.showNormalOutOfProfiles();
									MainActivity.this.prepScreenForAdMobAdExit();
								}
							});
						}
					}
					else
					{
						// A non-empty batch allows the next run of empty batches one more location
						// refresh.
						locationResetAttempted = false;
						binding.noMoreProfilesLayout.setVisibility(View.GONE);
					}

					if (response.body() != null)
					{
						Timber.i("Number of PotentialMatch Returned from Server: %s", response.body().size());
					}

					ArrayList swipeStubs = new ArrayList<>();

					// In ad only mode each fetch also counts as a swipe for the ad presenter.
					if (adOnlyMode) {
						adPresenter.incSwipeCount();
					}

					StringBuilder sb = new StringBuilder();

					for (PotentialMatch match : response.body()) {
						long potentialMatchId = Long.parseLong(match.getId());
						if (usedIds.contains(potentialMatchId) || swipedIds.contains(potentialMatchId)) {
							continue;
						}

						if (match.getPhotos() != null && !match.getPhotos().isEmpty()) {

							if (!sb.toString().isEmpty()) {
								sb.append(", ");
							}

							sb.append(match.getId());

							Timber.d("dbg456: match: " + match.getFirstName() + " " + match.getId());

							usedIds.add(potentialMatchId);
							swipeStubs.add(presenter.getProfileSwipeItem(match, null));

							// only add our match swipe items into our queue list
							queuedMatches.add(match);
						}
					}

					Timber.i("Potential Matches User Ids: [%s]", sb.toString());

					if (queuedMatches.isEmpty())
					{
						if (MainActivity.this.adMobSwipeAdShowing) {
							MainActivity.this.noMoreProfilesShouldShow = true;
						} else {
							MainActivity.this.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									MainActivity.this.showNormalOutOfProfiles();
									MainActivity.this.prepScreenForAdMobAdExit();
								}
							});
						}
					}
					else
					{
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								binding.noMoreProfilesLayout.setVisibility(View.GONE);
							}
						});

						swipeFragment.addSwipeItems(swipeStubs);
						final PotentialMatch nextMatch = queuedMatches.get(0);

						new Thread(new Runnable()
						{
							@Override
							public void run()
							{
								startNextProfileDetailFetch(nextMatch);
							}
						}).start();
					}
				} else {
					int responseCode = response.code();
					String errorTitle = null;
					String errorMessage = null;
					// Only 400, 401, 403, 404, 500 and 503 have a title and message; any other
					// code leaves both null.
					switch (responseCode) {
						case 400:
							errorTitle = getString(R.string.potential_matches_400_title);
							errorMessage = getString(R.string.potential_matches_400_message);
							break;
						case 401:
							errorTitle = getString(R.string.potential_matches_401_title);
							errorMessage = getString(R.string.potential_matches_401_message);
							break;
						case 403:
							errorTitle = getString(R.string.potential_matches_403_title);
							errorMessage = getString(R.string.potential_matches_403_message);
							break;
						case 404:
							errorTitle = getString(R.string.potential_matches_404_title);
							errorMessage = getString(R.string.potential_matches_404_message);
							break;
						case 500:
							errorTitle = getString(R.string.potential_matches_500_title);
							errorMessage = getString(R.string.potential_matches_500_message);
							break;
						case 503:
							errorTitle = getString(R.string.potential_matches_503_title);
							errorMessage = getString(R.string.potential_matches_503_message);
							break;
					}
					final String title = errorTitle;
					final String message = errorMessage;
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							// This null and empty check keeps codes outside the switch silent.
							if (title != null && !title.isEmpty() && message != null && !message.isEmpty())
							{
								AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this)
										.setTitle(title)
										.setMessage(message)
										.setPositiveButton(R.string.ok, null)
										.create();

								if (!isFinishing())
								{
									alertDialog.show();
								}
							}
						}
					});
				}
			}

			@Override
			public void onFailure(Call<List<PotentialMatch>> call, Throwable t) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (MainActivity.this.adMobSwipeAdShowing) {
							MainActivity.this.noMoreProfilesShouldShow = true;
						} else {
							MainActivity.this.showNormalOutOfProfiles();
							MainActivity.this.prepScreenForAdMobAdExit();


							// Puts the dark fade layer and the top bar above the empty screen.
							binding.darkFadeLayout.bringToFront();
							binding.topBar.bringToFront();

							Timber.e(t, "fetchMoreMatches failed");
						}
					}
				});
			}
		});

	}

	/**
	 * Reads the user on an io thread. If its stored position is exactly 0,0 and no refresh has
	 * been tried in this run of empty batches, it records the attempt and refreshes the location.
	 */
	private void checkUserLocation()
	{
		Timber.i("Check user location called");
		Observable.fromCallable(new Callable<Object>()
		{
			@Override
			public Object call()
			{
				Response<User> userRepoResponse = userRepo.getUser(signedInUserId);

				if (userRepoResponse instanceof Response.Success && userRepoResponse.getData() != null)
				{
					User user = userRepoResponse.getData();

					if (user.getLat() == 0.0f && user.getLng() == 0.0f && !locationResetAttempted)
					{
						Timber.i("onResponse: UPDATELOCATION");
						locationResetAttempted = true;
						makeLocationApiCall();
					}
				}
				else
				{
					Timber.i("getUser in checkUserLocation failed so the makeLocationApiCall was not called");
				}
				return new Object();
			}
		}).subscribeOn(Schedulers.io()).subscribe();
	}

	/**
	 * Closing also returns the drawer to its narrow width.
	 */
	public void closeDrawer()
	{
		binding.drawerLayout.closeDrawer(Gravity.LEFT);
		setDrawerSize(false);
	}

	/**
	 * true stretches the drawer to the full screen width in pixels; false sets 300 passed through
	 * dpToPx.
	 */
	public void setDrawerSize(boolean bigDrawer)
	{

		DrawerLayout.LayoutParams l = (DrawerLayout.LayoutParams) binding.drawerFrame.getLayoutParams();
		if(bigDrawer)
		{
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			l.width = displayMetrics.widthPixels;
			binding.drawerFrame.setLayoutParams(l);
		}else
		{
			l.width = MiscUtilKt.dpToPx(300, MainActivity.this);
			binding.drawerFrame.setLayoutParams(l);
		}
	}

	/**
	 * resetDrawer runs on every open so the drawer starts from its default page.
	 */
	private void openDrawer()
	{
		binding.drawerLayout.openDrawer(Gravity.LEFT);
		fragment.resetDrawer();
	}

	/**
	 * Replaces any attached drawer fragment with a new one set to the current mode. The drawer is
	 * locked closed, so it opens only from code (the button, filters, settings), never by an edge
	 * swipe.
	 */
	private void setUpDrawer()
	{
		if (fragment != null && fragment.isAdded())
		{
			getSupportFragmentManager().beginTransaction().remove(fragment).commit();
		}

		fragment = new DrawerFragment();
		fragment.setEnableSeeWhoLikesMeMode(presenter.getEnableSeeWhoLikesMeMode());
		getSupportFragmentManager().beginTransaction().add(binding.drawerFrame.getId(), fragment).commit();

		binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		binding.btnDrawer.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				openDrawer();
			}
		});

		// Each call adds one more drawer listener. On open it hides the detail sheet and plays the
		// drawer carousel; on close it pauses it. The listeners use the fragment field, so they
		// act on the current fragment.
		binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener()
		{
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset)
			{

			}

			@Override
			public void onDrawerOpened(View drawerView)
			{
				//just make sure bottom sheet is closed if the drawer opens
				if(bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
				{
					bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				}
				fragment.playPauseCarousel(true);
			}

			@Override
			public void onDrawerClosed(View drawerView)
			{
				fragment.playPauseCarousel(false);
			}

			@Override
			public void onDrawerStateChanged(int newState)
			{
			}
		});
	}

	/**
	 * From API 23: with permission granted the location is refreshed; with an earlier refusal on
	 * record and no grant, the explanation screen opens with request code 900; with neither, the
	 * system request runs with code 1, answered in onRequestPermissionsResult. Below API 23
	 * permissions are granted at install, so the location is refreshed at once.
	 */
	public void checkLocationPermission()
	{

		Timber.i("checkLocationPermission called");
		SharedPreferences preferences = Utilities.getSharedInstance().getSharedPrefs(this);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
					preferences.getBoolean("permissionrejected", false))
			{
				if (preferences.getBoolean("permissionrejected", false) && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				{
					// user declined to give location permission
					Timber.i("checkLocationPermission: Location permission rejected");
					Intent i = new Intent(MainActivity.this, LocationPermissionActivity.class);
					// request code for the location permission rejected screen
					startActivityForResult(i, 900);
				}
				else
				{
					// user has granted location permission
					Timber.i("checkLocationPermission: user has granted location permission");
					makeLocationApiCall();
				}

			}
			else
			{
				// request the location permission
				Timber.i("checkLocationPermission: Access fine location permission requested");
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
			}
		}
		else
		{
			// user is on API 22 or below so we don't need to worry about location permission
			Timber.i("checkLocationPermission: user is on API 22 or below so we don't need to worry about location permission");
			makeLocationApiCall();
		}
	}

	/**
	 * Clears the recorded refusal and asks LocationHandler for the address. Failure without
	 * permission opens the explanation screen. Failure with permission, or a 0,0 position, shows
	 * the try again dialog once and afterwards the zero location screen. A new real position saves
	 * the user's location through onUserPrefsChanged and reloads date options. The same real
	 * position, or any other status, only reloads matches.
	 */
	public void makeLocationApiCall()
	{
		Timber.i("Making location api call");
		Utilities.getSharedInstance().getSharedPrefs(this).edit().putBoolean("permissionrejected", false).apply();
		LocationHandler lh = new LocationHandler();

		lh.getAddress(this, new Function1<LocationHandler.LocationStatus, Unit>()
		{
			@Override
			public Unit invoke(LocationHandler.LocationStatus locationStatus)
			{
				if (locationStatus instanceof LocationHandler.LocationStatus.LocationFailed)
				{
					if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
					{
						Timber.i("Failed Location because location permission not granted");
						// The result callback can arrive after the activity is gone; no screen is
						// started then.
						if (!isDestroyed())
						{
							Intent i = new Intent(MainActivity.this, LocationPermissionActivity.class);
							startActivityForResult(i, 900);
						}
					}
					else
					{
						Timber.i("Failed Location even though location permission has been granted");
						if (!getLocationRetried)
						{
							getLocationRetried = true;
							showGpsPullTryAgainDialog();
						}
						else
						{
							openZeroLatLngActivity();
						}
					}
				}
				else if (locationStatus instanceof LocationHandler.LocationStatus.NewLocation)
				{
					LocationHandler.LocationStatus.NewLocation newLocation = (LocationHandler.LocationStatus.NewLocation) locationStatus;
					if (newLocation.getLat() == 0.0f && newLocation.getLng() == 0.0f)
					{

						Timber.i("0 lat and lng received from New Location");
						if (!getLocationRetried)
						{
							getLocationRetried = true;
							showGpsPullTryAgainDialog();
						}
						else
						{
							// After the one retry, a new 0,0 position goes through a preferences
							// update rather than opening the zero location screen directly.
							onUserPrefsChanged(new UserPrefsChangedEvent(true, false, null));
						}
					}
					else
					{
						onUserPrefsChanged(new UserPrefsChangedEvent(false, true, null));

						presenter.resetDates();
						presenter.getDateOptions();
					}
				}
				else if (locationStatus instanceof LocationHandler.LocationStatus.SameLocation)
				{
					LocationHandler.LocationStatus.SameLocation sameLocation = (LocationHandler.LocationStatus.SameLocation) locationStatus;
					if (sameLocation.getLat() == 0.0f && sameLocation.getLng() == 0.0f)
					{
						Timber.i("0 lat and lng received from Same Location");
						if (!getLocationRetried)
						{
							getLocationRetried = true;
							showGpsPullTryAgainDialog();
						}
						else
						{
							openZeroLatLngActivity();
						}
					}
					else
					{
						clearAndGetMatches();
					}
				}
				else
				{
					clearAndGetMatches();
				}

				return null;
			}
		});
	}















    /**
     * Cannot be dismissed by back or outside touch. Try again repeats the location call and cancel
     * opens the zero location screen. It is not shown while the activity is finishing.
     */
    private void showGpsPullTryAgainDialog() {

        AlertDialog alertDialog =  new AlertDialog.Builder(MainActivity.this).create();

        // Setting Dialog Title
        alertDialog.setTitle(getString(R.string.zero_lat_lng_alert_title));

        // Setting Dialog Message
        alertDialog.setMessage(getString(R.string.zero_lat_lng_alert_message));

        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        // Setting Try Again Button
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.try_again), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                makeLocationApiCall();

            }
        });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                  openZeroLatLngActivity();
            }
        });

        // Showing Alert Message
        if (!isFinishing()) {
            alertDialog.show();
            Timber.i("Zero lat lng entrance dialog was shown");
        } else {
            Timber.i("zero lat lng entrance dialog needed to show, but main is finishing so it can't be shown");
        }

    }

    /**
     * Handles request code 1 from checkLocationPermission. A denial is saved in preferences, so
     * later checks go to the explanation screen, and that screen opens now. A grant, or an empty
     * result from a cancelled request, refreshes the location.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SharedPreferences pref = Utilities.getSharedInstance().getSharedPrefs(this);
        SharedPreferences.Editor editor = pref.edit();
        // If request is cancelled, the result arrays are empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == 1) {
                if (grantResults.length > 0
                        && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    editor.putBoolean("permissionrejected", true);
                    editor.apply();
                    Timber.i("location permission rejected");
                    onNoGpsPermissions(null);
                } else {
                    Timber.i("Location permission granted");
                    makeLocationApiCall();
                }
            }
        }
    }

    /**
     * Also called directly with null after a denial. Code 900 makes onActivityResult try the
     * location again whatever the result.
     */
    @Subscribe
    public void onNoGpsPermissions(NoGpsPermissionsEvent noGpsPermissionsEvent) {
        startActivityForResult(new Intent(this, LocationPermissionActivity.class), 900);
    }

    /**
     * Dispatches by request code. The login callback manager sees every result first. 100 with OK
     * finishes an unmatch or block. 900 always retries location. 304 from the match screen enters
     * admirer mode on 10004 or opens the paywall on 10005. 700 from the chat list may return a
     * note profile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (fbCallbackManager != null) {
            fbCallbackManager.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                finishUnMatchingOrBlocking();
            }
        }

        if (requestCode == 900){
            makeLocationApiCall();
        }

        if (requestCode == 304) {
            if (resultCode == 10004) {
                turnOnSeeWhoLikesMeMode();

            }
        }


        if (requestCode == 304) {

            if (resultCode == 10005) {
                showPaywallAfterSeeWhoLikesMeTeaser();
            }
        }

        if (requestCode == 700) {
            // If user swipes the profile, profile is always removed from list
            if ((resultCode == 10002
                    || resultCode == 10009) &&
                    data != null) {
                // The returned profile goes on top of the deck as a removable card, replacing an
                // earlier note card, and its details load; it is not added to queuedMatches. 10002
                // marks it as opened from the archive and 10009 from chat, which only chooses logs
                // and analytics.
                if (data.hasExtra("note_profile")) {
                    if (resultCode == 10002) {
                        noteOpenedFromArchive = true;
                        noteOpenedFromChat = false;
                    } else if (resultCode == 10009) {
                        noteOpenedFromArchive = false;
                        noteOpenedFromChat = true;
                    }
                    removeNoteProfile();
                    noteProfile = (NoteProfile) (data.getSerializableExtra("note_profile"));
                    final PotentialMatch potentialMatch = new PotentialMatch(noteProfile, null);
                    ArrayList<String> urls = new ArrayList<>();
                    if (potentialMatch.getPhotos() != null) {
                        for (Photo photo : potentialMatch.getPhotos()) {
                            String url = PhotoUtilKt.getBestUrl(photo);
                            urls.add(url);
                        }
                    }
                    ProfileSwipeItem profileSwipeItem = presenter.getProfileSwipeItem(potentialMatch, null);
                    profileSwipeItem.setRemovable(true);
                    swipeFragment.addAt(profileSwipeItem, 0);
                    startNextProfileDetailFetch(potentialMatch);
                    hideNormalOutOfProfiles();
                    // Removes the extra from this activity's own intent, not from the returned
                    // data.
                    getIntent().removeExtra("note_profile");


                }

            }
        }





    }

    /**
     * Hides the detail sheet and swipes the current card away as a pass.
     */
    public void finishUnMatchingOrBlocking() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        swipeFragment.autoSwipeDown();
    }

    /**
     * Posted by the detail sheet callback. When the sheet hides, the top bar of the current mode
     * returns and the deck scrolls again with its pager dots; when it collapses they go. In normal
     * mode the admirer text follows as well if its bar is visible.
     */
    @Subscribe
    public void onMoreInfoStateChangedEvent(MoreInfoStateChangedEvent event) {

        if(presenter.getEnableSeeWhoLikesMeMode()) {
            binding.seeWhoLikesMeTopBar.setVisibility(event.isHidden()? View.VISIBLE: View.GONE);

        } else {
            binding.topBar.setVisibility(event.isHidden() ? View.VISIBLE : View.GONE);

            if (binding.seeWhoLikesMeTopBar.getVisibility() == View.VISIBLE) {
                binding.seeWhoLikesMeText.setVisibility(event.isHidden() ? View.VISIBLE : View.GONE);
            }
        }

        swipeFragment.setScrollable(event.isHidden());
        swipeFragment.showHidePagerIndicator(event.isHidden());
    }

    /**
     * Reads the user on an io thread and, unless ward hop is on, overlays the cached GPS location
     * field by field, keeping stored values where the cache is blank. The user is saved; only on
     * success does a follow-up run on the main thread. Outside admirer mode that step refreshes
     * the admirer count for a new location, updates the drawer, clears used ids, reloads the deck,
     * may open the zero location screen and tracks the suggestion type.
     */
    @Subscribe
    public void onUserPrefsChanged(final UserPrefsChangedEvent event) {

        if (event.getLatLngIsZero()) {
            Timber.i("onUserPrefsChanged called with the intent of opening zero lat lng activity");
        }

        Observable.fromCallable(new Callable<Object>() {

            @Override
            public Object call() {

                Response<User> currentUserResponse = userRepo.getUser(signedInUserId);
                if (currentUserResponse instanceof Response.Success) {

                    User currentUser = (User) ((Response.Success) currentUserResponse).getData();
                    if (currentUser != null) {
                        user = currentUser;

                        LocationModal currentGPSModal = null;

                        // A null ward hop flag counts as off. With ward hop on, the position
                        // chosen by the hop is kept.
                        if (user.getP_ward_hop() == null || !user.getP_ward_hop()) {
                            currentGPSModal = userRepo.getCurrentGPSLocationFromCache();
                        }

                        if (currentGPSModal != null) {

                            String locationString = MiscUtilKt.getLocationString(currentGPSModal);

                            if (!locationString.isEmpty()) {
                                user.setLocation(locationString);
                            }

                            // Only a position that is not exactly 0,0 replaces the stored one; lat
                            // 0 with lng 12.5 is still applied.
                            if (currentGPSModal.getLat() != 0 || currentGPSModal.getLng() != 0) {
                                user.setLat(currentGPSModal.getLat());
                                user.setLng(currentGPSModal.getLng());
                            }

                            if (currentGPSModal.getLocality() != null
                                    && !currentGPSModal.getLocality().isEmpty()) {
                                user.setLocality(currentGPSModal.getLocality());
                            }
                            if (currentGPSModal.getAdminArea() != null
                                    && !currentGPSModal.getAdminArea().isEmpty()) {
                                user.setAdminArea(currentGPSModal.getAdminArea());
                            }
                            if (currentGPSModal.getCountryFullName() != null &&
                                    !currentGPSModal.getCountryFullName().isEmpty()) {
                                user.setCountry(currentGPSModal.getCountryFullName());
                            }
                            if (currentGPSModal.getCountryCode() != null &&
                                    !currentGPSModal.getCountryCode().isEmpty()) {
                                user.setCountryCode(currentGPSModal.getCountryCode());
                            }

                        }

                        Response<?> updatedResponse = userRepo.updateUser(user);
                        if (updatedResponse instanceof Response.Success) {

                            // subscribeOn with the main thread scheduler makes this inner callable
                            // run on the main thread, where the drawer and view calls inside
                            // belong.
                            Observable.fromCallable(new Callable<Object>() {
                                @Override
                                public Object call() {

                                    if (!presenter.getEnableSeeWhoLikesMeMode()) {

                                        if (event.isNewLocation()) {
                                            makeCountAndListRequest(false);
                                        }

                                        SuggestionType suggestionType = event.getSuggestionType();


                                        // Age and world suggestions also refresh the drawer's user
                                        // data; other types refresh only the criteria.
                                        fragment.setCriteria(user);
                                        if (suggestionType == SuggestionType.AGE || suggestionType == SuggestionType.SEARCH_BY_WORLD) {
                                            fragment.setUserData(user);
                                        }

                                        binding.topBar.setVisibility(View.VISIBLE);

                                        usedIds.clear();

                                        clearAndGetMatches();

                                        noteProfile = null;

                                        if (event.getLatLngIsZero()) {
                                            openZeroLatLngActivity();
                                        }

                                        if (suggestionType != null) {
                                            switch (suggestionType) {
                                                case DISTANCE:
                                                    Analytics.track("oop_distance");
                                                    break;
                                                case SEARCH_BY_COUNTRY:
                                                    Analytics.track("oop_search_by_country");
                                                    break;
                                                case SEARCH_BY_WORLD:
                                                    Analytics.track("oop_search_by_world");
                                                    break;
                                                case AGE:
                                                    Analytics.track("oop_age");
                                                    break;
                                            }
                                        }

                                    }

                                    // Cleared in both modes once the save succeeded.
                                    presenter.setLastSwipeMatchUserId(null);

                                    return new Object();
                                }
                            }).subscribeOn(AndroidSchedulers.mainThread())
                                    .subscribe();
                        }
                    }
                }
                return new Object();
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void openZeroLatLngActivity() {
        Timber.i("zero lat lng about to be shown");
        startActivity(new Intent(this, ZeroLatLngActivity.class));
    }

    /**
     * Also called directly by handleWardhopSuccess. Reloads the admirer count and the deck with
     * used ids cleared. A special distance value of -1 is not passed to the drawer.
     */
    @Subscribe
    public void wardHopped(final WardHopEvent event) {
        makeCountAndListRequest(false);
        usedIds.clear();
        clearAndGetMatches();
        if (event.getSpecialDistanceValue() != -1) {
            fragment.setSpecialDistanceValue(event.getSpecialDistanceValue());
        }
        fragment.setCriteria(event.getUser());
    }

    /**
     * Bus handler that only lights the coloured chat icon with the same animation as the receiver.
     */
    @Subscribe
    public void onNotificationReceivedEvent(NotificationReceivedEvent e) {


        binding.imgChatIcon.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.chat_receiver_animation);
        binding.imgChatIconColor.startAnimation(animation);
        binding.imgChatIconColor.setVisibility(View.VISIBLE);
    }

    /**
     * Needs the user loaded by subscribeToUser before the event arrives.
     */
    @Subscribe
    public void onNoAdsChangedEvent(NoAdsChangedEvent event) {
        adPresenter.setAdsEnabled(user.getP_no_ads());
    }


    /**
     * Confirmation dialog that cannot be cancelled. Logout runs the logout manager, then signs out
     * through the provider chosen by the injected phone auth flag.
     */
    @Subscribe
    public void logout(LogOutEvent event) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.logout));

        builder.setMessage(getString(R.string.are_you_sure));
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.logout), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                logoutManagerLazy.get().onLogout();
                if (isPhoneAuth) {
                    Utilities.getSharedInstance().forceLogoutFromFirebaseAuth(MainActivity.this, pref, null, false);
                } else {
                    Utilities.getSharedInstance().forceLogoutFromFacebook(MainActivity.this, pref, null, false);
                }
                Timber.i("User logged out of app from settings");
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Puts the undo target back on top of the deck and loads its details; in admirer mode the
     * counter rises by one and the text updates. The target is then cleared, so one undo uses it
     * up. The profile is not put back into queuedMatches here.
     */
    private void undoSwipe() {
        if (hasLastMatch()) {
            swipeFragment.addAt(presenter.getProfileSwipeItem(presenter.getLastMatch(), null), 0);
            startNextProfileDetailFetch(presenter.getLastMatch());
            if (presenter.getEnableSeeWhoLikesMeMode()) {
                seeWhoLikesMeCount += 1;
                setCountText();
                setSeeWhoLikesMeText(presenter.getLastMatch());
            }
            presenter.setLastMatch(null);
        }
    }

    /**
     * For a profile, decides how to save a like. A cached connection that is already a like
     * finishes the swipe as successful without a request, a cached pass is updated to a like, and
     * no cached connection posts a new one. Ad cards notify the ad presenter, and in ad only mode
     * both ad kinds count a swipe.
     */
    private void swipeUpAction(SwipeItem currentSwipeItem) {
        if (currentSwipeItem.getType() == Type.PROFILE) {

            Analytics.track("swipe_up");
            ProfileSwipeItem profileItem = (ProfileSwipeItem)currentSwipeItem;
            if (user != null) {
                if (presenter.getEnableSeeWhoLikesMeMode()) {
                    Timber.i("%s, user_id %s, swiped up on %s, user_id %s in See Who Likes Me Mode",
                            user.getFirstName(), Long.toString(signedInUserId), profileItem.getName(), profileItem.getProfileId());
                } else {
                    Timber.i("%s, user_id %s, swiped up on %s, user_id %s in Normal Mode",
                            user.getFirstName(), Long.toString(signedInUserId), profileItem.getName(), profileItem.getProfileId());
                }
            } else {
                Timber.i("signed in User is null when trying to swipe up");
            }

            // Connection cache keyed by numeric profile id; successful postConnection calls fill
            // it and resetDoubleTake clears it.
            ConnectionModel currentCM = presenter.getConnectionMap().get(Long.valueOf(profileItem.getProfileId()));
            if (currentCM != null) {
                if (currentCM.getLiked()) {
                    handleSwipeOff(true, currentSwipeItem, profileItem, true);
                } else {
                    updateConnection(profileItem.getProfileId(), true, currentSwipeItem, profileItem);
                }
            } else {
                postConnection(profileItem.getProfileId(), true, currentSwipeItem, profileItem);
            }


        } else if (currentSwipeItem.getType() == Type.AD) {
            Ad ad = ((AdSwipeItem)currentSwipeItem).getAd();
            adPresenter.adSwipedUp(ad, false);

            if (adOnlyMode) {
                adPresenter.incSwipeCount();
            }
        }
        else if (currentSwipeItem.getType() == Type.AD_MOB_AD){
            if (adOnlyMode) {
                adPresenter.incSwipeCount();
            }
        }
    }

    /**
     * Runs after a like is saved. If the other person had already liked back it is a match: the
     * undo target is cleared and, unless the card was a reply to a note, the match screen opens
     * with request code 304 and slides up. Without a like back, the profile becomes the undo
     * target.
     */
    private void handleIfLiked(PotentialMatch potentialMatch, SwipeItem currentSwipeItem, boolean isTeaser) {

        if (potentialMatch.getHasLiked()) {

            String profileStatus = "";

            if (potentialMatch.getProfileStatus() != null) {
                profileStatus = potentialMatch.getProfileStatus();
            }

            MatchProfile matchedProfile = PotentialMatchKt.toMatchProfile(potentialMatch);

            presenter.setLastMatch(null);

            if (!currentSwipeItem.getRepliedToNote()) {
                if (matchedProfile.getFirstName() != null) {
                    Timber.i("MainActivity: User %s, user_id %s, matched with user %s, user_id %s", user.getFirstName() ,Long.toString(signedInUserId), matchedProfile.getFirstName(), matchedProfile.getConnectionId());
                } else {
                    Timber.i("MainActivity: User %s, user_id %s, matched with user_id %s", user.getFirstName() , Long.toString(signedInUserId), matchedProfile.getConnectionId());
                }

                Intent intent = new Intent(MainActivity.this, ItsMutualActivity.class);
                intent.putExtra("EXTRA_MATCH", matchedProfile);
                intent.putExtra("is_admirers_mode", presenter.getEnableSeeWhoLikesMeMode());
                if (isTeaser) {
                    intent.putExtra("is_admirer_teaser", true);
                }
                startActivityForResult(intent, 304);

                overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);
            }
        } else {
            presenter.setLastMatch(potentialMatch);
        }


    }

    /**
     * Mirror of swipeUpAction for a pass. A cached pass finishes directly, a cached like is
     * updated to a pass, and no cached connection posts a new pass. Ad cards only count a swipe in
     * ad only mode.
     */
    private void swipeDownAction(SwipeItem currentSwipeItem) {
        if (currentSwipeItem.getType() == Type.PROFILE) {

            Analytics.track("swipe_down");
            ProfileSwipeItem profileItem = (ProfileSwipeItem)currentSwipeItem;
            if (user != null) {
                if (presenter.getEnableSeeWhoLikesMeMode()) {
                    Timber.i("%s, user_id %s, swiped down on %s, user_id %s in See Who Likes Me Mode",
                            user.getFirstName(), Long.toString(signedInUserId), profileItem.getName(), profileItem.getProfileId());
                } else {
                    Timber.i("%s, user_id %s, swiped down on %s, user_id %s in Normal Mode",
                            user.getFirstName(), Long.toString(signedInUserId), profileItem.getName(), profileItem.getProfileId());
                }
            } else {
                Timber.i("signed in User is null when trying to swipe down");
            }

            if (noteProfile != null) {
                if (noteOpenedFromChat) {
                    Timber.i("Note opened from chat swiped down on");
                } else if (noteOpenedFromArchive) {
                    Timber.i("Note opened from archive swiped down on");
                }
            }

            ConnectionModel currentCM = presenter.getConnectionMap().get(Long.valueOf(profileItem.getProfileId()));
            if (currentCM != null) {
                if (currentCM.getLiked()) {
                    updateConnection(profileItem.getProfileId(), false, currentSwipeItem, profileItem);
                } else {
                    handleSwipeOff(false, currentSwipeItem, profileItem ,true);
                }
            } else {
                postConnection(profileItem.getProfileId(), false, currentSwipeItem, profileItem);
            }

        } else if (currentSwipeItem.getType() == Type.AD || currentSwipeItem.getType() == Type.AD_MOB_AD) {
            if (adOnlyMode) {
                adPresenter.incSwipeCount();
            }
        }

    }

    /**
     * A note profile on top takes priority over the given profile as the undo target.
     */
    public void setLastMatchAfterDownSwipe(PotentialMatch potentialMatch) {
        if (noteProfile != null) {
            PotentialMatch noteProfilePotentialMatch = new PotentialMatch(noteProfile, null);
            presenter.setLastMatch(noteProfilePotentialMatch);
        } else {
            presenter.setLastMatch(potentialMatch);
        }
    }

    @Override
    public AdInteractor getAdInteractor() {
        return adPresenter;
    }

    /**
     * Posts a new like or pass. Only a successful save enters the connection cache. handleSwipeOff
     * runs either way, and its success flag decides whether a like can become a match.
     */
    private void postConnection(final String profileId, final boolean liked, final SwipeItem currentSwipeItem, final ProfileSwipeItem currentSwipeItemBase) {
        final ConnectionModel currentCM = new ConnectionModel(String.valueOf(signedInUserId), profileId, liked);
        MutualApi.getMutualApi().swipeConfirmation(currentCM).enqueue(new Callback<ConnectionModel>() {
            @Override
            public void onResponse(Call<ConnectionModel> call, retrofit2.Response<ConnectionModel> response) {
                if (!response.isSuccessful()) {
                    Timber.e("Connection failed to save. \nMessage: %s \nCode: %d", response.message(), response.code());
                    handleSwipeOff(liked, currentSwipeItem, currentSwipeItemBase, false);
                } else {
                    presenter.addToConnectionMap(Long.valueOf(profileId), currentCM);
                    handleSwipeOff(liked, currentSwipeItem, currentSwipeItemBase,true);
                }
            }

            @Override
            public void onFailure(Call<ConnectionModel> call, Throwable t) {
                Timber.e(t,"Connection Failed to save. Throwable Message: %s", t.getLocalizedMessage());
                handleSwipeOff(liked, currentSwipeItem, currentSwipeItemBase, false);
            }
        });
    }























    /**
     * Changes an existing connection, then finishes the swipe through handleSwipeOff with the save
     * result.
     */
    private void updateConnection(String targetId, boolean like, SwipeItem swipeItem, ProfileSwipeItem profileSwipeItem) {
        ConnectionModel model = new ConnectionModel(String.valueOf(signedInUserId), targetId, like);
        MutualApi.getMutualApi().updateSwipe(model).enqueue(new Callback<ConnectionModel>() {
            @Override
            public void onResponse(Call<ConnectionModel> call, retrofit2.Response<ConnectionModel> response) {
                if (!response.isSuccessful()) {
                    Timber.e("Updated Connection failed to save. \nMessage: %s \nCode: %d", response.message(), response.code());
                    handleSwipeOff(like, swipeItem, profileSwipeItem, false);
                    return;
                }
                Timber.i("%s just updated their connection with %s. Liked: %s", signedInUserId, targetId, like);
                handleSwipeOff(like, swipeItem, profileSwipeItem, true);
            }
            @Override
            public void onFailure(Call<ConnectionModel> call, Throwable t) {
                Timber.e(t, "Updated Connection Failed to save. Throwable Message: %s", t.getLocalizedMessage());
                handleSwipeOff(like, swipeItem, profileSwipeItem, false);
            }
        });
    }

    /**
     * Finishes a swipe on the UI thread by working out which profile it was for, in order: the
     * note profile, an admirer teaser card, the head of queuedMatches, or only the card's id. For
     * a like, a successful save goes through handleIfLiked and a failed one makes the profile the
     * undo target, then doPostSwipe updates queue and counters. For a pass the profile becomes the
     * undo target; a teaser pass also opens the paywall.
     */
    private void handleSwipeOff(final boolean like, final SwipeItem swipeItem, final ProfileSwipeItem profileSwipeItem, final boolean postConnectionSuccess) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (like) {
                    if (postConnectionSuccess) {
                        if (noteProfile != null) {
                            if (noteOpenedFromChat) {
                                Analytics.track("note_opened_from_chat_swiped_up_on");
                            } else if (noteOpenedFromArchive) {
                                Analytics.track("note_opened_from_archive_swiped_up_on");
                            }
                        }
                    }

                    if (noteProfile != null) {
                        PotentialMatch currentProfile = new PotentialMatch(noteProfile, null);
                        if (postConnectionSuccess) {
                            handleIfLiked(currentProfile, swipeItem, false);
                        } else {
                            presenter.setLastMatch(currentProfile);
                        }
                        doPostSwipe(currentProfile, true, null, false);
                    } else if (profileSwipeItem.isAdmirerTeaser()) {
                        PotentialMatch match = profileSwipeItem.getPotentialMatch();
                        if (match != null) {
                            if (postConnectionSuccess) {
                                handleIfLiked(match, swipeItem, true);
                            } else {
                                presenter.setLastMatch(match);
                            }
                            doPostSwipe(match, false, null, true);
                        } else {
                            doPostSwipe(null, false, profileSwipeItem.getProfileId(), true);
                        }
                    } else if (queuedMatches.size() > 0) {
                        PotentialMatch potentialMatch = queuedMatches.get(0);
                        // Admirers have already liked, so in handleIfLiked a like on one always
                        // counts as a match.
                        if (queuedMatches.get(0) instanceof LikedMePotentialMatch) {
                            potentialMatch.setHasLiked(true);
                        }
                        if (postConnectionSuccess) {
                            handleIfLiked(potentialMatch, swipeItem, false);
                        } else {
                            presenter.setLastMatch(potentialMatch);
                        }
                        doPostSwipe(potentialMatch, false, null, false);
                    } else {
                        doPostSwipe(null, false, profileSwipeItem.getProfileId(), false);
                    }
                } else {
                    if (profileSwipeItem.isAdmirerTeaser()) {
                        setLastMatchAfterDownSwipe(profileSwipeItem.getPotentialMatch());
                        doPostSwipe(presenter.getLastMatch(), false, null, true);
                        showPaywallAfterSeeWhoLikesMeTeaser();
                    } else if (queuedMatches.size() > 0) {
                        setLastMatchAfterDownSwipe(queuedMatches.get(0));
                        doPostSwipe(presenter.getLastMatch(), noteProfile != null, null, false);
                    } else {
                        // A pass with an empty queue does its bookkeeping here instead of in
                        // doPostSwipe. The refill check runs only in normal mode.
                        setLastMatchAfterDownSwipe(profileSwipeItem.getPotentialMatch());
                        swipedIds.add(Long.valueOf(profileSwipeItem.getProfileId()));
                        swipeFragment.setScrollable(true);
                        aboutUserFragment.clearTags();
                        if (!presenter.getEnableSeeWhoLikesMeMode()) {
                            adPresenter.incSwipeCount();
                            checkQueueSize();
                        }
                    }
                }
            }
        });
    }

    /**
     * Bookkeeping after a profile swipe. It counts the swipe for ads (normal mode) and the rate
     * prompt, marks the id as swiped, removes the profile from the queue unless it is a note, and
     * resets the detail sheet. In admirer mode the counter drops, the admirer leaves the stored
     * list and the queue is refilled or advanced. In normal mode a queue below five is topped up
     * and the next head loads.
     */
    private void doPostSwipe(PotentialMatch potentialMatch, boolean isNote, String profileId, boolean hideSheHeLikedYou) {
        if (!presenter.getEnableSeeWhoLikesMeMode()) {
            adPresenter.incSwipeCount();
        }
        rateAppPresenter.onSwipe();
        if (potentialMatch != null) {
            swipedIds.add(Long.valueOf(potentialMatch.getId()));
            if (!isNote && queuedMatches.contains(potentialMatch)) {
                queuedMatches.remove(potentialMatch);
            }
        } else if (profileId != null) {
            swipedIds.add(Long.valueOf(profileId));
        }
        aboutUserFragment.clearTags();
        swipeFragment.setScrollable(true);
        if (presenter.getEnableSeeWhoLikesMeMode()) {
            seeWhoLikesMeCount--;
            setCountText();
            if (potentialMatch != null) {
                userRepo.removeFromLikedMeList(potentialMatch.getId());
            } else if (profileId != null) {
                userRepo.removeFromLikedMeList(profileId);
            }
            // With admirers left and fewer than five queued: if at most four remain and all are
            // queued, only the head loads; otherwise count and list are fetched again. Count 3
            // with 3 queued loads the head, count 10 with 3 queued refetches. With none left and
            // an empty queue the empty state shows.
            if (seeWhoLikesMeCount > 0 && seeWhoLikesMeQueueIsLow()) {
                if (seeWhoLikesMeCount <= 4 && seeWhoLikesMeCount == queuedMatches.size()) {
                    startNextProfileDetailFetch(queuedMatches.get(0));
                } else {
                    makeCountAndListRequest(false);
                }
            } else if (!queuedMatches.isEmpty()) {
                startNextProfileDetailFetch(queuedMatches.get(0));
            } else {
                showSeeWhoLikesMeOutOfProfiles();
            }
        } else {
            checkQueueSize();
            if (!queuedMatches.isEmpty()) {
                startNextProfileDetailFetch(queuedMatches.get(0));
            }
        }
        presenter.setHasMoreUndosAvailable(true);
        presenter.setSwipedOncePref();
        // The undo count drops by one per admirer swipe and never goes below zero.
        if (presenter.getEnableSeeWhoLikesMeMode() && admirersDoubleTakeCount > 0) {
            --admirersDoubleTakeCount;
        }
        // The note card is used up by any swipe, so the next swipe goes back to the queue.
        noteProfile = null;
        resetNoteOpenedFromBooleans();
        if (hideSheHeLikedYou) {
            hideSheHeLikedYouText();
        }
    }

    private boolean seeWhoLikesMeQueueIsLow() {
        return queuedMatches.size() < 5;
    }

    /**
     * Below five queued profiles another batch is fetched: 4 left triggers a fetch, 5 does not.
     */
    private void checkQueueSize() {
        if (queuedMatches.size() < 5) {
            fetchMoreMatches();
        }
    }

    /**
     * Loads a profile into the detail sheet. Height is converted from inches (null as 0) to
     * centimetres, and base fields go to the fragment if it is attached. Then both users' tags and
     * the profile's prompt are fetched, each replacing the previous request. It is also called
     * from background threads, so UI work is posted.
     */
    public void startNextProfileDetailFetch(PotentialMatch potentialMatch) {
        if (potentialMatch != null) {
            potentialMatch.setHeightCm(MeasurementUtilsKt.inToCm(potentialMatch.getHeightIn() == null ? 0 : potentialMatch.getHeightIn()));
            if (aboutUserFragment.getActivity() != null && aboutUserFragment.isAdded()) {
                aboutUserFragment.setUser(PotentialMatchKt.toUser(potentialMatch));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter.getEnableSeeWhoLikesMeMode()) {
                            aboutUserFragment.setNoteButtonVisibility(true);
                        } else {
                            aboutUserFragment.setNoteButtonVisibility(false);
                        }
                    }
                });
            }
            // Set before the requests start, so the callbacks comparing against it accept only
            // this profile's answers.
            currentCallId = potentialMatch.getId();
            MutualApi.IMutualApi mutualApi = MutualApi.getMutualApi();
            if (tagCall != null) {
                tagCall.dispose();
            }
            // combineLatest emits once both tag sources have emitted, then again on each later
            // emission of either, pairing the latest of each.
            tagCall = Observable.combineLatest(
                    tagRepo.getTagsForUser(Long.parseLong(currentCallId)),
                    tagRepo.getTagsForUser(signedInUserId),
                    new BiFunction<Response<List<Tag>>, Response<List<Tag>>, Pair<Response<List<Tag>>, Response<List<Tag>>>>() {
                        @Override
                        public Pair<Response<List<Tag>>, Response<List<Tag>>> apply(Response<List<Tag>> listResponse, Response<List<Tag>> listResponse2) {
                            return new Pair<>(listResponse, listResponse2);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getTagCallback(currentCallId));

            // Cancelling the previous prompt call and starting the next happen under one lock, so
            // two callers cannot interleave the swap.
            synchronized ("tutorial") {
                if (aboutUserCall != null) {
                    aboutUserCall.cancel();
                }
                aboutUserCall = mutualApi.getUserPromptList(currentCallId);
                aboutUserCall.enqueue(getAboutUserCallback(currentCallId));
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (presenter.getEnableSeeWhoLikesMeMode()) {
                        setSeeWhoLikesMeText(potentialMatch);
                    }
                }
            });
        } else {
            // A null profile drops the queue head and tries the next one, repeating until a
            // non-null entry or an empty queue.
            if (!queuedMatches.isEmpty()) {
                queuedMatches.remove(0);
            }
            if (!queuedMatches.isEmpty()) {
                startNextProfileDetailFetch(queuedMatches.get(0));
            }
        }
    }

    /**
     * Splits the profile's tags into those shared with the signed-in user (text equal ignoring
     * case) and the rest. No profile tags gives two empty lists, and missing user tags leave the
     * sheet unchanged. Profile tags Hiking and Jazz with user tag hiking give common [Hiking] and
     * other [Jazz].
     */
    private Consumer<Pair<Response<List<Tag>>,Response<List<Tag>>>> getTagCallback(final String matchId) {
        return new Consumer<Pair<Response<List<Tag>>, Response<List<Tag>>>>() {
            @Override
            public void accept(Pair<Response<List<Tag>>, Response<List<Tag>>> responseCallPair) {
                List<Tag> matchTags = responseCallPair.getFirst().getData();
                List<Tag>  userTags = responseCallPair.getSecond().getData();
                if (matchTags == null || matchTags.isEmpty()) {
                    setTags(matchId, new Pair<>(new ArrayList<Tag>(), new ArrayList<Tag>()));
                    return;
                }
                if (userTags == null) {
                    return;
                }
                ArrayList<Tag> commonTags = new ArrayList<>();
                ArrayList<Tag> nonCommonTags = new ArrayList<>();
                for (Tag tag : matchTags) {
                    boolean isCommonTag = false;
                    for (Tag signedInUserTag : userTags) {
                        if (tag.getText().equalsIgnoreCase(signedInUserTag.getText())) {
                            commonTags.add(tag);
                            isCommonTag = true;
                            break;
                        }
                    }
                    if (!isCommonTag) {
                        nonCommonTags.add(tag);
                    }
                }
                setTags(matchId, new Pair<>(commonTags, nonCommonTags));
            }
        };
    }

    /**
     * Passes mutual friends on for the profile the request was made for; unsuccessful responses
     * are ignored and failures logged.
     */
    private Callback<ConnectionsMutualFriendsModel> getFriendsCallback(final String matchId) {
        return new Callback<ConnectionsMutualFriendsModel>() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onResponse(Call<ConnectionsMutualFriendsModel> call, retrofit2.Response<ConnectionsMutualFriendsModel> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                setFriends(matchId, response.body());
            }
            @Override
            public void onFailure(Call<ConnectionsMutualFriendsModel> call, Throwable t) {
                Timber.e(t);
            }
        };
    }

    /**
     * Only the first prompt of a non-empty answer is shown; unsuccessful responses are ignored.
     */
    private Callback<List<Prompt>> getAboutUserCallback(final String matchId) {
        return new Callback<List<Prompt>>() {
            @Override
            public void onResponse(Call<List<Prompt>> call, retrofit2.Response<List<Prompt>> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                List<Prompt> models = response.body();
                if (models != null && !models.isEmpty()) {
                    setPrompt(matchId, models.get(0));
                }
            }
            @Override
            public void onFailure(Call<List<Prompt>> call, Throwable t) {
                Timber.e(t);
            }
        };
    }

    /**
     * setTags, setFriends and setPrompt drop answers for any profile other than currentCallId and
     * skip a fragment that is not attached.
     */
    private void setTags(String matchId, Pair<ArrayList<Tag>, ArrayList<Tag>> commonAndOtherTags) {
        if (matchId.equals(currentCallId)) {
            if (aboutUserFragment.getActivity() != null && aboutUserFragment.isAdded()) {
                aboutUserFragment.setTags(commonAndOtherTags);
            }
        }
    }

    private void setFriends(String matchId, ConnectionsMutualFriendsModel connectionsMutualFriendsModel) {
        if (matchId.equals(currentCallId)) {
            if (aboutUserFragment.getActivity() != null && aboutUserFragment.isAdded()) {
                aboutUserFragment.setFriends(connectionsMutualFriendsModel);
            }
        }
    }

    private void setPrompt(String matchId, Prompt prompt) {
        if (matchId.equals(currentCallId)) {
            if (aboutUserFragment.getActivity() != null && aboutUserFragment.isAdded()) {
                aboutUserFragment.setAbout(prompt);
            }
        }
    }

    /**
     * Back first closes the detail sheet, then leaves admirer mode. In normal mode with the sheet
     * hidden it does nothing, since super is not called.
     */
    @Override
    public void onBackPressed() {
        if ((bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (presenter.getEnableSeeWhoLikesMeMode()) {
            backOutOfSeeWhoLikesMeMode();
        }
    }

    /**
     * A tap outside a card closes an open detail sheet.
     */
    @Override
    public void onClick() {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Ad cards go to position 0 in ad only mode and otherwise to position 1, after the current
     * card.
     */
    @Override
    public void showAdNext(Ad ad, boolean isRewardAd) {
        if (adOnlyMode) {
            swipeFragment.addAt(new AdSwipeItem(ad, isRewardAd, false), 0);
        } else {
            swipeFragment.addAt(new AdSwipeItem(ad, isRewardAd, false), 1);
        }
    }

    @Override
    public void openSpecificDate(String dateId) {
        ExperienceFullDetailActivity.Companion.start(this, dateId, null);
    }

    @Override
    public void openMutualDates() {
        ExperiencesMainActivity.Companion.start(this);
    }

    @Override
    public void showPaywall(String startingSide, String adUnitId) {
        showPaywallMain(startingSide, adUnitId, PaywallActivity.PaywallEntrance.internal_ad, true);
    }

    /**
     * startNewActivity adds FLAG_ACTIVITY_NEW_TASK; the internal ad path sets it and the teaser
     * path does not. A null ad unit id is left out.
     */
    private void showPaywallMain(String startingSide, String adUnitId, PaywallActivity.PaywallEntrance paywallEntrance, boolean startNewActivity) {
        Intent intent = new Intent(this, PaywallActivity.class);
        intent.putExtra("starting_side", startingSide);
        intent.putExtra("paywall_entrance", paywallEntrance);
        if (adUnitId != null) {
            intent.putExtra("ad_unit_id", adUnitId);
        }
        if (startNewActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    @Override
    public void showAdAction(String action) {
        if (!MiscUtilKt.openUrl(this, action, null)) {
            Toast.makeText(this, getString(R.string.cant_open_url_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens a deep link in one of the three social apps only if the link contains that app's
     * package name and the app is installed; the intent is then limited to that package.
     * Otherwise, including links that name none of them, the fallback URL opens through
     * showAdAction.
     */
    @Override
    public void showDeepLink(String fallback, String deepLink) {
        DeepLinkType facebookType = new DeepLinkType.Facebook();
        DeepLinkType instagramType = new DeepLinkType.Instagram();
        DeepLinkType twitterType = new DeepLinkType.Twitter();
        Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        deepLinkIntent.setData(Uri.parse(deepLink));
        boolean shouldOpenIntent = true;
        if (deepLink.contains(facebookType.getPackageName())) {
            if (MiscUtilKt.verifySocialMediaIsInstalled(MainActivity.this, facebookType.getPackageName())) {
                deepLinkIntent.setPackage(facebookType.getPackageName());
            } else {
                showAdAction(fallback);
                shouldOpenIntent = false;
            }
        } else if (deepLink.contains(instagramType.getPackageName())) {
            if (MiscUtilKt.verifySocialMediaIsInstalled(MainActivity.this, instagramType.getPackageName())) {
                deepLinkIntent.setPackage(instagramType.getPackageName());
            } else {
                showAdAction(fallback);
                shouldOpenIntent = false;
            }
        } else if (deepLink.contains(twitterType.getPackageName())) {
            if (MiscUtilKt.verifySocialMediaIsInstalled(MainActivity.this, twitterType.getPackageName())) {
                deepLinkIntent.setPackage(twitterType.getPackageName());
            } else {
                showAdAction(fallback);
                shouldOpenIntent = false;
            }
        } else {
            showAdAction(fallback);
            shouldOpenIntent = false;
        }

        if (shouldOpenIntent) {
            startActivity(deepLinkIntent);
        }
    }

    /**
     * Both sheets get the same peek height, computed by getPeekHeight from 0.87.
     */
    private void setPeekHeight() {
        double heightPercent = 0.87;
        int peekHeight = MiscUtilKt.getPeekHeight(this, heightPercent);
        bottomSheetBehavior.setPeekHeight(peekHeight);
        doubleTakeBottomSheetBehavior.setPeekHeight(peekHeight);
    }

    /**
     * Feedback email dialog for the rate flow, without the FAQ, with a fixed tag and subject and
     * the current user.
     */
    @Override
    public void showZendeskEmailDialog() {
        GetEmailDialogFragment getEmailDialog = new GetEmailDialogFragment();
        getEmailDialog.user = user;
        getEmailDialog.setShowFAQ(false);
        getEmailDialog.tagString = "Rate App - Leave Feedback";
        getEmailDialog.setSubjectStringId(R.string.feedback_subject);
        getEmailDialog.show(getSupportFragmentManager(), "get_email");
    }

    /**
     * Submit passes the star rating cast to int, so 3.5 becomes 3. Maybe later and cancel both
     * call dismiss, and the no thanks button exists only when isRated.
     */
    @Override
    public void showRateDialog(boolean isRated, Function1<? super Integer, Unit> success, Function0<Unit> dismiss, Function0<Unit> ratedCallBack) {
        final View rateView = View.inflate(this, R.layout.dialog_rate_app, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this)
                .setTitle(R.string.how_would_you_rate_mutual)
                .setView(rateView)
                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        RatingBar rating = rateView.findViewById(R.id.ratingBar);
                        int userRating = (int) rating.getRating();
                        success.invoke(userRating);
                    }
                })
                .setNegativeButton(R.string.maybe_later, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { dismiss.invoke(); }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) { dismiss.invoke(); }
                });
        if (isRated) {
            alert.setNeutralButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { ratedCallBack.invoke(); }
            });
        }
        alert.create().show();
    }


    /**
     * Yes calls the success callback; no and cancel both call the dismiss callback.
     */
    @Override
    public void showAskFeedbackDialog(Function0<Unit> successCallback, Function0<Unit> dismissCallback) {
        new AlertDialog.Builder(this).setMessage(R.string.will_you_send_feedback)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        successCallback.invoke();
                    }
                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dismissCallback.invoke();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                dismissCallback.invoke();
            }
        }).create().show();
    }

    /**
     * Same callback pattern as the feedback prompt, for rating in the store.
     */
    @Override
    public void showAskRateDialog(Function0<Unit> successCallback, Function0<Unit> dismissCallback) {
        new AlertDialog.Builder(this).setMessage(R.string.will_you_rate_in_store)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                successCallback.invoke();
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dismissCallback.invoke();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                dismissCallback.invoke();
            }
        }).create().show();
    }

    /**
     * Undo. When a target exists it goes back on top of the deck and to the head of the queue,
     * marked as waiting on the partner if the cached connection is a like, and its details load.
     * In admirer mode the counter rises and the admirer is stored again. The target is then
     * cleared, the undo count rises and the new dot is retired on first use. Without a target, or
     * for a NONE result, nothing happens.
     */
    @Subscribe
    public void onDoubleTakeEvent(DoubleTakeEvent event) {
        isShowingDoubleTake = false;

        if (event.getResult().equals(DoubleTakeEvent.STATUS.SUCCESS)) {

            if (hasLastMatch()) {

                if (presenter.getEnableSeeWhoLikesMeMode()) { //were returning double take (aka unundoing)
                    hideSeeWhoLikesMeOutOfProfiles();
                }

                // A note card on top is removed first so the restored profile is not stacked on
                // it.
                removeNoteProfile();

                ConnectionModel potentialMatchConnection
                        = presenter.getConnectionMap().get(Long.parseLong(presenter.getLastMatch().getId()));
                boolean waitingOnPartner = false;
                if (potentialMatchConnection != null) {
                    waitingOnPartner = potentialMatchConnection.getLiked();
                }

                swipeFragment.addAt(presenter.getProfileSwipeItem(presenter.getLastMatch(), waitingOnPartner), 0);

                // With the detail sheet collapsed over the deck, scrolling stays locked, the same
                // state onMoreInfoStateChangedEvent would have set.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    swipeFragment.setScrollable(false);
                }

                queuedMatches.add(0, presenter.getLastMatch());
                startNextProfileDetailFetch(queuedMatches.get(0)); //fetch more info about the last match
                hideNormalOutOfProfiles();

                if (presenter.getEnableSeeWhoLikesMeMode()) {
                    seeWhoLikesMeCount++;
                    setCountText();
                    setSeeWhoLikesMeText(presenter.getLastMatch());
                    LikedMePotentialMatch match = new LikedMePotentialMatch(presenter.getLastMatch());
                    userRepo.addToLikedMeList(match);
                }

                if (hasLastMatch())
                    Timber.i("%s, user id %s, was just brought back", presenter.getLastMatch().getFirstName(), presenter.getLastMatch().getId());

                presenter.setLastMatch(null);
                if(premiumModel!=null && premiumModel.getEnabled()){
                    Analytics.track("premium_double_take_digested");
                }
                else{
                    Analytics.track("ad_double_take_digested");
                }
                // Counted in both modes; only admirer mode swipes and turnOffSeeWhoLikesMeMode use
                // it.
                admirersDoubleTakeCount++;
                presenter.setGettingLastSwipe(false);
                if(presenter.isUndoButtonNew()){
                    presenter.markUndoButtonClicked();
                    binding.undoButtonNewIndicator.newDot.setVisibility(View.GONE);
                    binding.undoButtonNewIndicatorSeeWhoLikesMe.newDot.setVisibility(View.GONE);
                }

            }
        } else if (event.getResult().equals(DoubleTakeEvent.STATUS.NONE)) {

        }

    }



    /**
     * Also used by handleRewardReceived after a rewarded ad.
     */
    public void closeDoubleTakePanel() {
        doubleTakeBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Opens only from the hidden state, so a second tap on an open sheet does not change it.
     */
    private void openDoubleTakePanel() {
        if (doubleTakeBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            binding.doubleTakeScroll.setVisibility(View.VISIBLE);
            doubleTakeBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED); // slide it up
        }
    }

    /**
     * Normal undo button: premium users undo at once when a target exists, otherwise the presenter
     * first fetches the last swipe. Non-premium users get the double take sheet. The admirer undo
     * button skips the premium check.
     */
    private void setUpDoubleTake() {
        binding.btnDoubleTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (premiumModel != null && premiumModel.getEnabled()) {
                    if (hasLastMatch()) {
                        sendDoubleTakeEvent();
                    } else {
                        presenter.getLastSwipeAndDoubleTake();
                    }
                } else {
                    openDoubleTakePanel();
                }


            }
        });

        binding.btnDoubleTakeSeeWh0LikesMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasLastMatch()) {
                    sendDoubleTakeEvent();
                } else {
                    presenter.getLastSwipeAndDoubleTake();
                }
            }
        });
    }



    public boolean hasLastMatch() {
        return presenter.hasLastMatch();
    }

    /**
     * Shows the loader before the presenter starts, and hideFreeDoubleTakeLoader removes it.
     */
    public void getLastSwipeAndShowAd() {
        showFreeDoubleTakeLoader();
        presenter.getLastSwipeAndShowAd();
    }

    /**
     * Calls the handler directly rather than posting on the bus.
     */
    @Override
    public void sendDoubleTakeEvent() {
        this.onDoubleTakeEvent(new DoubleTakeEvent(DoubleTakeEvent.STATUS.SUCCESS));
    }

    @Override
    public void showRewardedAd() {
        adPresenter.showRewardAd();
    }

    /**
     * Fades in over 300 ms, but only from GONE, so repeated calls while it shows do nothing. The
     * listener removes itself when the fade ends.
     */
    @Override
    public void showFreeDoubleTakeLoader() {
        if (binding.freeDoubleTakeLoader.getVisibility() == View.GONE) {
            binding.freeDoubleTakeLoader.setAlpha(0f);
            binding.freeDoubleTakeLoader.setVisibility(View.VISIBLE);
            binding.freeDoubleTakeLoader.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    animation.removeAllListeners();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            })
                    .start();
        }
    }

    /**
     * Fades out and sets GONE at the end, which lets the next show run.
     */
    @Override
    public void hideFreeDoubleTakeLoader() {
        binding.freeDoubleTakeLoader.animate()
                .alpha(0f)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.freeDoubleTakeLoader.setVisibility(View.GONE);

                animation.removeAllListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        })
                .start();
    }

    /**
     * Closes the sheet after 200 ms and does the undo after 500 ms, so the sheet is already
     * leaving when the card returns.
     */
    @Override
    public void handleRewardReceived() {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeDoubleTakePanel();
            }
        }, 200);

        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendDoubleTakeEvent();
            }
        }, 500);

    }

    /////****** ads ******/////

    public void showRewardAd(RewardedAd rewardedAd, RewardAdCallback callback) {
        // Shows the given rewarded ad on this activity and sends its events to the callback.
        rewardedAd.show(this, callback);
    }

    /**
     * A new rewarded ad object on every call, with the unit id from resources.
     */
    public RewardedAd getRewardAd() {
        return new RewardedAd(this, getResources().getString(R.string.ad_mob_reward_ad_id));
    }

    ////***** premium *****////

    @Override
    public void disableUndoButton(boolean enableSeeWhoLikesMe) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enableSeeWhoLikesMe) {
                    binding.btnDoubleTakeSeeWh0LikesMe.setAlpha(0.5f);
                    binding.btnDoubleTakeSeeWh0LikesMe.setEnabled(false);
                } else {
                    binding.btnDoubleTake.setAlpha(0.5f);
                    binding.btnDoubleTake.setEnabled(false);
                }

            }
        });
    }

    @Override
    public void enableUndoButton(boolean enableSeeWhoLikesMe) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enableSeeWhoLikesMe) {
                    binding.btnDoubleTakeSeeWh0LikesMe.setAlpha(1f);
                    binding.btnDoubleTakeSeeWh0LikesMe.setEnabled(true);
                } else {
                    binding.btnDoubleTake.setAlpha(1f);
                    binding.btnDoubleTake.setEnabled(true);
                }

            }
        });
    }

    /**
     * Applies presenter state on the UI thread. A visible loader is shown only if a change is due
     * and it is not already up; the undo icon of the current mode then spins and its button is
     * disabled. When the loader hides, the spin is not cut short: a listener stops it and
     * re-enables the button at the next repeat. Each change clears the presenter's flag. A dialog
     * in the state is shown, and the dates intro once.
     */
    @Override
    public void updateState(MainPresenter.State state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state.getLoaderVisibility() == View.VISIBLE) {

                    if (state.getShouldChangeLoaderVisibility() && !swipeFragment.loaderIsShowing()) {
                        swipeFragment.showLoader();
                        presenter.turnOfShouldChangeLoaderVisibility();
                        if (presenter.getEnableSeeWhoLikesMeMode()) {
                            binding.btnDoubleTakeImgSeeWhoLikesMe.setAnimation(undoButtonRotation);
                            binding.btnDoubleTakeImgSeeWhoLikesMe.startAnimation(undoButtonRotation);
                            binding.btnDoubleTakeSeeWh0LikesMe.setEnabled(false);
                        } else {
                            binding.btnDoubleTakeImg.setAnimation(undoButtonRotation);
                            binding.btnDoubleTakeImg.startAnimation(undoButtonRotation);
                            binding.btnDoubleTake.setEnabled(false);
                        }

                    }
                } else {
                    if (state.getShouldChangeLoaderVisibility() && swipeFragment.loaderIsShowing()) {
                        swipeFragment.hideLoader();
                        presenter.turnOfShouldChangeLoaderVisibility();
                        if (presenter.getEnableSeeWhoLikesMeMode()) {
                            if (binding.btnDoubleTakeImgSeeWhoLikesMe.getAnimation() != null) {
                                binding.btnDoubleTakeImgSeeWhoLikesMe.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                        // Animation.INFINITE is -1, so this matches the endless
                                        // rotation set in onCreate.
                                        if (binding.btnDoubleTakeImgSeeWhoLikesMe.getAnimation() != null && binding.btnDoubleTakeImgSeeWhoLikesMe.getAnimation().getRepeatCount() <= -1) {
                                            binding.btnDoubleTakeImgSeeWhoLikesMe.clearAnimation();
                                            binding.btnDoubleTakeSeeWh0LikesMe.setEnabled(true);
                                        }
                                    }
                                });

                            }
                        } else {
                            if (binding.btnDoubleTakeImg.getAnimation() != null) {
                                binding.btnDoubleTakeImg.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                        if (binding.btnDoubleTakeImg.getAnimation() != null && binding.btnDoubleTakeImg.getAnimation().getRepeatCount() <= -1) {
                                            binding.btnDoubleTakeImg.clearAnimation();
                                            binding.btnDoubleTake.setEnabled(true);
                                        }
                                    }
                                });
                            }

                        }
                    }
                }


                if (state.getDialog() != null) {
                    showAlertDialog((com.prilaren.AlertDialog) state.getDialog());
                }

                if(state.getShowDatesIntro()){
                    presenter.turnOffShowMutualDatesHowToUseDialog();
                    MutualDatesIntroDialogFragment fragment = new MutualDatesIntroDialogFragment();
                    fragment.interactor=MainActivity.this;
                    fragment.show(getSupportFragmentManager(),"dates_how_to_use");
                }
            }
        });


    }


    /**
     * Builds the dialog from the presenter's model and shows it unless the activity is finishing.
     */
    private void showAlertDialog(com.prilaren.AlertDialog dialog) {
        AlertDialog.Builder alertDialogBuilder = MiscUtilKt.getAlertDialogBuilder(this, dialog, -540, true);

        if (!isFinishing())
            alertDialogBuilder.show();
    }

    /**
     * This and the next method only pass the ad failure on to the presenter.
     */
    public void showAdFailedToLoadAlert() {
        presenter.onAdFailedToLoad();
    }

    public void showAdFailedToShowAlert() {
        presenter.onAdFailedToShow();
    }

    public AdLoader.Builder getNativeAdLoaderBuilder() {
        return new AdLoader.Builder(this, getResources().getString(R.string.ad_mob_native_ad_id));
    }

    /**
     * While a native ad card is on top: the top bar is hidden, the deck locked and the like and
     * pass overlays removed.
     */
    public void prepScreenForAdMobAdEntrance() {
        adMobSwipeAdShowing = true;
        binding.topBar.setVisibility(View.INVISIBLE);
        swipeFragment.setScrollable(false);
        swipeFragment.hideLikeAndDislikeViews();
    }

    /**
     * Undoes the entrance changes and shows an out of profiles screen held back meanwhile,
     * bringing the fade layer and top bar to the front.
     */
    public void prepScreenForAdMobAdExit() {
        adMobSwipeAdShowing = false;
        binding.topBar.setVisibility(View.VISIBLE);
        swipeFragment.showLikeAndDislikeViews();

        if (noMoreProfilesShouldShow) {
            noMoreProfilesShouldShow = false;
            showNormalOutOfProfiles();

            binding.darkFadeLayout.bringToFront();
            binding.topBar.bringToFront();
        }
    }

    /**
     * Native ad cards go to position 0 in ad only mode and otherwise to position 2.
     */
    public void showUnifiedNativeAdNext(UnifiedNativeAd nativeAd) {
        Timber.i("Native Ad shown, advertiser name: %s", nativeAd.getAdvertiser());
        if (adOnlyMode) {
            swipeFragment.addAt(new AdMobAdSwipeItem(nativeAd), 0);
        } else {
            swipeFragment.addAt(new AdMobAdSwipeItem(nativeAd), 2);
        }

    }

    public void resetNoteOpenedFromBooleans() {
        noteOpenedFromArchive = false;
        noteOpenedFromChat = false;
    }

    /**
     * Removes the top card only when a note profile is set, since the note card is always added at
     * position 0.
     */
    public void removeNoteProfile() {
        if (noteProfile != null) {
            noteProfile = null;
            swipeFragment.removeTopOfTheStackProfile();
        }

    }



    /**
     * Switches to country search with fixed radius values; metric users get both a kilometre and a
     * mile value, others only miles.
     */
    private void turnOnSearchByCountry() {
        user.setSearchByCountry(true);
        user.setDistanceOff(false);
        if (MeasurementUtilsKt.getUseMetric()) {
            user.setPrefSearchRadiusKm(880);
            user.setPrefSearchRadius(553);
        } else {
            user.setPrefSearchRadius(590);
        }
    }

    ////********* FILTER SUGGESTIONS ********/////
    @Override
    public void handleOopSuggestionList(ArrayList<FilterSuggestion> suggestions) {
        oopAdapter.setList(suggestions);
    }

    @Override
    public void openChatListFromOop() {
        Analytics.track("oop_visit_matches");
        openChatList(null);
    }

    /**
     * Applies one out of profiles suggestion; only the first matching branch runs. A location ward
     * hops through the presenter, where a radius of -1 means country-wide and any other radius is
     * taken as miles (also stored as km rounded to a multiple of 5 for metric users). Country
     * search, a positive radius or an age range update the cached user and run onUserPrefsChanged.
     * Distance off goes through the presenter.
     */
    @Override
    public void triggerUserPrefChange(LocationModal loc, boolean searchByCountry, boolean distanceOff, int newRadius, int lowAge, int highAge, SuggestionType type) {
        hideNormalOutOfProfiles();
        if (loc != null) {
            String locationString = MiscUtilKt.getLocationString(loc);
            user.setP_ward_hop(true);
            user.setLat(loc.getLat());
            user.setLng(loc.getLng());
            user.setLocation(locationString);
            // -1 radius means search the whole country
            if (newRadius == -1) {
                turnOnSearchByCountry();
            } else {
                user.setSearchByCountry(false);
                user.setDistanceOff(false);
                if (MeasurementUtilsKt.getUseMetric()) {
                    int kilometers = MeasurementUtilsKt.miToKm(newRadius);
                    user.setPrefSearchRadiusKm(MiscUtilKt.roundToTheNearestMultipleOfX(kilometers, 5));
                }
                user.setPrefSearchRadius(newRadius);
            }
            ChangeLocationModel model = new ChangeLocationModel(loc.getLat(), loc.getLng(), locationString, true, loc.getLocality(), loc.getAdminArea(), loc.getCountryFullName(), loc.getCountryCode());
            presenter.wardhopFromOOPTile(user, model, newRadius);
        } else if (searchByCountry) {
            turnOnSearchByCountry();



            userRepo.updateUserInCache(user);
            onUserPrefsChanged(new UserPrefsChangedEvent(false, false, type));
        } else if (distanceOff) {

            DistanceOffModel model = new DistanceOffModel(true);
            presenter.updateDistanceOff(model);

        } else if (newRadius > 0) {
            user.setSearchByCountry(false);
            user.setDistanceOff(false);
            // In this branch a metric user's radius is taken as kilometres and stored as both km
            // and its mile conversion; otherwise it is stored as miles.
            if (MeasurementUtilsKt.getUseMetric()) {
                user.setPrefSearchRadiusKm(newRadius);
                user.setPrefSearchRadius(MeasurementUtilsKt.kmToMi(newRadius));
            } else {
                user.setPrefSearchRadius(newRadius);
            }
            userRepo.updateUserInCache(user);
            onUserPrefsChanged(new UserPrefsChangedEvent(false, false, type));
        } else if (lowAge > 0 && highAge > 0) {
            user.setPrefAgeLow(lowAge);
            user.setPrefAgeHigh(highAge);
            userRepo.updateUserInCache(user);
            onUserPrefsChanged(new UserPrefsChangedEvent(false, false, type));
        }
    }

    /**
     * Hides the empty screen and calls the reset handler directly rather than through the bus.
     */
    @Override
    public void resetMatches(boolean includeLikes) {
        hideNormalOutOfProfiles();
        onResetMatchesEvent(new ResetMatchesEvent(true, includeLikes));
    }



    /**
     * Opens the paywall in the current task at the given side and entrance.
     */
    public void openPaywall(String startingSide, PaywallActivity.PaywallEntrance paywallEntrance) {
        Intent launchPaywallIntent = new Intent(this, PaywallActivity.class);
        launchPaywallIntent.putExtra("starting_side", startingSide);
        launchPaywallIntent.putExtra("paywall_entrance", paywallEntrance);
        this.startActivity(launchPaywallIntent);
    }

    @Override
    public int getStringId(String name) {
        return MiscUtilKt.getStringId(this, name);
    }

    /**
     * Adopts the returned user, drops cached premium data and runs the same reload as a ward hop
     * bus event.
     */
    @Override
    public void handleWardhopSuccess(User user, int attemptNumber) {
        this.user = user;
        Toast.makeText(MainActivity.this, getString(R.string.ward_hopped), Toast.LENGTH_SHORT).show();
        premiumRepo.invalidateCacheForUser(String.valueOf(signedInUserId));
        wardHopped(new WardHopEvent(this.user, false, attemptNumber));

        Analytics.track("oop_ward_hopped");
    }

    @Override
    public void handleWardhopFail() {
        Toast.makeText(MainActivity.this, getString(R.string.ward_hop_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Presenter callback after distance off was saved. It sets fixed radius values, metric users
     * again getting both units, saves to cache and reloads as a world search.
     */
    @Override
    public void handleDistanceOffUpdate() {
        user.setSearchByCountry(false);
        user.setDistanceOff(true);
        if (MeasurementUtilsKt.getUseMetric()) {
            user.setPrefSearchRadiusKm(999);
            user.setPrefSearchRadius(621);
        } else {
            user.setPrefSearchRadius(700);
        }

        userRepo.updateUserInCache(user);
        onUserPrefsChanged(new UserPrefsChangedEvent(false, false, SuggestionType.SEARCH_BY_WORLD));
    }

    /**
     * Acts only when the screen is GONE, so suggestions are requested and the event tracked once
     * per showing.
     */
    private void showNormalOutOfProfiles() {
        if (binding.noMoreProfilesLayout.getVisibility() == View.GONE) {
            presenter.getFilterSuggestionsList();
            binding.noMoreProfilesLayout.setVisibility(View.VISIBLE);
            Analytics.track("out_of_profiles_shown");
        }
    }

    /**
     * Clears the tiles when hiding, so onResume asks for them again next time the screen shows.
     */
    private void hideNormalOutOfProfiles() {
        if (binding.noMoreProfilesLayout.getVisibility() == View.VISIBLE) {
            oopAdapter.clear();
            binding.noMoreProfilesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void reloadDrawer() {
        setUpDrawer();
    }

    /**
     * Starts MainActivity in a fresh task, carrying over the email deep link extras.
     * @param launchingState The activity that starts the flow.
     * @param launchedFromIntent The intent whose email deep link extras are passed on.
     */
    public static void startFirstTimeUserFlow(Activity launchingState, Intent launchedFromIntent) {
        // NEW_TASK together with CLEAR_TASK removes every earlier activity of the task, so this
        // screen becomes the root.
        Intent intent = new Intent(launchingState, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        UtilitiesKKt.addEmailDeepLinkExtras(intent, launchedFromIntent);
        launchingState.startActivity(intent);
    }

    /**
     * Drops cached premium data and tracks what kind of purchase was consumed by looking its token
     * up in the lists filled by checkPurchasesMade, which must have run first.
     */
    @Override
    public void onConsumeResponse(String purchaseToken, int responseCode) {
        premiumRepo.invalidateCacheForUser(String.valueOf(signedInUserId));
        if (subsPurchaseTokens.contains(purchaseToken)) {
            Analytics.track("mutual_up_restore_purchase");
        } else if (inAppPurchaseTokens.contains(purchaseToken)) {
            Analytics.track("restored_purchase_note");
        }
    }

    @Override
    public void onBillingSetupFinished() {
        checkPurchasesMade();
    }

    /**
     * Queries one-time purchases and subscriptions. Each purchase's JSON is sent to the server as
     * a receipt, and one reported valid is consumed. Tokens are kept per kind for
     * onConsumeResponse. A parse error is logged and tracked and skips only that purchase.
     */
    private void checkPurchasesMade() {
        inAppPurchaseTokens = new ArrayList<>();
        subsPurchaseTokens  = new ArrayList<>();

        if (billingManager != null) {
            billingManager.queryPurchases("inapp", (result, purchases) -> {
                // 0: OK
                if (result.getResponseCode() == 0) {
                    if (purchases!=null) {
                        for (int i = 0; i < purchases.size(); i++) {
                            String puchaseData = purchases.get(i).getOriginalJson();
                            String signature = purchases.get(i).getSignature();
                            String sku = purchases.get(i).getProducts().toString();
                            Timber.d("checkPurchasesMade: puchaseData: " + puchaseData);
                            Timber.d("checkPurchasesMade: signature: " + signature);
                            Timber.d("checkPurchasesMade: sku: " + sku);

                            try {
                                JSONObject jsonPurchase = new JSONObject(puchaseData);
                                JsonParser jsonParser = new JsonParser();
                                JsonObject purchaseJson = (JsonObject) jsonParser.parse(jsonPurchase.toString());

                                String pToken = jsonPurchase.getString("purchaseToken");
                                inAppPurchaseTokens.add(pToken);

                                MutualApi.getMutualApi().sendReceipt(purchaseJson).enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                                        if (response.isSuccessful()) {
                                            Timber.d("onResponse: body:" + response.body());
                                            // A successful answer must contain a boolean valid
                                            // field.
                                            boolean valid = response.body().get("valid").getAsBoolean();
                                            Timber.d("onResponse: valid:" + valid);
                                            if (valid) {
                                                billingManager.consumePurchaseAsync(pToken);
                                            }
                                        } else {
                                            Timber.e(
                                                    "Send Receipt Failed. (MainActivity.checkPurchaseMade) \nMessage: %s \nCode: %d",
                                                    response.message(),
                                                    response.code()
                                            );
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                        Timber.e(
                                                t,
                                                "Send Receipt Failed. (MainActivity.checkPurchaseMade) Throwable Message: %s",
                                                t.getLocalizedMessage()
                                        );
                                    }
                                });
                            } catch (Exception e) {
                                Timber.d("checkPurchasesMade: error: " + e);
                                Analytics.track("purchase_restore_error");
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            });
            // Same flow as above for subscriptions, recording tokens in the subscription list.
            billingManager.queryPurchases("subs", (result2, subscriptions) -> {
                if (result2.getResponseCode() == 0) {
                    if (subscriptions != null) {
                        for (int i = 0; i < subscriptions.size(); i++) {
                            String puchaseData = subscriptions.get(i).getOriginalJson();
                            String signature = subscriptions.get(i).getSignature();
                            String sku = subscriptions.get(i).getProducts().toString();
                            Timber.d("checkPurchasesMade: puchaseData: " + puchaseData);
                            Timber.d("checkPurchasesMade: signature: " + signature);
                            Timber.d("checkPurchasesMade: sku: " + sku);

                            try {
                                JSONObject jsonPurchase = new JSONObject(puchaseData);
                                JsonParser jsonParser = new JsonParser();
                                JsonObject purchaseJson = (JsonObject) jsonParser.parse(jsonPurchase.toString());

                                String pToken = jsonPurchase.getString("purchaseToken");
                                subsPurchaseTokens.add(pToken);

                                MutualApi.getMutualApi().sendReceipt(purchaseJson).enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                                        if (response.isSuccessful()) {
                                            Timber.d("onResponse: body:" + response.body());
                                            boolean valid = response.body().get("valid").getAsBoolean();
                                            Timber.d("onResponse: valid:" + valid);
                                            if (valid) {
                                                billingManager.consumePurchaseAsync(pToken);
                                            }
                                        } else {
                                            Timber.e(
                                                    "Send Receipt Failed. (MainActivity.checkPurchaseMade) \nMessage: %s \nCode: %d",
                                                    response.message(),
                                                    response.code()
                                            );
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                        Timber.e(
                                                t,
                                                "Send Receipt Failed. (MainActivity.checkPurchaseMade) Throwable Message: %s",
                                                t.getLocalizedMessage()
                                        );
                                    }
                                });
                            } catch (Exception e) {
                                Timber.d("checkPurchasesMade: error: " + e);
                                Analytics.track("purchase_restore_error");
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void openUrlString(String urlString) {
        boolean opened = MiscUtilKt.openUrl(this, urlString, null);
        if (!opened) {
            Toast.makeText(this, getString(R.string.cant_open_url_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Drops cached premium data and subscribes again. Disposing the container ends every
     * subscription in it, including the user one from subscribeToUser; only the premium one is
     * started again here.
     */
    @Override
    public void invalidatePremium() {
        premiumRepo.invalidateCacheForUser(String.valueOf(signedInUserId));
        // Let's reset the disposables so we are fully reset. (don't wanna be missing any updates).
        disposables.dispose();
        disposables = new CompositeDisposable();
        subscribeToPremiumData();
    }

    /**
     * Tapping a profile card toggles the detail sheet, opening it scrolled to the top. Taps on
     * other card types do nothing.
     */
    @Override
    public void onItemClicked(SwipeItem item) {
        if (item.getType() == Type.PROFILE) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                aboutUserScroll.setVisibility(View.VISIBLE);
                aboutUserScroll.scrollTo(0, 0);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }else{
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }
    }

    /**
     * The first like ever shows a confirmation: like continues, and cancel makes the queue head
     * the undo target and undoes. Otherwise, from the third swipe on, the know more dialog shows
     * once and then continues the like. All other likes go straight to swipeUpAction. Each flag is
     * saved before its dialog shows, so the dialog appears once even if the app closes while it is
     * open.
     */
    @Override
    public void onItemSwipedUp(final SwipeItem swipeItem) {
        // Tutorial dialogs
        tutorialSwipeCount += 1;
        if (tutorialFirstUp) {
            tutorialFirstUp = false;
            SharedPreferences.Editor tutorialEditor = getSharedPreferences("tutorial", MODE_PRIVATE).edit();
            tutorialEditor.putBoolean("firstup", false);
            tutorialEditor.apply();
            AlertDialog firstUpDialog = new AlertDialog.Builder(this).create();
            firstUpDialog.setTitle(getString(R.string.like_what_you_see));
            firstUpDialog.setMessage(getString(R.string.like_what_you_see_desc));
            firstUpDialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE,
                    getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();

                            // undoing the swipe, so reset the last match first
                            if (!queuedMatches.isEmpty()) {
                                presenter.setLastMatch(queuedMatches.get(0));
                            }
                            undoSwipe();
                        }
                    }
            );
            firstUpDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.like), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                    swipeUpAction(swipeItem);
                }
            });
            firstUpDialog.setCancelable(false);
            if (!isFinishing()) {
                firstUpDialog.show();
            }
        } else if (tutorialKnowMore && tutorialSwipeCount > 2) {
            tutorialKnowMore = false;
            SharedPreferences.Editor tutorialEditor = getSharedPreferences("tutorial", MODE_PRIVATE).edit();
            tutorialEditor.putBoolean("knowmore", false);
            tutorialEditor.apply();

            AlertDialog knowMoreDialog = new AlertDialog.Builder(this).create();
            knowMoreDialog.setTitle(getString(R.string.want_to_know_more));
            knowMoreDialog.setMessage(getString(R.string.want_to_know_more_desc));
            knowMoreDialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            swipeUpAction(swipeItem);
                        }
                    }
            );
            knowMoreDialog.setCancelable(false);
            if (!isFinishing()) {
                knowMoreDialog.show();
            }
        } else {
            swipeUpAction(swipeItem);
        }
    }

    /**
     * Same tutorial flow for passes. The know more flag is shared with likes, so that dialog
     * appears only once in total.
     */
    @Override
    public void onItemSwipedDown(final SwipeItem swipeItem) {
        // Tutorial dialogs
        tutorialSwipeCount += 1;
        tutorialSwipeDownCount += 1;

        if (tutorialFirstDown) {
            tutorialFirstDown = false;
            SharedPreferences.Editor tutorialEditor = getSharedPreferences("tutorial", MODE_PRIVATE).edit();
            tutorialEditor.putBoolean("firstdown", false);
            tutorialEditor.apply();
            AlertDialog firstDownDialog = new AlertDialog.Builder(this).create();
            firstDownDialog.setTitle(R.string.not_interested_question);
            firstDownDialog.setMessage(getString(R.string.not_interested_desc));
            firstDownDialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE,
                    getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();

                            // undoing the swipe, so reset the last match first
                            if (!queuedMatches.isEmpty()) {
                                presenter.setLastMatch(queuedMatches.get(0));
                            }
                            undoSwipe();
                        }
                    }
            );
            firstDownDialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    getString(R.string.not_interested),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            swipeDownAction(swipeItem);
                        }
                    }
            );
            firstDownDialog.setCancelable(false);
            if (!isFinishing()) {
                firstDownDialog.show();
            }
        } else if (tutorialKnowMore && tutorialSwipeCount > 2) {
            tutorialKnowMore = false;
            SharedPreferences.Editor tutorialEditor = getSharedPreferences("tutorial", MODE_PRIVATE).edit();
            tutorialEditor.putBoolean("knowmore", false);
            tutorialEditor.apply();

            AlertDialog knowMoreDialog = new AlertDialog.Builder(this).create();
            knowMoreDialog.setTitle(R.string.want_to_know_more);
            knowMoreDialog.setMessage(getString(R.string.want_to_know_more_desc));
            knowMoreDialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            swipeDownAction(swipeItem);
                        }
                    }
            );
            knowMoreDialog.setCancelable(false);
            if (!isFinishing()) {
                knowMoreDialog.show();
            }
        } else {
            swipeDownAction(swipeItem);
        }
    }

    /**
     * Opens the ward hop alert dialog.
     */
    @Override
    public void onAirplaneClicked() {
        WardHopAlertDialogFragment fragment = new WardHopAlertDialogFragment();
        fragment.show(getSupportFragmentManager(), "wardhop_alert");
    }

    /**
     * Shows the reconnect dialog and marks it seen through the presenter; a successful reconnect
     * marks it unseen again.
     */
    @Override
    public void showReconnectInstagramDialog() {
        ReconnectInstagramDialogFragment fragment = new ReconnectInstagramDialogFragment();
        fragment.setInteractor(this);
        fragment.show(getSupportFragmentManager(), "reconnect_instagram");
        presenter.markReconnectInstagramDialogSeen();
    }

    @Override
    public void handleReconnectSuccess() {
        presenter.markReconnectInstagramDialogNotSeen();
        Toast.makeText(this, getString(R.string.reconnect_instagram_succeeded), Toast.LENGTH_LONG).show();
    }

    @Override
    public void handleIGConnectFail() {
        presenter.onIGReconnectFail();
    }

    @Override
    public void handleIGAuthenticateFail() {
        presenter.onIGAuthenticateFail();
    }


    /**
     * When a teaser card is dismissed, its profile loads into the detail sheet and the top bar
     * shows only the he or she liked you text.
     */
    @Override
    public void onAdmirerTeaserDismissal(SwipeItem swipeItem) {
        if (swipeItem instanceof ProfileSwipeItem) {
            ProfileSwipeItem profileSwipeItem = (ProfileSwipeItem) swipeItem;
            startNextProfileDetailFetch(profileSwipeItem.getPotentialMatch());

            // change top text
            showSheHeLikedYouText();
            setSeeWhoLikesMeText(profileSwipeItem.getPotentialMatch());
        }
    }

    /**
     * Teaser cards go to position 1, after the current card.
     */
    @Override
    public void showSeeWhoLikesMeTeaserNext(ProfileSwipeItem swipeItem) {
        swipeFragment.addAt(swipeItem,1);
    }

    /**
     * Shows the admirer bar with only its text; back, counter, undo and logo are hidden.
     * hideSheHeLikedYouText reverses it.
     */
    public void showSheHeLikedYouText() {
        binding.seeWhoLikesMeTopBar.setVisibility(View.VISIBLE);
        binding.seeWhoLikesMeBack.setVisibility(View.INVISIBLE);
        binding.seeWhoLikesMeCount.setVisibility(View.INVISIBLE);
        binding.countCard.setVisibility(View.INVISIBLE);
        binding.btnDoubleTakeSeeWh0LikesMe.setVisibility(View.INVISIBLE);
        binding.mutualTopLogo.setVisibility(View.INVISIBLE);
    }

    private void hideSheHeLikedYouText() {
        binding.seeWhoLikesMeTopBar.setVisibility(View.GONE);
        binding.seeWhoLikesMeBack.setVisibility(View.VISIBLE);
        binding.seeWhoLikesMeCount.setVisibility(View.VISIBLE);
        binding.countCard.setVisibility(View.VISIBLE);
        binding.btnDoubleTakeSeeWh0LikesMe.setVisibility(View.VISIBLE);
        binding.mutualTopLogo.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the paywall on the see who likes me side, in the current task.
     */
    private void showPaywallAfterSeeWhoLikesMeTeaser() {
        String startingTab = getResources().getString(R.string.see_who_likes_me);
        showPaywallMain(startingTab, null, PaywallActivity.PaywallEntrance.admirers_teaser, false);
    }

    /**
     * Posts the drawer's dates entry update to the UI thread.
     */
    @Override
    public void updateDatesInDrawer(final SharedPreferences prefs) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.updateDatesEntryPoint(prefs);
            }
        });
    }

    /**
     * Shows a new indicator on the hamburger view
     */
    @Override
    public void showHamburgerNewIndicator() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.hamburgerNewDot.newDot.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * hides the new indicator on the hamburger view once dates were visited from the bread crumbs
     */
    public void shouldHideHamburgerNewIndicator() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pref.getBoolean("has_visited_dates_from_bread_crumbs", false)) {
                    binding.hamburgerNewDot.newDot.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void openDates() {
        ExperiencesMainActivity.Companion.start(this);
    }

    /**
     * Billing disconnects, purchase updates and SKU details need no action on this screen.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onPurchasesUpdated(int responseCode, ArrayList<String> purchaseTokens) {
    }

    @Override
    public void onSkuDetailsResponse(ArrayList<String> skuList, HashMap<String, SkuDetails> skuDetailsMap) {
    }


    // The members that the current swipe deck, ad view and suggestion tiles ask of their host,
    // over this screen's own views.
    private final androidx.lifecycle.MutableLiveData<androidx.compose.runtime.MutableState<Integer>> photoPosition =
            new androidx.lifecycle.MutableLiveData<>(androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0));

    /**
     * Marks a native ad as showing without the other entrance changes.
     */
    @Override
    public void markAdShowing() {
        adMobSwipeAdShowing = true;
    }

    @Override
    public androidx.lifecycle.LiveData<androidx.compose.runtime.MutableState<Integer>> getPhotoPositionData() {
        return photoPosition;
    }

    /**
     * Writes the page into the existing state object and posts the same object again, so LiveData
     * observers are told as well as readers of the state.
     */
    @Override
    public void setPhotoPageNumber(int position) {
        photoPosition.getValue().setValue(position);
        photoPosition.postValue(photoPosition.getValue());
    }

    /**
     * A new provider on each call, bound to this activity's resources and theme.
     */
    @Override
    public com.prilaren.util.ResourceProvider getResourceProvider() {
        return new com.prilaren.util.AndroidResourceProvider(this, getResources(), getTheme());
    }

    @Override
    public void showUndoButton() {
        binding.btnDoubleTake.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideUndoButton() {
        binding.btnDoubleTake.setVisibility(View.GONE);
    }

    @Override
    public void enableScroll() {
        swipeFragment.setScrollable(true);
    }

    @Override
    public void disableScroll() {
        swipeFragment.setScrollable(false);
    }

    /**
     * Anything other than hidden, collapsed included, counts as visible.
     */
    @Override
    public boolean isMoreInfoVisible() {
        return bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN;
    }

    @Override
    public void onItemLongClicked(String url, SwipeItem swipeItem) {
        // This screen has no full-size photo view.
    }

    @Override
    public void onItemSwipedPhotos(SwipeItem swipeItem) {
        // This screen shows no photo coach mark.
    }

    @Override
    public void setOpenChatUser(PotentialMatch admirer) {
        // This screen's chat opens from the chat list only.
    }

    /**
     * Boolean.TRUE.equals makes a null enabled value count as not premium.
     */
    @Override
    public boolean isPremium() {
        return premiumModel != null && Boolean.TRUE.equals(premiumModel.getEnabled());
    }

    /**
     * True exactly while the out of profiles screen is visible.
     */
    @Override
    public boolean isOutOfProfilesShowing() {
        return binding.noMoreProfilesLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Overload for the paywall class in the ui.paywall package; the openPaywall above targets the
     * imported PaywallActivity.
     */
    @Override
    public void openPaywall(String startingSide, com.prilaren.ui.paywall.PaywallActivity.PaywallEntrance paywallEntrance) {
        Intent intent = new Intent(this, com.prilaren.ui.paywall.PaywallActivity.class);
        intent.putExtra("starting_side", startingSide);
        intent.putExtra("paywall_entrance", paywallEntrance);
        startActivity(intent);
    }

    /**
     * Opens the drawer and moves it to its filter page.
     */
    @Override
    public void openFilters() {
        openDrawer();
        fragment.openFilters();
    }

    @Override
    public void inviteFriend() {
        UtilitiesKKt.shareApp(this);
    }
}
