package com.prilaren.main;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import com.facebook.CallbackManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilaren.R;
import com.prilaren.UtilitiesKKt;
import com.prilaren.activity.LocationPermissionActivity;
import com.prilaren.ads.AdInteractor;
import com.prilaren.ads.AdPresenter;
import com.prilaren.ads.model.Ad;
import com.prilaren.ads.ui.AdSwipeItem;
import com.prilaren.ads.ui.AdView;
import com.prilaren.analytics.Analytics;
import com.prilaren.databinding.ActivityMainBinding;
import com.prilaren.dataobjects.MatchProfile;
import com.prilaren.dataobjects.NoteProfile;
import com.prilaren.dataobjects.PotentialMatch;
import com.prilaren.dataobjects.SuggestionType;
import com.prilaren.dataobjects.User;
import com.prilaren.dialogFragments.experiences.MutualDatesIntroInteractor;
import com.prilaren.helper.BillingInteractor;
import com.prilaren.helper.Utilities;
import com.prilaren.library.instagram.ReconnectInstagramInteractor;
import com.prilaren.main.adapter.FilterSuggestionListAdapter;
import com.prilaren.models.ConnectionModel;
import com.prilaren.models.LocationModal;
import com.prilaren.models.Photo;
import com.prilaren.moreInfo.AboutUserFragment;
import com.prilaren.otto.events.LogOutEvent;
import com.prilaren.otto.events.MoreInfoStateChangedEvent;
import com.prilaren.otto.events.NoAdsChangedEvent;
import com.prilaren.otto.events.NoGpsPermissionsEvent;
import com.prilaren.otto.events.NotificationReceivedEvent;
import com.prilaren.otto.events.UserPrefsChangedEvent;
import com.prilaren.otto.events.WardHopEvent;
import com.prilaren.rateapp.RateAppPresenter;
import com.prilaren.repo.Response;
import com.prilaren.service.MutualApi;
import com.prilaren.ui.ItsMutualActivity;
import com.prilaren.ui.ProfileSwipeItem;
import com.prilaren.ui.SwipeItem;
import com.prilaren.ui.Type;
import com.prilaren.ui.ZeroLatLngActivity;
import com.prilaren.ui.fragments.DrawerFragment;
import com.prilaren.ui.fragments.SwipeFragment;
import com.prilaren.user.UserRepository;
import com.prilaren.util.LogoutManager;
import com.prilaren.util.PhotoUtilKt;
import com.squareup.otto.Subscribe;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

/**
 * Main swipe screen. It hosts the swipe deck and the drawer, and it handles location permission,
 * preference and ward changes, likes, matches, undo and logout.
 */
