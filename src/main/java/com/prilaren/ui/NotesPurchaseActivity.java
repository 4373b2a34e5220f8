/*
 * Shows the buy screen for packs of five or twenty connection notes, then carries a Google Play
 * purchase through a server receipt check and consumption. onCreate blocks on the premium
 * repository for the user's balance, picks the layout, binds the views, wires the click handlers
 * and creates the billing helper. This activity implements BillingInteractor, and those callbacks
 * drive the rest of the flow. Once product details arrive, per-note prices are filled in and the
 * purchase button is enabled, and tapping it buys the product for the selected level. A purchase
 * result opens a progress dialog that stays up until the receipt call or the consume response
 * dismisses it.
 */
package com.prilaren.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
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
import com.prilaren.helper.Utilities;
import com.prilaren.models.PremiumBalanceModel;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.ui.paywall.PaywallActivity;
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response;
import com.prilaren.service.MutualApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

public class NotesPurchaseActivity extends AppCompatActivity implements BillingInteractor {

    /**
     * Toggled by shouldRetry(); starting at true makes the first network failure of a receipt call
     * retry once.
     */
    private boolean shouldRetry = true;
    public static final int REQUEST_CODE = 1001;
    /**
     * Play product ids; the same strings are requested in onBillingSetupFinished, looked up in
     * mapOfSkuDetails and matched in parseSkuDetails and setPricing.
     */
    private static final String mutualNotes5 = "mutual.notes.5";
    private static final String mutualNotes20 = "mutual.notes.20";

    RelativeLayout background;
    RelativeLayout fiveNotes;
    RelativeLayout twentyNotes;

    TextView nameView;
    TextView nextFreeNote;
    TextView noteCount;
    TextView fiveNotesNumber;
    TextView fiveNotesLabel;
    TextView fiveEachLabel;
    TextView twentyNotesNumber;
    TextView twentyNotesLabel;
    TextView twentyEachLabel;
    TextView purchaseLabel;
    TextView cancelText;
    RelativeLayout mutualUp;

    User user;
    private String potentialMatchName;

    /**
     * Product id to SkuDetails, set by onSkuDetailsResponse and null until billing has answered.
     */
    HashMap<String, SkuDetails> mapOfSkuDetails;

    /**
     * Created anew in each onPurchasesUpdated; the receipt and consume callbacks dismiss it, so it
     * has to exist before they run.
     */
    ProgressDialog nDialog;

    MyBillingImpl billingManager;

    @Inject
    PremiumRepository premiumRepo;
    private PremiumBalanceModel premiumBalanceModel;

    /**
     * Pack size that the purchase button buys.
     */
    public enum NOTECOUNT {
        FIVE, TWENTY
    }

    /**
     * Starts at TWENTY and stays there until the user taps the five-note tile.
     */
    public NOTECOUNT level = NOTECOUNT.TWENTY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills premiumRepo, which the balance request right after reads.
        Injection.INSTANCE.inject(this);
        MiscUtilKt.setStatusBarGone(this);

        Analytics.track("notes_paywall_view");
        user = Utilities.getSharedInstance().getUser(this);
        // Blocks until the repository emits its first Response; the user id string must parse as a
        // long, or parseLong throws NumberFormatException.
        Response<PremiumBalanceModel> balanceRequest = premiumRepo.getForUser(Long.parseLong(user.getId())).blockingFirst();
        // On error the activity still sets a layout, then finishes without binding views or
        // starting billing.
        if (balanceRequest instanceof Response.Error) {
            Timber.e("failed to get premium balance in NotesPurchaseActivity so we are going to finish immediately");
            setContentView(R.layout.activity_notes_purchase_view);
            finish();
            return;
        }
        premiumBalanceModel = balanceRequest.getData();

        // Enabled balances get the stock layout; both layouts need every id looked up in
        // initialiazeViews, or later setText calls hit null views.
        if (premiumBalanceModel.getEnabled()) {
            setContentView(R.layout.activity_notes_purchase_stock_view);
        } else {
            setContentView(R.layout.activity_notes_purchase_view);
        }

        Intent intent = getIntent();
        potentialMatchName = intent.getStringExtra("name");
        // Views are bound before setup, which reads them and wires their handlers.
        initialiazeViews();
        setup();

