package com.prilaren.main;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilaren.R;
import com.prilaren.UtilitiesKKt;
import com.prilaren.ads.AdPresenter;
import com.prilaren.ads.model.RewardAdCallback;
import com.prilaren.ads.ui.AdMobAdSwipeItem;
import com.prilaren.ads.ui.AdView;
import com.prilaren.analytics.Analytics;
import com.prilaren.databinding.ActivityMainBinding;
import com.prilaren.dataobjects.ChangeLocationModel;
import com.prilaren.dataobjects.DistanceOffModel;
import com.prilaren.dataobjects.FilterSuggestion;
import com.prilaren.dataobjects.LikedMePotentialMatch;
import com.prilaren.dataobjects.NoteProfile;
import com.prilaren.dataobjects.PotentialMatch;
import com.prilaren.dataobjects.SuggestionType;
import com.prilaren.dataobjects.User;
import com.prilaren.dialogFragments.experiences.MutualDatesIntroDialogFragment;
import com.prilaren.dialogFragments.experiences.MutualDatesIntroInteractor;
import com.prilaren.helper.BillingInteractor;
import com.prilaren.helper.mutualcommonandnetworking.utils.MeasurementUtilsKt;
import com.prilaren.library.instagram.ReconnectInstagramInteractor;
import com.prilaren.main.adapter.FilterSuggestionListAdapter;
import com.prilaren.models.ConnectionModel;
import com.prilaren.models.LocationModal;
import com.prilaren.models.PremiumBalanceModel;
import com.prilaren.moreInfo.AboutUserFragment;
import com.prilaren.otto.events.DoubleTakeEvent;
import com.prilaren.otto.events.ResetMatchesEvent;
import com.prilaren.otto.events.UserPrefsChangedEvent;
import com.prilaren.rateapp.RateAppPresenter;
import com.prilaren.ui.fragments.DrawerFragment;
import com.prilaren.ui.fragments.SwipeFragment;
import com.prilaren.user.UserRepository;
import com.squareup.otto.Subscribe;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * Main swipe screen. It hosts the swipe deck and drives the undo ("double take") flow, rewarded
 * and native ads, rating prompts and out-of-profile filter suggestions. Most decisions are made by
 * the presenter; this class applies the resulting state to the views.
 */
