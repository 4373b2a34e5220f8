/*
 * Renders the login bottom sheet and a standalone premium promotion card. LoginBottomSheet
 * observes the view model's sheet state and shows either the method picker or the account-trouble
 * panel. Picking a method records it in the view model and marks an authentication attempt before
 * the caller's login callback runs. AccountTroubles later reads that recorded method back to route
 * its primary button to the not-found or already-exists callback. Its secondary button posts
 * CHOOSE_METHOD, which recomposes the sheet back to the picker.
 */
package com.prilaren.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.prilaren.R
import com.prilaren.composables.buttons.ButtonGroup
import com.prilaren.composables.buttons.ButtonItem
import com.prilaren.composables.buttons.primaryBorderButton
import com.prilaren.composables.buttons.primaryButton
import com.prilaren.composables.buttons.secondaryBorderButton
import com.prilaren.composables.buttons.googleButton
import com.prilaren.dataobjects.LoginBottomSheetState
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.LoginMethod
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.gramatikaBlack
import com.prilaren.premiumPromo.SparkleCard

import timber.log.Timber

/**
 * Stacks the sparkle card and a hand-drawn arrow in one Box. The arrow is declared later, so it
 * draws on top of the card. A duration of 0 means "use the default for this promo kind", not a
 * literal zero.
 */
@Composable
fun LoginPremiumPromotion(isMutual : Boolean = true, duration: Int = 0,) {
    Box(
        modifier = Modifier
            .padding(bottom = 20.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
                ) {
        SparkleCard(isMutual = isMutual) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.emoji_present),
                    contentDescription = "emoji present"
                )

                // Without an explicit duration, the default depends on whether the promo is for a mutual
                val dur = if (duration == 0) {
                    if (isMutual) {
                        7
                    } else {
                        30
                    }
                } else duration

                // The same dur value is also passed as the format argument of the tip text further
                // down, so both lines always show the same number.
                Text(
                    text = "${dur} ${stringResource(id = R.string.login_premium_promo_promo_desc_1)}",
                    modifier = Modifier.padding(top = AppTheme.spaces.m),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodyM,
                )

                // A mutual promo shows a large headline in the primary colour using
                // gramatikaBlack. Any other promo shows the premium logo image in that slot.
                if (isMutual) {
                    Text(
                        text = stringResource(id = R.string.login_premium_promo_promo_desc_2),
                        color = AppTheme.colors.primary,
                        style = TextStyle(
                            fontSize = 40.sp,
                            fontFamily = gramatikaBlack
                        ),
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_premium_logo),
                        contentDescription = "premium"
                    )
                }

                Text(
                    text = stringResource(id = R.string.login_premium_promo_promo_desc_3),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodyM,
                )

                Image(
                    modifier = Modifier.padding(vertical = AppTheme.spaces.m),
                    painter = painterResource(id = R.drawable.ic_premium_promotion_underline),
                    contentDescription = "emoji present",
                )

                Text(
                    text = stringResource(id = R.string.login_premium_promo_tip, dur),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.h7,
                    textAlign = TextAlign.Center
                )
            }
        }

        // The offset moves the arrow 10dp left and 20dp down without changing the Box's measured
        // size. This lets it extend into the Box's own 20dp bottom padding instead of pushing
        // later content down.
        Image(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 36.dp)
                .offset(x = (-10).dp, y = (20).dp),
            painter = painterResource(id = R.drawable.ic_drawn_arrow_left_down),
            contentDescription = null
        )
    }
}


/**
 * Every callback defaults to a no-op, so a caller that passes none gets a sheet whose buttons only
 * update the view model. The default model comes from viewModel(), so it is shared with any other
 * caller in the same owner.
 */
