package com.prilaren.home

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.prilaren.DeviceLocation
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.Step
import com.prilaren.backend.BackendState
import com.prilaren.backend.bool
import com.prilaren.backend.str
import com.prilaren.commentModal.CommentModalDialogFragment
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.find
import com.prilaren.fingerTap
import com.prilaren.holdsWithin
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.mainScreen
import com.prilaren.newMain.NewMainActivity
import com.prilaren.onScreen
import com.prilaren.screenshot
import com.prilaren.shown
import com.prilaren.tap
import com.prilaren.ui.paywall.PaywallActivity
import com.prilaren.ui.view.DistanceSeekBar
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The swipe deck on the main screen's home tab, fed by the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [DeviceLocation::class])
class HomeFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /** Someone else with a photo, in the backend as the sign-up and photo upload leave them. */
    private fun someone(name: String, gender: String): String = synchronized(backend.state) {
        val id = backend.state.newId().toString()
        backend.state.users[id] = JsonObject().apply {
            addProperty("id", id); addProperty("first_name", name); addProperty("gender", gender)
            addProperty("age", 30); addProperty("lat", 40.01); addProperty("lng", -111.0)
             addProperty("paused", false); addProperty("profile_status", "verified")
            addProperty("created_at", BackendState.now())
        }
        backend.state.photos += JsonObject().apply {
            addProperty("id", backend.state.newId()); addProperty("user_id", id); addProperty("order", 0)
            for (key in listOf("url", "url_hd", "url_sd", "url_thumbnail")) addProperty(key, "${backend.url}uploads/$id.jpeg")
        }
        id
    }

    private fun home(): HomeFragment {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        DeviceLocation.location = android.location.Location("gps").apply { latitude = 40.0; longitude = -111.0 }
        return mainScreen().onScreen()
    }

    /**
     * A finger drags the top card half its height up (a like) or down (a pass) and lets go; where
     * the swipe tutorial asks whether they mean it, they do. [throughWindow] sends the events to the
     * window's decor view, in window coordinates, so that whatever lies over the deck gets them first.
     */
    private fun swipe(home: HomeFragment, up: Boolean, throughWindow: Boolean = false) {
        val card = top(home)!!.findViewById<View>(R.id.swipeContainer)
        assertTrue(card.height > 0)
        val target = if (throughWindow) home.requireActivity().window.decorView else card
        val at = IntArray(2).also { if (throughWindow) card.getLocationInWindow(it) }
        val x = at[0] + card.width / 2f
        val from = at[1] + card.height / 2f
        val to = from + (if (up) -1 else 1) * card.height / 2f
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to (from + to) / 2, MotionEvent.ACTION_MOVE to to,
            MotionEvent.ACTION_UP to to).forEach { (action, y) ->
            target.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0))
        }
        idleUntil("the swipe", 20_000, Step.CLOCK) { !card.isAttachedToWindow }
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
    }

    private fun ana() = SignedIn.user(backend) {
        addProperty("first_name", "Ana"); addProperty("gender", "female"); addProperty("lat", 40.0); addProperty("lng", -111.0)
    }

    /** The card on top of the deck: the last one drawn. */
    private fun top(home: HomeFragment): View? =
        home.view?.findViewById<ViewGroup>(R.id.content_container)?.let { it.getChildAt(it.childCount - 1) }

    private fun showing(home: HomeFragment, name: String) =
        idleUntil("$name's card", 20_000, Step.CLOCK) { top(home)?.findViewById<TextView>(R.id.name)?.text?.toString() == name }

    /** Whether [view] is laid out and lies wholly in the window. */
    private fun whollyInWindow(view: View) = Rect().let { view.height > 0 && view.getGlobalVisibleRect(it) && it.height() == view.height }

    /** The day's swipe limit on, and [count] swipes made today by [me], on people since gone. */
    private fun swipedToday(me: String, count: Int) = synchronized(backend.state) {
        backend.state.toggles["use-swipe-rate-limit"] = true
        repeat(count) { backend.state.connect(JsonObject().apply { addProperty("user_id", me); addProperty("match_user_id", "gone$it"); addProperty("liked", true) }) }
    }

    @Before
    fun emptyBackend() = synchronized(backend.state) {
        backend.state.users.clear(); backend.state.photos.clear(); backend.state.connections.clear(); backend.state.toggles.clear()
        backend.state.balances.clear(); backend.state.filters.clear(); backend.state.suspensions.clear()
        backend.state.oldestValidVersion = null
    }

    @Test
    fun aPotentialMatchShowsAndALikeReachesTheBackend() {
        val me = ana()
        val ben = someone("Ben", "male")
        val home = home()
        showing(home, "Ben")

        swipe(home, up = true)
        idleUntil("the like", 20_000, Step.CLOCK) { synchronized(backend.state) { backend.state.swipe(me, ben) != null } }
        assertTrue(synchronized(backend.state) { backend.state.swipe(me, ben)!!.bool("liked") })
        // The app is the version the backend holds as current: no update is asked.
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().none { shadowOf(it).title == home.getString(R.string.update_required_title) })
    }

    @Test
    fun anAppOlderThanTheOldestValidVersionIsAskedToUpdate() {
        ana()
        synchronized(backend.state) { backend.state.oldestValidVersion = "1700409" }
        val home = home()

        val dialog = idleUntilFound("the update prompt", 20_000, Step.CLOCK) { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        assertEquals(home.getString(R.string.update_required_title), shadowOf(dialog).title)
        assertEquals(home.getString(R.string.update_message), shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("market://details?id=${home.requireActivity().packageName}", shadowOf(home.requireActivity()).nextStartedActivity.dataString)
    }

    @Test
    fun aFingersDragUpThroughTheWindowLikesThePersonOnTheCard() {
        val me = ana()
        val ben = someone("Ben", "male")
        val home = home()
        showing(home, "Ben")

        swipe(home, up = true, throughWindow = true)
        idleUntil("the like", 20_000, Step.CLOCK) { synchronized(backend.state) { backend.state.swipe(me, ben) != null } }
        assertTrue(synchronized(backend.state) { backend.state.swipe(me, ben)!!.bool("liked") })
    }

    @Test
    fun theDaysLastLikeOpensTheOutOfDailySwipesScreen() {
        val me = ana()
        // 99 of the day's 100 swipes already made.
        swipedToday(me, 99)
        someone("Ben", "male")
        val home = home()
        showing(home, "Ben")
        val outOfSwipes = home.childFragmentManager.findFragmentById(R.id.outOfDailySwipes)!!
        assertTrue(outOfSwipes.isHidden)

        swipe(home, up = true)
        idleUntil("the out-of-daily-swipes screen", 20_000, Step.CLOCK) { !outOfSwipes.isHidden }
    }

    @Test
    fun aLikePastTheDaysSwipesIsRefusedAndTheyAreTold() {
        val me = ana()
        swipedToday(me, 100)
        val ben = someone("Ben", "male")
        val home = home()
        showing(home, "Ben")

        swipe(home, up = true)
        val told = home.getString(R.string.out_of_daily_swipes_error)
        idleUntil("the out-of-swipes message", 20_000, Step.CLOCK) {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == told
        }
        assertEquals(null, synchronized(backend.state) { backend.state.swipe(me, ben) })
    }

    @Test
    fun theUndoButtonOffersTheDoubleTakePanelToSomeoneWithoutPremium() {
        ana()
        someone("Ben", "male")
        val home = home()
        showing(home, "Ben")
        swipe(home, up = false)
        val panel = home.view!!.findViewById<View>(R.id.double_take_container)
        assertEquals(View.INVISIBLE, panel.visibility)

        home.binding!!.btnDoubleTake.performClick()
        idleUntil("the double take panel", 20_000, Step.CLOCK) { panel.visibility == View.VISIBLE }
    }

    @Test
    fun anAdFromTheBackendShowsInTheDeck() {
        ana()
        synchronized(backend.state) {
            backend.state.ads += JsonParser.parseString("""{"id": 7, "name": "Lemonade", "company": "Stand", "description": "Cold",
                "action": "BUTTON", "cta_text": "Get a glass", "photos": []}""").asJsonObject
        }
        listOf("Ben", "Cy", "Dee").forEach { someone(it, "male") }
        val home = home()
        showing(home, "Ben")
        // Ads come after a number of swipes; the first one due also fetches them, and the answer
        // comes back on the main looper, so each swipe waits a little for it.
        for (i in 1..3) {
            if (holdsWithin(2_000, Step.CLOCK) { top(home)?.findViewById<View>(R.id.button) != null }) break
            swipe(home, up = false)
        }
        // The ad's card comes once the ads' fetch has answered.
        val button = idleUntilFound("the ad's card", 20_000, Step.CLOCK) { top(home)?.findViewById<TextView>(R.id.button) }
        assertEquals("Get a glass", button.text.toString())
        idleUntil("the ad's button in the window") { whollyInWindow(button) }
    }

    /**
     * The card's action-sheet button opens the like action sheet, its note and boost rows named and
     * in the window (drawn with the host's own text measures).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCardsActionSheetOffersANoteAndABoostInTheWindow() {
        ana()
        someone("Ben", "male")
        val home = home()
        showing(home, "Ben")

        val button = top(home)!!.findViewById<View>(R.id.open_action_sheet_btn)
        assertTrue(whollyInWindow(button))
        tap(button)
        val root = home.requireActivity().window.decorView
        for (row in listOf(home.getString(R.string.like_action_send_a_note, "Ben"), home.getString(R.string.paywall_boosts_title, "Ben"))) {
            idleUntil(row, 20_000, Step.CLOCK) { shown(root, row)?.let(::whollyInWindow) == true }
        }
    }

    @Test
    fun someoneWithNotesIsRemindedOfThemBeforeALikeGoesOut() {
        val me = ana()
        // Three notes bought: the one place a test sets a paid balance.
        synchronized(backend.state) {
            backend.state.balances[me] = JsonParser.parseString("""{"p_enabled": false, "p_ward_hop": false, "p_ninja_mode": false,
                "p_no_ads": false, "connection_note": {"balance": 3}, "comment_boost": {"balance": 0}, "double_take": {"balance": 0},
                "boost": {"status": "NEVER"}}""").asJsonObject
        }
        val ben = someone("Ben", "male")
        val home = home()
        showing(home, "Ben")
        val reminder = home.view!!.findViewById<View>(R.id.reminder_container)
        assertEquals(View.INVISIBLE, reminder.visibility)

        swipe(home, up = true)
        idleUntil("the note reminder", 20_000, Step.CLOCK) { reminder.visibility == View.VISIBLE }
        val sheet = home.childFragmentManager.findFragmentById(R.id.reminder_fragment)!!.requireView()
        assertEquals(home.getString(R.string.note_reminder_title), sheet.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(null, synchronized(backend.state) { backend.state.swipe(me, ben) })
    }

    /** [from] likes [to] on the backend. */
    private fun like(from: String, to: String) =
        synchronized(backend.state) { backend.state.connect(JsonObject().apply { addProperty("user_id", from); addProperty("match_user_id", to); addProperty("liked", true) }) }

    /** [user]'s photo in the backend's files: a plain blue square. */
    private fun servePhoto(user: String) = synchronized(backend.state) {
        backend.state.uploads["$user.jpeg"] = ByteArrayOutputStream().also {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
    }

    /**
     * A like back makes the match and opens the it's-a-match screen; back on the deck, Cy's like back
     * (on his phone) reaches Ana through the realtime stand-in and brings the banner with his name and
     * photo; it goes, Dee's later brings it again, and a tap on it opens the chat list.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLikeBackOpensTheItsAMatchScreenAndTheNewMatchBannerOpensTheChatList() {
        val me = ana()
        val ben = someone("Ben", "male")
        servePhoto(ben)
        // Ben liked Ana first: her like back makes the match.
        like(ben, me)
        val home = home()
        showing(home, "Ben")

        swipe(home, up = true)
        val nav = NavHostFragment.findNavController(home)
        idleUntil("the it's-a-match screen", 20_000, Step.CLOCK) { nav.currentDestination?.id == R.id.navigation_its_mutual }

        val main = home.requireActivity()
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil("the deck", 20_000, Step.CLOCK) { nav.currentDestination?.id == R.id.navigation_home && home.binding != null }
        val banner = home.binding!!.inappNotifRl
        val message = banner.findViewById<TextView>(R.id.inapp_notif_message)
        // Ana liked Cy and Dee on her deck before; each likes her back on his phone.
        val cy = someone("Cy", "male").also { servePhoto(it); like(me, it) }
        val dee = someone("Dee", "male").also { servePhoto(it); like(me, it) }
        idleUntil("Ana's live channel", 20_000, Step.CLOCK) { (main as NewMainActivity).chatChannel.isSubscribed }
        like(cy, me)
        idleUntil("the match banner", 20_000, Step.CLOCK) {
            banner.isShown && banner.translationY == 0f && banner.findViewById<ImageView>(R.id.inapp_notif_img).drawable != null
        }
        assertEquals(home.getString(R.string.you_matched_with, "Cy"), message.text.toString())
        screenshot(banner, "home_new_match_banner")

        idleUntil("the banner gone", 20_000, Step.CLOCK) { !banner.isShown }
        like(dee, me)
        idleUntil("the second banner", 20_000, Step.CLOCK) { banner.isShown && banner.translationY == 0f }
        assertEquals(home.getString(R.string.you_matched_with, "Dee"), message.text.toString())
        fingerTap(banner)
        idleUntil("the chat list", 20_000, Step.CLOCK) { nav.currentDestination?.id == R.id.navigation_chat }
    }

    /**
     * Someone unpaid whom Ben liked (too far away for the deck) gets, after a swipe, Ben's teaser
     * card; a pass on it opens the paywall.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAdmirersTeaserComesAfterASwipeAndAPassOnItOpensThePaywall() {
        val me = ana()
        listOf("Cy", "Dee").forEach { someone(it, "male") }
        val ben = someone("Ben", "male")
        synchronized(backend.state) {
            backend.state.filters[me] = JsonParser.parseString("""{"pref_search_radius": {"value": 50}}""").asJsonObject
            backend.state.users[ben]!!.addProperty("lat", 41.5)
        }
        servePhoto(ben)
        like(ben, me)
        val home = home()
        showing(home, "Cy")
        swipe(home, up = false)
        showing(home, "Dee")
        // The teaser comes behind Dee.
        val deck = home.view!!.findViewById<ViewGroup>(R.id.content_container)
        idleUntil("the teaser", 20_000, Step.CLOCK) { deck.childCount == 2 && deck.getChildAt(0).findViewById<TextView>(R.id.name).text.toString() == "Ben" }
        swipe(home, up = false)
        showing(home, "Ben")
        idleUntil("Ben's photo", 20_000, Step.CLOCK) { find(top(home)!!) { it is ImageView && it.isShown && it.drawable != null && it.width > 100 } != null }
        screenshot(home.requireView(), "home_admirer_teaser")

        swipe(home, up = false)
        val main = home.requireActivity()
        // (The main screen may have opened the free trial offer as it started.)
        val paywall = idleUntilFound("the paywall", 20_000, Step.CLOCK) {
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == PaywallActivity::class.java.name }
        }
        assertEquals(PaywallActivity.PaywallEntrance.admirers_teaser, paywall.getSerializableExtra("paywall_entrance"))
    }

    /** Share profile, from the more info of a card whose person turned sharing off: the app explains, and no share starts. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w393dp-h852dp")
    fun shareProfileOnSomeoneWhoTurnedSharingOffExplainsAndSharesNothing() {
        ana()
        val ben = someone("Ben", "male")
        // As the Settings screen saves it.
        synchronized(backend.state) { backend.state.users[ben]!!.addProperty("can_share", false) }
        servePhoto(ben)
        val home = home()
        showing(home, "Ben")
        // A tap on the card's photo opens the more info.
        fingerTap(idleUntilFound("the photo", 20_000, Step.CLOCK) { top(home)?.let { card -> find(card) { it is ImageView && it.isShown && it.width > 100 && (it.id == R.id.image || it.id == R.id.top_crop_image) } } })
        val list = idleUntilFound("the more info", 20_000, Step.CLOCK) {
            home.aboutUserFragment?.view?.findViewById<RecyclerView>(R.id.list)?.takeIf { it.isShown && (it.adapter?.itemCount ?: 0) > 0 }
        }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val share = idleUntilFound("Share profile", 20_000, Step.CLOCK) { shown(list, home.getString(R.string.share_profile)) }
        fingerTap(share)
        val dialog = idleUntilFound("the explanation", 20_000, Step.CLOCK) { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        assertEquals(home.getString(R.string.cant_share_other_profile_message), shadowOf(dialog).message)
        screenshot(dialog.window!!.decorView, "home_cant_share_profile")
        val main = home.requireActivity()
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.action == Intent.ACTION_CHOOSER })
    }

    @Test
    fun aSearchRadiusChosenInTheFiltersLeavesOutWhoIsBeyondIt() {
        val me = ana()
        someone("Ben", "male")
        // About 70 miles north.
        someone("Cy", "male").let { cy -> synchronized(backend.state) { backend.state.users[cy]!!.addProperty("lat", 41.0) } }
        // The filters screen, opened from the account tab's Filters row; a tap near the start of
        // its distance slider chooses a radius of a few dozen miles, saved as the finger lifts.
        val main = mainScreen("settings_tab")
        val root = main.window.decorView
        tap(idleUntilFound("the Filters row") {
            shown(root, main.getString(R.string.filters_filters_page_title))
                ?: null.also { (find(root) { it.id == R.id.list && it.isShown } as? RecyclerView)?.scrollBy(0, 100) }
        })
        tap(idleUntilFound("the distance row") { shown(root, main.getString(R.string.filters_search_range)) })
        val slider = idleUntilFound("the distance slider", 20_000, Step.CLOCK) { find(root) { it is DistanceSeekBar && it.isShown && it.width > 0 } }
        val t = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.width * 0.2f, slider.height / 2f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, slider.width * 0.2f, slider.height / 2f, 0))
        idleUntil("the saved radius") { synchronized(backend.state) { backend.state.filters[me]?.has("pref_search_radius") == true } }

        val home = home()
        showing(home, "Ben")
        val deck = home.view!!.findViewById<ViewGroup>(R.id.content_container)
        assertEquals(listOf("Ben"), (0 until deck.childCount).map { deck.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })
    }

    /**
     * With no one left within the radius, the out-of-profiles screen offers the distance that reaches
     * the nearest one left out, with how many it brings; its button saves that distance.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun outOfProfilesOffersAWiderDistanceWithItsCountAndItsButtonSavesIt() {
        val me = ana()
        val ben = someone("Ben", "male")
        synchronized(backend.state) {
            backend.state.filters[me] = JsonParser.parseString("""{"pref_search_radius": {"value": 50}}""").asJsonObject
            backend.state.users[ben]!!.addProperty("lat", 41.5)
        }
        val home = home()
        // The tiles page sideways, the filters' tile first; the user swipes on to the next.
        val list = home.binding!!.outOfProfilesInclude.oopSuggestionsList
        idleUntil("the suggestions", 20_000, Step.CLOCK) { (list.adapter?.itemCount ?: 0) > 2 }
        list.scrollToPosition(1)
        val tile = idleUntilFound("the distance tile", 20_000, Step.CLOCK) {
            home.view?.let { view -> find(view) { it.isShown && it.getGlobalVisibleRect(Rect()) && it.id == R.id.suggestion_desc && "110" in (it as TextView).text } }
        }
        assertTrue((tile as TextView).text.toString(), "1+" in tile.text)
        // Its button reads whole: a button's height, clear of the top bar's icons.
        val button = (tile.parent as View).findViewById<View>(R.id.suggestion_button)
        val icons = listOf(home.binding!!.applyFiltersButton, home.binding!!.btnDoubleTakeImg).map { Rect().also(it::getGlobalVisibleRect) }
        assertTrue(whollyInWindow(button) && button.height >= button.resources.displayMetrics.density * 48 &&
            icons.none { Rect.intersects(it, Rect().also(button::getGlobalVisibleRect)) })
        screenshot(button, "home-out-of-profiles")
        fingerTap(button)
        idleUntil("the wider distance saved", 20_000, Step.CLOCK) {
            synchronized(backend.state) { backend.state.filters[me]!!["pref_search_radius"].asJsonObject["value"].asInt == 110 }
        }
    }

    /**
     * A suspended account that must act sees the take-action screen on the home tab (with no one
     * left to show, over the out-of-profiles panel), its message and button wholly in the window;
     * ticking the box and tapping the button asks the backend for a re-review.
     */
    @Test
    fun aSuspendedAccountAsksForAReReviewFromTheTakeActionScreen() {
        val me = ana()
        synchronized(backend.state) {
            backend.state.users[me]!!.addProperty("acct_status_id", AccountStatusEnum.SUSPENDED.num)
            backend.state.suspensions += JsonObject().apply {
                addProperty("id", 7); addProperty("userId", me.toInt()); addProperty("suspensionMessage", "Your photos broke the rules.")
                addProperty("createdAt", BackendState.now()); addProperty("type", 1); addProperty("status", 0); addProperty("disableChat", false)
            }
        }
        val main = home().requireActivity()
        // The tab asks for the suspension as it starts; the stand-in may answer before the main
        // screen has started, so the user opens the tab again from the tab bar.
        val tabs = main.findViewById<BottomNavigationView>(R.id.nav_view)
        tabs.selectedItemId = R.id.navigation_account
        shadowOf(Looper.getMainLooper()).idle()
        tabs.selectedItemId = R.id.navigation_home
        val root = main.window.decorView
        val button = idleUntilFound("the take-action screen", 20_000, Step.CLOCK) {
            shown(root, main.getString(R.string.suspended_take_action))?.takeIf { it.height > 0 }
        }
        assertTrue(shown(root, "Your photos broke the rules.") != null)
        assertTrue(whollyInWindow(button))
        // The timed suspension's words are not on this screen.
        assertTrue(shown(root, main.getString(R.string.suspended_community_standards)) == null)

        find(root) { it.id == R.id.checkBox && it.isShown }!!.performClick()
        tap(button)
        idleUntil("the re-review") { synchronized(backend.state) { backend.state.suspensions[0].has("re_review") } }
        // The pending-review screen takes the take-action screen's place.
        idleUntil("the pending review") { shown(root, main.getString(R.string.waiting_for_review)) != null && !button.isShown }
    }

    /** A paused account sees the pause screen on the home tab; a finger's tap on un-pause un-pauses it and the deck loads. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPausedAccountUnpausesFromTheHomeTabAndTheDeckLoads() {
        val me = ana()
        synchronized(backend.state) { backend.state.users[me]!!.addProperty("paused", true) }
        someone("Ben", "male")
        val home = home()
        val button = idleUntilFound("the un-pause button", 20_000, Step.CLOCK) {
            home.view?.findViewById<View>(R.id.unpause_account_btn)?.takeIf { it.isShown && whollyInWindow(it) }
        }
        screenshot(button, "home-paused")

        fingerTap(button)
        idleUntil("the account un-paused", 20_000, Step.CLOCK) { synchronized(backend.state) { !backend.state.users[me]!!.bool("paused") } }
        showing(home, "Ben")
        idleUntil("the pause screen gone") { !button.isShown }
    }

    /** An active account is offered tips in a sheet at the bottom, with its words; "Show tips" turns them on and puts it away. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTipsSheetStandsAtTheBottomAndGoesAfterAChoice() {
        val me = ana()
        synchronized(backend.state) { backend.state.users[me]!!.addProperty("acct_status_id", AccountStatusEnum.ACTIVE.num) }
        val home = home()
        val root = home.requireActivity().window.decorView
        val showTips = idleUntilFound("the tips sheet", 20_000, Step.CLOCK) { shown(root, home.getString(R.string.coachmark_enable_tips))?.takeIf(::whollyInWindow) }
        assertTrue(shown(root, home.getString(R.string.create_account_welcome_title)) != null)
        assertTrue(IntArray(2).also(home.binding!!.coachmarkPermissionScroll::getLocationInWindow)[1] > root.height / 3)
        screenshot(root, "home-tips")

        fingerTap(showTips)
        idleUntil("the tips sheet gone", 20_000, Step.CLOCK) { home.binding!!.coachMarkPermissionContainer.visibility == View.INVISIBLE }
        assertTrue(home.pref.getBoolean("coach_marks_enabled", false))
    }

    /** A pass on someone who liked them shows the missed-like banner, on a light ground of its own over the dark deck. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPassOnSomeoneWhoLikedThemShowsTheMissedLikeBannerOnItsGround() {
        val me = ana()
        val ben = someone("Ben", "male")
        synchronized(backend.state) { backend.state.connect(JsonObject().apply { addProperty("user_id", ben); addProperty("match_user_id", me); addProperty("liked", true) }) }
        android.preference.PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putBoolean("enable_missed_like_variant", true).commit()
        val home = home()
        showing(home, "Ben")

        swipe(home, up = false)
        val banner = home.binding!!.missedLikeIndicator
        idleUntil("the missed-like banner", 20_000, Step.CLOCK) { banner.height > 0 }
        val at = IntArray(2).also(banner::getLocationInWindow)
        val window = android.graphics.Bitmap.createBitmap(banner.rootView.width, banner.rootView.height, android.graphics.Bitmap.Config.ARGB_8888)
        banner.rootView.draw(android.graphics.Canvas(window))
        assertTrue(android.graphics.Color.luminance(window.getPixel(at[0] + banner.width / 2, at[1] + 4)) > 0.5f)
        screenshot(banner, "home-missed-like")
    }

    /** A finger's tap on the card opens its profile panel; a tap on the panel's close closes it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theProfilePanelClosesByItsClose() {
        ana()
        val ben = someone("Ben", "male")
        // His photo, as his upload left it: a tap on it opens his profile panel.
        synchronized(backend.state) {
            backend.state.uploads["$ben.jpeg"] = java.io.ByteArrayOutputStream().also {
                android.graphics.Bitmap.createBitmap(300, 400, android.graphics.Bitmap.Config.RGB_565).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, it)
            }.toByteArray()
        }
        val home = home()
        showing(home, "Ben")

        fingerTap(idleUntilFound("Ben's photo", 20_000, Step.CLOCK) {
            top(home)?.let { card -> find(card) { (it.id == R.id.image || it.id == R.id.top_crop_image) && it.isShown && it.height > 0 } }
        })
        val panel = home.aboutUserFragment!!
        val close = idleUntilFound("the panel's close", 20_000, Step.CLOCK) {
            panel.view?.findViewById<View>(R.id.close)?.takeIf { !panel.isHidden && it.isShown && whollyInWindow(it) }
        }
        screenshot(close, "home-profile-panel")
        fingerTap(close)
        idleUntil("the panel closed", 20_000, Step.CLOCK) { panel.isHidden }
    }

    /**
     * The comment modal, opened by finger from the top card's action sheet by its row [row], with
     * the card's photo in it.
     */
    private fun commentModalFromTheCard(home: HomeFragment, row: String): CommentModalDialogFragment {
        fingerTap(top(home)!!.findViewById(R.id.open_action_sheet_btn))
        val root = home.requireActivity().window.decorView
        fingerTap(idleUntilFound(row, 20_000, Step.CLOCK) { shown(root, row)?.takeIf(::whollyInWindow) })
        return idleUntilFound("the comment modal", 20_000, Step.CLOCK) {
            (home.childFragmentManager.findFragmentByTag("comment_modal") as CommentModalDialogFragment?)
                ?.takeIf { it.view?.findViewById<ImageView>(R.id.photo)?.drawable != null }
        }
    }

    /** A finger's tap on [modal]'s window below its card, where the window shows the deck through. */
    private fun tapBelow(modal: CommentModalDialogFragment) {
        val card = Rect().also(modal.requireView().findViewById<View>(R.id.container_view)::getGlobalVisibleRect)
        val window = modal.requireView().rootView
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, action, window.width / 2f, (card.bottom + window.height) / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The card's action sheet -> send a comment: the modal shows his photo, the comment field and
     * Send in the window; the words typed go out with the like.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w393dp-h852dp")
    fun aLikeWithACommentFromTheCardsActionSheetReachesTheBackend() {
        val me = ana()
        val ben = someone("Ben", "male")
        servePhoto(ben)
        val home = home()
        showing(home, "Ben")

        val modal = commentModalFromTheCard(home, home.getString(R.string.like_action_send_a_comment))
        val field = modal.requireView().findViewById<EditText>(R.id.comment_edit_text)
        val send = modal.requireView().findViewById<TextView>(R.id.sendButton)
        assertTrue(listOf<View>(modal.requireView().findViewById(R.id.photo), field, send).all(::whollyInWindow))
        screenshot(send, "comment-modal-comment")
        fingerTap(field)
        field.setText("Love your hiking photos")
        assertEquals(home.getString(R.string.like_action_send_like_comment), send.text.toString())
        screenshot(send, "comment-modal-comment-typed")

        fingerTap(send)
        idleUntil("the comment", 20_000, Step.CLOCK) { synchronized(backend.state) { backend.state.comments.any { it.str("commentee_id") == ben } } }
        val comment = synchronized(backend.state) { backend.state.comments.single { it.str("commentee_id") == ben } }
        assertEquals(listOf(me, "Love your hiking photos", "default"), listOf(comment.str("commentor_id"), comment.str("comment"), comment.str("type")))
        assertTrue(synchronized(backend.state) { backend.state.swipe(me, ben)!!.bool("liked") })
        idleUntil("the modal closed", 20_000, Step.CLOCK) { !modal.isAdded }
    }

    /** With notes bought, the card's action sheet -> send a note: the words typed go out as a delivered note. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w393dp-h852dp")
    fun aNoteFromTheCardsActionSheetNeedsWordsAndReachesTheBackend() {
        val me = ana()
        // Three notes bought: a test alone sets a paid balance.
        synchronized(backend.state) {
            backend.state.balances[me] = JsonParser.parseString("""{"p_enabled": false, "p_ward_hop": false, "p_ninja_mode": false,
                "p_no_ads": false, "connection_note": {"balance": 3}, "comment_boost": {"balance": 0}, "double_take": {"balance": 0},
                "boost": {"status": "NEVER"}}""").asJsonObject
        }
        val ben = someone("Ben", "male")
        servePhoto(ben)
        val home = home()
        showing(home, "Ben")

        val modal = commentModalFromTheCard(home, home.getString(R.string.like_action_send_a_note, "Ben"))
        val field = modal.requireView().findViewById<EditText>(R.id.comment_edit_text)
        val send = modal.requireView().findViewById<TextView>(R.id.sendButton)
        assertTrue(listOf(field, send).all(::whollyInWindow))
        screenshot(send, "comment-modal-note")
        fingerTap(field)
        field.setText("Your dog is great")
        screenshot(send, "comment-modal-note-typed")

        fingerTap(send)
        idleUntil("the note", 20_000, Step.CLOCK) { synchronized(backend.state) { backend.state.comments.any { it.str("commentee_id") == ben } } }
        val note = synchronized(backend.state) { backend.state.comments.single { it.str("commentee_id") == ben } }
        assertEquals(listOf(me, "Your dog is great", "deliver"), listOf(note.str("commentor_id"), note.str("comment"), note.str("type")))
    }

    /** A finger's tap on the modal's card leaves it open; one on the window around it closes it, sending nothing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w393dp-h852dp")
    fun aTapOutsideTheCommentModalClosesItAndATapInsideDoesNot() {
        ana()
        val ben = someone("Ben", "male")
        servePhoto(ben)
        val home = home()
        showing(home, "Ben")
        val modal = commentModalFromTheCard(home, home.getString(R.string.like_action_send_a_comment))

        fingerTap(modal.requireView().findViewById(R.id.photo))
        fingerTap(modal.requireView().findViewById(R.id.tip))
        assertTrue(modal.isAdded && modal.dialog!!.isShowing)
        tapBelow(modal)
        idleUntil("the modal closed", 20_000, Step.CLOCK) { !modal.isAdded }
        assertTrue(synchronized(backend.state) { backend.state.comments.none { it.str("commentee_id") == ben } })
        // The deck, once the action sheet has slid away.
        idleUntil("the action sheet gone", 20_000, Step.CLOCK) { !home.requireActivity().findViewById<View>(R.id.action_sheet_scroll).isShown }
        screenshot(home.requireView(), "comment-modal-closed")
    }
}
