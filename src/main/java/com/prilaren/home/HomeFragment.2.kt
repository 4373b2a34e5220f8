package com.prilaren.home

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.prilaren.ads.ui.AdView
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.databinding.FragmentHomeBinding
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainViewModel
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.home.outOfProfiles.OutOfProfilesViewModel
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.matching.RetrofitPotentialMatchesApi
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.newMain.MainInteractor
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.youLiked.YouLikedViewModel
import com.prilaren.swipeDailyLimit.OutOfDailySwipesFragment
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.SwipeFragment
import com.pusher.client.Pusher
import dagger.android.support.AndroidSupportInjection
import java.util.ArrayList
import java.util.HashSet
import javax.inject.Inject
import timber.log.Timber

class HomeFragment : Fragment(),
    SwipeFragment.InteractionListener,
    AboutUserFragment.InteractionListener,
    AdView,
    HomePresenter.View,
    FilterSuggestionListAdapter.Activity,
    SeeWhoLikesMeMoreOptionsInteractor,
    DoubleTakeFragInteractor,
    CommentModalInteractor,
    RemindersInteractor,
    CoachMarkPermissionInteractor {

    /**
     * Null until onCreateView inflates it, so onCreateView returns null if inflation has not
     * happened.
     */
    private var binding: FragmentHomeBinding? = null
    var isShowingMoreInfo: Boolean = false
    private var gson: Gson? = null

    @Inject
    lateinit var pref: SharedPreferences
    @Inject
    lateinit var potentialMatchesApi: RetrofitPotentialMatchesApi
    @Inject
    lateinit var pusher: Pusher

    var aboutUserFragment: AboutUserFragment? = null
    var oopAdapter: FilterSuggestionListAdapter? = null

    private val datesMainViewModel by viewModels<DatesMainViewModel>()
    internal val homeViewModel by viewModels<HomeViewModel>()
    internal val seeWhoLikesMeViewModel by viewModels<SeeWhoLikesMeViewModel>()
    private val youLikedViewModel by viewModels<YouLikedViewModel>()
    private val chatListViewModel by viewModels<ChatListViewModel>()
    internal val outOfProfilesViewModel by viewModels<OutOfProfilesViewModel>()
    var outOfDailySwipesFragment: OutOfDailySwipesFragment? = null
    var navController: NavController? = null

    var openChatMatchUser: PotentialMatch? = null


    /**
     * Not injected; it must be assigned before first use or the read throws.
     */
    lateinit var mainInteractor: MainInteractor

    private var usedIds: HashSet<String>? = null
    private var swipedIds: HashSet<String>? = null

    // Duplicate matches are dropped whenever the queue is replaced
    private var queuedMatches: ArrayList<PotentialMatch> = ArrayList()
        set(value) {
            // toSet() keeps the first occurrence of each equal match in its original order, using
            // PotentialMatch equals/hashCode. Only whole-list assignment runs this; add() on the
            // current list and the initial empty list skip it.
            field = value.toSet().toList().toArrayList()
        }

    var retryGetRemainingSwipeCountAttempts = 0
    var shouldShowOutOfDailySwipes = false

    lateinit var locationPermissionActivityResultLauncher: ActivityResultLauncher<Intent>
    var sameLocationCount = 0

    @Inject
    lateinit var simpleUserInteracor: SimpleUserInteractor
    var loadedPotentialsWhileAwaitingLocation = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before any @Inject lateinit field is read, or that read throws
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)

        Timber.i("User's API version: %d", Build.VERSION.SDK_INT)

        // Throws IllegalStateException if this fragment is not hosted inside a NavHostFragment.
        navController = findNavController()

        setAdOnlyMode()

        gson = Gson()
        // These sets are replaced on every onCreateView, so a recreated view starts with no used
        // or swiped ids.
        usedIds = hashSetOf()
        swipedIds = hashSetOf()
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        setup()
        return binding?.root
    }

}
