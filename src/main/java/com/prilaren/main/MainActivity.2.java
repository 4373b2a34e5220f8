package com.prilaren.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.prilaren.R;
import com.prilaren.UtilitiesKKt;
import com.prilaren.ads.ui.AdView;
import com.prilaren.databinding.ActivityMainBinding;
import com.prilaren.dataobjects.LikedMePotentialMatch;
import com.prilaren.dataobjects.PotentialMatch;
import com.prilaren.dialogFragments.experiences.MutualDatesIntroInteractor;
import com.prilaren.flagsSuspensionsNotifications.dataObjects.ReReviewRequest;
import com.prilaren.flagsSuspensionsNotifications.dataObjects.Suspension;
import com.prilaren.flagsSuspensionsNotifications.dataObjects.SuspensionStatus;
import com.prilaren.flagsSuspensionsNotifications.dataObjects.SuspensionType;
import com.prilaren.flagsSuspensionsNotifications.network.FlagSuspensionNotificationsRepository;
import com.prilaren.flagsSuspensionsNotifications.notifications.NotificationsActivity;
import com.prilaren.helper.BillingInteractor;
import com.prilaren.library.instagram.ReconnectInstagramInteractor;
import com.prilaren.main.adapter.FilterSuggestionListAdapter;
import com.prilaren.moreInfo.AboutUserFragment;
import com.prilaren.otto.OttoBus;
import com.prilaren.rateapp.RateAppPresenter;
import com.prilaren.repo.Response;
import com.prilaren.ui.EnvironmentDecorator;
import com.prilaren.ui.fragments.SwipeFragment;
import com.prilaren.user.UserRepository;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Main screen. It hosts the swipe fragment, the see-who-likes-me mode, and the suspended screen
 * that replaces swiping while a suspension is active.
 */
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

    @Inject
    @Named("user_id")
    long signedInUserId;

    @Inject
    public UserRepository userRepo;

    @Inject
    MainPresenter presenter;

    @Inject
    FlagSuspensionNotificationsRepository suspensionNotificationRepo;

    public ActivityMainBinding binding;
    private Suspension suspension;

    private SwipeFragment swipeFragment;
    /**
     * Show and hide requests made while isTransactionSafe is false are remembered and replayed in
     * onPostResume.
     */
    private boolean isShowTransactionPending;
    private boolean isHideTransactionPending;
    private boolean isTransactionSafe;
    /**
     * Ids excluded from the liked-me list.
     */
    private HashSet<Long> swipedIds;
    private HashSet<Long> usedIds;
    private int seeWhoLikesMeCount;

    /**
     * Matches in the order they were queued; the first one drives the detail fetch.
     */
    private List<PotentialMatch> queuedMatches;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        OttoBus.getInstance().register(this);
        // Location permission is not checked in see-who-likes-me mode.
        if (!presenter.getEnableSeeWhoLikesMeMode()) checkLocationPermission();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        isTransactionSafe = true;
        // A pending show wins over a pending hide when both are set.
        if (isShowTransactionPending) {
            showSwipeFragment();
        } else if (isHideTransactionPending) {
            hideSwipeFragment();
        }
    }

    /**
     * Runs on an io thread and posts every view change through runOnUiThread. A failed or
     * empty-data response acts only in see-who-likes-me mode, where it shows a toast and backs
     * out. Outside that mode, a successful response also does nothing here.
     */
    private void makeListRequest(boolean usingCache) {
        Observable
                .fromCallable(new Callable<Object>() {
                    @Override
                    public Object call() {
                        Response<List<LikedMePotentialMatch>> likedMeListResponse = userRepo.getLikedMeList(signedInUserId, usingCache);
                        if ((likedMeListResponse instanceof Response.Success) && (likedMeListResponse.getData() != null)) {
                            if (presenter.getEnableSeeWhoLikesMeMode()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Shows seeWhoLikesMeCount as it stands; this response
                                        // does not change it.
                                        setCountText();
                                    }
                                });
                                Timber.i("Number of Admirers Returned from Server: %s", likedMeListResponse.getData().size());
                                ArrayList swipeItems = new ArrayList<>();
                                StringBuilder builder = new StringBuilder();
                                for (LikedMePotentialMatch match : likedMeListResponse.getData()) {
                                    // parseLong throws on a non-numeric id, which stops this loop
                                    // and the rest of the call.
                                    long user_id = Long.parseLong(match.getId());
                                    // Skips ids already queued by an earlier request, ids already
                                    // swiped, and matches with no photos. Every id queued is added
                                    // to usedIds, so repeated or cached requests never queue it
                                    // twice.
                                    if (!usedIds.contains(user_id) && !swipedIds.contains(user_id) && ((match.getPhotos() != null) && (!match.getPhotos().isEmpty()))) {
                                        // Joins the queued ids for the log line, e.g. "12, 34".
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
                                // This tests the whole queue rather than this batch. A response
                                // that adds nothing new still takes the else branch while earlier
                                // matches remain queued.
                                if (queuedMatches.isEmpty()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showSeeWhoLikesMeOutOfProfiles();
                                        }
                                    });
                                } else {
                                    // The last match is cleared only on a fresh fetch, not when
                                    // reading from cache.
                                    if (!usingCache) presenter.setLastMatch(null);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideSeeWhoLikesMeOutOfProfiles();
                                            swipeFragment.addSwipeItems(swipeItems);
                                        }
                                    });
                                    // The queue is known to be non-empty here, so its head is
                                    // always present. Its details are fetched on a separate
                                    // thread.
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

    private void makeGetSuspensionRequest() {
        Observable
                .fromCallable(new Callable<Object>() {
                    @Override
                    public Object call() {
                        Response<List<Suspension>> suspensionsResponse = suspensionNotificationRepo.getSuspension();
                        if ((suspensionsResponse instanceof Response.Success) && (suspensionsResponse.getData() != null)) {
                            List<Suspension> suspensions = suspensionsResponse.getData();
                            if (suspensions.size() > 0) {
                                // Only the first suspension is used. The field is written on the
                                // io thread and read later by the UI runnables and click handlers
                                // below.
                                suspension = suspensions.get(0);
                                // An UNKNOWN type changes nothing on screen and shows no alert.
                                if (suspension.getType() != SuspensionType.UNKNOWN) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            setTopBarV3Grey();
                                            presenter.disableUndoButtons();
                                            binding.suspendedScreen.setVisibility(View.VISIBLE);
                                            binding.imgChatIconColor.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.new_messages_suspended));
                                            hideSwipeFragment();
                                            // Chat is disabled only when the suspension asks for
                                            // it, while the lifted-suspension branch always
                                            // re-enables it.
                                            if (suspension.getDisableChat()) {
                                                binding.rlChat.setEnabled(false);
                                                binding.rlChat.setAlpha(0.5f);
                                            }
                                        }
                                    });
                                    // These views are looked up here and captured by the UI
                                    // runnables below.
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
                                                final Date expirationDate = UtilitiesKKt.getDateFromString(suspension.getSuspensionExpiration());
                                                if (expirationDate != null) {
                                                    // The difference is already in milliseconds, so
                                                    // toMillis leaves it unchanged. An expiry 90 seconds
                                                    // away gives 90000, which ticks every 1000 ms. An
                                                    // expiry already past gives zero or less, and the
                                                    // timer then finishes at once and re-requests.
                                                    long timeToComplete = TimeUnit.MILLISECONDS.toMillis(expirationDate.getTime() - new Date().getTime());
                                                    new CountDownTimer(timeToComplete, 1000) {
                                                        @Override
                                                        public void onTick(long millisUntilFinished) {
                                                            timerTextView.setText(UtilitiesKKt.getTimeLeft(expirationDate, getResources(), 0));
                                                        }

                                                        @Override
                                                        public void onFinish() {
                                                            timerTextView.setText(getResources().getString(R.string.reactivating_account));
                                                            // Re-fetching when the timer ends lets an empty
                                                            // suspension list lift the suspended screen in the
                                                            // branch below.
                                                            makeGetSuspensionRequest();
                                                        }
                                                    }.start();
                                                }
                                                // Suspension length in hours
                                                int timeLeft = (suspension.getSuspensionLength() != null) ? suspension.getSuspensionLength().intValue() / 60 / 60 : 0;
                                                // Whole hours, truncated, from a length in seconds:
                                                // 7200 gives 2 and 5399 gives 1. A length under
                                                // 3600, or a null one, gives 0 and shows the
                                                // take-action title instead of a countdown title.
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
                                        // Every type other than TIMED and UNKNOWN gets the
                                        // take-action layout.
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
                                                SpannableStringBuilder builder = UtilitiesKKt.boldText(messages, 1);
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
                                                // A suspension already pending review gets a
                                                // disabled button. Otherwise the button is armed to
                                                // request a re-review.
                                                if (suspension.getStatus() == SuspensionStatus.PENDING_REVIEW) {
                                                    setSubmitForReApprovalButtonPendingReview(submitForReApprovalButton);
                                                } else {
                                                    // Restores full opacity, since the pending-review
                                                    // state sets 0.7.
                                                    submitForReApprovalButton.setAlpha(1);
                                                    submitForReApprovalButton.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            ReReviewRequest requestBody = new ReReviewRequest(suspension.getId(), (int) signedInUserId);
                                                            Observable
                                                                    .fromCallable(new Callable<Object>() {
                                                                        @Override
                                                                        public Object call() {
                                                                            Response<Suspension> reReviewResponse = suspensionNotificationRepo.reReview(suspension.getId(), requestBody);
                                                                            if ((reReviewResponse instanceof Response.Success) && (reReviewResponse.getData() != null)) {
                                                                                // Both helpers post to the UI thread themselves, so
                                                                                // they are called straight from this io thread.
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
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The suspended state is undone only if it was shown. An
                                        // empty list while not suspended leaves the screen
                                        // untouched.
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
                            // The alert posts itself to the UI thread; its retry button reissues
                            // this whole request.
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

    private void showSubmitForReApprovalFailedAlert() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = new AlertDialog.Builder(MainActivity.this)
                        .setTitle(getResources().getString(R.string.notes_purchase_error_oops))
                        .setMessage(getResources().getString(R.string.re_review_fail))
                        .setPositiveButton(R.string.ok, null)
                        .create();
                // A dialog shown on a finishing activity can fail with a bad window token, so it
                // is skipped then.
                if (!isFinishing()) dialog.show();
            }
        });
    }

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

    private void setCountText() {
        // The displayed count is clamped. 150 shows the ninety-nine-plus string, -3 shows "0", and
        // 42 shows "42".
        if (seeWhoLikesMeCount >= 100) {
            binding.seeWhoLikesMeCount.setText(getResources().getString(R.string.ninety_nine_plus));
        } else if (seeWhoLikesMeCount <= 0) {
            binding.seeWhoLikesMeCount.setText(Integer.toString(0));
        } else {
            binding.seeWhoLikesMeCount.setText(Integer.toString(seeWhoLikesMeCount));
        }
    }

    /**
     * A male gender, compared case-insensitively, uses the "he" strings. Any other or null gender
     * uses the "she" strings. A null match clears the text. A non-empty note picks the sent-note
     * wording over likes-you.
     */
    public void setSeeWhoLikesMeText(PotentialMatch match) {
        String text;
        if ((match != null) && (match.getGender() != null) && match.getGender().equalsIgnoreCase("male")) {
            text = ((match.getNote() != null) && (!match.getNote().isEmpty()))
                    ? getResources().getString(R.string.sent_note, getResources().getString(R.string.he))
                    : getResources().getString(R.string.likes_you, getResources().getString(R.string.he));
        } else if (match != null) {
            text = ((match.getNote() != null) && (!match.getNote().isEmpty()))
                    ? getResources().getString(R.string.sent_note, getResources().getString(R.string.she))
                    : getResources().getString(R.string.likes_you, getResources().getString(R.string.she));
        } else {
            text = "";
        }
        binding.seeWhoLikesMeText.setText(text);
    }

    /**
     * Used when no admirer is queued. It clears the last match and the last swiped id, then hides
     * the swipe fragment.
     */
    private void showSeeWhoLikesMeOutOfProfiles() {
        binding.seeWhoLikesMeOutOfProfiles.setVisibility(View.VISIBLE);
        binding.topBar.setVisibility(View.VISIBLE);
        binding.btnDoubleTake.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps these views' space in the layout.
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

    private void setTopBarBlack() {
        binding.btnDrawerImg.setColorFilter(Color.argb(255, 0, 0, 0)); // Black
        binding.mutualTopLogo.setColorFilter(Color.argb(255, 0, 0, 0)); // Black
        binding.imgChatIcon.setColorFilter(Color.argb(255, 0, 0, 0)); // Black
        binding.btnDoubleTakeImg.setColorFilter(Color.argb(255, 0, 0, 0)); // Black
        binding.btnDoubleTakeImgSeeWhoLikesMe.setColorFilter(Color.argb(255, 0, 0, 0)); // Black
        EnvironmentDecorator.INSTANCE.decorate(binding.mutualTopLogo);
    }

    /**
     * Unlike the black and white variants, this leaves btnDoubleTakeImgSeeWhoLikesMe with whatever
     * tint it had.
     */
    private void setTopBarV3Grey() {
        binding.btnDrawerImg.setColorFilter(Color.argb(255, 69, 69, 69)); // Grey
        binding.mutualTopLogo.setColorFilter(Color.argb(255, 69, 69, 69)); // Grey
        binding.imgChatIcon.setColorFilter(Color.argb(255, 69, 69, 69)); // Grey
        binding.btnDoubleTakeImg.setColorFilter(Color.argb(255, 69, 69, 69)); // Grey
        EnvironmentDecorator.INSTANCE.decorate(binding.mutualTopLogo);
    }

    private void setTopBarWhite() {
        binding.btnDrawerImg.setColorFilter(Color.argb(255, 255, 255, 255)); // White
        binding.mutualTopLogo.setColorFilter(Color.argb(255, 255, 255, 255)); // White
        binding.imgChatIcon.setColorFilter(Color.argb(255, 255, 255, 255)); // White
        binding.btnDoubleTakeImg.setColorFilter(Color.argb(255, 255, 255, 255)); // White
        binding.btnDoubleTakeImgSeeWhoLikesMe.setColorFilter(Color.argb(255, 255, 255, 255)); // White
        EnvironmentDecorator.INSTANCE.decorate(binding.mutualTopLogo);
    }

    private void hideSeeWhoLikesMeOutOfProfiles() {
        // The swipe fragment is shown first, through the same deferred path as onPostResume.
        showSwipeFragment();
        setTopBarWhite();
        binding.seeWhoLikesMeOutOfProfiles.setVisibility(View.GONE);
        // The out-of-profiles screen makes topBar visible again but leaves seeWhoLikesMeTopBar as
        // it is.
        binding.topBar.setVisibility(View.GONE);
        binding.seeWhoLikesMeTopBar.setVisibility(View.VISIBLE);
        binding.btnDoubleTake.setVisibility(View.VISIBLE);
        binding.seeWhoLikesMeBack.setVisibility(View.VISIBLE);
        binding.seeWhoLikesMeCount.setVisibility(View.VISIBLE);
        binding.seeWhoLikesMeText.setVisibility(View.VISIBLE);
        binding.countCard.setVisibility(View.VISIBLE);
        binding.btnDoubleTakeSeeWh0LikesMe.setVisibility(View.VISIBLE);
    }
}
