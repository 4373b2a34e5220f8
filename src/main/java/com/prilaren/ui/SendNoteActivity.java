/*
 * Shows a screen for writing a short note to another user and posting it to the server. onCreate
 * injects dependencies, reads the target user from the intent and fills the header. onStart
 * subscribes to the signed-in user's premium balance, and only a successful, non-null balance
 * leads on: either the send button is grayed out with a later date, or the text watcher and send
 * listener are wired. A send posts user_id, match_user_id and text as JSON, and on success
 * animates the button, sets RESULT_SUCCESS and closes 400 ms later. The noteIsBeingSent flag
 * blocks a second send while one is pending.
 */
package com.prilaren.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.prilaren.R;
import com.prilaren.analytics.Analytics;
import com.prilaren.databinding.ActivitySendNoteBinding;
import com.prilaren.dataobjects.User;
import com.prilaren.di.Injection;
import com.prilaren.helper.Utilities;
import com.prilaren.models.Photo;
import com.prilaren.models.PremiumBalanceModel;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response;
import com.prilaren.service.MutualApi;
import com.prilaren.util.PhotoUtilKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

public class SendNoteActivity extends AppCompatActivity {

    /**
     * Passed to setResult once the server accepts a note, so the caller can compare its result
     * code with 1001 to learn that a note went out.
     */
    public static int RESULT_SUCCESS = 1001;
    /**
     * Intent extra key under which the caller puts a Serializable User; onCreate reads it back
     * with getSerializableExtra and casts it to User.
     */
    public static String KEY_USER = "KEY_USER";

    @Inject PremiumRepository premiumRepo;
    /**
     * Set by Injection.INSTANCE.inject in onCreate; it is sent as user_id in the note and is also
     * the key for looking up and invalidating the premium balance.
     */
    @Inject @Named("user_id") long signedInUserId;

    /**
     * Assigned by setContentView in onCreate; every view access below goes through it, so nothing
     * may touch it before onCreate runs.
     */
    ActivitySendNoteBinding binding;
    /**
     * Target of the note, read from the intent; it stays null when the extra is absent, and then
     * the photo and header are left unset.
     */
    User user;

    /**
     * Recreated on each onStart and holds the premium subscription added at the end of
     * subscribeToPremiumData.
     */
    private CompositeDisposable disposables;
    /**
     * Latest successful premium balance, also bound to the layout through setPremium.
     */
    private PremiumBalanceModel premiumModel;

    /**
     * Set true when a send request is enqueued and cleared only on an HTTP error or a network
     * failure; while it is true, taps on the send button do nothing. After a success it stays true
     * until the screen finishes.
     */
    private boolean noteIsBeingSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen here, because onStart reads premiumRepo and signedInUserId right
        // after onCreate.
        Injection.INSTANCE.inject(this);

        // requestWindowFeature must be called before setContentView, which is why the window setup
        // comes before the binding is created.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding  = DataBindingUtil.setContentView(this, R.layout.activity_send_note);

        user = (User) getIntent().getSerializableExtra(KEY_USER);

        if (user != null) {
            if (!user.getPhotos().isEmpty()) {
                // Only the first photo is shown, using the URL that getBestUrl picks for it.
                String bestUrl = PhotoUtilKt.getBestUrl((Photo) user.getPhotos().get(0));
                Glide.with(SendNoteActivity.this)
                        .load(bestUrl)
                        .into(binding.profileImage);
            } else {
                Timber.i("potential match's photos were empty when trying to send a note");
            }
            // The header is the your_note_to string, a space, then the user's first name.
            binding.notesHeadingTxt.setText(String.format("%s %s", getString(R.string.your_note_to), user.getFirstName()));
        } else {
            Timber.i("User null. Not loading image.");
        }

        binding.closeImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ScrollHelper.assistActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A fresh container is made before subscribing, since subscribeToPremiumData adds its
        // subscription to it.
        disposables = new CompositeDisposable();

