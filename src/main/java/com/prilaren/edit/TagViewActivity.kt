/*
 * Lets the user pick tags for one user id, with TagSelectPresenter holding the logic. The activity
 * forwards tag clicks, custom-tag input, start/stop and save requests to the presenter, and the
 * presenter pushes back State objects that set the loader and the list.
 */
package com.prilaren.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.prilaren.R
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_tagview.*
import javax.inject.Inject

class TagViewActivity : AppCompatActivity(), TagSelectPresenter.View {

    companion object {
        /**
         * The requestCode comes back to the calling activity's onActivityResult when this screen
         * returns.
         */
        fun start(context: Activity, userId: Long, requestCode: Int) {
            val intent = Intent(context, TagViewActivity::class.java)
            intent.putExtra(TagViewActivity.USER_ID, userId)
            context.startActivityForResult(intent, requestCode)
        }
        private const val USER_ID = "user_id"
    }

    /**
     * Read lazily from the launching intent, and falls back to 0 when the extra is absent.
     */
    override val userId: Long by lazy { intent.getLongExtra(USER_ID, 0) }
    @Inject
    lateinit var presenter: TagSelectPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is already set when the rest of
        // onCreate and the lifecycle callbacks use it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tagview)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        with(recyclerView) {
            adapter = this@TagViewActivity.adapter
        }
        adapter.onTagClicked = presenter::onTagClicked
        with(addTagButton) {
            setOnClickListener {
                // The text is sent as typed, then the field is cleared whatever the presenter does
                // with it.
                presenter.onAddCustomTag(addTagEditText.text.toString())
                addTagEditText.text?.clear()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    private var adapter: TagAdapter = TagAdapter()

    /**
     * Up and back only ask the presenter to save. Neither calls the default handling, so the
     * activity does not finish itself here.
     */
    override fun onSupportNavigateUp(): Boolean {
        presenter.onSave()
        return false
    }

    override fun onBackPressed() {
        presenter.onSave()
    }

    override fun updateState(state: TagSelectPresenter.State) {
        loader.visibility = state.loaderVisibility
        adapter.setItems(state.tagList)
    }
}