@Composable
fun LoginBottomSheet(
    model: LoginViewModel = viewModel(),
    onAccountNotFound: (LoginMethod) -> Unit = {},
    onAccountAlreadyExists: (LoginMethod) -> Unit = {},
    login: (LoginMethod) -> Unit = {},
) {
    Surface(
        modifier = Modifier.wrapContentHeight(),
        shape = AppTheme.shapes.radiusLargeTop
    ) {
        // The LiveData carries a state holder, so its value is unwrapped once more
        val bottomSheetState = model.getBottomSheetState().observeAsState().value?.value
            ?: LoginBottomSheetState.CHOOSE_METHOD

        // Before the LiveData has any value, the elvis fallback makes the sheet start on the
        // method picker.
        Column(
            modifier = Modifier.padding(vertical = AppTheme.spaces.twoXL),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Both trouble states share one panel, which is parameterised by the state itself. Any
            // other state renders an empty padded Column.
            when (bottomSheetState) {
                LoginBottomSheetState.CHOOSE_METHOD -> {
                    // The same model instance is passed down, so the method recorded here is the
                    // one AccountTroubles reads later.
                    ChooseLoginMethod(model = model, login = login)
                }
                LoginBottomSheetState.ACCOUNT_ALREADY_EXISTS, LoginBottomSheetState.ACCOUNT_NOT_FOUND -> {
                    AccountTroubles(
                        model = model,
                        state = bottomSheetState,
                        onAccountNotFound = onAccountNotFound,
                        onAccountAlreadyExists = onAccountAlreadyExists
                    )
                }
                else -> {

                }
            }
        }
    }
}

@Composable
private fun ChooseLoginMethod(
    model: LoginViewModel = viewModel(),
    login: (LoginMethod) -> Unit
) {
    // Each button runs three steps in order: it records the method, marks the attempt, then calls
    // login. If the method were not recorded first, AccountTroubles would see a null method and
    // its primary button would do nothing.
    ButtonGroup(
        buttonsList = listOf(
            secondaryBorderButton.copy(
                titleId = R.string.login_choice_sign_in_phone,
                onClick = {
                model.addLoginMethod(LoginMethod.PHONE)
                model.setTryingToAuthenticate()
                login(LoginMethod.PHONE)
            }),
            googleButton.copy(
                titleId = R.string.login_choice_continue_with_google,
                onClick = {
                model.addLoginMethod(LoginMethod.GOOGLE)
                model.setTryingToAuthenticate()
                login(LoginMethod.GOOGLE)
            }),
        )
    )
}

/**
 * The state supplies every visible string by resource id: title, description and both button
 * labels. Adding a new trouble state therefore needs all four ids defined on it.
 */
@Composable
private fun AccountTroubles(
    model: LoginViewModel,
    state: LoginBottomSheetState,
    onAccountNotFound: (LoginMethod) -> Unit,
    onAccountAlreadyExists: (LoginMethod) -> Unit
) {
    // Reading this through observeAsState keeps the click handler below using the latest recorded
    // method. It stays null until a picker button has run addLoginMethod.
    val loginMethod = model.getLoginMethod().observeAsState().value?.value
    Text(
        text = stringResource(id = state.titleId),
        Modifier.fillMaxWidth(),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.h3.copy(fontWeight = FontWeight.Bold)
    )

    Text(
        text = stringResource(id = state.descId),
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.h5,
    )

    ButtonGroup(
        buttonsList = listOf(
            primaryButton.copy(
                titleId = state.button1TitleId,
                onClick = {
                    Timber.d("appsFlyerDebugging AccountTroubles isTryingToAuthenticate " +
                            model.isTryingToAuthenticate +
                            " loginMethod $loginMethod" +
                            " state $state")
                    loginMethod?.let {
                        // Only ACCOUNT_NOT_FOUND goes to onAccountNotFound. Every other state
                        // falls through to onAccountAlreadyExists, and LoginBottomSheet only ever
                        // passes ACCOUNT_ALREADY_EXISTS here.
                        when (state) {
                            LoginBottomSheetState.ACCOUNT_NOT_FOUND -> {
                                onAccountNotFound(it)
                            }
                            else -> {
                                onAccountAlreadyExists(it)
                            }
                        }
                    }
                }
            ),
            primaryBorderButton.copy(
                titleId = state.button2TitleId,
                onClick = { model.addBottomSheetState(
                    item = LoginBottomSheetState.CHOOSE_METHOD,
                    source = "AccountTroubles"
                )}
            )
        )
    )

}