        // Created after the click handlers are set; the purchase handler reads billingManager only
        // when tapped.
        billingManager = new MyBillingImpl(this);

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Each cast assumes the id is a RelativeLayout or TextView in the chosen layout; any other
     * view type throws ClassCastException.
     */
    private void initialiazeViews() {
        background = (RelativeLayout) findViewById(R.id.purchase_notes_layout);
        nameView = (TextView) findViewById(R.id.send_text_view);
        nextFreeNote = (TextView) findViewById(R.id.next_free_note_time);
        noteCount = (TextView) findViewById(R.id.note_count);
        fiveNotes = (RelativeLayout) findViewById(R.id.five_notes);
        fiveNotesNumber = (TextView) findViewById(R.id.five_label);
        fiveNotesLabel = (TextView) findViewById(R.id.notes_label);
        fiveEachLabel = (TextView) findViewById(R.id.five_each_label);
        twentyNotes = (RelativeLayout) findViewById(R.id.twenty_notes);
        twentyNotesNumber = (TextView) findViewById(R.id.twenty_label);
        twentyNotesLabel = (TextView) findViewById(R.id.twenty_notes_label);
        twentyEachLabel = (TextView) findViewById(R.id.one_each_label);
        purchaseLabel = (TextView) findViewById(R.id.purchase_notes);
        cancelText = (TextView) findViewById(R.id.cancel_text);
        mutualUp = (RelativeLayout) findViewById(R.id.mutualup_button);
    }