        subscribeToPremiumData();
    }

    private void subscribeToPremiumData() {
        // Fetches the balance on the io scheduler and delivers it on the main thread, because the
        // callback changes views. A response that is not Response.Success, or a success with null
        // data, leaves the screen as it is.
        final Disposable disposable = premiumRepo.getForUser(signedInUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<PremiumBalanceModel>>() {
                    @Override
                    public void accept(Response<PremiumBalanceModel> response) {
                        if (response instanceof Response.Success) {
                            premiumModel = response.getData();

                            if (premiumModel != null) {
                                binding.setPremium(premiumModel);

                                /**
                                 * If next_available_date is not null, gray out the button and show when a note can be sent again.
                                 */

                                if (premiumModel.getConnection_note().getNextAvailableDate() != null) {
                                    // A non-null next available date means no note can go now: the
                                    // button turns gray and reads send_later_btn_txt followed by
                                    // DateinDays of that date. No text watcher or send listener is
                                    // attached in this branch.
                                    binding.sendNoteBtn.setBackgroundColor(getResources().getColor(R.color.gray));
                                    binding.sendNoteBtn.setText(String.format("%s %s", getString(R.string.send_later_btn_txt), Utilities.getSharedInstance().DateinDays(premiumModel.getConnection_note().getNextAvailableDate())));
                                } else {
                                    binding.noteEditxt.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            // Any non-empty text sets the button to full opacity
                                            // and makes it clickable and enabled; empty text dims
                                            // it to half opacity and turns both off.
                                            if (!editable.toString().isEmpty() && editable.toString().length() >= 1) {
                                                binding.sendNoteBtn.setAlpha(1f);
                                                binding.sendNoteBtn.setClickable(true);
                                                binding.sendNoteBtn.setEnabled(true);
                                            } else {
                                                binding.sendNoteBtn.setAlpha(0.5f);
                                                binding.sendNoteBtn.setClickable(false);
                                                binding.sendNoteBtn.setEnabled(false);
                                            }

                                            // The counter appears only past 135 characters: at 135
                                            // it is hidden, at 136 it reads "136/150". This
                                            // watcher only displays the 150; it does not cut the
                                            // text.
                                            if (editable.toString().length() > 135) {
                                                binding.textEnteredCount.setVisibility(View.VISIBLE);
                                                binding.textEnteredCount.setText(editable.length() + "/150");
                                            } else {
                                                binding.textEnteredCount.setVisibility(View.GONE);
                                            }
                                        }
                                    });

                                    binding.sendNoteBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(final View view) {
                                            // Taps while an earlier send is still pending are
                                            // ignored.
                                            if (!noteIsBeingSent) {
                                                // Empty text shows the please_enter_text toast
                                                // instead of sending.
                                                if (binding.noteEditxt.getText().length() != 0 && !binding.noteEditxt.getText().toString().isEmpty() && !binding.noteEditxt.getText().toString().equals("")) {
                                                    // The flag is raised before enqueueing, so a quick
                                                    // second tap already finds it set.
                                                    noteIsBeingSent = true;

                                                    JsonObject jsonObject = new JsonObject();
                                                    jsonObject.addProperty("user_id", signedInUserId);
                                                    jsonObject.addProperty("match_user_id", user.getId());
                                                    jsonObject.addProperty("text", binding.noteEditxt.getText().toString());

                                                    // enqueue returns at once; the outcome arrives later
                                                    // in onResponse or onFailure below.
                                                    Call<ResponseBody> callSendNote = MutualApi.getMutualApi().sendNote(jsonObject);
                                                    callSendNote.enqueue(new Callback<ResponseBody>() {
                                                        @Override
                                                        public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                                                            // Any status of 400 or above counts as a failure;
                                                            // everything below it, 3xx included, takes the
                                                            // success path. On failure the flag is cleared so
                                                            // the user can try again.
                                                            if (response.code() >= 400) {
                                                                // Something went wrong
                                                                noteIsBeingSent = false;
                                                                Timber.e("Send Note Failed. \nMessage: %s \nCode: %d", response.message(), response.code());
                                                                Toast.makeText(SendNoteActivity.this, getString(R.string.send_note_error), Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                // Success
                                                                int colorFrom = getResources().getColor(R.color.blue);
                                                                int colorTo = getResources().getColor(R.color.pink);
                                                                // Fades the tapped button's background from blue to
                                                                // pink over 250 ms.
                                                                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                                                                colorAnimation.setDuration(250);
                                                                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                                                                    @Override
                                                                    public void onAnimationUpdate(ValueAnimator animator) {
                                                                        view.setBackgroundColor((int) animator.getAnimatedValue());
                                                                    }

                                                                });
                                                                colorAnimation.start();
                                                                // The button starts one button-height below its
                                                                // place and slides back to zero offset over 250 ms;
                                                                // a 48 px tall button, for example, rises 48 px.
                                                                TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight(), 0);
                                                                animate.setDuration(250);
                                                                binding.sendNoteBtn.startAnimation(animate);
                                                                binding.sendNoteBtn.setText(R.string.note_sent);
                                                                Analytics.track("note_sent");

                                                                // The result is set before finishing so the caller
                                                                // receives RESULT_SUCCESS.
                                                                setResult(RESULT_SUCCESS);

                                                                // Delays finish by 400 ms, longer than the 250 ms
                                                                // animations, so they can play before the screen
                                                                // closes.
                                                                new CountDownTimer(400, 400) {

                                                                    public void onTick(long millisUntilFinished) {
                                                                    }

                                                                    public void onFinish() {
                                                                        finish();
                                                                    }
                                                                }.start();

                                                                // Runs right after the timer starts, while the
                                                                // screen is still open, and invalidates the
                                                                // signed-in user's cached premium balance now that
                                                                // the server has accepted a note.
                                                                premiumRepo.invalidateCacheForUser(signedInUserId);
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                            // A network failure resets the flag so the user can
                                                            // retry but, unlike an HTTP error, shows no toast.
                                                            noteIsBeingSent = false;
                                                            Timber.e(t, "Send Note Failed. Throwable Message: %s", t.getLocalizedMessage());
                                                        }
                                                    });
                                                } else {
                                                    Toast.makeText(SendNoteActivity.this, getString(R.string.please_enter_text), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                });

        // Adds the subscription to the container created in onStart.
        disposables.add(disposable);
    }
}
