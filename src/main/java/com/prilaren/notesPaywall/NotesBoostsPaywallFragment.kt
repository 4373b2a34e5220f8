/*
 * Sells consumable packs of notes or boosts through the billing library and credits the bought
 * count to shared preferences once the purchase is consumed. The presenter drives the screen
 * through updateState, and this fragment acts as the callback target for billing events. A
 * purchase runs in this order: setBillingMangr creates the billing manager, then
 * startBillingConnection connects it. onBillingSetupFinished loads the three product details and
 * prices, and the purchase button launches the selected pack. onPurchasesUpdated hands the receipt
 * to the presenter, and onConsumeResponse awards the pack and closes the paywall. Set paywallType
 * before gender, after the view exists, because both setters restyle views through binding and
 * gender reads paywallType.
 */
package com.prilaren.notesPaywall

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.google.gson.JsonParser
import com.prilaren.R
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.databinding.ActivityNotePaywallBinding
import com.prilaren.dataobjects.Gender
import com.prilaren.dialogFragments.learnMoreAboutBoosts.LearnMoreAboutBoostsDialogFragment
import com.prilaren.dialogFragments.learnMoreAboutNotes.LearnMoreAboutNotesDialogFragment
import com.prilaren.helper.BillingInteractor
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.MyBillingImpl
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.underlineText
import com.prilaren.ui.paywall.PaywallActivity
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Serves two roles: it is the presenter's View, which receives state, and it is the
 * BillingInteractor that MyBillingImpl reports to.
 */
