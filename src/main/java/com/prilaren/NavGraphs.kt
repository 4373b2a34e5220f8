/*
 * Declares the app's fixed set of navigation graphs, each pairing a route string, a start
 * destination and the destinations reachable inside it. All of them are built together the first
 * time the NavGraphs object is accessed. None sets nested graphs, so each is a flat list of
 * destinations. Each graph's start route also appears in its own destination list, so the start
 * destination is always present in destinationsByRoute.
 */
package com.prilaren

import com.prilaren.destinations.AboutYouScreenDestination
import com.prilaren.destinations.AdditionalInformationScreenDestination
import com.prilaren.destinations.AdmirerDistanceSliderBottomSheetDestination
import com.prilaren.destinations.AdmirerDoubleThumbedSliderBottomSheetDestination
import com.prilaren.destinations.AdmirerSortBottomSheetDestination
import com.prilaren.destinations.ArchiveConversationsScreenDestination
import com.prilaren.destinations.ArchiveNotesScreenDestination
import com.prilaren.destinations.BeforeCallModalScreenDestination
import com.prilaren.destinations.BirthdateScreenBottomSheetDestination
import com.prilaren.destinations.BoostActiveScreenDestination
import com.prilaren.destinations.BoostCompleteScreenDestination
import com.prilaren.destinations.BoostPaywallScreenDestination
import com.prilaren.destinations.BirthdateScreenDestination
import com.prilaren.destinations.CallRatingScreenDestination
import com.prilaren.destinations.DistanceSliderBottomSheetDestination
import com.prilaren.destinations.DoubleThumbedSliderBottomSheetDestination
import com.prilaren.destinations.EditTextScreenDestination
import com.prilaren.destinations.GrantLocationPermissionScreenDestination
import com.prilaren.destinations.HeightScreenBottomSheetDestination
import com.prilaren.destinations.HeightScreenDestination
import com.prilaren.destinations.InterestsScreenDestination
import com.prilaren.destinations.MediaPreviewScreenDestination
import com.prilaren.destinations.PushNotificationScreenDestination
import com.prilaren.destinations.SWLMLockedScreenDestination
import com.prilaren.destinations.SWLMPremiumScreenDestination
import com.prilaren.destinations.SelectableListScreenBottomSheetDestination
import com.prilaren.destinations.SelectableListScreenDestination
import com.prilaren.destinations.SliderScreenBottomSheetDestination
import com.prilaren.destinations.SliderScreenDestination
import com.prilaren.destinations.UploadPhotoScreenDestination
import com.prilaren.destinations.VerifyIdentityScreenDestination
import com.prilaren.destinations.VidChatPermissionScreenDestination
import com.prilaren.destinations.ViewProfileScreenDestination
import com.prilaren.destinations.YouLikedScreenDestination
import com.prilaren.destinations.RevealNotesScreenDestination

/**
 * Holds every graph as a val, so all callers share one instance of each graph rather than building
 * their own.
 */
object NavGraphs {

    /**
     * Starts on the text-editing destination rather than the first one listed, because list order
     * does not choose the start. With 14 destinations it is the largest graph here.
     */
    val onboarding = NavGraph(
        route = "onboarding",
        startRoute = EditTextScreenDestination,
        destinations = listOf(
            AboutYouScreenDestination,
            InterestsScreenDestination,
            UploadPhotoScreenDestination,
            VerifyIdentityScreenDestination,
            MediaPreviewScreenDestination,
            AdditionalInformationScreenDestination,
            BirthdateScreenDestination,
            EditTextScreenDestination,
            HeightScreenDestination,
            SelectableListScreenDestination,
            PushNotificationScreenDestination,
            SliderScreenDestination,
            ViewProfileScreenDestination,
            GrantLocationPermissionScreenDestination
        )
    )

    /**
     * The route string has underscores between the letters, and any code that navigates to this
     * graph by string must match it exactly.
     */
    val SWLM = NavGraph(
        route = "s_w_l_m",
        startRoute = SWLMLockedScreenDestination,
        destinations = listOf(
            SWLMLockedScreenDestination,
            SWLMPremiumScreenDestination,
            YouLikedScreenDestination,
            RevealNotesScreenDestination
        ),
    )

    /**
     * Starts on the double-thumbed slider even though it is listed second.
     */
    val filters = NavGraph(
        route = "filters",
        startRoute = DoubleThumbedSliderBottomSheetDestination,
        destinations = listOf(
            DistanceSliderBottomSheetDestination,
            DoubleThumbedSliderBottomSheetDestination
        ),
    )

    /**
     * Starts on the height sheet, which is not the first entry in the list.
     */
    val personalInfo = NavGraph(
        route = "personal_info",
        startRoute = HeightScreenBottomSheetDestination,
        destinations = listOf(
            BirthdateScreenBottomSheetDestination,
            HeightScreenBottomSheetDestination,
            SelectableListScreenBottomSheetDestination,
            SliderScreenBottomSheetDestination
        ),
    )

    /**
     * Opens on the archived conversations destination, and notes are the only other entry.
     */
    val archiveGraph = NavGraph(
        route = "archive_graph",
        startRoute = ArchiveConversationsScreenDestination,
        destinations = listOf(
            ArchiveConversationsScreenDestination,
            ArchiveNotesScreenDestination
        ),
    )

    /**
     * Its three destinations share the single route video_call, which starts on the before-call
     * modal.
     */
    val videoCall = NavGraph(
        route = "video_call",
        startRoute = BeforeCallModalScreenDestination,
        destinations = listOf(
            BeforeCallModalScreenDestination,
            CallRatingScreenDestination,
            VidChatPermissionScreenDestination
        ),
    )

    /**
     * Uses admirer versions of the two filter sheets plus a sort sheet, but starts on the distance
     * slider where the filters graph starts on the double-thumbed one.
     */
    val admirerFilters = NavGraph(
        route = "admirer_filters",
        startRoute = AdmirerDistanceSliderBottomSheetDestination,
        destinations = listOf(
            AdmirerDistanceSliderBottomSheetDestination,
            AdmirerDoubleThumbedSliderBottomSheetDestination,
            AdmirerSortBottomSheetDestination
        ),
    )

    /**
     * The main screen's bottom sheet: the boost paywall, then the active and completed boost
     * screens.
     */
    val mainBottomSheet = NavGraph(
        route = "main_bottom_sheet",
        startRoute = BoostPaywallScreenDestination,
        destinations = listOf(
            BoostPaywallScreenDestination,
            BoostActiveScreenDestination,
            BoostCompleteScreenDestination
        ),
    )
}
