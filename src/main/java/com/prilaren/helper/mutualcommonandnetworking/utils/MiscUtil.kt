/*
 * Top-level helpers shared across the app's screens: system-bar and window styling, dialog
 * building, dp and screen-size math, bitmap conversion, spannable text, fragment and bottom-sheet
 * toggling, keyboard control, URL launching, Firebase token fetching, location formatting and
 * opening the Beacon support screen. Most functions work only on their arguments or receivers. The
 * one mutable top-level value is progressDialog, which showProgressDialog replaces and
 * dismissDialog closes. Several helpers build on each other: toggleStatusBar calls the status-bar
 * setters, setupBottomSheetBehavior sizes the sheet through getPeekHeight, and getSupportDialog
 * returns a model that getAlertDialogBuilder turns into a builder. The block at the end exposes
 * extensions in call form under separate JVM names.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Address
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.PatternsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melvinia.beacon.Beacon
import com.melvinia.beacon.model.BeaconConfigOverrides
import com.melvinia.beacon.model.FocusMode
import com.melvinia.beacon.model.SuggestedArticle
import com.melvinia.beacon.ui.BeaconActivity
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.helper.mutualcommonandnetworking.R
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.util.ResourceProvider

import java.io.File
import java.io.FileInputStream
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import timber.log.Timber

/**
 * Shared by showProgressDialog and dismissDialog. Showing a new dialog first dismisses this one,
 * so at most one dialog made here is on screen. It keeps its context until it is replaced, because
 * dismissDialog does not clear the field.
 */
var progressDialog: ProgressDialog? = null

/**
 * Builds a dialog builder from the given [AlertDialog] model. An [iconId] of -540 means no icon.
 */
fun getAlertDialogBuilder(
    context: Context,
    dialog: AlertDialog,
    iconId: Int = -540,
    setCancelable: Boolean = true
): android.app.AlertDialog.Builder {
    // The positive button and the dismiss listener are always attached, so every dialog built here
    // has a positive button. dismissCallback runs whenever the dialog closes, including after a
    // button callback has already run.
    val builder = android.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
        .setPositiveButton(dialog.positiveText) { _, _ ->
            dialog.positiveCallback?.invoke()
        }
        .setOnDismissListener {
            dialog.dismissCallback.invoke()
        }

    if (dialog.title != null) {
        builder.setTitle(dialog.title)
    }
    if (dialog.message != null) {
        builder.setMessage(dialog.message)
    }
    // This check runs after the plain message, so when both are set the styled message wins: the
    // second setMessage replaces the first.
    if (dialog.styledMessage != null) {
        builder.setMessage(dialog.styledMessage)
    }
    // Negative and neutral buttons appear only when their text is set. A null callback still gives
    // a button, and pressing it just closes the dialog.
    if (dialog.negativeText != null) {
        builder.setNegativeButton(dialog.negativeText) { _, _ ->
            dialog.negativeCallback?.invoke()
        }
    }
    if (dialog.neutralText != null) {
        builder.setNeutralButton(dialog.neutralText) { _, _ ->
            dialog.neutralCallback?.invoke()
        }
    }
    builder.setCancelable(setCancelable)
    if (iconId != -540) {
        builder.setIcon(iconId)
    }
    return builder
}

fun android.app.AlertDialog.Builder.showAlertDialogWithDefaultInsets() {
    // The insets listener is attached before show, so it is in place for the first inset pass.
    val dialog = create()
    dialog.window?.setDefaultWindowInsets()
    dialog.show()
}

fun FragmentActivity.isRunning(): Boolean {
    // isAtLeast compares lifecycle order, so this is true in STARTED and RESUMED and false before
    // start or after stop.
    return lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}

fun Activity.setEdgeToEdgeScreen() {
    // With decor fitting off, content draws under the system bars, and the listener below adds
    // back only the padding it chooses. peekDecorView is null until the decor exists; the
    // decorView fallback creates it.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val decorView = window.peekDecorView() ?: window.decorView
    ViewCompat.setOnApplyWindowInsetsListener(decorView) { view, windowInsets ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures())
        // left gesture insets mean gesture navigation is active, so no bottom padding is needed
        val hasGestureNavigation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30+ the gesture insets are read ignoring visibility, so a hidden bar still
            // counts. API 29 uses systemGestureInsets, and below 29 the result is always false, so
            // the bottom inset is always applied there.
            decorView.rootWindowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemGestures()).left > 0
        } else {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    decorView.rootWindowInsets.systemGestureInsets.left > 0
        }
        // The top padding is a fixed 90 px whatever the real status bar height. Returning CONSUMED
        // stops the insets reaching child views, so children get no insets of their own.
        view.setPadding(0, 90, 0, if (hasGestureNavigation) 0 else insets.bottom)
        WindowInsetsCompat.CONSUMED
    }
}

fun Window.setDefaultWindowInsets() {
    val view = peekDecorView() ?: decorView
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, _ ->
        v.setPadding(30, 30, 30, 30)
        // Every side gets a flat 30 px whatever the real bars are, and CONSUMED keeps the insets
        // from the dialog's children.
        WindowInsetsCompat.CONSUMED
    }
}

fun Activity.setDarkStatusBar(customBgColor: Int = Color.BLACK) {
    val decorView = window.peekDecorView() ?: window.decorView
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // A value of 0 with the light-status mask clears only that bit, which gives light icons.
        // On API 30+ the navigation bar appearance is left as it was.
        decorView.windowInsetsController?.setSystemBarsAppearance(
            0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        // This is De Morgan's form of flags AND NOT (light status OR light nav): invert, OR in
        // both bits, then invert again. Both light bits are cleared and every other flag is kept.
        decorView.systemUiVisibility =
            (window.peekDecorView().systemUiVisibility.inv() or
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)).inv()
    }

    // The decor background gets the given color on every API level, after the icon appearance is
    // set.
    decorView.setBackgroundColor(customBgColor)
}

