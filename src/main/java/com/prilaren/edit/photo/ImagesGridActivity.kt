/*
 * Shows a paged grid of photos from one of two sources, chosen by the "source" extra: a Facebook
 * album by id, or Instagram photos for any other value. onCreate builds the presenter first, then
 * a page-keyed data source whose loads call presenter.loadPage on an IO thread and deliver results
 * to the paging callbacks on the main thread. The resulting list is submitted to the adapter. The
 * presenter drives the screen through updateState, navigateToPhotoGrid and setResult, and its
 * onStart and onStop follow the activity's. A tapped photo opens CropImageActivity with request
 * code 302, and that screen's result is passed straight back to this screen's caller.
 */
package com.prilaren.edit.photo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.adapter.ImagesGridAdapter
import com.prilaren.api.InstagramApiFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ImagesGridActivity : AppCompatActivity(), ImagesGridPresenter.View {

    /**
     * A missing extra falls back to "facebook"; every other value takes the Instagram branch here
     * and in updateState.
     */
    val source by lazy { intent.getStringExtra("source") ?: "facebook" }
    val adapter = ImagesGridAdapter()
    /**
     * Created in onCreate before the list is built, and disposed in onDestroy; the !! calls in the
     * data source rely on that order.
     */
    private var disposables: CompositeDisposable? = null
    lateinit var presenter: ImagesGridPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()
        setContentView(R.layout.activity_images_grid)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter

        // The Instagram presenter gets album id 0 because that source is not album based.
        presenter = if (source == "facebook") {
            val albumId = intent.getLongExtra(ALBUM_ID, 0)
            ImagesGridPresenter(this, albumId, FacebookAlbumApi())
        } else {
            ImagesGridPresenter(this, 0, InstagramPhotoApi(InstagramApiFactory.api))
        }

        // The first load passes a null key; later loads pass the before or after key of an earlier
        // page, taken from the destructured PagedData.
        val dataSource = object : PageKeyedDataSource<String, PhotoMeta>() {
            override fun loadInitial(
                params: LoadInitialParams<String>,
                callback: LoadInitialCallback<String, PhotoMeta>
            ) {
                disposables!!.add(presenter
                    .loadPage(null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { (data, before, after) -> callback.onResult(data, before, after) })
            }

            override fun loadAfter(
                params: LoadParams<String>,
                callback: LoadCallback<String, PhotoMeta>
            ) {
                disposables!!.add(presenter
                    .loadPage(params.key)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { (data, _, after) -> callback.onResult(data, after) })
            }

            override fun loadBefore(
                params: LoadParams<String>,
                callback: LoadCallback<String, PhotoMeta>
            ) {
                disposables!!.add(presenter
                    .loadPage(params.key)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { (data, before, _) -> callback.onResult(data, before) })
            }

        }
        // loadPage is not given the requested size, so each page holds whatever number of items it
        // returns.
        val config = PagedList.Config.Builder()
            .setPageSize(10)
            .build()
        // Fetch commands run in a GlobalScope coroutine on the default dispatcher and notify
        // commands on the main thread; each fetch only starts an Rx subscription, which then
        // delivers on the main thread.
        adapter.submitList(PagedList.Builder(dataSource, config)
            .setFetchExecutor { command -> GlobalScope.launch { command.run() } }
            .setNotifyExecutor { command ->
                GlobalScope.launch(Dispatchers.Main) { command.run() }
            }
            .build())
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing drops pending page requests so their callbacks never reach a destroyed screen.
        disposables?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    override fun updateState(state: ImagesGridPresenter.State) {
        val loader = findViewById<FrameLayout>(R.id.loader)
        loader.visibility = state.loaderVisibility
        // The Instagram flag is set again on each state update; it is never reset, since the
        // source stays fixed.
        if (source != "facebook") {
            adapter.isInstagram = true
        }
        adapter.onClickListener = state.photoClickListener
    }

    override fun navigateToPhotoGrid(photoId: String) {
        CropImageActivity.startForResult(this, photoId, source, 302)
    }

    /**
     * A picked photo that the presenter saved as a file goes back to this screen's caller, which
     * uploads the file of the returned uri.
     */
    override fun setResult(file: File) {
        setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Only the crop screen's request 302 is forwarded: its result code and data become this
     * screen's result, whether OK or canceled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 302) {
            setResult(resultCode, data)
            finish()
        } else super.onActivityResult(requestCode, resultCode, data)
    }


    companion object {
        private const val ALBUM_ID = "ALBUM_ID"

        /**
         * The caller gets the picked photo's file uri in its onActivityResult under the given
         * requestCode.
         */
        fun startForResult(activity: Activity, albumId: Long, source: String, requestCode: Int) {
            val intent = Intent(activity, ImagesGridActivity::class.java)
                .putExtra(ALBUM_ID, albumId)
                .putExtra("source", source)

            activity.startActivityForResult(intent, requestCode)
        }
    }
}
