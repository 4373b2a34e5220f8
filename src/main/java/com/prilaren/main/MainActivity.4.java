package com.prilaren.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilaren.R;
import com.prilaren.UtilitiesKKt;
import com.prilaren.activity.LocationPermissionActivity;
import com.prilaren.ads.AdPresenter;
import com.prilaren.ads.ui.AdView;
import com.prilaren.databinding.ActivityMainBinding;
import com.prilaren.dataobjects.PotentialMatch;
import com.prilaren.dataobjects.User;
import com.prilaren.dialogFragments.experiences.MutualDatesIntroInteractor;
import com.prilaren.helper.BillingInteractor;
import com.prilaren.helper.ShakeEventListener;
import com.prilaren.helper.Utilities;
import com.prilaren.library.instagram.ReconnectInstagramInteractor;
import com.prilaren.main.adapter.FilterSuggestionListAdapter;
import com.prilaren.matching.RetrofitPotentialMatchesApi;
import com.prilaren.models.PauseAccountModel;
import com.prilaren.models.Prompt;
import com.prilaren.moreInfo.AboutUserFragment;
import com.prilaren.otto.events.UserPrefsChangedEvent;
import com.prilaren.rateapp.RateAppPresenter;
import com.prilaren.repo.Response;
import com.prilaren.service.LocationHandler;
import com.prilaren.service.MutualApi;
import com.prilaren.ui.fragments.DrawerFragment;
import com.prilaren.ui.fragments.SwipeFragment;
import com.prilaren.user.UserRepository;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

public class MainActivity extends AppCompatActivity implements SwipeFragment.InteractionListener, AboutUserFragment.InteractionListener, AdView, RateAppPresenter.View, MainPresenter.View, BillingInteractor, FilterSuggestionListAdapter.Activity, ReconnectInstagramInteractor, MutualDatesIntroInteractor
{

	@Inject
	AdPresenter adPresenter;

	private ShakeEventListener shakeEventListener;

	private BroadcastReceiver newMessageAndMatchReceiver;

	private boolean getLocationRetried;
	private boolean locationResetAttempted;
	private boolean adOnlyMode = false;

	@Inject
	public UserRepository userRepo;

	@Inject
	@Named("user_id")
	long signedInUserId;

	private SensorManager sensorManager;
	private SwipeFragment swipeFragment;
	private DrawerLayout drawerLayout;
	private DrawerFragment fragment;

	@Inject
	MainPresenter presenter;

	public ActivityMainBinding binding;

	@Inject
	RetrofitPotentialMatchesApi potentialMatchesApi;

	private BottomSheetBehavior bottomSheetBehavior;

	private List<PotentialMatch> queuedMatches;

	private HashSet<Long> swipedIds;
	private HashSet<Long> usedIds;

	private boolean noMoreProfilesShouldShow;
	private boolean adMobSwipeAdShowing;

	private boolean tutorialFirstDown;
	private boolean tutorialFirstUp;
	private boolean tutorialKnowMore;
	private boolean tutorialSwiping;

	User user;
	public static List<Prompt> questions;

	private boolean isTransactionSafe;

	@Override
	protected void onPause()
	{
		super.onPause();

		// Fragment transactions after this point could hit state loss, so anything checking this
		// flag must wait until it is set again.
		isTransactionSafe = false;

		// The receiver may not be registered when pausing; unregistering it then throws
		// IllegalArgumentException, which is only logged.
		try
		{
			LocalBroadcastManager.getInstance(this).unregisterReceiver(newMessageAndMatchReceiver);
		}
		catch (IllegalArgumentException e)
		{
			Timber.e(e);
		}

		if (sensorManager != null && shakeEventListener != null)
		{
			sensorManager.unregisterListener(shakeEventListener);
		}
	}

	private void getPrompts()
	{
		MutualApi.getMutualApi().getPrompts().enqueue(new Callback<List<Prompt>>()
		{
			@Override
			public void onResponse(Call<List<Prompt>> call, retrofit2.Response<List<Prompt>> response)
			{
				if (response.isSuccessful())
				{
					// Only a successful response replaces the shared list; a failure leaves the
					// previous value, which is null if it was never loaded.
					questions = response.body();
				}
			}

			@Override
			public void onFailure(Call<List<Prompt>> call, Throwable t)
			{

			}
		});
	}

