/*
 * Shows another user's profile details (relationship interest, verified and airplane badges,
 * prompt answer, tags, mutual friends and Instagram media) and offers note, report and block
 * actions. The host activity must implement InteractionListener, and onAttach injects the fields
 * before the view is built. The public setters write into the view binding, so onCreateView must
 * have run before any of them is called. onStart loads the signed-in user's premium balance, which
 * decides where the note button leads, and onStop disposes that load. Blocking calls the API
 * directly and then, on success, closes or notifies the host depending on its activity type.
 */
package com.prilaren.moreInfo

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.prilaren.C
import com.prilaren.R
import com.prilaren.activity.UnMatchActivity
import com.prilaren.analytics.Analytics
import com.prilaren.databinding.ItemAboutUserBinding
import com.prilaren.dataobjects.BlockUserModel
import com.prilaren.dataobjects.FbImageUser
import com.prilaren.dataobjects.User
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.utils.getDrawableId
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.home.HomeFragment
import com.prilaren.models.ConnectionsMutualFriendsModel
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.models.Prompt
import com.prilaren.models.Tag
import com.prilaren.moreInfo.instagram.InstagramGridAdapter
import com.prilaren.premium.PremiumRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.service.MutualApi
import com.prilaren.shouldShowAirplaneInDebugMode
import com.prilaren.ui.NotesPurchaseStockActivity
import com.prilaren.ui.SendNoteActivity
import com.prilaren.ui.ViewProfileActivity
import com.prilaren.ui.adapters.MutualFriendsRecyclerAdapter
import com.prilaren.ui.adapters.TagAdapter
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import com.prilaren.util.AndroidResourceProvider

import io.reactivex.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback

import timber.log.Timber

class AboutUserFragment : Fragment() {

    private lateinit var binding: ItemAboutUserBinding
    @Inject
    lateinit var userRepo: UserRepository
    @JvmField
    @Inject
    @Named("user_id")
    var signedInUserId: Long = 0
    @Inject
    lateinit var premiumRepo: PremiumRepository
    /**
     * A new container is made in each onStart and disposed in onStop, so the premium load only
     * lives while the fragment is started.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Set by the first non-null setTags call, after which later calls are ignored until clearTags
     * resets it.
     */
    private var tagsSet = false
    private var interactionListener: InteractionListener? = null
    @Inject
    lateinit var tagRepo: TagRepository
    /**
     * Forwarded to UnMatchActivity when the user chooses to report.
     */
    var isMatched = false
    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Notified from onActivityResult after a note screen returns RESULT_SUCCESS.
     */
    var noteSentListener: NoteSentListener? = null

