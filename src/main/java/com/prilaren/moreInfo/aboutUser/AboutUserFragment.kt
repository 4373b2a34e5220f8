/*
 * Shows a member's profile, or the viewer's own, in a sliding panel made of a RecyclerView of
 * cards. Callers push data in through setUser, setAbout and setTags. Each of these fills one or
 * more nullable card payloads and flips a matching ready flag. Every flag change re-runs
 * setMainListConstruction, which rebuilds the adapter list in a fixed card order once all ten
 * flags are true. The signed-in user's full profile and premium balance are loaded in onStart and
 * cancelled in onStop; the profile drives the shared-traits card and the support dialog. Taps from
 * the adapter come back through the ConversationPromptsAdapter.Fragment overrides and are mostly
 * forwarded to interactionListener, while blocking and sharing are handled here.
 */
package com.prilaren.moreInfo.aboutUser

import android.animation.Animator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.prilaren.R
import com.prilaren.UserInfoValidation
import com.prilaren.databinding.ItemNewAboutUserBinding
import com.prilaren.dataobjects.BlockUserModel
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.ProfileLinkRequest
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.toPotentialMatch
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.getCapitalizedFirstName
import com.prilaren.getHeaderTitleId
import com.prilaren.getProfileLinkExpiresAt
import com.prilaren.chooseReportOrBlock
import com.prilaren.constructProfileLinkAndShare
import com.prilaren.heightToString
import com.prilaren.toSimpleUser
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.AndroidResourceProvider
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getHeight
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.home.HomeFragment
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.models.Prompt
import com.prilaren.moreInfo.BasicInfoAdapter
import com.prilaren.moreInfo.ConversationPromptsAdapter
import com.prilaren.moreInfo.SharedTrait
import com.prilaren.newOnboardingV2.NewOnboardingMainActivity
import com.prilaren.premium.PremiumRepository
import com.prilaren.service.MutualApi
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

import kotlin.math.max
import kotlin.math.min

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback

import timber.log.Timber