	private void checkTutorial()
	{
		SharedPreferences prefs = getSharedPreferences("tutorial", Context.MODE_PRIVATE);
		// A missing key defaults to true, so every tutorial step counts as pending until it is
		// saved as false.
		tutorialSwiping = prefs.getBoolean("swiping", true);
		tutorialFirstUp = prefs.getBoolean("firstup", true);
		tutorialFirstDown = prefs.getBoolean("firstdown", true);
		tutorialKnowMore = prefs.getBoolean("knowmore", true);
	}

	public void pauseUnpauseAccount(boolean paused)
	{

		PauseAccountModel pauseAccountModel = new PauseAccountModel(paused);

		MutualApi.getMutualApi().pauseAccount(signedInUserId, pauseAccountModel).enqueue(new Callback<PauseAccountModel>()
		{
			@Override
			public void onResponse(
					Call<PauseAccountModel> call, retrofit2.Response<PauseAccountModel> response)
			{
				if (response.isSuccessful())
				{
					final PauseAccountModel returnedAccountModel = response.body();

					if (returnedAccountModel != null)
					{
						// The local user record is updated in the background and its result is
						// ignored; the UI change below does not wait for it.
						Observable.fromCallable(new Callable<Response<User>>()
						{

							@Override public Response<User> call() throws Exception
							{
								return userRepo.setUserPaused(signedInUserId,
										returnedAccountModel.getPaused());

							}
						})
								.subscribeOn(Schedulers.io()).subscribe();

						if (returnedAccountModel.getPaused())
						{
							runOnUiThread(new Runnable()
							{
								@Override
								public void run()
								{
									swipeFragment.clear();
									// Pausing empties the stack, the queue and usedIds, so after
									// unpausing the fetch starts from scratch.
									queuedMatches.clear();
									usedIds.clear();
									binding.unpauseLayout.setVisibility(View.VISIBLE);
									binding.drawerLayout.closeDrawer(Gravity.LEFT);
									presenter.disableUndoButtons();
									setDrawerSize(false);
								}
							});
						}
						else
						{
							fetchMoreMatches();
							runOnUiThread(new Runnable()
							{
								@Override
								public void run()
								{
									binding.unpauseLayout.setVisibility(View.GONE);
									binding.noMoreProfilesLayout.setVisibility(View.GONE);
									presenter.enableUndoButtons();
								}
							});
						}
					}
					else
					{
						// A successful response with no body is reported as a failure of the state
						// that was requested.
						displayPauseUnPauseError(pauseAccountModel.getPaused());
					}
				}
			}

			@Override
			public void onFailure(
					Call<PauseAccountModel> call, Throwable t)
			{
				displayPauseUnPauseError(pauseAccountModel.getPaused());
				Timber.e(t);
			}
		});

	}

	private void displayPauseUnPauseError(boolean isPause)
	{
		String errorString = isPause ? getString(R.string.pause_error)
				:  getString(R.string.unpause_error);
		Toast.makeText(getApplicationContext(), errorString, Toast.LENGTH_LONG).show();
	}

	private void clearAndGetMatches()
	{
		// This is reached from asynchronous location callbacks, which can arrive after the
		// activity is gone.
		if (isDestroyed())
		{
			return;
		}

		binding.notifyChange();
		swipeFragment.clear();
		queuedMatches.clear();
		// usedIds is kept here, unlike in the pause path, so profiles already shown stay filtered
		// out after the reload.
		resetDoubleTake();
		fetchMoreMatches();
	}

