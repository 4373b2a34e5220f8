/*
 * Shows a full-screen match screen for the MatchProfile passed in the intent, lets the signed-in
 * user send that match a first message, then closes. onCreate reads the extras, binds views, loads
 * the signed-in user through userRepo and the match id and fresh profile through MutualApi, and
 * defers the entrance animation to the first global layout so measured positions exist. Sending
 * needs matchId from getMatch; sendMessage calls the repository on an IO thread and animates the
 * outcome on the UI thread. closeItsMutual is the shared exit; parallax sensor listeners exist
 * only when is26OrNewer holds and an accelerometer is present.
 */
package com.prilaren.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiAppCompatEditText;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.prilaren.R;
import com.prilaren.helper.mutualcommonandnetworking.utils.MiscUtilKt;
import com.prilaren.analytics.Analytics;
import com.prilaren.dataobjects.MatchProfile;
import com.prilaren.dataobjects.MessageModel;
import com.prilaren.dataobjects.User;
import com.prilaren.di.Injection;
import com.prilaren.helper.ParallaxEffect;
import com.prilaren.models.Photo;
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response;
import com.prilaren.service.MutualApi;
import com.prilaren.user.UserRepository;
import com.prilaren.util.API;
import com.prilaren.util.PhotoUtilKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

public class ItsMutualActivity extends AppCompatActivity {
    /**
     * Intent extra key holding a Serializable MatchProfile; if the extra is absent or deserializes
     * to null, onCreate calls closeItsMutual.
     */
    public static final String EXTRA_MATCH = "EXTRA_MATCH";
    private LinearLayout imgMeContainer;
    private LinearLayout imgThemContainer;
    private LottieAnimationView fireWorks;
    private LinearLayout whiteBackgroundForAnimation;
    /**
     * Package-visible so the feedback dialog handler can pass it on; stays null until
     * subscribeToUser receives a successful response carrying data.
     */
    User me;
    private ImageView heartIcon;
    private ConstraintLayout bottomContainer;
    /**
     * Starts as the profile from the intent and is replaced by the body of getMatchProfileFromId
     * on a successful response, which may itself be null.
     */
    private MatchProfile match;
    private ImageView shadow;
    private TextView matchedAt;
    private TextView messageSent;
    private LinearLayout messageSentContainer;
    /**
     * Package-visible so the store handler can read the package name through it; onCreate assigns
     * this again.
     */
    Context context = this;
    private boolean moveon = false;
    /**
     * Filled by Injection.INSTANCE.inject in onCreate; passed as a long to userRepo and as a
     * decimal string to MutualApi and to each MessageModel.
     */
    @Inject @Named("user_id") long signedInUserId = 0L;
    private ImageView close;
    /**
     * Null until getMatchId succeeds; while null, a reply tap shows a loading toast and requests
     * the id again instead of sending.
     */
    private String matchId;
    private ConstraintLayout replyInputContainer;
    private CompositeDisposable disposables;
    private ConstraintLayout root;
    private ParallaxEffect parallaxImgMe;
    private ParallaxEffect parallaxImgThem;
    /**
     * Keeps the match log line in subscribeToUser to a single write, even though the user stream
     * can emit more than once.
     */
    private boolean hasLoggedMatch = false;
    /**
     * Set true before sendMessage and reset only when sending fails, so after a success every
     * further tap is ignored until the activity closes.
     */
    private boolean isSending = false;
    /**
     * Read once in onCreate; together with is26OrNewer it decides whether the parallax objects are
     * created, and onResume and onPause test the same pair before using them.
     */
    private boolean hasAccelerometer;
    /**
     * When true, the OK button of the match-not-found dialog sets result code 10004 before
     * finishing.
     */
    private boolean isInAdmirersMode = false;
    /**
     * When true, closeItsMutual sets result code 10005 before finishing.
     */
    private boolean isAdmirerTeaser = false;
    @Inject UserRepository userRepo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this and the fullscreen
        // flag come before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_its_mutual);
        // Must run before subscribeToUser and getMatch, which read userRepo and signedInUserId.
        Injection.INSTANCE.inject(this);
        Analytics.track("match_screen_shown");

