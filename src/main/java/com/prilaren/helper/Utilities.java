/*
 * Holds app-wide session and UI state in one lazily created object. setUser opens a single
 * repository stream that keeps the cached user current. The two logout methods dispose that
 * stream, clear several preference files, sign out, disconnect chat on a background thread and
 * restart at the login screen in a cleared task. Also formats the time left until a future date,
 * tracks one progress dialog, and prompts for location settings.
 */
package com.prilaren.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melvinia.beacon.Beacon;
import com.prilaren.MutualApplication;
import com.prilaren.R;
import com.prilaren.UtilitiesKKt;
import com.prilaren.dataobjects.User;
import com.prilaren.di.Injection;
import com.prilaren.dialogFragments.deleteAccountSuccess.DeleteSuccessTypes;
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics;
import com.prilaren.models.Photo;
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers;
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response;
import com.prilaren.login.LoginActivity;
import com.prilaren.user.UserRepository;

import io.getstream.chat.android.client.ChatClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class Utilities {

    private static Utilities sharedInstance;
    private final UserRepository userRepo;
    /**
     * Cached signed-in user; set by the first setUser call and afterwards replaced by successful
     * emissions from userStream.
     */
    private User user;
    public ProgressDialog progressDialog;
    public int position = 0;
    public List<Photo> photoArray = new ArrayList<>();
    public boolean isViewPagerSlidable = true;
    public boolean logout = false;
    public boolean firebaseTokenAdded = false;
    /**
     * Non-null while the user subscription is open; setUser uses it as the guard so only one
     * subscription exists, and logout disposes and clears it so the next setUser subscribes again.
     */
    private Disposable userStream;

    private Utilities(UserRepository userRepo) {
        this.userRepo = userRepo;
    }

    public String session_token = "";

    private SharedPreferences userDetails;
    public Boolean navigatedOnce;
    /**
     * Name of the preference file that both logout methods also open by literal to reset
     * istutorialCompleted; it is not final, so reassigning it would make the two differ.
     */
    public static String SHARED_PROFILE = "sharedProfile";

    public SharedPreferences getSharedPrefs(Context context){
        return context.getSharedPreferences(SHARED_PROFILE, Context.MODE_PRIVATE);
    }

    @Deprecated
    public static Utilities getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance =
                    new Utilities(
                            Injection.INSTANCE.getUserRepository()
                    );
        }
        return sharedInstance;
    }

    /**
     * Builds a countdown from whole-unit differences between date and now: days, then hours mod 24
     * when any hours remain, minutes mod 60 only under a day, and seconds mod 60 only under an
     * hour. 1d 3h 20min 10s ahead gives diffDay 1 and diffHr 27, so "1d 3h"; 45min 30s ahead gives
     * " 45min 30sec" with a leading space.
     */
    public String DateinDays(Date date) {

        Date currentDate = new Date();
        String timeDate = "";

        long diffHr = TimeUnit.MILLISECONDS.toHours(date.getTime() - currentDate.getTime());
        long diffDay = TimeUnit.MILLISECONDS.toDays(date.getTime() - currentDate.getTime());
        long diffMin = TimeUnit.MILLISECONDS.toMinutes(date.getTime() - currentDate.getTime());
        long diffSec = TimeUnit.MILLISECONDS.toSeconds(date.getTime() - currentDate.getTime());

        if (diffDay > 0) {
            timeDate += diffDay + "d";
        }
        if (diffHr > 0) {
            timeDate += " " + diffHr % 24 + "h";
        }
        if (diffDay == 0) {
            timeDate += " " + diffMin % 60 + "min";
        }
        if (diffHr == 0) {
            timeDate += " " + diffSec % 60 + "sec";
        }
        return timeDate;
    }

    /**
     * Same rules as DateinDays with spelled-out units: 1d 3h ahead yields "1 days 3 hrs", and 2h
     * 5min ahead yields " 2 hrs 5 min".
     */
    public String DateinDaysUpdated(Date date) {

        Date currentDate = new Date();
        String timeDate = "";

        long diffHr = TimeUnit.MILLISECONDS.toHours(date.getTime() - currentDate.getTime());
        long diffDay = TimeUnit.MILLISECONDS.toDays(date.getTime() - currentDate.getTime());
        long diffMin = TimeUnit.MILLISECONDS.toMinutes(date.getTime() - currentDate.getTime());
        long diffSec = TimeUnit.MILLISECONDS.toSeconds(date.getTime() - currentDate.getTime());

        if (diffDay > 0) {
            timeDate += diffDay + " days";
        }
        if (diffHr > 0) {
            timeDate += " " + diffHr % 24 + " hrs";
        }
        if (diffDay == 0) {
            timeDate += " " + diffMin % 60 + " min";
        }
        if (diffHr == 0) {
            timeDate += " " + diffSec % 60 + " sec";
        }
        return timeDate;
    }

    @Deprecated
    public User getUser(Context context) {
        return user;
    }

    @Deprecated
    public void setUser(User user, Context context) {
        if (userStream == null) {
            this.user = user;
            this.userStream = this.userRepo
                    .getUserRxV2(this.user.getId())
                    .subscribeOn(AppSchedulers.INSTANCE.getIO())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<Response<User>>() {
                                @Override
                                public void accept(Response<User> response) {
                                    if (response instanceof Response.Success) {
                                        Utilities.this.user = response.getData();
                                    }

                                }
                            }
                    );
        }

        this.userRepo.saveUser(user);
    }

    /**
     * Clears local state at once, then finishes logout in the callback of the Graph request that
     * deletes the app's permissions, ending by launching LoginActivity as a fresh task and
     * finishing this activity.
     */
    public void forceLogoutFromFacebook(Activity activity, SharedPreferences pref, DeleteSuccessTypes deleteSuccessTypes,Boolean isSchoolMode) {
        UtilitiesKKt.resetCoachmarks(activity,activity);
        Analytics.track("log_out");
        Beacon.logout();
        // execute() waits for the disconnect to complete, so it runs on its own thread instead of
        // the caller's; a null client is skipped.
        Runnable runnable = () -> {
            ChatClient client = MutualApplication.Companion.getClient();
            if(client != null) {
                client.disconnect(true).execute();
            }
        };
        new Thread(runnable).start();
        if(MutualApplication.Companion.getCookieJar() != null) {
            MutualApplication.Companion.getCookieJar().clear();
        }
        // The caller's preferences, this activity's own preferences and the Height file are
        // cleared before the Graph request, so they are gone even though the rest of the teardown
        // waits for the callback.
        pref.edit().clear().apply();
        SharedPreferences prefCoachmark = activity.getPreferences(Context.MODE_PRIVATE);
        prefCoachmark.edit().clear().apply();
        activity.getSharedPreferences("Height", Context.MODE_PRIVATE).edit().clear().apply();

        SharedPreferences sp = activity.getSharedPreferences("sharedProfile", Context.MODE_PRIVATE);
        // The editor is created now but applied only inside the callback, so istutorialCompleted
        // is reset after the activity switch is requested.
        SharedPreferences.Editor shrdEditor = sp.edit();
        GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {
                // The token is cleared here, after the revoke request completes, because the
                // request itself is sent with the current token.
                AccessToken.setCurrentAccessToken(null);
                LoginManager.getInstance().logOut();
                FirebaseAuth.getInstance().signOut();
                navigatedOnce = null;
                getSharedInstance().isViewPagerSlidable = true;
                getSharedInstance().session_token = "";
                userDetails = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                userDetails.edit().clear().apply();
                // The cached user is set to null only when a stream was open; otherwise the old
                // user stays cached.
                if (userStream != null) {
                    userStream.dispose();
                    userStream = null;
                    user = null;
                }
                activity.getSharedPreferences("userDetails", Context.MODE_PRIVATE).edit().clear().apply();
                Intent intent = new Intent(activity, LoginActivity.class);
                if (deleteSuccessTypes != null) {
                    intent.putExtra("delete_success_type", deleteSuccessTypes);
                    intent.putExtra("show_dates", false);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                shrdEditor.putBoolean("istutorialCompleted", false);
                shrdEditor.apply();
                getSharedInstance().firebaseTokenAdded = false;
                if (isProgressDialogShowing())
                    getSharedInstance().dismissDialog();

            }
        });
        request.executeAsync();
    }

    /**
     * Same teardown as the Facebook path, but it is synchronous, sends no Graph request and runs
     * only when pref holds a Firebase access token; with no token, only the coachmark reset,
     * analytics, beacon logout and chat disconnect happen.
     */
    public void forceLogoutFromFirebaseAuth(Activity activity, SharedPreferences pref, DeleteSuccessTypes deleteSuccessTypes,Boolean isSchoolmode) {
        UtilitiesKKt.resetCoachmarks(activity,activity);
        Analytics.track("log_out");
        Beacon.logout();
        Runnable runnable = () -> {
            ChatClient client = MutualApplication.Companion.getClient();
            if(client != null) {
                client.disconnect(true).execute();
            }
        };
        new Thread(runnable).start();
        // Read before pref is cleared below, since clearing would erase the token this check
        // depends on.
        String oauthToken = pref.getString("firebase_auth_access_token", "");
        //it will check is user logged in or not by firebase native login
        if (!(oauthToken == null || oauthToken.isEmpty())) {
            if(MutualApplication.Companion.getCookieJar() != null) {
                MutualApplication.Companion.getCookieJar().clear();
            }
            pref.edit().clear().apply();
            SharedPreferences prefCoachmark = activity.getPreferences(Context.MODE_PRIVATE);
            prefCoachmark.edit().clear().apply();
            activity.getSharedPreferences("Height", Context.MODE_PRIVATE).edit().clear().apply();

            SharedPreferences sp = activity.getSharedPreferences("sharedProfile", Context.MODE_PRIVATE);
            SharedPreferences.Editor shrdEditor = sp.edit();
            FirebaseAuth.getInstance().signOut();
            navigatedOnce = null;
            getSharedInstance().isViewPagerSlidable = true;
            getSharedInstance().session_token = "";
            userDetails = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            userDetails.edit().clear().apply();
            if (userStream != null) {
                userStream.dispose();
                userStream = null;
            }
            // Unlike the Facebook path, the cached user becomes an empty User whether or not a
            // stream was open, so getUser returns non-null afterwards.
            getSharedInstance().user = new User();
            activity.getSharedPreferences("userDetails", Context.MODE_PRIVATE).edit().clear().apply();
            Intent intent = new Intent(activity, LoginActivity.class);
            if (deleteSuccessTypes != null) {
                intent.putExtra("delete_success_type", deleteSuccessTypes);
                intent.putExtra("show_dates", false);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            shrdEditor.putBoolean("istutorialCompleted", false);
            shrdEditor.apply();
            getSharedInstance().firebaseTokenAdded = false;
            if (isProgressDialogShowing())
                getSharedInstance().dismissDialog();
        }

    }

    public boolean isProgressDialogShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public void showProgressDialog(Context mContext, String message) {
        try {
            // Replaces the tracked reference without dismissing any earlier dialog, so an earlier
            // one still on screen can no longer be reached through dismissDialog.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.e(e);
        }
    }

    public void dismissDialog() {
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.e(e);
        }
    }

    public boolean isGPSEnabled(Context mContext) {
        Timber.i("isGPSEnabled called");
        LocationManager lm = (LocationManager)
                mContext.getSystemService(Context.LOCATION_SERVICE);
        // Either provider counts, so network-based location alone is enough to return true.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The dialog cannot be cancelled and has only the Enable button, so it closes only by opening
     * the system location settings screen.
     */
    public void requestGpsEnable(final Activity activity) {
        Timber.i("requestGPSEnable called");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        builder.setPositiveButton("Enable", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        builder.setTitle(activity.getResources().getString(R.string.dialog_alert_gps_title));
        builder.setMessage(activity.getResources().getString(R.string.permission_gpsbutton_rationale));
        builder.setCancelable(false);
        builder.create().show();
    }
}
