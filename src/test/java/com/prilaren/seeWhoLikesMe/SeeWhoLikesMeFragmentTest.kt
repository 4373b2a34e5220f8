package com.prilaren.seeWhoLikesMe

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.Step
import com.prilaren.backend.BackendState
import com.prilaren.backend.bool
import com.prilaren.backend.str
import com.prilaren.chat.Chat
import com.prilaren.composables.SWLMState
import com.prilaren.dialogFragments.ComposeSentCommentModalDialogFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.fingerTap
import com.prilaren.fingerHold
import com.prilaren.shown
import com.prilaren.idleUntilFound
import com.prilaren.commentModal.CommentModalDialogFragment
import android.graphics.Rect
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.prilaren.holdsWithin
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import com.prilaren.newMain.NewMainActivity
import com.prilaren.onScreen
import com.prilaren.preferences.admirerFilters.AdmirerFiltersFragment
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.admirerFilters.AdmirerFiltersViewModel
import com.prilaren.dataobjects.ActionItem
import com.prilaren.texts
import com.prilaren.ui.AdmirerViewProfileActivity
import com.prilaren.ui.paywall.PaywallActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.prilaren.screenshot
import org.robolectric.annotation.GraphicsMode
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.ViewGroup
import com.prilaren.fingerDrag
import com.prilaren.ui.fragments.PhotoCarouselFragment
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The See Who Likes Me tab of the main screen, for someone signed in who is not premium.
 */
