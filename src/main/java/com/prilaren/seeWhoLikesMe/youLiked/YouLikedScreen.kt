/*
 * Shows the "you liked" screen as a two-column grid of admirer cards and full-width explanation
 * rows, and loads a match's interest tags. YouLikedScreen puts the content inside AppPreview and a
 * themed Surface. SWLMPremiumList chooses between the live grid, which is wired to the view
 * models, and a tools grid that needs only the list data. getTagsAndSharedTraits reads interests
 * off the UI thread, splits them against the signed-in user's tags, and writes the result, the
 * shared-trait count and a cache entry back to YouLikedViewModel.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prilaren.R
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.composables.AppPreview
import com.prilaren.composables.navGraphs.SWLMNavGraph
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.getSharedTraits
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.newMain.MainInteractor
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem
import io.reactivex.rxjava3.core.Single

@SWLMNavGraph
@Composable
fun YouLikedScreen(
  vm: YouLikedViewModel,
  seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
  chatListViewModel: ChatListViewModel,
  fragmentManager: FragmentManager,
  interactor: MainInteractor,
) = AppPreview {
  // The Surface fills the whole screen and paints it with the AppTheme background colour, so the
  // grid sits on that colour rather than the default surface colour.
  Surface(
    modifier = Modifier
      .fillMaxSize()
      .background(AppTheme.colors.background)
  ) {
    YouLikedScreenContent(
      interactor, seeWhoLikesMeViewModel, vm, fragmentManager, chatListViewModel
    )
  }
}

@Composable
internal fun SWLMPremiumList(
  list: List<SWLMListState>, state: LazyGridState? = null,
  massDeleteSelected: Boolean,
  fullListOfNotesAndBoosts: List<Comment>,
  vm: YouLikedViewModel,
  seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
  chatListViewModel: ChatListViewModel,
  context: Context
) {
  // In inspection mode, such as Android Studio previews, the tools grid is drawn instead, so no
  // view model, context or note list is used.
  if (LocalInspectionMode.current) {
    ToolsList(list)
  } else {
    List(
      list,
      state,
      massDeleteSelected,
      fullListOfNotesAndBoosts, context, vm, seeWhoLikesMeViewModel, chatListViewModel
    )
  }
}

@Composable
private fun List(
  list: List<SWLMListState>, state: LazyGridState? = null,
  massDeleteSelected: Boolean,
  fullListOfNotesAndBoosts: List<Comment>,
  context: Context,
  vm: YouLikedViewModel,
  seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
  chatListViewModel: ChatListViewModel
) {
  // Two fixed columns with 12dp padding and spacing. When the caller passes no state, a remembered
  // state is created here, so the scroll position then lasts only as long as this composition.
  LazyVerticalGrid(
    columns = GridCells.Fixed(2),
    modifier = Modifier.fillMaxWidth(),
    state = state ?: rememberLazyGridState(),
    contentPadding = PaddingValues(12.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp)
  ) {
    // Each entry adds one grid item, and entries of any other SWLMListState type add nothing.
    // Admirer items are keyed by admirer id so Compose can keep each card's state with its admirer
    // when the list changes, while a null id gives a null key and falls back to the item's
    // position.
    list.forEach { entry ->
      when (entry) {
        is FullAdmirerItem -> item(
          span = { ListSingleSpan(this) },
          key = entry.admirer?.id
        ) {
          // ListAdmirerItem returns a function of the grid item scope, and invoking it with this
          // draws the card inside the current cell.
          ListAdmirerItem(
            vm, entry, massDeleteSelected, fullListOfNotesAndBoosts,
            seeWhoLikesMeViewModel,
            context,
            chatListViewModel
          ).invoke(this)
        }

        is ExplanationItem -> item(
          span = { ListFullLineSpan(this) }
        ) {
          // Explanation rows use the full-line span, so they take both columns instead of one
          // cell.
          ListExplanation(entry).invoke(this)
        }
      }
    }
  }
}

@Composable
private fun ToolsList(listData: List<SWLMListState>) {
  // Uses the same layout as List, but with no keys and no external scroll state, and it draws only
  // from the entry data.
  LazyVerticalGrid(
    columns = GridCells.Fixed(2),
    modifier = Modifier.fillMaxWidth(),
    contentPadding = PaddingValues(12.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp)
  ) {
    listData.forEach { entry ->
      when (entry) {
        is FullAdmirerItem -> item(
          span = {
            ToolsSingleSpan(this)
          }
        ) { ToolsAdmirerItem(entry).invoke(this) }

        is ExplanationItem -> item(
          span = {
            ToolsFullLineSpan(this)
          }
        ) { ToolsExplanation(entry).invoke(this) }
      }
    }
  }
}

@Preview
@Composable
private fun ToolsPreview() = AppPreview { ToolsComposable() }

@Composable
private fun ToolsComposable() {
  // The sample data has two default admirer items and one explanation row built from the
  // most-recent title string and the want-to-see-more subtitle string.
  val list = listOf<SWLMListState>(
    FullAdmirerItem(),
    FullAdmirerItem(),
    ExplanationItem(
      TitleSubtitleItem(
        true,
        R.string.you_liked_showing_most_recent,
        subtitleId = R.string.you_liked_want_to_see_more
      )
    )
  )
  Surface(modifier = Modifier.fillMaxSize()) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
      // viewModel obtains each view model from the nearest ViewModelStoreOwner in the composition.
      val vm = viewModel<YouLikedViewModel>()
      val chatListViewModel = viewModel<ChatListViewModel>()
      val seeWhoLikesMeViewModel = viewModel<SeeWhoLikesMeViewModel>()
      // Passes massDeleteSelected as true and an empty note-and-boost list, and gives no grid
      // state, so List remembers its own.
      SWLMPremiumList(
        list, null, true, emptyList(), vm, seeWhoLikesMeViewModel, chatListViewModel, context
      )
    }
  }
}

/**
 * Loads the match's interests on the IO scheduler, then on the UI scheduler splits them into
 * shared and unshared against the signed-in user's tags. A non-success response changes nothing;
 * errors go to TagsErrorConsumer.
 */