public class MainActivity extends AppCompatActivity implements SwipeFragment.InteractionListener,
        AboutUserFragment.InteractionListener,
        AdView, RateAppPresenter.View,
        MainPresenter.View, BillingInteractor,
        FilterSuggestionListAdapter.Activity, ReconnectInstagramInteractor, MutualDatesIntroInteractor{

    public ActivityMainBinding binding;


    @Inject
    @Named("user_id")
    long signedInUserId;

    @Inject
    public UserRepository userRepo;

    @Inject
    MainPresenter presenter;

    @Inject
    @Named("is_phone_auth")
    boolean isPhoneAuth;

    @Inject
    Lazy<LogoutManager> logoutManagerLazy;

    @Inject
    AdPresenter adPresenter;

    private BottomSheetBehavior bottomSheetBehavior;
    private DrawerFragment fragment;
    private SwipeFragment swipeFragment;

    User user;
    /**
     * Ids of profiles already handed out. Cleared whenever the search criteria or ward change so
     * the list can be fetched fresh.
     */
    private HashSet<Long> usedIds;
    private CallbackManager fbCallbackManager;
    private boolean adOnlyMode;
    /**
     * Admirers left in See Who Likes Me mode; undoing a swipe in that mode adds one back.
     */
    private int seeWhoLikesMeCount;

    /**
     * Set when a note profile is injected from a result, and cleared when the user's preferences
     * change.
     */
    private NoteProfile noteProfile;
    private boolean noteOpenedFromChat;
    private boolean noteOpenedFromArchive;


    private void showGpsPullTryAgainDialog() {

        AlertDialog alertDialog =  new AlertDialog.Builder(MainActivity.this).create();

        // Setting Dialog Title
        alertDialog.setTitle(getString(R.string.zero_lat_lng_alert_title));

        // Setting Dialog Message
        alertDialog.setMessage(getString(R.string.zero_lat_lng_alert_message));

        // The dialog cannot be dismissed by back or an outside touch, so the user must choose
        // either to retry the location call or to go to the zero lat lng screen.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SharedPreferences pref = Utilities.getSharedInstance().getSharedPrefs(this);
        SharedPreferences.Editor editor = pref.edit();
        // If request is cancelled, the result arrays are empty.
        if (Build.VERSION.SDK_INT >= 23) {
            if (requestCode == 1) {
                // A cancelled request returns an empty array, which falls through to the granted
                // branch and retries the location call. Only an explicit denial sets the persisted
                // "permissionrejected" flag and opens the permission screen.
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

    @Subscribe
    public void onNoGpsPermissions(NoGpsPermissionsEvent noGpsPermissionsEvent) {
        startActivityForResult(new Intent(this, LocationPermissionActivity.class), 900);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Every result is passed to the Facebook callback manager first, so its login flow
        // completes no matter which request code this is.
        if (fbCallbackManager != null) {
            fbCallbackManager.onActivityResult(requestCode, resultCode, data);
        }

        // Result code 100 with RESULT_OK finishes an unmatch or block: the sheet is hidden and the
        // current card is swiped down automatically.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                finishUnMatchingOrBlocking();
            }
        }

        // 900 comes back from LocationPermissionActivity. The location call is retried whatever
        // the result code, and that call decides what happens next.
        if (requestCode == 900){
            makeLocationApiCall();
        }

        // 304 is the ItsMutualActivity request from handleIfLiked. Its custom result codes 10004
        // and 10005 are mutually exclusive, so at most one of these two branches runs.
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

        // 700 carries a note profile back. 10002 means it was opened from the archive, 10009 from
        // chat, and the two flags are kept opposite to each other.
        if (requestCode == 700) {
            // If user swipes the profile, profile is always removed from list
            if ((resultCode == 10002
                    || resultCode == 10009) &&
                    data != null) {
                if (data.hasExtra("note_profile")) {
                    if (resultCode == 10002) {
                        noteOpenedFromArchive = true;
                        noteOpenedFromChat = false;
                    } else if (resultCode == 10009) {
                        noteOpenedFromArchive = false;
                        noteOpenedFromChat = true;
                    }
                    // Any previous note card is removed before the field is replaced, so only one
                    // note card is ever in the deck.
                    removeNoteProfile();
                    noteProfile = (NoteProfile) (data.getSerializableExtra("note_profile"));
                    final PotentialMatch potentialMatch = new PotentialMatch(noteProfile);
                    ArrayList<String> urls = new ArrayList<>();
                    if (potentialMatch.getPhotos() != null) {
                        for (Photo photo : potentialMatch.getPhotos()) {
                            String url = PhotoUtilKt.getBestUrl(photo);
                            urls.add(url);
                        }
                    }
                    ProfileSwipeItem profileSwipeItem = presenter.getProfileSwipeItem(potentialMatch, null);
                    profileSwipeItem.setIsNoteProfile(true);
                    // Index 0 puts the note profile on top of the deck, ahead of the normal
                    // suggestions.
                    swipeFragment.addAt(profileSwipeItem, 0);
                    startNextProfileDetailFetch(potentialMatch);
                    hideNormalOutOfProfiles();
                    // Removing the extra stops the same note being injected again if the intent is
                    // read later.
                    getIntent().removeExtra("note_profile");


                }

            }
        }





    }

    public void finishUnMatchingOrBlocking() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        swipeFragment.autoSwipeDown();
    }

    @Subscribe
    public void onMoreInfoStateChangedEvent(MoreInfoStateChangedEvent event) {

        // While more info is open the bars are hidden and the pager stops scrolling, so vertical
        // gestures stay with the detail view. Outside admirers mode the admirer caption is only
        // toggled when its bar is already showing.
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

    @Subscribe
    public void onUserPrefsChanged(final UserPrefsChangedEvent event) {

        if (event.getLatLngIsZero()) {
            Timber.i("onUserPrefsChanged called with the intent of opening zero lat lng activity");
        }

        // Two stages: the outer callable runs on the IO scheduler for the repository reads and
        // writes, and the inner one is subscribed on the main thread because it touches views and
        // fragments. Nothing is posted to the UI unless both getUser and updateUser return
        // Response.Success.
        Observable.fromCallable(new Callable<Object>() {

            @Override
            public Object call() {

                Response<User> currentUserResponse = userRepo.getUser(signedInUserId);
                if (currentUserResponse instanceof Response.Success) {

                    User currentUser = (User) ((Response.Success) currentUserResponse).getData();
                    if (currentUser != null) {
                        user = currentUser;

                        LocationModal currentGPSModal = null;

                        // Cached GPS is only merged when ward hop is off; a null flag counts as
                        // off. With ward hop on, the stored user is saved with its own location
                        // unchanged.
                        if (user.getP_ward_hop() == null || !user.getP_ward_hop()) {
                            currentGPSModal = userRepo.getCurrentGPSLocationFromCache();
                        }

                        if (currentGPSModal != null) {

                            String locationString = UtilitiesKKt.getLocationString(currentGPSModal);

                            // Empty location, locality, admin area and country fields are skipped
                            // so that blank cache values never erase what the user already has.
                            if (!locationString.isEmpty()) {
                                user.setLocation(locationString);
                            }

                            // Only the exact pair (0, 0) is rejected, so a cache holding no fix
                            // never overwrites a real position. A point such as lat 0, lng 12.5 is
                            // still copied.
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

                        Response<User> updatedResponse = userRepo.updateUser(user, false);
                        if (updatedResponse instanceof Response.Success) {

                            // Runs on the main thread. In See Who Likes Me mode the list is left
                            // alone, but the last swipe match id is still cleared below.
                            Observable.fromCallable(new Callable<Object>() {
                                @Override
                                public Object call() {

                                    if (!presenter.getEnableSeeWhoLikesMeMode()) {

                                        if (event.isNewLocation()) {
                                            makeCountAndListRequest(false);
                                        }

                                        SuggestionType suggestionType = event.getSuggestionType();

                                        swipeFragment.dismissNote();

                                        fragment.setCriteria(user);
                                        if (suggestionType == SuggestionType.AGE || suggestionType == SuggestionType.SEARCH_BY_WORLD) {
                                            fragment.setUserData(user);
                                        }

                                        binding.topBar.setVisibility(View.VISIBLE);

                                        // The used ids are cleared before the refetch so that
                                        // profiles seen under the old criteria can be offered
                                        // again under the new ones.
                                        usedIds.clear();

                                        clearAndGetMatches();

                                        // A note profile injected earlier belongs to the old list.
                                        // Dropping it also makes setLastMatchAfterDownSwipe fall
                                        // back to the swiped profile.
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

    @Subscribe
    public void wardHopped(final WardHopEvent event) {
        makeCountAndListRequest(false);
        usedIds.clear();
        clearAndGetMatches();
        // -1 means the event carries no special distance, so the drawer keeps its current one.
        if (event.getSpecialDistanceValue() != -1) {
            fragment.setSpecialDistanceValue(event.getSpecialDistanceValue());
        }
        fragment.setCriteria(event.getUser());
    }

    @Subscribe
    public void onNotificationReceivedEvent(NotificationReceivedEvent e) {


        binding.imgChatIcon.setVisibility(View.GONE);
        // The plain chat icon is hidden and the coloured one animated in its place to signal a new
        // message.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.chat_receiver_animation);
        binding.imgChatIconColor.startAnimation(animation);
        binding.imgChatIconColor.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onNoAdsChangedEvent(NoAdsChangedEvent event) {
        adPresenter.setAdsEnabled(user.getP_no_ads());
    }

    @Inject
    SharedPreferences pref;

    @Subscribe
    public void logout(LogOutEvent event) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.logout));

        builder.setMessage(getString(R.string.are_you_sure));
        // Not cancelable, so logging out needs an explicit choice of one of the two buttons.
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.logout), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The logout manager runs before the forced logout. The phone or Facebook path is
                // chosen by how the session was created.
                logoutManagerLazy.get().onLogout();
                if (isPhoneAuth) {
                    Utilities.getSharedInstance().forceLogoutFromPhoneAuth(MainActivity.this, pref);
                } else {
                    Utilities.getSharedInstance().forceLogoutFromFacebook(MainActivity.this, pref);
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

    private void undoSwipe() {
        // Undo puts the last profile back on top and clears the slot, so each swipe can be undone
        // at most once. In See Who Likes Me mode the count goes back up by one for the restored
        // admirer.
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

    private void swipeUpAction(SwipeItem currentSwipeItem) {
        if (currentSwipeItem.getType() == Type.PROFILE) {

            Analytics.track("swipe_up");
            ProfileSwipeItem profileItem = (ProfileSwipeItem)currentSwipeItem;
            if (user != null) {
                if (presenter.getEnableSeeWhoLikesMeMode()) {
                    Timber.i("%s, user_id %s, swiped up on %s, user_id %s in See Who Likes Me Mode",
                            user.getFirstName(), Long.toString(signedInUserId), profileItem.getName(), Long.toString(profileItem.getProfileId()));
                } else {
                    Timber.i("%s, user_id %s, swiped up on %s, user_id %s in Normal Mode",
                            user.getFirstName(), Long.toString(signedInUserId), profileItem.getName(), Long.toString(profileItem.getProfileId()));
                }
            } else {
                Timber.i("signed in User is null when trying to swipe up");
            }

            // A profile already liked needs no server call, so the swipe completes locally and
            // reports success. Otherwise an existing connection is updated and a missing one is
            // created.
            ConnectionModel currentCM = presenter.getConnectionMap().get(profileItem.getProfileId());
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
            adPresenter.adSwipedUp(ad);

            // Ad swipes only count toward the ad swipe counter while ad-only mode is on.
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

    private void handleIfLiked(PotentialMatch potentialMatch, SwipeItem currentSwipeItem, boolean isTeaser) {

        // On a mutual like the undo slot is cleared, so a match can never be restored by undo. A
        // plain like is kept as the profile undoSwipe can bring back.
        if (potentialMatch.getHasLiked()) {

            // A null profile status is sent as an empty string, so the match screen always
            // receives a non-null value.
            String profileStatus = "";

            if (potentialMatch.getProfileStatus() != null) {
                profileStatus = potentialMatch.getProfileStatus();
            }

            // The placeholder values before the profile id fill the match fields that do not exist
            // yet; the match date is set to now.
            MatchProfile matchedProfile = new MatchProfile(null, null, null,
                    null, new Date(), "0", 0, potentialMatch.getId(),
                    potentialMatch.getFirstName(), potentialMatch.getAge(), potentialMatch.getBirthdate(),
                    potentialMatch.getGender(), potentialMatch.getDatingInterest(),
                    potentialMatch.getHeightFt(), potentialMatch.getHeightIn(), potentialMatch.getHometown(),
                    potentialMatch.getLocation(), potentialMatch.getMissionLocation(), potentialMatch.getModifiedAt(),
                    potentialMatch.getPhotos(), potentialMatch.getWork(), profileStatus, potentialMatch.getSchool());

            presenter.setLastMatch(null);

            // Replying to a note already opens the conversation, so the match screen is not shown
            // again.
            if (!currentSwipeItem.getRepliedToNote()) {
                if (matchedProfile.getFirstName() != null) {
                    Timber.i("MainActivity: User %s, user_id %s, matched with user %s, user_id %s", user.getFirstName() ,Long.toString(signedInUserId), matchedProfile.getFirstName(), matchedProfile.getId());
                } else {
                    Timber.i("MainActivity: User %s, user_id %s, matched with user_id %s", user.getFirstName() , Long.toString(signedInUserId), matchedProfile.getId());
                }

                Intent intent = new Intent(MainActivity.this, ItsMutualActivity.class);
                intent.putExtra("EXTRA_MATCH", matchedProfile);
                intent.putExtra("is_admirers_mode", presenter.getEnableSeeWhoLikesMeMode());
                if (isTeaser) {
                    intent.putExtra("is_admirer_teaser", true);
                }
                // Request code 304 routes the match screen's result back to the 10004 and 10005
                // branches in onActivityResult.
                startActivityForResult(intent, 304);

                overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);
            }
        } else {
            presenter.setLastMatch(potentialMatch);
        }


    }

    private void swipeDownAction(SwipeItem currentSwipeItem) {
        if (currentSwipeItem.getType() == Type.PROFILE) {

            Analytics.track("swipe_down");
            ProfileSwipeItem profileItem = (ProfileSwipeItem)currentSwipeItem;
            if (user != null) {
                if (presenter.getEnableSeeWhoLikesMeMode()) {
                    Timber.i("%s, user_id %s, swiped down on %s, user_id %s in See Who Likes Me Mode",
                            user.getFirstName(), Long.toString(signedInUserId), profileItem.getName(), Long.toString(profileItem.getProfileId()));
                } else {
                    Timber.i("%s, user_id %s, swiped down on %s, user_id %s in Normal Mode",
                            user.getFirstName(), Long.toString(signedInUserId), profileItem.getName(), Long.toString(profileItem.getProfileId()));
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

            // Mirror of swipeUpAction: an existing connection that is not liked needs no request,
            // a liked one is flipped to a dislike, and a missing one is created.
            ConnectionModel currentCM = presenter.getConnectionMap().get(profileItem.getProfileId());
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
     * While a note profile is open, undo after a down swipe restores the note and not the profile
     * that was passed in.
     */
    public void setLastMatchAfterDownSwipe(PotentialMatch potentialMatch) {
        if (noteProfile != null) {
            PotentialMatch noteProfilePotentialMatch = new PotentialMatch(noteProfile);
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
     * Only a successful response is added to the connection map, so a later swipe on the same
     * profile goes through updateConnection. On an HTTP error or network failure the card is still
     * swiped off, with the success flag set to false.
     */
    private void postConnection(final long profileId, final boolean liked, final SwipeItem currentSwipeItem, final ProfileSwipeItem currentSwipeItemBase) {
        final ConnectionModel currentCM = new ConnectionModel(signedInUserId, profileId, liked);
        MutualApi.getMutualApi().swipeConfirmation(currentCM).enqueue(new Callback<ConnectionModel>() {
            @Override
            public void onResponse(Call<ConnectionModel> call, retrofit2.Response<ConnectionModel> response) {
                if (!response.isSuccessful()) {
                    Timber.e("Connection failed to save. \nMessage: %s \nCode: %d", response.message(), response.code());
                    handleSwipeOff(liked, currentSwipeItem, currentSwipeItemBase, false);
                } else {
                    presenter.addToConnectionMap(profileId, currentCM);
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

}
