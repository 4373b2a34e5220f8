package ir.obriren.mockfit

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Answers a request from a mock file when mocking is enabled and the request's "[METHOD] path"
 * key (path relative to baseUrl, as in MockFitConfig.REQUEST_TO_JSON) has a mock; every other
 * request goes on to the network unchanged.
 */
class MockFitInterceptor(
	private val bodyFactory: BodyFactory,
	private val logger: Logger,
	baseUrl: String,
	private val requestPathToMockPathRule: Map<String, String> = MockFitConfig.REQUEST_TO_JSON,
	private val mockFilesPath: String = "",
	private val mockFitEnable: Boolean = true,
) : Interceptor {

	private val basePath = baseUrl.toHttpUrl().encodedPath

	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()
		if (!mockFitEnable) {
			return chain.proceed(request)
		}

		val path = request.url.encodedPath.removePrefix(basePath).trimStart('/')
		val key = "[${request.method}] $path"
		val mockFile = requestPathToMockPathRule[key] ?: return chain.proceed(request)

		val input = if (mockFilesPath.isEmpty()) mockFile else "${mockFilesPath.trimEnd('/')}/$mockFile"
		logger.log(TAG, "Mocking $key with $input")
		val json = bodyFactory.create(input).use { it.readBytes() }

		return Response.Builder()
			.request(request)
			.protocol(Protocol.HTTP_1_1)
			.code(200)
			.message("OK")
			.body(json.toResponseBody(JSON))
			.build()
	}

	private companion object {
		const val TAG = "MockFitInterceptor"
		val JSON = "application/json".toMediaType()
	}
}
