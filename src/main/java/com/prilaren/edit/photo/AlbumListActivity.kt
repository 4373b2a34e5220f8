/*
 * Shows a paged list of albums loaded through AlbumListPresenter and FacebookAlbumApi, and passes
 * the chosen album's image-grid result back to its own caller. A PageKeyedDataSource turns each
 * page request into presenter.loadPage on an IO thread and hands the response to the paging
 * callback on the main thread. Every subscription goes into one CompositeDisposable, which
 * onDestroy disposes. Album clicks use the listener carried in each presenter State.
 */
package com.prilaren.edit.photo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.prilaren.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executor
import kotlinx.android.synthetic.main.activity_album_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AlbumListActivity : AppCompatActivity(), AlbumListPresenter.View {
    override fun navigateToAlbum(albumId: Long) {
        // Request code 301 is the one onActivityResult checks before forwarding the grid's result.
        ImagesGridActivity.startForResult(this, albumId, "facebook", 301)
    }

    /**
     * Created in onCreate before the data source exists, so the !! in the load methods holds once
     * paging starts.
     */
    private var disposables: CompositeDisposable? = null
    private lateinit var presenter: AlbumListPresenter
    private val adapter = AlbumAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()
        setContentView(R.layout.activity_album_list)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        with(recyclerView) {
            adapter = this@AlbumListActivity.adapter
        }
        presenter = AlbumListPresenter(this, FacebookAlbumApi())
        val dataSource = object : PageKeyedDataSource<String, AlbumMeta>() {
            // The first load passes a null key and registers both cursors from the response, so
            // paging can go in either direction from there.
            override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, AlbumMeta>) {
                disposables!!.add(
                        presenter.loadPage(null)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { data ->
                                    callback.onResult(data.data, data.before, data.after)
                                })
            }

            // params.key is the after cursor of the last loaded page. Only the new page's after
            // cursor becomes the next key.
            override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, AlbumMeta>) {
                disposables!!.add(
                        presenter.loadPage(params.key)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { data ->
                                    callback.onResult(data.data, data.after)
                                })
            }

            // Mirrors loadAfter: it requests the earliest page's before cursor, and the new page's
            // before cursor becomes the previous key.
            override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, AlbumMeta>) {
                disposables!!.add(
                        presenter.loadPage(params.key)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { data ->
                                    callback.onResult(data.data, data.before)
                                })
            }
        }

        // Pages hold 10 items. Fetches run in GlobalScope on the default dispatcher and
        // notifications on the main dispatcher, so adapter updates reach the UI thread.
        val pagingList = PagedList.Builder(dataSource,
                PagedList.Config.Builder()
                        .setPageSize(10)
                        .build())
                .setFetchExecutor(Executor { r -> GlobalScope.launch { r.run() } })
                .setNotifyExecutor(Executor { r -> GlobalScope.launch(Dispatchers.Main) { r.run() } })

        adapter.submitList(pagingList.build())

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
        // Once disposed, a CompositeDisposable also disposes anything added to it later, so loads
        // subscribed after onDestroy are cancelled at once.
        disposables?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    override fun updateState(state: AlbumListPresenter.State) {
        loader.visibility = state.loaderVisibility
        // The click listener comes from the presenter's state, so it is not fixed at setup.
        adapter.onClickListener = state.albumClickListener
    }

    /**
     * Up behaves like back, and returning true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the grid's result code and data straight to this activity's caller and closes, so
        // the caller gets the grid's result.
        if (requestCode == 301) {
            setResult(resultCode, data)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        fun startForResult(activity: Activity, activityRequest: Int) {
            val intent = Intent(activity, AlbumListActivity::class.java)
            activity.startActivityForResult(intent, activityRequest)
        }
    }
}
