/*
 * Shows one user's profile as a photo carousel fragment with an about-user bottom sheet, filling
 * both from a user repository, a tag repository and network calls for match status and prompts.
 * Each loaded value goes into a property whose setter passes it to the fragments only while the
 * activity is started, and the value is stored either way. onStart replays whatever is already
 * cached and then starts fresh fetches, so a result that arrives after onStop is applied on the
 * next start. The bottom sheet switches between hidden and collapsed on profile clicks and back
 * presses, and its state decides whether the top bar and the carousel indicator show.
 */
package com.prilaren.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.setStatusBarGone
import com.prilaren.dataobjects.User
import com.prilaren.di.Injection
import com.prilaren.edit.EditProfileActivity
import com.prilaren.helper.ftInToCm
import com.prilaren.models.ConnectionsMutualFriendsModel
import com.prilaren.models.Prompt
import com.prilaren.models.Tag
import com.prilaren.moreInfo.AboutUserFragment
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.service.MutualApi
import com.prilaren.ui.fragments.PhotoCarouselFragment
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback

import timber.log.Timber

class ViewProfileActivity : AppCompatActivity(), ProfileInteractor,
                            AboutUserFragment.InteractionListener
{
    // Read lazily from the launching intent; a missing extra gives 0.
    val userId: Long by lazy {
        intent.getLongExtra("user_id", 0L)
    }
    // When true, the screen shows the edit bar instead of the toolbar, hides the report action,
    // and treats the profile as matched without a request.
    private val isLoggedInUser : Boolean by lazy {
        intent.getBooleanExtra("isLoggedInUser",false)
    }

    private lateinit var bottomSheetBehavior : BottomSheetBehavior<ViewGroup>
    private lateinit var aboutUserFragment : AboutUserFragment
    private lateinit var photoCarouselFragment: PhotoCarouselFragment
    private lateinit var toolBar: Toolbar

    // Every setter below follows one rule: push to the fragments only when started and non-null,
    // then store. Setting null stores null and leaves the fragments untouched. first holds profile
    // tags shared with the viewer, second holds the rest.
    private var tags : Pair<ArrayList<Tag>, ArrayList<Tag>>? = null
        set(tags) {
            if (started && tags != null) setOnFragments(tags)
            field = tags
        }
    private var mutualFriends : ConnectionsMutualFriendsModel? = null
        set(mutualFriends) {
            if (started && mutualFriends != null) setOnFragments(mutualFriends)
            field = mutualFriends
        }
    private var user: User? = null
        set(user) {
            if (started && user != null) setOnFragments(user)
            field = user
        }
    // Stays null until the match lookup succeeds, so onStart skips it.
    private var isMatched: Boolean? = null
        set(isMatched) {
            if (started && isMatched != null) setOnFragments(isMatched)
            field = isMatched
        }
    // Unlike the other setters, this one only reaches aboutUserFragment.
    private var prompt : Prompt? = null
        set(prompt) {
            if (started && prompt != null) aboutUserFragment.setAbout(prompt)
            field = prompt
        }
    private lateinit var editProfileTopBar: RelativeLayout
    // True between onStart and onStop; gates every setter above.
    private var started = false


    // The viewer's id, used to compare tags and to look up a match with the profile's user.
    @field:[Inject Named("user_id")]
    @JvmField
    var signedInUserId: Long = 0L

    @Inject
    lateinit var userRepo: UserRepository
    @Inject
    lateinit var tagRepo: TagRepository
    @Inject
    lateinit var prefs: SharedPreferences

    // When true, the edit-profile entry is hidden.
    @field:[Inject Named("new_onboarding_enabled")]
    @JvmField
    var newOnBoardingEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields such as newOnBoardingEnabled
        // are already set when read below.
        Injection.inject(this)
        super.onCreate(savedInstanceState)
        setStatusBarGone(activity = this)
        // activity_view_profile is the current profile screen's layout (ViewProfileFragment's binding).
        setContentView(R.layout.activity_view_profile_legacy)

        // toolBar is initialised only on this branch, and editProfileTopBar only for the own
        // profile, so later code must check isLoggedInUser before touching either one.
        if(!isLoggedInUser)
        {
            toolBar = findViewById(R.id.toolbar)
            toolBar.visibility = View.VISIBLE
            setSupportActionBar(toolBar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = ""
                setHomeAsUpIndicator(
                        ContextCompat.getDrawable(
                                this@ViewProfileActivity,
                                R.drawable.back_arrow_white
                        )
                )
            }
        }

        val txtEditProfile = findViewById<LinearLayout>(R.id.txt_edit_profile)
        if (newOnBoardingEnabled) {
            txtEditProfile.visibility = View.GONE
        } else {
            txtEditProfile.visibility = View.VISIBLE
            txtEditProfile.setOnClickListener {
                EditProfileActivity.start(
                    this@ViewProfileActivity,
                    userId,
                    false
                )
            }
        }

        findViewById<LinearLayout>(R.id.rl_back).setOnClickListener { finish() }
        // Both casts are non-null, so the layout must contain both fragments.
        photoCarouselFragment = supportFragmentManager.findFragmentById(R.id.photoCarouselFrag)
                as PhotoCarouselFragment
        aboutUserFragment = supportFragmentManager.findFragmentById(R.id.aboutUserFrag)
                as AboutUserFragment

        if(isLoggedInUser) {
            editProfileTopBar = findViewById(R.id.view_profile_top_bar)
            editProfileTopBar.visibility = View.VISIBLE
            aboutUserFragment.hideReport()
        }

        // The peek height is set before hiding, so the first collapse already uses the 87% height.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.aboutUserScroll))
        setPeekHeight()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // Hidden shows the top bar and collapsed hides it. Other states, such as dragging
                // or expanded, leave the bar unchanged but keep the sheet visible.
                if(newState == BottomSheetBehavior.STATE_HIDDEN)
                    showHideTopBar(true)
                else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Collapsing always shows the top of the about content.
                    findViewById<NestedScrollView>(R.id.aboutUserScroll).scrollTo(0,0)
                    showHideTopBar(false)
                }

                bottomSheet.visibility = if(newState == BottomSheetBehavior.STATE_HIDDEN) View.INVISIBLE
                else View.VISIBLE
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // Matches the initial STATE_HIDDEN, because the callback only fires on later state
        // changes.
        findViewById<NestedScrollView>(R.id.aboutUserScroll).visibility = View.INVISIBLE
    }

    //Set how tall the aboutUserScrollView is when collapsed
    private fun setPeekHeight () {
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        // Example: a 2000-pixel-tall display gives a peek height of 1740.
        bottomSheetBehavior.peekHeight = (outMetrics.heightPixels * .87).toInt()
    }

    private fun fetchUser(userId : Long) {
        // The fetch runs on Default and resumes on Main, because the user setter touches the
        // fragments.
        GlobalScope.launch(Dispatchers.Main) {
            val userFetchResult : Response<User> = withContext(Dispatchers.Default) {
                userRepo.getUser(userId = userId)
            }

            if (userFetchResult is Response.Success) {
                user = userFetchResult.data
                // The badge is only ever made visible here, never hidden again.
                if (user?.profileStatus == User.ProfileStatus.VERIFIED.status) {
                    findViewById<ImageView>(R.id.verifiedBadge).visibility = View.VISIBLE
                }
            }

            // Runs whether or not the user fetch succeeded.
            fetchAboutUser(userId)
        }
    }

    // For the own profile, the viewer's tags are an empty success, so no tag matches and every
    // profile tag lands in second. combineLatest emits once both sources have emitted, and again
    // on any later emission.
    private fun fetchTags(userId : Long) {

        //Get Tags for the logged in user (Tags to compare)
        val tagsForAuthUser = if (!isLoggedInUser) tagRepo.getTagsForUser(signedInUserId) else Observable.just(Response.Success(emptyList<Tag>()))
        //Get Tags for the user of this profile
        val tagsForProfile = tagRepo.getTagsForUser(userId)

        //Combine both observables to one
        Observables.combineLatest(tagsForAuthUser, tagsForProfile) { t1, t2 -> Pair(t1, t2)}
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (states, countries) ->
                    //Check for errors and make sure profile has tags
                    if (countries is Response.Success && countries.data.isNotEmpty()) {

                        //Get tags for the logged in user if the request was a success
                        val authTags = if (states is Response.Success) {
                            // states carries the viewer's tags and countries the profile's tags.
                            states.data
                        } else {
                            // A failed viewer-tag request counts as having no shared tags.
                            emptyList()
                        }

                        //Sort the tag's for the profile we are viewing
                        val tagsBoolVal = countries.data.partition { profileTags ->
                            authTags.any { authUserTag ->
                                profileTags.text == authUserTag.text
                            }
                        }

                        // Tags are split by text equality. Example: profile [Hiking, Jazz, Chess]
                        // and viewer [Jazz] give first [Jazz] and second [Hiking, Chess].
                        tags = Pair(tagsBoolVal.first as ArrayList<Tag>, tagsBoolVal.second as ArrayList<Tag>)

                    } else if (countries is Response.Success<*>) {
                        // A successful but empty profile list gives two empty lists; a failed
                        // profile request leaves tags unchanged.
                        tags = Pair(arrayListOf(), arrayListOf())
                    }
                }
    }

    // Only successful responses are stored. A null body is stored without reaching the fragments,
    // and failures are ignored.
    private fun fetchMutualFriends(userId: String) {
        MutualApi.getMutualApi().getMutualFriends(userId)
                .enqueue(object : Callback<ConnectionsMutualFriendsModel> {
                    override fun onResponse(
                            call: Call<ConnectionsMutualFriendsModel>,
                            response: retrofit2.Response<ConnectionsMutualFriendsModel>
                    ) {
                        if (response.isSuccessful) {
                            mutualFriends = response.body()
                        }
                    }

                    override fun onFailure(call: Call<ConnectionsMutualFriendsModel>, t: Throwable) {}
                })
    }

    // Only the first prompt is kept; an empty list sets prompt to null.
    private fun fetchAboutUser(userId: Long) {
        MutualApi.getMutualApi().getUserPromptList(userId.toString())
            .enqueue(object : Callback<List<Prompt>> {
                override fun onResponse(
                    call: Call<List<Prompt>>,
                    response: retrofit2.Response<List<Prompt>>
                ) {
                    if(response.isSuccessful) {
                        response.body()?.apply {
                            prompt = firstOrNull()
                        }
                    } else {
                        // An error response only logs, while a network failure also shows a toast.
                        Timber.e("About User Failed to fetch \nMessage: %s \nCode: %d",
                            response.message(), response.code())
                    }
                }

                override fun onFailure(call: Call<List<Prompt>>, t: Throwable) {
                    Timber.e(t,"About User Failed to fetch. Throwable Message: %s",
                        t.localizedMessage)
                    Toast.makeText(this@ViewProfileActivity,
                        "A network error occurred while fetching aboutUser",
                        Toast.LENGTH_SHORT).show()
                }
            })
    }

    // The own profile counts as matched with no network call.
    private fun fetchIsMatched(userId: Long) {
        if (isLoggedInUser) {
            isMatched = true
        } else {
            MutualApi.getMutualApi().getMatchId(signedInUserId.toString(), userId.toString())
                    .enqueue(object : Callback<JsonObject> {
                        override fun onResponse(
                                call: Call<JsonObject>,
                                response: retrofit2.Response<JsonObject>
                        ) {
                            if (response.isSuccessful) {
                                // A missing id, a JSON null or an empty string all mean not
                                // matched. An unsuccessful response leaves isMatched as it was.
                                val id: JsonElement? = response.body()?.get("id")
                                val idString = if (id == null || id.isJsonNull) null else id.asString
                                isMatched = !idString.isNullOrEmpty()
                            }
                        }

                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            Timber.e(t)
                        }
                    })
        }
    }

    // Cached values are replayed first so the fragments are filled at once, and the fetches below
    // then refresh them.
    override fun onStart() {
        super.onStart()
        started = true
        user?.let {
            setOnFragments(it)
        }
        mutualFriends?.let {
            setOnFragments(it)
        }
        tags?.let {
            setOnFragments(it)
        }
        prompt?.let {
            aboutUserFragment.setAbout(it)
        }
        isMatched?.let {
            setOnFragments(it)
        }
        // All three fetches run again on every start; the about prompt follows the user fetch.
        fetchUser(userId)
        fetchTags(userId)
        fetchIsMatched(userId)
    }

    override fun onStop() {
        super.onStop()
        started = false
        // Only the fragment's tags are cleared; the tags field stays cached and is replayed on the
        // next onStart.
        aboutUserFragment.clearTags()
    }

    private fun setOnFragments(user: User) {
        // Changes the user object in place. Inches are taken mod 12 and default to 0 when absent,
        // so 5 ft 14 in is converted as 5 ft 2 in.
        user.heightCm = ftInToCm(user.heightFt, (user.heightIn?.value ?: 0) % 12)
        // The blur frame is handed to the carousel before setUser.
        photoCarouselFragment.setStaticBlurImageToAdapter(findViewById<FrameLayout>(R.id.staticBlurImage))
        photoCarouselFragment.setUser(user) {}
        aboutUserFragment.setUser(user)
    }

    private fun setOnFragments(friends: ConnectionsMutualFriendsModel) {
        photoCarouselFragment.setFriends(friends)
        aboutUserFragment.setFriends(friends)
    }

    private fun setOnFragments(tags: Pair<ArrayList<Tag>, ArrayList<Tag>>) {
        // The carousel gets the number of shared tags, not the total.
        photoCarouselFragment.tagCount = tags.first.size
        aboutUserFragment.setTags(tags)
    }

    // One flag controls both the note button and the fragment's match state.
    private fun setOnFragments(displayed: Boolean) {
       aboutUserFragment.setNoteButtonVisibility(displayed)
       aboutUserFragment.isMatched = displayed
    }

    // Sends the up arrow through onBackPressed, so it closes an open sheet before leaving.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // The first back press hides any open sheet; back finishes the activity only once the
        // sheet is already hidden.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            // Restores the top bar here as well as in the state callback.
            showHideTopBar(true)
        } else {
            super.onBackPressed()
        }
    }

    override fun onProfileClick() {
        // The sheet is made visible before collapsing it, because the callback only updates
        // visibility after a state change.
        if(bottomSheetBehavior.state==BottomSheetBehavior.STATE_HIDDEN) {
            findViewById<NestedScrollView>(R.id.aboutUserScroll).visibility =
                    View.VISIBLE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            findViewById<NestedScrollView>(R.id.aboutUserScroll).scrollTo(0,0)
        } else bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    // Behaves exactly like a profile click.
    override fun onClick() {
        onProfileClick()
    }

    // Shows or hides whichever bar this mode created, along with the carousel's circle indicator.
    fun showHideTopBar(show: Boolean){
        if(isLoggedInUser)
            editProfileTopBar.visibility = if(show) View.VISIBLE else View.GONE

        if(!isLoggedInUser)
            toolBar.visibility = if(show) View.VISIBLE else View.GONE

        photoCarouselFragment.setCircleIndicatorVisibility(show)
    }

    // Has no effect on this screen.
    override fun onAirplaneClicked(){}

    // Long clicks on a profile image are ignored.
    override fun onProfileLongClick(url: String?) {}
}
