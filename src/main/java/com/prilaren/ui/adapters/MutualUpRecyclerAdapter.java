/*
 * Backs the premium settings list with a RecyclerView adapter that shows a fixed set of nine
 * feature rows and reacts to taps on them. The constructor builds the rows once. updatePremium and
 * setLikedMeCount change shared state and rebind every row, and onBindViewHolder lays out each row
 * from that state. Listeners set once in each ViewHolder edit one shared User object, send it to
 * MutualApi, and open paywall or other activities. The ward hop row lets the user switch between
 * the current GPS location and a ward hop location. Each switch goes through updateUser,
 * updateWardhop and changeLocation, and a successful response resets cached date data in
 * ExperiencesRepository.
 */
package com.prilaren.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.R;
import com.prilaren.UtilitiesKKt;
import com.prilaren.dates.datessdk.ExperiencesResetsKt;
import com.prilaren.analytics.Analytics;
import com.prilaren.dataobjects.ChangeLocationModel;
import com.prilaren.dataobjects.DistanceOffModel;
import com.prilaren.dataobjects.User;
import com.prilaren.dataobjects.WardHopModel;
import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.helper.mutualcommonandnetworking.utils.MeasurementUtilsKt;
import com.prilaren.helper.Utilities;
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal;
import com.prilaren.dataobjects.MutualUpFeature;
import com.prilaren.dataobjects.MutualUpFeatureId;
import com.prilaren.models.PremiumAvailability;
import com.prilaren.models.PremiumBalanceModel;
import com.prilaren.otto.OttoBus;
import com.prilaren.otto.events.NoAdsChangedEvent;
import com.prilaren.otto.events.SeeWhoLikesMeEntryPoint;
import com.prilaren.otto.events.SeeWhoLikesMeEvent;
import com.prilaren.otto.events.WardHopEvent;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.service.MutualApi;
import com.prilaren.ui.NotesPurchaseStockActivity;
import com.prilaren.ui.PaywallActivity;
import com.prilaren.ui.WardHopActivity;
import com.prilaren.user.UserRepository;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Binds every row to the same layout, mutualup_settings_cell, and changes its look by showing or
 * hiding its sub-layouts rather than by using view types. Most behaviour is chosen at run time
 * from the row's drawable resource or title string. Changing a feature's icon or title in the
 * constructor therefore also changes which branch it takes in binding and in the listeners.
 */
public class MutualUpRecyclerAdapter extends RecyclerView.Adapter<MutualUpRecyclerAdapter.ViewHolder> {

    private Context context;
    private Activity activity;
    private List<MutualUpFeature> features = new ArrayList<>();
    /**
     * Only the "area_id" key is read here. Its presence decides whether a location change resets
     * all dates or only the date options.
     */
    private SharedPreferences pref;
    private final PremiumRepository premiumRepo;
    private final UserRepository userRepo;
    private final ExperiencesRepository experiencesRepo;

    /**
     * Sent as a string path value with every MutualApi call that targets this user. It is also the
     * key used to invalidate the premium cache.
     */
    private final long userId;
    /**
     * This one mutable User is shared by every holder and listener. Each listener edits fields on
     * it and then sends the whole object through updateUser, so any field left stale here is
     * written back to the server as is.
     */
    private final User user;

    /**
     * Holds the premium state read during binding and by the listeners. Listeners also write the
     * ninja mode, no ads and ward hop flags into it directly, so it can run ahead of the server
     * until updatePremium replaces it.
     */
    private PremiumBalanceModel premiumBalanceModel;

