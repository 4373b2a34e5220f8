/*
 * Builds an event ticket screen in Compose that shows a loader, an error with retry and support
 * actions, or a QR code of the event id above the event info. State comes from an activity-scoped
 * view model through LiveData. The host activity, when it is a MainInteractor, is captured in
 * onAttach and later handles closing the sheet and contacting support. onAttach runs before
 * onCreateView, so the interactor is already set when the screen is composed.
 */
package com.prilaren.events.eventTicket

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.GenericError
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.composables.OnBackType
import com.prilaren.composables.TitleType
import com.prilaren.composables.buttons.primaryBorderButton
import com.prilaren.composables.buttons.textSecondaryButton
import com.prilaren.composables.lottieAnim.LottieLoader
import com.prilaren.events.EventInfo
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarLight
import com.prilaren.main.MainInteractor
import com.prilaren.runOnUiThreadUtil
import qrcode.QRCode

class EventTicketFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment shares the instance and its event id with anything
     * else in the same activity that asks for it.
     */
    val vm: EventTicketViewModel by activityViewModels()

    /**
     * Stays null if the host is not a MainInteractor, and every call goes through ?., so the close
     * and support actions then do nothing.
     */
    var interactor: MainInteractor? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the view is built; the activity?.let calls skip silently if there is no
        // activity.
        setup()

        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainInteractor) interactor = context
    }

    private fun setup() {
        activity?.let { it.setLightStatusBar() }
        activity?.let { it.setNavBarLight() }
    }

    @Composable
    private fun Preview() = AppPreview {
        // Clips only the top corners, matching a sheet that slides up from the bottom.
        Column(Modifier.clip(AppTheme.shapes.radiusLargeTop)) {
            val eventId = vm.eventIdLiveData.observeAsState().value?.value
            // A LiveData that has not emitted yet gives null, which is read as false so the screen
            // is not stuck on a loader or error.
            val loaderVisible = vm.loaderIsVisible.observeAsState().value?.value ?: false
            val errorVisible = vm.errorIsVisible.observeAsState().value?.value ?: false

            // Order matters: if both flags are true, only the loader shows.
            when {
                loaderVisible -> LottieLoader()
                errorVisible -> {
                    LocalNavBar()
                    GenericError(
                        primaryBorderButton.copy(
                            titleId = R.string.actions_retry,
                            onClick = { vm.getEventId() }
                        ),
                        textSecondaryButton.copy(
                            titleId = R.string.support_contact_support,
                            onClick = { interactor?.contactSupport() }
                        ), false
                    )
                }
                else -> LocalScreen(eventId)
            }
        }
    }

    @Composable
    private fun LocalScreen(
        eventId: String?
    ) = Column(modifier = Modifier) {
        LocalNavBar()

        // With a null id no QR is drawn, but the nav bar and event info still appear.
        eventId?.let { id ->
            val imageResponse =
                remember { mutableStateOf<Bitmap?>(null) }
            // Render the QR code off the UI thread, then publish the bitmap on the UI thread
            LaunchedEffect(key1 = id) {
                // Keyed on id, so the effect runs again whenever id changes while this block stays
                // in composition.
                val image: ByteArray?
                val qrCode = QRCode.ofSquares()
                    .withSize(25)
                    .build(id)

                // render() gives encoded image bytes, which convertImageByteArrayToBitmap turns
                // into a Bitmap.
                image = qrCode.render().getBytes()

                runOnUiThreadUtil {
                    imageResponse.value = convertImageByteArrayToBitmap(image)
                }
            }
            // Null until the effect publishes a bitmap, so the first frames show no image.
            val painter = imageResponse.value
            painter?.let { peinta ->
                Image(
                    bitmap = peinta.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 71.dp, top = 20.dp, end = 71.dp)
                )
            }
        }

        // The weights split leftover height 0.6 to 1, so about 37.5% sits above the event info and
        // 62.5% below it.
        Spacer(modifier = Modifier.weight(0.6f))
        EventInfo(null)
        Spacer(modifier = Modifier.weight(1f))
    }

    @Composable
    private fun LocalNavBar() = NavBar(
        NavBarItem(
            R.drawable.ic_calendar,
            R.string.events_event_tickets,
            onBack = { interactor?.closeEventTicketBottomSheet() },
            onBackType = OnBackType.RIGHT,
            titleType = TitleType.LEFT,
            type = NavBarType.RIGHT_SIDE_X
        )
    )

    /**
     * Decodes the whole array, from offset 0 to its full length.
     */
    private fun convertImageByteArrayToBitmap(imageData: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
    }

}
