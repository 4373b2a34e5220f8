package com.prilaren.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.fragment.app.Fragment
import com.prilaren.C
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.helper.mutualcommonandnetworking.CommonConstants
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Second welcome screen: the user ticks the terms and privacy policy, the community standards and
 * the background-check consent. Each tick reports to [interactor] whether all three are ticked.
 */
class Welcome2Fragment : Fragment() {

    /** Set by the hosting activity through [setInteractor]; nothing is reported before that. */
    internal lateinit var interactor: Welcome2Interactor

    fun setInteractor(interactor: Welcome2Interactor) {
        this.interactor = interactor
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    @Composable
    private fun WelcomeScreen2() {
        val termsAndPrivacyPolicyCheckedState = remember { mutableStateOf(false) }
        val communityStandardsCheckedState = remember { mutableStateOf(false) }
        val backgroundChecksCheckedState = remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .padding(horizontal = AppTheme.spaces.xxL),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(R.string.welcome2_title),
                style = AppTheme.typography.h2,
                color = AppTheme.colors.textPrimary,
                modifier = Modifier.padding(bottom = AppTheme.spaces.xxL),
            )
            AgreementRow(
                checkedState = termsAndPrivacyPolicyCheckedState,
                textResId = R.string.welcome2_terms_and_privacy,
                onCheckedChange = WelcomeScreen2TermsChanged(
                    termsAndPrivacyPolicyCheckedState, this@Welcome2Fragment,
                    communityStandardsCheckedState, backgroundChecksCheckedState,
                ),
            ) {
                Link(R.string.welcome2_terms_of_service) {
                    WelcomeScreen2OpenTermsUrl(this@Welcome2Fragment)(CommonConstants.legal.termsOfService, "terms_of_service_visited")
                }
                Link(R.string.welcome2_privacy_policy) {
                    WelcomeScreen2OpenPrivacyPolicyUrl(this@Welcome2Fragment)(CommonConstants.legal.privacyPolicy, "privacy_policy_visited")
                }
            }
            AgreementRow(
                checkedState = communityStandardsCheckedState,
                textResId = R.string.welcome2_community_standards,
                onCheckedChange = WelcomeScreen2CommunityStandardsChanged(
                    communityStandardsCheckedState, this@Welcome2Fragment,
                    termsAndPrivacyPolicyCheckedState, backgroundChecksCheckedState,
                ),
            ) {
                Link(R.string.welcome2_community_standards_link) {
                    WelcomeScreen2OpenCommunityStandardsUrl(this@Welcome2Fragment)(
                        C.socialMediaLinks.communityStandards, C.analytics.communityStandardsVisited,
                    )
                }
            }
            AgreementRow(
                checkedState = backgroundChecksCheckedState,
                textResId = R.string.welcome2_background_checks,
                onCheckedChange = WelcomeScreen2BackgroundChecksChanged(
                    backgroundChecksCheckedState, this@Welcome2Fragment,
                    communityStandardsCheckedState, termsAndPrivacyPolicyCheckedState,
                ),
            )
        }
    }

    @Composable
    private fun AgreementRow(
        checkedState: MutableState<Boolean>,
        @StringRes textResId: Int,
        onCheckedChange: (Boolean) -> Unit,
        links: @Composable () -> Unit = {},
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(vertical = AppTheme.spaces.medium),
        ) {
            Checkbox(
                checked = checkedState.value,
                onCheckedChange = onCheckedChange,
                colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.primary),
            )
            Column(modifier = Modifier.padding(start = AppTheme.spaces.medium)) {
                Text(
                    text = stringResource(textResId),
                    style = AppTheme.typography.subtitle3,
                    color = AppTheme.colors.textPrimary,
                )
                Row { links() }
            }
        }
    }

    @Composable
    private fun Link(@StringRes textResId: Int, onClick: () -> Unit) {
        Text(
            text = stringResource(textResId),
            style = AppTheme.typography.subtitle3,
            color = AppTheme.colors.primary,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier
                .padding(end = AppTheme.spaces.large, top = AppTheme.spaces.small)
                .clickable(onClick = onClick),
        )
    }

    @Composable
    private fun Preview() = AppPreview {
        WelcomeScreen2()
    }
}
