package com.prilaren.premium

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.idleUntil
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith

/** The premium balance as the app's repository keeps it, for an account that the test makes paid. */
@RunWith(AndroidJUnit4::class)
class PremiumRepositoryTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun aFetchedBalanceGivesTheCountsAndASettingChangeKeepsTheBalances() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // Billing answers unpaid; only this test sets the account's balance.
        synchronized(backend.state) {
            backend.state.balances[id] = JsonParser.parseString("""{"p_enabled":true,"p_ninja_mode":false,
                "comment_boost":{"balance":3},"connection_note":{"balance":2}}""").asJsonObject
        }
        val repo = PremiumHandler().premiumRepo
        idleUntil("the balance") { (repo.getForUser(id).blockingFirst() as? Response.Success)?.data?.enabled == true }
        // The counts that the account list and the action sheet read.
        assertEquals(listOf(3, 2), listOf(repo.pref.getInt("boost_count", 0), repo.pref.getInt("note_count", 0)))

        val reply = repo.updatePremium(id, JsonObject().apply { addProperty("p_ninja_mode", true) })
        assertEquals(true, (reply as Response.Success).data.ninjaMode)
        val cached = repo.cache.getPremium(id).data!!
        assertEquals(listOf(true, 3, 2), listOf(cached.ninjaMode, cached.boostCount?.balance, cached.connection_note?.balance))
    }
}
