package com.prilaren

import com.prilaren.backend.BackendStandIn
import org.junit.rules.ExternalResource

/**
 * The backend stand-in for a test class, as a class rule: started before its first test (so before
 * the app is created: Config reads the base URL that starting it sets), stopped after its last.
 * `companion object { @ClassRule @JvmField val backend = RunningBackend() }`
 */
class RunningBackend : ExternalResource() {
    lateinit var standIn: BackendStandIn
        private set
    val state get() = standIn.state
    val url get() = standIn.url

    override fun before() { standIn = BackendStandIn.start() }
    override fun after() = standIn.stop()
}