    /**
     * Fills the balance, headline and next-free-note countdown from premiumBalanceModel, then
     * attaches the click handlers; premiumBalanceModel must already be set.
     */
    private void setup() {
        user = Utilities.getSharedInstance().getUser(this);
        // Shows the balance as, for example, "x 3".
        noteCount.setText("x " + premiumBalanceModel.getConnection_note().getBalance());


        // Male users get the gender_her string and all others get gender_him; getGender() must not
        // be null.
        String genderWord = getString(R.string.gender_her);
        if (user.getGender().equalsIgnoreCase("male")) {
            genderWord = getString(R.string.gender_her);
        } else {
            genderWord = getString(R.string.gender_him);
        }
        // Without a "name" extra the full template is used; otherwise the four parts are joined
        // with spaces and end in "!".
        if (potentialMatchName == null) {
            nameView.setText(R.string.send_note_to_match_full);
        } else {
            nameView.setText(String.format(Locale.getDefault(),
                    "%s %s %s %s!",
                    getString(R.string.send_note_to_match_part_1),
                    potentialMatchName,
                    getString(R.string.send_note_to_match_part_2),
                    genderWord));
        }

        Date nextAvailableDate = premiumBalanceModel.getConnection_note().getNextAvailableDate();

        if (nextAvailableDate != null) {
            // Milliseconds until the next free note, split into whole days and leftover hours.
            // Example: 90,000,000 ms gives days = 1, a remainder of 3,600,000 ms, and hours = 1.
            // Integer division truncates, so 59 minutes shows as 0 hours.
            long difference = nextAvailableDate.getTime() - new Date().getTime();
            long days = difference / (86400 * 1000);
            long remainingHoursInMillis = difference - (days * 24 * 60 * 60 * 1000);
            long hours = remainingHoursInMillis / (60 * 60 * 1000);

            // When days is zero or less only hours are shown; a null date shows the one_day string
            // instead.
            if (days > 0L) {
                nextFreeNote.setText(String.format(Locale.getDefault(), "%d %s %d %s", days, getString(R.string.days), hours, getString(R.string.hours)));
            } else {
                nextFreeNote.setText(String.format(Locale.getDefault(), "%d %s", hours, getString(R.string.hours)));
            }
        } else {
            nextFreeNote.setText(R.string.one_day);

        }

        // Selecting a tile fills it blue with white text, resets the other tile to the bordered
        // blue-text style, and sets level and the button label.
        fiveNotes.setOnClickListener(v -> {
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
        });

        twentyNotes.setOnClickListener(v -> {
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
        });


        cancelText.setOnClickListener(v -> finish());
        // Maps the selected level to its product id; if the map holds no details for that id, the
        // tap does nothing.
        purchaseLabel.setOnClickListener(v -> {
            String sku;
            switch (level) {
                case FIVE:
                    sku = mutualNotes5;
                    break;
                case TWENTY:
                    sku = mutualNotes20;
                    break;
                default:
                    sku = "null";
                    break;
            }

            SkuDetails sd = mapOfSkuDetails.get(sku);
            if (sd != null) {
                billingManager.makePurchase(sd);
            }


        });
        // Tapping the backdrop, like the cancel text, closes the screen without buying.
        background.setOnClickListener(v -> finish());
        // Opens PaywallActivity, passing this entry point and the daily_notes string as the
        // starting side.
        mutualUp.setOnClickListener(v -> {
            Intent Intent = new Intent(NotesPurchaseActivity.this, PaywallActivity.class);
            Intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.notes_purchase);
            Intent.putExtra("starting_side", getString(R.string.daily_notes));
            startActivity(Intent);
        });

    }

    /**
     * Returns whether or not the user should retry this operation
     */
    private boolean shouldRetry() {
        // Flips the flag and returns its old value, so successive calls return true, false, true,
        // and so on; every other network failure retries.
        return !(shouldRetry ^= true); // flip & return
    }

    /**
     * Second receipt attempt, used after a network failure; it never retries and shows the error
     * dialog on every failure path. A valid receipt leads to consumption, and onConsumeResponse
     * then closes the progress dialog.
     */
    private void sendReceipt(JsonObject purchaseData, final String purchaseToken) {
        MutualApi.getMutualApi().sendReceipt(purchaseData).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    Timber.d("onResponse: body:" + response.body());
                    // Reads the boolean "valid" field of the response body.
                    boolean valid = response.body().get("valid").getAsBoolean();
                    Timber.d("onResponse: valid:" + valid);
                    if (valid) {
                        Analytics.track("note_purchase");
                        billingManager.consumePurchaseAsync(purchaseToken);
                    } else {
                        Timber.e("note receipt is not valid");
                        nDialog.dismiss();
                        showErrorDialog();
                    }
                } else {
                    Timber.e("Send Receipt Failed. "
                            + "(NotesPurchaseActivity.sendReceipt) "
                            + "\nMessage: %s"
                            + "\nCode: %d", response.message(), response.code());
                    nDialog.dismiss();
                    showErrorDialog();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Timber.e(t, "Send Receipt Failed. "
                        + "(NotesPurchaseActivity.sendReceipt)"
                        + " Throwable Message: %s", t.getLocalizedMessage());
                nDialog.dismiss();
                showErrorDialog();
            }
        });
    }

    private void showErrorDialog() {
        AlertDialog dialog = new AlertDialog.Builder(NotesPurchaseActivity.this).create();
        dialog.setTitle(R.string.notes_purchase_error_oops);
        dialog.setMessage(getString(R.string.notes_purchase_error));
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.ok),
                (dialog1, which) -> dialog1.dismiss());

        // Skips showing while the activity is finishing, so no dialog is attached to a closing
        // screen.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Turns each raw product JSON string into productId -> {"pricePerNote": text}. An entry that
     * fails JSON parsing is skipped; an UnsupportedOperationException is sent to Crashlytics and
     * its entry is skipped too.
     */
    private Map<String, Map<String, String>> parseSkuDetails(ArrayList<String> skuDetails) {
        Map<String, Map<String, String>> skuDetailsMap = new HashMap<>();
        for (String skuDetailStr : skuDetails) {
            try {
                JSONObject skuDetail = new JSONObject(skuDetailStr);
                String productId = skuDetail.getString("productId");
                Map<String, String> details = new HashMap<>();
                String price = skuDetail.getString("price");
                String currencyUnit = "";
                // Keeps the last currency symbol found in the formatted price, such as "$" from
                // "$4.99"; with no symbol it stays empty.
                Pattern currencyPattern = Pattern.compile("\\p{Sc}", Pattern.CASE_INSENSITIVE);
                final Matcher currencyMatcher = currencyPattern.matcher(price);
                while (currencyMatcher.find()) {
                    currencyUnit = currencyMatcher.group();
                }
                String formatedPpn = "";
                CurrencySymbolPosition position = CurrencySymbolPosition.BEGINNING;
                // Group 1 captures the digits before the symbol and group 2 the digits after it.
                // "$4.99" leaves group 1 empty, giving BEGINNING; "4,99 €" leaves group 2 empty,
                // giving END; digits on both sides give MIDDLE. The last match decides.
                Pattern pattern = Pattern.compile("([0-9.,]*)[\\s]*[A-Za-z]*[\\s]*\\" + currencyUnit + "[\\s]*[A-Za-z]*[\\s]*([0-9.,]*)", Pattern.CASE_INSENSITIVE);
                final Matcher matcher = pattern.matcher(price);
                while (matcher.find()) {
                    if (matcher.group(1) != null && !matcher.group(1).isEmpty() && matcher.group(2) != null && !matcher.group(2).isEmpty()) {
                        position = CurrencySymbolPosition.MIDDLE;
                        continue;
                    }
                    if (matcher.group(1) == null || matcher.group(1).isEmpty()) {
                        position = CurrencySymbolPosition.BEGINNING;
                        continue;
                    }
                    if (matcher.group(2) == null || matcher.group(2).isEmpty()) {
                        position = CurrencySymbolPosition.END;
                    }
                }
                // Micros to currency units, for example 4,990,000 becomes 4.99.
                Double priceAmount = skuDetail.getDouble("price_amount_micros") / Math.pow(10, 6);
                // The per-note price is rounded up to a whole unit: 4.99 / 5 = 0.998 becomes 1,
                // giving "$1" for BEGINNING and the suffix form "1$" for END or MIDDLE. Any other
                // product id leaves the text empty.
                switch (productId) {
                    case mutualNotes5:
                        formatedPpn = (position == CurrencySymbolPosition.BEGINNING ? String.format("%s%d", currencyUnit, (int) Math.ceil(priceAmount / 5)) : String.format("%d%s", (int) Math.ceil(priceAmount / 5), currencyUnit));
                        break;
                    case mutualNotes20:
                        formatedPpn = (position == CurrencySymbolPosition.BEGINNING ? String.format("%s%d", currencyUnit, (int) Math.ceil(priceAmount / 20)) : String.format("%d%s", (int) Math.ceil(priceAmount / 20), currencyUnit));
                        break;
                }
                details.put("pricePerNote", formatedPpn);
                skuDetailsMap.put(productId, details);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedOperationException e) {
                // Flattens the stack trace into the message, so Crashlytics receives it as one new
                // Exception.
                StringBuilder stackTraceMsg = new StringBuilder();
                if (e.getStackTrace().length > 0) {
                    for (StackTraceElement ste : e.getStackTrace()) {
                        stackTraceMsg.append(ste.toString());
                        stackTraceMsg.append("\n");
                    }
                } else {
                    stackTraceMsg.append("No Stack trace");
                }
                final String errorMsg;
                if (e.getMessage() != null) {
                    errorMsg = e.getMessage();
                } else {
                    errorMsg = "no message";
                }
                FirebaseCrashlytics.getInstance().recordException(new Exception("Message: " + errorMsg + "StackTrace: " + stackTraceMsg.toString()));
            }
        }
        return skuDetailsMap;
    }

    public void setDefaultPricing() {
        fiveEachLabel.setText(R.string.purchase_5_notes_3);
        twentyEachLabel.setText(R.string.purchase_20_notes_3);
    }

    /**
     * Uses the parsed prices only when exactly two products were parsed; otherwise it shows the
     * default per-note strings.
     */
    public void setPricing(ArrayList<String> skuDetails) {
        Map<String, Map<String, String>> skuDetailsMap = parseSkuDetails(skuDetails);
        if (skuDetailsMap != null && skuDetailsMap.size() == 2) {
            fiveEachLabel.setText(getString(R.string.per_note, skuDetailsMap.get(mutualNotes5).get("pricePerNote")));
            twentyEachLabel.setText(getString(R.string.per_note, skuDetailsMap.get(mutualNotes20).get("pricePerNote")));
        } else {
            setDefaultPricing();
        }
    }

    /**
     * Retry asks the billing helper to reconnect while the purchase button stays disabled until
     * product details arrive again; Cancel closes the screen.
     */
    private void showBillingDisconnectedAlert() {
        AlertDialog dialog = new AlertDialog.Builder(NotesPurchaseActivity.this).create();
        dialog.setMessage(getString(R.string.billing_disconnected));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.retry),
                (dialog1, which) -> billingManager.startConnection());
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
                (dialog12, which) -> {
                    dialog12.dismiss();
                    finish();
                });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Disabled so that no purchase starts while billing is disconnected.
        purchaseLabel.setEnabled(false);
        showBillingDisconnectedAlert();
    }

    @Override
    public void onBillingSetupFinished() {
        // Both packs are requested as one-time in-app products.
        ArrayList<String> skuList = new ArrayList<>(Arrays.asList(mutualNotes20, mutualNotes5));
        billingManager.getSkuDetails(BillingClient.SkuType.INAPP, skuList);
    }

    @Override
    public void onSkuDetailsResponse(ArrayList<String> skuDetails, HashMap<String, SkuDetails> mapOfSkuDetails) {
        // Stored before pricing and enabling the button, so that a tap finds the details.
        this.mapOfSkuDetails = mapOfSkuDetails;
        setPricing(skuDetails);
        purchaseLabel.setEnabled(true);
    }

    @Override
    public void onPurchasesUpdated(int resultCode, ArrayList<String> purchaseData) {
        Timber.d("onPurchasesUpdated: purchasedata:" + purchaseData);
        // The dialog is shown for every result, including cancels and errors, and is dismissed at
        // once when there is nothing to verify.
        nDialog = new ProgressDialog(NotesPurchaseActivity.this);
        nDialog.setMessage(getString(R.string.loading));
        nDialog.setTitle(R.string.verifying_purchase);
        nDialog.setIndeterminate(false);
        nDialog.setCancelable(false);
        nDialog.show();
        // Only the first purchase string is checked; it is re-parsed into a Gson object for the
        // API body, and its purchaseToken is kept for consumption.
        if (resultCode == BillingClient.BillingResponseCode.OK && !purchaseData.isEmpty()) {
            try {
                JSONObject purchaseObj = new JSONObject(purchaseData.get(0));
                JsonObject mJsonObject = (JsonObject) new JsonParser().parse(purchaseObj.toString());
                final String purchaseToken = purchaseObj.getString("purchaseToken");
                final JsonObject purchaseJson = mJsonObject;

                MutualApi.getMutualApi().sendReceipt(purchaseJson).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            Timber.d("onResponse: body:" + response.body());
                            boolean valid = response.body().get("valid").getAsBoolean();
                            Timber.d("onResponse: valid:" + valid);
                            if (valid) {
                                Analytics.track("note_purchase");
                                billingManager.consumePurchaseAsync(purchaseToken);
                            } else {
                                Timber.e("note receipt is not valid");
                                nDialog.dismiss();
                                showErrorDialog();
                            }
                        } else {
                            Timber.e("Send Receipt Failed. "
                                    + "(NotesPurchaseActivity.onActivityResult) "
                                    + "\nMessage: %s"
                                    + "\nCode: %d", response.message(), response.code());
                            nDialog.dismiss();
                            showErrorDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Timber.e(t, "Send Receipt Failed. "
                                + "(NotesPurchaseActivity.onActivityResult)"
                                + " Throwable Message: %s", t.getLocalizedMessage());
                        // Following the shouldRetry alternation, the first failure resends the
                        // receipt once through sendReceipt; otherwise the dialog closes without an
                        // error message.
                        if (shouldRetry()) {
                            sendReceipt(purchaseJson, purchaseToken);
                        } else {
                            nDialog.dismiss();
                        }
                    }
                });

            } catch (JSONException e) {
                Timber.e(e, "Failed to parse purchase data.");
                e.printStackTrace();
                nDialog.dismiss();
            }
        } else {
            nDialog.dismiss();
        }
    }

    @Override
    public void onConsumeResponse(String purchaseData, int resultCode) {
        if (resultCode == BillingClient.BillingResponseCode.OK) {
            // After a successful consume, asks the repository to invalidate its cached balance for
            // this user id before closing the dialog.
            premiumRepo.invalidateCacheForUser(Long.parseLong(user.getId()));
            nDialog.dismiss();
        } else {
            nDialog.dismiss();
            showErrorDialog();
        }
    }
}