fun Activity.setLightStatusBar(customBgColor: Int = Color.WHITE) {
    val decorView = window.peekDecorView() ?: window.decorView
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Passing the bit as both value and mask sets only the light-status appearance, which
        // gives dark icons.
        decorView.windowInsetsController?.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        // The OR adds both light bits to the existing flags. Below API 30 the navigation icons
        // also turn dark, while the API 30+ branch changes only the status bar.
        decorView.systemUiVisibility =
            window.peekDecorView().systemUiVisibility or
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
    }

    decorView.setBackgroundColor(customBgColor)
}

fun Activity.setNavBarLight() {
    ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightNavigationBars =
        true
    window.navigationBarColor = ContextCompat.getColor(this, com.prilaren.helper.mutualcommonandnetworking.R.color.white)
    // This assignment replaces the whole system UI flag set with the single light-nav flag, so
    // flags set earlier, such as a light status bar, are dropped.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

    // The decor padding is reset to zero only when the remote flag read through DynamicConfig is
    // false. Otherwise any padding set elsewhere stays.
    if (!DynamicConfig.getBoolean("old_onboarding_enabled")) {
        window.decorView.setPadding(0, 0, 0, 0)
    }
}

fun Activity.setNavBarDark() {
    ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightNavigationBars =
        false
    window.navigationBarColor = ContextCompat.getColor(this, com.prilaren.helper.mutualcommonandnetworking.R.color.black)
    // As in the light variant, the assignment replaces every other system UI flag with this one
    // value.
    window.decorView.systemUiVisibility = 0x00000100

    if (!DynamicConfig.getBoolean("old_onboarding_enabled")) {
        // The negative bottom padding is applied only when the remote flag is false.
        window.decorView.setPadding(0, 0, 0, -100)
    }
}

fun Activity.toggleStatusBar(hidden: Boolean = false, isDark: Boolean = false) {
    // Hiding only adds the fullscreen flag and leaves the bar colors alone. Showing clears the
    // flag and then applies the default black or white background through the setters above.
    if (hidden) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (isDark) {
            setDarkStatusBar()
        } else {
            setLightStatusBar()
        }
    }
}

/**
 * Member functions take precedence over extensions, so the no-argument this.edit() below calls the
 * framework method, not this one. The lambda fills a fresh editor. commit writes at once and its
 * Boolean result is discarded; apply writes in the background.
 */
inline fun SharedPreferences.edit(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    val editor = this.edit()
    action(editor)

    if (commit) {
        editor.commit()
    } else {
        editor.apply()
    }
}

/**
 * ArrayList(Collection) copies the elements, so later changes to the result do not touch the
 * source list.
 */
inline fun <T> List<T>.toArrayList(): ArrayList<T> {
    return ArrayList(this)
}

fun setStatusBarGone(activity: Activity) {
    // requestWindowFeature must run before the activity sets its content view, or the framework
    // throws. Callers must therefore use this early in onCreate.
    activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
}

fun dpToPx(dp: Int, activity: Activity): Int {
    // The product is truncated toward zero by toInt: 10 dp at density 2.625 gives 26.25, returned
    // as 26. The two overloads below compute the same way.
    return (dp * activity.resources.displayMetrics.density).toInt()
}

fun dpToPx(dp: Int, context: Context): Int {
    return (dp * context.resources.displayMetrics.density).toInt()
}

fun dpToPx(dp: Float, context: Context): Int {
    return (dp * context.resources.displayMetrics.density).toInt()
}

fun getWidth(context: Context): Int {
    val displayMetrics = DisplayMetrics()
    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val d: Display = windowManager.defaultDisplay
    // Both size helpers fill a fresh DisplayMetrics from the default display, so the result is in
    // pixels for that display.
    d.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

fun getHeight(context: Context): Int {
    val displayMetrics = DisplayMetrics()
    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val d: Display = windowManager.defaultDisplay
    d.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}


fun drawableToBitmap(drawable: Drawable): Bitmap {
    // A BitmapDrawable that already holds a bitmap is returned as is, without drawing.
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        if (bitmap != null) {
            return bitmap
        }
    }

    // Drawables with no intrinsic size report zero or negative dimensions. They get a 1x1 bitmap,
    // so such a drawable ends up as one pixel of its color.
    val bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
        Bitmap.createBitmap(
            1,
            1,
            Bitmap.Config.ARGB_8888
        ) // Single color bitmap will be created of 1x1 pixel
    } else {
        Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
    }


    val canvas = Canvas(bitmap)
    // The bounds cover the whole canvas, so the drawable is scaled to fill the bitmap.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

