package com.prilaren.main;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import com.prilaren.R;
import com.prilaren.ads.AdPresenter;
import com.prilaren.ads.ui.AdView;
import com.prilaren.analytics.Analytics;
import com.prilaren.databinding.ActivityMainBinding;
import com.prilaren.dataobjects.MatchProfile;
import com.prilaren.dataobjects.MatchesResponse;
import com.prilaren.dataobjects.User;
import com.prilaren.dataobjects.Version;
import com.prilaren.dialogFragments.experiences.MutualDatesIntroInteractor;
import com.prilaren.experiences.purchased.account.ExperienceAccountActivity;
import com.prilaren.helper.BillingInteractor;
import com.prilaren.helper.MyBillingImpl;
import com.prilaren.library.instagram.ReconnectInstagramInteractor;
import com.prilaren.main.adapter.FilterSuggestionListAdapter;
import com.prilaren.models.Photo;
import com.prilaren.models.PremiumBalanceModel;
import com.prilaren.moreInfo.AboutUserFragment;
import com.prilaren.otto.OttoBus;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.rateapp.RateAppPresenter;
import com.prilaren.repo.Response;
import com.prilaren.service.MutualApi;
import com.prilaren.ui.fragments.DrawerFragment;
import com.prilaren.ui.fragments.SwipeFragment;
import com.prilaren.user.UserRepository;
import com.prilaren.util.PhotoUtilKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

/**
 * onStart and onResume dereference swipeFragment and fragment directly, so both must exist before
 * the first onStart.
 */
