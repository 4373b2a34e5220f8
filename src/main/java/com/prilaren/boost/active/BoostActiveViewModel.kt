/*
 * Supplies the members that ActiveBoostTimerViewModelInterface requires, taking them from an
 * injected SharedPreferences, a lazily created PremiumRepository and a ResourceProvider. It
 * exposes the boost timer state as a read-only flow over a private mutable one. Property
 * initialization order matters here.
 */
package com.prilaren.boost.active

import android.content.SharedPreferences
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import com.prilaren.account.ActiveBoostTimerViewModelInterface
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.di.Injection
import com.prilaren.util.ResourceProvider
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BoostActiveViewModel : ViewModel(), ActiveBoostTimerViewModelInterface {

    // Declared before init so the user id loaded there is not reset afterwards
    override var timer: CountDownTimer? = null
    override var userId: String = ""
    override var getBoostStatsFromCache: Boolean = true

    init {
        // Injection has to come first because getUserIdFromSharedPrefs and the initializers below
        // read the injected fields.
        Injection.inject(this)
        getUserIdFromSharedPrefs()
    }

    @Inject
    lateinit var pref: SharedPreferences
    @Inject
    lateinit var premiumRepository: dagger.Lazy<PremiumRepository>
    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * These initializers run after the init block, so the lateinit fields already hold injected
     * values. If they were placed above init, they would throw
     * UninitializedPropertyAccessException.
     */
    override val res: ResourceProvider = resourceProvider
    override val sharedPref: SharedPreferences = pref

    /**
     * The repository behind dagger.Lazy is created only on the first get().
     */
    override val premiumRepo: Lazy<PremiumRepository> = premiumRepository

    override val _activeBoostState = MutableStateFlow(ActiveBoostTimerViewModelInterface.ActiveBoostState())
    override val activeBoostState = _activeBoostState.asStateFlow()
}