fun getBitmapFromView(v: View): Bitmap {
    // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so this must
    // run only after the view has been laid out.
    val returnedBitmap = Bitmap.createBitmap(
        v.width,
        v.height, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(returnedBitmap)
    // The view is laid out again at its current bounds so that draw uses exactly those bounds.
    v.layout(v.left, v.top, v.right, v.bottom)
    v.draw(canvas)

    return returnedBitmap
}

fun getBitmap(file: File): Bitmap? {
    return try {
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        val inputStream = FileInputStream(file)
        // use closes the stream even if decoding throws. decodeStream returns null for data that
        // is not an image, so null means either an unreadable file (logged here) or content that
        // could not be decoded.
        inputStream.use { BitmapFactory.decodeStream(it, null, options) }
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

/**
 * getIdentifier returns 0 when no resource of that name and type exists in the app package, so
 * callers of this and getDrawableId must check for 0.
 */
fun getStringId(context: Context, stringName: String): Int =
    context.resources.getIdentifier(stringName, "string", context.packageName)

fun getDrawableId(context: Context, drawableName: String): Int =
    context.resources.getIdentifier(drawableName, "drawable", context.packageName)


/**
 * @param listOfIndexesThatShouldHaveSpaces if not null then only adds the space if the item in the list matches the
 * current index of the string array
 */
fun boldText(
    stringList: ArrayList<String>,
    boldStringPosition: Int,
    listOfIndexesThatShouldHaveSpaces: List<Int>? = null
) : SpannableStringBuilder {

    val boldStyleSpan = StyleSpan(Typeface.BOLD)

    // Counts the characters of every item before boldStringPosition, plus the spaces appended
    // after those items. The total is the offset where the bold item starts.
    var boldStartPosition = 0
    val ssb = SpannableStringBuilder()
    stringList.withIndex().forEach { (index, string) ->
        ssb.append(string)

        if (listOfIndexesThatShouldHaveSpaces != null) {
            // With an index list, a space follows an item only if its index is in the list and it
            // is not the last item. An index listed twice adds two spaces and moves the start
            // twice.
            listOfIndexesThatShouldHaveSpaces.forEach { index2 ->
                if (index == index2 && index < stringList.size - 1) {
                    ssb.append(" ")
                    if (index < boldStringPosition) {
                        boldStartPosition++
                    }
                }
            }
        } else if (index < stringList.size - 1) {
            ssb.append(" ")
            if (index < boldStringPosition) {
                boldStartPosition++
            }
        }

        if (index < boldStringPosition) {
            boldStartPosition += string.length
        }

    }


    // Trace for ["a","bb","c"], position 1, no index list: after "a" a space is added and the
    // start becomes 1, then adding the length of "a" makes 2. The span is 2..4, exactly "bb". An
    // out-of-range position throws IndexOutOfBoundsException.
    ssb.setSpan(
        boldStyleSpan,
        boldStartPosition, boldStartPosition + stringList[boldStringPosition].length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    return ssb
}

fun underlineText(resId: Int, res: ResourceProvider): SpannableString {
    val word = SpannableString(res.getString(resId))
    // The span covers the whole resource string.
    word.setSpan(UnderlineSpan(), 0, word.length, 0)

    return word
}

fun styleEditTextUnderline(editText: AppCompatEditText, color: Int) {
    // One color is used for every state, so the underline tint does not change with focus.
    val colors = ColorStateList.valueOf(color)
    ViewCompat.setBackgroundTintList(editText, colors)
}

fun String.capitalized(): String {
    // Only the first character changes, and only when it is lowercase, using the default locale.
    // "hello world" becomes "Hello world"; "Hello", "1abc" and "" come back unchanged.
    return if (isNotEmpty()) {
        get(0).run { if (isLowerCase()) titlecase(Locale.getDefault()) else toString() } + substring(1)
    } else {
        this
    }
}

fun roundToTheNearestMultipleOfX(numToRound: Int, x: Int): Int {
    // Rounds up through integer division: (7 + 4) / 5 * 5 = 10, and 10 stays 10. This holds for
    // non-negative inputs; an x of 0 throws ArithmeticException.
    return ((numToRound + (x - 1)) / x) * x
}


/*
*      Rounds a floating point number to the specified decimal place and returns as a double.
*      use the "BigDecimal.xxx" values.
*
*                decimalPlace : the number of decimal places to round to
*                type of rounding       : an int indicating how to round
 */
fun roundToSpecificDecimal(number: Double, decimalPlace: Int, roundType: Int): Double {
    // Building from the toString text uses the short decimal form, not the exact binary value. So
    // 2.675 to 2 places with BigDecimal.ROUND_HALF_UP gives 2.68. NaN or an infinite value throws
    // NumberFormatException.
    val bigDecimal = BigDecimal(number.toString())
    val theRoundedPrice = bigDecimal.setScale(decimalPlace, roundType)
    return theRoundedPrice.toDouble()
}

fun showFragment(fragment: Fragment, supportFragmentManager: FragmentManager) {
    // No transaction is started on a destroyed manager. commit schedules the change, so the fade
    // shows on a later frame; the same fade pair is used for showing and hiding.
    if (!supportFragmentManager.isDestroyed) {
        supportFragmentManager.beginTransaction().setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        ).show(fragment).commit()
    }
}

fun hideFragment(fragment: Fragment, supportFragmentManager: FragmentManager) {
    if (!supportFragmentManager.isDestroyed) {
        supportFragmentManager.beginTransaction().setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        ).hide(fragment).commit()
    }
}

/**
 * Same guard as above, without animations.
 */
fun showFragmentNoFade(fragment: Fragment, supportFragmentManager: FragmentManager) {
    if (!supportFragmentManager.isDestroyed) {
        supportFragmentManager.beginTransaction().show(fragment)
            .commit()
    }
}

fun hideFragmentNoFade(fragment: Fragment, supportFragmentManager: FragmentManager) {
    if (!supportFragmentManager.isDestroyed) {
        supportFragmentManager.beginTransaction().hide(fragment)
            .commit()
    }
}

fun setKeyboardVisibilityListener(
    activity: Activity,
    keyboardVisibilityListener: KeyboardVisibilityListener
) {

    val parentView = activity.findViewById<View>(android.R.id.content)
    parentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        // Starts from the height at registration. If that is 0 because layout has not happened
        // yet, the first callback only records the real height.
        var previousHeight = parentView.height

        override fun onGlobalLayout() {
            val height = parentView.height
            if (previousHeight != 0) {
                if (previousHeight > height) {
                    // a shrink of more than 300px is taken as the keyboard opening
                    if (previousHeight - height > 300) {
                        keyboardVisibilityListener.onKeyboardVisibilityChanged(true)
                    }
                } else if (previousHeight < height) {
                    // Any growth, however small, reports hidden, posted 200 ms later on the main
                    // looper. Each event gets a new Handler and earlier posts are not cancelled,
                    // so quick changes are delivered in the order they occurred.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        keyboardVisibilityListener.onKeyboardVisibilityChanged(false)
                    }, 200)
                }
            }
            // Updated on every pass, so each comparison is against the previous layout, not the
            // first one.
            previousHeight = height
        }
    })
}