public class MainActivity extends AppCompatActivity implements SwipeFragment.InteractionListener, AboutUserFragment.InteractionListener,
        AdView, RateAppPresenter.View, MainPresenter.View, BillingInteractor, FilterSuggestionListAdapter.Activity, ReconnectInstagramInteractor, MutualDatesIntroInteractor {

    @Inject
    public UserRepository userRepo;

    @Inject
    SharedPreferences pref;

    @Inject
    PremiumRepository premiumRepo;

    @Inject
    FilterSuggestionListAdapter oopAdapter;

    @Inject
    AdPresenter adPresenter;

    @Inject
    MainPresenter presenter;

    @Inject
    @Named("user_id")
    long signedInUserId;

    public ActivityMainBinding binding;

    private BroadcastReceiver newMessageAndMatchReceiver;

    private DrawerFragment fragment;
    private CompositeDisposable disposables;

    /**
     * A deferred show and a deferred hide are never both pending. Each request clears the other,
     * so the last request made while transactions are unsafe wins.
     */
    private boolean isShowTransactionPending, isHideTransactionPending, isTransactionSafe;
    private SwipeFragment swipeFragment;

    private MyBillingImpl billingManager;
    User user;
    private boolean notificationInProgress;
    private boolean adOnlyMode;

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
     * The stored version is compared as a string with the build's number. The user record is
     * written on the io thread only when they differ, and the response is discarded.
     */
    private void checkUserAppVersion(User user) {
        if (!String.valueOf(1320603).equals(user.getAppVersion())) {
            Observable.fromCallable(new Callable<Response<Object>>() {
                @Override
                public Response<Object> call() {
                    // The version is set before updateUser so the saved record carries the new
                    // value.
                    user.setAppVersion(1320603L);
                    return userRepo.updateUser(user, false);
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    private PremiumBalanceModel premiumModel;

    /**
     * A match counts as unread when it has no read time, non-empty last message text, and a last
     * sender other than the signed-in user. One such match is enough to switch to the coloured
     * chat icon.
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
                            // runOnUiThread keeps the view change on the UI thread whatever thread
                            // delivers the callback.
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

    public void showSwipeFragment() {
        if (isTransactionSafe) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(swipeFragment);
            transaction.commit();
            isShowTransactionPending = false;
        } else {
            // Only a flag is set here; the actual show happens wherever the pending flag is later
            // acted on.
            isShowTransactionPending = true;
            isHideTransactionPending = false;
        }
    }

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
     * This dialog cannot be cancelled and has only an update button. The button finishes the
     * activity, so the user cannot continue without leaving. The dialog is not shown on a
     * finishing activity.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();

        swipeFragment.setUserIdInSwipingView();

        // This must run before subscribeToPremiumData, because the premium callback reads
        // adOnlyMode.
        setAdOnlyMode();
        // A fresh composite is needed on each start. onStop disposes the previous one, and a
        // disposed CompositeDisposable immediately disposes anything added to it later. It must be
        // created before subscribeToUser and subscribeToPremiumData, which add to it.
        disposables = new CompositeDisposable();

        subscribeToUser();

        setupMessageAndMatchReceiver();
        subscribeToPremiumData();
    }

    private void subscribeToUser() {
        disposables.add(
                userRepo.getUserRx(signedInUserId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<User>>() {
                            @Override
                            public void accept(Response<User> response) {
                                // Only a Success that carries data updates state. Other responses
                                // are ignored and keep the previous user.
                                if (response instanceof Response.Success && response.getData() != null) {
                                    user = response.getData();

                                    //send updated FCM token
                                    FirebaseInstanceId.getInstance().getInstanceId()
                                            .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                                                @Override
                                                public void onSuccess(InstanceIdResult instanceIdResult) {
                                                    // This reads the user field when the token arrives.
                                                    // A later emission may have replaced it by then.
                                                    MutualFirebaseInstanceIDService.updateToken(user, instanceIdResult.getToken(), pref);

                                                }
                                            });

                                    if (user.getPaused()) {
                                        // Already on the main thread through observeOn, so this
                                        // runs immediately.
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                binding.unpauseLayout.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }
                                    checkUserAppVersion(user);
                                    presenter.checkVersionRequirements();
                                    // getAcctStatus must be non-null here. The suspension request
                                    // is skipped while the suspended screen is already visible, so
                                    // repeated user emissions do not repeat it.
                                    if (user.getAcctStatus().equals("suspended") || user.getAcctStatus().equals("archived")) {
                                        if (binding.suspendedScreen.getVisibility() != View.VISIBLE) {
                                            makeGetSuspensionRequest();
                                        }
                                    }
                                }
                            }
                        })

        );
    }

    /**
     * This only builds the receiver. onResume registers it for the message and new-match actions,
     * and a new instance is built on every start.
     */
    private void setupMessageAndMatchReceiver() {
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
                        // The match_user_id extra must be numeric; Long.parseLong throws
                        // otherwise.
                        MutualApi.getMutualApi().getUserFromId(Long.parseLong(id)).enqueue(new Callback<User>() {
                            @Override
                            public void onResponse(Call<User> call, retrofit2.Response<User> response) {
                                if (!response.isSuccessful()) {
                                    Timber.e("Get User From Id Failed. (MainAcitvity.setupMessageAndMatchReceiver) " +
                                          "\nMessage: %s " +
                                          "\nCode: %d"
                                          , response.message()
                                          , response.code());
                                }
                                // The body is read even after a non-success response. When it is
                                // null, no banner is shown.
                                final User user = response.body();
                                if (user != null) {
                                    final TextView text = binding.inappNotifRl.findViewById(R.id.inapp_notif_message);
                                    // The broadcast action picks the text: a message action gives
                                    // the message wording, and anything else gives the match
                                    // wording.
                                    if (intent.getAction() != null && intent.getAction().equals("INTENT_ACTION_MESSAGE")) {
                                        text.setText(String.format(getString(R.string.inapp_notif_sent_you_a_message), user.getFirstName()));
                                    } else {
                                        text.setText(String.format(getString(R.string.you_matched_with), user.getFirstName()));
                                    }

                                    if (user.getPhotos() != null && !user.getPhotos().isEmpty()) {
                                        Photo p = null;
                                        for (Photo photo : user.getPhotos()) {
                                            // Picks the photo with the lowest order value; on a
                                            // tie the earlier one in the list wins. For orders 2,
                                            // 0, 1 the photo with order 0 is shown.
                                            if (p == null || photo.getOrder() < p.getOrder()) {
                                                p = photo;
                                            }
                                        }
                                        Glide.with(context).load(PhotoUtilKt.getBestUrl(p)).listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                notificationInProgress = false;
                                                // Returning false leaves failure handling to Glide
                                                // as usual.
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
                                                if (user.isInAppVib()) {
                                                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                                    //Vibrate for 500 milliseconds
                                                    if (v != null) {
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

                                                            @Override
                                                            public void onAnimationEnd(Animator animation) {
                                                                binding.inappNotifRl.setVisibility(View.INVISIBLE);
                                                                // This is the normal reset of the banner gate. It
                                                                // also resets on image load failure and on network
                                                                // failure.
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

                                                // Returning false lets Glide still set the drawable
                                                // into the ImageView; true would stop that.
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
     * Disposing stops the user and premium streams while the activity is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();

        disposables.dispose();

    }

    /**
     * This flag survives stop and start of the same instance, so a restart does not repeat the
     * request.
     */
    private boolean seeWhoLikesMeAPICallMade;

    /**
     * Each handled extra is removed from the intent, so a later resume of the same intent does not
     * repeat the navigation or analytics event.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("onResume:matt123 lastmatch null:" + !(hasLastMatch()));
        // A new billing manager is created on every resume.
        billingManager = new MyBillingImpl(this);
        if (binding.noMoreProfilesLayout.getVisibility() == View.VISIBLE) {
            if (oopAdapter.getList().isEmpty()) {
                presenter.getFilterSuggestionsList();
            }
        }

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
                // Clears all of this app's notifications, not only the message one.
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

        // The notification key and the email key are tracked separately. If both are present,
        // openSpecificDate runs twice.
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

        // One receiver serves both actions. LocalBroadcastManager only delivers broadcasts sent
        // inside this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(newMessageAndMatchReceiver,
                new IntentFilter("INTENT_ACTION_MESSAGE"));

        LocalBroadcastManager.getInstance(this).registerReceiver(newMessageAndMatchReceiver,
                new IntentFilter("INTENT_ACTION_NEW_MATCH"));
        boolean openFilters = getIntent().hasExtra("open_filters") && getIntent().getBooleanExtra("open_filters", false);
        if (openFilters) {
            // The drawer is opened before filters are opened inside it.
            openDrawer();
            fragment.openFilters();
            getIntent().removeExtra("open_filters");
        }
        presenter.getDateOptions();

    }

    private void cancelAllNotifications() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    private void subscribeToPremiumData() {
        disposables.add(premiumRepo.getForUser(signedInUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<PremiumBalanceModel>>() {
                    @Override
                    public void accept(Response<PremiumBalanceModel> response) {
                        if (response instanceof Response.Success) {
                            premiumModel = response.getData();


                            if (premiumModel != null) {
                                oopAdapter.setPremium(premiumModel.getEnabled());
                                // Ad-only mode forces ads on at speed 0, whatever the premium
                                // noAds setting is. The swipe count is bumped once per premium
                                // emission.
                                if (adOnlyMode){
                                    adPresenter.setSpeed(0);
                                    adPresenter.setAdsEnabled(true);
                                    adPresenter.incSwipeCount();
                                }
                                else{
                                    adPresenter.setSpeed(premiumModel.getAdvertisementSpeed());
                                    adPresenter.setAdsEnabled(!premiumModel.getNoAds());
                                }
                                // The premium flag is passed to the ad presenter in both branches.
                                adPresenter.setHasPremium(premiumModel.getEnabled());
                            }

                            // The count and list request is made at most once per activity
                            // instance, on the first Success emission, even when its data is null.
                            // The flag is never cleared in onStop.
                            if (!seeWhoLikesMeAPICallMade){
                                seeWhoLikesMeAPICallMade = true;
                                makeCountAndListRequest(true);
                            }
                        }
                    }
                }));
    }

}
