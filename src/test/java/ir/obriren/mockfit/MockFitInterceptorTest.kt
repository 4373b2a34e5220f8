/*
 * Runs MockFitInterceptor in an OkHttpClient ahead of an interceptor that answers every call with
 * the body network. Each response is therefore either that text or what the BodyFactory produced.
 * The factory's stream is a JSON echo of the path it was asked for, and it records each path in
 * opened. That list shows which requests were served from a mock file.
 */
package ir.obriren.mockfit

import androidx.test.ext.junit.runners.AndroidJUnit4
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.io.ByteArrayInputStream

/** The main client's mock interceptor (ApiModule): configured requests get the mock file's body.
 *  On Robolectric, as OkHttp takes the test JVM for a phone (java.vm.name) and logs through Android. */
@RunWith(AndroidJUnit4::class)
class MockFitInterceptorTest {

    private val opened = mutableListOf<String>()
    private val files = object : BodyFactory {
        // Echoes the requested path back as JSON and appends it to opened when the stream is
        // created.
        override fun create(input: String) = ByteArrayInputStream("""{"file":"$input"}""".toByteArray()).also { opened += input }
    }
    private val logger = object : Logger {
        override fun log(tag: String, message: String) {}
    }

    /** Stands in for the network at the end of the chain. */
    private val network = Interceptor { chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("network".toResponseBody()).build()
    }

    /**
     * The interceptor gets the base URL and the mocks folder for its files; enabled switches it on
     * or off.
     */
    private fun client(enabled: Boolean) = OkHttpClient.Builder()
        .addInterceptor(MockFitInterceptor(files, logger, "https://api.example/v1/", mockFilesPath = "mocks", mockFitEnable = enabled))
        .addInterceptor(network)
        .build()

    private fun body(client: OkHttpClient, method: String, url: String): String {
        // OkHttp rejects a GET with a body and a POST without one, so only non-GET methods get an
        // empty body.
        val request = Request.Builder().url(url).method(method, if (method == "GET") null else ByteArray(0).toRequestBody()).build()
        return client.newCall(request).execute().body!!.string()
    }

    @Test
    fun aConfiguredRequestIsAnsweredFromItsMockFile() {
        // A GET on test/1234 under the base URL is answered from mocks/mock_user.json, which is
        // the mapping the interceptor's configuration supplies.
        assertEquals("""{"file":"mocks/mock_user.json"}""", body(client(true), "GET", "https://api.example/v1/test/1234"))
    }

    @Test
    fun otherRequestsAndADisabledInterceptorGoToTheNetwork() {
        assertEquals("network", body(client(true), "GET", "https://api.example/v1/test/9999"))
        assertEquals("network", body(client(true), "POST", "https://api.example/v1/test"))
        assertEquals("network", body(client(false), "GET", "https://api.example/v1/test/1234"))
        // None of the three requests opened a mock file; opened is an instance field, and JUnit
        // makes a new instance per test, so it holds only this test's paths.
        assertEquals(emptyList<String>(), opened)
    }
}