	public void fetchMoreMatches()
	{
		potentialMatchesApi.getPotentialMatches(String.valueOf(signedInUserId)).enqueue(new Callback<List<PotentialMatch>>() {

			@Override
			public void onResponse(Call<List<PotentialMatch>> call, retrofit2.Response<List<PotentialMatch>> response) {
				if (response.isSuccessful()) {


					if(response.body() != null && response.body().isEmpty()){
						Timber.i("No more matches");
						checkUserLocation();

						// While an AdMob swipe ad is on screen the out-of-profiles screen is not
						// shown; the flag defers it until the ad exits.
						if (MainActivity.this.adMobSwipeAdShowing) {
							MainActivity.this.noMoreProfilesShouldShow = true;
						} else {
							MainActivity.this.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									MainActivity.this.showNormalOutOfProfiles();
									MainActivity.this.prepScreenForAdMobAdExit();
								}
							});
						}
					}
					else
					{
						// A non-empty result rearms the one-time location reset, so a later empty
						// result can again trigger checkUserLocation's refresh.
						locationResetAttempted = false;
						binding.noMoreProfilesLayout.setVisibility(View.GONE);
					}

					if (response.body() != null)
					{
						Timber.i("Number of PotentialMatch Returned from Server: %s", response.body().size());
					}

					ArrayList swipeStubs = new ArrayList<>();

					// In ad-only mode every successful response counts as one swipe for the ad
					// presenter, whatever the batch contains.
					if (adOnlyMode) {
						adPresenter.incSwipeCount();
					}

					StringBuilder sb = new StringBuilder();

					for (PotentialMatch match : response.body()) {
						// Ids arrive as strings; a non-numeric id throws NumberFormatException
						// here.
						long potentialMatchId = Long.parseLong(match.getId());
						// Skips ids already queued in this session or already swiped, so a
						// repeated server result never puts the same profile on the stack twice.
						if (usedIds.contains(potentialMatchId) || swipedIds.contains(potentialMatchId)) {
							continue;
						}

						// Matches without photos are dropped without being added to usedIds, so
						// they can reappear in a later fetch once they have photos.
						if (match.getPhotos() != null && !match.getPhotos().isEmpty()) {

							if (!sb.toString().isEmpty()) {
								sb.append(", ");
							}

							sb.append(match.getId());

							Timber.d("dbg456: match: " + match.getFirstName() + " " + match.getId());

							usedIds.add(potentialMatchId);
							swipeStubs.add(presenter.getProfileSwipeItem(match, null));

							// only add our match swipe items into our queue list
							queuedMatches.add(match);
						}
					}

					Timber.i("Potential Matches User Ids: [%s]", sb.toString());

					// This checks the whole queue, not just this batch, so leftover profiles from
					// an earlier fetch keep the out-of-profiles screen hidden even when every new
					// match was filtered out.
					if (queuedMatches.isEmpty())
					{
						if (MainActivity.this.adMobSwipeAdShowing) {
							MainActivity.this.noMoreProfilesShouldShow = true;
						} else {
							MainActivity.this.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									MainActivity.this.showNormalOutOfProfiles();
									MainActivity.this.prepScreenForAdMobAdExit();
								}
							});
						}
					}
					else
					{
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								binding.noMoreProfilesLayout.setVisibility(View.GONE);
							}
						});

						swipeFragment.addSwipeItems(swipeStubs);
						// The head of the queue may come from an earlier batch, so the detail
						// fetch starts with the oldest queued profile rather than the first one
						// just returned.
						final PotentialMatch nextMatch = queuedMatches.get(0);

						// The detail fetch runs on its own thread, off the callback thread.
						new Thread(new Runnable()
						{
							@Override
							public void run()
							{
								startNextProfileDetailFetch(nextMatch);
							}
						}).start();
					}
				} else {
					int responseCode = response.code();
					String errorTitle = null;
					String errorMessage = null;
					// Only these status codes produce a dialog; any other unsuccessful code leaves
					// both strings null and nothing is shown.
					switch (responseCode) {
						case 400:
							errorTitle = getString(R.string.potential_matches_400_title);
							errorMessage = getString(R.string.potential_matches_400_message);
							break;
						case 401:
							errorTitle = getString(R.string.potential_matches_401_title);
							errorMessage = getString(R.string.potential_matches_401_message);
							break;
						case 403:
							errorTitle = getString(R.string.potential_matches_403_title);
							errorMessage = getString(R.string.potential_matches_403_message);
							break;
						case 404:
							errorTitle = getString(R.string.potential_matches_404_title);
							errorMessage = getString(R.string.potential_matches_404_message);
							break;
						case 500:
							errorTitle = getString(R.string.potential_matches_500_title);
							errorMessage = getString(R.string.potential_matches_500_message);
							break;
						case 503:
							errorTitle = getString(R.string.potential_matches_503_title);
							errorMessage = getString(R.string.potential_matches_503_message);
							break;
					}
					final String title = errorTitle;
					final String message = errorMessage;
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							if (title != null && !title.isEmpty() && message != null && !message.isEmpty())
							{
								AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this)
										.setTitle(title)
										.setMessage(message)
										.setPositiveButton(R.string.ok, null)
										.create();

								// The dialog is built before this check, but it is shown only
								// while the activity is not finishing, so no window is attached to
								// a closing activity.
								if (!isFinishing())
								{
									alertDialog.show();
								}
							}
						}
					});
				}
			}

			@Override
			public void onFailure(Call<List<PotentialMatch>> call, Throwable t) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (MainActivity.this.adMobSwipeAdShowing) {
							MainActivity.this.noMoreProfilesShouldShow = true;
						} else {
							MainActivity.this.showNormalOutOfProfiles();
							MainActivity.this.prepScreenForAdMobAdExit();


							// These are raised after the out-of-profiles layout is shown so they
							// stay drawn above it.
							binding.darkFadeLayout.bringToFront();
							binding.topBar.bringToFront();

							Timber.e(t, "fetchMoreMatches failed");
						}
					}
				});
			}
		});

	}

	private void checkUserLocation()
	{
		Timber.i("Check user location called");
		Observable.fromCallable(new Callable<Object>()
		{
			@Override
			public Object call()
			{
				Response<User> userRepoResponse = userRepo.getUser(signedInUserId);

				if (userRepoResponse instanceof Response.Success && userRepoResponse.getData() != null)
				{
					User user = userRepoResponse.getData();

					// Latitude and longitude both exactly 0 are treated as no stored location; the
					// flag limits this to one refresh until a fetch returns matches again.
					if (user.getLat() == 0.0f && user.getLng() == 0.0f && !locationResetAttempted)
					{
						Timber.i("onResponse: UPDATELOCATION");
						locationResetAttempted = true;
						makeLocationApiCall();
					}
				}
				else
				{
					Timber.i("getUser in checkUserLocation failed so the makeLocationApiCall was not called");
				}
				return new Object();
			}
		}).subscribeOn(Schedulers.io()).subscribe();
	}

	public void closeDrawer()
	{
		binding.drawerLayout.closeDrawer(Gravity.LEFT);
		setDrawerSize(false);
	}

	public void setDrawerSize(boolean bigDrawer)
	{

		DrawerLayout.LayoutParams l = (DrawerLayout.LayoutParams) binding.drawerFrame.getLayoutParams();
		if(bigDrawer)
		{
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			l.width = displayMetrics.widthPixels;
			binding.drawerFrame.setLayoutParams(l);
		}else
		{
			// Closed or normal width is a fixed 300dp; the big mode takes the full screen width in
			// pixels.
			l.width = UtilitiesKKt.dpToPx(300, MainActivity.this);
			binding.drawerFrame.setLayoutParams(l);
		}
	}

	private void openDrawer()
	{
		binding.drawerLayout.openDrawer(Gravity.LEFT);
		fragment.resetDrawer();
	}

	private void setUpDrawer()
	{
		// The previous drawer fragment is removed first so repeated setup never stacks two drawers
		// in the same frame.
		if (fragment != null && fragment.isAdded())
		{
			getSupportFragmentManager().beginTransaction().remove(fragment).commit();
		}

		fragment = new DrawerFragment();
		fragment.setEnableSeeWhoLikesMeMode(presenter.getEnableSeeWhoLikesMeMode());
		getSupportFragmentManager().beginTransaction().add(binding.drawerFrame.getId(), fragment).commit();

		// Locked closed disables the edge swipe, so the drawer opens only from the button.
		binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		binding.btnDrawer.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				openDrawer();
			}
		});

		binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener()
		{
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset)
			{

			}

			@Override
			public void onDrawerOpened(View drawerView)
			{
				//just make sure bottom sheet is closed if the drawer opens
				if(bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
				{
					bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				}
				// The carousel plays only while the drawer is open and is paused again when it
				// closes.
				fragment.playPauseCarousel(true);
			}

			@Override
			public void onDrawerClosed(View drawerView)
			{
				fragment.playPauseCarousel(false);
			}

			@Override
			public void onDrawerStateChanged(int newState)
			{
			}
		});
	}

	public void checkLocationPermission()
	{

		Timber.i("checkLocationPermission called");
		SharedPreferences preferences = Utilities.getSharedInstance().getSharedPrefs(this);

		if (Build.VERSION.SDK_INT >= 23)
		{
			if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
					preferences.getBoolean("permissionrejected", false))
			{
				// Permission can be granted later from system settings while the flag is still
				// set; in that case the location call goes ahead.
				if (preferences.getBoolean("permissionrejected", false) && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				{
					// user declined to give location permission
					Timber.i("checkLocationPermission: Location permission rejected");
					Intent i = new Intent(MainActivity.this, LocationPermissionActivity.class);
					// request code for the location permission rejected screen
					startActivityForResult(i, 900);
				}
				else
				{
					// user has granted location permission
					Timber.i("checkLocationPermission: user has granted location permission");
					makeLocationApiCall();
				}

			}
			else
			{
				// request the location permission
				Timber.i("checkLocationPermission: Access fine location permission requested");
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
			}
		}
		else
		{
			// user is on API 22 or below so we don't need to worry about location permission
			Timber.i("checkLocationPermission: user is on API 22 or below so we don't need to worry about location permission");
			// Before API 23 location permission is granted at install time, so no runtime check is
			// needed.
			makeLocationApiCall();
		}
	}

	public void makeLocationApiCall()
	{
		Timber.i("Making location api call");
		// The rejection flag is cleared before every attempt; checkLocationPermission only routes
		// to the rejection screen while it stays set and permission is still missing.
		Utilities.getSharedInstance().getSharedPrefs(this).edit().putBoolean("permissionrejected", false).apply();
		LocationHandler lh = new LocationHandler();

		lh.getAddress(this, new Function1<LocationHandler.LocationStatus, Unit>()
		{
			@Override
			public Unit invoke(LocationHandler.LocationStatus locationStatus)
			{
				if (locationStatus instanceof LocationHandler.LocationStatus.LocationFailed)
				{
					if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
					{
						Timber.i("Failed Location because location permission not granted");
						if (!isDestroyed())
						{
							Intent i = new Intent(MainActivity.this, LocationPermissionActivity.class);
							startActivityForResult(i, 900);
						}
					}
					else
					{
						Timber.i("Failed Location even though location permission has been granted");
						// getLocationRetried is only ever set in the code shown, so each activity
						// instance offers the retry dialog once and after that goes straight to
						// the fallback.
						if (!getLocationRetried)
						{
							getLocationRetried = true;
							showGpsPullTryAgainDialog();
						}
						else
						{
							openZeroLatLngActivity();
						}
					}
				}
				else if (locationStatus instanceof LocationHandler.LocationStatus.NewLocation)
				{
					LocationHandler.LocationStatus.NewLocation newLocation = (LocationHandler.LocationStatus.NewLocation) locationStatus;
					if (newLocation.getLat() == 0.0f && newLocation.getLng() == 0.0f)
					{

						Timber.i("0 lat and lng received from New Location");
						if (!getLocationRetried)
						{
							getLocationRetried = true;
							showGpsPullTryAgainDialog();
						}
						else
						{
							// A second zero fix from a new location is passed on as a preferences
							// change instead of opening the zero lat-lng screen as the other
							// branches do.
							onUserPrefsChanged(new UserPrefsChangedEvent(true, false, null));
						}
					}
					else
					{
						// A real new position resets and reloads the date options as well as the
						// matches.
						onUserPrefsChanged(new UserPrefsChangedEvent(false, true, null));

						presenter.resetDates();
						presenter.getDateOptions();
					}
				}
				else if (locationStatus instanceof LocationHandler.LocationStatus.SameLocation)
				{
					LocationHandler.LocationStatus.SameLocation sameLocation = (LocationHandler.LocationStatus.SameLocation) locationStatus;
					if (sameLocation.getLat() == 0.0f && sameLocation.getLng() == 0.0f)
					{
						Timber.i("0 lat and lng received from Same Location");
						if (!getLocationRetried)
						{
							getLocationRetried = true;
							showGpsPullTryAgainDialog();
						}
						else
						{
							openZeroLatLngActivity();
						}
					}
					else
					{
						clearAndGetMatches();
					}
				}
				else
				{
					// Any other status reloads the stack with the location the server already has.
					clearAndGetMatches();
				}

				// The Kotlin callback returns Unit; from Java, returning null satisfies the
				// Function1 signature.
				return null;
			}
		});
	}

}
