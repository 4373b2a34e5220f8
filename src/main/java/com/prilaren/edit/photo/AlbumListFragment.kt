/*
 * Shows a paged list of albums loaded through AlbumListPresenter with FacebookAlbumApi, and hands
 * a chosen photo back to the previous screen. onCreateView builds a PageKeyedDataSource whose load
 * methods fetch pages with presenter.loadPage on the IO scheduler and pass them to the Paging
 * callbacks on the UI scheduler; the resulting PagedList feeds AlbumAdapter. The presenter pushes
 * loader visibility and the album click listener through updateState, and album taps arrive at
 * navigateToAlbum. onStart reads a finished crop from the shared UploadPhotoViewModel, posts it as
 * a fragment result and pops back, while onStop posts a null result when no real one was set.
 */
package com.prilaren.edit.photo

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.prilaren.databinding.ActivityAlbumListBinding
import com.prilaren.di.Injection
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AlbumListFragment : Fragment(), AlbumListPresenter.View {
    private val adapter = AlbumAdapter()
    private val uploadPhotoViewModel: UploadPhotoViewModel by activityViewModels()
    /**
     * Chooses which result key and bundle key are used, and is passed on to the images grid.
     */
    private var isPromptPhoto = false

    @Inject
    lateinit var pref: SharedPreferences

    private lateinit var navController: NavController
    /**
     * Set once onStart has posted a real result, so that onStop does not follow it with a null
     * one.
     */
    private var resultSet = false
    private lateinit var presenter: AlbumListPresenter
    /**
     * Collects every page subscription; a new one is made in each onCreateView and disposed in
     * onDestroyView.
     */
    private var disposables: CompositeDisposable? = null
    internal lateinit var binding: ActivityAlbumListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fills the @Inject fields, such as pref, before the view is built.
        Injection.inject(this)
        disposables = CompositeDisposable()
        binding = ActivityAlbumListBinding.inflate(inflater, container, false)

        setArguments()

        navController = findNavController()

        setupClickListeners()

        binding.recyclerView.adapter = adapter

        presenter = AlbumListPresenter(this, FacebookAlbumApi())

        // Page keys are strings: the first page is requested with a null key, and each page's
        // before and after values become the keys for neighbouring pages.
        val dataSource = object : PageKeyedDataSource<String, AlbumMeta>() {
            override fun loadInitial(
                params: LoadInitialParams<String>,
                callback: LoadInitialCallback<String, AlbumMeta>
            ) {
                disposables?.add(
                    presenter.loadPage(null)
                        .subscribeOn(AppSchedulers.IO)
                        .observeOn(AppSchedulers.UI)
                        .subscribe { pagedData ->
                            callback.onResult(pagedData.data, pagedData.before, pagedData.after)
                        }
                )
            }

            override fun loadAfter(
                params: LoadParams<String>,
                callback: LoadCallback<String, AlbumMeta>
            ) {
                // Only the after key is returned here, so a null after value tells Paging there is
                // nothing more to append.
                disposables?.add(
                    presenter.loadPage(params.key)
                        .subscribeOn(AppSchedulers.IO)
                        .observeOn(AppSchedulers.UI)
                        .subscribe { pagedData ->
                            callback.onResult(pagedData.data, pagedData.after)
                        }
                )
            }

            override fun loadBefore(
                params: LoadParams<String>,
                callback: LoadCallback<String, AlbumMeta>
            ) {
                // Mirrors loadAfter, passing back only the before key for prepending.
                disposables?.add(
                    presenter.loadPage(params.key)
                        .subscribeOn(AppSchedulers.IO)
                        .observeOn(AppSchedulers.UI)
                        .subscribe { pagedData ->
                            callback.onResult(pagedData.data, pagedData.before)
                        }
                )
            }
        }

        // The list is skipped while the RecyclerView is computing layout; when called off the main
        // thread, submission is posted to the view so it runs on the main thread.
        if (!binding.recyclerView.isComputingLayout) {
            if (Looper.myLooper() != Looper.getMainLooper()) binding.recyclerView.post {
                submitPagedList(dataSource)
            }
            else submitPagedList(dataSource)
        }

        return binding.root
    }

    private fun submitPagedList(dataSource: PageKeyedDataSource<String, AlbumMeta>) {
        val builder: PagedList.Builder<String, AlbumMeta> = PagedList.Builder(
            dataSource,
            PagedList.Config.Builder()
                .setPageSize(10)
                .build()
        )
        // Pages are fetched on a background coroutine and delivered on the main thread
        builder.setFetchExecutor { command ->
            GlobalScope.launch {
                command.run()
            }
        }
        builder.setNotifyExecutor { command ->
            GlobalScope.launch(Dispatchers.Main) {
                command.run()
            }
        }
        adapter.submitList(builder.build())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Empties the bundle before the superclass writes its own state into it.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        presenter.onStart()

        activity?.let { Analytics.setCurrentScreen(it, "Album List Screen", null) }

        // The pair's first value flags a finished crop and its second is the photo uri; the flag
        // is cleared first so a later onStart does not send the same result again.
        uploadPhotoViewModel.shouldCloseAlbumListAfterCrop.value?.let {
            if (it.first) {
                uploadPhotoViewModel.setShouldCloseAlbumListAfterCrop(null)
                if (isPromptPhoto) {
                    setFragmentResult(
                        "result_prompt_photo_saved_from_images_grid",
                        bundleOf("prompt_photo_uri" to it.second)
                    )
                } else {
                    setFragmentResult(
                        "result_photo_cropped",
                        bundleOf("cropped_phot_uri" to it.second)
                    )
                }

                resultSet = true

                close()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels page loads still in flight, so their callbacks do not reach a destroyed view.
        disposables?.let { if (!it.isDisposed) it.dispose() }
    }

    override fun onStop() {
        super.onStop()

        presenter.onStop()

        // With no real result, a null uri is posted under the same keys, so the listener still
        // receives an answer for this screen.
        if (!resultSet) {
            if (isPromptPhoto) {
                setFragmentResult(
                    "result_prompt_photo_saved_from_images_grid",
                    bundleOf("prompt_photo_uri" to null)
                )
            } else {
                setFragmentResult(
                    "result_photo_cropped",
                    bundleOf("cropped_phot_uri" to null)
                )
            }
        }
    }

    private fun setArguments() = arguments?.let { isPromptPhoto = AlbumListFragmentArgs.fromBundle(it).isPromptPhoto }

    private fun setupClickListeners() {
        binding.header.backnav.setOnClickListener { close() }
    }
    private fun close() {
        navController.popBackStack()
    }

    override fun updateState(state: AlbumListPresenter.State) {
        binding.loader.visibility = state.loaderVisibility
        // The click listener is replaced on every state update, so the adapter always uses the
        // presenter's latest one.
        adapter.onClickListener = state.albumClickListener
    }

    override fun navigateToAlbum(albumId: Long) {
        // Opens the images grid for this album with the source "facebook", the prompt flag and
        // true, and reaches it through navigateSafe.
        navigateSafe(navController, AlbumListFragmentDirections.actionNavigationAlbumListToNavigationImagesGrid("facebook", albumId, isPromptPhoto, true))
    }
}