    public MutualUpRecyclerAdapter(Context context, Activity activity, PremiumRepository premiumRepository, long userId, User user, UserRepository userRepo, ExperiencesRepository experiencesRepository, SharedPreferences pref) {
        this.context = context;
        this.activity = activity;
        // Starts from a default model with every flag false and a zero note balance. This lets
        // rows bind before updatePremium is called without hitting a null model.
        this.premiumBalanceModel = new PremiumBalanceModel(false, false, false, false, null, new PremiumAvailability(0, null), null, null, null);
        this.premiumRepo = premiumRepository;
        this.userRepo = userRepo;
        this.experiencesRepo = experiencesRepository;
        this.userId = userId;
        this.user = user;
        this.pref = pref;

        // Each feature has an ID, a title, an optional button title, a description and a drawable.
        // The two boolean flags differ only for the ward hop and see who likes me entries, and
        // onBindViewHolder reads them through isWardHop and isSeeWhoLikesMe to pick their special
        // layouts. Those two entries pass null where the others pass an activate or enable string,
        // because their layouts hide the button row.
        MutualUpFeature seeWhoLikesMe = new MutualUpFeature(MutualUpFeatureId.SEE_WHO_LIKES_ME,
                context.getString(R.string.see_who_likes_me),
                null,
                context.getString(R.string.see_who_likes_me_description_no_count),
                R.drawable.see_who_likes_me,
                false,
                true
        );

        MutualUpFeature wardhop = new MutualUpFeature(MutualUpFeatureId.WARD_HOP,
                context.getString(R.string.ward_hop),
                null,
                context.getString(R.string.ward_hop_description_2),
                R.drawable.ward_hop,
                true,
                false
        );

        MutualUpFeature profileBoost = new MutualUpFeature(MutualUpFeatureId.PROFILE_BOOST,
                context.getString(R.string.profile_boost),
                context.getString(R.string.profile_boost_activate),
                context.getString(R.string.profile_boost_description),
                R.drawable.profile_boost,
                false,
                false
        );

        MutualUpFeature double_take = new MutualUpFeature(MutualUpFeatureId.DOUBLE_TAKES,
                context.getString(R.string.unlimited_double_takes),
                context.getString(R.string.double_take_activate),
                context.getString(R.string.double_take_description_3),
                R.drawable.double_take,
                false,
                false
        );

        MutualUpFeature ninja_mode = new MutualUpFeature(MutualUpFeatureId.NINJA_MODE,
                context.getString(R.string.ninja_mode),
                context.getString(R.string.ninja_mode_activate),
                context.getString(R.string.ninja_mode_description),
                R.drawable.ninja_mode,
                false,
                false
        );

        MutualUpFeature daily_notes = new MutualUpFeature(MutualUpFeatureId.DAILY_NOTES,
                context.getString(R.string.daily_notes),
                context.getString(R.string.daily_notes_activate),
                context.getString(R.string.daily_notes_description_2),
                R.drawable.notes,
                false,
                false
        );

        MutualUpFeature no_ads = new MutualUpFeature(MutualUpFeatureId.NO_ADS,
                context.getString(R.string.no_Ads),
                context.getString(R.string.ads_disable),
                context.getString(R.string.ads_description_2),
                R.drawable.no_ads,
                false,
                false
        );

        MutualUpFeature more_filters = new MutualUpFeature(MutualUpFeatureId.HEIGHT,
                context.getString(R.string.more_filters),
                context.getString(R.string.more_filters_activate),
                context.getString(R.string.more_filters_description),
                R.drawable.height_filter,
                false,
                false
        );

        MutualUpFeature read_receipts = new MutualUpFeature(MutualUpFeatureId.READ_RECEIPTS,
                context.getString(R.string.read_receipts_title),
                context.getString(R.string.enable),
                context.getString(R.string.read_receipts_description),
                R.drawable.read_receipt_read_large,
                false,
                false
        );

        // The order of these adds is the order of the rows on screen. setLikedMeCount edits
        // features.get(0), so see who likes me must stay the first entry.
        features.add(seeWhoLikesMe);
        features.add(wardhop);
        features.add(profileBoost);
        features.add(double_take);
        features.add(ninja_mode);
        features.add(daily_notes);
        features.add(no_ads);
        features.add(more_filters);
        features.add(read_receipts);
    }

    /**
     * Holds every sub-view of one cell, including parts that only some features show. The feature
     * field is reassigned on each bind, and the listeners read it when they fire rather than when
     * they are created. That way a recycled holder acts for whichever feature it currently shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public boolean clicked;
        public boolean isClickable;
        // Store the actual feature in the viewholder for easy access from listeners
        private MutualUpFeature feature = null;

        // Wardhop Strings
        public String wardhoploc;
        /**
         * These values hold whatever setUpAndShowWardhopDropDown last copied from the user. Before
         * that call the strings are null and the coordinates are 0, and the ward hop option's
         * click handler writes them into the user as they are.
         */
        public String wardhopAdminArea;
        public String wardhopLocality;
        public String wardhopCountry;
        public String wardhopCountryCode;

        //Wardhop lat lng
        public float wardhoplat;
        public float wardhoplng;

        public TextView Title;
        public TextView Description;
        public ImageView cellImage;
        public SwitchCompat settingsSwitch;
        public TextView ButtonTitle;

        public TextView Location;

        // See who likes me layout with all of the stuff that goes along with that section
        public ConstraintLayout seeWhoLikesMeCl;
        public Button seeWhoLikesMeButton;

        //RelativeLayout that the button belongs to
        public RelativeLayout buttonRL;

        //Wardhop row with the location text
        public RelativeLayout wardHopRL;

        //Wardhop Drop Down
        public RelativeLayout wardHopAccordionRL;
        public RelativeLayout chooseNewLocationRl;
        public RelativeLayout useCurrentLocationRl;
        public ImageView currentcheck;
        public RelativeLayout wardHopLocationRl;
        public TextView wardHopText;
        public ImageView wardHopCheck;
        public ImageView accordionArrow;

        // Daily Notes UI elements
        public ConstraintLayout notesLayout;
        public TextView noteCount;
        public Button purchaseMoreNotes;

