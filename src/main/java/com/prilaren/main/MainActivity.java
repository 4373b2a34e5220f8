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
import com.prilaren.repo.Response;
import com.prilaren.ui.ChatListActivity;
import com.prilaren.ui.EnvironmentDecorator;
import com.prilaren.ui.MutualUpSettingsActivity;
import com.prilaren.ui.fragments.DoubleTakeFragment;
import com.prilaren.ui.fragments.DrawerFragment;
import com.prilaren.ui.fragments.SwipeFragment;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.LogoutManager;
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

public class MainActivity extends AppCompatActivity
        implements
        SwipeFragment.InteractionListener, AboutUserFragment.InteractionListener, AdView, RateAppPresenter.View,
        MainPresenter.View, BillingInteractor, FilterSuggestionListAdapter.Activity, ReconnectInstagramInteractor, MutualDatesIntroInteractor {
    public static final String TUTORIAL_SHAREDPREF_KEY = "tutorial";
    public static final String TUTORIAL_WANTTOKNOWMORE_KEY = "knowmore";
    public static final String TUTORIAL_FIRSTUP_KEY = "firstup";
    public static final String TUTORIAL_FIRSTDOWN_KEY = "firstdown";
    public static final String TUTORIAL_SWIPING_KEY = "swiping";

    @Inject
    RateAppPresenter rateAppPresenter;

    private Call<List<Prompt>> aboutUserCall;
    private DoubleTakeFragment doubleTakeFragment;

    //Ads:
    @Inject
    AdPresenter adPresenter;

    private boolean adMobSwipeAdShowing = false;

    private boolean noMoreProfilesShouldShow = false;

    private boolean tutorialSwiping;
    private boolean tutorialFirstUp;
    private boolean tutorialFirstDown;
    private boolean tutorialKnowMore;
    private int tutorialSwipeCount = 0;
    private int tutorialSwipeDownCount = 0;
    /**
     * Five days in milliseconds: 5 × 24 × 3600 × 1000 = 432,000,000.
     */
    private static Long fiveDays = TimeUnit.DAYS.toMillis(5);

    public static List<Prompt> questions;
    private CallbackManager fbCallbackManager;
    public ActivityMainBinding binding;

    private CompositeDisposable disposables;
    @Inject
    @Named("user_id")
    long signedInUserId = 0;
    @Inject
    @Named("is_phone_auth")
    boolean isPhoneAuth = false;

    private HashSet<Long> usedIds;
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
    private boolean isTransactionSafe, isShowTransactionPending, isHideTransactionPending;

    private final int LOW_QUEUE_VALUE = 5;
    private String currentCallId;
    private List<PotentialMatch> queuedMatches = new ArrayList<>();
    private boolean getLocationRetried = false;
    private boolean notificationInProgress = false;

    private boolean adOnlyMode = false;

    private BroadcastReceiver newMessageAndMatchReceiver;
    private SensorManager sensorManager;
    private ShakeEventListener shakeEventListener;
    private DrawerFragment fragment;

    private Suspension suspension;

    private boolean isShowingDoubleTake = false;
    private int admirersDoubleTakeCount = 0;
    private int seeWhoLikesMeCount = 0;
    private LikedMeModel seeWhoLikesMeModel;
    private boolean seeWhoLikesMeAPICallMade = false;
    private NoteProfile noteProfile = null;
    private boolean noteOpenedFromChat = false;
    private boolean noteOpenedFromArchive = false;
    private SeeWhoLikesMeEntryPoint seeWhoLikesMeEntryPoint;
    private boolean locationResetAttempted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before setAdOnlyMode and every use of presenter, pref or
        // adPresenter below, since those fields are only filled here.
        AndroidInjection.inject(this);

        Timber.i(String.format("User's API version: %d", Build.VERSION.SDK_INT));

        setAdOnlyMode();

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The double-take rewarded ad is only created once the ads SDK reports it has
                // finished initialising.
                adPresenter.setDoubleTakeRewardedAd(adPresenter.createAndLoadRewardAd(false));
            }
        });

        usedIds = new HashSet<>();
        swipedIds = new HashSet<>();

        UtilitiesKKt.setStatusBarGone(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        binding.oopSuggestionsList.setAdapter(oopAdapter);
        // Snaps the suggestions list to one item per swipe. The decoration draws the page dots.
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(binding.oopSuggestionsList);
        binding.oopSuggestionsList.addItemDecoration(new CirclePagerIndicatorDecoration());

        // The view turns one full counterclockwise turn about its own centre (0.5f, 0.5f), every
        // 700 ms. It repeats until the animation is cleared.
        undoButtonRotation = new RotateAnimation(0, -360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        undoButtonRotation.setInterpolator(new LinearInterpolator());
        undoButtonRotation.setRepeatCount(Animation.INFINITE);
        undoButtonRotation.setDuration(700);

        // The "new" dot is shown on both undo buttons, the one on the normal bar and the one on
        // the see-who-likes-me bar.
        if (presenter.isUndoButtonNew()) {
            // show undo button new visual indicator
            binding.undoButtonNewIndicator.newDot.setVisibility(View.VISIBLE);
            binding.undoButtonNewIndicatorSeeWhoLikesMe.newDot.setVisibility(View.VISIBLE);
        }

        swipeFragment = (SwipeFragment) getSupportFragmentManager().findFragmentById(R.id.swipeFragment);
        drawerLayout = findViewById(R.id.drawer_layout);
        aboutUserScroll = binding.aboutUserScroll;
        bottomSheetBehavior = BottomSheetBehavior.from(aboutUserScroll);
        // Both sheets start hidden and invisible. Their callbacks keep visibility matched to state
        // from then on.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        aboutUserScroll.setVisibility(View.INVISIBLE);
        doubleTakeBottomSheetBehavior = BottomSheetBehavior.from(binding.doubleTakeScroll);
        doubleTakeBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.doubleTakeScroll.setVisibility(View.INVISIBLE);
        setPeekHeight();
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hidden posts MoreInfoStateChangedEvent(true) and collapsed posts false.
                // Dragging, settling and expanded post nothing. The scroll is reset so the next
                // opening starts at the top.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    OttoBus.getInstance().post(new MoreInfoStateChangedEvent(true));
                    aboutUserScroll.scrollTo(0, 0);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    OttoBus.getInstance().post(new MoreInfoStateChangedEvent(false));
                }

                // Keeps the sheet invisible whenever it is hidden, and visible in every other
                // state.
                bottomSheet.setVisibility(newState == BottomSheetBehavior.STATE_HIDDEN ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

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
        // swipeFragment has to be looked up before this line, because it becomes the listener for
        // notes sent from the about-user sheet.
        aboutUserFragment.setNoteSentListener(swipeFragment);
        binding.rlChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChatList(null);
                // Opening the chat list switches the icon back from its coloured variant to the
                // plain one.
                binding.imgChatIcon.setVisibility(View.VISIBLE);
                binding.imgChatIconColor.setVisibility(View.GONE);
            }
        });

        setUpDrawer();
        setUpDoubleTake();

        EnvironmentDecorator.INSTANCE.decorate(binding.mutualTopLogo);

        ((TextView) binding.unpauseLayout.findViewById(R.id.unpause_account_btn)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pauseUnpauseAccount(false);
                    }
                });

        binding.inappNotifRl.setVisibility(View.INVISIBLE);

        // A fully transparent scrim, so the content behind the open drawer is not dimmed.
        drawerLayout.setScrimColor(0x00000000);

        checkNewMessages();
        checkTutorial();
        getPrompts();

        SharedPreferences ratingPreferences = getSharedPreferences("Rating", Context.MODE_PRIVATE);
        boolean isFirst = ratingPreferences.getBoolean("first", true);
        long pastTime = ratingPreferences.getLong("time", 0);
    }

    private void openChatList(String userId) {
        Intent intent = new Intent(this, ChatListActivity.class);
        // A null id opens the list without a preselected match.
        if (userId != null) {
            intent.putExtra("match_user_id", userId);
        }

        // Results from the chat list come back under request code 700.
        startActivityForResult(intent, 700);
    }

    @Subscribe
    public void onSeeWhoLikesMeEvent(SeeWhoLikesMeEvent event) {
        closeDrawer();
        seeWhoLikesMeEntryPoint = event.getEntryPoint();
        turnOnSeeWhoLikesMeMode();
    }

    private void resetDoubleTake() {
        // Drops the last match and the connection map so double take cannot refer to profiles from
        // the previous list.
        presenter.setLastMatch(null);
        presenter.setLastSwipeMatchUserId(null);
        presenter.clearConnectionMap();
    }

    private void turnOffSeeWhoLikesMeMode() {
        Timber.i("normal mode turned on");
        presenter.setEnableSeeWhoLikesMeMode(false);
        resetIds();
        clearAndGetMatches();
        binding.topBar.setVisibility(View.VISIBLE);
        binding.seeWhoLikesMeTopBar.setVisibility(View.GONE);
        binding.inappNotifRl.setVisibility(View.INVISIBLE);
        EnvironmentDecorator.INSTANCE.decorate(binding.mutualTopLogo);

        // Profiles already counted as admirers in double take are taken off the fresh count before
        // it is saved. For example, a server count of 12 with admirersDoubleTakeCount 3 saves 9.
        // With a zero count this step is skipped.
        if(admirersDoubleTakeCount > 0) {
            io.reactivex.Observable.fromCallable(new Callable<Object>() {
                @Override
                public Object call() {
                    Response<LikedMeModel> response = userRepo.getLikedMeCount(signedInUserId, true);
                    // Only a Success with data updates the stored count. Any other response leaves
                    // the saved value as it was.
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
     * The mode flag must be set before makeCountAndListRequest, because its background callable
     * checks getEnableSeeWhoLikesMeMode before showing anything. The swipe stack and the queued
     * matches are emptied first so regular matches do not mix with admirers.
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
        // false asks for a fresh count rather than a cached one.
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

        Button backToEveryoneButton = (Button) binding.seeWhoLikesMeOutOfProfiles.findViewById(R.id.back_to_everyone);
        backToEveryoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The out-of-profiles view is hidden and the double-take button restored before
                // the mode is left. The drawer's liked-me count is refreshed afterwards.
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
                io.reactivex.Observable.fromCallable(new Callable<Object>() {
                    @Override
                    public Object call() {
                        // Runs on an io thread. On success the seen ids and double-take state are
                        // cleared before the list is requested again, so reset profiles are not
                        // filtered out.
                        Response<?> response = userRepo.resetLikedMeList(signedInUserId);
                        if (response instanceof Response.Success) {
                            resetIds();
                            resetDoubleTake();
                            makeCountAndListRequest(false);
                            Timber.i("Reset Admirers Succeeded");
                        } else {
                            Timber.e("Reset Admirers Failed");
                            // Toasts must be shown on the main thread, so the failure message is
                            // posted there.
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

    @Subscribe
    public void onResetMatchesEvent(ResetMatchesEvent event) {
        // is100 chooses between resurrecting 100 profiles and resurrecting all of them. Both also
        // pass on whether the request came from the out-of-profiles suggestions.
        if (event.is100()) {
            presenter.onResurrect100(event.getFromOop());
        } else {
            presenter.onResurrectAll(event.getFromOop());
        }
    }

    @Override
    public void handleResetConnectionsSuccess() {
        resetIds();
        clearAndGetMatches();
    }

    /**
     * Clearing both sets lets profiles that were already used or swiped be shown again after a
     * reset or a mode change.
     */
    private void resetIds() {
        swipedIds.clear();
        usedIds.clear();
    }

    /**
     * The mode is always left first, then the user is returned to where the event came from. A
     * null or any other entry point just stays on the main screen.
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
            // The drawer opens one second after the settings screen is started, through a Handler
            // on the current thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openDrawer();
                }
            }, 1000);
        }
    }

    private void setAdOnlyMode () {
        adOnlyMode = pref.getBoolean("isOnAdOnlyModeSwitch", false);
    }

    /**
     * Runs on an io thread and only reads the mode flag as it stands when the response arrives. If
     * the mode was turned off meanwhile, nothing is shown. The list is fetched only when the count
     * is above zero, the mode is still on and premium is enabled. With a positive count but no
     * enabled premium, nothing is loaded.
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
                        // The callable runs off the main thread, so every view change and toast is
                        // posted back with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showSeeWhoLikesMeOutOfProfiles();
                            }
                        });

                    }
                } else {
                    // A failed or empty count response while the mode is on shows an error and
                    // leaves the mode. Outside the mode, a failure is ignored.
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
}