public class MainActivity extends AppCompatActivity
        implements SwipeFragment.InteractionListener, AboutUserFragment.InteractionListener, AdView, RateAppPresenter.View, MainPresenter.View, BillingInteractor, FilterSuggestionListAdapter.Activity, ReconnectInstagramInteractor, MutualDatesIntroInteractor {
    private boolean adMobSwipeAdShowing;
    private boolean noMoreProfilesShouldShow;
    public ActivityMainBinding binding;
    private SwipeFragment swipeFragment;
    private DrawerFragment fragment;
    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetBehavior doubleTakeBottomSheetBehavior;
    private RotateAnimation undoButtonRotation;
    private boolean isShowingDoubleTake;
    private PremiumBalanceModel premiumModel;
    @Inject
    AdPresenter adPresenter;
    @Inject
    public UserRepository userRepo;
    @Inject
    FilterSuggestionListAdapter oopAdapter;
    @Inject
    MainPresenter presenter;
    User user;
    private List<PotentialMatch> queuedMatches;
    private boolean adOnlyMode;
    private int admirersDoubleTakeCount;
    private int seeWhoLikesMeCount;
    private NoteProfile noteProfile;
    private boolean noteOpenedFromChat;
    private boolean noteOpenedFromArchive;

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
     * Puts the last swiped profile back on top of the deck. Each step reads
     * presenter.getLastMatch(), so the call that clears it to null must stay after all of them.
     */
    @Subscribe
    public void onDoubleTakeEvent(DoubleTakeEvent event) {
        // Cleared before the result is checked, so a failed or empty result also ends the double
        // take.
        isShowingDoubleTake = false;

        if (event.getResult().equals(DoubleTakeEvent.STATUS.SUCCESS)) {

            if (hasLastMatch()) {

                if (presenter.getEnableSeeWhoLikesMeMode()) { //were returning double take (aka unundoing)
                    hideSeeWhoLikesMeOutOfProfiles();
                }

                removeNoteProfile();

                ConnectionModel potentialMatchConnection
                        = presenter.getConnectionMap().get(Long.parseLong(presenter.getLastMatch().getId()));
                boolean waitingOnPartner = false;
                if (potentialMatchConnection != null) {
                    waitingOnPartner = potentialMatchConnection.getLiked();
                }

                // Index 0 is the front of the deck. The same profile goes to the head of
                // queuedMatches below, so the deck and the queue stay aligned.
                swipeFragment.addAt(presenter.getProfileSwipeItem(presenter.getLastMatch(), waitingOnPartner), 0);

                // A collapsed detail sheet keeps the restored card from scrolling.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    swipeFragment.setScrollable(false);
                }

                queuedMatches.add(0, presenter.getLastMatch());
                // Detail fetch for the profile now at the head of the queue, which is the restored
                // one.
                startNextProfileDetailFetch(queuedMatches.get(0)); //fetch more info about the last match
                hideNormalOutOfProfiles();

                // In see-who-likes-me mode the restored profile is counted and re-added to the
                // liked-me list, so the counter and the list match the deck again.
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
                // Counted on every successful restore, in either mode.
                admirersDoubleTakeCount++;
                presenter.setGettingLastSwipe(false);
                // The "new" dot is cleared on both undo buttons at once, since either button can
                // be the first one used.
                if(presenter.isUndoButtonNew()){
                    presenter.markUndoButtonClicked();
                    binding.undoButtonNewIndicator.newDot.setVisibility(View.GONE);
                    binding.undoButtonNewIndicatorSeeWhoLikesMe.newDot.setVisibility(View.GONE);
                }

            }
        } else if (event.getResult().equals(DoubleTakeEvent.STATUS.NONE)) {

        }

    }



    public void closeDoubleTakePanel() {
        doubleTakeBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void openDoubleTakePanel() {
        // Opens only from hidden, so a panel that is already collapsed or expanded is not moved.
        if (doubleTakeBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            binding.doubleTakeScroll.setVisibility(View.VISIBLE);
            doubleTakeBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED); // slide it up
        }
    }

    private void setUpDoubleTake() {
        binding.btnDoubleTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Premium users restore directly. If the presenter holds no last match yet, it
                // fetches the last swipe first. Everyone else gets the panel.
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

        // This button never opens the panel, whatever the premium state.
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
     * The loader is shown before the request, so it covers the wait for the last swipe and the ad.
     */
    public void getLastSwipeAndShowAd() {
        showFreeDoubleTakeLoader();
        presenter.getLastSwipeAndShowAd();
    }

    @Override
    public void sendDoubleTakeEvent() {
        this.onDoubleTakeEvent(new DoubleTakeEvent(DoubleTakeEvent.STATUS.SUCCESS));
    }

    @Override
    public void showRewardedAd() {
        adPresenter.showRewardAd();
    }

    @Override
    public void showFreeDoubleTakeLoader() {
        // Only starts from GONE. A repeated call during or after the fade-in does not restart it.
        // Alpha goes to 0 before the view becomes visible, so there is no flash at full opacity.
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

    @Override
    public void hideFreeDoubleTakeLoader() {
        binding.freeDoubleTakeLoader.animate()
                .alpha(0f)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // GONE is set only when the fade-out ends. The visibility check in
            // showFreeDoubleTakeLoader relies on that.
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
     * Delays are counted from this call: the panel starts closing at 200 ms and the profile is
     * restored at 500 ms, after the panel is already moving. The no-argument Handler binds to the
     * calling thread's Looper, so this must run on a thread that has one.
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

    @Override
    public void showRewardAd(RewardedAd rewardedAd, RewardAdCallback callback) {
        rewardedAd.show(this, callback);
    }

    @Override
    public RewardedAd getRewardAd() {
        // A new rewarded ad object is built on every call.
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
     * Runs on the UI thread. The loader only changes when the state asks for it and the fragment's
     * loader is not already in the target state. The presenter flag is then cleared, so the same
     * state is not applied twice.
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
                            // The undo icon spins while loading, and its button stays disabled
                            // until the spin is stopped below.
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
                        // Hiding does not stop the spin at once. A listener stops it at its next
                        // repeat, so it ends on a full turn, and then re-enables the button. Only
                        // an animation with a repeat count of -1 or less is stopped this way.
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

                // The presenter flag is cleared before showing, so a later state does not open the
                // intro a second time.
                if(state.getShowDatesIntro()){
                    presenter.turnOffShowMutualDatesHowToUseDialog();
                    MutualDatesIntroDialogFragment fragment = new MutualDatesIntroDialogFragment();
                    fragment.interactor=MainActivity.this;
                    fragment.show(getSupportFragmentManager(),"dates_how_to_use");
                }
            }
        });


    }


    private void showAlertDialog(com.prilaren.AlertDialog dialog) {
        AlertDialog.Builder alertDialogBuilder = UtilitiesKKt.getAlertDialogBuilder(this, dialog, -540, true);

        // No dialog is shown once the activity is finishing.
        if (!isFinishing())
            alertDialogBuilder.show();
    }

    @Override
    public void showAdFailedToLoadAlert() {
        presenter.onAdFailedToLoad();
    }

    @Override
    public void showAdFailedToShowAlert() {
        presenter.onAdFailedToShow();
    }

    @Override
    public AdLoader.Builder getNativeAdLoaderBuilder() {
        return new AdLoader.Builder(this, getResources().getString(R.string.ad_mob_native_ad_id));
    }

    /**
     * INVISIBLE keeps the top bar's layout space, so nothing shifts while the ad is on screen.
     */
    public void prepScreenForAdMobAdEntrance() {
        adMobSwipeAdShowing = true;
        binding.topBar.setVisibility(View.INVISIBLE);
        swipeFragment.setScrollable(false);
        swipeFragment.hideLikeAndDislikeViews();
    }

    public void prepScreenForAdMobAdExit() {
        adMobSwipeAdShowing = false;
        binding.topBar.setVisibility(View.VISIBLE);
        swipeFragment.showLikeAndDislikeViews();

        // An out-of-profiles screen held back while the ad was showing is shown now. The fade
        // layer is raised first and the top bar after it, so the bar ends up above the fade.
        if (noMoreProfilesShouldShow) {
            noMoreProfilesShouldShow = false;
            showNormalOutOfProfiles();

            binding.darkFadeLayout.bringToFront();
            binding.topBar.bringToFront();
        }
    }

    @Override
    public void showUnifiedNativeAdNext(UnifiedNativeAd nativeAd) {
        Timber.i("Native Ad shown, advertiser name: %s", nativeAd.getAdvertiser());
        // In ad-only mode the ad goes straight to the front. Otherwise it goes in at index 2,
        // behind the two cards ahead of it.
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
     * Does nothing when no note profile is held, so repeated calls are harmless.
     */
    public void removeNoteProfile() {
        if (noteProfile != null) {
            noteProfile = null;
            swipeFragment.removeNoteProfile();
        }

    }



    /**
     * Metric mode sets both the kilometre and the mile radius. Imperial mode sets only miles.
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
     * Only the first matching branch applies, in this order: location, country, distance off,
     * radius, age. If none matches, the only effect is hiding the out-of-profiles view.
     */
    @Override
    public void triggerUserPrefChange(LocationModal loc, boolean searchByCountry, boolean distanceOff, int newRadius, int lowAge, int highAge, SuggestionType type) {
        hideNormalOutOfProfiles();
        if (loc != null) {
            String locationString = UtilitiesKKt.getLocationString(loc);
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
                // Here newRadius is taken as miles. The kilometre value is rounded to a multiple
                // of 5, e.g. 10 mi is about 16 km, which is stored as 15.
                if (MeasurementUtilsKt.getUseMetric()) {
                    int kilometers = MeasurementUtilsKt.miToKm(newRadius);
                    user.setPrefSearchRadiusKm(UtilitiesKKt.roundToTheNearestMultipleOfX(kilometers, 5));
                }
                user.setPrefSearchRadius(newRadius);
            }
            ChangeLocationModel model = new ChangeLocationModel(loc.getLat(), loc.getLng(), locationString, true, loc.getLocality(), loc.getAdminArea(), loc.getCountryFullName(), loc.getCountryCode());
            // A location change goes through the presenter, not through the local cache update and
            // prefs event used by the other branches.
            presenter.wardhopFromOOPTile(user, model, newRadius);
        } else if (searchByCountry) {
            turnOnSearchByCountry();



            userRepo.updateUserCache(user);
            onUserPrefsChanged(new UserPrefsChangedEvent(false, false, type));
        } else if (distanceOff) {

            // Distance off is sent to the presenter only. The user fields are not changed here.
            DistanceOffModel model = new DistanceOffModel(true);
            presenter.updateDistanceOff(model);

        } else if (newRadius > 0) {
            user.setSearchByCountry(false);
            user.setDistanceOff(false);
            // Unlike the location branch, a metric user's newRadius is taken as kilometres here,
            // and the mile value is derived from it.
            if (MeasurementUtilsKt.getUseMetric()) {
                user.setPrefSearchRadiusKm(newRadius);
                user.setPrefSearchRadius(MeasurementUtilsKt.kmToMi(newRadius));
            } else {
                user.setPrefSearchRadius(newRadius);
            }
            userRepo.updateUserCache(user);
            onUserPrefsChanged(new UserPrefsChangedEvent(false, false, type));
        } else if (lowAge > 0 && highAge > 0) {
            user.setPrefAgeLow(lowAge);
            user.setPrefAgeHigh(highAge);
            userRepo.updateUserCache(user);
            onUserPrefsChanged(new UserPrefsChangedEvent(false, false, type));
        }
    }

    @Override
    public void resetMatches(boolean includeLikes) {
        hideNormalOutOfProfiles();
        // The first event argument is always true from this path; includeLikes is passed through
        // unchanged.
        onResetMatchesEvent(new ResetMatchesEvent(true, includeLikes));
    }
}