        // Main layout of the cell
        public ConstraintLayout mainLayout;
        // New Bubble associated with read receipts
        public View newBubble;

        /**
         * Looks up every view once and sets every listener once per holder. No listener is set in
         * onBindViewHolder, so a new behaviour for a row type has to branch inside these listeners
         * on the bound feature.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.isClickable = true;
            Title = (TextView) view.findViewById(R.id.mutualup_cell_title);
            Description = (TextView) view.findViewById(R.id.mutualup_cell_description);
            cellImage = (ImageView) view.findViewById(R.id.mutualup_cell_img);
            settingsSwitch = (SwitchCompat) view.findViewById(R.id.mutualup_cell_switch);

            ButtonTitle = (TextView) view.findViewById(R.id.mutualup_cell_button_title);

            Location = (TextView) view.findViewById(R.id.mutualup_cell_text_right);

            seeWhoLikesMeCl = (ConstraintLayout) itemView.findViewById(R.id.mutualup_see_who_likes_me_parent);
            seeWhoLikesMeButton = (Button) itemView.findViewById(R.id.mutualup_see_who_likes_me_button);

            buttonRL = (RelativeLayout) view.findViewById(R.id.mutualup_cell_button_rl);

            // Wardhop stuff below
            wardHopRL = (RelativeLayout) view.findViewById(R.id.mutual_up_cell_text_parentrl);
            wardHopAccordionRL = (RelativeLayout) view.findViewById(R.id.mutualup_wardhop_accordion);
            chooseNewLocationRl = (RelativeLayout) view.findViewById(R.id.rl_choose_new_loc);
            useCurrentLocationRl = (RelativeLayout) view.findViewById(R.id.rl_use_current);
            currentcheck = (ImageView) view.findViewById(R.id.mutualup_cell_checkmark_current_loc);
            wardHopLocationRl = (RelativeLayout) view.findViewById(R.id.rl_wardhop_loc);
            wardHopText = (TextView) view.findViewById(R.id.mutualup_cell_text_use_wardhop_loc);
            wardHopCheck = (ImageView) view.findViewById(R.id.mutualup_cell_checkmark_wardhop_loc);
            accordionArrow = (ImageView) view.findViewById(R.id.mutualup_cell_text_arrow);

            // Notes section here
            notesLayout = (ConstraintLayout) view.findViewById(R.id.mutualup_sendNote_parent);
            noteCount = (TextView) view.findViewById(R.id.mutualup_note_count);
            purchaseMoreNotes = (Button) view.findViewById(R.id.mutualup_get_more_notes);

            mainLayout = (ConstraintLayout) view.findViewById(R.id.mutualup_cl_holder);
            newBubble = view.findViewById(R.id.new_bubble);

            // Tapping the location text toggles the ward hop drop-down for premium users and sends
            // everyone else to the paywall. When premiumBalanceModel is null the tap does nothing.
            Location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(premiumBalanceModel != null) {
                        if (premiumBalanceModel.getEnabled()) {
                            if (wardHopAccordionRL.getVisibility() == View.GONE) {

                                wardHopAccordionRL.setVisibility(View.VISIBLE);

                                // If ward hop is already active, the drop-down is filled from the
                                // user's current location and that entry is ticked. Otherwise "use
                                // current location" is ticked and the ward hop entry is hidden,
                                // because no ward hop location is in effect.
                                if(premiumBalanceModel.getWardHop()) {
                                    setUpAndShowWardhopDropDown();
                                } else {
                                    currentcheck.setImageResource(R.drawable.selected);
                                    wardHopCheck.setImageResource(R.drawable.unselected);
                                    wardHopLocationRl.setVisibility(View.GONE);
                                }
                            } else {
                                hideWardhopDropDown();
                            }
                        } else {
                            // The feature title is passed as starting_side. This tap can only
                            // happen on the ward hop row, because the location view is only
                            // visible there.
                            Intent intent = new Intent(activity, PaywallActivity.class);
                            intent.putExtra("starting_side", feature.getTitle());
                            intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.p_settings_wardhop);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                    }
                }
            });

            // Allows you to change to your current location rather than having to put another location in
            useCurrentLocationRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the model's ninja mode and no ads flags onto the user first.
                    // updateUser then sends the whole user object, so those settings go out
                    // unchanged instead of being overwritten by older values held on the user.
                    user.setP_ward_hop(false);
                    premiumBalanceModel.setWardHop(false);
                    user.setP_ninja_mode(premiumBalanceModel.getNinjaMode());
                    user.setP_no_ads(premiumBalanceModel.getNoAds());
                    // Reads the cached GPS location. The text location fields are set only when
                    // both the country code and the city are present, while latitude and longitude
                    // are always copied below.
                    LocationModal locationModal = userRepo.getCurrentGPSLocationFromCache();

                    if (locationModal.getCountryCode() != null && locationModal.getCity() != null) {
                        // Builds the display string. For example, city "Austin" with state "TX"
                        // and code "us" gives "Austin, TX", because the code match ignores case.
                        // City "Lyon" with code "FR" gives "Lyon, FR". A US location without a
                        // state leaves the old location text in place.
                        if (locationModal.getCountryCode().equalsIgnoreCase("US")) {
                            if (locationModal.getState() != null) {
                                user.setLocation(locationModal.getCity() + ", " + locationModal.getState());
                            }
                        } else {
                            user.setLocation(locationModal.getCity() + ", " + locationModal.getCountryCode());
                        }

                        if (locationModal.getCountryFullName() != null) {
                            user.setCountry(locationModal.getCountryFullName());
                        }

                        if (locationModal.getAdminArea() != null) {
                            user.setAdminArea(locationModal.getAdminArea());
                        }

                        if (locationModal.getLocality() != null) {
                            user.setLocality(locationModal.getLocality());
                        }

                        user.setCountryCode(locationModal.getCountryCode());
                    }

                    //If user uses Current GPS Location, set the Latitude, and Longitude
                    user.setLat(locationModal.getLat());
                    // The checks below only ever set Distance Off to true; they never clear it.
                    // The radius must equal exactly 621 when metric units are in use and 700
                    // otherwise.
                    user.setLng(locationModal.getLng());

                    // The maximum search radius turns Distance Off on
                    if (MeasurementUtilsKt.getUseMetric()) {
                        if (user.getPrefSearchRadius() == 621) {
                            user.setDistanceOff(true);
                        }
                    } else {
                        if (user.getPrefSearchRadius() == 700) {
                            user.setDistanceOff(true);
                        }
                    }

                    // Change user settings for when they use their current GPS Location
                    MutualApi.getMutualApi().updateUser(String.valueOf(userId), user).enqueue(new Callback<User>() {
                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {
                            if (!response.isSuccessful()) {
                                Timber.e("Update User call Failed. (MutualUpRecyclerAdapter.useCurrentLocation) \nMessage: %s \nCode: %d", response.message(), response.code());
                            }
                            // The premium cache is invalidated whether or not the update
                            // succeeded, so the next premium fetch reloads from the server.
                            premiumRepo.invalidateCacheForUser(userId);
                        }

                        @Override
                        public void onFailure(Call<User> call, Throwable t) {
                            Timber.e(t, "Update User call Failed. (MutualUpRecyclerAdapter.useCurrentLocation) Throwable Message: %s", t.getLocalizedMessage());
                        }
                    });

                    // To turn off Wardhop within the backend (update user and update wardhop should both be called)
                    MutualApi.getMutualApi().updateWardhop(String.valueOf(userId), new WardHopModel(false)).enqueue(new Callback<User>() {
                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {
                            if (!response.isSuccessful()) {
                                Timber.e("Update p wardhop call Failed. (MutualUpRecyclerAdapter.useCurrentLocation) \nMessage: %s \nCode: %d", response.message(), response.code());
                            }
                            // updateUser and updateWardhop are queued on their own with no order
                            // between them. Each one invalidates the premium cache when its
                            // response arrives.
                            premiumRepo.invalidateCacheForUser(userId);
                        }

                        @Override
                        public void onFailure(Call<User> call, Throwable t) {
                            Timber.e(t, "Update p wardhop call Failed. (MutualUpRecyclerAdapter.useCurrentLocation) Throwable Message: %s", t.getLocalizedMessage());
                        }
                    });

                    // Change stored location after the location has been set on the User object
                    ChangeLocationModel model = new ChangeLocationModel(user.getLat(), user.getLng(), user.getLocation(), false, user.getLocality(), user.getAdminArea(), user.getCountry(), user.getCountryCode());
                    // The model is built right away from the user fields set above, so it carries
                    // the new coordinates and labels even though the calls finish later. The false
                    // argument matches WardHopModel(false) in the call above.
                    MutualApi.getMutualApi().changeLocation(model).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                // Only a successful change announces the new location on the bus
                                // and drops the stored ward hop location. On failure the
                                // checkmarks and text set below still show the current location,
                                // even though the server may still hold the ward hop one.
                                OttoBus.getInstance().post(new WardHopEvent(user, true, -1));
                                userRepo.invalidateWardhopLocation();
                                // Without a stored "area_id" all dates are reset. With one, only
                                // the date options are reset.
                                if(pref.getString("area_id", null) == null) {
                                    ExperiencesResetsKt.resetDates(experiencesRepo);
                                } else {
                                    ExperiencesResetsKt.resetDateOptions(experiencesRepo);
                                }
                            } else {
                                Timber.e("Change Location Failed. (MutualUpRecyclerAdapter.useCurrentLocation) \nMessage: %s \nCode: %d", response.message(), response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Timber.e(t, "Change Location Failed. (MutualUpRecyclerAdapter.useCurrentLocation) Throwable Message: %s", t.getLocalizedMessage());
                        }
                    });

                    // These UI updates run at once, before any of the three network responses come
                    // back.
                    currentcheck.setImageResource(R.drawable.selected);
                    wardHopCheck.setImageResource(R.drawable.unselected);

                    //change location bar here
                    Location.setText(user.getLocation());

                }
            });

            // Turns ward hop on using the values cached by setUpAndShowWardhopDropDown. It mirrors
            // the current location handler: it syncs the flags, updates the user, sends updateUser
            // and updateWardhop, then calls changeLocation.
            wardHopLocationRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ward hop flag is set on both the user and the model so later handlers
                    // and binds see ward hop as active. Ninja mode and no ads are copied for the
                    // same reason as in the current location handler.
                    user.setP_ward_hop(true);
                    premiumBalanceModel.setWardHop(true);
                    user.setP_ninja_mode(premiumBalanceModel.getNinjaMode());
                    user.setP_no_ads(premiumBalanceModel.getNoAds());

                    //Sets user location and updates it within their locations
                    user.setLocation(wardhoploc);
                    // Every location field, coordinates included, comes from the holder's cache
                    // and not from GPS.
                    user.setLng(wardhoplng);
                    user.setLat(wardhoplat);
                    user.setLocality(wardhopLocality);
                    user.setAdminArea(wardhopAdminArea);
                    user.setCountryCode(wardhopCountryCode);
                    user.setCountry(wardhopCountry);

                    // Update User call to change settings
                    MutualApi.getMutualApi().updateUser(String.valueOf(userId), user).enqueue(new Callback<User>() {
                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {
                            if (!response.isSuccessful()) {
                                Timber.e("Update User call Failed. (MutualUpRecyclerAdapter.wardhop) \nMessage: %s \nCode: %d", response.message(), response.code());
                            }
                            premiumRepo.invalidateCacheForUser(userId);
                        }

                        @Override
                        public void onFailure(Call<User> call, Throwable t) {
                            Timber.e(t, "Update User call Failed. (MutualUpRecyclerAdapter.wardhop) Throwable Message: %s", t.getLocalizedMessage());
                        }
                    });

                    // To turn on Wardhop within the backend (update user and update wardhop should both be called)
                    MutualApi.getMutualApi().updateWardhop(String.valueOf(userId), new WardHopModel(true)).enqueue(new Callback<User>() {
                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {
                            if (!response.isSuccessful()) {
                                Timber.e("Update p wardhop call Failed. (MutualUpRecyclerAdapter.useCurrentLocation) \nMessage: %s \nCode: %d", response.message(), response.code());
                            }
                            premiumRepo.invalidateCacheForUser(userId);
                        }

                        @Override
                        public void onFailure(Call<User> call, Throwable t) {
                            Timber.e(t, "Update p wardhop call Failed. (MutualUpRecyclerAdapter.useCurrentLocation) Throwable Message: %s", t.getLocalizedMessage());
                        }
                    });

                    // Here the flag is true, matching WardHopModel(true) above.
                    ChangeLocationModel model = new ChangeLocationModel(user.getLat(), user.getLng(), user.getLocation(), true, user.getLocality(), user.getAdminArea(), user.getCountry(), user.getCountryCode());
                    MutualApi.getMutualApi().changeLocation(model).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {

                                // Stores your wardhopLocation locally
                                LocationModal locationModal = UtilitiesKKt.getLocationModel(user);
                                // On success the user's new location is stored as the ward hop
                                // location, so it can be restored locally later.
                                userRepo.saveWardhopLocation(locationModal);
                                // The same area_id rule as in the current location handler decides
                                // which reset runs.
                                if(pref.getString("area_id", null) == null) {
                                    ExperiencesResetsKt.resetDates(experiencesRepo);
                                } else {
                                    ExperiencesResetsKt.resetDateOptions(experiencesRepo);
                                }
                            } else {
                                Timber.e("Change Location Failed. (MutualUpRecyclerAdapter.wardhop) \nMessage: %s \nCode: %d", response.message(), response.code());
                            }

                            // Runs for both successful and failed changeLocation responses, though
                            // not when the call fails outright. It only sends a request when the
                            // user already has Distance Off set.
                            if (user.isDistanceOff()) {
                                turnOnDistanceOff();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Timber.e(t, "Change Location Failed. (MutualUpRecyclerAdapter.wardhop) Throwable Message: %s", t.getLocalizedMessage());
                        }
                    });

                    // The ward hop entry is ticked at once, before the server replies.
                    currentcheck.setImageResource(R.drawable.unselected);
                    wardHopCheck.setImageResource(R.drawable.selected);

                    // Change Location bar here
                    Location.setText(user.getLocation());
                }
            });

            // Handles every toggle in the list. A toggle that turns a feature on without premium
            // is turned back off and sends the user to the paywall. Any other change goes to the
            // else branch, which updates the user on the server.
            settingsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A null model counts as not premium here. That makes the else branch the only
                    // path that reads the model's flags directly.
                    if (isChecked && (premiumBalanceModel == null || (!premiumBalanceModel.getEnabled()))) {
                        Intent intent = new Intent(activity, PaywallActivity.class);
                        intent.putExtra("starting_side", feature.getTitle());
                        // The paywall entrance is matched by comparing titles to string resources.
                        // A title that matches none of these, such as ward hop or see who likes
                        // me, opens the paywall without a paywall_entrance extra.
                        if(feature.getTitle().equals(context.getString(R.string.profile_boost))) {
                            intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.p_settings_profile_boost);
                        } else if(feature.getTitle().equals(context.getString(R.string.unlimited_double_takes))) {
                            intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.p_settings_double_take);
                        } else if(feature.getTitle().equals(context.getString(R.string.ninja_mode))) {
                            intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.p_settings_ninja_mode);
                        } else if(feature.getTitle().equals(context.getString(R.string.daily_notes))) {
                            intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.p_settings_daily_notes);
                        } else if(feature.getTitle().equals(context.getString(R.string.no_Ads))) {
                                intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.p_settings_no_ads);
                        } else if(feature.getTitle().equals(context.getString(R.string.more_filters))) {
                            intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.p_settings_height);
                        } else if(feature.getTitle().equals(context.getString(R.string.read_receipts_title))) {
                            intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.p_settings_read_receipts);
                        }

                        activity.startActivity(intent);
                        // Turning the switch back off calls this listener again with isChecked
                        // false. That second call takes the else branch below.
                        buttonView.setChecked(false);
                    } else {

                        // Copies all three premium flags onto the user first, so the updateUser
                        // below sends the model's values for features this switch does not touch.
                        user.setP_ward_hop(premiumBalanceModel.getWardHop());
                        user.setP_ninja_mode(premiumBalanceModel.getNinjaMode());
                        user.setP_no_ads(premiumBalanceModel.getNoAds());

                        // Only ninja mode and no ads are switched by the user. Their new value is
                        // written to the user, to the model, and to the locally stored user
                        // through Utilities. Other drawables fall through and only trigger the
                        // updateUser call.
                        switch(feature.getImage()) {
                            case R.drawable.ninja_mode:
                                user.setP_ninja_mode(settingsSwitch.isChecked());
                                premiumBalanceModel.setNinjaMode(settingsSwitch.isChecked());
                                Utilities.getSharedInstance().setUser(user, context);
                                break;
                            case R.drawable.no_ads:
                                user.setP_no_ads(settingsSwitch.isChecked());
                                premiumBalanceModel.setNoAds(settingsSwitch.isChecked());
                                Utilities.getSharedInstance().setUser(user, context);
                                // The event carries the opposite of the switch. A checked "no ads"
                                // switch posts false, meaning ads are not shown.
                                OttoBus.getInstance().post(new NoAdsChangedEvent(!settingsSwitch.isChecked()));
                                break;
                        }

                        // Sent for every change that reaches the else branch. Unlike the location
                        // handlers, this path does not invalidate the premium cache.
                        MutualApi.getMutualApi().updateUser(Long.toString(userId), user).enqueue(new Callback<User>() {
                            @Override
                            public void onResponse(Call<User> call, Response<User> response) {
                                if (!response.isSuccessful()) {
                                    Timber.e("Update User call Failed. (MutualUpRecyclerAdapter.settingsSwitch) \nMessage: %s \nCode: %d", response.message(), response.code());
                                }
                            }

                            @Override
                            public void onFailure(Call<User> call, Throwable t) {
                                Timber.e(t, "Update User call Failed. (MutualUpRecyclerAdapter.settingsSwitch) Throwable Message: %s", t.getLocalizedMessage());
                            }
                        });
                    }
                }
            });

            // Opens the note purchase screen for every user, premium or not, and records the tap
            // in analytics first.
            purchaseMoreNotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.track("purchase_notes_tapped");
                    Intent intent = new Intent(activity, NotesPurchaseStockActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });

            // Opens the full WardHopActivity so the user can pick a location other than the two
            // shown in the drop-down.
            chooseNewLocationRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Launch the actual WardHop Activity
                    Intent intent = new Intent(activity, WardHopActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });

            // Premium users go to the see who likes me screen unless their account status is
            // "suspended". Everyone else is sent to the paywall with the see who likes me
            // entrance.
            seeWhoLikesMeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (premiumBalanceModel != null && premiumBalanceModel.getEnabled()) {
                        // Check user status. Ensure they aren't suspended before going to the see who likes me activity
                        if (user.getAcctStatus().equals("suspended")) {
                            UtilitiesKKt.showSeeWhoLikesMeDisabledWhenSuspendedAlert(activity, activity.getResources());
                        } else {
                            // Posts the event and then finishes this activity. The navigation
                            // itself is left to whoever subscribes to SeeWhoLikesMeEvent.
                            OttoBus.getInstance().post(new SeeWhoLikesMeEvent(SeeWhoLikesMeEntryPoint.MUTUAL_UP_SETTINGS));
                            activity.finish();
                        }
                    } else {
                        Intent intent = new Intent(activity, PaywallActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("starting_side", feature.getTitle());
                        intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.p_settings_see_who_likes_me);
                        activity.startActivity(intent);
                    }
                }
            });

        }

        /**
         * Fills the drop-down from the user's current location and ticks the ward hop entry. It
         * also snapshots every location field into the holder so a later tap on that entry can
         * apply them. It does not change wardHopAccordionRL's own visibility; the Location tap
         * handler does that.
         */
        public void setUpAndShowWardhopDropDown() {
            Location.setText(user.getLocation());
            currentcheck.setImageResource(R.drawable.unselected);
            wardHopCheck.setImageResource(R.drawable.selected);
            wardHopLocationRl.setVisibility(View.VISIBLE);
            wardHopText.setText(user.getLocation());
            wardhoploc = user.getLocation();
            wardhoplat = user.getLat();
            wardhoplng = user.getLng();
            wardhopLocality = user.getLocality();
            wardhopAdminArea = user.getAdminArea();
            wardhopCountry = user.getCountry();
            wardhopCountryCode = user.getCountryCode();
            accordionArrow.setImageResource(R.drawable.arrow_chevron_bottom);
        }

