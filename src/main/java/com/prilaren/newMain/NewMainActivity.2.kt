package com.prilaren.newMain

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dates.datessdk.experiences.browse.main.DatesLoginInteractor
import com.prilaren.helper.BillingInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.library.instagram.ReconnectInstagramInteractor
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.premium.PremiumRepository
import com.prilaren.settings.DeleteAccountInteractor
import com.pusher.client.Pusher
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.compose.viewmodel.channels.ChannelViewModelFactory
import javax.inject.Inject

class NewMainActivity : FragmentActivity(),
    NewMainPresenter.View,
    BillingInteractor,
    MainInteractor,
    DatesLoginInteractor,
    ActionSheetInteractor,
    ReconnectInstagramInteractor,
    NotesBoostsPaywallInteractor,
    EditProfileInteractor,
    ApplyFiltersDataCollectionInteractor,
    KeyboardVisibilityListener,
    DeleteAccountInteractor {

    /**
     * Injected fields stay unset until injection runs, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var premiumRepo: PremiumRepository

    @Inject
    lateinit var pusher: Pusher

    @Inject
    lateinit var miscRepo: MiscellaneousRepository

    /**
     * The lazy delegate defers ChatClient.instance() until getStreamChatListViewModel is first
     * read, so constructing the activity never touches the chat client.
     */
    private val factory by lazy {
        ChannelViewModelFactory(
            chatClient = ChatClient.instance()
        )
    }

    /**
     * viewModels keeps this instance in the activity's ViewModelStore, so it survives
     * configuration changes and the factory is used only when no instance exists yet.
     */
    private val getStreamChatListViewModel: ChannelListViewModel by viewModels { factory }

    private val chatListViewModel by viewModels<ChatListViewModel> {
        ViewModelFactory(
            this,
        )
    }

    var usersGender = Gender.MALE

    var commentMedia: CommentModalMedia? = null

    var otherUser: PotentialMatch? = null

    override var onBackPressAlternative: (() -> Unit)? = null

    /**
     * This is a plain field, so it resets to false whenever the activity is recreated.
     */
    var hasCheckedPopups = false

}
