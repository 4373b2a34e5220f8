/*
 * Hosts a two-step welcome flow in Compose. A nav host switches between a first composable screen
 * and a second screen that embeds a Welcome2Fragment through view binding. The step the user
 * reached is saved in SharedPreferences under "current_welcome_screen" and read once per activity
 * instance, so a relaunch resumes on that step. The fragment gets this activity as its interactor,
 * and onUserAgreementChanged feeds the view model, whose LiveData enables the agree button; that
 * button records agreement and starts onboarding. Presenter state arrives through updateState and
 * is shown as alert dialogs on the UI thread.
 */
package com.prilaren.welcome

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.prilaren.R
import com.prilaren.addDeepLinkExtras
import com.prilaren.composables.AppPreview
import com.prilaren.composables.ButtonBasedOnType
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.databinding.ComposeFragmentWelcome2Binding
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.setEdgeToEdgeScreen
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarLight
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.newOnboardingV2.NewOnboardingMainActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class WelcomeActivity : FragmentActivity(), Welcome2Interactor, WelcomePresenter.View {

  /**
   * Route names for the two nav destinations, also used as the values stored under
   * "current_welcome_screen".
   */
  object Destination {
    const val First = "first"
    const val Second = "second"
  }

  @Inject lateinit var presenter: WelcomePresenter
  @Inject lateinit var pref: SharedPreferences
  lateinit var viewModel: WelcomeViewModel

  // Get current screen from SharedPreferences
  private val currentScreen: String by lazy {
    // Read lazily on first composition, after injection has set pref; a missing key falls back to
    // First. Being lazy, it does not change when the same activity later writes Second.
    pref.getString("current_welcome_screen", Destination.First)
      ?: Destination.First
  }
  /**
   * A plain field, not Compose state, so it persists across recompositions without triggering any,
   * and a newly created activity starts false again.
   */
  private var hasNavigatedToCurrentScreen = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before setup and setContent, because composition reads pref and the presenter
    // callbacks use presenter.
    AndroidInjection.inject(this)
    setEdgeToEdgeScreen(this)
    setLightStatusBar()
    setNavBarLight(this)
    // Creates the view model before setContent, because Preview observes it during the first
    // composition.
    setup()
    setContent {
      Preview()
    }
  }

  private fun setup() {
    // Scoped to this activity, so the provider returns the same WelcomeViewModel after a
    // configuration change and the agreement state is kept.
    viewModel = ViewModelProvider(this)[WelcomeViewModel::class.java]
  }

  @Preview(showBackground = true)
  @Composable
  private fun ToolsPreview() {
    AppPreview {
      Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        WelcomeScreen(agreementAccepted = false)
      }
    }
  }

  @Preview(showBackground = true)
  @Composable
  private fun Preview() {
    AppPreview {
      Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.background) {
        val accepted = viewModel.userAgreementAccepted.observeAsState()
        // A LiveData with no value yet and a null inner value both count as not accepted, so the
        // button stays disabled until true arrives.
        WelcomeScreen(agreementAccepted = accepted.value?.value == true)
      }
    }
  }

  @Composable
  fun WelcomeScreen(agreementAccepted: Boolean) {
    // Use state for current screen
    var currentScreenState by remember { mutableStateOf(Destination.First) }

    // Create NavController in remembered state
    val navController = rememberNavController()

    Column(
      horizontalAlignment = Alignment.Start,
      verticalArrangement = Arrangement.Top,
      modifier = Modifier.fillMaxSize(),
    ) {
      // The graph always starts at First, and the saved step is applied by navigating below. The
      // 0.83 height fraction leaves room for the spacer and button.
      SetupNavGraph(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(0.83f),
        navController = navController,
        startDestination = Destination.First,
      )

      // Navigate to saved screen on first composition
      if (!hasNavigatedToCurrentScreen) {
        // Set before navigating, so the recomposition caused by changing currentScreenState below
        // skips this block.
        hasNavigatedToCurrentScreen = true
        navController.navigate(currentScreen)
        currentScreenState = currentScreen
      }

      // Takes all leftover height, pushing the button to the bottom above its 60 dp padding.
      Spacer(modifier = Modifier.weight(1f))

      // Button to navigate or open onboarding
      ButtonBasedOnType(
        item =
          if (currentScreenState == Destination.First) {
            ButtonItem(
              onClick = {
                if (currentScreenState == Destination.First) {
                  // Save current screen before navigation
                  pref.edit {
                    // Saved before navigating, so a relaunch resumes on the agreement step instead
                    // of First.
                    putString(
                      "current_welcome_screen",
                      Destination.Second,
                    )
                  }

                  // Changing the state recomposes, swapping this button for the agree variant.
                  currentScreenState = Destination.Second
                  navController.navigate(Destination.Second)
                }
              },
              buttonType = ButtonTypes.PRIMARY,
            )
          } else {
            // Enabled only while agreementAccepted is true. Clicking writes the flag with edit,
            // which applies asynchronously by default, and then starts onboarding.
            ButtonItem(
              titleId = R.string.welcome3_i_agree,
              onClick = {
                // Mark terms as agreed
                pref.edit { putBoolean("has_agreed_to_terms", true) }
                openOnboarding()
              },
              enabled = agreementAccepted,
              buttonType = ButtonTypes.PRIMARY,
            )
          },
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 60.dp),
      )
    }
  }

  @Composable
  fun SetupNavGraph(
    modifier: Modifier,
    navController: NavHostController,
    startDestination: String,
  ) {
    NavHost(
      navController = navController,
      startDestination = startDestination,
      modifier = modifier,
    ) {
      // Both routes fade in and out over 1000 ms.
      composable(
        route = Destination.First,
        enterTransition = { fadeIn(animationSpec = tween(1000)) },
        exitTransition = { fadeOut(animationSpec = tween(1000)) },
      ) {
        // Receives the animated content scope and the back stack entry for this route.
        WelcomeActivityComposables.welcome1Content(this, it)
      }
      composable(
        route = Destination.Second,
        enterTransition = { fadeIn(animationSpec = tween(1000)) },
        exitTransition = { fadeOut(animationSpec = tween(1000)) },
      ) {
        // The update block looks up the fragment in the welcome2 container and passes this
        // activity as its interactor, which routes agreement changes to onUserAgreementChanged.
        AndroidViewBinding(ComposeFragmentWelcome2Binding::inflate) {
          val fragment = welcome2.getFragment<Welcome2Fragment>()
          fragment.setInteractor(this@WelcomeActivity)
        }
      }
    }
  }

  private fun increasePages(selectedPage: Int, setSelectedPage: (Int) -> Unit) {
    setSelectedPage((selectedPage + 1) % 2)
  }

  private fun openOnboarding() {
    // Onboarding opens at its "first_name" destination, and deep link extras from the intent that
    // launched this activity are copied onto it. This activity stays in the back stack.
    val intent = Intent(this, NewOnboardingMainActivity::class.java)
    intent.putExtra("destination", "first_name")
    addDeepLinkExtras(intent, this.intent)
    startActivity(intent)
  }

  private fun openChurchOfWhatLink() {
    if (!openUrl(this, "https://www.comeuntochrist.org/about-us", "about_church_visited")) {
      showCantOpenLinkError("can't open church of what link")
    }
  }

  private fun showCantOpenLinkError(analyticsMessage: String) {
    presenter.onError(R.string.error_cant_open_url, null, analyticsMessage)
  }

  override fun getSupportModal(
    @StringRes messageId: Int,
    dismissCallback: (() -> Unit),
    errorCode: String?,
    errorMessage: String?,
  ): AlertDialog {
    TODO("Not yet implemented")
  }

  override fun updateState(state: WelcomePresenter.State) {
    // The presenter may call from any thread, so UI work is posted to the main thread. Only
    // AlertDialog dialogs are shown, and any other state is ignored.
    runOnUiThread {
      if (state.dialog is AlertDialog) {
        showAlertDialog(state.dialog)
      }
    }
  }

  override fun onUserAgreementChanged(accepted: Boolean) {
    // Reached from Welcome2Fragment through the interactor and stored in the view model that
    // Preview observes.
    viewModel.addAccepted(accepted)
  }

  /** Show alert with the given message. */
  private fun showAlertDialog(dialog: AlertDialog) {
    val builder = getAlertDialogBuilder(this, dialog)
    // Skips showing when the activity is finishing or isRunning reports it not running, so a late
    // presenter update opens no dialog on a closing window.
    if (!isFinishing && isRunning(this)) {
      showAlertDialogWithDefaultInsets(builder)
    }
  }

  override fun onBackPressed() {
    // Disables back button
  }
}