        /**
         * Collapses the drop-down and turns the arrow back to point right. It is only called when
         * the Location text is tapped while the drop-down is open.
         */
        private void hideWardhopDropDown() {
            wardHopAccordionRL.setVisibility(View.GONE);
            accordionArrow.setImageResource(R.drawable.right_arrow);
        }

        /**
         * Called at the start of every bind so the listeners act on the feature this holder shows
         * now.
         */
        public void setFeature(MutualUpFeature feature) {
            this.feature = feature;
        }
    }

    /**
     * Replaces the model object used by binding and by every listener, then rebinds all rows so
     * the switches and the note balance match it.
     */
    public void updatePremium(PremiumBalanceModel premiumBalanceModel) {
        this.premiumBalanceModel = premiumBalanceModel;
        notifyDataSetChanged();
    }

    /**
     * Index 0 is the see who likes me row, as set by the constructor's add order. The description
     * text comes from the count, and every row is rebound afterwards.
     */
    public void setLikedMeCount(int likedMeCount) {
        features.get(0).setDescription(UtilitiesKKt.getLikedMeDescription(likedMeCount, context));
        notifyDataSetChanged();
    }

    /**
     * The holder most recently bound to the ward hop row. It stays null until that row has been
     * bound at least once.
     */
    private ViewHolder wardhopHolder = null;

    /**
     * Does nothing until the ward hop row has been bound. After that it fills the drop-down of the
     * most recent holder bound to that row.
     */
    public void setUpAndShowWardhopDropDown() {
        if(wardhopHolder != null) {
            wardhopHolder.setUpAndShowWardhopDropDown();
        }
    }

    /**
     * Sets the flag on the current model only. It does not rebind, so the rows update on the next
     * bind or the next Location tap.
     */
    public void setPremiumBalanceWardhop() {
        premiumBalanceModel.setWardHop(true);
    }

    @Override
    public MutualUpRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row uses this one layout; onBindViewHolder decides which of its sections are
        // shown.
        View view = inflater.inflate(R.layout.mutualup_settings_cell, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Shows the switch as on when premium is enabled. In that case the switch is also dimmed to
     * 40% alpha and made unclickable. When premium is off, alpha and clickability are left as they
     * were.
     */
    private void setSwitchChecked(ViewHolder holder) {
        holder.settingsSwitch.setChecked(premiumBalanceModel.getEnabled());
        if (premiumBalanceModel.getEnabled()) {
            holder.settingsSwitch.setAlpha(.4f);
            holder.settingsSwitch.setClickable(false);
        }
        // This runs in both cases, overriding the true set at the start of onBindViewHolder for
        // every feature that goes through this method.
        holder.isClickable = false;
    }

    @Override
    public void onBindViewHolder(MutualUpRecyclerAdapter.ViewHolder holder, int position) {
        // Holders are recycled, so every bind first resets the feature, the clickable flag and the
        // new bubble before setting the layout for this row.
        holder.setFeature(features.get(position));
        holder.isClickable = true;
        holder.Title.setText(features.get(position).getTitle());
        holder.Description.setText(features.get(position).getDescription());
        holder.cellImage.setImageResource(features.get(position).getImage());
        holder.newBubble.setVisibility(View.GONE);
        // Only one of four layouts is shown per row: ward hop location, notes with button, see who
        // likes me, or the plain button row. Each branch hides the other sections so a recycled
        // holder does not keep them visible.
        if (features.get(position).isWardHop()) {
            holder.notesLayout.setVisibility(View.GONE);
            holder.buttonRL.setVisibility(View.GONE);
            holder.wardHopRL.setVisibility(View.VISIBLE);
            // Set the location here
            holder.Location.setText(user.getLocation());
            // Set see who likes me layout as gone
            holder.seeWhoLikesMeCl.setVisibility(View.GONE);

            // Keep the wardhop holder so its drop down can be shown later
            wardhopHolder = holder;

        } else if (features.get(position).getTitle().equalsIgnoreCase(context.getString(R.string.daily_notes))) {

            // Place the button row below the notes layout
            ConstraintSet set = new ConstraintSet();
            // Cloning copies the layout's current constraints so that applyTo changes only this
            // link. The top of the button row is tied to the bottom of the notes layout with a
            // margin of 8 pixels. This constraint stays on the holder's layout after it is rebound
            // to another feature.
            set.clone(holder.mainLayout);
            set.connect(holder.buttonRL.getId(), 3, holder.notesLayout.getId(), 4, 8);
            set.applyTo(holder.mainLayout);

            holder.buttonRL.setVisibility(View.VISIBLE);
            holder.wardHopRL.setVisibility(View.GONE);
            holder.notesLayout.setVisibility(View.VISIBLE);
            holder.seeWhoLikesMeCl.setVisibility(View.GONE);
            holder.ButtonTitle.setText(features.get(position).getButtonTitle());

        } else if (features.get(position).isSeeWhoLikesMe()) {
            // The see who likes me row hides the button row, the ward hop row and the notes
            // section and shows only its own layout. Its button listener is set in the ViewHolder.
            holder.notesLayout.setVisibility(View.GONE);
            holder.buttonRL.setVisibility(View.GONE);
            holder.wardHopRL.setVisibility(View.GONE);
            holder.seeWhoLikesMeCl.setVisibility(View.VISIBLE);
        } else {
            holder.notesLayout.setVisibility(View.GONE);
            holder.buttonRL.setVisibility(View.VISIBLE);
            holder.wardHopRL.setVisibility(View.GONE);
            // Set the title for features
            holder.ButtonTitle.setText(features.get(position).getButtonTitle());
            // Set see who likes me layout as gone
            holder.seeWhoLikesMeCl.setVisibility(View.GONE);
        }

        // Set the switch state of each premium feature
        switch(features.get(position).getImage()) {
            // Cases are matched by drawable resource ID. Profile boost, double take, notes, the
            // height filter and read receipts follow the overall premium state. Ninja mode and no
            // ads follow their own flags. Calling setChecked here also triggers the switch
            // listener whenever the checked state actually changes.
            case R.drawable.profile_boost:
                setSwitchChecked(holder);
                break;
            case R.drawable.double_take:
                setSwitchChecked(holder);
                break;
            case R.drawable.ninja_mode:
                holder.settingsSwitch.setChecked(premiumBalanceModel.getNinjaMode());
                break;
            case R.drawable.notes:
                String noteText;
                // A balance of exactly 1 uses the singular note_remaining word. Any other value,
                // such as 0 or 3, uses the plural notes_remaining.
                if (premiumBalanceModel.getConnection_note().getBalance() == 1) {
                    noteText = context.getString(R.string.notes_remaining_main,
                            premiumBalanceModel.getConnection_note().getBalance(),
                            context.getString(R.string.note_remaining));
                } else {
                    noteText = context.getString(R.string.notes_remaining_main,
                        premiumBalanceModel.getConnection_note().getBalance(),
                        context.getString(R.string.notes_remaining));
                }
                // Sets notes balance text
                holder.noteCount.setText(noteText);
                setSwitchChecked(holder);
                break;
            case R.drawable.no_ads:
                holder.settingsSwitch.setChecked(premiumBalanceModel.getNoAds());
                break;
            case R.drawable.height_filter:
                setSwitchChecked(holder);
                break;
            case R.drawable.read_receipt_read_large:
                setSwitchChecked(holder);
                // Only the read receipts row shows the new bubble; every other row hid it at the
                // start of the bind.
                holder.newBubble.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always nine, because the list is filled only in the constructor.
        return features.size();
    }

    /**
     * Sends a Distance Off update to the server, called only after a ward hop change when the user
     * already has Distance Off set. Failures are logged, and no local state changes either way.
     */
    private void turnOnDistanceOff() {
        MutualApi.getMutualApi().updateDistanceOff(Long.toString(userId), new DistanceOffModel(true)).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if(!response.isSuccessful()) {
                    Timber.e("Update Distance Off Failed. (MutualUpRecyclerAdapter.wardhop) \nMessage: %s \nCode: %d", response.message(), response.code());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Timber.e(t, "Update Distance Off Failed. (MutualUpRecyclerAdapter.wardhop) Throwable Message: %s", t.getLocalizedMessage());
            }
        });
    }

}