fun hideKeyboard(activity: Activity) {
    val imm: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view = activity.currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(activity)
    }
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun hideKeyboard(fragment: Fragment) {
    // If the fragment is not attached, the safe cast gives null and the hide call below is
    // skipped.
    val imm: InputMethodManager? = fragment.activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
    //Use the fragment's root view, so we can grab the correct window token from it.
    var view = fragment.view?.rootView
    //If the fragment has no view, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(fragment.activity)
    }
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun showKeyboard(activity: Activity) {
    val imm: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view = activity.currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(activity)
    }
    imm.showSoftInput(view, 0)
}

/**
 * Sets up the bottom sheet behavior for provided NestedScrollView.
 * Hides the scroll view by default.
 *
 */
fun setupBottomSheetBehavior(
    peekHeightMultiplier: Double = 0.77,
    scroll: NestedScrollView,
    activity: Activity,
    onSlideCompletion: ((bottomSheet: View, slideOffset: Float) -> Unit)? = null,
    onHideCompletion: (() -> Unit)?,
    onOpenCompletion: (() -> Unit)?
): BottomSheetBehavior<*> {
    // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
    // carry a BottomSheetBehavior, as inside a CoordinatorLayout.
    val behavior = BottomSheetBehavior.from(scroll)
    behavior.state = BottomSheetBehavior.STATE_HIDDEN
    // hide scroll initially
    scroll.visibility = View.INVISIBLE
    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Visibility follows state: only hidden makes the sheet invisible, and every other
            // state, including dragging, shows it.
            bottomSheet.visibility = if(newState == BottomSheetBehavior.STATE_HIDDEN) View.INVISIBLE else View.VISIBLE
            // Collapsed counts as opened because open() moves the sheet to collapsed. Reaching
            // expanded calls no completion.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                onOpenCompletion?.invoke()
            } else if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                // The content scrolls back to the top on hide, so the next open starts there.
                scroll.scrollTo(0, 0)
                onHideCompletion?.invoke()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            onSlideCompletion?.invoke(bottomSheet, slideOffset)
        }
    })
    setPeekHeight(peekHeightMultiplier, behavior, activity)

    return behavior
}

fun BottomSheetBehavior<*>.open(scroll: NestedScrollView) {
    // Visibility is set before the state change because hiding left the view invisible.
    scroll.visibility = View.VISIBLE
    state = BottomSheetBehavior.STATE_COLLAPSED
}

fun BottomSheetBehavior<*>.close() {
    state = BottomSheetBehavior.STATE_HIDDEN
}

fun BottomSheetBehavior<*>.isOpen(): Boolean {
    // Only collapsed counts as open; expanded, dragging and settling all return false.
    return state == BottomSheetBehavior.STATE_COLLAPSED
}

fun getPeekHeight(activity: Activity, multiplier: Double = 0.77): Int {
    val displayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    // The screen height is scaled and truncated: a 2000 px display with 0.77 gives 1540.
    return (displayMetrics.heightPixels * multiplier).toInt()
}

fun setPeekHeight(peekHeightMultiplier: Double = 0.77, bottomSheetBehavior: BottomSheetBehavior<*>, activity: Activity) {
    bottomSheetBehavior.peekHeight = getPeekHeight(activity, peekHeightMultiplier)
}

fun setMaxHeight(peekHeightMultiplier: Double = 0.77, bottomSheetBehavior: BottomSheetBehavior<*>, activity: Activity) {
    // Uses the same ratio as the peek height, so the sheet cannot grow taller than that share of
    // the screen.
    bottomSheetBehavior.maxHeight = getPeekHeight(activity, peekHeightMultiplier)
}

fun getAvailableHeap(): Long {
    val runtime: Runtime = Runtime.getRuntime()
    val totalHeapSize: Long = runtime.totalMemory()
    // The result is in bytes: maximum heap minus used heap, where used is total minus free. With
    // max 256 MB, total 64 MB and free 16 MB, used is 48 MB and 208 MB is returned.
    val usedHeapSize: Long = totalHeapSize - runtime.freeMemory()
    val AVAIL: Long = runtime.maxMemory() - usedHeapSize
    return AVAIL
}

fun changeSaturation(imageView: AppCompatImageView, saturation: Float) {
    val colorMatrix = ColorMatrix()
    // Saturation 0 gives grayscale and 1 keeps the original colors. Setting the filter replaces
    // any filter already on the view.
    colorMatrix.setSaturation(saturation)
    val colorFilter = ColorMatrixColorFilter(colorMatrix)
    imageView.colorFilter = colorFilter
}

/**
 * used to get text whose end word was a separate word and colored
 * Example:
 * str Normal text meant to be normal color = "It is sunny"
 * part two concatenated to regular text and will be styled with color = "today"
 * return: "It is sunny today," but "today" is colored
 */
fun getEndColoredText(
    context: Context,
    part1NormalColoredText: String,
    partTwoColoredText: String,
    colorId: Int
): Spannable {
    // concat both texts together with a space in between
    val joinedText = String.format("%s %s", part1NormalColoredText, partTwoColoredText)

    val spannableStr: Spannable = SpannableString(joinedText)

    // The span starts at part one's length, which is the separating space, and runs to the end, so
    // the space is colored too. "It is sunny" (11) + "today" (5) joins to length 17, with a span
    // of 11 to 17.
    spannableStr.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
        part1NormalColoredText.length,
        part1NormalColoredText.length + partTwoColoredText.length + " ".length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableStr
}

