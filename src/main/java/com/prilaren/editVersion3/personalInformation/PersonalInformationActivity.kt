/*
 * An Android screen for editing the user's personal details, used either as a normal edit screen
 * or as a first-time signup step chosen by an intent extra. Dagger injects the presenter and list
 * adapter. The activity forwards every adapter event to the presenter. The presenter pushes back a
 * State, which updateState copies into the adapter field by field and uses to open dialogs and
 * pickers. Several one-shot State flags are cleared by calling back into the presenter once
 * applied, and the presenter's lifecycle follows onStart and onStop.
 */
package com.prilaren.editVersion3.personalInformation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.NumberPicker
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.databinding.ActivityEditPersonalInformationBinding
import com.prilaren.ui.fragments.DatePickerFragment
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.toSimpleUser
import java.util.Date

import dagger.android.AndroidInjection

import javax.inject.Inject

class PersonalInformationActivity : AppCompatActivity(),
    PersonalInformationPresenter.View,
    PersonalInfoAdapter.Activity {

    /**
     * Read lazily from the launching intent and false when the extra is absent, so only
     * startFirstTimeUserFlow turns on first-time mode.
     */
    private val isNewUser: Boolean by lazy { intent.getBooleanExtra(IS_NEW_USER, false) }

    @Inject lateinit var presenter: PersonalInformationPresenter
    @Inject lateinit var adapter: PersonalInfoAdapter
    @Inject lateinit var melviNiaHandler: MelviNiaHandler
    @Inject lateinit var premiumHandler: PremiumHandler

    lateinit var binding: ActivityEditPersonalInformationBinding

    companion object {
        private const val IS_NEW_USER = "is_new_user"

        /**
         * Launches with IS_NEW_USER set to true, which makes onCreate hide the back arrow and show
         * the continue button.
         */
        fun startFirstTimeUserFlow(context: Activity) {
            val intent = Intent(context, PersonalInformationActivity::class.java)
            intent.putExtra(IS_NEW_USER, true)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before the adapter is attached below, since reading an uninitialized
        // lateinit field throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is set, so this has to stay ahead of
        // setContentView or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = DataBindingUtil.setContentView<ActivityEditPersonalInformationBinding>(
            this, R.layout.activity_edit_personal_information)

        binding.personalInfoList.adapter = adapter

        setupNavBar()
        setupClickListeners()

        // In first-time mode the header back arrow disappears and the continue button becomes
        // visible; the layout default is otherwise kept.
        if (isNewUser) {
            binding.header.backnav.visibility = View.GONE
            binding.personalInfoContinue.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with presenter.onStop so the presenter is active only while the screen is
        // visible.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /**
     * The presenter decides whether up navigation was handled and returns that Boolean.
     */
    override fun onSupportNavigateUp(): Boolean = presenter.onBackPressed()

    override fun onBackPressed() {
        // For a new user no branch matches and super.onBackPressed is never called, so system back
        // does nothing; otherwise the presenter handles it.
        when {
            !isNewUser -> presenter.onBackPressed()
        }
    }

    private fun showLastNameField(){
        adapter.showLastName = true
    }

    private fun showLocationField(){
        adapter.showLocation = true
    }

    /**
     * The dialog is shown only when the activity is not finishing, so no window is attached to an
     * activity that is going away.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        val builder = getAlertDialogBuilder(this, dialog)
        when(!isFinishing) {
            true -> builder.show()
            else -> {}
        }
    }

    /**
     * Feet range over 3 to 7 and inches over 0 to 11, both seeded from the presenter's dialog. The
     * positive button reads both pickers at click time. For example, 5 and 10 are passed as
     * positiveCallback(5, 10). Negative just closes, and dismissCallback fires on every close,
     * including after positive.
     */
    private fun showImperialHeightDialog(dialog: PersonalInformationPresenter.ImperialHeightDialog) {
        val li = layoutInflater
        // The root is passed only so layout params resolve; attachToRoot is false because the
        // dialog, not the screen, hosts the view.
        val view = li.inflate(R.layout.height_picker_dialog_imperial, binding.root as ViewGroup, false)
        val feetPicker = view.findViewById<View>(R.id.num_picker) as NumberPicker
        val inchesPicker = view.findViewById<View>(R.id.inches_picker) as NumberPicker

        feetPicker.minValue = 3
        feetPicker.maxValue = 7
        feetPicker.value = dialog.feet

        inchesPicker.minValue = 0
        inchesPicker.maxValue = 11
        inchesPicker.value = dialog.inches

        val builder = android.app.AlertDialog.Builder(this)
            .setView(view)
            .setPositiveButton(dialog.positiveText) { _, _ -> dialog.positiveCallback(feetPicker.value, inchesPicker.value) }
            .setNegativeButton(dialog.negativeText, null)
            .setOnDismissListener{ dialog.dismissCallback() }

        when (!isFinishing) {
            true -> builder.show()
            else -> {}
        }
    }

    /**
     * A single picker spans 91 to 213 cm, about 3 ft to 7 ft, seeded from dialog.cm. The chosen
     * value goes to positiveCallback on confirm, and dismissCallback runs on any close.
     */
    private fun showMetricHeightDialog(dialog: PersonalInformationPresenter.MetricHeightDialog) {
        val li = layoutInflater
        val view = li.inflate(R.layout.height_picker_dialog_metric, binding.root as ViewGroup, false)
        val cmPicker = view.findViewById<View>(R.id.cm_picker) as NumberPicker

        cmPicker.minValue = 91
        cmPicker.maxValue = 213
        cmPicker.value = dialog.cm

        val builder = android.app.AlertDialog.Builder(this)
            .setView(view)
            .setPositiveButton(dialog.positiveText) { _, _ -> dialog.positiveCallback(cmPicker.value) }
            .setNegativeButton(dialog.negativeText, null)
            .setOnDismissListener{ dialog.dismissCallback() }

        when (!isFinishing) {
            true -> builder.show()
            else -> {}
        }
    }

    private fun setupNavBar(){
        binding.header.title.text = resources.getString(R.string.personal_information)
    }

    private fun setupClickListeners(){
        binding.header.backnav.setOnClickListener { presenter.onBackPressed() }
    }

    // Activity Interface
    override fun finish() {
        super.finish()
    }

    override fun handleSameLocation(){
        Toast.makeText(this, resources.getString(R.string.same_location), Toast.LENGTH_LONG).show()
    }
    override fun handleFailedLocation() {
        Toast.makeText(this, resources.getString(R.string.failed_location), Toast.LENGTH_LONG).show()
    }

    override fun updateState(state: PersonalInformationPresenter.State){
        // All view and adapter changes run on the main thread, whichever thread the presenter
        // calls from.
        runOnUiThread {
            //Loader
            binding.loader.visibility = state.loaderVisibility

            //First time user fields
            when {
                // A one-shot flag: the field is revealed only if not already shown, then the
                // presenter is told to clear the flag so later states do not trigger it again.
                state.showLastNameField -> {
                    when(!adapter.showLastName) {
                        true -> showLastNameField()
                        else -> {}
                    }
                    presenter.turnOffShowLastNameField()
                }
            }

            when {
                // Same one-shot pattern as the last-name flag, for the location row.
                state.showLocationField -> {
                    when(!adapter.showLocation) {
                        true -> showLocationField()
                        else -> {}
                    }
                    presenter.turnOffShowLocationField()
                }
            }


            //Updated state fields
            when {
                // This and the checks below assign adapter fields only when the value differs, so
                // unchanged state does not rerun adapter setters.
                state.age != adapter.age -> adapter.age = state.age
            }

            when {
                state.height != adapter.height -> adapter.height = state.height
            }

            when {
                state.location != adapter.location -> adapter.location = state.location
            }

            when {
                state.firstName != adapter.firstName -> adapter.firstName = state.firstName
            }

            when {
                state.lastName != adapter.lastName -> adapter.lastName = state.lastName
            }

            when {
                // If the state is male and the adapter is not, it becomes true. If the state is
                // female and the adapter is male, it becomes false. If they already agree, nothing
                // is set.
                state.isMale -> when {
                    !adapter.isMale -> adapter.isMale = true
                }
                adapter.isMale -> adapter.isMale = false
            }

            when {
                state.work != adapter.work -> adapter.work = state.work
            }

            when {
                state.school != adapter.school -> adapter.school = state.school
            }

            when {
                state.mission != adapter.mission -> adapter.mission = state.mission
            }

            when {
                state.hometown != adapter.hometown -> adapter.hometown = state.hometown
            }

            when {
                // The state holds relationship interest one higher than the adapter. For example,
                // state 3 is stored as adapter 2, and the comparison uses the same minus-one
                // offset.
                state.relationshipInterest - 1 != adapter.relationshipInterest -> adapter.relationshipInterest = state.relationshipInterest - 1
            }

            //Dialogs
            when (state.dialog) {
                is AlertDialog -> showAlertDialog(state.dialog as AlertDialog)
                is PersonalInformationPresenter.ImperialHeightDialog -> showImperialHeightDialog(state.dialog as PersonalInformationPresenter.ImperialHeightDialog)
                is PersonalInformationPresenter.MetricHeightDialog -> showMetricHeightDialog(state.dialog as PersonalInformationPresenter.MetricHeightDialog)
                else -> {}
            }

            //pickers
            when {
                // A new DatePickerFragment is created each time and handed this presenter
                // directly, so the chosen date reaches the presenter without going through the
                // activity. It is shown under the tag "datePicker".
                state.showAgeDialog -> {
                    val datePickerFragment = DatePickerFragment()
                    datePickerFragment.presenter = this.presenter
                    datePickerFragment.show(supportFragmentManager, "datePicker")
                }
            }

            when {
                // One-shot: the adapter's first-name row becomes clickable, then the presenter
                // clears the flag.
                state.makeFirstNameClickable -> {
                    adapter.firstNameClickable = true
                    presenter.turnOffMakeFirstNameClickable()
                }
            }

            when {
                // One-shot: the first-name row is disabled, then the flag is cleared in the
                // presenter.
                state.makeFirstNameDisabled -> {
                    adapter.firstNameDisabled = true
                    presenter.turnOffMakeFirstNameDisabled()
                }
            }

            when {
                // One-shot: the first-name row becomes editable, then the flag is cleared in the
                // presenter.
                state.makeFirstNameEditable -> {
                    adapter.firstNameEditable = true
                    presenter.turnOffMakeFirstNameEditable()
                }
            }
        }
    }

    // Adapter Interface
    override fun onNameClicked() {
        // This and each adapter callback below pass their arguments unchanged to the presenter.
        // The activity keeps no form state of its own and only mirrors what updateState delivers.
        presenter.onNameClicked()
    }

    override fun onFirstNameChanged(firstName: String) {
        presenter.onFirstNameChanged(firstName)
    }

    override fun onLastNameChanged(lastName: String) {
        presenter.onLastNameChanged(lastName)
    }

    override fun onAgeClicked(){
        presenter.onAgeClicked()
    }

    override fun onGenderClicked(isMale : Boolean){
        presenter.onGenderClicked(isMale)
    }

    override fun onHeightClicked() {
        presenter.onHeightClicked()
    }

    override fun onHometownChanged(hometown: String) {
        presenter.onHometownChanged(hometown)
    }

    override fun onLocationClicked(){
        presenter.onLocationClicked()
    }

    override fun onMissionChanged(mission: String) {
        presenter.onMissionChanged(mission)
    }

    override fun onSchoolChanged(school: String) {
        presenter.onSchoolChanged(school)
    }

    override fun onWorkChanged(work: String) {
        presenter.onWorkChanged(work)
    }

    override fun onRelationshipInterestChanged(progress: Int){
        // The raw progress value is forwarded here; the minus-one offset applied in updateState is
        // not applied on this path.
        presenter.onRelationshipInterestChanged(progress)
    }

    // Presenter View members of the row-list form: the rows here are this screen's adapter, which
    // updateState fills, so the view models and chevron sheets of the newer screen have no part.
    override val reqActivity: Activity? get() = if (isFinishing) null else this

    override fun onChevronClicked(screen: ProfileScreen) {}

    override fun setUserDataToViewModels(date: Date?, age: Int?, heightIn: FilterableInt?) {}

    override fun setListToViewModel(list: List<ComposeCommonComponentListItem>) {}

    override fun save() {
        // Saving is left wholly to the presenter's doSave.
        presenter.doSave()
    }

    override fun handleWrongName(user: User) {
        // Opens the help screen with FAQ and chat enabled. It passes the given user as a simple
        // user, the current premium status, and the FAQ article list, marked as logged in and
        // tagged "Help".
        melviNiaHandler.showBeaconHelp(premiumHandler.isPremium(), user.toSimpleUser(), context = this, isLoggedIn = true, tag = "Help", dateEasyIdentifier = null, showFAQ = true, showChat = true, customFAQArticleIds = getListOfPrilaRenFAQArticleIds(), fragmentManager = supportFragmentManager)
    }

    /**
     * Builds a support dialog from the given title, message id and error details, with an empty
     * simple user rather than the current one. It returns the dialog without showing it, and the
     * supplied dismissCallback is carried into the request.
     */
    override fun getSupportModal(title: String?, messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog =
        getSupportDialog(SupportRequest(title = title, messageId = messageId, errorCode = errorCode, errorMessage = errorMessage,
            context = this, user = getEmptySimpleUser(), customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
            isPremium = premiumHandler.isPremium(), dismissCallback = dismissCallback, fragManager = supportFragmentManager,
            melviNiaHandler = melviNiaHandler))
}
