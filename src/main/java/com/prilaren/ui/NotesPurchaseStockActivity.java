/*
 * Shows a screen for buying packs of five or twenty connection notes through the Play Billing
 * library, optionally addressed to a match passed in the launching intent. onCreate loads the
 * signed-in user, then waits for the premium balance, picks one of two layouts, binds views, wires
 * listeners and creates the billing helper. The billing callbacks drive the rest: setup finished
 * requests product details, the details response enables the purchase button and fills per-note
 * prices, and a purchase update posts the receipt to the backend. A receipt the server marks valid
 * is consumed, and a successful consume refreshes the premium cache and closes the screen. The
 * chosen pack lives in level and lastClicked, shared by both pack listeners and the purchase
 * listener.
 */
package com.prilaren.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilaren.CurrencySymbolPosition;
import com.prilaren.R;
import com.prilaren.helper.mutualcommonandnetworking.utils.MiscUtilKt;
import com.prilaren.analytics.Analytics;
import com.prilaren.dataobjects.User;
import com.prilaren.di.Injection;
import com.prilaren.helper.BillingInteractor;
import com.prilaren.helper.MyBillingImpl;
import com.prilaren.models.PremiumBalanceModel;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.ui.paywall.PaywallActivity;
import com.prilaren.service.MutualApi;
import com.prilaren.user.UserRepository;
import com.prilaren.util.PhotoUtilKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class NotesPurchaseStockActivity extends AppCompatActivity implements BillingInteractor {
    private static final String TAG = "NotesPurchaseStockActivity";
    /**
     * Play product ids for the two note packs; they are the keys of mapOfSkuDetails and of the map
     * built by parseSkuDetails, and the switch cases there need them to be compile-time constants.
     */
    private static final String mutualNotes5 = "mutual.notes.5";
    private static final String mutualNotes20 = "mutual.notes.20";
    public static final int REQUEST_CODE = 1001;
    /**
     * Intent extra key under which a Serializable User (the match the note is for) is read in
     * subscribeToUser; when the extra is absent the screen falls back to stock images and generic
     * text.
     */
    public static String KEY_USER = "KEY_USER";
    /**
     * Starts at TWENTY to match setup, which enlarges the twenty-note pack before any click; the
     * purchase listener maps this value to a product id.
     */
    public NOTECOUNT level = NOTECOUNT.TWENTY;
    TextView numNotesText;
    @Inject
    @Named("user_id")
    long signedInUserId = 0;
    @Inject
    UserRepository userRepo;

    @Inject
    PremiumRepository premiumRepo;

    TextView nameView;
    TextView nextFreeNoteLabel;
    TextView nextFreeNote;
    ImageView profileImage;
    RelativeLayout fiveNotes;
    TextView fiveNotesNumber;
    TextView fiveNotesLabel;
    TextView fiveEachLabel;
    RelativeLayout twentyNotes;
    TextView twentyNotesNumber;
    TextView twentyNotesLabel;
    TextView twentyEachLabel;
    TextView purchaseLabel;
    TextView cancelText;
    View background;
    RelativeLayout mutualUp;
    /**
     * Pack view currently drawn enlarged, so the next selection can shrink it back from 1.1 to
     * 1.0.
     */
    View lastClicked;
    /**
     * Product id to SkuDetails, set only in onSkuDetailsResponse; the purchase button stays
     * disabled until then, so the purchase listener never reads it before it is assigned.
     */
    HashMap<String, SkuDetails> mapOfSkuDetails;

    /**
     * Progress dialog created per purchase update and kept open until the consume result or an
     * error path dismisses it.
     */
    ProgressDialog nDialog;
    /**
     * Flipped on every shouldRetry() call, so it alternates between granting and refusing a
     * receipt retry.
     */
    private boolean shouldRetry = true;
    private CompositeDisposable disposables = null;
    private PremiumBalanceModel premiumBalanceModel;
    private User potentialMatch = null;
    private User user;

    MyBillingImpl billingManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run before subscribeToUser, which reads the injected userRepo,
        // premiumRepo and signedInUserId.
        Injection.INSTANCE.inject(this);

        MiscUtilKt.setStatusBarGone(this);
        disposables = new CompositeDisposable();
        // No layout is set here; the content view is chosen inside the subscription once the user
        // and premium balance are known.
        subscribeToUser();

        Analytics.track("notes_paywall_view");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposing cancels a user load still in flight if the screen stops before it arrives;
        // onCreate is the only place that subscribes.
        disposables.dispose();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }

    /**
     * The Y range is taken before the X range, the reverse of ScaleAnimation's constructor, so
     * arguments are reordered below; pivots at the view centre make it grow in place, and every
     * call in this class passes equal X and Y ranges.
     */
    public void scaleView(View v, float startScaleY, float endScaleY, float startScaleX, float endScaleX) {
        Animation anim = new ScaleAnimation(
                startScaleX, endScaleX, // Start and end values for the X axis scaling
                startScaleY, endScaleY, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(250);
        v.startAnimation(anim);
    }

    /**
     * Must run after setContentView, since every lookup depends on the chosen layout; it also
     * reads premiumBalanceModel, which has to be set first.
     */
    private void initializeViews() {
        background = findViewById(R.id.purchase_notes_layout);
        nameView = findViewById(R.id.send_text_view);
        nextFreeNoteLabel = findViewById(R.id.next_free_note_label);
        nextFreeNote = findViewById(R.id.Hooray);
        profileImage = findViewById(R.id.profile_image);
        fiveNotes = findViewById(R.id.five_notes);
        fiveNotesNumber = findViewById(R.id.five_label);
        fiveNotesLabel = findViewById(R.id.notes_label);
        fiveEachLabel = findViewById(R.id.five_each_label);
        twentyNotes = findViewById(R.id.twenty_notes);
        twentyNotesNumber = findViewById(R.id.twenty_label);
        twentyNotesLabel = findViewById(R.id.twenty_notes_label);
        twentyEachLabel = findViewById(R.id.one_each_label);
        purchaseLabel = findViewById(R.id.purchase_notes);
        cancelText = findViewById(R.id.cancel_text);
        mutualUp = findViewById(R.id.mutualup_button);

        numNotesText = findViewById(R.id.numNotesText);
        // Shows the current note balance, for example "x 3" for a balance of 3.
        numNotesText.setText("x " + premiumBalanceModel.getConnection_note().getBalance());
    }

    private void setup() {
        // With a match, its first photo is loaded as a circle crop with the app logo on error;
        // without one, a stock picture is chosen from the signed-in user's gender.
        if (potentialMatch != null) {
            Glide.with(this)
                    .load(PhotoUtilKt.getBestUrl(potentialMatch.getPhotos().get(0)))
                    .apply(RequestOptions.centerCropTransform().circleCrop().error(R.drawable.app_logo))
                    .into(profileImage);
        } else {
            // A user whose gender is "male", in any letter case, gets the girl image and the "her"
            // pronoun below; every other value, including other genders, gets the guy image and
            // "him".
            if (user.getGender().equalsIgnoreCase("male")) {
                profileImage.setImageResource(R.drawable.girlstocknoteimage);
            } else {
                profileImage.setImageResource(R.drawable.guystocknoteimage);
            }
        }
        String gender_pronoun = getString(R.string.gender_her);
        if (user.getGender().equalsIgnoreCase("male"))
            gender_pronoun = getString(R.string.gender_her);
        else
            gender_pronoun = getString(R.string.gender_him);

        if (potentialMatch == null) {
            nameView.setText(getString(R.string.send_note_to_match_full));
        } else {
            // Builds "<part 1> <name> <part 2> <pronoun>!" from string resources using the default
            // locale.
            nameView.setText(String.format(Locale.getDefault(), "%s %s %s %s!", getString(R.string.send_note_to_match_part_1), potentialMatch.getName(), getString(R.string.send_note_to_match_part_2), gender_pronoun));
        }

        // The countdown to the next free note is only filled in when the balance is exactly zero;
        // any other balance leaves both labels as the layout defines them.
        if (premiumBalanceModel.getConnection_note().getBalance() == 0) {
            Date nextNoteDate = premiumBalanceModel.getConnection_note().getNextAvailableDate();
            if (nextNoteDate != null) {

                // Splits the milliseconds left into whole days and remaining hours by integer
                // division; for 29 hours left, diff is 104,400,000, days is 1 and hours is 5, so
                // the days-and-hours form is used, while 5 hours left gives days 0 and only the
                // hours form.
                long diff = nextNoteDate.getTime() - new Date().getTime();
                long days = diff / (24 * 60 * 60 * 1000);
                long hours = (diff - days * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                if (days > 0) {
                    nextFreeNote.setText(String.format(Locale.getDefault(), "%d %s %d %s", days, getString(R.string.days), hours, getString(R.string.hours)));
                } else {
                    nextFreeNote.setText(String.format(Locale.getDefault(), "%d %s", hours, getString(R.string.hours)));
                }
            } else {
                // Without a next date, a fixed one-day label is shown instead of a computed
                // countdown.
                nextFreeNote.setText(R.string.one_day);
            }
            nextFreeNoteLabel.setText(R.string.next_free_note);
        }

        // Enlarges the twenty pack on open to match the default level of TWENTY, and records it as
        // the enlarged view.
        scaleView(twentyNotes, 1f, 1.1f, 1f, 1.1f);
        lastClicked = twentyNotes;
        fiveNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scaling only runs when the selection changes, so tapping the already-chosen pack
                // does not shrink and re-grow it; the colour and label updates below run on every
                // tap and just reapply the same state.
                if (lastClicked != null) {
                    if (level != NOTECOUNT.FIVE) {
                        scaleView(lastClicked, 1.1f, 1.0f, 1.1f, 1.0f);
                        scaleView(fiveNotes, 1f, 1.1f, 1f, 1.1f);
                        lastClicked = v;
                    }
                }
                // Selected pack gets a blue fill with white text and the other gets the bordered
                // style with blue text; the twenty listener below is the mirror image.
                purchaseLabel.setText(R.string.purchase_notes_5);
                level = NOTECOUNT.FIVE;
                fiveNotes.setBackgroundResource(R.color.blue);
                fiveNotesNumber.setTextColor(getResources().getColor(R.color.white));
                fiveNotesLabel.setTextColor(getResources().getColor(R.color.white));
                fiveEachLabel.setTextColor(getResources().getColor(R.color.white));
                twentyNotes.setBackgroundResource(R.drawable.notes_border);
                twentyNotesNumber.setTextColor(getResources().getColor(R.color.blue));
                twentyNotesLabel.setTextColor(getResources().getColor(R.color.blue));
                twentyEachLabel.setTextColor(getResources().getColor(R.color.blue));
            }
        });

        twentyNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lastClicked != null) {
                    if (level != NOTECOUNT.TWENTY) {
                        scaleView(lastClicked, 1.1f, 1.0f, 1.1f, 1.0f);
                        scaleView(twentyNotes, 1f, 1.1f, 1f, 1.1f);
                        lastClicked = v;
                    }
                }
                purchaseLabel.setText(R.string.purchase_notes_20);
                level = NOTECOUNT.TWENTY;
                fiveNotes.setBackgroundResource(R.drawable.notes_border);
                fiveNotesNumber.setTextColor(getResources().getColor(R.color.blue));
                fiveNotesLabel.setTextColor(getResources().getColor(R.color.blue));
                fiveEachLabel.setTextColor(getResources().getColor(R.color.blue));
                twentyNotes.setBackgroundResource(R.color.blue);
                twentyNotesNumber.setTextColor(getResources().getColor(R.color.white));
                twentyNotesLabel.setTextColor(getResources().getColor(R.color.white));
                twentyEachLabel.setTextColor(getResources().getColor(R.color.white));
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Purchasing stays off until onSkuDetailsResponse has delivered product details to buy
        // with.
        disablePurchaseButton();

        //Click Listeners
        purchaseLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // level always holds one of the two enum values, so sku is replaced by a real
                // product id before the lookup; if no details came back for that id, the tap does
                // nothing.
                String sku = "null";
                switch (level) {
                    case FIVE:
                        sku = mutualNotes5;
                        break;
                    case TWENTY:
                        sku = mutualNotes20;
                        break;
                }
                SkuDetails skuDetail = mapOfSkuDetails.get(sku);
                if (skuDetail != null && billingManager != null) {
                    billingManager.makePurchase(skuDetail);
                }
            }
        });

        // Tapping the root layout closes the screen like the cancel text does.
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // findViewById returns null when the current layout has no such view, so the upgrade
        // listener is only attached when the button exists.
        if (mutualUp != null) {
            mutualUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the paywall on the daily notes side and tags the entry point as the
                    // notes purchase screen.
                    Intent intent = new Intent(NotesPurchaseStockActivity.this, PaywallActivity.class);
                    intent.putExtra("starting_side", getString(R.string.daily_notes));
                    intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.notes_purchase);
                    startActivity(intent);
                }
            });
        }
    }

    private void disablePurchaseButton() {
        // Half transparency and the disabled state go together so the button looks and acts
        // inactive while product details are unavailable or billing is disconnected.
        purchaseLabel.setAlpha(0.5f);
        purchaseLabel.setEnabled(false);
    }

    private void enablePurchaseButton() {
        purchaseLabel.setAlpha(1.0f);
        purchaseLabel.setEnabled(true);
    }

    /**
     * The dialog's only button also closes this activity, so every error path that shows it ends
     * the purchase screen once the user acknowledges it.
     */
    private void showErrorDialog() {
        AlertDialog alertDialog = (new AlertDialog.Builder(this)).create();
        alertDialog.setTitle(R.string.notes_purchase_error_oops);
        alertDialog.setMessage(getString(R.string.notes_purchase_error));
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                NotesPurchaseStockActivity.this.finish();
            }
        });
        // Showing a dialog on an activity that is finishing would attach it to a window on its way
        // out, so it is skipped then.
        if (!isFinishing())
            alertDialog.show();
    }

    /**
     * Retry asks the billing helper to reconnect, which is expected to lead back to
     * onBillingSetupFinished; Cancel closes the screen.
     */
    private void showBillingDisconnectedAlert() {
        AlertDialog alertDialog = (new AlertDialog.Builder(this)).create();
        alertDialog.setMessage(getString(R.string.billing_disconnected));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.retry), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (billingManager != null) {
                    billingManager.startConnection();
                }
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                NotesPurchaseStockActivity.this.finish();
            }
        });
        if (!isFinishing())
            alertDialog.show();
    }

    private void showError() {
        Toast.makeText(this, getString(R.string.notes_purchase_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Toggles the field and returns its value from before the toggle: starting from true the calls
     * return true, false, true and so on, so a run of failures is retried only every other time.
     */
    private boolean shouldRetry() {
        return !(shouldRetry = !shouldRetry);
    }

    /**
     * Second receipt attempt, used after a failed first send; unlike the first attempt, a network
     * failure here goes straight to the error dialog rather than retrying again.
     */
    private void sendReceipt(JsonObject resultJsonObject, String purchasetoken) {
        MutualApi.getMutualApi().sendReceipt(resultJsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    Timber.d(TAG, "onResponse: body:" + response.body());
                    // The backend reply must carry a boolean "valid" field; only a true value
                    // leads to consuming the purchase, which in turn lets the pack be bought
                    // again.
                    Boolean isValid = response.body().get("valid").getAsBoolean();
                    Timber.d(TAG, "onResponse: valid:" + isValid);
                    if (isValid) {
                        Analytics.track("note_purchase");
                        if (billingManager != null) {
                            billingManager.consumePurchaseAsync(purchasetoken);
                        }
                    }
                } else {
                    Timber.e("Send Receipt Failed. (NotesPurchaseStockActivity.sendReceipt) \nMessage: %s \nCode: %d", response.message(), response.code());
                    dismissDialog();
                    showErrorDialog();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Timber.e(t, "Send Receipt Failed. (NotesPurchaseStockActivity.sendReceipt) Throwable Message: %s", t.getLocalizedMessage());
                dismissDialog();
                showErrorDialog();
            }
        });
    }

    /**
     * Builds product id to {"pricePerNote": text}, where the text is the pack price divided by its
     * note count, rounded up, joined with the store's currency symbol on the side where the store
     * price string shows it.
     */
    private Map<String, Map<String, String>> parseSkuDetails(ArrayList<String> skuDetailsJsonStringList) {
        String productId = "";
        Double price = 0.0;
        Map<String, Map<String, String>> mapOfMaps = new HashMap<>();

        // Each entry is parsed on its own, so one malformed JSON string just leaves its product
        // out of the result, which makes setPricing fall back to default labels.
        for (String jsonObjectString : skuDetailsJsonStringList) {
            try {
                JSONObject skuDetails = new JSONObject(jsonObjectString);
                productId = skuDetails.getString("productId");
                Map<String, String> priceMap = new HashMap<>();
                String priceString = skuDetails.getString("price");
                // \p{Sc} matches any Unicode currency symbol; when a price string holds several,
                // the last one found wins.
                Pattern regEx = Pattern.compile("\\p{Sc}", Pattern.CASE_INSENSITIVE);
                Matcher m = regEx.matcher(priceString);
                String currencySymbol = "";
                while (m.find()) {
                    currencySymbol = m.group();
                }
                CurrencySymbolPosition currencySymbolPosition = CurrencySymbolPosition.BEGINNING;
                //Matches integers and currency symbols (space separated in between, surrounding and on either side of the integers in that order only)
                regEx = Pattern.compile("([0-9.,]*)[\\s]*[A-Za-z]*[\\s]*\\" + currencySymbol + "[\\s]*[A-Za-z]*[\\s]*([0-9.,]*)", Pattern.CASE_INSENSITIVE);
                m = regEx.matcher(priceString);
                // The last match decides the position: "$4.99" has only group 2 and gives
                // BEGINNING, "4,99 €" has only group 1 and gives END, and digits on both sides
                // give MIDDLE.
                while (m.find()) {
                    if (m.group(1) != null && !m.group(1).isEmpty() && m.group(2) != null && !m.group(2).isEmpty()) {
                        currencySymbolPosition = CurrencySymbolPosition.MIDDLE;
                    } else if (m.group(1) != null && !m.group(1).isEmpty()) {
                        if (m.group(2) == null || m.group(2).isEmpty()) {
                            currencySymbolPosition = CurrencySymbolPosition.END;
                        }
                    } else {
                        currencySymbolPosition = CurrencySymbolPosition.BEGINNING;
                    }
                }
                // The store amount in micros is turned into currency units, so 4,990,000 becomes
                // 4.99.
                price = skuDetails.getDouble("price_amount_micros") / 1000000.0;
                switch (productId) {
                    case mutualNotes5:
                        if (currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            // For 4.99 in a five pack, 4.99 / 5 = 0.998 rounds up to 1, giving
                            // "$1"; whole units are shown, so any fraction of a unit per note
                            // counts as a full one.
                            priceString = String.format("%s%d", currencySymbol, (int) Math.ceil(price / 5));
                        } else {
                            // END and MIDDLE both put the number first and the symbol after it.
                            priceString = String.format("%d%s", (int) Math.ceil(price / 5), currencySymbol);
                        }
                        break;
                    case mutualNotes20:
                        if (currencySymbolPosition == CurrencySymbolPosition.BEGINNING) {
                            priceString = String.format("%s%d", currencySymbol, (int) Math.ceil(price / 20));
                        } else {
                            priceString = String.format("%d%s", (int) Math.ceil(price / 20), currencySymbol);
                        }
                        break;
                    // Unknown product ids are still added, with an empty price text.
                    default:
                        priceString = "";
                        break;
                }
                priceMap.put("pricePerNote", priceString);
                mapOfMaps.put(productId, priceMap);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedOperationException uoe) {
                StringBuilder builder = new StringBuilder();
                if (uoe.getStackTrace().length > 0) {
                    for (StackTraceElement trace : uoe.getStackTrace()) {
                        builder.append(trace.toString());
                        builder.append("\n");
                    }
                } else {
                    builder.append("No Stack trace");
                }

                String message = (uoe.getMessage() != null) ? uoe.getMessage() : "no message";
                FirebaseCrashlytics.getInstance().recordException(new Exception("Message: " + message + "StackTrace: " + builder.toString()));
            }
        }
        return mapOfMaps;
    }

    /**
     * Fallback per-note labels from string resources, used when store prices could not be turned
     * into one entry per pack.
     */
    public void setDefaultPricing() {
        fiveEachLabel.setText(R.string.purchase_5_notes_3);
        twentyEachLabel.setText(R.string.purchase_20_notes_3);
    }

    public void setPricing(ArrayList<String> skuDetailsJsonStringList) {
        Map<String, Map<String, String>> mapOfMaps = parseSkuDetails(skuDetailsJsonStringList);
        // Only when the parsed map holds two entries are both labels filled from it, each
        // formatted through the per_note string; otherwise both packs fall back to default pricing
        // together.
        if (mapOfMaps != null && mapOfMaps.size() == 2) {
            fiveEachLabel.setText(getString(R.string.per_note, mapOfMaps.get(mutualNotes5).get("pricePerNote")));
            twentyEachLabel.setText(getString(R.string.per_note, mapOfMaps.get(mutualNotes20).get("pricePerNote")));
        } else {
            setDefaultPricing();
        }
    }

    private void subscribeToUser() {
        // The user is loaded on the io scheduler and handled on the main thread, since the handler
        // sets the layout and touches views; only a Success with data does anything, and other
        // responses leave the screen without content.
        disposables.add(userRepo.getUserRx(signedInUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response<User>>() {
                    @Override
                    public void accept(com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response<User> response) {
                        if (response instanceof com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Success && response.getData() != null) {
                            user = response.getData();
                            // Clearing the cache first makes the following read fetch a fresh note
                            // balance rather than a cached one.
                            premiumRepo.invalidateCacheForUser(signedInUserId);
                            // blockingFirst waits on the current thread, here the main thread,
                            // until the premium repository emits its first response.
                            com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response<PremiumBalanceModel> userPremium = premiumRepo.getForUser(signedInUserId).blockingFirst();
                            if (userPremium instanceof com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Error) {
                                // On a premium lookup error the upgrade layout is set and the
                                // activity finishes, with no views bound and no billing started.
                                setContentView(R.layout.activity_notes_purchase_premutualup);
                                finish();
                                return;
                            } else {
                                premiumBalanceModel = userPremium.getData();
                                // A missing or disabled premium balance selects the upgrade
                                // layout; an enabled one selects the stock purchase layout.
                                if (premiumBalanceModel == null || !premiumBalanceModel.getEnabled()) {
                                    setContentView(R.layout.activity_notes_purchase_premutualup);
                                } else {
                                    setContentView(R.layout.activity_notes_purchase_stock_view);
                                }
                            }
                            potentialMatch = (User) getIntent().getSerializableExtra(KEY_USER);
                            initializeViews();
                            setup();
                            // Only one billing helper is created, even if the user stream emits
                            // again and the screen is rebuilt.
                            if (billingManager == null) {
                                billingManager = new MyBillingImpl(NotesPurchaseStockActivity.this);
                            }
                        }
                    }
                }));


    }

    @Override
    public void onBillingServiceDisconnected() {
        // Purchasing is blocked while disconnected, and the alert offers a reconnect or leaving
        // the screen.
        disablePurchaseButton();
        showBillingDisconnectedAlert();
    }

    @Override
    public void onBillingSetupFinished() {
        // Details are requested for both packs as one-time "inapp" products.
        ArrayList<String> skuList = new ArrayList<>(Arrays.asList(mutualNotes20, mutualNotes5));

        if (billingManager != null) {
            billingManager.getSkuDetails("inapp", skuList);
        }
    }

    @Override
    public void onSkuDetailsResponse(ArrayList<String> skuDetailsJsonStringList, HashMap<String, SkuDetails> mapOfSkuDetails) {
        // Stored before enabling the button so a tap can never look up the map before it is set.
        this.mapOfSkuDetails = mapOfSkuDetails;
        enablePurchaseButton();
        setPricing(skuDetailsJsonStringList);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, ArrayList<String> playPurchaseObjectsJSONStrings) {
        // A non-cancelable progress dialog is shown first for every update, including failures,
        // and each later branch dismisses it or leaves it for the consume result.
        nDialog = new ProgressDialog(NotesPurchaseStockActivity.this);
        nDialog.setMessage(getString(R.string.loading));
        nDialog.setTitle(R.string.verifying_purchase);
        nDialog.setIndeterminate(false);
        nDialog.setCancelable(false);
        if (!isFinishing())
            nDialog.show();
        // Response code 0 is the billing success code; only the first purchase in the list is
        // verified and consumed.
        if (responseCode == 0 && !playPurchaseObjectsJSONStrings.isEmpty()) {
            try {
                JSONObject playPurchaseData = new JSONObject(playPurchaseObjectsJSONStrings.get(0));
                JsonParser parser = new JsonParser();
                // The purchase JSON is re-parsed as a Gson JsonObject because the receipt API call
                // takes that type; the untouched purchase data is what gets sent.
                JsonObject resultJsonObject = (JsonObject) parser.parse(playPurchaseData.toString());

                // The purchase token is kept for consumePurchaseAsync once the backend accepts the
                // receipt.
                String purchasetoken = playPurchaseData.getString("purchaseToken");

                MutualApi.getMutualApi().sendReceipt(resultJsonObject).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            Timber.d(TAG, "onResponse: body:" + response.body());
                            Boolean isValid = response.body().get("valid").getAsBoolean();
                            Timber.d(TAG, "onResponse: valid:" + isValid);
                            if (isValid) {
                                Analytics.track("note_purchase");
                                if (billingManager != null) {
                                    billingManager.consumePurchaseAsync(purchasetoken);
                                }
                            }
                        } else {
                            Timber.e("Send Receipt Failed. (NotesPurchaseStockActivity.onActivityResult) \nMessage: %s \nCode: %d", response.message(), response.code());
                            dismissDialog();
                            showErrorDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Timber.e(t, "Send Receipt Failed. (NotesPurchaseStockActivity.onActivityResult) Throwable Message: %s", t.getLocalizedMessage());
                        // A network failure may resend once through sendReceipt, depending on the
                        // alternating shouldRetry flag; when no retry is granted, the error dialog
                        // is shown.
                        if (shouldRetry()) {
                            sendReceipt(resultJsonObject, purchasetoken);
                        } else {
                            showErrorDialog();
                        }
                    }
                });

            } catch (JSONException e) {
                // Missing or malformed purchase JSON, including a missing purchaseToken, ends in
                // the error dialog and nothing is sent.
                Timber.e(e, "Failed to parse purchase data.");
                e.printStackTrace();
                dismissDialog();
                showErrorDialog();
            }
        } else {
            dismissDialog();
            showErrorDialog();
        }
    }

    @Override
    public void onConsumeResponse(String purchaseToken, int responseCode) {
        // After a successful consume the premium cache is cleared so the bought notes appear on
        // the next balance read, and the billing reference is dropped before the screen closes.
        if (responseCode == 0) {
            premiumRepo.invalidateCacheForUser(signedInUserId);
            dismissDialog();
            billingManager = null;
            finish();
        } else {
            dismissDialog();
            showErrorDialog();
        }
    }

    private void dismissDialog() {
        // Skipped when the dialog was never created, or when the activity is finishing or
        // destroyed.
        if (nDialog != null && !isFinishing() && !isDestroyed()) {
            nDialog.dismiss();
        }
    }

    /**
     * The two pack sizes offered; each maps to one product id in the purchase listener.
     */
    public enum NOTECOUNT {
        FIVE, TWENTY
    }

}