class AboutUserFragment : Fragment(),
    AboutUserPresenter.View,
    ConversationPromptsAdapter.Fragment {

    /**
     * Started and stopped in step with the fragment in onStart and onStop. Its state changes
     * arrive through updateState, and blockUser reports network failures to it through onError.
     */
    @Inject
    lateinit var presenter: AboutUserPresenter

    /**
     * Read only in onStart, to keep premiumModel current for the support dialog.
     */
    @Inject
    lateinit var premiumRepo: PremiumRepository

    /**
     * Source of the signed-in user's full profile in subscribeToUser and of Instagram media in
     * loadIGMedia; both calls are wrapped in Single.fromCallable and run on the IO scheduler.
     */
    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var tagRepo: TagRepository

    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Passed to heightToString when the height entry of the basic-info row is formatted.
     */
    @Inject
    lateinit var res: ResourceProvider

    /**
     * Id of the viewer, injected under the name "user__id". It is compared with a profile's id to
     * set isSignedInUser and to tell own-profile sharing apart, and it keys the premium and
     * profile loads in onStart.
     */
    @JvmField
    @Inject
    @field:Named("user__id")
    var signedInUserId: String = ""

    /**
     * Passed unchanged into the SupportRequest that getSupportModal builds.
     */
    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    /**
     * Null before onCreateView and after onDestroyView or clearAll; every use goes through ?. so
     * calls made in those windows do nothing. It also holds the displayed profile as binding.user,
     * which report, block, share and openActionSheet read back.
     */
    var binding: ItemNewAboutUserBinding? = null

    /**
     * Set by the host and nulled by clearAll on detach, after which forwarded taps are dropped.
     */
    var interactionListener: InteractionListener? = null

    var noteSentListener: NoteSentListener? = null

    /**
     * Created anew in each onCreateView and nulled in onDestroyView. constructMainList replaces
     * its whole list, and setUser writes its shouldNotSeeTheLikeButton flag.
     */
    var mainAdapter: ConversationPromptsAdapter? = null
    /**
     * Lives as long as the fragment, not the view, so the age, height, location and verified row
     * set by setUser survives view recreation and is reattached by setupBasicInfoAdapter.
     */
    private val basicInfoAdapter = BasicInfoAdapter()

    /**
     * Replaced with a new CompositeDisposable on every onStart and disposed in onStop.
     * subscribeToUser adds to whichever instance is current, so it has to run after the
     * replacement.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Ten readiness flags, one per card source. Each is changed only through its set...Set wrapper
     * below, which re-runs setMainListConstruction; writing a flag directly would skip that
     * rebuild. setUser flips up to eight of them, setAbout flips aboutSet and setTags flips
     * tagsSet.
     */
    private var aboutSet = false
    private var instagramSet = false
    private var bioSet = false
    private var familySet = false
    private var religionSet = false
    private var sharedTraitsSet = false
    private var promptSharedTraitsSet = false
    private var moreInfoCardSet = false
    private var moreOptionsSet = false
    private var tagsSet = false


    /**
     * Each of these setters stores its flag and then re-runs setMainListConstruction. A single
     * call can therefore rebuild the whole list, either when it makes the last of the ten flags
     * true or when all cards are gone.
     */
    private fun setAboutSet(set: Boolean) {
        aboutSet = set
        setMainListConstruction()
    }

    private fun setInstagramSet(set: Boolean) {
        instagramSet = set
        setMainListConstruction()
    }

    private fun setBioSet(set: Boolean) {
        bioSet = set
        setMainListConstruction()
    }

    private fun setFamilySet(set: Boolean) {
        familySet = set
        setMainListConstruction()
    }

    private fun setReligionSet(set: Boolean) {
        religionSet = set
        setMainListConstruction()
    }

    private fun setTagsSet(set: Boolean) {
        tagsSet = set
        setMainListConstruction()
    }

    private fun setMoreOptionsSet(set: Boolean) {
        moreOptionsSet = set
        setMainListConstruction()
    }

    private fun setSharedTraitsSet(set: Boolean) {
        sharedTraitsSet = set
        setMainListConstruction()
    }

    private fun setPromptSharedTraitsSet(set: Boolean) {
        promptSharedTraitsSet = set
        setMainListConstruction()
    }

    private fun setMoreInfoCardSet(set: Boolean) {
        moreInfoCardSet = set
        setMainListConstruction()
    }

    /**
     * True only after an entrance slide has finished. onCreateView and the end of animateOut reset
     * it, and animateIn checks it so that a panel already in place is not slid again.
     */
    private var isAnimatedIn = false

    /**
     * Card payloads, one per list slot; a null payload means its slot is left out when
     * constructMainList builds the list. They are written by setUser, setAbout, setTags and
     * loadIGMedia, and emptied by the clear and setNull helpers.
     */
    private var bioCardInfo: ConversationPromptsAdapter.BioInfo? = null
    private var familyCardInfo: ConversationPromptsAdapter.BioInfo? = null
    private var religionCardInfo: ConversationPromptsAdapter.BioInfo? = null
    private var moreInfoCardInfo: ConversationPromptsAdapter.BioInfo? = null
    private var sharedTraitsInfo: ConversationPromptsAdapter.SharedTraitsInfo? = null
    private var promptSharedTraitsInfo: ConversationPromptsAdapter.PromptSharedTraitsInfo? = null
    private var moreOptionsInfo: ConversationPromptsAdapter.MoreOptionsInfo? = null
    private var instagramInfo: ConversationPromptsAdapter.InstagramInfo? = null
    private var tagsInfo: ConversationPromptsAdapter.TagsInfo? = null
    private var prompt1Info: ConversationPromptsAdapter.PromptInfo? = null
    private var prompt2Info: ConversationPromptsAdapter.PromptInfo? = null
    private var prompt3Info: ConversationPromptsAdapter.PromptInfo? = null
    /**
     * The signed-in user's full profile as loaded by subscribeToUser, not the profile being shown,
     * which lives in binding.user. It is null until the first successful load, and both the
     * shared-traits logic and getSupportModal fall back when it is null.
     */
    private var user: User? = null
    /**
     * Captured into MoreOptionsInfo only when setUser runs, so hideReport() must be called before
     * setUser to take effect.
     */
    private var hideReport = false

    /**
     * Set by the host and read when setUser builds the like-button flag and the more-options card.
     * openActionSheet also reads them and ignores taps when isSignedInUser, isMatched or
     * isSameGender holds.
     */
    var isMatched = false
    var isSameGender = false
    private var isAdmirer = false

    var shouldSeeLikeDislikeButtons = false
    /**
     * Recomputed by every setUser call, by comparing the shown profile's id with signedInUserId.
     */
    var isSignedInUser = false

    /**
     * Latest successful premium balance from onStart. Only its enabled flag is read, in
     * getSupportModal, where null counts as not premium.
     */
    private var premiumModel: PremiumBalanceModel? = null

    /**
     * The value is forwarded to an adapter that already exists. Set before onCreateView, it is
     * stored and handed to the adapter that onCreateView makes.
     */
    var isCrush: Boolean = false
        set(value) {
            field = value
            mainAdapter?.isCrush = value
        }

    /**
     * Drops the listeners, the binding and the disposables, and resets every card to unset. Each
     * clear call re-runs setMainListConstruction, so an adapter that still exists with items is
     * emptied once every payload is null. Because binding is nulled first, that rebuild sets the
     * adapter list but skips notifyDataSetChanged.
     */
    fun clearAll() {
        interactionListener = null
        noteSentListener = null
        binding = null
        disposables = null
        premiumModel = null
        clearAbout()
        clearBio()
        clearFamily()
        clearReligion()
        clearMoreInfo()
        clearSharedTraits()
        clearPromptSharedTraits()
        clearInstagram()
        clearMoreOptions()
        clearTags()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    /**
     * Resets all card state and listeners, so a later attach starts from unset flags.
     */
    override fun onDetach() {
        super.onDetach()
        clearAll()
    }

    /**
     * Builds a fresh binding and adapter for each view. The adapter receives the current isCrush
     * value and routes its airplane tap to onAirplaneClicked. The root is then moved below the
     * screen so animateIn can slide it up, and isAnimatedIn is reset to match.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ItemNewAboutUserBinding.inflate(inflater, container, false)

        // Gives the layout a resource provider bound to this context and the activity theme;
        // without a context the layout gets none.
        context?.let { ctx ->
            binding?.res = AndroidResourceProvider(ctx, resources, activity?.theme)
        }

        setupClickListeners()

        mainAdapter = ConversationPromptsAdapter(this)
                .apply {
                    isCrush = this@AboutUserFragment.isCrush
                    airplaneClickCompletion = { onAirplaneClicked() }
                }

        binding?.list?.adapter = mainAdapter
        binding?.list?.layoutManager?.supportsPredictiveItemAnimations()

        isAnimatedIn = false
        prepForEntranceAnimation()
        setupBasicInfoAdapter()

        return binding?.root
    }

    /**
     * Card payloads and flags are kept and only the view objects go. A rebuild that runs before
     * the next onCreateView finds no adapter and changes nothing on screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        mainAdapter = null
    }

    /**
     * Starts the presenter and the two background loads the panel depends on: the premium balance
     * and the signed-in user's profile.
     */
    override fun onStart() {
        super.onStart()
        activity?.let {
            Analytics.setCurrentScreen(it, "About User", null)
        }
        presenter.onStart()
        // A new container is needed on every start because a disposed CompositeDisposable disposes
        // anything added to it at once.
        disposables = CompositeDisposable().apply {
            add(
                premiumRepo.getForUser(signedInUserId)
                    .subscribeOn(Schedulers.io())
                    .take(2)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { response ->
                        if (response is Response.Success) {
                            premiumModel = response.data
                        }
                    }
            )
        }

        // This load is added to disposables, so onStop cancels it and the next start reloads.
        subscribeToUser()
    }

    /**
     * Cancels both loads started in onStart; a reply that arrives later is dropped.
     */
    override fun onStop() {
        super.onStop()
        presenter.onStop()
        disposables?.dispose()
    }

    /**
     * Runs the blocking getUserV2 call on the IO scheduler and delivers the result on the UI
     * scheduler. Only a Success replaces user; any other response leaves the previous value in
     * place, so shared traits and the support dialog keep using the last good profile.
     */
    private fun subscribeToUser() {
        disposables?.add(
            Single
                .fromCallable { userRepo.getUserV2(signedInUserId) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe { response ->
                    when (response) {
                        is Response.Success -> {
                            // Written on the main thread, where setUser and getSupportModal read it.
                            user = response.data
                        }
                        else -> {
                            // Rather than bubble up exception, just don't return a user
                        }
                    }
                }
        )
    }

    /**
     * Only the header close button is wired here; the other taps reach the fragment through the
     * adapter callbacks.
     */
    private fun setupClickListeners() {
        // Close button in details panel should bring panel back down
        binding?.headerInclude?.close?.setOnClickListener {
            closeMoreInfoPanel()
        }
    }

    /**
     * Attaches the long-lived basicInfoAdapter to each new header list.
     */
    private fun setupBasicInfoAdapter() {
        binding?.headerInclude?.basicInfoList?.adapter = basicInfoAdapter
    }


    /**
     * Decides whether to rebuild the card list. With all ten flags true it always rebuilds, so
     * every later setter call rebuilds too. Otherwise it rebuilds only when all twelve payloads
     * are null and the adapter still shows items, which produces an empty list. Data that is only
     * partly filled, with a flag still false, is never shown.
     */
    private fun setMainListConstruction() {
        if (aboutSet &&
            tagsSet &&
            instagramSet &&
            bioSet &&
            religionSet &&
            familySet &&
            moreOptionsSet &&
            sharedTraitsSet &&
            promptSharedTraitsSet &&
            moreInfoCardSet
        ) {
            constructMainList()
        } else if (
            bioCardInfo == null &&
            familyCardInfo == null &&
            religionCardInfo == null &&
            instagramInfo == null &&
            prompt1Info == null &&
            prompt2Info == null &&
            prompt3Info == null &&
            tagsInfo == null &&
            moreOptionsInfo == null &&
            sharedTraitsInfo == null &&
            promptSharedTraitsInfo == null &&
            moreInfoCardInfo == null
        ) {
            // Stops repeated empty rebuilds: once the adapter list is empty, or no adapter exists,
            // nothing happens. For example, after clearAll the first qualifying call empties the
            // list and later calls skip.
            if (mainAdapter?.list?.isNotEmpty() == true) {
                constructMainList()
            }
        }
    }
    override fun sendNote() {}

    internal fun onAirplaneClicked() {
        interactionListener?.onAirplaneClicked()
    }

    /**
     * Needs a context for getHeight. Without one the root keeps its laid-out position, and
     * animateIn still moves it to y 0.
     */
    private fun prepForEntranceAnimation() {
        context?.let {
            binding?.root?.y = getHeight(it).toFloat() // Puts User fragment off screen
        }
    }

    /**
     * Slides the root from wherever prepForEntranceAnimation or animateOut left it to y 0 over 500
     * ms, with deceleration. isAnimatedIn turns true only in onAnimationEnd, so a second call made
     * during the slide is not stopped by the flag.
     */
    fun animateIn() {
        if (!isAnimatedIn) {
            binding?.root?.animate()?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimatedIn = true
                }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationRepeat(animation: Animator) { }
                override fun onAnimationStart(animation: Animator) { }
            })
                ?.y(0f)
                ?.setDuration(500)
                ?.setInterpolator(DecelerateInterpolator())
        }
    }

    /**
     * Slides the panel off screen, then invokes [completion]
     */
    fun animateOut(completion: () -> Unit) {
        // Runs only with a context, since the target y comes from getHeight; without one no
        // animation starts and completion is never called. isAnimatedIn is cleared before
        // completion runs, so the next animateIn is allowed.
        context?.let {
            binding?.root?.animate()?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // After animating out, reset scroll to top
                    binding?.list?.scrollToPosition(0)
                    isAnimatedIn = false
                    completion()
                }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationRepeat(animation: Animator) { }
                override fun onAnimationStart(animation: Animator) { }
            })
                ?.y(getHeight(it).toFloat())
                ?.setDuration(500)
                ?.setInterpolator(DecelerateInterpolator())
        }
    }

    /**
     * Hide report from the user
     */
    fun hideReport() {
        hideReport = true
    }

    /**
     * User chose to report
     */
    private fun reportUser() {
        // Uses the id of the profile currently bound and does nothing when no profile is bound.
        binding?.user?.id?.let { id ->
            interactionListener?.reportUser(id, isMatched)
        }
    }

    /**
     * Sends a block request for the bound profile asynchronously through the Retrofit API, and
     * only while an activity is present. On success it shows a toast and tells the host to finish.
     * A non-successful HTTP reply is only logged, and a network failure goes to presenter.onError.
     * The isAdded checks skip UI work when the fragment has left its activity before the reply
     * arrives.
     */
    private fun blockUser() {
        activity?.let {
            binding?.user?.id?.let { id ->
                val model = BlockUserModel(signedInUserId.toString(), id)
                MutualApi.getMutualApi().blockUser(model).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                        if (response.isSuccessful) {
                            if (isAdded) { // Only show if still on about user
                                Toast.makeText(context, resources.getString(R.string.block_success), Toast.LENGTH_SHORT)
                                    .show()

                                interactionListener?.finishUnmatchingOrBlocking()
                            }
                        } else {
                            Timber.e("Block User Failed. \nMessage: %s \nCode: %d, Body: $model", response.message(), response.code())
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Timber.e(t, "Block User Failed. Throwable Message: %s", t.localizedMessage)

                        if (isAdded) {
                            presenter.onError(R.string.error_block_fail, null, t.message)
                        }
                    }
                })
            }
        }
    }


    /**
     * Fills every profile-derived card from a PotentialMatch. The rest runs on the UI thread: the
     * header name, the like-button flag, the more-options card, the basic-info row, the four
     * detail cards, either the shared-traits or the prompt card, and an empty Instagram slot. Each
     * step marks its flag ready, so the list rebuilds once setAbout and setTags have also run.
     */
    fun setUser(user: PotentialMatch) {
        // Nulled on the caller's thread, before the UI-thread block is posted. A rebuild that
        // happens before that block runs therefore leaves out these five cards of the previous
        // profile.
        bioCardInfo = null
        familyCardInfo = null
        religionCardInfo = null
        sharedTraitsInfo = null
        promptSharedTraitsInfo = null

        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise. With no activity nothing is posted, and only the fallback branch at the end
        // runs.
        activity?.runOnUiThread {
            // The profile is bound first because the block below reads it back through
            // binding?.user. Without a binding that block is skipped and its fallback nulls the
            // cards.
            binding?.user = user

            val fullName = getCapitalizedFirstName(user)
            binding?.headerInclude?.usersFirstName?.text = fullName

            binding?.user?.run {
                isSignedInUser = id == signedInUserId.toString()

                // The like button is hidden on the viewer's own profile, on a matched profile and
                // on a same-gender profile.
                mainAdapter?.shouldNotSeeTheLikeButton =
                    isSignedInUser || isMatched || isSameGender

                val isVerified = profileStatus == User.ProfileStatus.VERIFIED.status

                // The second argument also covers isAdmirer. Both values are read now, so a later
                // change to hideReport or isAdmirer needs another setUser to show.
                moreOptionsInfo = ConversationPromptsAdapter.MoreOptionsInfo(
                    hideReport,
                    isSignedInUser || isMatched || isSameGender || isAdmirer
                )
                setMoreOptionsSet(true)

                val basicInfoList = mutableListOf<BasicInfoAdapter.BasicInfo>()
                // A missing age becomes 0 and missing height parts default to 0 before formatting.
                // Location and the verified badge are added only when present.
                basicInfoList.add(BasicInfoAdapter.AgeInfo(this.age ?: 0))

                // Height
                val heightString = heightToString(
                    this.heightIn ?: 0,
                    this.heightCm ?: 0,
                    res
                )
                basicInfoList.add(BasicInfoAdapter.HeightInfo(heightString))

                this.location?.let {
                    basicInfoList.add(
                        BasicInfoAdapter.LocationInfo(
                            location = it,
                            isWardhop = this.showAirplane ?: false
                        )
                    )
                }

                if (isVerified) {
                    basicInfoList.add(BasicInfoAdapter.VerifiedInfo())
                }

                basicInfoAdapter.list = basicInfoList


                //set bio card
                if (shouldHaveBioCard(this)) {
                    // A detail card appears when any of its source fields is set. Otherwise its
                    // slot is nulled but still marked ready, so the list can build without it.
                    bioCardInfo = ConversationPromptsAdapter.BioInfo(ConversationPromptsAdapter.BioTypes.BIO, this)
                    setBioSet(true)
                } else {
                    setNullBioCard()
                }

                //set family card
                if (shouldHaveFamilyCard(this)) {
                    familyCardInfo = ConversationPromptsAdapter.BioInfo(ConversationPromptsAdapter.BioTypes.FAMILY, this)
                    setFamilySet(true)
                } else {
                    setNullFamilyCard()
                }

                //set religion card
                if (shouldHaveReligionCard(this)) {
                    religionCardInfo = ConversationPromptsAdapter.BioInfo(ConversationPromptsAdapter.BioTypes.RELIGION, this)
                    setReligionSet(true)
                } else {
                    setNullReligionCard()
                }

                //set more info card
                if (shouldHaveMoreInfoCard(this)) {
                    moreInfoCardInfo = ConversationPromptsAdapter.BioInfo(ConversationPromptsAdapter.BioTypes.MORE_INFO, this)
                    setMoreInfoCardSet(true)
                } else {
                    setNullMoreInfoCard()
                }

                // Shared traits need the signed-in user stored by subscribeToUser. While it is
                // null, or on the viewer's own profile, both shared-trait cards are nulled by the
                // run branch below. Here the signed-in user's wrapped value is compared with the
                // profile's plain field.
                this@AboutUserFragment.user?.takeIf { !isSignedInUser }?.let { signedInUser ->
                    val sharedTraits = mutableListOf<SharedTrait>()
                    // Set by any matching category. Each category adds at most one SharedTrait,
                    // however many values overlap.
                    var showSharedTraitsCard = false

                    // Education
                    education?.let { theirEducation ->
                        if (signedInUser.education?.value == theirEducation) {
                            sharedTraits.add(
                                SharedTrait(
                                    type = AdvancedFilteringDataTypes.EDUCATION,
                                    title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.EDUCATION))
                                )
                            )
                            showSharedTraitsCard = true
                        }
                    }
                    // Specific School
                    school?.let { theirSchool ->
                        if (signedInUser.school == theirSchool) {
                            // Uses the EDUCATION type with its own title, so a profile that
                            // matches on both education and school gets two EDUCATION entries.
                            sharedTraits.add(
                                SharedTrait(
                                    type = AdvancedFilteringDataTypes.EDUCATION,
                                    title = getString(R.string.school)
                                )
                            )
                            showSharedTraitsCard = true
                        }
                    }

                    // Relationship Plans
                    relationshipGoals?.let { theirRelationshipGoals ->
                        val sharedRelationshipGoals = mutableListOf<AdvancedFiltersListOptionsEnum>()

                        // A goal counts when the signed-in user's list contains it. For example,
                        // their [A, B] against the viewer's [B, C] gives [B], so one
                        // RELATIONSHIP_PLANS trait is added. A null list on the viewer's side
                        // matches nothing.
                        theirRelationshipGoals.forEach { theirRelationshipGoal ->
                            if (signedInUser.relationshipGoals?.value?.contains(theirRelationshipGoal) == true) {
                                sharedRelationshipGoals.add(theirRelationshipGoal)
                            }
                        }

                        if (sharedRelationshipGoals.isNotEmpty()) {
                            sharedTraits.add(
                                SharedTrait(
                                    type = AdvancedFilteringDataTypes.RELATIONSHIP_PLANS,
                                    title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.RELATIONSHIP_PLANS))
                                )
                            )
                            showSharedTraitsCard = true
                        }
                    }

                    // Languages
                    languages?.let { theirLanguages ->
                        val sharedLanguages = mutableListOf<AdvancedFiltersListOptionsEnum>()

                        // Uses the same overlap rule as relationship goals: one shared language is
                        // enough for a single LANGUAGES trait.
                        theirLanguages.forEach { theirLanguage ->
                            if (signedInUser.languages?.value?.contains(theirLanguage) == true) {
                                sharedLanguages.add(theirLanguage)
                            }
                        }

                        if (sharedLanguages.isNotEmpty()) {
                            sharedTraits.add(
                                SharedTrait(
                                    type = AdvancedFilteringDataTypes.LANGUAGES,
                                    title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.LANGUAGES))
                                )
                            )
                            showSharedTraitsCard = true
                        }
                    }

                    // Pets
                    pets?.let { theirPets ->
                        if (signedInUser.pets?.value == theirPets) {
                            sharedTraits.add(
                                SharedTrait(
                                    type = AdvancedFilteringDataTypes.PETS,
                                    title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.PETS))
                                )
                            )
                            showSharedTraitsCard = true
                        }
                    }

                    // Fitness Level
                    fitness?.let { theirFitness ->
                        if (signedInUser.fitness?.value == theirFitness) {
                            sharedTraits.add(
                                SharedTrait(
                                    type = AdvancedFilteringDataTypes.FITNESS_LEVEL,
                                    title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.FITNESS_LEVEL))
                                )
                            )
                            showSharedTraitsCard = true
                        }
                    }

                    // Marital History
                    maritalHistory?.let { theirMaritalHistory ->
                        if (signedInUser.maritalHistory?.value == theirMaritalHistory) {
                            sharedTraits.add(
                                SharedTrait(
                                    type = AdvancedFilteringDataTypes.MARITAL_HISTORY,
                                    title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.MARITAL_HISTORY))
                                )
                            )
                            showSharedTraitsCard = true
                        }
                    }

                    // Has Children
                    hasChildren?.let { theirHasChildren ->
                        if (signedInUser.hasChildren?.value == theirHasChildren) {
                            sharedTraits.add(
                                SharedTrait(
                                    type = AdvancedFilteringDataTypes.HAS_CHILDREN,
                                    title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.HAS_CHILDREN))
                                )
                            )
                            showSharedTraitsCard = true
                        }
                    }

                    // Wants Children
                    wantsChildren?.let { theirWantsChildren ->
                        if (signedInUser.wantsChildren?.value == theirWantsChildren) {
                            sharedTraits.add(
                                SharedTrait(
                                    type = AdvancedFilteringDataTypes.WANTS_CHILDREN,
                                    title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.WANTS_CHILDREN))
                                )
                            )
                            showSharedTraitsCard = true
                        }
                    }

                    // Temple Recommend
                    templeRecommend?.let { theirTempleRecommend ->
                        if (signedInUser.templeRecommend?.value == theirTempleRecommend) {
                            sharedTraits.add(
                                SharedTrait(
                                    type = AdvancedFilteringDataTypes.TEMPLE_RECOMMEND,
                                    title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.TEMPLE_RECOMMEND))
                                )
                            )
                            showSharedTraitsCard = true
                        }
                    }

                    // Church Activity
                    churchActivity?.let { theirChurchActivity ->
                        if (signedInUser.churchActivity?.value == theirChurchActivity) {
                            sharedTraits.add(
                                SharedTrait(
                                    type = AdvancedFilteringDataTypes.CHURCH_ACTIVITY,
                                    title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.CHURCH_ACTIVITY))
                                )
                            )
                            showSharedTraitsCard = true
                        }
                    }

                    // Served A Mission
                    servedAMission?.let { theirServedAMission ->
                        if (signedInUser.servedAMission?.value == theirServedAMission) {
                            sharedTraits.add(
                                SharedTrait(
                                    type = AdvancedFilteringDataTypes.MISSION,
                                    title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.MISSION))
                                )
                            )
                            showSharedTraitsCard = true
                        }
                    }

                    // Mission Location
                    missionLocation?.let { theirMissionLocation ->
                        if (signedInUser.missionLocation == theirMissionLocation) {
                            // Shares the MISSION type with servedAMission but uses its own title,
                            // so both can appear together.
                            sharedTraits.add(
                                SharedTrait(
                                    type = AdvancedFilteringDataTypes.MISSION,
                                    title = getString(R.string.served_mission_more_info_title)
                                )
                            )
                            showSharedTraitsCard = true
                        }
                    }

                    // Willing to Relocate
                    willingToRelocate?.let { theirWillingToRelocate ->
                        if (signedInUser.willingToRelocate?.value == theirWillingToRelocate) {
                            sharedTraits.add(
                                SharedTrait(
                                    type = AdvancedFilteringDataTypes.RELOCATION,
                                    title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.RELOCATION))
                                )
                            )
                            showSharedTraitsCard = true
                        }
                    }

                    // Political Alignment
                    politicalAlignment?.let { theirPoliticalAlignment ->
                        signedInUser.politicalAlignment?.value?.let { signedInUserPoliticalAlignment ->
                            val small = max(theirPoliticalAlignment, signedInUserPoliticalAlignment) - 10
                            val large = min(theirPoliticalAlignment, signedInUserPoliticalAlignment)

                            // The two values count as shared when they differ by at most 10: small
                            // is the larger minus 10 and large is the smaller. For example, 40 and
                            // 48 give small 38 and large 40, a match; 40 and 55 give 45 and 40, no
                            // match. If either side is missing the check is skipped.
                            if (small <= large) {
                                sharedTraits.add(
                                    SharedTrait(
                                        type = AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT,
                                        title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT))
                                    )
                                )
                                showSharedTraitsCard = true
                            }
                        }
                    }

                    // With at least one match the traits card is shown and the prompt card
                    // removed. With none, setPromptToFillOutSharedTraitsInfo decides whether to
                    // ask the viewer to complete their own info.
                    if (showSharedTraitsCard) {
                        sharedTraitsInfo = ConversationPromptsAdapter.SharedTraitsInfo(
                            list = sharedTraits.toList()
                        )

                        setSharedTraitsSet(true)
                        setNullPromptSharedTraitsCard()
                    } else {
                        setPromptToFillOutSharedTraitsInfo(signedInUser = signedInUser)
                    }
                } ?: run {
                    setNullPromptSharedTraitsCard()
                    setNullSharedTraitsCard()
                }
            } ?: run {
                // Reached only when no profile is bound. Every detail card and both trait cards
                // are emptied, but moreOptionsSet is left as it was.
                setNullBioCard()
                setNullFamilyCard()
                setNullReligionCard()
                setNullMoreInfoCard()
                setNullPromptSharedTraitsCard()
                setNullSharedTraitsCard()
            }

            // No Instagram card is built from the profile here; the slot is emptied and marked
            // ready on each pass through this block.
            setNullInstagram()
        } ?: run {
            // Reached only without an activity, since runOnUiThread itself returns Unit. The cards
            // are emptied on the calling thread, and moreOptionsSet is left as it was.
            setNullBioCard()
            setNullFamilyCard()
            setNullReligionCard()
            setNullMoreInfoCard()
            setNullSharedTraitsCard()
            setNullPromptSharedTraitsCard()
            setNullInstagram()
        }
    }

    /**
     * Follows the same flow as the PotentialMatch overload for a full User, converted with
     * toPotentialMatch for binding, the header name and the card checks. Unlike that overload it
     * does not null promptSharedTraitsInfo up front, and it compares shared-trait fields with ==
     * as whole objects rather than through .value.
     */
    fun setUser(user: User) {
        bioCardInfo = null
        familyCardInfo = null
        religionCardInfo = null
        sharedTraitsInfo = null

        activity?.runOnUiThread {
            binding?.user = user.toPotentialMatch()

            val fullName = getCapitalizedFirstName(user.toPotentialMatch())
            binding?.headerInclude?.usersFirstName?.text = fullName

            user.run {
                isSignedInUser = id == signedInUserId.toString()

                mainAdapter?.shouldNotSeeTheLikeButton =
                    isSignedInUser || isMatched || isSameGender

                val isVerified = profileStatus == User.ProfileStatus.VERIFIED.status

                moreOptionsInfo = ConversationPromptsAdapter.MoreOptionsInfo(
                    hideReport,
                    isSignedInUser || isMatched || isSameGender || isAdmirer
                )
                setMoreOptionsSet(true)

                val basicInfoList = mutableListOf<BasicInfoAdapter.BasicInfo>()
                // Age, height and location follow the PotentialMatch overload, except that
                // heightIn is unwrapped with .value before formatting.
                basicInfoList.add(BasicInfoAdapter.AgeInfo(this.age ?: 0))

                // Height
                val heightString = heightToString(
                    this.heightIn?.value ?: 0,
                    this.heightCm ?: 0,
                    res
                )
                basicInfoList.add(BasicInfoAdapter.HeightInfo(heightString))

                this.location?.let {
                    basicInfoList.add(
                        BasicInfoAdapter.LocationInfo(
                            location = it,
                            isWardhop = this.showAirplane ?: false
                        )
                    )
                }

                if (isVerified) {
                    basicInfoList.add(BasicInfoAdapter.VerifiedInfo())
                }

                basicInfoAdapter.list = basicInfoList

                //set bio card
                if (shouldHaveBioCard(this.toPotentialMatch())) {
                    bioCardInfo = ConversationPromptsAdapter.BioInfo(ConversationPromptsAdapter.BioTypes.BIO, this.toPotentialMatch())
                    setBioSet(true)
                } else {
                    setNullBioCard()
                }

                //set family card
                if (shouldHaveFamilyCard(this.toPotentialMatch())) {
                    familyCardInfo = ConversationPromptsAdapter.BioInfo(ConversationPromptsAdapter.BioTypes.FAMILY, this.toPotentialMatch())
                    setFamilySet(true)
                } else {
                    setNullFamilyCard()
                }

                //set religion card
                if (shouldHaveReligionCard(this.toPotentialMatch())) {
                    religionCardInfo = ConversationPromptsAdapter.BioInfo(ConversationPromptsAdapter.BioTypes.RELIGION, this.toPotentialMatch())
                    setReligionSet(true)
                } else {
                    setNullReligionCard()
                }

                if (shouldHaveMoreInfoCard(this.toPotentialMatch())) {
                    moreInfoCardInfo = ConversationPromptsAdapter.BioInfo(ConversationPromptsAdapter.BioTypes.MORE_INFO, this.toPotentialMatch())
                    setMoreInfoCardSet(true)
                } else {
                    setNullMoreInfoCard()
                }

                if (!isSignedInUser) { // User (current) - ensures that it doesn't show shared traits for user
                    // A missing signed-in user falls through to the run block below, which nulls
                    // both trait cards.
                    this@AboutUserFragment.user?.let { signedInUser ->
                        val sharedTraits = mutableListOf<SharedTrait>()
                        // Each category below counts only when the shown user's field has
                        // isVisible == true, except school and mission location, which are
                        // compared directly.
                        var showSharedTraitsCard = false

                        // Education
                        education?.let { theirEducation ->
                            if (theirEducation.isVisible == true && signedInUser.education == theirEducation) {
                                sharedTraits.add(
                                    SharedTrait(
                                        type = AdvancedFilteringDataTypes.EDUCATION,
                                        title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.EDUCATION))
                                    )
                                )
                                showSharedTraitsCard = true
                            }
                        }
                        school?.let { theirSchool ->
                            if (signedInUser.school == theirSchool) {
                                sharedTraits.add(
                                    SharedTrait(
                                        type = AdvancedFilteringDataTypes.EDUCATION,
                                        title = getString(R.string.school)
                                    )
                                )
                                showSharedTraitsCard = true
                            }
                        }

                        // Relationship Plans
                        relationshipGoals?.let { theirRelationshipGoals ->
                            if (theirRelationshipGoals.isVisible == true) {
                                // A visible goal list whose value is null is treated as having no
                                // goals.
                                theirRelationshipGoals.value?.let {
                                    val sharedRelationshipGoals = mutableListOf<AdvancedFiltersListOptionsEnum>()

                                    it.forEach { theirRelationshipGoal ->
                                        if (signedInUser.relationshipGoals?.value?.contains(theirRelationshipGoal) == true) {
                                            sharedRelationshipGoals.add(theirRelationshipGoal)
                                        }
                                    }

                                    if (sharedRelationshipGoals.isNotEmpty()) {
                                        sharedTraits.add(
                                            SharedTrait(
                                                type = AdvancedFilteringDataTypes.RELATIONSHIP_PLANS,
                                                title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.RELATIONSHIP_PLANS))
                                            )
                                        )
                                        showSharedTraitsCard = true
                                    }
                                }
                            }
                        }

                        // Languages
                        languages?.let { theirLanguages ->
                            if (theirLanguages.isVisible == true) {
                                // A visible language list whose value is null is treated as having
                                // no languages; otherwise the overlap rule matches that of
                                // relationship goals.
                                theirLanguages.value?.let { languages ->
                                    val sharedLanguages = mutableListOf<AdvancedFiltersListOptionsEnum>()

                                    languages.forEach { theirLanguage ->
                                        if (signedInUser.languages?.value?.contains(theirLanguage) == true) {
                                            sharedLanguages.add(theirLanguage)
                                        }
                                    }

                                    if (sharedLanguages.isNotEmpty()) {
                                        sharedTraits.add(
                                            SharedTrait(
                                                type = AdvancedFilteringDataTypes.LANGUAGES,
                                                title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.LANGUAGES))
                                            )
                                        )
                                        showSharedTraitsCard = true
                                    }
                                }
                            }
                        }

                        // Pets
                        pets?.let { theirPets ->
                            if (theirPets.isVisible == true && signedInUser.pets == theirPets) {
                                sharedTraits.add(
                                    SharedTrait(
                                        type = AdvancedFilteringDataTypes.PETS,
                                        title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.PETS))
                                    )
                                )
                                showSharedTraitsCard = true
                            }
                        }

                        // Fitness Level
                        fitness?.let { theirFitness ->
                            if (theirFitness.isVisible == true && signedInUser.fitness == theirFitness) {
                                sharedTraits.add(
                                    SharedTrait(
                                        type = AdvancedFilteringDataTypes.FITNESS_LEVEL,
                                        title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.FITNESS_LEVEL))
                                    )
                                )
                                showSharedTraitsCard = true
                            }
                        }

                        // Marital History
                        maritalHistory?.let { theirMaritalHistory ->
                            if (theirMaritalHistory.isVisible == true && signedInUser.maritalHistory == theirMaritalHistory) {
                                sharedTraits.add(
                                    SharedTrait(
                                        type = AdvancedFilteringDataTypes.MARITAL_HISTORY,
                                        title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.MARITAL_HISTORY))
                                    )
                                )
                                showSharedTraitsCard = true
                            }
                        }

                        // Has Children
                        hasChildren?.let { theirHasChildren ->
                            if (theirHasChildren.isVisible == true && signedInUser.hasChildren == theirHasChildren) {
                                sharedTraits.add(
                                    SharedTrait(
                                        type = AdvancedFilteringDataTypes.HAS_CHILDREN,
                                        title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.HAS_CHILDREN))
                                    )
                                )
                                showSharedTraitsCard = true
                            }
                        }

                        // Wants Children
                        wantsChildren?.let { theirWantsChildren ->
                            if (theirWantsChildren.isVisible == true && signedInUser.wantsChildren == theirWantsChildren) {
                                sharedTraits.add(
                                    SharedTrait(
                                        type = AdvancedFilteringDataTypes.WANTS_CHILDREN,
                                        title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.WANTS_CHILDREN))
                                    )
                                )
                                showSharedTraitsCard = true
                            }
                        }

                        // Temple Recommend
                        templeRecommend?.let { theirTempleRecommend ->
                            if (theirTempleRecommend.isVisible == true && signedInUser.templeRecommend == theirTempleRecommend) {
                                sharedTraits.add(
                                    SharedTrait(
                                        type = AdvancedFilteringDataTypes.TEMPLE_RECOMMEND,
                                        title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.TEMPLE_RECOMMEND))
                                    )
                                )
                                showSharedTraitsCard = true
                            }
                        }

                        // Church Activity
                        churchActivity?.let { theirChurchActivity ->
                            if (theirChurchActivity.isVisible == true && signedInUser.churchActivity == theirChurchActivity) {
                                sharedTraits.add(
                                    SharedTrait(
                                        type = AdvancedFilteringDataTypes.CHURCH_ACTIVITY,
                                        title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.CHURCH_ACTIVITY))
                                    )
                                )
                                showSharedTraitsCard = true
                            }
                        }

                        // Served A Mission
                        servedAMission?.let { theirServedAMission ->
                            if (theirServedAMission.isVisible == true && signedInUser.servedAMission == theirServedAMission) {
                                sharedTraits.add(
                                    SharedTrait(
                                        type = AdvancedFilteringDataTypes.MISSION,
                                        title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.MISSION))
                                    )
                                )
                                showSharedTraitsCard = true
                            }
                        }

                        // Mission Location
                        missionLocation?.let { theirMissionLocation ->
                            if (signedInUser.missionLocation == theirMissionLocation) {
                                sharedTraits.add(
                                    SharedTrait(
                                        type = AdvancedFilteringDataTypes.MISSION,
                                        title = getString(R.string.served_mission_more_info_title)
                                    )
                                )
                                showSharedTraitsCard = true
                            }
                        }

                        // Willing to Relocate
                        willingToRelocate?.let { theirWillingToRelocate ->
                            if (theirWillingToRelocate.isVisible == true && signedInUser.willingToRelocate == theirWillingToRelocate) {
                                sharedTraits.add(
                                    SharedTrait(
                                        type = AdvancedFilteringDataTypes.RELOCATION,
                                        title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.RELOCATION))
                                    )
                                )
                                showSharedTraitsCard = true
                            }
                        }

                        // Political Alignment
                        politicalAlignment?.let { theirPoliticalAlignment ->
                            if (theirPoliticalAlignment.isVisible == true) {
                                // Both values must be present. The within-10 rule of the other
                                // overload then applies; for example, 30 and 35 give small 25 and
                                // large 30, a match.
                                val theirValue = theirPoliticalAlignment.value
                                val signedInUserValue = signedInUser.politicalAlignment?.value
                                if (theirValue != null && signedInUserValue != null) {
                                    val small = max(theirValue, signedInUserValue) - 10
                                    val large = min(theirValue, signedInUserValue)

                                    if (small <= large) {
                                        sharedTraits.add(
                                            SharedTrait(
                                                type = AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT,
                                                title = getString(getHeaderTitleId(AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT))
                                            )
                                        )
                                        showSharedTraitsCard = true
                                    }
                                }
                            }
                        }

                        if (showSharedTraitsCard) {
                            setNullPromptSharedTraitsCard()

                            sharedTraitsInfo = ConversationPromptsAdapter.SharedTraitsInfo(
                                list = sharedTraits.toList()
                            )
                            setSharedTraitsSet(true)
                        } else {
                            setPromptToFillOutSharedTraitsInfo(signedInUser = signedInUser)
                        }
                    } ?: run {
                        setNullPromptSharedTraitsCard()
                        setNullSharedTraitsCard()
                    }
                } else { // Should be user
                    setNullPromptSharedTraitsCard()
                    setNullSharedTraitsCard()
                }
            }

            setNullInstagram()
        } ?: run {
            setNullBioCard()
            setNullFamilyCard()
            setNullReligionCard()
            setNullMoreInfoCard()
            setNullSharedTraitsCard()
            setNullPromptSharedTraitsCard()
            setNullInstagram()
        }
    }

    /**
     * Called only when no trait matched. If UserInfoValidation finds the viewer's own personal
     * info incomplete, an empty PromptSharedTraitsInfo card invites them to fill it in; otherwise
     * neither trait card is shown. Both branches mark both trait flags ready.
     */
    private fun setPromptToFillOutSharedTraitsInfo(signedInUser: User) {
        if (!UserInfoValidation.isPersonalInfoComplete(signedInUser)) {
            promptSharedTraitsInfo = ConversationPromptsAdapter.PromptSharedTraitsInfo()
            setPromptSharedTraitsSet(true)
            setNullSharedTraitsCard()
        } else {
            // Just in case that the prompt card didn't get removed
            setNullSharedTraitsCard()
            setNullPromptSharedTraitsCard()
        }
    }

    /**
     * Returns true as soon as any one bio field is present. String fields must be non-empty, while
     * the others only need to be non-null. For example, a profile with only hometown set gets a
     * bio card.
     */
    private fun shouldHaveBioCard(user: PotentialMatch): Boolean {
        when {
            !user.work.isNullOrEmpty() -> return true
            !user.hometown.isNullOrEmpty() -> return true
            !user.livingIn.isNullOrEmpty() -> return true
            user.education != null -> return true
            !user.school.isNullOrEmpty() -> return true
            user.languages != null -> return true
            user.willingToRelocate != null -> return true
            else -> return false
        }
    }

    /**
     * Returns true when any of the four family fields is non-null.
     */
    private fun shouldHaveFamilyCard(user: PotentialMatch): Boolean {
        when {
            user.maritalHistory != null -> return true
            user.hasChildren != null -> return true
            user.wantsChildren != null -> return true
            user.relationshipGoals != null -> return true
            else -> return false
        }
    }

    /**
     * Returns true when any religion field is present. missionLocation must be non-empty, and
     * denomination counts here although it is not one of the shared traits.
     */
    private fun shouldHaveReligionCard(user: PotentialMatch): Boolean {
        when {
            user.churchActivity != null -> return true
            user.templeRecommend != null -> return true
            user.servedAMission != null -> return true
            !user.missionLocation.isNullOrEmpty() -> return true
            user.denomination != null -> return true
            else -> return false
        }
    }

    /**
     * Returns true when any more-info field is non-null. smoking and alcohol count here although
     * neither is compared as a shared trait.
     */
    private fun shouldHaveMoreInfoCard(user: PotentialMatch): Boolean {
        when {
            user.pets != null -> return true
            user.fitness != null -> return true
            user.politicalAlignment != null -> return true
            user.smoking != null -> return true
            user.alcohol != null -> return true
            else -> return false
        }
    }

    /**
     * Null slots are skipped, so item positions shift with the data. For example, with no trait
     * card and no bio card, the first prompt becomes item 0. The whole list is replaced on each
     * call and fully notified.
     */
    private fun constructMainList() {
        val list = mutableListOf<ConversationPromptsAdapter.Info>()

        promptSharedTraitsInfo?.let { list.add(it) }
        sharedTraitsInfo?.let { list.add(it) }

        bioCardInfo?.let { list.add(it) }
        prompt1Info?.let { list.add(it) }
        instagramInfo?.let { list.add(it) }
        familyCardInfo?.let { list.add(it) }
        prompt2Info?.let { list.add(it) }
        religionCardInfo?.let { list.add(it) }
        prompt3Info?.let { list.add(it) }
        moreInfoCardInfo?.let { list.add(it) }
        tagsInfo?.let { list.add(it) }
        moreOptionsInfo?.let { list.add(it) }

        mainAdapter?.list = list

        // Notifying while RecyclerView is computing a layout throws, so that case is skipped. It
        // is also skipped when there is no binding, because the null comparison with false fails.
        // Off the main thread the notification is posted to the list.
        if (binding?.list?.isComputingLayout == false) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                binding?.list?.post {
                    mainAdapter?.notifyDataSetChanged()
                }
            } else {
                mainAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Fetches the Instagram media of userId on the IO scheduler. A Success with a non-empty list
     * makes an Instagram card. An empty or null list, any other response, or an error all leave
     * the slot empty, and every outcome marks the slot ready.
     */
    private fun loadIGMedia(userId: String) {
        Single.fromCallable {
            userRepo.getIGImages(userId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    when (response) {
                        is Response.Success -> {
                            instagramInfo = response.data.list?.let {
                                if (it.isNotEmpty()) {
                                    ConversationPromptsAdapter.InstagramInfo(it)
                                } else {
                                    null
                                }
                            }
                            setInstagramSet(true)
                        }
                        // If unsuccessful treat it as if no images exist to show
                        else -> {
                            setNullInstagram()
                        }
                    }
                }, { error ->
                    setNullInstagram()
                    Timber.e(error)
                })
    }

    /**
     * Accepts only the first call after a clear: once tagsSet is true, later calls return at once
     * until clearTags resets it. A null pair, or two empty lists, marks tags ready with no card.
     * Otherwise both lists go into one TagsInfo, so (empty, [x]) still builds a card.
     */
    fun setTags(tags: Pair<ArrayList<Interest>, ArrayList<Interest>>?) {
        if (tagsSet) {
            return
        }

        tagsInfo = null

        if (tags == null) {
            setTagsSet(true)
            return
        }

        if (tags.first.isNotEmpty() || tags.second.isNotEmpty()) {
            tagsInfo = ConversationPromptsAdapter.TagsInfo(tags.first, tags.second)
        }
        setTagsSet(true)
    }

    /**
     * Each setNull helper empties one slot and marks it ready, meaning the card is settled as
     * absent. The clear helpers below instead mark the slot unready, which holds back the next
     * full build.
     */
    private fun setNullBioCard() {
        bioCardInfo = null
        setBioSet(true)
    }

    private fun setNullFamilyCard() {
        familyCardInfo = null
        setFamilySet(true)
    }

    private fun setNullReligionCard() {
        religionCardInfo = null
        setReligionSet(true)
    }

    private fun setNullMoreInfoCard() {
        moreInfoCardInfo = null
        setMoreInfoCardSet(true)
    }

    private fun setNullSharedTraitsCard() {
        sharedTraitsInfo = null
        setSharedTraitsSet(true)
    }

    private fun setNullPromptSharedTraitsCard() {
        promptSharedTraitsInfo = null
        setPromptSharedTraitsSet(true)
    }

    private fun setNullInstagram() {
        instagramInfo = null
        setInstagramSet(true)
    }

    /**
     * Each public clear helper empties a slot and sets its flag false, so the list stops
     * rebuilding until that source is supplied again; clearAll calls all of them.
     */
    fun clearTags() {
        tagsInfo = null
        setTagsSet(false)
    }

    /**
     * All three prompt slots share the single aboutSet flag.
     */
    fun clearAbout() {
        prompt1Info = null
        prompt2Info = null
        prompt3Info = null
        setAboutSet(false)
    }

    fun clearInstagram() {
        instagramInfo = null
        setInstagramSet(false)
    }

    fun clearBio() {
        bioCardInfo = null
        setBioSet(false)
    }

    fun clearFamily() {
        familyCardInfo = null
        setFamilySet(false)
    }


    fun clearReligion() {
        religionCardInfo = null
        setReligionSet(false)
    }

    fun clearMoreInfo() {
        moreInfoCardInfo = null
        setMoreInfoCardSet(false)
    }

    fun clearSharedTraits() {
        sharedTraitsInfo = null
        setSharedTraitsSet(false)
    }

    fun clearPromptSharedTraits() {
        promptSharedTraitsInfo = null
        setPromptSharedTraitsSet(false)
    }

    fun clearMoreOptions() {
        moreOptionsInfo = null
        setMoreOptionsSet(false)
    }

    /**
     * Fills up to three prompt slots from promptList after sorting it with PromptOrderComparator.
     * Sorted positions 0, 1 and 2 go to slots 1, 2 and 3, and later prompts are dropped. A prompt
     * with null or empty text leaves its slot empty without moving later prompts up, so sorted
     * [empty, "a", "b"] fills slots 2 and 3 only.
     */
    fun setAbout(promptList: List<Prompt>): Unit {
        prompt1Info = null
        prompt2Info = null
        prompt3Info = null

        if (promptList.isEmpty()) {
            setAboutSet(true)
            return
        }

        (HomeFragment.questions ?: NewOnboardingMainActivity.questions)?.also { allQuestions ->
            promptList
                .sortedWith(PromptOrderComparator()).forEachIndexed { index, prompt ->
                    prompt.text?.let { text ->
                        if (text.isNotEmpty()) {
                            // The question whose id equals the prompt's promptId supplies the
                            // question text and key. When none matches, both are copied in as
                            // null.
                            val question = allQuestions.find {
                                it.id == prompt.promptId
                            }

                            when (index) {
                                0 -> prompt1Info = ConversationPromptsAdapter.PromptInfo(
                                    prompt = prompt.copy(
                                        question = question?.question,
                                        questionKey = question?.questionKey
                                    )
                                )

                                1 -> prompt2Info = ConversationPromptsAdapter.PromptInfo(
                                    prompt = prompt.copy(
                                        question = question?.question,
                                        questionKey = question?.questionKey
                                    )
                                )

                                2 -> prompt3Info = ConversationPromptsAdapter.PromptInfo(
                                    prompt = prompt.copy(
                                        question = question?.question,
                                        questionKey = question?.questionKey
                                    )
                                )
                            }
                        }
                    }
                }
        }

        // Also reached when neither HomeFragment.questions nor NewOnboardingMainActivity.questions
        // is available. In that case the prompts are marked ready with no cards.
        setAboutSet(true)
    }

    /**
     * Only stores isAdmirer for the more-options card. It takes effect on the next setUser and
     * does not touch any view.
     */
    fun setNoteButtonVisibility(isAdmirer: Boolean) {
        this.isAdmirer = isAdmirer
    }

    /**
     * Slides the panel out first, so both the close and the note-sent callbacks run only after the
     * animation ends.
     */
    private fun closeMoreInfoAfterSendNote() {
        animateOut {
            interactionListener?.onClick()
            noteSentListener?.onNoteSent()
        }
    }

    /**
     * launchWhenStarted holds the dialog until the fragment is at least started; the OK button
     * only dismisses it.
     */
    private fun cantShareOtherProfile() {
        lifecycleScope.launchWhenStarted {
            context?.let { ctx ->
                val builder = AlertDialog.Builder(ctx, R.style.MyDialogTheme)
                builder.setTitle(resources.getString(R.string.cant_share_profile_title))
                builder.setMessage(resources.getString(R.string.cant_share_other_profile_message))
                builder.setPositiveButton(resources.getString(R.string.ok)) { _, _ -> }
                builder.showAlertDialogWithDefaultInsets()
            }
        }
    }

    /**
     * Shows the share-failure text, then a blank line, then the raw error message.
     */
    private fun onConstructProfileLinkFailed(errorMessage: String) {
        lifecycleScope.launchWhenStarted {
            context?.let { ctx ->
                val builder = AlertDialog.Builder(ctx, R.style.MyDialogTheme)
                builder.setTitle(resources.getString(R.string.notes_purchase_error_oops))
                builder.setMessage(
                    String.format(
                        "%s \n\nError: %s",
                        resources.getString(R.string.share_profile_fail),
                        errorMessage
                    )
                )
                builder.setPositiveButton(resources.getString(R.string.ok)) { _, _ -> }
                builder.showAlertDialogWithDefaultInsets()
            }
        }
    }

    /**
     * Blocks a second chooser while one is open; it is reset only when the launched chooser
     * returns a result.
     */
    private var shareProfileBeingViewed = false
    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val shareProfileResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        shareProfileBeingViewed = false
    }

    /**
     * Sends message as plain text through the system chooser and records whether the viewer shared
     * their own profile or someone else's. The work is deferred until the fragment is started, and
     * further calls do nothing while a chooser is open.
     */
    private fun shareProfileThroughShareSheet(message: String, isOwnProfile: Boolean) {
        lifecycleScope.launchWhenStarted {
            if (!shareProfileBeingViewed) {
                shareProfileBeingViewed = true

                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, message)

                shareProfileResultLauncher.launch(Intent.createChooser(shareIntent, resources.getString(R.string.share_profile)))
                when (isOwnProfile) {
                    true -> Analytics.track("user_shared_own_profile")
                    false -> Analytics.track("user_shared_other_profile")
                }
            }
        }
    }


    /**
     * Implemented by the host. Everything the fragment does not finish itself, such as closing,
     * liking, reporting, opening media or personal info, is forwarded here, and calls are dropped
     * while no listener is set.
     */
    interface InteractionListener {
        fun finishUnmatchingOrBlocking()
        fun isPremium(): Boolean
        fun likeFromMoreInfo()
        fun onAirplaneClicked()
        fun onClick()
        fun openActionSheet(media: CommentModalMedia, gender: Gender, potentialMatch: PotentialMatch)
        fun openIGOrPromptMedia(url: String, isIgMedia: Boolean)
        fun openPersonalInfo()
        fun reportUser(id: String, isMatched: Boolean)
    }

    /**
     * Notified after the panel has slid out following a sent note.
     */
    interface NoteSentListener {
        fun onNoteSent()
    }

    companion object {
        const val RESULT_SUCCESS: Int = 1001
        const val REQUEST_SEND_NOTE: Int = 5050
        const val REQUEST_RECEIVE_NOTE: Int = 5051
    }

    override fun openPersonalInfo() {
        interactionListener?.openPersonalInfo()
    }

    /**
     * Records the tap with Firebase as the analytics target, then forwards it. The adapter's
     * shouldNotSeeTheLikeButton flag, set in setUser, is what hides the button.
     */
    override fun like() {
        Analytics.track("more_info_like_profile_tapped", AnalyticsTrackerSelector.FIREBASE)

        interactionListener?.likeFromMoreInfo()
    }

    /**
     * Ignored on the viewer's own, matched or same-gender profile, the same rule setUser uses for
     * the like button. Gender maps to MALE only for the exact string "male"; any other value, null
     * included, maps to FEMALE.
     */
    override fun openActionSheet(media: CommentModalMedia) {
        if (isSignedInUser || isMatched || isSameGender) {
            return
        }

        binding?.user?.let { usersProfile ->
            Timber.i("potentialMatchID ${usersProfile.id}")

            interactionListener?.openActionSheet(
                media,
                if (usersProfile.gender == "male") Gender.MALE else Gender.FEMALE,
                usersProfile
            )
        }
    }

    /**
     * Forwards the URL with the Instagram flag always false.
     */
    override fun openPhoto(url: String) {
        interactionListener?.openIGOrPromptMedia(url, false)
    }

    /**
     * Looks the name up through the top-level getStringId with this fragment's context, and
     * returns 0 when no context exists.
     */
    override fun getStringId(stringName: String): Int {
        context?.let {
            return getStringId(context = it, stringName = stringName)
        }
        return 0
    }

    /**
     * Also used by the header close button. Nothing animates here; closing is left to the host's
     * onClick.
     */
    override fun closeMoreInfoPanel() {
        interactionListener?.onClick()
    }

    override fun openMediaPreview(url: String, isInstagramMedia: Boolean) {
        interactionListener?.openIGOrPromptMedia(url, isInstagramMedia)
    }

    /**
     * Lets the user choose between report and block through chooseReportOrBlock; either choice
     * acts on the bound profile.
     */
    override fun reportProfile() {
        chooseReportOrBlock(
            context = context,
            resources = resources,
            reportUser = { reportUser() },
            blockUser = { blockUser() }
        )
    }

    /**
     * Allowed when the profile permits sharing or is the viewer's own; otherwise an explanation
     * dialog is shown. The link request carries the id, an expiry from getProfileLinkExpiresAt and
     * whether the gender is "male". It also carries callbacks that either open the share sheet or
     * show the failure dialog.
     */
    override fun shareProfile() {
        binding?.user?.let { potentialMatch ->
            if (potentialMatch.canShareProfile == true || potentialMatch.id == signedInUserId) {
                context?.let { ctx ->
                    constructProfileLinkAndShare(
                        ProfileLinkRequest(
                            potentialMatch.id.toString(),
                            getProfileLinkExpiresAt(),
                            null,
                            potentialMatch.gender == "male",
                            potentialMatch.firstName ?: "",
                            resources,
                            potentialMatch.id == signedInUserId,
                            { message, isOwnProfile ->
                                shareProfileThroughShareSheet(message, isOwnProfile)
                            },
                            { errorMessage ->
                                onConstructProfileLinkFailed(errorMessage)
                            }
                        )
                    )
                }
            } else {
                cantShareOtherProfile()
            }
        }
    }

    /**
     * Scrolls only when the item is not fully visible. With items 2 to 5 fully shown, position 7
     * or 1 scrolls and position 3 does not. When nothing is fully visible both bounds are
     * RecyclerView.NO_POSITION, which is -1, so any non-negative position scrolls.
     */
    override fun scrollToItemAt(position: Int) {
        (binding?.list?.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            if (position > lastPosition || position < firstPosition) {
                binding?.list?.smoothScrollToPosition(position)
            }
        }
    }

    /**
     * Builds the support dialog model. The user comes from the loaded signed-in profile, or from
     * getEmptySimpleUser while that is still null, and premium comes from premiumModel. Without a
     * context it only logs the error code and message and returns null.
     */
    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog? {
        context?.let { ctx ->
            return getSupportDialog(
                SupportRequest(
                    messageId = messageId,
                    context = ctx,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    user = user?.toSimpleUser() ?: getEmptySimpleUser(),
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    fragManager = childFragmentManager,
                    isPremium = premiumModel?.enabled ?: false,
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            )
        }

        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")

        return null
    }

    /**
     * Builds the dialog only while attached to an activity, and shows it only while that activity
     * is not finishing and isRunning holds.
     */
    private fun showAlertDialog(dialog: com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog) {
        activity?.let { act ->
            val builder = getAlertDialogBuilder(act, dialog)
            if (!act.isFinishing && act.isRunning()) {
                builder.showAlertDialogWithDefaultInsets()
            }
        }
    }

    /**
     * Switches to the UI thread and shows the state's dialog when it is this module's AlertDialog
     * type. Other dialog values are ignored, and nothing happens without an activity.
     */
    override fun updateState(state: AboutUserPresenter.State) {
        activity?.runOnUiThread {
            (state.dialog as? com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog)?.let { dialog ->
                showAlertDialog(dialog)
            }
        }
    }
}