        if (getIntent().hasExtra("is_admirer_teaser")) {
            isAdmirerTeaser = getIntent().getExtras().getBoolean("is_admirer_teaser", false);
        }
        // It's mutual was given the person who just matched with the user
        if (getIntent().hasExtra(EXTRA_MATCH)) {
            match = (MatchProfile) getIntent().getExtras().getSerializable(EXTRA_MATCH);
            if (match == null) {
                Timber.e("ItsMutualActivity: match from extra is null, so we're finishing");
                // closeItsMutual only calls finish, which does not stop onCreate; the rest of the
                // method still runs with match null, which is why later code checks match for
                // null.
                closeItsMutual();
            }
        } else {
            Timber.e("ItsMutualActivity: doesn't have match as extra, so we're finishing");
            closeItsMutual();
        }

        if (getIntent().hasExtra("is_admirers_mode")) {
            isInAdmirersMode = getIntent().getExtras().getBoolean("is_admirers_mode", false);
        }

        bottomContainer = findViewById(R.id.its_mutual_bottom_container);
        messageSentContainer = findViewById(R.id.message_sent_container);
        messageSent = findViewById(R.id.message_sent);
        heartIcon = findViewById(R.id.its_mutual_icon);
        whiteBackgroundForAnimation = findViewById(R.id.white_background_for_animation);
        fireWorks = findViewById(R.id.fire_works);
        replyInputContainer = findViewById(R.id.reply_input_container);
        matchedAt = findViewById(R.id.matched_at);
        close = findViewById(R.id.back_nav);
        root = findViewById(R.id.its_mutual_root);
        shadow = findViewById(R.id.bottom_container_top_shadow);
        final AppCompatImageView imgMe = findViewById(R.id.img_me);
        final AppCompatImageView imgThem = findViewById(R.id.img_them);
        imgMeContainer = findViewById(R.id.img_me_container);
        imgThemContainer = findViewById(R.id.img_them_container);