class NotesBoostsPaywallFragment :
    Fragment(),
    NotesBoostsPaywallPresenter.View,
    BillingInteractor {

    /**
     * Flips to true on the first award, so a pack is credited at most once per fragment instance.
     * It also stops onConsumeResponse from reporting a consume failure after a successful award.
     */
    var success = false

    /**
     * Null until onCreateView inflates the layout. Every view access goes through safe calls, so
     * setters and callbacks that run earlier or later change nothing on screen.
     */
    var binding: ActivityNotePaywallBinding? = null

    /**
     * Injected in onCreate, which runs before onCreateView, so setup can use it.
     */
    @Inject
    lateinit var presenter: NotesBoostsPaywallPresenter

    /**
     * Holds the "note_count" and "boost_count" totals that grow on each successful purchase.
     */
    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var premiumHandler: PremiumHandler

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    /**
     * Product ids for each pack. The purchase, product-detail and pricing paths below map a pack
     * selection to the mutual ids.
     */
    companion object {
        const val mutualNotes3: String = "app.mutual.android.notes.3pack"
        const val mutualNotes15: String = "app.mutual.android.notes.15pack"
        const val mutualNotes60: String = "app.mutual.android.notes.60pack"
        const val mutualBoosts6: String = "app.mutual.android.boosts.6pack"
        const val mutualBoosts30: String = "app.mutual.android.boosts.30pack"
        const val mutualBoosts60: String = "app.mutual.android.boosts.60pack"
        const val arkNotes3: String = "app.ark.android.notes.3pack"
        const val arkNotes15: String = "app.ark.android.notes.15pack"
        const val arkNotes60: String = "app.ark.android.notes.60pack"
        const val arkBoosts6: String = "app.ark.android.boosts.6pack"
        const val arkBoosts30: String = "app.ark.android.boosts.30pack"
        const val arkBoosts60: String = "app.ark.android.boosts.60pack"
    }

    /**
     * Non-null from creation until dismissDialog clears it, so at most one verifying dialog exists
     * at a time.
     */
    private var verifyingPurchaseDialog: AlertDialog? = null
    /**
     * Set from outside the fragment. finish and onConsumeResponse check isInitialized, so when it
     * is never set, closing and success notifications are skipped.
     */
    lateinit var interactor: NotesBoostsPaywallInteractor

    /**
     * Filled asynchronously by the getUser callback in setup. getSupportModal falls back to an
     * empty user if that callback has not yet run.
     */
    lateinit var user: SimpleUser

    /**
     * Switching to BOOSTS restyles the layout for boosts. Setting NOTES restyles nothing, and
     * labels and descriptions only change when gender is set.
     */
    var paywallType: PaywallConfigurationEnum = PaywallConfigurationEnum.NOTES
        set(value) {
            field = value
            // Only BOOSTS triggers a style change. The layout starts in the notes style.
            if (value == PaywallConfigurationEnum.BOOSTS) {
                setBoostsLayout()
            }
        }

    /**
     * Passed unchanged to the interactor's close methods in finish.
     */
    var actionSheetState = ActionSheetState.POTENTIALS

    /**
     * Null until setBillingMangr runs, and set back to null after a successful consume, so every
     * billing call in between is a no-op when it is null.
     */
    var billingManager: MyBillingImpl? = null

    /**
     * Filled in onBillingSetupFinished. The purchase button searches it for the product id of the
     * selected pack.
     */
    var listOfProductDetails: List<ProductDetails>? = null

    /**
     * Both levels start at the largest pack. setPricing then clicks the sixty button so the
     * highlighted pack matches the level.
     */
    private var noteLevel: NOTECOUNT = NOTECOUNT.SIXTY
    private var boostLevel: BOOSTCOUNT = BOOSTCOUNT.SIXTY
    /**
     * Ensures one receipt per billing manager. setBillingMangr resets it, and onPurchasesUpdated
     * sets it before sending.
     */
    private var hasSentReceipt = false
    /**
     * Counts consume retries for response code 6. The check allows values 0, 1 and 2, so at most
     * three retries happen over the fragment's lifetime.
     */
    private var consumeCount = 0

    /**
     * Setting gender refreshes the pack labels and the pronoun-based copy for the current paywall
     * type and device language.
     */
    var gender: Gender = Gender.NONE_MALE
        set(value) {
            field = value
            setNoteCountLabelsText()
            // The language tag is matched by substring, and "pt" is tested before "es". For
            // example, "pt-BR" selects Portuguese, "es-MX" selects Spanish, and "en-US" falls
            // through to English.
            val currentLanguage = Locale.getDefault().toLanguageTag()
            when {
                currentLanguage.contains("pt") -> {
                    if (paywallType == PaywallConfigurationEnum.NOTES) {
                        setNotePortugueseDescription()
                    } else {
                        setBoostPortugueseDescription()
                    }
                }
                currentLanguage.contains("es") -> {
                    if (paywallType == PaywallConfigurationEnum.NOTES) {
                        setNoteSpanishDescription()
                    } else {
                        setBoostSpanishDescription()
                    }
                }
                else -> {
                    if (paywallType == PaywallConfigurationEnum.NOTES) {
                        setNoteEnglishDescription()
                    } else {
                        setBoostEnglishDescription()
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onCreateView, which needs presenter and the handlers.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ActivityNotePaywallBinding.inflate(
            inflater,
            container,
            false
        )
        // Must follow inflation, because setup installs listeners on views reached through
        // binding.
        this.setup()
        return binding?.root
    }

    /*
     * Sets up the presenter, views, and click listeners.
     */
    private fun setup() {
        Analytics.track("notes_paywall_view")
        // The purchase button stays disabled until onBillingSetupFinished has product details and
        // calls enablePurchaseButton.
        presenter.disablePurchaseButton()
        this.underlineHowDoesItWork()
        this.setupClickListeners()
        // The user arrives asynchronously. Until it does, the user field is uninitialized and
        // getSupportModal uses an empty user.
        simpleUserHandler.getUser(presenter.userId) { user ->
            this.user = user
        }
        // Loads premium status, which getSupportModal later reads through isPremium.
        premiumHandler.getPremium()
    }

    /**
     * Resets the receipt guard and creates a fresh billing manager with this fragment as its
     * callback. No connection exists until startBillingConnection is called.
     */
    fun setBillingMangr() {
        this.hasSentReceipt = false
        billingManager = MyBillingImpl(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Empties the bundle before the base class writes its own state, so nothing put into it
        // earlier is saved.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    /*
    * Called at start of fragment lifecycle
    */
    override fun onStart() {
        super.onStart()
        // Screen tracking runs only while the fragment is attached to an activity.
        activity?.let { act ->
            Analytics.setCurrentScreen(
                act,
                "Notes Paywall Frag",
                null
            )
        }
        // The presenter starts after screen tracking.
        presenter.onStart()
    }

    /*
     * Called at stop of lifecycle
     */
    override fun onStop() {
        super.onStop()

        // The presenter and the premium handler are stopped together with the fragment.
        presenter.onStop()
        premiumHandler.onStop()
    }

    /**
     * Installs every click handler. The three pack buttons share one pattern: each sets the level
     * for the current paywall type and swaps backgrounds so that only the tapped button shows the
     * selected drawable.
     */
    private fun setupClickListeners() {

        // ----- Click Listener For Close Button -----

        binding?.close?.setOnClickListener {
            // Passing true asks the interactor to reopen the action sheet on close.
            finish(true)
        }

        // ----- Click Listener For 60-Note Button -----

        binding?.sixtyNotesBtn?.root?.setOnClickListener {
            // Each pack handler does nothing unless the fragment is added, its activity is running
            // and a context exists.
            if (isAdded) {
                activity?.let { activity ->
                    if (activity.isRunning()) {
                        context?.let { context ->
                            if (paywallType == PaywallConfigurationEnum.NOTES) {
                                // In notes mode the selected drawable is the note variant. In
                                // boosts mode it is the boost variant, while the unselected
                                // drawable is the same in both modes.
                                noteLevel = NOTECOUNT.SIXTY
                                binding?.sixtyNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.note_paywall_in_app_purchase_selected
                                )
                                binding?.fifteenNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.note_paywall_in_app_purchase_non_selected
                                )
                                binding?.threeNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.note_paywall_in_app_purchase_non_selected
                                )
                            } else {
                                // The sixty button maps to SIXTY in both modes, matching its "60"
                                // label.
                                boostLevel = BOOSTCOUNT.SIXTY
                                binding?.sixtyNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.boost_paywall_in_app_purchase_selected
                                )
                                binding?.fifteenNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.note_paywall_in_app_purchase_non_selected
                                )
                                binding?.threeNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.note_paywall_in_app_purchase_non_selected
                                )
                            }
                        }

                    }
                }
            }
        }

        // ----- Click Listener For 15-Note Button -----

        binding?.fifteenNotesBtn?.root?.setOnClickListener {
            if (isAdded) {
                activity?.let { activity ->
                    if (activity.isRunning()) {
                        context?.let { context ->
                            if (paywallType == PaywallConfigurationEnum.NOTES) {
                                // The middle button means 15 notes, or 30 boosts in boosts mode,
                                // matching the labels set in setNoteCountLabelsText.
                                noteLevel = NOTECOUNT.FIFTEEN
                                binding?.sixtyNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.note_paywall_in_app_purchase_non_selected
                                )
                                binding?.fifteenNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.note_paywall_in_app_purchase_selected
                                )
                                binding?.threeNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.note_paywall_in_app_purchase_non_selected
                                )
                            } else {
                                // In boosts mode the middle button selects the 30-boost pack.
                                boostLevel = BOOSTCOUNT.THIRTY
                                binding?.sixtyNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.note_paywall_in_app_purchase_non_selected
                                )
                                binding?.fifteenNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.boost_paywall_in_app_purchase_selected
                                )
                                binding?.threeNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.note_paywall_in_app_purchase_non_selected
                                )
                            }
                        }
                    }
                }
            }
        }

        // ----- Click Listener For 3-Note Button -----

        binding?.threeNotesBtn?.root?.setOnClickListener {
            if (isAdded) {
                activity?.let { activity ->
                    if (activity.isRunning()) {
                        context?.let { context ->
                            if (paywallType == PaywallConfigurationEnum.NOTES) {
                                // The small button means 3 notes, or 6 boosts in boosts mode.
                                noteLevel = NOTECOUNT.THREE
                                binding?.sixtyNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.note_paywall_in_app_purchase_non_selected
                                )
                                binding?.fifteenNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.note_paywall_in_app_purchase_non_selected
                                )
                                binding?.threeNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.note_paywall_in_app_purchase_selected
                                )
                            } else {
                                // In boosts mode the small button selects the 6-boost pack.
                                boostLevel = BOOSTCOUNT.SIX
                                binding?.sixtyNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.note_paywall_in_app_purchase_non_selected
                                )
                                binding?.fifteenNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.note_paywall_in_app_purchase_non_selected
                                )
                                binding?.threeNotesBtn?.root?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.boost_paywall_in_app_purchase_selected
                                )
                            }
                        }
                    }
                }
            }
        }

        // ----- Click Listener For MutualUp Button -----
        binding?.mutualUpButton?.root?.setOnClickListener {
            // Opens the premium paywall on the side that matches this paywall's type. Unlike the
            // pack buttons, it needs only a context.
            context?.let { context ->
                val intent = Intent(context, PaywallActivity::class.java)
                if (paywallType == PaywallConfigurationEnum.NOTES) {
                    intent.putExtra("starting_side", this.getString(R.string.premium_daily_notes_daily_notes_title))
                    intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.notes_purchase)
                } else {
                    intent.putExtra("starting_side", this.getString(R.string.premium_boost_boost_title))
                    intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.boosts_purchase)
                }
                startActivity(intent)
            }
        }

        // ----- Click Listener For Purchase Button -----
        binding?.purchaseButton?.setOnClickListener {
            // Maps the current selection to a product id. For example, BOOSTS with THIRTY gives
            // mutualBoosts30, and NOTES with THREE gives mutualNotes3.
            var sku: String
            if (this.paywallType == PaywallConfigurationEnum.NOTES) {
                sku = when (noteLevel) {
                    NOTECOUNT.SIXTY -> mutualNotes60
                    NOTECOUNT.FIFTEEN -> mutualNotes15
                    NOTECOUNT.THREE -> mutualNotes3
                }
            } else {
                sku = when (boostLevel) {
                    BOOSTCOUNT.SIXTY -> mutualBoosts60
                    BOOSTCOUNT.THIRTY -> mutualBoosts30
                    BOOSTCOUNT.SIX -> mutualBoosts6
                }
            }
            // If product details have not loaded, or none has the chosen id, the tap does nothing.
            // The purchase is launched for each matching entry.
            listOfProductDetails?.let {
                for (sk in it) {
                    if (sk.productId == sku) {
                        billingManager?.makePurchase(sk)
                    }
                }
            }
        }

        binding?.learnMoreAboutNotes?.setOnClickListener {
            // The help dialog follows the paywall type and is shown from the child fragment
            // manager.
            if (this.paywallType == PaywallConfigurationEnum.NOTES) {
                LearnMoreAboutNotesDialogFragment.newInstance().show(
                    childFragmentManager,
                    "how_to_use_notes"
                )
            } else {
                LearnMoreAboutBoostsDialogFragment.newInstance().show(
                    childFragmentManager,
                    "how_to_use_boosts"
                )
            }
        }
    }

    /**
     * Builds the dialog from the presenter's description, then shows it only while the activity is
     * present, not finishing and running.
     */
    private fun showAlertDialog(dialog: com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog) {
        context?.let { context ->
            // Create an alert dialog builder with the activity context and theme.
            val dialogBuilder = getAlertDialogBuilder(context, dialog)

            // Check that activity is not null and not finishing before showing an alert dialog.
            if (activity != null && !activity!!.isFinishing) {
                activity?.let { activity ->
                    if (activity.isRunning()) {
                        // Create and show the alert dialog.
                        showAlertDialogWithDefaultInsets(dialogBuilder)
                    }
                }
            }
        }
    }

    /*
    * Creates and displays a dialog prompting the user to wait while their purchase is processed.
    */
    private fun showVerifyingPurchaseDialog() {

        // The dialog is built only when none is stored. If the activity is not running at that
        // moment, the dialog is stored without being shown, and later calls skip it until
        // dismissDialog clears the field.
        context?.let { context ->
            // Create a dialog builder with the activity context and a custom theme for the dialog UI.
            val builder =
                AlertDialog.Builder(context, R.style.MyDialogTheme)

            // Load the layout for the dialog content view.
            builder.setView(R.layout.item_verifying_purchase_dialog)

            // Set the dialog to be non-cancelable, ensuring that the user can't dismiss it by touching outside.
            builder.setCancelable(false)

            // If there is no existing dialog, create one and show it if it's safe to do so.
            if (verifyingPurchaseDialog == null) {
                // Create the dialog and store the reference.
                verifyingPurchaseDialog = builder.create()

                // Check that activity is not null and not finishing before showing an alert dialog.
                if (activity != null && !requireActivity().isFinishing) {
                    activity?.let { activity ->
                        if (activity.isRunning()) {
                            // Finally, show the dialog to the user.
                            verifyingPurchaseDialog?.window?.let {
                                // Insets are applied to the window before show, so the dialog is
                                // laid out with them.
                                setDefaultWindowInsets(it)
                            }
                            verifyingPurchaseDialog?.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Restyles the icon, count bubble, save label, pack label colors and both buttons for boosts.
     * It does nothing without a context or binding.
     */
    private fun setBoostsLayout() {
        context?.let { context ->
            binding?.let {
                it.noteIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_mutualup_boost_50
                    )
                )
                it.count.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.circle_teal_white_border
                )
                it.saveLabel.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.blue_bubble_with_sharp_bottom_edges
                )
                it.sixtyNotesBtn.noteCountLabel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.accent_color_2
                    )
                )
                it.fifteenNotesBtn.noteCountLabel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.accent_color_2
                    )
                )
                it.threeNotesBtn.noteCountLabel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.accent_color_2
                    )
                )
                it.purchaseButton.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.blue_button
                )
                it.mutualUpButton.buttonRoot.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.white_button_blue_border
                )
                // The premium upgrade button text switches to the boosts wording.
                it.mutualUpButton.freeNoteText1.text = getString(R.string.paywall_boosts_premium_upgrade_button)
            }
        }
    }

    /**
     * Picks an object pronoun and a possessive pronoun by gender. Both NONE values use the same
     * neutral English forms, and the pair fills the two arguments of paywall_notes_description.
     */
    private fun setNoteEnglishDescription() {
        val objectPronoun = when (gender) {
            Gender.MALE -> this.getString(R.string.general_him)
            Gender.FEMALE -> this.getString(R.string.general_her)
            Gender.NONE_FEMALE,
            Gender.NONE_MALE -> this.getString(R.string.them)
        }
        val possessivePronoun = when (gender) {
            Gender.MALE -> this.getString(R.string.general_his)
            Gender.FEMALE -> this.getString(R.string.general_her)
            Gender.NONE_FEMALE,
            Gender.NONE_MALE -> this.getString(R.string.their)
        }
        binding?.sendNoteDescription?.text = getString(R.string.paywall_notes_description, objectPronoun, possessivePronoun)
    }

    /**
     * Builds the sentence by joining four parts with single spaces: copy 1, object pronoun, copy 2
     * and possessive pronoun. Unlike the English form, the NONE values choose separate female and
     * male neutral pronouns.
     */
    private fun setNotePortugueseDescription() {
        val objectPronoun = when (gender) {
            Gender.MALE -> this.getString(R.string.general_him)
            Gender.FEMALE -> this.getString(R.string.general_her)
            Gender.NONE_FEMALE -> this.getString(R.string.portugese_them_female)
            Gender.NONE_MALE -> this.getString(R.string.portugese_them_male)
        }
        val possessivePronoun = when (gender) {
            Gender.MALE -> this.getString(R.string.general_him)
            Gender.FEMALE -> this.getString(R.string.general_her)
            Gender.NONE_FEMALE -> this.getString(R.string.portugese_their_female)
            Gender.NONE_MALE -> this.getString(R.string.portugese_their_male)
        }
        binding?.sendNoteDescription?.let {
            it.text = String.format("%s %s %s %s", getString(R.string.portugese_note_paywall_copy_1), objectPronoun, getString(R.string.portugese_note_paywall_copy_2), possessivePronoun)
        }
    }

    /**
     * Same joining as the Portuguese form. Here the object pronoun is shared by both NONE values,
     * while the possessive pronoun differs between them.
     */
    private fun setNoteSpanishDescription() {
        val objectPronoun = when (gender) {
            Gender.MALE -> this.getString(R.string.general_him)
            Gender.FEMALE -> this.getString(R.string.general_her)
            Gender.NONE_FEMALE,
            Gender.NONE_MALE -> this.getString(R.string.spanish_them)
        }
        val possessivePronoun = when (gender) {
            Gender.MALE -> this.getString(R.string.general_him)
            Gender.FEMALE -> this.getString(R.string.general_her)
            Gender.NONE_FEMALE -> this.getString(R.string.spanish_their_female)
            Gender.NONE_MALE -> this.getString(R.string.spanish_their_male)
        }
        binding?.sendNoteDescription?.let {
            it.text = String.format("%s %s %s %s", getString(R.string.spanish_note_paywall_copy_1), objectPronoun, getString(R.string.spanish_note_paywall_copy_2), possessivePronoun)
        }
    }

    /**
     * Boost copy needs only the object pronoun, which fills both the title and the description.
     */
    private fun setBoostEnglishDescription() {
        val objectPronoun = when (gender) {
            Gender.MALE -> this.getString(R.string.general_him)
            Gender.FEMALE -> this.getString(R.string.general_her)
            Gender.NONE_FEMALE,
            Gender.NONE_MALE -> this.getString(R.string.them)
        }
        binding?.sendNoteToText?.text = getString(R.string.paywall_boosts_title, objectPronoun)
        binding?.sendNoteDescription?.text = getString(R.string.paywall_boosts_description, objectPronoun)
    }

    /**
     * Uses the same title and description resources as English. Only the pronoun passed in is
     * Portuguese, with separate neutral forms for NONE_FEMALE and NONE_MALE.
     */
    private fun setBoostPortugueseDescription() {
        val objectPronoun = when (gender) {
            Gender.MALE -> this.getString(R.string.general_him)
            Gender.FEMALE -> this.getString(R.string.general_her)
            Gender.NONE_FEMALE -> this.getString(R.string.portugese_them_female)
            Gender.NONE_MALE -> this.getString(R.string.portugese_them_male)
        }
        binding?.sendNoteToText?.text = getString(R.string.paywall_boosts_title, objectPronoun)
        binding?.sendNoteDescription?.text = getString(R.string.paywall_boosts_description, objectPronoun)
    }

    /**
     * Uses the same resources as English, with the shared Spanish neutral pronoun for both NONE
     * values.
     */
    private fun setBoostSpanishDescription() {
        val objectPronoun = when (gender) {
            Gender.MALE -> this.getString(R.string.general_him)
            Gender.FEMALE -> this.getString(R.string.general_her)
            Gender.NONE_FEMALE,
            Gender.NONE_MALE -> this.getString(R.string.spanish_them)
        }
        binding?.sendNoteToText?.text = getString(R.string.paywall_boosts_title, objectPronoun)
        binding?.sendNoteDescription?.text = getString(R.string.paywall_boosts_description, objectPronoun)
    }

    /**
     * Underlines the learn-more text using the presenter's resources.
     */
    private fun underlineHowDoesItWork() {
        binding?.learnMoreAboutNotes?.text =
            underlineText(R.string.actions_learn_more, presenter.res)
    }

    /**
     * The labels match the pack levels: 60/15/3 for notes and 60/30/6 for boosts, top to bottom.
     */
    private fun setNoteCountLabelsText() {
        if (paywallType == PaywallConfigurationEnum.NOTES) {
            binding?.sixtyNotesBtn?.noteCountLabel?.text = "60"
            binding?.fifteenNotesBtn?.noteCountLabel?.text = "15"
            binding?.threeNotesBtn?.noteCountLabel?.text = "3"
        } else {
            binding?.sixtyNotesBtn?.noteCountLabel?.text = "60"
            binding?.fifteenNotesBtn?.noteCountLabel?.text = "30"
            binding?.threeNotesBtn?.noteCountLabel?.text = "6"
        }
    }

    /**
     * Fallback per-unit prices used when the product map from the presenter is missing or
     * incomplete.
     */
    private fun setDefaultPricing() {
        if (this.paywallType == PaywallConfigurationEnum.NOTES) {
            binding?.sixtyNotesBtn?.priceEach?.text = getString(R.string.paywall_notes_price_per_note, "\$0.99")
            binding?.fifteenNotesBtn?.priceEach?.text = getString(R.string.paywall_notes_price_per_note, "\$1.99")
            binding?.threeNotesBtn?.priceEach?.text = getString(R.string.paywall_notes_price_per_note, "\$2.99")
        } else {
            binding?.sixtyNotesBtn?.priceEach?.text = getString(R.string.paywall_boosts_price_per_boosts, "\$0.75")
            binding?.fifteenNotesBtn?.priceEach?.text = getString(R.string.paywall_boosts_price_per_boosts, "\$0.99")
            binding?.threeNotesBtn?.priceEach?.text = getString(R.string.paywall_boosts_price_per_boosts, "\$1.50")
        }
    }

    /**
     * Fills per-unit prices from the billing product details and then selects the sixty pack. It
     * runs only while the fragment is added and its activity is running.
     */
    private fun setPricing(productList: List<ProductDetails>) {
        if (isAdded) {
            activity?.let { activity ->
                if (activity.isRunning()) {
                    // The presenter turns the details into a map from product id to a map of
                    // values, and "pricePerNote" is read for each pack.
                    val productsMap = presenter.parseProductDetails(productList)
                    // Dynamic prices are used only when exactly three products parse. For example,
                    // if two come back, the size is 2 and every button shows the default price
                    // instead.
                    if (productsMap != null && productsMap.size == 3) {
                        if (this.paywallType == PaywallConfigurationEnum.NOTES) {
                            val product60Map = productsMap[mutualNotes60]
                            // A pack missing from a three-entry map keeps whatever price text the
                            // button already had.
                            if (product60Map != null) {
                                binding?.sixtyNotesBtn?.priceEach?.text =
                                    getString(
                                        R.string.paywall_notes_price_per_note,
                                        product60Map["pricePerNote"]
                                    )
                            }

                            val product15Map = productsMap[mutualNotes15]
                            if (product15Map != null) {
                                binding?.fifteenNotesBtn?.priceEach?.text =
                                    getString(
                                        R.string.paywall_notes_price_per_note,
                                        product15Map["pricePerNote"]
                                    )
                            }

                            val product3Map = productsMap[mutualNotes3]
                            if (product3Map != null) {
                                binding?.threeNotesBtn?.priceEach?.text =
                                    getString(
                                        R.string.paywall_notes_price_per_note,
                                        product3Map["pricePerNote"]
                                    )
                            }
                            Timber.i("Dynamic prices for note paywall set")
                        } else {
                            // Boost entries are also read under the "pricePerNote" key.
                            val product60Map = productsMap[mutualBoosts60]
                            if (product60Map != null) {
                                binding?.sixtyNotesBtn?.priceEach?.text =
                                    getString(
                                        R.string.paywall_boosts_price_per_boosts,
                                        product60Map["pricePerNote"]
                                    )
                            }

                            val product15Map = productsMap[mutualBoosts30]
                            if (product15Map != null) {
                                binding?.fifteenNotesBtn?.priceEach?.text =
                                    getString(
                                        R.string.paywall_boosts_price_per_boosts,
                                        product15Map["pricePerNote"]
                                    )
                            }

                            val product3Map = productsMap[mutualBoosts6]
                            if (product3Map != null) {
                                binding?.threeNotesBtn?.priceEach?.text =
                                    getString(
                                        R.string.paywall_boosts_price_per_boosts,
                                        product3Map["pricePerNote"]
                                    )
                            }
                            Timber.i("Dynamic prices for boost paywall set")
                        }
                    } else {
                        setDefaultPricing()
                    }
                    // Clicking the sixty button resets noteLevel or boostLevel to SIXTY, so each
                    // pricing update returns the selection to the largest pack.
                    binding?.sixtyNotesBtn?.root?.performClick()
                }
            }
        }
    }

    /**
     * Thin pass-throughs that let the owner of this fragment trigger presenter work.
     */
    fun getPremiumBalance() {
        presenter.getPremiumBalanceAndPopulateState()
    }

    fun setCount() {
        presenter.setCount()
    }

    /**
     * Applies presenter state on the UI thread: any requested dialog, button visibility, whether
     * purchase is enabled, and the count bubble.
     */
    override fun updateState(state: NotesBoostsPaywallPresenter.State) {
        activity?.runOnUiThread {
            when (val dialog = state.dialog) {
                is com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog -> {
                    showAlertDialog(dialog)
                }
                is NotesBoostsPaywallPresenter.VerifyPurchaseDialog -> {
                    showVerifyingPurchaseDialog()
                }
                else -> {}
            }
            // The purchase button is dimmed to half opacity whenever it is disabled.
            binding?.mutualUpButton?.root?.visibility = state.mutualUpButtonVisibility

            if (state.enablePurchaseButton) {
                binding?.purchaseButton?.alpha = 1.0F
                binding?.purchaseButton?.isEnabled = true
            } else {
                binding?.purchaseButton?.alpha = 0.5F
                binding?.purchaseButton?.isEnabled = false
            }

            binding?.count?.visibility = state.countVisibility
            binding?.count?.text = state.countString
            // A count longer than one character becomes a stretchable bubble without an aspect
            // ratio. A single character keeps the 1:1 circle. For example, "12" gets the bubble
            // and "5" gets the circle.
            if (state.countString.length > 1) {
                // The cast assumes the count view exists and sits in a ConstraintLayout, so this
                // block needs the inflated view.
                val params = binding?.count?.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = ""
                binding?.count?.layoutParams = params
                context?.let { context ->
                    val counter = binding?.count
                    if (this.paywallType == PaywallConfigurationEnum.NOTES) {
                        counter?.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.bubble_yellow_white_border
                        )
                    } else {
                        counter?.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.bubble_teal_white_border
                        )
                    }
                }
            } else {
                val params = binding?.count?.layoutParams as ConstraintLayout.LayoutParams
                // "W,1:1" constrains the width to the height, so a single character shows in a
                // circle.
                params.dimensionRatio = "W,1:1"
                binding?.count?.layoutParams = params
                context?.let { context ->
                    val counter = binding?.count
                    if (this.paywallType == PaywallConfigurationEnum.NOTES) {
                        counter?.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.circle_yellow_white_border
                        )
                    } else {
                        counter?.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.circle_teal_white_border
                        )
                    }
                }
            }
        }
    }

    /**
     * Exposes the paywall type through the billing interface.
     */
    override val pwallType: PaywallConfigurationEnum get() {
        return paywallType
    }

    /**
     * Dismisses the verifying dialog first, then asks the interactor to close the paywall that
     * matches the type. It passes the reopen flag and actionSheetState through.
     */
    override fun finish(shouldReopenActionSheet: Boolean) {
        dismissVerifyingPurchaseDialog()
        if (this::interactor.isInitialized) {
            if (this.paywallType == PaywallConfigurationEnum.NOTES) {
                interactor.closeNotePaywall(shouldReopenActionSheet, this.actionSheetState)
            } else {
                interactor.closeBoostPaywall(shouldReopenActionSheet, this.actionSheetState)
            }
        }
    }

    override fun startBillingConnection() {
        // All billing calls pass through the billing manager and do nothing while it is null.
        billingManager?.startConnection()
    }

    override fun consumePurchase(purchasToken: String) {
        // The outcome arrives later in onConsumeResponse.
        billingManager?.consumePurchaseAsync(purchasToken)
    }

    override fun dismissVerifyingPurchaseDialog() {
        dismissDialog()
    }

    /**
     * While billing is disconnected, purchases are blocked until the presenter re-enables the
     * button.
     */
    override fun onBillingServiceDisconnected() {
        presenter.disablePurchaseButton()
        presenter.onBillingDisconnected()
    }

    /**
     * Requests in-app product details for the three packs of the current type. It stores them for
     * the purchase button, then enables purchase and fills prices on the UI thread.
     */
    override fun onBillingSetupFinished() {
        val skuList: List<String>
        if (this.paywallType == PaywallConfigurationEnum.NOTES) {
            skuList = listOf(mutualNotes60, mutualNotes15, mutualNotes3)
        } else {
            skuList = listOf(mutualBoosts60, mutualBoosts30, mutualBoosts6)
        }
        billingManager?.getProductDetails(
            BillingClient.ProductType.INAPP,
            skuList
        ) { _, productDetailsList ->
            listOfProductDetails = productDetailsList
            // The list is stored before the UI work is posted, so a later purchase tap can find
            // the product details.
            activity?.runOnUiThread {
                presenter.enablePurchaseButton()
                setPricing(productDetailsList)
            }
        }
    }

    /**
     * Each string in the list is treated as a purchase JSON, and only the first is used. On OK
     * with data, its token and JSON go to the presenter once. A cancel is silent, and every other
     * case dismisses the dialog and reports an error.
     */
    override fun onPurchasesUpdated(responseCode: Int, purchaseTokens: ArrayList<String>) {
        val BILLING_RESPONSE_OK = 0
        if (responseCode == BILLING_RESPONSE_OK && purchaseTokens.isNotEmpty()) {
            try {
                val purchase = JSONObject(purchaseTokens[0]);
                // The same purchase is re-parsed into a Gson object because the presenter takes a
                // Gson JsonObject.
                val purchaseJson = JsonParser().parse(purchase.toString()).asJsonObject
                val token = purchase.getString("purchaseToken")
                // Send this new purchase token off to the backend to verify.
                if (!hasSentReceipt) {
                    hasSentReceipt = true
                    presenter.sendReceipt(
                        purchaseJson,
                        token
                    )
                }
            } catch (e: JSONException) {
                // A malformed purchase string dismisses the dialog and reports an error with no
                // code.
                Timber.e(e, "Failed to parse purchase data.")
                e.printStackTrace()
                dismissDialog()
                presenter.onPurchaseError(null, e.message)
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // The user cancelled the purchase flow; nothing to report.
            return
        } else {
            // An OK code with an empty list also ends up here. For example, code 0 maps to an
            // empty name, is reported as code "0" with an empty message, and logs only the
            // empty-list line.
            dismissDialog()
            if (purchaseTokens.isEmpty()) {
                Timber.e("billing list of purchased items is empty")
            }
            val errorStr = when (responseCode) {
                BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
                BillingClient.BillingResponseCode.ERROR -> "ERROR"
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
                else -> ""
            }
            presenter.onPurchaseError(code = responseCode.toString(), message = errorStr)
            if (responseCode != BILLING_RESPONSE_OK) {
                // Anything other than 'OK' is logged as an error.
                Timber.e(
                    "onPurchasesUpdated: Billing response code was not 'ok' but was " +
                        "$responseCode which means $errorStr"
                )
            }
        }
    }

    /**
     * On success it credits the selected pack, closes billing and the paywall, and notifies the
     * interactor. Code 6 is retried up to three times. Any other failure, or a fourth code-6
     * failure, reports an error unless a pack was already awarded.
     */
    override fun onConsumeResponse(purchaseToken: String, responseCode: Int) {
        val BILLING_RESPONSE_OK = 0
        if (responseCode == BILLING_RESPONSE_OK) {
            activity?.runOnUiThread {
                // Invalidates the cached premium data, then credits the pack.
                presenter.invalidatePremiumCache()
                dismissDialog()
                if (this.paywallType == PaywallConfigurationEnum.NOTES) {
                    // The count credited follows the pack selected at the moment the consume
                    // completes.
                    when (this.noteLevel) {
                        NOTECOUNT.SIXTY -> awardNotePurchase(R.string.purchase_sixty_notes_success, 60)
                        NOTECOUNT.FIFTEEN -> awardNotePurchase(R.string.purchase_fifteen_notes_success, 15)
                        NOTECOUNT.THREE -> awardNotePurchase(R.string.purchase_three_notes_success, 3)
                    }
                } else {
                    when (this.boostLevel) {
                        BOOSTCOUNT.SIXTY ->awardBoostPurchase(R.string.purchase_sixty_boosts_success, 60)
                        BOOSTCOUNT.THIRTY -> awardBoostPurchase(R.string.purchase_thirty_boosts_success, 30)
                        BOOSTCOUNT.SIX -> awardBoostPurchase(R.string.purchase_six_boosts_success, 6)
                    }
                }
                // Ending and clearing the billing manager makes later billing calls no-ops until
                // setBillingMangr runs again.
                billingManager?.endConnection()
                billingManager = null

                if (this::interactor.isInitialized) {
                    if (this.paywallType == PaywallConfigurationEnum.NOTES) {
                        // Passing false closes the paywall without reopening the action sheet,
                        // then the interactor is told the purchase succeeded.
                        finish(false)
                        interactor.onNotePurchaseSuccess()
                    } else {
                        finish(false)
                        interactor.onBoostPurchaseSuccess()
                    }
                }
            }
        } else if (responseCode == 6 && consumeCount <= 2) {
            // On a generic billing error, retry consuming a limited number of times.
            consumeCount++
            consumePurchase(purchaseToken)
        } else if (!success) {
            dismissDialog()
            presenter.onPurchaseError(code = responseCode.toString(), message = "onConsume failed for purchasing a note or boost")
            Timber.e("onConsumeResponse: Billing response code was not 'ok' but was $responseCode")
        }
    }

    /**
     * Reads the stored total, adds the pack and writes the result asynchronously with apply. For
     * example, 5 stored plus a 15-pack gives 20. The success flag makes repeat calls do nothing.
     */
    private fun awardNotePurchase(stringRes: Int, noteCount: Int) {
        if (!success) {
            success = true
            val notes = pref.getInt("note_count", 0)
            val editor = pref.edit()
            editor.putInt("note_count", notes + noteCount)
            editor.apply()
            context?.let { context ->
                Toast.makeText(
                    context,
                    resources.getString(stringRes),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Same read-add-write as the notes award, but on "boost_count". For example, 0 stored plus a
     * 30-pack gives 30.
     */
    private fun awardBoostPurchase(stringRes: Int, boostCount: Int) {
        if (!success) {
            success = true
            val boosts = pref.getInt("boost_count", 0)
            val editor = pref.edit()
            editor.putInt("boost_count", boosts + boostCount)
            editor.apply()
            context?.let { context ->
                Toast.makeText(
                    context,
                    resources.getString(stringRes),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Dismisses and forgets the verifying dialog only while the fragment is added. Otherwise the
     * field keeps its dialog.
     */
    private fun dismissDialog() {
        if (this.verifyingPurchaseDialog != null && isAdded) {
            verifyingPurchaseDialog?.dismiss()
            verifyingPurchaseDialog = null
        }
    }

    /**
     * Builds a support dialog with the user, premium status and error details. Without a context
     * it logs the error code and message and returns null.
     */
    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog? {
        // The return inside let leaves the method, so the elvis logging runs only when context is
        // null.
        context?.let { context ->
            return getSupportDialog(
                SupportRequest(
                    context = context,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    user = if (this::user.isInitialized) {
                        user
                    } else {
                        getEmptySimpleUser()
                    },
                    isPremium = premiumHandler.isPremium(),
                    fragManager = childFragmentManager,
                    errorCode = errorCode,
                    errorMessage = errorMessage,
                    messageId = messageId
                )
            )
        } ?: Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }

    /**
     * The order matches the buttons from top to bottom: sixty, fifteen, three.
     */
    enum class NOTECOUNT {
        SIXTY, FIFTEEN, THREE
    }

    /**
     * The order matches the buttons from top to bottom: sixty, thirty, six.
     */
    enum class BOOSTCOUNT {
        SIXTY, THIRTY, SIX
    }

    /**
     * Where a notes or boosts paywall was opened from.
     */
    enum class NoteBoostPaywallEntrance {
        COMMENT_MODAL
    }

    /**
     * The consumable packs on sale: each pack's product id and how many notes or boosts it holds.
     */
    enum class ConsumablesCount(val productId: String, val count: Double) {
        /**
         * These counts match the button labels in setNoteCountLabelsText and the amounts credited
         * in onConsumeResponse.
         */
        NOTES_SIXTY(mutualNotes60, 60.0),
        NOTES_FIFTEEN(mutualNotes15, 15.0),
        NOTES_THREE(mutualNotes3, 3.0),
        BOOSTS_SIXTY(mutualBoosts60, 60.0),
        BOOSTS_THIRTY(mutualBoosts30, 30.0),
        BOOSTS_SIX(mutualBoosts6, 6.0)
    }
}
