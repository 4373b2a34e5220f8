/*
 * Refreshes the user's premium state and copies parts of it into SharedPreferences. The init block
 * runs injection before it reads userId, so both preference and repository access depend on that
 * order. getPremium clears the repository cache for that user, fetches the premium state on the IO
 * scheduler and writes the results on the UI scheduler.
 */
package com.prilaren.ysaPromotion

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class YSAPromotionViewModel : ViewModel() {

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var premiumRepo: PremiumRepository

    var userId = ""

    init {
        Injection.inject(this)
        // A missing key or a stored null both become an empty string, so userId is never null.
        userId = this.pref.getString("user__id", "") ?: ""
    }

    fun getPremium() {
        // This runs synchronously before the Single is subscribed, so the cache is cleared before
        // the callable runs.
        this.premiumRepo.invalidateCacheForUser(this.userId)
        Single.fromCallable {
            return@fromCallable this.premiumRepo.getPremium(this.userId, false)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                // Non-Success results and errors, whose handler is empty, leave the stored
                // preferences untouched.
                if (it is Response.Success) {
                    val premiumModel = it.data
                    this.pref.edit {
                        // Each value is written only when non-null, so a missing field keeps
                        // whatever value was stored before. For the two counts, only the balance
                        // is stored.
                        premiumModel.enabled?.let { enabled -> putBoolean("swlm_premium", enabled) }
                        premiumModel.boostCount?.let { boostCount -> putInt("boost_count", boostCount.balance) }
                        premiumModel.connection_note?.let { note -> putInt("note_count", note.balance) }
                    }
                }
            }, {})
    }
}
