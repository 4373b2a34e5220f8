package com.prilaren.api

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.boost.completed.BoostCompletedViewModel
import com.prilaren.dataobjects.BoostStatus
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.idleUntil
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The api.repos premium repository as the graph hands it to the boost screens' view models: on the
 * premium wrapper, it reads the balance with its boost status and the boost's stats.
 */
@RunWith(AndroidJUnit4::class)
class ReposPremiumRepositoryTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun theBoostCompletedScreenCountsTheSwipesAndLikesSinceTheBoostBegan() {
        val id = SignedIn.user(backend)
        synchronized(backend.state) {
            // Billing answers unpaid; only this test gives the account a boost.
            backend.state.balances[id] = JsonParser.parseString("""{"p_enabled":false,
                "boost":{"status":"INACTIVE","start":"2020-01-01T00:00:00.000Z","end":"2020-01-01T00:30:00.000Z"}}""").asJsonObject
            for ((admirer, liked) in listOf("a1" to true, "a2" to true, "a3" to false, "a4" to true)) {
                backend.state.connect(JsonObject().apply { addProperty("user_id", admirer); addProperty("match_user_id", id); addProperty("liked", liked) })
            }
            // A like from before the boost does not count.
            backend.state.connections.first { it["user_id"].asString == "a4" }.addProperty("created_at", "2019-12-31T00:00:00.000Z")
        }
        val model = BoostCompletedViewModel()
        assertEquals(BoostStatus.INACTIVE, (model.premiumRepo.getPremium(id, false) as Response.Success).data.boost?.status)

        var likes = -1
        model.getBoostStats(fromCache = false) { likes = it }
        idleUntil("the boost stats") { likes >= 0 }
        assertEquals(listOf(2, 3), model.boostCompletionState.value.let { listOf(it.likes, it.seenByNumberOfUsers) })
    }
}
