package com.prilaren.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilaren.R;
import com.prilaren.UtilitiesKKt;
import com.prilaren.ads.AdPresenter;
import com.prilaren.ads.model.Ad;
import com.prilaren.ads.model.DeepLinkType;
import com.prilaren.ads.ui.AdSwipeItem;
import com.prilaren.ads.ui.AdView;
import com.prilaren.analytics.Analytics;
import com.prilaren.dataobjects.LikedMePotentialMatch;
import com.prilaren.dataobjects.NoteProfile;
import com.prilaren.dataobjects.PotentialMatch;
import com.prilaren.dataobjects.User;
import com.prilaren.dialogFragments.experiences.MutualDatesIntroInteractor;
import com.prilaren.dialogFragments.getEmail.GetEmailDialogFragment;
import com.prilaren.experiences.browse.experienceFullDetail.ExperienceFullDetailActivity;
import com.prilaren.experiences.browse.main.ExperiencesMainActivity;
import com.prilaren.helper.BillingInteractor;
import com.prilaren.helper.mutualcommonandnetworking.utils.MeasurementUtilsKt;
import com.prilaren.library.instagram.ReconnectInstagramInteractor;
import com.prilaren.main.adapter.FilterSuggestionListAdapter;
import com.prilaren.models.ConnectionModel;
import com.prilaren.models.ConnectionsMutualFriendsModel;
import com.prilaren.models.Prompt;
import com.prilaren.models.Tag;
import com.prilaren.moreInfo.AboutUserFragment;
import com.prilaren.rateapp.RateAppPresenter;
import com.prilaren.repo.Response;
import com.prilaren.service.MutualApi;
import com.prilaren.ui.PaywallActivity;
import com.prilaren.ui.ProfileSwipeItem;
import com.prilaren.ui.SwipeItem;
import com.prilaren.ui.fragments.SwipeFragment;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

/**
 * Main swiping screen. It keeps a queue of upcoming matches, the ids already swiped this session,
 * and the swipe and about-user fragments that show the current profile.
 */