fun openUrl(
    context: Context,
    urlString: String,
    analyticString: String?,
    analyticsTrackerSelector: AnalyticsTrackerSelector? = AnalyticsTrackerSelector.FIREBASE
): Boolean {
    val builder = CustomTabsIntent.Builder()
    builder.setToolbarColor(ResourcesCompat.getColor(context.resources, R.color.darkSlateGray, context.theme))
    val customTabsIntent = builder.build()

    try {
        // launchUrl throws ActivityNotFoundException when nothing can handle the URI, for example
        // a URL without a scheme.
        customTabsIntent.launchUrl(context, Uri.parse(urlString))
        // Tracking happens only after a successful launch and only for a non-null analyticString.
        // A selector (FIREBASE by default) goes to that tracker; a null selector falls through to
        // the one-argument track.
        analyticString?.let { analyticsTrackerSelector?.let { it1 ->
            Analytics.track(
            analyticString, analyticsTrackerSelector
        )
        } ?: Analytics.track(analyticString)}
        return true
    } catch (e: ActivityNotFoundException) {
        try {
            customTabsIntent.launchUrl(context, Uri.parse("http://$urlString"))
            analyticString?.let { analyticsTrackerSelector?.let { it1 ->
                Analytics.track(
                    analyticString, analyticsTrackerSelector
            ) }?: Analytics.track(analyticString)
            }
            return true
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    return false
}

fun openUrlExpanded(context: Context, url: String, analyticString: String) {
    // Falls back only when both custom-tab attempts failed. The intent is pinned to one browser
    // package, and NEW_TASK lets it start from a context that is not an activity.
    if (!openUrl(context, url, analyticString)) {
        val oI = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        oI.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        oI.setPackage("com.android.chrome")

        try {
            context.startActivity(oI)
            Analytics.track(analyticString)
        } catch (ex: ActivityNotFoundException) {
            // With the package cleared, any app can take the intent, offered through a chooser
            // with an empty title. Both paths track the event after starting.
            oI.setPackage(null)
            context.startActivity(Intent.createChooser(oI, ""))
            Analytics.track(analyticString)
        }
    }
}

fun verifySocialMediaIsInstalled(context: Context, packageName: String): Boolean {
    return try {
        // getApplicationInfo throws NameNotFoundException when the package is not found, which
        // maps to false. Any package name works here.
        context.packageManager.getApplicationInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun isValidEmail(email: String?): Boolean {
    // Null and empty both return false. Otherwise the whole string must match the pattern, because
    // matches is used, not find, so surrounding spaces fail.
    return if (email.isNullOrEmpty()) {
        false
    } else {
        PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
    }
}

fun getToken(forceRefresh: Boolean, successCompletion: (String) -> Unit, failCompletion: (() -> Unit)? = null) {
    // Runs only when a user is signed in. With no current user, neither callback is called.
    FirebaseAuth.getInstance().currentUser?.apply {
        // getIdToken(true) asks for a fresh token; false may return the cached one.
        getIdToken(forceRefresh).addOnCompleteListener {
            // An unsuccessful task and a null token both call failCompletion when it is given. The
            // failure listener only logs, so a failed task is both logged and reported.
            if (it.isSuccessful) {
                val token = it.result?.token
                if (token != null) {
                    Timber.i(if (forceRefresh) "get access token through force refresh" else "get access token without force refresh")
                    successCompletion.invoke(token)
                } else {
                    failCompletion?.invoke()
                }
            } else {
                failCompletion?.invoke()
            }
        }.addOnFailureListener { Timber.e(it) }
    }
}

fun showProgressDialog(context: Context?, message: String?) {
    try {
        // The old dialog is dismissed before the reference is overwritten, so it cannot stay on
        // screen after its handle is lost.
        progressDialog?.dismiss()
        progressDialog = ProgressDialog(context)
        progressDialog?.apply {
            setMessage(message)
            // Neither back nor an outside touch closes it, so only dismissDialog or another
            // showProgressDialog call removes it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    } catch (e: Exception) {
        // Any exception from building or showing is recorded and logged, not thrown, so the dialog
        // may just not appear.
        FirebaseCrashlytics.getInstance().recordException(e)
        Timber.e(e)
    }
}

fun dismissDialog() {
    try {
        // The field keeps its value, so a second call dismisses the same dialog again.
        progressDialog?.dismiss()
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        Timber.e(e)
    }
}

/**
 * birthMonth is zero-based like Calendar and birthDay is one-based. A year is taken off when the
 * birthday has not come yet this year: present month 6, day 10, birthMonth 5, birthDay 20 gives 6
 * == 5 + 1 and 10 < 20, so the age drops by one. Today comes from the device's default time zone.
 */
fun getAge(birthYear: Int, birthMonth: Int, birthDay: Int): Int {
    var age: Int
    val today = GregorianCalendar()
    val presentYear: Int = today.get(Calendar.YEAR)
    val presentMonth: Int = today.get(Calendar.MONTH) + 1 // Months start from '0' in Calendar
    val presentDay: Int = today.get(Calendar.DATE)
    age = presentYear - birthYear
    if (presentMonth < birthMonth + 1) {
        age--
    } else if (presentMonth == birthMonth + 1 && presentDay < birthDay) {
        age--
    }
    return age
}

fun isInUS(locationObj: LocationModal): Boolean {
    // && binds tighter than ||, so this is true when the code is US or USA in any case, or when
    // the full name alone is United States, even if the code says otherwise.
    return locationObj.countryCode.isNotNullOrEmpty() && (locationObj.countryCode.equals(
        "US",
        true
    ) || locationObj.countryCode.equals("USA", true))
            || locationObj.countryFullName.isNotNullOrEmpty() && (locationObj.countryFullName.equals(
        "United States", true
    ))
}

fun isInCanada(locationObj: LocationModal): Boolean {
    // Uses the same grouping as isInUS: true for code CAN or CA, or the full name Canada.
    return locationObj.countryCode.isNotNullOrEmpty() && (locationObj.countryCode.equals(
        "CAN",
        true
    ) || locationObj.countryCode.equals("CA", true))
            || locationObj.countryFullName.isNotNullOrEmpty() && (locationObj.countryFullName.equals(
        "Canada", true
    ))
}

fun getLocationString(locationObj: LocationModal): String {
    val cc = locationObj.countryCode
    val cn = locationObj.countryFullName
    val city = locationObj.city
    val adminArea = locationObj.adminArea
    val state = locationObj.state

    // The US branch needs a non-null code. With city and state it gives "city, state". A place
    // with a null code but the name United States falls to the name branch, giving "city, United
    // States".
    return if (cc != null && (cc.equals("US", true)
                || cc.equals("USA", true)
                || (cn.isNotNullOrEmpty() && cn.equals("United States", true)))
    ) {
        if (city != null && state != null) {
            "$city, $state"
        } else if (city != null) {
            "$city, $cc"
        } else if (state != null) {
            "$state, $cc"
        } else {
            cc
        }
    } else if (cc != null) {
        if (adminArea != null) {
            "$adminArea, $cc"
        } else if (city != null) {
            "$city, $cc"
        } else {
            cc
        }
    } else if (cn != null) {
        // Without a code, city comes before adminArea. An empty but non-null code still takes a
        // coded branch.
        if (city != null) {
            "$city, $cn"
        } else if (adminArea != null) {
            "$adminArea, $cn"
        } else {
            cn
        }
    } else {
        ""
    }
}

fun getUSStateCode(address: Address): String? {
    Timber.d("getUSStateCode: $address")
    val sb = StringBuilder()
    // Each line is prefixed with a space, so even the first line starts with one and the pattern
    // can match a code at the very start.
    for (i in 0..address.maxAddressLineIndex) {

        // append lines
        if (address.getAddressLine(i) != null) {
            sb.append(" ").append(address.getAddressLine(i))
        }
    }
    val addressText = sb.toString()
    // The pattern is two capital letters with a space on each side. Because the text is uppercased
    // first, any two-letter word qualifies.
    val p = Pattern.compile(" [A-Z]{2} ")

    //to get the string till "USA" intact leaving the possible occurrence of the state name
    val result = try {
        // Keeps only the text before the first "USA". When there is none, indexOf gives -1,
        // substring throws, and the handlers end with null.
        addressText.uppercase(Locale.ROOT).substring(0, addressText.uppercase(Locale.ROOT).indexOf("USA"))
    } catch (e: StringIndexOutOfBoundsException) {
        try {
            addressText.uppercase(Locale.ROOT).substring(0, addressText.uppercase(Locale.ROOT).indexOf("usa"))
        } catch (ignored: StringIndexOutOfBoundsException) {
            return null
        }
    }

    var stateCode: String? = null
    val m = p.matcher(result)
    // The last match wins, so the token nearest "USA" is kept: " X IL 62701, USA" gives "IL". Two
    // adjacent two-letter words share one space, so in " AB CD " only AB matches.
    while (m.find()) {
        //this will trim any possible whitespace from the regular expression match
        stateCode = m.group().trim { it <= ' ' }
    }
    return stateCode
}

fun showBeacon(isPremium: Boolean, user: SimpleUser, context: Context, showFAQ: Boolean, dateEasyIdentifier: String? = null, showChat: Boolean = false, tag: String, customFAQIds: List<String>?, errorCode: String? = null, errorMessage: String? = null) {
    // A null email becomes an empty string, and null ids below become empty attribute values.
    Beacon.identify(user.email ?: "", user.firstName, null, null, user.avatarUrl)
    Beacon.addAttributeWithKey("account-id", user.id ?: "")
    Beacon.addAttributeWithKey("app-version", user.appVersion ?: "")
    Beacon.addAttributeWithKey("firebase-id", user.gfId ?: "")
    Beacon.addAttributeWithKey("premium", isPremium.toString())
    Beacon.addAttributeWithKey("platform", "Android")
    Beacon.addAttributeWithKey("os-version", Build.VERSION.SDK_INT.toString())

    // The error attributes are added only when given.
    if (errorMessage != null) {
        Beacon.addAttributeWithKey("api-error-text", errorMessage)
    }
    if (errorCode != null) {
        Beacon.addAttributeWithKey("api-error-code", errorCode)
    }
    Beacon.addAttributeWithKey("tags", tag)
    if (dateEasyIdentifier != null) {
        Beacon.addAttributeWithKey("easy-identifier", dateEasyIdentifier)
    }
    // Focus is self-service for the FAQ tag or when chat is off, and ask-first otherwise. showFAQ
    // and showChat go straight into the overrides along with a fixed color.
    Beacon.setConfigOverrides(BeaconConfigOverrides(showFAQ, null, showChat, null, "#38ABFF", if (tag == "FAQ" || !showChat) FocusMode.SELF_SERVICE else FocusMode.ASK_FIRST, false))
    // The FAQ tag sets an empty suggestion list. Other tags use customFAQIds when given; with null
    // ids, this call leaves the suggested-articles override unset.
    if (tag == "FAQ") {
        Beacon.setOverrideSuggestedArticlesOrLinks(listOf())
    } else {
        customFAQIds?.let {
            Beacon.setOverrideSuggestedArticlesOrLinks(customFAQIds.map { id -> SuggestedArticle.SuggestedArticleWithId(id) })
        }
    }
    // Opened last, after every attribute and override above has been set.
    BeaconActivity.open(context)
}

/**
 * Article ids used as the strings they are. Each of the three lists holds five.
 */
val listOfPrilaRenFAQArticleIds = listOf(
    "6205a1d0025ca67522c7a0e7",
    "6205a1ce68cd260cc2d3a01e",
    "6205a1cd39e5d05141b688e5",
    "6205a1c7025ca67522c7a0de",
    "6205a1cd2130e51694686268")

val listOfArkAppFAQArticleIds = listOf(
    "63add04c1e9b0d75c7276670",
    "63add2851e9b0d75c7276678",
    "63adc5a453942c125d218d0c",
    "63add43794536b44735d63a0",
    "63a231461e9b0d75c7274ce0")

val listOfDatesFAQArticleIds = listOf(
    "621d542fefb7ce7c73444c41",
    "621d5702528a5515a2fcd7fb",
    "621d517c1c416e446e805890",
    "621d532a1173d072c69fcb74",
    "621d539a1c416e446e805898")

/**
 * Callers ask for the article lists by these functions; the JVM names keep them apart from the
 * lists' own getters.
 */
@JvmName("prilaRenFAQArticleIds")
fun getListOfPrilaRenFAQArticleIds() = listOfPrilaRenFAQArticleIds

@JvmName("arkAppFAQArticleIds")
fun getListOfArkAppFAQArticleIds() = listOfArkAppFAQArticleIds

@JvmName("datesFAQArticleIds")
fun getListOfDatesFAQArticleIds() = listOfDatesFAQArticleIds

/**
 * Indicates that if the user opens the Matches chat again that the chat needs to refresh its data
 * so it doesn't contain stale info.
 */
fun markChatNeedsReloaded(preferences: SharedPreferences) {
    // Uses this file's edit extension with the default commit of false, so the flag is written
    // with apply.
    preferences.edit {
        putBoolean("reload_chat", true)
    }
}

/**
 * Indicates that if the user opens this view again that its potentials data should be
 * re-fetched so it doesn't contain stale info.
 */
fun markPotentialsNeedRefetched(preferences: SharedPreferences) {
    // Same pattern as above, under the potentials key.
    preferences.edit {
        putBoolean("reload_potentials", true)
    }
}


/**
 * Extension function used on a nav controller to safely perform an action that will be passed through.
 * Only navigates when the current destination knows the action.
 */
fun NavController.navigateSafe(
    directions: NavDirections
) {
    // Navigation is skipped when there is no current destination or it lacks the action. That way
    // a repeated call after navigation has moved on does not reach navigate, which throws
    // IllegalArgumentException for an unknown action.
    if (currentDestination?.getAction(directions.actionId) == null) {
        previousBackStackEntry?.destination?.getAction(directions.actionId)
        return
    }
    navigate(directions)
}

fun isDarkMode(context: Context): Boolean {
    // Masks out the night bits of uiMode. Only UI_MODE_NIGHT_YES returns true; an undefined night
    // mode counts as light.
    return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

/**
 * Every nullable field is null and the two float fields are 0f.
 */
fun getEmptySimpleUser() = SimpleUser(null, null, null, null, null, null, null, null, 0f, 0f, null, null, null, null)

fun getSupportDialog(supportReq: SupportRequest): AlertDialog {
    // The title falls back to a generic error string. The message uses the explicit text first,
    // then messageId, then a default string.
    val title = supportReq.title ?: supportReq.context.getString(R.string.error_title)
    val message = supportReq.message ?: supportReq.context.getString(supportReq.messageId ?: R.string.error_issue_persists)
    // The positive button does nothing but close. The neutral button opens support help with the
    // "Help" tag and the request's data, and dismissCallback is forwarded, so it also runs after
    // either button.
    return AlertDialog(title, message
        , positiveText = supportReq.context.getString(R.string.ok)
        , positiveCallback = {
        }, neutralText = supportReq.context.getString(R.string.support_contact_support)
        , neutralCallback = {
            supportReq.melviNiaHandler.showBeaconHelp(supportReq.isPremium, supportReq.user, supportReq.context, true, "Help", null, true, supportReq.customFAQArticleIds, supportReq.fragManager, supportReq.errorCode, supportReq.errorMessage, supportReq.isLoggedIn)
        }, dismissCallback = {
            supportReq.dismissCallback.invoke()
        })
}

/**
 * Merges two lists into pages of two items of this list followed by one of other; whatever is
 * left of either list follows in its own order.
 */
fun <T> List<T>.zip2To1(other: List<T>): List<T> {
    // Sized for both lists, so adding never forces the list to grow.
    val result = ArrayList<T>(size + other.size)
    val first = iterator()
    val second = other.iterator()
    // Each round takes up to two items from this list and one from other, and keeps draining
    // whichever list remains. [a,b,c,d,e] with [1,2] gives a,b,1,c,d,2,e; an empty receiver
    // returns other's items.
    while (first.hasNext() || second.hasNext()) {
        repeat(2) { if (first.hasNext()) result.add(first.next()) }
        if (second.hasNext()) result.add(second.next())
    }
    return result
}

/**
 * A number below ten with a leading zero, as minutes and seconds are shown: 5 gives "05".
 */
fun Long.getBelowTenDoubleDigit(): String = "0$this"

/**
 * True when the device navigates by gestures rather than with the navigation bar's buttons.
 */
fun isGestureNavigationMode(contentResolver: ContentResolver): Boolean =
    Settings.Secure.getInt(contentResolver, "navigation_mode", 0) == GESTURE_NAVIGATION_MODE

/**
 * Compared with the secure "navigation_mode" setting. A missing setting reads as 0 and so counts
 * as not gesture.
 */
private const val GESTURE_NAVIGATION_MODE = 2

/**
 * Whether a place, given by country code or name and state code or name, lies in Utah.
 */
fun isInUtah(countryIso: String?, countryName: String?, state: String?): Boolean =
    isInUsState(countryIso, countryName, state, "UT", "Utah")

/**
 * Same check as isInUtah, for Idaho's code and name.
 */
fun isInIdaho(countryIso: String?, countryName: String?, state: String?): Boolean =
    isInUsState(countryIso, countryName, state, "ID", "Idaho")

/**
 * Same check for Arizona.
 */
fun isInArizona(countryIso: String?, countryName: String?, state: String?): Boolean =
    isInUsState(countryIso, countryName, state, "AZ", "Arizona")

private fun isInUsState(countryIso: String?, countryName: String?, state: String?, stateCode: String, stateName: String): Boolean {
    // The country matches case-insensitively on code US or USA, or on name United States or USA.
    // Kotlin's nullable equals returns false for null, so no country given means false.
    val inUs = countryIso.equals("US", ignoreCase = true) || countryIso.equals("USA", ignoreCase = true) ||
        countryName.equals("United States", ignoreCase = true) || countryName.equals("USA", ignoreCase = true)
    val trimmedState = state?.trim()
    // Only the state is trimmed: isInUtah("us", null, " utah ") is true, but a country code with
    // surrounding spaces is not recognised.
    return inUs && (trimmedState.equals(stateCode, ignoreCase = true) || trimmedState.equals(stateName, ignoreCase = true))
}

// The same helpers in call form (receiver first), as parts of the app call them.
@JvmName("navigateSafeOn") fun navigateSafe(navController: NavController, directions: NavDirections) = navController.navigateSafe(directions)
/**
 * An extension compiles to a static method taking its receiver as the first parameter. Without a
 * JvmName, Activity.isRunning() and isRunning(activity) would get the same JVM signature, and the
 * same holds for each pair in this block.
 */
@JvmName("isRunningOf") fun isRunning(activity: FragmentActivity) = activity.isRunning()
@JvmName("showAlertDialogWithDefaultInsetsOf") fun showAlertDialogWithDefaultInsets(builder: android.app.AlertDialog.Builder) = builder.showAlertDialogWithDefaultInsets()
@JvmName("setEdgeToEdgeScreenOf") fun setEdgeToEdgeScreen(activity: Activity) = activity.setEdgeToEdgeScreen()
@JvmName("setDarkStatusBarOf") fun setDarkStatusBar(activity: Activity, customBgColor: Int = Color.BLACK) = activity.setDarkStatusBar(customBgColor)
@JvmName("setLightStatusBarOf") fun setLightStatusBar(activity: Activity, customBgColor: Int = Color.WHITE) = activity.setLightStatusBar(customBgColor)
@JvmName("setDefaultWindowInsetsOf") fun setDefaultWindowInsets(window: Window) = window.setDefaultWindowInsets()
@JvmName("setNavBarLightOf") fun setNavBarLight(activity: Activity) = activity.setNavBarLight()
@JvmName("setNavBarDarkOf") fun setNavBarDark(activity: Activity) = activity.setNavBarDark()
@JvmName("openOf") fun open(behavior: BottomSheetBehavior<*>, scroll: NestedScrollView) = behavior.open(scroll)
@JvmName("closeOf") fun close(behavior: BottomSheetBehavior<*>) = behavior.close()
/**
 * Here the extension takes the new JVM name, because hideKeyboard(activity: Activity) above
 * already holds the plain one.
 */
@JvmName("hideKeyboardOn") fun Activity.hideKeyboard() = hideKeyboard(this)
// The builder in extension form (the context first), as parts of the app call it.
@JvmName("alertDialogBuilderOfModel") fun Context.getAlertDialogBuilder(dialog: com.prilaren.AlertDialog, iconId: Int = -540, setCancelable: Boolean = true) = getAlertDialogBuilder(this, dialog, iconId, setCancelable)
// The builder for the same dialog model as com.prilaren declares it, which parts of the app pass.
fun getAlertDialogBuilder(context: Context, dialog: com.prilaren.AlertDialog, iconId: Int = -540, setCancelable: Boolean = true) =
    getAlertDialogBuilder(context, with(dialog) { AlertDialog(title, message, styledMessage, positiveText, positiveCallback, negativeText, negativeCallback, neutralText, neutralCallback, dismissCallback) }, iconId, setCancelable)
/**
 * isCancelable maps to setCancelable. The JvmName avoids a clash with the first
 * getAlertDialogBuilder, whose compiled parameter list is the same.
 */
@JvmName("getAlertDialogBuilderOn") fun Context.getAlertDialogBuilder(dialog: AlertDialog, iconId: Int = -540, isCancelable: Boolean = true) = getAlertDialogBuilder(this, dialog, iconId, isCancelable)
/**
 * No JvmName is needed because the parameter count differs. The tracker selector takes openUrl's
 * FIREBASE default.
 */
fun Context.openUrl(urlString: String, analyticString: String?) = openUrl(this, urlString, analyticString)
/**
 * Call form of String.capitalized.
 */
@JvmName("capitalizedOf") fun capitalized(string: String) = string.capitalized()
/**
 * Extension form of isDarkMode; inside it, isDarkMode(this) resolves to the top-level function
 * taking a Context.
 */
@JvmName("isDarkModeOf") fun Context.isDarkMode() = isDarkMode(this)