internal fun getTagsAndSharedTraits(match: PotentialMatch, vm: YouLikedViewModel) {
  // A match with no id uses an empty string, which is still sent to the repository and used as the
  // key for the view model updates and the cache.
  val cachedProfileId = match.id ?: ""
  Single.fromCallable { vm.tagRepo.getInterestsForUser(cachedProfileId) }
    .subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe(
      { tagsResponse ->
        if (tagsResponse is Response.Success) {
          //get tags
          val tags: Pair<List<Interest>, List<Interest>> =
            Pair(tagsResponse.data, vm.state.signedInUserTags)

          //sort into sharedTags and "others"
          val first = tags.first
          val second = tags.second

          // When the match has no interests, both lists are stored empty and the method returns
          // early, so shared traits and the cache are not updated.
          if (first.isEmpty()) {
            vm.updateTags(Pair(ArrayList(), ArrayList()), cachedProfileId)
            return@subscribe
          }

          val sharedTags = java.util.ArrayList<Interest>()
          val unsharedTags = java.util.ArrayList<Interest>()
          // Each match tag is compared by tagInterestId with every user tag, and the match's order
          // is kept. For example, match ids [1, 2, 3] against user ids [2, 3] give shared [2, 3]
          // and unshared [1].
          for (firstTag in first) {
            var sharedFlag = false
            for (secondTag in second) {
              if (firstTag.tagInterestId == secondTag.tagInterestId) {
                sharedFlag = true
                break
              }
            }
            if (sharedFlag) {
              sharedTags.add(firstTag)
            } else {
              unsharedTags.add(firstTag)
            }
          }

          val output = Pair(sharedTags, unsharedTags)
          vm.updateTags(output, cachedProfileId)
          // Shared traits and the cache entry are written only while vm.user is set. Without a
          // user, only the tag split reaches the view model.
          vm.user?.let {
            val calculatedSharedTraits = getSharedTraits(match, it)
            vm.updateSharedTraits(calculatedSharedTraits.size, cachedProfileId)
            // The cache stores the shared-trait count together with the same shared and unshared
            // pair that was just passed to updateTags.
            vm.addSharedTraitsAndTagsToCache(
              cachedProfileId, calculatedSharedTraits.size, output
            )
          }
        }
      },
      TagsErrorConsumer
    )
}