    /**
     * Null until the premium load succeeds; the note button treats null as a zero balance.
     */
    private var premiumModel: PremiumBalanceModel? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement InteractionListener;
        // injection follows so the repositories and preferences are ready before onCreateView.
        interactionListener = context as InteractionListener
        Injection.inject(this)
    }

    override fun onDetach() {
        super.onDetach()
        interactionListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ItemAboutUserBinding.inflate(inflater, container, false)
        // context!! holds here because onCreateView only runs while attached.
        binding.setRes(AndroidResourceProvider(context!!, resources, activity?.theme))
        // The seek bar only displays the interest and cannot be dragged.
        binding.relationshipInterestSeekBar.isEnabled = false
        binding.imgSendNote.setOnClickListener {
            activity?.let {
                val user = binding.user
                if (user != null && user.id != null) {
                    // Example: with premiumModel still null the balance is 0, so the purchase
                    // screen opens; with a balance of 2 the send-note screen opens.
                    val balance = premiumModel?.connection_note?.balance ?: 0
                    if (balance > 0) {
                        val intent = Intent(it, SendNoteActivity::class.java)
                        intent.putExtra(SendNoteActivity.KEY_USER, binding.user)
                        // Both screens use REQUEST_SEND_NOTE, so onActivityResult handles either
                        // the same way.
                        startActivityForResult(intent, REQUEST_SEND_NOTE)
                    } else {
                        val intent = Intent(it, NotesPurchaseStockActivity::class.java)
                        intent.putExtra(NotesPurchaseStockActivity.KEY_USER, binding.user)
                        startActivityForResult(intent, REQUEST_SEND_NOTE)
                    }
                }
            }
        }

        binding.selectableReport.setOnClickListener {
            chooseReportOrBlock()
        }
        binding.scrollView.setOnClickListener {
            interactionListener?.onClick()

        }
        // Wrapping flex rows let tags flow onto new lines instead of scrolling sideways.
        val sharedTagsLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
        sharedTagsLayoutManager.justifyContent = JustifyContent.FLEX_START;
        sharedTagsLayoutManager.flexWrap = FlexWrap.WRAP;
        binding.sharedTagsRecycler.layoutManager = sharedTagsLayoutManager


        val otherTagsLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
        otherTagsLayoutManager.justifyContent = JustifyContent.FLEX_START;
        otherTagsLayoutManager.flexWrap = FlexWrap.WRAP;
        binding.otherTagsRecycler.layoutManager = otherTagsLayoutManager


        // The adapter is attached once here; setUser and loadIGMedia only replace its list.
        binding.instagramRecyclerView.adapter = instagramAdapter

        binding.airPlaneIcon.setOnClickListener {
            interactionListener?.onAirplaneClicked()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            Analytics.setCurrentScreen(it, "About User", null)
        }
        // A disposed CompositeDisposable disposes anything added later at once, so a fresh one is
        // needed on every start.
        disposables = CompositeDisposable()
        disposables?.add(premiumRepo.getForUser(signedInUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A failed response leaves the previously loaded premiumModel in place.
                if (it is Response.Success) {
                    premiumModel = it.data
                }
            })
    }

    override fun onStop() {
        super.onStop()
        // Disposing stops a pending premium result from being delivered after the fragment stops.
        disposables?.dispose()
    }

    fun hideReport() {
        binding.selectableReport.visibility = View.GONE
    }

    private fun chooseReportOrBlock() {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(resources.getString(R.string.report_or_block))
        // The item index picks the action: 0 reports, 1 asks to block, any other index only
        // dismisses, so the string array's order must match.
        builder.setItems(resources.getStringArray(R.array.report_or_block),
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    0 -> {
                        reportUser()
                    }
                    1 -> {
                        showBlockUserDialog()
                    }
                    else -> {
                        dialog.dismiss()
                    }
                }
            })
        builder.create().show()
    }

    private fun reportUser() {
        activity?.let {
            // Nothing opens when no user or user id is bound.
            binding.user?.id?.let { otherUserId ->
                UnMatchActivity.start(it, otherUserId, false,
                    this.isMatched)
            }
        }
    }

    private fun showBlockUserDialog() {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(resources.getString(R.string.are_you_sure))
        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setMessage(resources.getString(R.string.block_description)).setCancelable(false)
            .setPositiveButton(resources.getString(R.string.block),
                DialogInterface.OnClickListener { dialog, id ->
                    blockUser()

                    dialog.dismiss()
                })
            .setNegativeButton(resources.getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, id ->
                    dialog.cancel()
                })
        builder.create().show()
    }

    private fun blockUser() {
        val fragmentActivity = activity
        // Both are captured before the request, so the callbacks act on the activity and user
        // current at tap time.
        val blockedId = binding.user?.id
        if (fragmentActivity != null && blockedId != null) {
            val userBlocked = BlockUserModel(
                signedInUserId.toString(),
                blockedId
            )

            MutualApi.getMutualApi().blockUser(userBlocked).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // When the fragment is no longer added, the handler returns early and
                        // neither shows the toast nor closes the host.
                        if (isAdded) {
                            Toast.makeText(context, resources.getString(R.string.block_success),
                                Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            return
                        }
                        // Hosts other than these two activities only get the toast.
                        if (fragmentActivity is com.prilaren.main.MainActivity) {
                            fragmentActivity.finishUnMatchingOrBlocking()
                        } else if (fragmentActivity is ViewProfileActivity) {
                            fragmentActivity.setResult(C.customResult.result_blocked_from_view_profile)
                            fragmentActivity.finish()
                        }
                    } else {
                        Timber.e(
                            "Block User Failed. \nMessage: %s \nCode: %d",
                            response.message(), response.code()
                        )
                    }
                }

                // A network failure is logged and shown as a toast; nothing else changes.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Timber.e(t, "Block User Failed. Throwable Message: %s", t.localizedMessage)

                    if (isAdded) {
                        Toast.makeText(context, resources.getString(R.string.block_fail),
                            Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            })
        }
    }

    fun setUser(user: User) {
        // The binding's user is set on the calling thread; the view updates below run on the UI
        // thread when an activity is present.
        binding.user = user
        activity?.runOnUiThread {

            // The Instagram section is hidden and its list emptied so the previous user's media
            // never shows while this user's loads.
            binding.instagramContainer.visibility = View.GONE
            // Example: datingInterest 45 falls in 41..50 and selects "up_for_dancing"; a value
            // outside 0..100 matches no branch and leaves the previous label and image.
            user.let {
                if (it.igIsConnected == true) {
                    instagramAdapter.list = listOf()
                    loadIGMedia(it.id)
                }

                //setting relationship interest
                when (it.datingInterest) {
                    in 0..10 -> setRelationshipInterestTextAndDrawable("into_dating")
                    in 11..20 -> setRelationshipInterestTextAndDrawable("seeking_friends")
                    in 21..30 -> setRelationshipInterestTextAndDrawable("up_for_ice_cream")
                    in 31..40 -> setRelationshipInterestTextAndDrawable("down_for_dates")
                    in 41..50 -> setRelationshipInterestTextAndDrawable("up_for_dancing")
                    in 51..60 -> setRelationshipInterestTextAndDrawable("looking_for_fun")
                    in 61..70 -> setRelationshipInterestTextAndDrawable("down_for_sweet_dates")
                    in 71..80 -> setRelationshipInterestTextAndDrawable("looking_for_romance")
                    in 81..90 -> setRelationshipInterestTextAndDrawable("seeking_a_relationship")
                    in 91..100 -> setRelationshipInterestTextAndDrawable("ready_for_a_ring")
                }
            }
            // Reads the user back from the binding rather than the parameter.
            binding.user?.let {
                if (it.profileStatus == User.ProfileStatus.VERIFIED.status) {
                    binding.verifiedBadge.visibility = View.VISIBLE
                } else {
                    binding.verifiedBadge.visibility = View.GONE

                }
                // The airplane icon shows when the user's flag is true or the debug helper allows
                // it for this id and preferences.
                if (it.showAirplane == true || shouldShowAirplaneInDebugMode(it.id.toLong(), pref)) {
                    binding.airPlaneIcon.visibility = View.VISIBLE
                } else {
                    binding.airPlaneIcon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The same resource name is looked up as both a string and a drawable, so each interest name
     * needs both resources.
     */
    private fun setRelationshipInterestTextAndDrawable(resourceName: String) {

        // Nothing is updated while the fragment is detached.
        context?.let {

            val textResId = getStringId(it, resourceName)

            val drawable = ContextCompat.getDrawable(it, getDrawableId(it, resourceName))

            binding.relationshipReadinessLabel.text = resources.getString(textResId)

            binding.relationshipReadinessImage.setImageDrawable(drawable)
        }
    }


    /**
     * Initialized with the fragment itself, so it already exists when onCreateView attaches it.
     */
    private var instagramAdapter: InstagramGridAdapter = InstagramGridAdapter()


    private fun loadIGMedia(userId: String) {

        // fromCallable runs the repository call on the IO scheduler and delivers its response on
        // the UI scheduler.
        Single.fromCallable {
            userRepo.getIGImages(userId)

        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                // Non-success responses are dropped silently; thrown errors reach the logger
                // below.
                if (it is Response.Success) {

                    val list = it.data.list
                    // A null or empty list leaves the Instagram container hidden.
                    // Media that arrives after another user has been bound is ignored.
                    if (!list.isNullOrEmpty() && binding.user?.id == userId) {
                        // observeOn already delivers on the UI thread, where runOnUiThread runs at
                        // once; nothing is shown when no activity is attached.
                        activity?.runOnUiThread {
                            instagramAdapter.list = list
                            binding.instagramContainer.visibility = View.VISIBLE
                        }
                    }
                }
            }, {
                Timber.e(it)
            })
    }

    fun setFriends(friends: ConnectionsMutualFriendsModel?) {

        // Hidden first so that a null model or a zero count clears the previous user's friends.
        binding.mutualFriendsLayout.visibility = View.GONE


        friends?.let {
            // The total count only gates display and sets the initial capacity; the list is filled
            // from data, so a total of 3 with 2 entries in data shows 2 friends.
            val count = it.summary?.totalCount ?: 0
            if (count > 0) {
                val mutualfriendslist = ArrayList<FbImageUser>(count)
                friends.data.forEach { friend ->
                    mutualfriendslist.add(FbImageUser(friend.name, friend.picture.data.url))
                }
                binding.mutualFriendsGridView.adapter = MutualFriendsRecyclerAdapter(context, mutualfriendslist)

                binding.mutualFriendsLayout.visibility = View.VISIBLE
            }
        }


    }


    /**
     * Example: 8 shared tags show the first 5 with a toggle to show all; 3 shared tags show all
     * three and hide the toggle.
     */
    fun setTags(pair: Pair<ArrayList<Tag>, ArrayList<Tag>>?) {
        if (tagsSet) return

        // A null pair hides both sections without setting tagsSet, so a later non-null pair still
        // applies.
        if (pair == null) {
            binding.layoutMutualTags.visibility = View.GONE
            binding.selectableTagsLyt.visibility = View.GONE
            return
        }

        tagsSet = true
        if (pair.first.size > 5) {
            val shortListOfSharedTags: List<Tag> = pair.first.take(5)
            setUpExpandableTagList(shortListOfSharedTags, pair.first)
        } else {
            binding.sharedTagsRecycler.adapter = TagAdapter(context!!, pair.first, true, tagRepo)
            binding.showallMutualtagsTxt.visibility = View.GONE
        }

        // The second list holds the user's other tags, shown in their own section only when
        // non-empty.
        if (pair.second.isNotEmpty()) {
            binding.selectableTagsLyt.visibility = View.VISIBLE
            binding.otherTagsRecycler.adapter = TagAdapter(context!!, pair.second, false, tagRepo)
        } else {
            binding.selectableTagsLyt.visibility = View.GONE
        }

        // The heading text depends on whether any shared tags exist: "other tags" when they do,
        // "tags" when they do not.
        if (pair.first.isNotEmpty()) {
            binding.layoutMutualTags.visibility = View.VISIBLE
//            show other tag instead of tags
            binding.tagsHeading.setText(resources.getString(R.string.other_tags))
        } else {
            binding.tagsHeading.setText(resources.getString(R.string.tags))
            binding.layoutMutualTags.visibility = View.GONE
        }

    }

    /**
     * Resets the guard so the next setTags call applies, and installs empty adapters so no old
     * tags remain.
     */
    fun clearTags() {
        tagsSet = false
        val list = ArrayList<Tag>()
        context?.let {
            binding.sharedTagsRecycler.adapter = TagAdapter(it, list, true, tagRepo)
            binding.otherTagsRecycler.adapter = TagAdapter(it, list, false, tagRepo)
        }
        if (binding.showallMutualtagsTxt.visibility == View.VISIBLE) binding.showallMutualtagsTxt.visibility = View.GONE
        if (binding.layoutMutualTags.visibility == View.VISIBLE) binding.layoutMutualTags.visibility = View.GONE
        if (binding.selectableTagsLyt.visibility == View.VISIBLE) binding.selectableTagsLyt.visibility = View.GONE
    }


    /**
     * A null prompt leaves the about text and question unchanged.
     */
    fun setAbout(prompt: Prompt?) {
        if (prompt == null) {
            return
        }

        val user = binding.user
        if (user != null) {
            // The bound user object is changed in place; a non-numeric prompt id becomes a null
            // promptId, and notifyChange makes the binding re-read all its expressions.
            user.about = prompt.text ?: ""
            user.promptId = prompt.promptId?.toIntOrNull()
            binding.user = user
            binding.notifyChange()
        }
        // The question comes from HomeFragment's shared list by matching prompt id; with no match
        // the question text is cleared, and with no list it is left as it was.
        HomeFragment.questions?.let { questions ->
            val answer = questions.firstOrNull { it.id == prompt.promptId }
            binding.aboutQue.text = answer?.question
        }
    }


    fun setNoteButtonVisibility(isMatched: Boolean) {
        // A matched user gets no note button; anyone else does.
        binding.imgSendNote.visibility = if (isMatched) View.GONE else View.VISIBLE
    }

    interface InteractionListener {
        fun onClick()

        fun onAirplaneClicked()
    }

    /**
     * showAll is a local captured by the listener, so each call starts collapsed and replaces the
     * earlier listener along with its state.
     */
    private fun setUpExpandableTagList(shortListOfSharedTags: List<Tag>, sharedTags: ArrayList<Tag>) {
        binding.sharedTagsRecycler.adapter = TagAdapter(context!!, shortListOfSharedTags, true, tagRepo)
        binding.showallMutualtagsTxt.visibility = View.VISIBLE
        var showAll = false
        binding.showallMutualtagsTxt.setOnClickListener {
            showAll = !showAll
            if (showAll) {
                binding.sharedTagsRecycler.adapter = TagAdapter(context!!, sharedTags, true, tagRepo)
                binding.showallMutualtagsTxt.text = resources.getString(R.string.show_less)
            } else {
                binding.sharedTagsRecycler.adapter = TagAdapter(context!!, shortListOfSharedTags, true, tagRepo)
                binding.showallMutualtagsTxt.text = resources.getString(R.string.show_all_mutual_tags)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("RESULT FROM FRAGMENT")
        // Only the custom RESULT_SUCCESS code counts, from either note request; the listener's
        // onClick runs before onNoteSent.
        if (requestCode in listOf(REQUEST_SEND_NOTE, REQUEST_RECEIVE_NOTE) && resultCode == RESULT_SUCCESS) {
            interactionListener?.onClick()
            noteSentListener?.onNoteSent()
        }
    }


    interface NoteSentListener {
        fun onNoteSent()
    }

    companion object {
        /**
         * The two request codes and the result code shared with the note screens; onActivityResult
         * accepts both request codes.
         */
        const val REQUEST_SEND_NOTE = 5050
        const val REQUEST_RECEIVE_NOTE = 5051
        const val RESULT_SUCCESS = 1001
    }

}