public class MainActivity extends AppCompatActivity implements SwipeFragment.InteractionListener,
            AboutUserFragment.InteractionListener, AdView, RateAppPresenter.View, MainPresenter.View,
            BillingInteractor, FilterSuggestionListAdapter.Activity,
            ReconnectInstagramInteractor, MutualDatesIntroInteractor {

    @Inject
    AdPresenter adPresenter;

    @Inject
    MainPresenter presenter;

    @Inject
    RateAppPresenter rateAppPresenter;

    @Inject
    @Named("user_id")
    long signedInUserId;

    @Inject
    public UserRepository userRepo;

    User user;

    private NoteProfile noteProfile;

    /**
     * The head is the profile whose details are loaded next, and the one a swipe on a regular card
     * applies to.
     */
    private List<PotentialMatch> queuedMatches;

    /**
     * Ids already swiped this session, including notes and teasers.
     */
    private HashSet<Long> swipedIds;

    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetBehavior doubleTakeBottomSheetBehavior;

    private String currentCallId;

    private SwipeFragment swipeFragment;
    private AboutUserFragment aboutUserFragment;

    private Call<List<Prompt>> aboutUserCall;

    private Disposable tagCall;

    private int seeWhoLikesMeCount = 0;

    private int admirersDoubleTakeCount = 0;

    private boolean noteOpenedFromChat;

    private boolean noteOpenedFromArchive;

    @Inject
    TagRepository tagRepo;

    private boolean adOnlyMode;

    /**
     * An HTTP error and a network failure are treated the same. Either one calls handleSwipeOff
     * with false, so the card still moves on.
     */
    private void updateConnection(long targetId, boolean like, SwipeItem swipeItem, ProfileSwipeItem profileSwipeItem) {
        ConnectionModel model = new ConnectionModel(signedInUserId, targetId, like);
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
     * Decides which profile the swipe applied to, in this order: an open note profile, an admirer
     * teaser, the head of the queue, and finally just the card's profile id. When the save failed,
     * handleIfLiked is skipped, but the last match is still recorded and the deck still advances.
     * The work is posted to the UI thread because it updates fragments.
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
                        PotentialMatch currentProfile = new PotentialMatch(noteProfile);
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
                            doPostSwipe(null, false, Long.toString(profileSwipeItem.getProfileId()), true);
                        }
                    } else if (queuedMatches.size() > 0) {
                        PotentialMatch potentialMatch = queuedMatches.get(0);
                        // A profile that had already liked the signed-in user is marked as liked
                        // before the like is handled.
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
                        doPostSwipe(null, false, Long.toString(profileSwipeItem.getProfileId()), false);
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
                        setLastMatchAfterDownSwipe(profileSwipeItem.getPotentialMatch());
                        swipedIds.add(profileSwipeItem.getProfileId());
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
     * Shared bookkeeping after any swipe. The profile is added to swipedIds, either from the match
     * or from the raw id. It is removed from the queue unless it came from a note, since a note
     * profile is never the queue head. Then the next profile is loaded.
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
        // In see-who-likes-me mode each swipe uses up one admirer. The profile is also removed
        // from the stored liked-me list, and ad swipe counts are not advanced.
        if (presenter.getEnableSeeWhoLikesMeMode()) {
            seeWhoLikesMeCount--;
            setCountText();
            if (potentialMatch != null) {
                userRepo.removeFromLikedMeList(potentialMatch.getId());
            } else if (profileId != null) {
                userRepo.removeFromLikedMeList(profileId);
            }
            // With admirers still left and fewer than five queued, there are two cases. If every
            // remaining admirer is already queued (for example count 3, queue 3), the next one is
            // shown without another request. Otherwise (for example count 10, queue 2) the count
            // and the list are requested again.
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
        // Only counts down in see-who-likes-me mode, and never goes below zero.
        if (presenter.getEnableSeeWhoLikesMeMode() && admirersDoubleTakeCount > 0) {
            --admirersDoubleTakeCount;
        }
        // The note state is cleared after every swipe, so the next swipe goes back to the teaser
        // or queue logic.
        noteProfile = null;
        resetNoteOpenedFromBooleans();
        if (hideSheHeLikedYou) {
            hideSheHeLikedYouText();
        }
    }

    /**
     * Five is the low-water mark, shared with checkQueueSize, for asking for more profiles.
     */
    private boolean seeWhoLikesMeQueueIsLow() {
        return queuedMatches.size() < 5;
    }

    private void checkQueueSize() {
        if (queuedMatches.size() < 5) {
            fetchMoreMatches();
        }
    }

    public void startNextProfileDetailFetch(PotentialMatch potentialMatch) {
        if (potentialMatch != null) {
            // Converts the feet and inches into centimetres before the profile is handed to the
            // fragment.
            potentialMatch.setHeightCm(MeasurementUtilsKt.ftInToCm(potentialMatch.getHeightFt(), potentialMatch.getHeightIn()));
            // Fragments are updated only while attached to an activity, both here and in the set
            // methods below.
            if (aboutUserFragment.getActivity() != null && aboutUserFragment.isAdded()) {
                aboutUserFragment.setUser(potentialMatch);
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
            // The id is recorded before any request starts. Every callback captures the id it was
            // made for and compares it with this field, so a late reply for an earlier profile is
            // dropped instead of overwriting the one now on screen.
            currentCallId = potentialMatch.getId();
            MutualApi.IMutualApi mutualApi = MutualApi.getMutualApi();
            if (tagCall != null) {
                tagCall.dispose();
            }
            // Fetches the match's tags and the signed-in user's tags together. The subscription
            // for the previous profile is disposed first, so only the newest pair reaches
            // getTagCallback.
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

            // Cancels the prompt request still running for the previous profile before the next
            // one is enqueued. That leaves at most one about-user call in flight.
            synchronized ("tutorial") {
                if (aboutUserCall != null) {
                    aboutUserCall.cancel();
                }
                aboutUserCall = mutualApi.getAboutUserModel(currentCallId);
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
            // A null match drops the head of the queue and tries the next one. The recursion stops
            // once the queue is empty.
            if (!queuedMatches.isEmpty()) {
                queuedMatches.remove(0);
            }
            if (!queuedMatches.isEmpty()) {
                startNextProfileDetailFetch(queuedMatches.get(0));
            }
        }
    }

    /**
     * Splits the match's tags into the ones shared with the signed-in user, by case-insensitive
     * text, and the rest. For example, match tags "Hiking" and "Jazz" against the user tag
     * "hiking" give common [Hiking] and other [Jazz]. Null or empty match tags clear both lists.
     * Null user tags leave the tags untouched.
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

    private Callback<ConnectionsMutualFriendsModel> getFriendsCallback(final String matchId) {
        return new Callback<ConnectionsMutualFriendsModel>() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onResponse(Call<ConnectionsMutualFriendsModel> call, retrofit2.Response<ConnectionsMutualFriendsModel> response) {
                // Unsuccessful replies are ignored without logging. Only transport failures are
                // logged.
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

    private Callback<List<Prompt>> getAboutUserCallback(final String matchId) {
        return new Callback<List<Prompt>>() {
            @Override
            public void onResponse(Call<List<Prompt>> call, retrofit2.Response<List<Prompt>> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                List<Prompt> models = response.body();
                // Only the first prompt is shown. A null or empty body leaves the previous prompt
                // in place.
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
     * Results for a profile other than currentCallId are ignored. The swipe card gets only the
     * common tags, while the about view gets both lists.
     */
    private void setTags(String matchId, Pair<ArrayList<Tag>, ArrayList<Tag>> commonAndOtherTags) {
        if (matchId.equals(currentCallId)) {
            if (aboutUserFragment.getActivity() != null && aboutUserFragment.isAdded()) {
                aboutUserFragment.setTags(commonAndOtherTags);
            }
            if (swipeFragment.getActivity() != null && swipeFragment.isAdded()) {
                swipeFragment.setTags(Long.parseLong(matchId), commonAndOtherTags.getFirst());
            }
        }
    }

    private void setFriends(String matchId, ConnectionsMutualFriendsModel connectionsMutualFriendsModel) {
        if (matchId.equals(currentCallId)) {
            if (aboutUserFragment.getActivity() != null && aboutUserFragment.isAdded()) {
                aboutUserFragment.setFriends(connectionsMutualFriendsModel);
            }
            if (swipeFragment.getActivity() != null && swipeFragment.isAdded()) {
                swipeFragment.setFriends(Long.parseLong(matchId), connectionsMutualFriendsModel);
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

    @Override
    public void onBackPressed() {
        // Back first hides the sheet. Next it leaves see-who-likes-me mode. Otherwise it does
        // nothing, since super is not called and back never finishes this screen.
        if ((bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (presenter.getEnableSeeWhoLikesMeMode()) {
            backOutOfSeeWhoLikesMeMode();
        }
    }

    @Override
    public void onClick() {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void showAdNext(Ad ad) {
        if (adOnlyMode) {
            swipeFragment.addAt(new AdSwipeItem(ad), 0);
        } else {
            swipeFragment.addAt(new AdSwipeItem(ad), 1);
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

    private void showPaywallMain(String startingSide, String adUnitId, PaywallActivity.PaywallEntrance paywallEntrance, boolean startNewActivity) {
        Intent intent = new Intent(this, PaywallActivity.class);
        intent.putExtra("starting_side", startingSide);
        intent.putExtra("paywall_entrance", paywallEntrance);
        // The ad unit extra is left out entirely when there is no id.
        if (adUnitId != null) {
            intent.putExtra("ad_unit_id", adUnitId);
        }
        // Needed because this is also reached from ad callbacks, not only from a direct user
        // action.
        if (startNewActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    @Override
    public void showAdAction(String action) {
        if (!UtilitiesKKt.openUrl(this, action, null)) {
            Toast.makeText(this, getString(R.string.cant_open_url_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The target app is picked by searching the link for a known package name. If the link names
     * none of them, or that app isn't installed, the fallback URL is opened through showAdAction
     * instead.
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
            if (UtilitiesKKt.verifySocialMediaIsInstalled(MainActivity.this, facebookType.getPackageName())) {
                deepLinkIntent.setPackage(facebookType.getPackageName());
            } else {
                showAdAction(fallback);
                shouldOpenIntent = false;
            }
        } else if (deepLink.contains(instagramType.getPackageName())) {
            if (UtilitiesKKt.verifySocialMediaIsInstalled(MainActivity.this, instagramType.getPackageName())) {
                deepLinkIntent.setPackage(instagramType.getPackageName());
            } else {
                showAdAction(fallback);
                shouldOpenIntent = false;
            }
        } else if (deepLink.contains(twitterType.getPackageName())) {
            if (UtilitiesKKt.verifySocialMediaIsInstalled(MainActivity.this, twitterType.getPackageName())) {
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

    private void setPeekHeight() {
        // Both bottom sheets get the same peek height, worked out from this fraction of the
        // screen.
        double heightPercent = 0.87;
        int peekHeight = UtilitiesKKt.getPeekHeight(this, heightPercent);
        bottomSheetBehavior.setPeekHeight(peekHeight);
        doubleTakeBottomSheetBehavior.setPeekHeight(peekHeight);
    }

    @Override
    public void showZendeskEmailDialog() {
        GetEmailDialogFragment getEmailDialog = new GetEmailDialogFragment();
        getEmailDialog.user = user;
        getEmailDialog.setShowFAQ(false);
        getEmailDialog.tagString = "Rate App - Leave Feedback";
        getEmailDialog.setSubjectStringId(R.string.feedback_subject);
        getEmailDialog.show(getSupportFragmentManager(), "get_email");
    }

    @Override
    public void showRateDialog(boolean isRated, Function1<? super Integer, Unit> success, Function0<Unit> dismiss, Function0<Unit> ratedCallBack) {
        final View rateView = View.inflate(this, R.layout.dialog_rate_app, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this)
                .setTitle(R.string.how_would_you_rate_mutual)
                .setView(rateView)
                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        RatingBar rating = rateView.findViewById(R.id.ratingBar);
                        // The star rating is truncated to an int, so 3.5 becomes 3.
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
        // The extra "no thanks" option appears only when isRated is true.
        if (isRated) {
            alert.setNeutralButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { ratedCallBack.invoke(); }
            });
        }
        alert.create().show();
    }
}