        hasAccelerometer = this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);
        // Each photo is enlarged relative to the display; the casts truncate, so a 1080 by 2340
        // display gives 702 by 1989 pixels.
        if (API.INSTANCE.is26OrNewer() && hasAccelerometer) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            ViewGroup.LayoutParams layoutParams = imgMe.getLayoutParams();
            layoutParams.width = (int) (dm.widthPixels * 0.65);
            layoutParams.height = (int) (dm.heightPixels * 0.85);
            imgMe.setLayoutParams(layoutParams);

            layoutParams = imgThem.getLayoutParams();
            layoutParams.width = (int) (dm.widthPixels * 0.65);
            layoutParams.height = (int) (dm.heightPixels * 0.85);
            imgThem.setLayoutParams(layoutParams);
            // Each ParallaxEffect gets its image and the container holding it; both are only
            // created here, so their fields stay null otherwise.
            parallaxImgMe = new ParallaxEffect(this, imgMe, imgMeContainer);
            parallaxImgThem = new ParallaxEffect(this, imgThem, imgThemContainer);
        }

        final EmojiAppCompatEditText replyInputBar =  findViewById(R.id.reply);
        if (match != null && match.getFirstName() != null) {
            // Without a loaded first name the hint from the layout is kept.
            replyInputBar.setHint(getResources().getString(R.string.its_mutual_message_hint, match.getFirstName()));
        }
        final TextView matchedDate = findViewById(R.id.matched_at);
        // Locale.US keeps month names in English whatever the device locale, and "dd" pads the day
        // to two digits.
        String timeStamp = new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(new Date());
        matchedDate.setText(getResources().getString(R.string.matched_date, timeStamp));
        TextView meetYourMatch = findViewById(R.id.meet_your_match);
        TextView reply = findViewById(R.id.reply_send);
        disposables = new CompositeDisposable();

        // disposables must be created first because subscribeToUser adds its subscription to it.
        subscribeToUser(imgMe, meetYourMatch);

        // The button stays disabled until the input holds text; the watcher attaches the click
        // listener only on the change from empty to non-empty and removes it again when the text
        // becomes empty, so one listener exists per non-empty stretch.
        reply.setEnabled(false);
        replyInputBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    if (!reply.isEnabled()) {
                        reply.setEnabled(true);
                        reply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Blocks a second send while a request is in flight or after a
                                // successful one.
                                if (isSending) {
                                    return;
                                }
                                if (matchId != null) {
                                    // The current match's Id is passed to the server along with the message
                                    final MessageModel message = new MessageModel(replyInputBar.getText().toString(), Long.toString(signedInUserId), matchId);
                                    // Set before sendMessage, so a tap during the network call
                                    // returns at the check above.
                                    isSending = true;
                                    sendMessage(message);
                                } else {
                                    // The match Id hasn't loaded yet, so request it again
                                    Toast.makeText(context, getString(R.string.loading_match), Toast.LENGTH_SHORT).show();
                                    // getMatch also refetches the profile and replaces match when
                                    // that call succeeds.
                                    getMatch();
                                }
                            }
                        });
                        reply.setTextColor(ContextCompat.getColor(context, R.color.soft_pink));
                    }

                } else {
                    if (reply.isEnabled()) {
                        reply.setOnClickListener(null);
                        reply.setEnabled(false);
                        reply.setTextColor(ContextCompat.getColor(context, R.color.gray_light));
                    }
                }
            }
        });

        // Only the first photo is shown; a later replacement of match by getMatch does not reload
        // the image.
        if (match != null && match.getPhotos() != null && !match.getPhotos().isEmpty()) {
            Glide.with(this)
                    .load(PhotoUtilKt.getBestUrl(match.getPhotos().get(0)))
                    .into(imgThem);
        }
        getMatch();


        context = this;
        findViewById(R.id.back_nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences("Rating", MODE_PRIVATE);
                prefs.getBoolean("first", true);
                closeItsMutual();
            }
        });


        // The listener runs once views are measured, so getY and getHeight in the animation code
        // are real; removing itself keeps later layout passes from repositioning views and
        // replaying the entrance.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Hide the containers and position the animated views so that the animation doesn't play before the screen is rendered
                prepScreenForAnimation();
                startItsMutualEntranceAnimation();
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Reads bottomContainer.getHeight(), which is only non-zero after layout, so it is called at
     * send time from sendMessage.
     */
    private void setMessageSentLayoutParams() {
        // Adjust the layout params of the container for message sent, so it matches the bottom container dimensions
        ConstraintLayout.LayoutParams messageSentLayoutParams = ((ConstraintLayout.LayoutParams) messageSentContainer.getLayoutParams());
        messageSentLayoutParams.height = bottomContainer.getHeight();
        messageSentContainer.setLayoutParams(messageSentLayoutParams);

        // Note: Placing the textview in vertical and horizontal center
        messageSent.setGravity(Gravity.CENTER);
        messageSentContainer.setGravity(Gravity.CENTER);

        // To cover up the matches container while the slide animation plays, we adjust the layout params again to match the bottom container dimensions
        ConstraintLayout.LayoutParams whiteBackgroundAnimationLayout = ((ConstraintLayout.LayoutParams) whiteBackgroundForAnimation.getLayoutParams());
        whiteBackgroundAnimationLayout.height = bottomContainer.getHeight();
        whiteBackgroundForAnimation.setLayoutParams(whiteBackgroundAnimationLayout);
    }

    /**
     * The Callable runs on Schedulers.io(), so the repository call blocks that thread, and every
     * view change is posted back with runOnUiThread; the Observable emits once and its result is
     * ignored.
     */
    private void sendMessage(final MessageModel message) {
        // Sizing happens before the request, so the message-sent container already matches the
        // bottom container when the success animation reveals it.
        setMessageSentLayoutParams();
        final Activity activity = this;
        Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                final Response<?> response = userRepo.sendItsMutualMessage(message);
                if (response instanceof Response.Success) {
                    // Adding the animation to remove the message screen
                    unregisterParallaxEffect();
                    final Animation slideOutMessage = AnimationUtils.loadAnimation(context, R.anim.note_fade_out);
                    final Animation slideInMessageSent = AnimationUtils.loadAnimation(context, R.anim.note_fade_in);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Success sequence: the heart moves 75 dp left in 500 ms, then slides
                            // to the screen width in 500 ms while the bottom container fades out;
                            // at the end the container is gone, the sent message fades in, and
                            // 1000 ms later the keyboard is hidden and the activity closes, about
                            // two seconds in all.
                            heartIcon
                                .animate()
                                .x(heartIcon.getX() - MiscUtilKt.dpToPx(75, activity))
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        heartIcon
                                            .animate()
                                            .withStartAction(new Runnable() {
                                                @Override
                                                public void run() { bottomContainer.startAnimation(slideOutMessage); }
                                            })
                                            .withEndAction(new Runnable() {
                                                @Override
                                                public void run() {
                                                    bottomContainer.setVisibility(View.GONE);
                                                    messageSentContainer.setVisibility(View.VISIBLE);
                                                    messageSentContainer.startAnimation(slideInMessageSent);

                                                    // This runs on the UI thread, so the Handler posts
                                                    // to the main looper.
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            MiscUtilKt.hideKeyboard(activity);
                                                            closeItsMutual();
                                                        }
                                                    }, 1000);
                                                }
                                            })
                                            .x(MiscUtilKt.getWidth(context))
                                            .setDuration(500)
                                            .setInterpolator(new DecelerateInterpolator());
                                    }
                                })
                                .setDuration(500)
                                .setInterpolator(new DecelerateInterpolator());
                        }
                    });

                } else {
                    // Message wasn't sent, hide keyboard and Toast error
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing the flag lets the user tap reply again to retry after a
                            // failed send.
                            isSending = false;
                            MiscUtilKt.hideKeyboard(activity);
                            Toast.makeText(getApplicationContext(), getString(R.string.message_sent_error), Toast.LENGTH_LONG).show();
                        }
                    });
                }

                // RxJava 3 rejects a null result from fromCallable, so a placeholder object is
                // returned.
                return new Object();
            }
        })
            .subscribeOn(Schedulers.io())
            .subscribe();
    }

    /**
     * Starts two independent enqueued requests whose completion order is not fixed: one sets
     * matchId, the other refreshes match; Retrofit on Android delivers these callbacks on the main
     * thread, the same thread as the reply click listener.
     */
    private void getMatch() {
        if (match != null) {
            MutualApi.getMutualApi().getMatchId(Long.toString(signedInUserId), match.getId()).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // The "id" value of the body becomes matchId, which lets the next reply
                        // tap send.
                        matchId = response.body().get("id").getAsString();
                    } else if (!response.isSuccessful()) {
                        Timber.e("Get Match Id Failed. \nMessage: %s \nCode: %d", response.message(), response.code());
                        // Only a 404 shows the dialog; other error codes and network failures just
                        // log, leaving matchId null so the next reply tap retries.
                        if (response.code() == 404) {
                            showMatchNotFoundError();
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Timber.e(t, "Get Match Id Failed. Throwable Message: %s", t.getLocalizedMessage());
                }
            });

            MutualApi.getMutualApi().getMatchProfileFromId(match.getId()).enqueue(new Callback<MatchProfile>() {
                @Override
                public void onResponse(Call<MatchProfile> call, retrofit2.Response<MatchProfile> response) {
                    if (response.isSuccessful()) {
                        // A successful response with an empty body sets match to null, so a later
                        // getMatch call closes the activity.
                        match = response.body();
                    } else {
                        Timber.e("Get Match Profile From Id Failed. \nMessage: %s \nCode: %d", response.message(), response.code());
                    }
                }

                @Override
                public void onFailure(Call<MatchProfile> call, Throwable t) {
                    Timber.e(t, "Get Match Profile From Id  Failed Throwable Message: %s", t.getLocalizedMessage());
                }
            });
        } else {
            Timber.e("ItsMutualActivity: has null match, so we're finishing");
            closeItsMutual();
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out; it calls finish directly rather
     * than closeItsMutual, so the teaser result 10005 is not set here.
     */
    private void showMatchNotFoundError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notes_purchase_error_oops)
            .setMessage(getString(R.string.match_wasnt_made))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (isInAdmirersMode) {
                        setResult(10004);
                    }
                    finish();
                }
            });

        // Showing a dialog for an activity that is already finishing can fail with a bad window
        // token, so the dialog is skipped in that case.
        if (!isFinishing()) {
            builder.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The parallax objects exist only under this same condition, and hasAccelerometer does not
        // change after onCreate, so they are non-null here.
        if (API.INSTANCE.is26OrNewer() && hasAccelerometer) {
            if (!parallaxImgMe.isRegistered()) {
                parallaxImgMe.registerSensorListener();
            }

            if (!parallaxImgThem.isRegistered()) {
                parallaxImgThem.registerSensorListener();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Mirrors onResume: both sensor listeners are removed whenever the activity leaves the
        // foreground.
        if (API.INSTANCE.is26OrNewer() && hasAccelerometer) {
            if (parallaxImgThem.isRegistered()) {
                parallaxImgThem.unregisterSensorListener();
            }

            if (parallaxImgMe.isRegistered()) {
                parallaxImgMe.unregisterSensorListener();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
	    // Also stops the sensors in case onPause left any listener registered.
	    unregisterParallaxEffect();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the user stream, so its consumer no longer touches views after the
        // activity is destroyed.
        disposables.dispose();
        super.onDestroy();
    }

	/**
	 * Tests only is26OrNewer, so the null checks cover devices without an accelerometer; it is
	 * also called from sendMessage on the IO thread.
	 */
	private void unregisterParallaxEffect() {
		if (API.INSTANCE.is26OrNewer()) {
			if (parallaxImgThem != null && parallaxImgThem.isRegistered()) {
				parallaxImgThem.unregisterSensorListener();
			}

			if (parallaxImgMe != null && parallaxImgMe.isRegistered()) {
				parallaxImgMe.unregisterSensorListener();
			}
		}
	}

	/**
	 * The stream is observed on the main thread and may emit several times; each successful
	 * emission with data replaces me, and the photo, the greeting text and the log all happen only
	 * when the user has at least one photo.
	 */
	private void subscribeToUser(final ImageView imgMe, final TextView meetMatch) {
        disposables.add(
            userRepo.getUserRx(signedInUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<User>>() {
                    @Override
                    public void accept(Response<User> userResponse) {
                        if (userResponse instanceof Response.Success && userResponse.getData() != null) {
                            me = userResponse.getData();

                            if (me != null && me.getPhotos() != null && !me.getPhotos().isEmpty()) {
                                // Glide with the application context ties the load to the
                                // application lifecycle rather than to this activity.
                                Glide.with(getApplicationContext()).load(PhotoUtilKt.getBestUrl(me.getPhotos().get(0))).into(imgMe);
                                if (match != null && match.getFirstName() != null) {
                                    meetMatch.setText(getResources().getString(R.string.meet, me.getFirstName(), match.getFirstName()));
                                }

                                if (match != null) {
                                    if (!hasLoggedMatch) {
                                        hasLoggedMatch = true;
                                        if(match.getFirstName() != null) {
                                            Timber.i("It's Mutual Screen: User %s, user_id %s just matched with user %s, user_id %s", me.getFirstName(), me.getId(), match.getFirstName(), match.getId());
                                        } else {
                                            Timber.i("It's Mutual Screen: User %s, user_id %s just matched with user_id %s", me.getFirstName(), me.getId(), match.getId());
                                        }
                                    }
                                } else {
                                    Timber.e("It's Mutual Screen: User %s matched with another user, but that user is null", me.getId());
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Example: heart at y 900 and container at y 1000 give yDiff -100; on a 2000-pixel screen the
     * heart moves to 600 and the container to 700, keeping the 100-pixel gap.
     */
    private void prepScreenForAnimation() {
        // Move the heart icon to 30% of the screen height and keep the bottom container at the same distance from it
        float yDiff = heartIcon.getY() - bottomContainer.getY();
        float bottom = MiscUtilKt.getHeight(this);
        heartIcon.setY(bottom * .3f);
        bottomContainer.setY(heartIcon.getY() - yDiff);
    }

    /**
     * Fireworks start at once; 500 ms later the container and heart bounce in and become visible,
     * and when the fireworks end the photos, heart and container slide in and the bounce chain
     * follows.
     */
    private void startItsMutualEntranceAnimation() {
        // Play the fireworks first; the images, heart and matches container slide in once they finish
        fireWorks.setVisibility(View.VISIBLE);
        fireWorks.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding the fireworks view here leaves it gone for the rest of the screen's life,
                // since nothing shows it again.
                fireWorks.setVisibility(View.GONE);

                // Slide in the current user's profile image
                Animation slideMeIn = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                // A self-relative start of -1.0 begins the photo one own width to the left, for
                // example -500 pixels for a 500-pixel container, ending at its laid-out spot.
                slideMeIn.setDuration(466);
                slideMeIn.setInterpolator(new AccelerateInterpolator());
                slideMeIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        imgMeContainer.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) { }
                    @Override
                    public void onAnimationRepeat(Animation animation) { }
                });

                // Slide in the other user's profile image
                Animation slideThemIn = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                slideThemIn.setDuration(466);
                slideThemIn.setInterpolator(new AccelerateInterpolator());
                slideThemIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        imgThemContainer.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) { }
                    @Override
                    public void onAnimationRepeat(Animation animation) { }
                });

                // Slide in the heart shape
                final ObjectAnimator animIcon = ObjectAnimator.ofFloat(heartIcon, "translationY", -heartIcon.getY(), 0);
                animIcon.setInterpolator(new DecelerateInterpolator());
                animIcon.setDuration(466);

                // Slide in the matches container
                final ObjectAnimator animBottomContainer = ObjectAnimator.ofFloat(bottomContainer, "translationY", -bottomContainer.getY() + 100, 0);
                animBottomContainer.setInterpolator(new DecelerateInterpolator());
                animBottomContainer.setDuration(466);
                animBottomContainer.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // 200 ms after the container starts moving, the reply input, close button,
                        // date and shadow fade in together over 466 ms, sharing one AlphaAnimation
                        // instance.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AlphaAnimation alpha = new AlphaAnimation(0, 1);
                                alpha.setInterpolator(new DecelerateInterpolator());
                                alpha.setDuration(466);
                                replyInputContainer.startAnimation(alpha);
                                close.startAnimation(alpha);
                                matchedAt.startAnimation(alpha);
                                shadow.startAnimation(alpha);
                                replyInputContainer.setVisibility(View.VISIBLE);
                                close.setVisibility(View.VISIBLE);
                                matchedAt.setVisibility(View.VISIBLE);
                                shadow.setVisibility(View.VISIBLE);
                            }
                        }, 200);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Bounce the matches container
                        bottomContainer.animate().translationY(-10).setInterpolator(new OvershootInterpolator(5)).setDuration(125).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                heartIcon.animate().translationY(-10).setInterpolator(new OvershootInterpolator(5)).setDuration(125).setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        heartIcon.animate().translationY(0).setInterpolator(new OvershootInterpolator(0)).setDuration(125).setListener(new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                heartIcon.animate().translationY(-5).setInterpolator(new OvershootInterpolator(3)).setDuration(125).setListener(new Animator.AnimatorListener() {
                                                    @Override
                                                    public void onAnimationStart(Animator animation) {

                                                    }

                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        heartIcon.animate().translationY(0).setInterpolator(new OvershootInterpolator(0)).setDuration(125);
                                                    }

                                                    @Override
                                                    public void onAnimationCancel(Animator animation) {

                                                    }

                                                    @Override
                                                    public void onAnimationRepeat(Animator animation) {

                                                    }
                                                });

                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animation) {

                                            }
                                        });

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                bottomContainer.animate().translationY(0).setInterpolator(new OvershootInterpolator(0)).setDuration(125).setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        bottomContainer.animate().translationY(-5).setInterpolator(new OvershootInterpolator(3)).setDuration(125).setListener(new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                bottomContainer.animate().translationY(0).setInterpolator(new OvershootInterpolator(0)).setDuration(125);
                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animation) {

                                            }
                                        });

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) { }
                    @Override
                    public void onAnimationRepeat(Animator animation) { }
                });

                // Start the sliding animations
                Handler handler = new Handler();
                final Animation finalSlideMeIn = slideMeIn;
                final Animation finalSlideThemIn = slideThemIn;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animIcon.start();
                    }
                }, 225);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animBottomContainer.start();
                        imgMeContainer.startAnimation(finalSlideMeIn);
                        imgThemContainer.startAnimation(finalSlideThemIn);
                    }
                }, 200);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Animations for when the containers are visible
        final Animation bounceAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
        final Animation bounceHeart = AnimationUtils.loadAnimation(context, R.anim.bounce_heart);
        bounceAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bounceHeart.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                heartIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) { }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        // Starting the animations
        fireWorks.setMinFrame(15);
        fireWorks.playAnimation();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomContainer.startAnimation(bounceAnim);
                heartIcon.startAnimation(bounceHeart);
            }
        }, 500);
    }

    /**
     * Package-visible so the dialog handlers can call it; finish only schedules the close, so code
     * after a call in the caller keeps running.
     */
    final void closeItsMutual() {
        if (isAdmirerTeaser) {
            setResult(10005);
        }
        finish();
    }
}
