/*
 * Shows the MutualUp settings list for the signed-in user and keeps it updated while the screen is
 * visible. Each onStart opens a new disposable set and subscribes to the user and premium streams
 * on the I/O scheduler, with results handled on the main thread. onStop disposes them and cancels
 * the liked-me count coroutine. The adapter is built once, on the first successful user result,
 * and premium data that arrives earlier is cached and applied then. Ward hop events from the Otto
 * bus update the adapter's ward hop display.
 */
package com.prilaren.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.R
import com.prilaren.dataobjects.User
import com.prilaren.di.Injection
import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.otto.OttoBus
import com.prilaren.otto.events.WardHopEvent
import com.prilaren.premium.PremiumRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.ui.adapters.MutualUpRecyclerAdapter
import com.prilaren.user.UserRepository
import com.squareup.otto.Subscribe

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class MutualUpSettingsActivity : AppCompatActivity(){

    @Inject
    @JvmField
    @field:Named("user_id")
    var signedInUserId: Long = 0

    private var user: User? = null
    private var premiumInfo: PremiumBalanceModel? = null
    /**
     * Stays true after the first successful user result, so later emissions never rebuild the
     * adapter or reset the list.
     */
    private var adapterSet = false
    private var likedMeCountUpdated = false
    private var recyclerAdapter: MutualUpRecyclerAdapter? = null
    private var likedMeCountJob: Job? = null
    lateinit var settings: RecyclerView
    private var disposables: CompositeDisposable? = null

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var premiumRepo: PremiumRepository

    @Inject
    lateinit var experiencesRepo: ExperiencesRepository

    @Inject
    lateinit var pref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onStart, which reads the injected repositories and user id.
        Injection.inject(this)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.mutualup_settings_screen)
        settings = findViewById(R.id.mutualup_settings_rv)
    }

    /**
     * Registration spans onPostCreate to onDestroy, so ward hop events still arrive while the
     * screen is stopped.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        OttoBus.getInstance().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        OttoBus.getInstance().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // A new container is needed on each start because a disposed CompositeDisposable disposes
        // anything added to it.
        disposables = CompositeDisposable()
        subscribeToUser()
        getPremiumInfo()
    }

    override fun onStop() {
        super.onStop()
        disposables?.dispose()
        // With the field null, the safe calls in subscribeToUser and getPremiumInfo skip building
        // their subscriptions altogether.
        disposables = null
        // A count still loading when stopped is requested again on the next user emission after
        // restart, since likedMeCountUpdated stays false.
        likedMeCountJob?.cancel()
        likedMeCountJob = null
    }

    @Subscribe
    fun wardHopped(event: WardHopEvent){
        val wardHopped = event.wardHoppedToCurrentLocation
        // Only a hop not to the current location updates the adapter, and nothing happens if the
        // adapter has not been built yet.
        if(!wardHopped){
            recyclerAdapter?.setPremiumBalanceWardhop()
            recyclerAdapter?.setUpAndShowWardhopDropDown()
        }
    }

    private fun subscribeToUser(){
        disposables?.add(userRepo.getUserRx(this.signedInUserId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    when(response){
                        is Response.Success<*> -> {
                            user = response.data
                            if(!adapterSet) {
                                recyclerAdapter = MutualUpRecyclerAdapter(this.applicationContext,
                                        this, premiumRepo, signedInUserId, user, userRepo,
                                        experiencesRepo, pref)
                                // Applies premium data that arrived before the adapter existed;
                                // later premium results go straight to the adapter in
                                // getPremiumInfo.
                                this.premiumInfo?.let { recyclerAdapter?.updatePremium(it)}
                                Timber.d("onCreate: adapter")
                                settings.adapter = recyclerAdapter
                                settings.layoutManager = LinearLayoutManager(this.applicationContext, RecyclerView.VERTICAL, false)
                                recyclerAdapter?.notifyDataSetChanged()
                                adapterSet = true
                                val back = findViewById<ImageView>(R.id.back_icon)
                                back.setOnClickListener {
                                    finish()
                                }
                            }
                            // A new count request starts only when none has succeeded and no job
                            // is running; a null or cancelled job counts as not active.
                            if(!likedMeCountUpdated && likedMeCountJob?.isActive != true){
                                likedMeCountJob = GlobalScope.launch(Dispatchers.Main) {
                                    // The request runs on the Default dispatcher and its result is
                                    // handled back on Main, where the adapter is updated.
                                    val response = withContext(Dispatchers.Default){
                                        userRepo.getLikedMeCount(signedInUserId, true)
                                    }
                                    // A failed count leaves likedMeCountUpdated false, so the next
                                    // user emission tries again.
                                    when(response){
                                        is Response.Success ->{
                                            val data = response.data
                                            recyclerAdapter?.setLikedMeCount(data.count)
                                            likedMeCountUpdated = true
                                        }
                                        else -> {}
                                    }

                                }

                            }
                        }
                        else -> {}
                    }
                })
    }

    private fun getPremiumInfo(){
        disposables?.add(premiumRepo.getForUser(this.signedInUserId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    when(response) {
                        is Response.Success<*> -> {
                            // Cached because the adapter may still be null when this arrives; it
                            // is passed on when the adapter is built.
                            this.premiumInfo = response.data
                            recyclerAdapter?.updatePremium(response.data)
                        }
                        else -> {}
                    }
                })
    }
}
