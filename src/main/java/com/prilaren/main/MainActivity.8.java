package com.prilaren.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilaren.R;
import com.prilaren.UtilitiesKKt;
import com.prilaren.ads.ui.AdView;
import com.prilaren.analytics.Analytics;
import com.prilaren.databinding.ActivityMainBinding;
import com.prilaren.dataobjects.PotentialMatch;
import com.prilaren.dataobjects.SuggestionType;
import com.prilaren.dataobjects.User;
import com.prilaren.dialogFragments.experiences.MutualDatesIntroInteractor;
import com.prilaren.experiences.browse.main.ExperiencesMainActivity;
import com.prilaren.helper.BillingInteractor;
import com.prilaren.helper.mutualcommonandnetworking.utils.MeasurementUtilsKt;
import com.prilaren.helper.MyBillingImpl;
import com.prilaren.library.instagram.ReconnectInstagramDialogFragment;
import com.prilaren.library.instagram.ReconnectInstagramInteractor;
import com.prilaren.main.adapter.FilterSuggestionListAdapter;
import com.prilaren.moreInfo.AboutUserFragment;
import com.prilaren.otto.events.UserPrefsChangedEvent;
import com.prilaren.otto.events.WardHopEvent;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.rateapp.RateAppPresenter;
import com.prilaren.service.MutualApi;
import com.prilaren.ui.PaywallActivity;
import com.prilaren.ui.ProfileSwipeItem;
import com.prilaren.ui.SwipeItem;
import com.prilaren.ui.Type;
import com.prilaren.ui.fragments.DrawerFragment;
import com.prilaren.ui.fragments.SwipeFragment;
import com.prilaren.ui.fragments.WardHopAlertDialogFragment;
import com.prilaren.user.UserRepository;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MainActivity extends AppCompatActivity implements
        SwipeFragment.InteractionListener,
        AboutUserFragment.InteractionListener,
        AdView,
        RateAppPresenter.View,
        MainPresenter.View,
        BillingInteractor,
        FilterSuggestionListAdapter.Activity,
        ReconnectInstagramInteractor,
        MutualDatesIntroInteractor {
    @Inject MainPresenter presenter;
    @Inject @Named("user_id") long signedInUserId;
    @Inject FilterSuggestionListAdapter oopAdapter;
    @Inject PremiumRepository premiumRepo;
    @Inject SharedPreferences pref;
    public ActivityMainBinding binding;
    private DrawerFragment fragment;
    private SwipeFragment swipeFragment;
    private CompositeDisposable disposables;
    private List<PotentialMatch> queuedMatches;
    User user;
    @Inject public UserRepository userRepo;
    private MyBillingImpl billingManager;
    private List<String> inAppPurchaseTokens;
    private List<String> subsPurchaseTokens;
    private ViewGroup aboutUserScroll;
    private BottomSheetBehavior bottomSheetBehavior;

    // tutorial
    private boolean tutorialFirstUp = false;
    private boolean tutorialFirstDown = false;
    private boolean tutorialKnowMore = false;
    private int tutorialSwipeCount = 0;
    private int tutorialSwipeDownCount = 0;

    @Override
    public void openPaywall(String startingSide, PaywallActivity.PaywallEntrance paywallEntrance) {
        Intent launchPaywallIntent = new Intent(this, PaywallActivity.class);
        launchPaywallIntent.putExtra("starting_side", startingSide);
        launchPaywallIntent.putExtra("paywall_entrance", paywallEntrance);
        this.startActivity(launchPaywallIntent);
    }

    @Override
    public int getStringId(String name) {
        return UtilitiesKKt.getStringId(this, name);
    }

    @Override
    public void handleWardhopSuccess(User user, int attemptNumber) {
        // The field is replaced first so the WardHopEvent and the later code use the hopped user.
        // The premium cache is dropped because it belongs to the signed-in user.
        this.user = user;
        Toast.makeText(MainActivity.this, getString(R.string.ward_hopped), Toast.LENGTH_SHORT).show();
        premiumRepo.invalidateCacheForUser(signedInUserId);
        wardHopped(new WardHopEvent(this.user, false, attemptNumber));

        Analytics.track("oop_ward_hopped");
    }

    @Override
    public void handleWardhopFail() {
        Toast.makeText(MainActivity.this, getString(R.string.ward_hop_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleDistanceOffUpdate() {
        user.setSearchByCountry(false);
        user.setDistanceOff(true);
        // 999 km is about 621 miles, so in metric mode both radius fields describe the same
        // distance. In imperial mode only the miles field is set, to 700.
        if (MeasurementUtilsKt.getUseMetric()) {
            user.setPrefSearchRadiusKm(999);
            user.setPrefSearchRadius(621);
        } else {
            user.setPrefSearchRadius(700);
        }

        // The cache is updated before the prefs event fires, so listeners reading the user from
        // the repository see the new distance settings.
        userRepo.updateUserCache(user);
        onUserPrefsChanged(new UserPrefsChangedEvent(false, false, SuggestionType.SEARCH_BY_WORLD));
    }

    private void showNormalOutOfProfiles() {
        // Acts only on the GONE to VISIBLE transition, so repeated calls fetch suggestions and
        // track "out_of_profiles_shown" once per showing. A layout that is INVISIBLE is left as
        // is.
        if (binding.noMoreProfilesLayout.getVisibility() == View.GONE) {
            presenter.getFilterSuggestionsList();
            binding.noMoreProfilesLayout.setVisibility(View.VISIBLE);
            Analytics.track("out_of_profiles_shown");
        }
    }

    private void hideNormalOutOfProfiles() {
        // The adapter is cleared only when the layout was visible, matching the fetch made in
        // showNormalOutOfProfiles.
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
        Intent intent = new Intent(launchingState, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back does not
        // return to the launching activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        UtilitiesKKt.addEmailDeepLinkExtras(intent, launchedFromIntent);
        launchingState.startActivity(intent);
    }

    @Override
    public void onConsumeResponse(String purchaseToken, int responseCode) {
        // The premium cache is invalidated for every consume result, whatever the responseCode.
        // The subscription list is checked first, and a token found in neither list tracks
        // nothing.
        premiumRepo.invalidateCacheForUser(signedInUserId);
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
     * Rebuilds both token lists on every call, so onConsumeResponse only recognises tokens from
     * the latest query. If billingManager is null, the lists stay empty and no restore event is
     * ever tracked.
     */
    private void checkPurchasesMade() {
        inAppPurchaseTokens = new ArrayList<>();
        subsPurchaseTokens  = new ArrayList<>();

        if (billingManager != null) {
            Purchase.PurchasesResult result = billingManager.queryPurchases("inapp");
            // 0: OK
            if (result.getResponseCode() == 0) {
                List<Purchase> purchases = result.getPurchasesList();
                if (purchases!=null) {
                    for (int i = 0; i < purchases.size(); i++) {
                        String puchaseData = purchases.get(i).getOriginalJson();
                        String signature = purchases.get(i).getSignature();
                        String sku = purchases.get(i).getSku();
                        Timber.d("checkPurchasesMade: puchaseData: " + puchaseData);
                        Timber.d("checkPurchasesMade: signature: " + signature);
                        Timber.d("checkPurchasesMade: sku: " + sku);

                        // Wraps each purchase in its own try, so malformed JSON or a missing
                        // "purchaseToken" only skips that entry and logs one
                        // "purchase_restore_error". The rest of the loop still runs.
                        try {
                            JSONObject jsonPurchase = new JSONObject(puchaseData);
                            JsonParser jsonParser = new JsonParser();
                            // The same purchase JSON is parsed twice: org.json supplies the token
                            // and Gson supplies the body that sendReceipt takes.
                            JsonObject purchaseJson = (JsonObject) jsonParser.parse(jsonPurchase.toString());

                            String pToken = jsonPurchase.getString("purchaseToken");
                            // The token is recorded before the receipt is sent. onConsumeResponse,
                            // which runs after the consume, can then tell an in-app restore from a
                            // subscription restore.
                            inAppPurchaseTokens.add(pToken);

                            MutualApi.getMutualApi().sendReceipt(purchaseJson).enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    if (response.isSuccessful()) {
                                        Timber.d("onResponse: body:" + response.body());
                                        boolean valid = response.body().get("valid").getAsBoolean();
                                        Timber.d("onResponse: valid:" + valid);
                                        // A purchase is consumed only when the server answers with
                                        // "valid" set to true. A false answer, an HTTP error or a
                                        // network failure leaves it unconsumed, so the next query
                                        // returns it again and it is resent.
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
            Purchase.PurchasesResult result2 = billingManager.queryPurchases("subs");
            if (result2.getResponseCode() == 0) {
                List<Purchase> subscriptions = result2.getPurchasesList();
                if (subscriptions != null) {
                    for (int i = 0; i < subscriptions.size(); i++) {
                        String puchaseData = subscriptions.get(i).getOriginalJson();
                        String signature = subscriptions.get(i).getSignature();
                        String sku = subscriptions.get(i).getSku();
                        Timber.d("checkPurchasesMade: puchaseData: " + puchaseData);
                        Timber.d("checkPurchasesMade: signature: " + signature);
                        Timber.d("checkPurchasesMade: sku: " + sku);

                        try {
                            JSONObject jsonPurchase = new JSONObject(puchaseData);
                            JsonParser jsonParser = new JsonParser();
                            JsonObject purchaseJson = (JsonObject) jsonParser.parse(jsonPurchase.toString());

                            String pToken = jsonPurchase.getString("purchaseToken");
                            // Subscription tokens go to their own list, so onConsumeResponse
                            // tracks "mutual_up_restore_purchase" for them rather than the in-app
                            // event.
                            subsPurchaseTokens.add(pToken);

                            MutualApi.getMutualApi().sendReceipt(purchaseJson).enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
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
        }
    }

    @Override
    public void openUrlString(String urlString) {
        boolean opened = UtilitiesKKt.openUrl(this, urlString, null);
        // The toast shows only when openUrl reports that nothing handled the URL.
        if (!opened) {
            Toast.makeText(this, getString(R.string.cant_open_url_error), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void invalidatePremium() {
        // The cache is invalidated before resubscribing, so the new subscription does not read
        // stale premium state.
        premiumRepo.invalidateCacheForUser(signedInUserId);
        // Let's reset the disposables so we are fully reset. (don't wanna be missing any updates).
        disposables.dispose();
        disposables = new CompositeDisposable();
        subscribeToPremiumData();
    }

    @Override
    public void onItemClicked(SwipeItem item) {
        if (item.getType() == Type.PROFILE) {
            // Toggles the profile sheet for profile items only. The scroll is reset before
            // collapsing so the sheet opens at the top.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                aboutUserScroll.setVisibility(View.VISIBLE);
                aboutUserScroll.scrollTo(0, 0);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }else{
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }
    }

    @Override
    public void onItemSwipedUp(final SwipeItem swipeItem) {
        // Tutorial dialogs
        tutorialSwipeCount += 1;
        // The first-swipe-up dialog takes precedence. The "know more" dialog can only appear on a
        // later swipe.
        if (tutorialFirstUp) {
            tutorialFirstUp = false;
            // The flag is saved as false before the dialog shows. The tutorial therefore appears
            // once, even if the user then undoes the swipe or leaves.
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
            // Not cancelable, so the user must pick a button and the swipe is always either
            // applied or undone. A back press cannot leave it pending.
            firstUpDialog.setCancelable(false);
            // Showing a dialog on a finishing activity can throw BadTokenException. In that case
            // the dialog is skipped and the swipe action never runs.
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
            // Without a tutorial dialog the swipe is applied at once. Otherwise it waits for the
            // dialog's positive button.
            swipeUpAction(swipeItem);
        }
    }

    @Override
    public void onItemSwipedDown(final SwipeItem swipeItem) {
        // Tutorial dialogs
        tutorialSwipeCount += 1;
        // Counted separately for swipe-down, but the tutorial branches below only read
        // tutorialSwipeCount.
        tutorialSwipeDownCount += 1;

        // Mirrors onItemSwipedUp with the "firstdown" key: cancel restores the last match and
        // undoes, confirm applies swipeDownAction.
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

    @Override
    public void onAirplaneClicked() {
        WardHopAlertDialogFragment fragment = new WardHopAlertDialogFragment();
        fragment.show(getSupportFragmentManager(), "wardhop_alert");
    }

    @Override
    public void showReconnectInstagramDialog() {
        ReconnectInstagramDialogFragment fragment = new ReconnectInstagramDialogFragment();
        fragment.interactor = this;
        fragment.show(getSupportFragmentManager(), "reconnect_instagram");
        // Marked as seen when shown, not when dismissed. handleReconnectSuccess resets the mark so
        // the dialog can appear again later.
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


    @Override
    public void onAdmirerTeaserDismissal(SwipeItem swipeItem) {
        // Only profile items carry a PotentialMatch. Other item types are ignored.
        if (swipeItem instanceof ProfileSwipeItem) {
            ProfileSwipeItem profileSwipeItem = (ProfileSwipeItem) swipeItem;
            startNextProfileDetailFetch(profileSwipeItem.getPotentialMatch());

            // change top text
            showSheHeLikedYouText();
            setSeeWhoLikesMeText(profileSwipeItem.getPotentialMatch());
        }
    }

    @Override
    public void showSeeWhoLikesMeTeaserNext(ProfileSwipeItem swipeItem) {
        swipeFragment.addAt(swipeItem,1);
    }

    public void showSheHeLikedYouText() {
        binding.seeWhoLikesMeTopBar.setVisibility(View.VISIBLE);
        // INVISIBLE keeps these views' space in the layout while the top bar text is shown.
        // hideSheHeLikedYouText restores them and uses GONE only for the top bar.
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

    private void showPaywallAfterSeeWhoLikesMeTeaser() {
        String startingTab = getResources().getString(R.string.see_who_likes_me);
        showPaywallMain(startingTab, null, PaywallActivity.PaywallEntrance.admirers_teaser, false);
    }

    @Override
    public void updateDatesInDrawer(final SharedPreferences prefs) {
        // runOnUiThread runs at once on the UI thread and posts otherwise, so this can be called
        // from any thread.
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
                // With the preference missing, the default false keeps the dot visible.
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

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onPurchasesUpdated(int responseCode, ArrayList<String> purchaseTokens) {
    }

    @Override
    public void onSkuDetailsResponse(ArrayList<String> skuList, HashMap<String, SkuDetails> skuDetailsMap) {
    }

}