@RunWith(AndroidJUnit4::class)
class SeeWhoLikesMeFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /** A test that ends as the app's reply writes Compose state would leave the next test's grid unapplied. */
    @get:org.junit.Rule
    val backgroundWork = com.prilaren.BackgroundWork()

    /** The main screen as the log-in screen opens it, then its See Who Likes Me tab (or its You Liked list). */
    private fun openTab(youLiked: Boolean = false): Pair<NewMainActivity, SeeWhoLikesMeFragment> {
        val main = mainScreen(flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
        shadowOf(Looper.getMainLooper()).idle()
        if (youLiked) main.openYouLiked()
        else main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_see_who_likes_me
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.onScreen<SeeWhoLikesMeFragment>()
    }

    // Compose recomposes on the choreographer's frames: the main looper's clock moves on too.
    private fun waitFor(seconds: Long = 15, condition: () -> Boolean) = holdsWithin(seconds * 1000, Step.CLOCK, condition)

    @Test
    fun someoneWhoLikedYouShowsBlurredBehindThePaywall() {
        val admirer = SignedIn.user(backend) { addProperty("first_name", "Bo"); addProperty("gender", "male") }
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        like(admirer, me)
        val (activity, tab) = openTab()
        val vm = tab.seeWhoLikesMeLockedViewModel
        waitFor { vm.swlmList.value?.value.orEmpty().any { it is BlurredAdmirer } }

        assertEquals("s_w_l_m_locked_screen", tab.composeNavController?.currentDestination?.route)
        val cell = vm.swlmList.value!!.value.filterIsInstance<BlurredAdmirer>().single()
        assertEquals(admirer, cell.admirer?.id)
        // Not premium: the cell opens the paywall, not the admirer's profile.
        cell.onClick?.invoke()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, next.component?.className)
        assertEquals(PaywallActivity.PaywallEntrance.see_who_likes_me_locked, next.getSerializableExtra("paywall_entrance"))
    }

    @Test
    fun anAdmirerFilterChosenFromTheTabReachesTheBackend() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (activity, tab) = openTab()
        // The tab's filters button.
        OpenFiltersAction(tab).invoke()
        waitFor(1) { false }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val filters = host.childFragmentManager.primaryNavigationFragment as AdmirerFiltersFragment
        // The age sheet's slider, moved to 25..35, as AdmirerDoubleThumbedSliderBottomSheet applies it.
        val ageSheet = ViewModelProvider(filters.requireActivity())[AdmirerDoubleThumbedBottomSheetViewModel::class.java]
        ageSheet.onAgeFilterChanged(25, 35)
        ageSheet.updateAdmirerFilters {}
        fun saved(key: String) = synchronized(backend.state) {
            backend.state.admirerFilters[me]?.get(key)?.let { if (it.isJsonObject) it.asJsonObject["value"] else it }
                ?.takeIf { it.isJsonPrimitive }?.asInt
        }
        waitFor { saved("pref_age_low") != null }
        assertEquals(listOf(25, 35), listOf(saved("pref_age_low"), saved("pref_age_high")))
    }

    /** The distance sheet, once opened, shows the distance filter cleared from its row in the filters. */
    @Test
    fun aDistanceFilterClearedFromItsRowIsClearedInTheDistanceSheet() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) { backend.state.admirerFilters[me] = JsonObject().apply { addProperty("pref_search_radius", 40) } }
        // In the admirer filters' test group, as the debug menu puts someone, so the main screen keeps their filters.
        android.preference.PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putBoolean("enable_admirer_filters_variant", true).commit()
        val (activity, tab) = openTab()
        OpenFiltersAction(tab).invoke()
        val sheet = ViewModelProvider(activity)[AdmirerDistanceSliderBottomSheetViewModel::class.java]
        val rows = ViewModelProvider(activity)[AdmirerFiltersViewModel::class.java]
        val distanceRow = idleUntilFound("the admirer filter rows", step = Step.CLOCK) {
            rows.getList().value?.value.orEmpty().filterIsInstance<ActionItem>().getOrNull(2)?.takeIf { sheet.filters.searchRange == 40 }
        }
        distanceRow.action1Onclick!!.invoke()
        waitFor { sheet.filters.searchRange == null }
        assertEquals(null, sheet.filters.searchRange)
    }

    /** A tap on the age row's chevron in the admirer filters, which moves the sheet on to the age sheet half a second later, leaves the filters running. */
    @Test
    fun theAgeRowOfTheFiltersTakesATap() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (activity, tab) = openTab()
        OpenFiltersAction(tab).invoke()
        val rows = ViewModelProvider(activity)[AdmirerFiltersViewModel::class.java]
        val ageRow = idleUntilFound("the age row", step = Step.CLOCK) {
            rows.getList().value?.value.orEmpty().filterIsInstance<ActionItem>().firstOrNull { it.titleId == com.prilaren.dataobjects.advancedFiltering.agePrefScreen.headerTitleId }
        }
        ageRow.action2Onclick!!.invoke()
        waitFor(2) { false }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AdmirerFiltersFragment)
    }

    /** The admirer filters' distance slider let go just past its 50-mile mark (position 1020 of 2435) saves more than 50 miles. */
    @Test
    fun theDistanceSliderJustPastItsMarkSavesMoreMiles() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        releaseTheDistanceSliderAt(1020)
        val miles = idleUntilFound("the saved radius", step = Step.CLOCK) {
            synchronized(backend.state) { backend.state.admirerFilters[me]?.get("pref_search_radius")
                ?.let { if (it.isJsonObject) it.asJsonObject["value"] else it }?.takeIf { it.isJsonPrimitive }?.asInt }
        }
        assertTrue("$miles miles", miles > 50)
    }

    /** The admirer filters' distance slider let go inside its within-country band (position 2100 of 2435) keeps the country band's value, 2185, as its range. */
    @Test
    fun theDistanceSliderLetGoWithinTheCountryBandKeepsTheBandValue() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val activity = releaseTheDistanceSliderAt(2100)
        idleUntilFound("the saved country search", step = Step.CLOCK) {
            synchronized(backend.state) { backend.state.admirerFilters[me]?.get("search_by_country")
                ?.let { if (it.isJsonObject) it.asJsonObject["value"] else it }?.takeIf { it.isJsonPrimitive && it.asBoolean } }
        }
        val sheet = ViewModelProvider(activity)[AdmirerDistanceSliderBottomSheetViewModel::class.java]
        assertEquals(true, sheet.filters.searchByCountry)
        assertEquals(2185, sheet.filters.searchRange)
    }

    /** The admirer filters' distance sheet opened from the likes tab, its slider tapped and let go at [position]. */
    private fun releaseTheDistanceSliderAt(position: Int): NewMainActivity {
        val (activity, tab) = openTab()
        OpenFiltersAction(tab).invoke()
        waitFor(1) { false }
        // The sheet host, which starts on the distance sheet.
        ViewModelProvider(activity)[AdmirerFiltersViewModel::class.java].addShowBottomSheet(true)
        val seek = idleUntilFound("the distance slider", step = Step.CLOCK) {
            com.prilaren.find(activity.window.decorView) { it is com.prilaren.ui.view.DistanceSeekBar && it.isShown && it.width > 0 } as? android.widget.SeekBar
        }
        val x = seek.paddingLeft + (seek.width - seek.paddingLeft - seek.paddingRight) * position.toFloat() / seek.max
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            seek.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, seek.height / 2f, 0))
        return activity
    }

    /** Cy, who liked Ana with a note [text] that was delivered; then Ana signs in. Returns their ids. */
    private fun noteFromCyTo(text: String): Pair<String, String> {
        val admirer = SignedIn.user(backend) { addProperty("first_name", "Cy") }
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            like(admirer, me)
            backend.state.comments += JsonObject().apply {
                addProperty("id", backend.state.newId().toString()); addProperty("commentor_id", admirer)
                addProperty("commentee_id", me); addProperty("type", "deliver"); addProperty("comment", text)
                addProperty("status", "active"); addProperty("created_at", BackendState.now())
            }
        }
        return admirer to me
    }

    /**
     * Paid, by finger on a phone: an admirer's profile shows her photo, name, age, "she liked you" and Close, the blur
     * layers behind it or clear (screenshot "admirer-profile"); a drag up shows the like mark ("admirer-liked-drag"),
     * makes the match and takes her off the grid ("admirer-liked-grid").
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h852dp")
    fun aDragUpOnAnAdmirersProfileMakesTheMatch() {
        val bo = paidAnasAdmirer("Bo")
        val (profile, photo) = bo.profile to bo.photo
        screenshot(profile.window.decorView, "admirer-profile")
        val name = (profile.supportFragmentManager.findFragmentById(R.id.photoCarouselFrag) as PhotoCarouselFragment).binding.nameAgeLocation
        assertEquals(listOf("Bo", "she liked you"), listOf(name.name.text, profile.findViewById<TextView>(R.id.like_text).text).map { it.toString() })
        assertTrue(name.ageCity.text.startsWith("29"))
        for (view in listOf(photo, name.name, name.ageCity, profile.findViewById(R.id.like_text), profile.findViewById<ViewGroup>(R.id.floatingClose).getChildAt(0)))
            assertTrue(view.isShown && view.getGlobalVisibleRect(Rect()))
        // The blur layers lie behind the profile, or are clear; the photo's own green is drawn beside the ball.
        val swipe = profile.findViewById<View>(R.id.admirer_swipe_view)
        val layers = swipe.parent as ViewGroup
        for (blur in listOf(R.id.staticBlurImage, R.id.blurImage, R.id.promptBlurImage).map { profile.findViewById<View>(it) })
            assertTrue(layers.indexOfChild(blur) < layers.indexOfChild(swipe) || blur.alpha == 0f || !blur.isShown)
        val at = Rect().also { photo.getGlobalVisibleRect(it) }
        assertEquals(Color.GREEN, drawn(profile).getPixel(at.left + at.width() / 8, at.centerY()))

        bo.dragOff(up = true, "admirer-liked")
        assertTrue(synchronized(backend.state) { backend.state.matchOf(bo.me, bo.id) != null })
    }

    /** Paid, by finger on a phone: a drag down on an admirer's profile shows the pass mark and passes her; she leaves the grid. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h852dp")
    fun aDragDownOnAnAdmirersProfilePasses() {
        val cy = paidAnasAdmirer("Cy")
        cy.dragOff(up = false, "admirer-passed")
        assertEquals(false, synchronized(backend.state) { backend.state.swipe(cy.me, cy.id)?.bool("liked") })
    }

    private inner class Admirer(val id: String, val me: String, val main: NewMainActivity, val tab: SeeWhoLikesMeFragment,
                                val next: Intent, val profile: AdmirerViewProfileActivity, val photo: ImageView) {
        fun inGrid() = tab.seeWhoLikesMePremiumViewModel.swlmList.value?.value.orEmpty().any { it is FullAdmirerItem && it.admirer?.id == id }

        /**
         * A finger's drag on her profile, half its height [up] or down, the like or pass mark showing ([shot]-drag); the
         * profile closes and she leaves the grid ([shot]-grid).
         */
        fun dragOff(up: Boolean, shot: String) {
            val swipe = profile.findViewById<View>(R.id.admirer_swipe_view)
            fingerDrag(swipe, (if (up) -0.5f else 0.5f) * swipe.height) {
                assertTrue(profile.findViewById<View>(if (up) R.id.like else R.id.dislike).alpha > 0f)
                screenshot(profile.window.decorView, "$shot-drag")
            }
            waitFor(2) { profile.isFinishing }
            assertTrue(profile.isFinishing)
            shadowOf(main).receiveResult(next, shadowOf(profile).resultCode, shadowOf(profile).resultIntent)
            waitFor { !inGrid() }
            assertTrue(!inGrid())
            // The Likes badge's count drops when the backend answers the like or pass.
            waitFor { tab.seeWhoLikesMeViewModel.admirerCount.value == 0 }
            screenshot(main.window.decorView, "$shot-grid")
        }
    }

    /**
     * [name], 29, whose photo is green with a white ball, likes Ana, who is paid (only a test sets it); the Likes tab's
     * grid, and a finger on her cell: her profile, opened as the grid opens it, her photo in.
     */
    private fun paidAnasAdmirer(name: String): Admirer {
        val her = SignedIn.user(backend) {
            addProperty("first_name", name); addProperty("gender", "female")
            addProperty("birthdate", "${java.time.LocalDate.now().minusYears(29).minusDays(1)}T00:00:00")
        }
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            backend.state.uploads["p$her.png"] = java.io.ByteArrayOutputStream().also {
                Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888).apply {
                    eraseColor(Color.GREEN); Canvas(this).drawCircle(200f, 200f, 120f, android.graphics.Paint().apply { color = Color.WHITE })
                }.compress(Bitmap.CompressFormat.PNG, 100, it)
            }.toByteArray()
            backend.state.photos += JsonObject().apply { addProperty("id", "p$her"); addProperty("user_id", her); addProperty("url", "${backend.url}uploads/p$her.png") }
            backend.state.balances[me] = com.google.gson.JsonParser.parseString("""{"p_enabled": true, "p_ward_hop": false, "p_ninja_mode": false,
                "p_no_ads": true, "connection_note": {"balance": 0}, "comment_boost": {"balance": 0}, "double_take": {"balance": 0},
                "boost": {"status": "NEVER"}}""").asJsonObject
        }
        like(her, me)
        val (main, tab) = openTab()
        waitFor { tab.composeNavController?.currentDestination?.route == "s_w_l_m_premium_screen" &&
            tab.seeWhoLikesMePremiumViewModel.swlmList.value?.value.orEmpty().any { it is FullAdmirerItem } }
        // Her name on her cell, in whichever of the window's Compose views draws the grid (drawn, as a frame does, to lay it out).
        fun label() = drawn(main).let { com.prilaren.all(main.window.decorView).filterIsInstance<ViewRootForTest>() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } }
        waitFor { label() != null }
        val cell = label()!!.boundsInWindow
        // Her photo, once Glide has it, beside her name in the cell.
        waitFor { drawn(main).getPixel(cell.left.toInt() - 6, cell.center.y.toInt()) == Color.GREEN }
        screenshot(main.window.decorView, "admirer-grid")
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, action, cell.center.x, cell.center.y, 0))
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(AdmirerViewProfileActivity::class.java.name, next.component?.className)
        val profile = Robolectric.buildActivity(AdmirerViewProfileActivity::class.java, next).setup().get()
        val page = (profile.supportFragmentManager.findFragmentById(R.id.photoCarouselFrag) as PhotoCarouselFragment).binding.viewPager.getChildAt(0)
        val photo = com.prilaren.idleUntilFound("her photo", step = Step.CLOCK) {
            listOf(R.id.image, R.id.top_crop_image).map { page.findViewById<ImageView>(it) }.firstOrNull { it.isShown && it.alpha > 0f && it.drawable != null }
        }
        // Glide cross-fades the photo in from the first drawing on.
        drawn(profile)
        waitFor(1) { false }
        return Admirer(her, me, main, tab, next, profile, photo)
    }

    /** [activity]'s window drawn, as a frame draws it. */
    private fun drawn(activity: android.app.Activity) = activity.window.decorView.let { root ->
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    }

    /** The tab, then the profile of the admirer whose note was delivered, opened from their cell as the app opens it. */
    private fun openNoteAdmirersProfile(admirer: String): Triple<NewMainActivity, android.content.Intent, AdmirerViewProfileActivity> {
        val (activity, tab) = openTab()
        val vm = tab.seeWhoLikesMeLockedViewModel
        waitFor { vm.swlmList.value?.value.orEmpty().any { it is FullAdmirerItem } }
        val cell = vm.swlmList.value!!.value.filterIsInstance<FullAdmirerItem>().single()
        cell.onClick?.invoke()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AdmirerViewProfileActivity::class.java.name, next.component?.className)
        assertEquals(admirer, next.getStringExtra("user_id"))
        val profile = Robolectric.buildActivity(AdmirerViewProfileActivity::class.java, next).setup().get()
        waitFor(3) { false }
        return Triple(activity, next, profile)
    }

    @Test
    fun theProfileOfAnAdmirerWhoseNoteWasDeliveredOpens() {
        val (admirer, _) = noteFromCyTo("Hi")
        val (_, _, profile) = openNoteAdmirersProfile(admirer)
        assertEquals(false, profile.isFinishing)
        assertTrue(texts(profile.window.decorView).any { it.startsWith("Cy") })
    }

    @Test
    fun youLikedListsWhomYouLiked() {
        val liked = SignedIn.user(backend) { addProperty("first_name", "Dee") }
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        like(me, liked)
        val (_, tab) = openTab(youLiked = true)
        waitFor { tab.youLikedViewModel.swlmList.value?.value.orEmpty().any { it is AdmirerItem } }
        assertEquals("you_liked_screen", tab.composeNavController?.currentDestination?.route)
        assertEquals(listOf(liked), tab.youLikedViewModel.swlmList.value!!.value.filterIsInstance<AdmirerItem>().map { it.admirer?.id })
    }

    @Test
    fun aRefreshOfYouLikedListsEachLikedProfileOnce() {
        val liked = SignedIn.user(backend) { addProperty("first_name", "Dee") }
        val later = SignedIn.user(backend) { addProperty("first_name", "Eve") }
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        like(me, liked)
        val (_, tab) = openTab(youLiked = true)
        fun listed() = tab.youLikedViewModel.swlmList.value?.value.orEmpty().filterIsInstance<AdmirerItem>().map { it.admirer?.id }
        waitFor { listed().isNotEmpty() }
        // Pulled to refresh after a further like: the list is loaded anew, not added to.
        like(me, later)
        tab.youLikedViewModel.reloadList()
        waitFor { later in listed() }
        assertEquals(listOf(liked, later).sorted(), listed().sortedBy { it })
    }

    /** A tap on the tab's nav bar chip above [title] ("Liked you" or "You liked"). */
    /** [from] likes [to] on the backend. */
    private fun like(from: String, to: String) = synchronized(backend.state) {
        backend.state.connect(JsonObject().apply { addProperty("user_id", from); addProperty("match_user_id", to); addProperty("liked", true) })
    }

    private fun tapChip(tab: SeeWhoLikesMeFragment, title: String) {
        val root = (tab.requireView() as android.view.ViewGroup).getChildAt(0) as ViewRootForTest
        val label = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .single { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }
        label.parent!!.children.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theNavBarsYouLikedToggleOpensTheYouLikedListAndBack() {
        val liked = SignedIn.user(backend) { addProperty("first_name", "Eve") }
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        like(me, liked)
        val (_, tab) = openTab()
        waitFor { tab.composeNavController?.currentDestination?.route == "s_w_l_m_locked_screen" }
        tapChip(tab, "You liked")
        waitFor { tab.youLikedViewModel.swlmList.value?.value.orEmpty().any { it is AdmirerItem } }
        assertEquals("you_liked_screen", tab.composeNavController?.currentDestination?.route)
        assertEquals(SWLMState.YOU_LIKED, tab.seeWhoLikesMeViewModel.headerState.value?.value)
        assertEquals(listOf(liked), tab.youLikedViewModel.swlmList.value!!.value.filterIsInstance<AdmirerItem>().map { it.admirer?.id })
        // The "Liked you" chip takes the tab back to the admirers.
        tapChip(tab, "Liked you")
        waitFor { tab.composeNavController?.currentDestination?.route == "s_w_l_m_locked_screen" }
        assertEquals("s_w_l_m_locked_screen", tab.composeNavController?.currentDestination?.route)
    }

    /** Liking an admirer back from their profile (its result 2008): the like reaches the backend; past the day's swipes it is refused, the limit is told and the admirer stays. */
    @Test
    fun aLikeBackReachesTheBackendAndPastTheDaysSwipesTheAdmirerStays() {
        val bo = SignedIn.user(backend) { addProperty("first_name", "Bo") }
        val cy = SignedIn.user(backend) { addProperty("first_name", "Cy") }
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        for (admirer in listOf(bo, cy)) like(admirer, me)
        val (activity, tab) = openTab()
        val vm = tab.seeWhoLikesMeLockedViewModel
        fun admirer(id: String) = vm.swlmList.value?.value.orEmpty().filterIsInstance<BlurredAdmirer>().firstOrNull { it.admirer?.id == id }?.admirer
        idleUntil("both admirers") { admirer(bo) != null && admirer(cy) != null }
        fun likeBack(id: String) =
            vm.like(admirer(id)!!, false, activity, tab.seeWhoLikesMeViewModel, tab.chatListViewModel, shouldPostConnection = true)

        likeBack(bo)
        idleUntil("Ana's like of Bo") { synchronized(backend.state) { backend.state.swipe(me, bo)?.bool("liked") == true } }

        synchronized(backend.state) {
            backend.state.toggles["use-swipe-rate-limit"] = true
            repeat(100) { like(me, "gone$it") }
        }
        likeBack(cy)
        val told = activity.getString(R.string.out_of_daily_swipes_error)
        idleUntil("the out-of-swipes message") { (vm.state.dialog as? AlertDialog)?.message == told }
        assertEquals(null, synchronized(backend.state) { backend.state.swipe(me, cy) })
        // The blurred cell was taken off for the like and comes back as a full one.
        idleUntil("Cy back in the list") { vm.swlmList.value?.value.orEmpty().any { it is FullAdmirerItem && it.admirer?.id == cy } }
    }

    /** Job 16: a note received, read from the admirer's profile, and answered with its match button: the like back makes the match and its chat opens. */
    @Test
    fun aNoteReadOnTheAdmirersProfileAndAnsweredOpensTheirChat() {
        val (cy, me) = noteFromCyTo("Coffee after church?")
        Chat.connect(me)
        val (activity, next, profile) = openNoteAdmirersProfile(cy)
        profile.findViewById<android.view.View>(R.id.view_like).performClick()
        waitFor(1) { false }
        val modal = profile.supportFragmentManager.findFragmentByTag("sent_comment") as ComposeSentCommentModalDialogFragment
        assertEquals("Coffee after church?", modal.comment?.comment)
        // Its match button.
        modal.matchAndReply()
        assertTrue(profile.isFinishing)
        shadowOf(activity).receiveResult(next, shadowOf(profile).resultCode, shadowOf(profile).resultIntent)

        val nav = activity.findNavController(R.id.nav_host_fragment)
        waitFor { nav.currentDestination?.id == R.id.navigation_chat }
        val match = synchronized(backend.state) { backend.state.matchOf(me, cy) }
        assertEquals("messaging:${match?.str("id")}", nav.currentBackStackEntry?.arguments?.getString("channelId"))
    }

    /** Job 16: a note open on the admirer's profile as the phone turns: the profile comes back without an empty note on it. */
    @Test
    fun aNoteOpenAsThePhoneTurnsLeavesNoEmptyNote() {
        val (cy, _) = noteFromCyTo("Coffee after church?")
        val profile = Robolectric.buildActivity(AdmirerViewProfileActivity::class.java, openNoteAdmirersProfile(cy).second).setup()
        waitFor(3) { false }
        profile.get().findViewById<View>(R.id.view_like).performClick()
        waitFor(1) { false }
        assertTrue(profile.get().supportFragmentManager.findFragmentByTag("sent_comment") != null)
        profile.recreate()
        waitFor(1) { false }
        assertEquals(null, profile.get().supportFragmentManager.findFragmentByTag("sent_comment"))
    }

    /**
     * Paid, by finger on a phone: an admirer's profile, opened from the grid. A finger held on
     * the photo brings the action sheet, its "send a comment" the comment modal: a tap on its card keeps
     * it, one around it closes it. Again, with words typed and Send by finger, the comment is the like:
     * the match is made with it, and the admirer leaves the grid.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h852dp")
    fun aLikeWithACommentOnAnAdmirersProfileMakesTheMatch() {
        val bo = paidAnasAdmirer("Bo")
        val (profile, me) = bo.profile to bo.me
        val root = profile.window.decorView
        fun inWindow(view: View) = Rect().let { view.height > 0 && view.getGlobalVisibleRect(it) && it.height() == view.height }
        // A finger held on the photo, then on the sheet's "send a comment": the modal.
        fun commentModal(shot: String): CommentModalDialogFragment {
            screenshot(root, "admirer-$shot-profile")
            fingerHold(bo.photo)
            val row = profile.getString(R.string.like_action_send_a_comment)
            fingerTap(idleUntilFound("the action sheet", 20_000, Step.CLOCK) { shown(root, row)?.takeIf(::inWindow) }.also { screenshot(it, "admirer-$shot-sheet") })
            return idleUntilFound("the comment modal", 20_000, Step.CLOCK) {
                (profile.supportFragmentManager.findFragmentByTag("comment_modal") as CommentModalDialogFragment?)?.takeIf { it.view?.isShown == true }
            }
        }

        var modal = commentModal("first")
        screenshot(root, "admirer-behind-the-modal")
        fingerTap(modal.requireView().findViewById(R.id.tip))
        assertTrue(modal.isAdded && modal.dialog!!.isShowing)
        screenshot(modal.requireView(), "admirer-comment-modal")
        val card = Rect().also(modal.requireView().findViewById<View>(R.id.container_view)::getGlobalVisibleRect)
        val window = modal.requireView().rootView
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, action, window.width / 2f, (card.bottom + window.height) / 2f, 0))
        waitFor(5) { !modal.isAdded }
        // The profile again, the blur behind the modal gone.
        assertTrue(!modal.isAdded && profile.binding.promptBlurImage.alpha == 0f)

        modal = commentModal("again")
        val field = modal.requireView().findViewById<EditText>(R.id.comment_edit_text)
        val send = modal.requireView().findViewById<TextView>(R.id.sendButton)
        fingerTap(field)
        field.setText("Your hiking photos!")
        screenshot(send, "admirer-comment-typed")
        fingerTap(send)
        waitFor { profile.isFinishing }
        shadowOf(bo.main).receiveResult(bo.next, shadowOf(profile).resultCode, shadowOf(profile).resultIntent)

        waitFor { !bo.inGrid() }
        assertTrue(!bo.inGrid())
        val comment = synchronized(backend.state) { backend.state.comments.single { it.str("commentor_id") == me } }
        assertEquals(listOf(bo.id, "Your hiking photos!"), listOf(comment.str("commentee_id"), comment.str("comment")))
        assertTrue(synchronized(backend.state) { backend.state.matchOf(me, bo.id) != null })
        screenshot(bo.tab.requireView(), "admirer-matched-tab")
    }

    /** The premium gate's other side: once the paywall reports premium (upgradeToPremium), the tab shows the premium grid and an admirer's cell opens their profile, not the paywall. */
    @Test
    fun withPremiumTheAdmirersCellOpensTheirProfile() {
        val admirer = SignedIn.user(backend) { addProperty("first_name", "Di") }
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        like(admirer, me)
        val (activity, tab) = openTab()
        waitFor { tab.composeNavController?.currentDestination?.route == "s_w_l_m_locked_screen" }
        tab.upgradeToPremium()
        val vm = tab.seeWhoLikesMePremiumViewModel
        waitFor { vm.swlmList.value?.value.orEmpty().any { it is FullAdmirerItem } }
        assertEquals("s_w_l_m_premium_screen", tab.composeNavController?.currentDestination?.route)
        val cell = vm.swlmList.value!!.value.filterIsInstance<FullAdmirerItem>().single()
        assertEquals(admirer, cell.admirer?.id)
        cell.onClick?.invoke()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AdmirerViewProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
