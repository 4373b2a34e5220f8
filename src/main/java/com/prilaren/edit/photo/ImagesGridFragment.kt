/*
 * Shows a paged grid of photos and returns the one the user picks to the screen that opened it.
 * The photos come from FacebookAlbumApi or InstagramPhotoApi. onCreateView reads the navigation
 * arguments and builds the presenter that matches the source. It then feeds the presenter's pages
 * to the adapter through a PageKeyedDataSource. The presenter pushes State into updateState, where
 * a new prompt photo URL is loaded by Glide and the bitmap goes back to presenter.onSave. Results
 * go out as fragment results or through the shared UploadPhotoViewModel, and the resultSet flag
 * tells onStop whether an empty result must still be sent.
 */
package com.prilaren.edit.photo

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.prilaren.SystemDirectoryManager
import com.prilaren.adapter.ImagesGridAdapter
import com.prilaren.api.InstagramApiFactory
import com.prilaren.databinding.ActivityImagesGridBinding
import com.prilaren.di.Injection
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.util.ResourceProvider
import com.prilaren.util.RotateTransformation
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ImagesGridFragment : Fragment(), ImagesGridPresenter.View {
    /**
     * Filled by Injection.inject in onCreateView; it must be set before presenter.res is assigned,
     * or the lateinit read throws.
     */
    @Inject
    lateinit var res: ResourceProvider
    internal lateinit var binding: ActivityImagesGridBinding
    val adapter = ImagesGridAdapter()
    private lateinit var navController: NavController
    lateinit var presenter: ImagesGridPresenter
    /**
     * Created in each onCreateView and disposed in onDestroyView; every page-load subscription is
     * added here.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Only the exact value "facebook" selects the album API. Any other value, including this empty
     * default, selects Instagram.
     */
    private var source = ""
    private var albumId: Long = 0
    private var isPromptPhoto: Boolean = false
    private var isFromAlbumList: Boolean = false
    /**
     * Becomes true once a photo result has been delivered, so onStop does not also send a null
     * result.
     */
    private var resultSet: Boolean = false
    /**
     * Last URL handed to Glide, so a repeated State with the same URL does not load and save the
     * photo again.
     */
    private var promptPhotoUrl: String = ""
    /**
     * Scoped to the activity, so the album list screen can observe the crop outcome that is set
     * here.
     */
    private val uploadPhotoViewModel: UploadPhotoViewModel by activityViewModels()

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Injection.inject(this)

        disposables = CompositeDisposable()
        binding = ActivityImagesGridBinding.inflate(inflater, container, false)
        binding.recyclerView.adapter = adapter
        // Must run before the presenter is chosen, because source and albumId are read from the
        // arguments.
        setArguments()

        // Receives the crop screen's result. A null URI skips the run block, so the screen stays
        // open and resultSet stays false.
        setFragmentResultListener("result_photo_cropped_from_images_grid") { _, bundle ->
            bundle.getString("cropped_phot_uri")?.run {
                // When opened from the album list, the URI goes to the shared view model;
                // otherwise it is forwarded under "result_photo_cropped" to this screen's caller.
                if (isFromAlbumList) {
                    uploadPhotoViewModel.setShouldCloseAlbumListAfterCrop(Pair(true, this))
                } else {
                    setFragmentResult("result_photo_cropped", bundleOf("cropped_phot_uri" to this))
                }
                resultSet = true
                close()
            }
        }
        navController = findNavController()
        setupClickListeners()
        // The album id is passed only for the Facebook source; Instagram always gets 0.
        presenter = if (source == "facebook") {
            ImagesGridPresenter(this, albumId, FacebookAlbumApi())
        } else {
            ImagesGridPresenter(this, 0, InstagramPhotoApi(InstagramApiFactory.api))
        }
        // sdm is assigned only when the fragment has a context at this point.
        context?.let {
            presenter.sdm = SystemDirectoryManager(it)
        }
        presenter.res = res
        // Maps the presenter's before/after page keys onto Paging's previous/next keys. Any null
        // key ends paging in that direction.
        val dataSource = object : PageKeyedDataSource<String, PhotoMeta>() {
            override fun loadInitial(
                params: LoadInitialParams<String>,
                callback: LoadInitialCallback<String, PhotoMeta>
            ) {
                // The first page is requested with a null key.
                disposables?.add(
                    presenter.loadPage(null)
                        .subscribeOn(AppSchedulers.IO)
                        .observeOn(AppSchedulers.UI)
                        .subscribe {
                            // The arguments are data, previous key, next key.
                            callback.onResult(it.data, it.before, it.after)
                        }
                )
            }

            override fun loadAfter(
                params: LoadParams<String>,
                callback: LoadCallback<String, PhotoMeta>
            ) {
                disposables?.add(
                    presenter.loadPage(params.key)
                        .subscribeOn(AppSchedulers.IO)
                        .observeOn(AppSchedulers.UI)
                        .subscribe {
                            // Only the next key is passed, so the list grows forward from it.
                            callback.onResult(it.data, it.after)
                        }
                )
            }

            override fun loadBefore(
                params: LoadParams<String>,
                callback: LoadCallback<String, PhotoMeta>
            ) {
                disposables?.add(
                    presenter.loadPage(params.key)
                        .subscribeOn(AppSchedulers.IO)
                        .observeOn(AppSchedulers.UI)
                        .subscribe {
                            // params.key here is the `before` key that an earlier page returned.
                            callback.onResult(it.data, it.before)
                        }
                )
            }
        }

        // Pages of 10. The fetch executor runs on the coroutine default dispatcher and the notify
        // executor on Main, while loadPage itself is subscribed on IO and observed on UI.
        fun submitPagedList() = adapter.submitList(
            PagedList.Builder(dataSource, PagedList.Config.Builder().setPageSize(10).build())
                .setFetchExecutor { command -> GlobalScope.launch {command.run()} }
                .setNotifyExecutor { command -> GlobalScope.launch(Dispatchers.Main) {command.run()} }
                .build()
            )

        // If the RecyclerView is computing layout at this moment, no list is submitted in this
        // call.
        if (!binding.recyclerView.isComputingLayout) {
            // Off the main thread, submission is posted to the view's message queue so that it
            // runs on the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                binding.recyclerView.post {
                    submitPagedList()
                }
            }
            else {
                submitPagedList()
            }
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Drops whatever entries the bundle already holds before the superclass call.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The presenter is started and stopped in step with the fragment's visible lifecycle.
        presenter.onStart()
        activity?.let { Analytics.setCurrentScreen(it, "Images Grid Screen", null) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing cancels pending page loads, so their callbacks do not reach a destroyed view.
        disposables?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        // Without a delivered result, the caller gets a null URI under the key for the current
        // mode. In album-list mode nothing is sent.
        if (!resultSet) {
            if (!isPromptPhoto) {
                if (!isFromAlbumList) {
                    setFragmentResult("result_photo_cropped", bundleOf("cropped_phot_uri" to null))
                }
            }
            else {
                if (!isFromAlbumList) {
                    setFragmentResult(
                        "result_prompt_photo_saved_from_images_grid",
                        bundleOf("prompt_photo_uri" to null)
                    )
                }
            }
        }
    }

    private fun setArguments() {
        arguments?.let {
            source = ImagesGridFragmentArgs.fromBundle(it).source
            albumId = ImagesGridFragmentArgs.fromBundle(it).albumId
            isPromptPhoto = ImagesGridFragmentArgs.fromBundle(it).isPromptPhoto
            isFromAlbumList = ImagesGridFragmentArgs.fromBundle(it).isFromAlbumList
        }
    }

    private fun close() {
        navController.popBackStack()
    }

    override fun updateState(state: ImagesGridPresenter.State) {
        // The loader visibility and click listener come straight from State. The Glide work below
        // is posted to the UI thread.
        binding.loader.visibility = state.loaderVisibility
        if (source != "facebook") adapter.isInstagram = true
        adapter.onClickListener = state.photoClickListener
        activity?.runOnUiThread {
            // Loads only when the URL is non-empty and differs from the last one. For example, two
            // States carrying "a.jpg" trigger a single load.
            if (promptPhotoUrl != state.photoUrl && state.photoUrl.isNotEmpty()) {
                promptPhotoUrl = state.photoUrl
                // The bitmap is decoded at a 675×1200 override size with a RotateTransformation of
                // 0 degrees.
                Glide.with(this).asBitmap()
                    .load(state.photoUrl)
                    .apply(RequestOptions.bitmapTransform(RotateTransformation(0f))
                        .override(675, 1200))
                    .into(object : CustomViewTarget<AppCompatImageView, Bitmap>(binding.promptPhoto) {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            Timber.e("ImagesGridActivity Load image failed.")
                            // A failed load is reported to the presenter instead of closing the
                            // screen.
                            presenter.onPhotoPickFailed()
                        }

                        override fun onResourceCleared(placeholder: Drawable?) { }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The decoded bitmap is handed to presenter.onSave.
                            presenter.onSave(resource)
                        }
                    })
            }
        }
    }

    override fun setResult(file: File) {
        // The view model is used only when the screen is both in prompt mode and opened from the
        // album list. Every other case gets a fragment result.
        if (isPromptPhoto && isFromAlbumList) {
            uploadPhotoViewModel.setShouldCloseAlbumListAfterCrop(Pair(true, Uri.fromFile(file).toString()))
        }
        else {
            setFragmentResult(
                "result_prompt_photo_saved_from_images_grid",
                bundleOf("prompt_photo_uri" to Uri.fromFile(file).toString())
            )
        }
        // Set before close(), so the onStop that follows the pop does not send a null result.
        resultSet = true
        close()
    }

    override fun navigateToPhotoGrid(photoId: String) {
        // Outside prompt mode a click does nothing here. photoId is stored before downloadPhoto is
        // called.
        if (isPromptPhoto) {
            presenter.photoId = photoId
            presenter.downloadPhoto()
        }
    }

    private fun setupClickListeners() {
        // Back closes without setting resultSet, so onStop still notifies the caller with a null
        // URI.
        binding.header.backnav.setOnClickListener {
            close()
        }
    }
}
