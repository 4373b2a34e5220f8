/*
 * Maps request keys such as "[GET] test/1234" to JSON file names.
 */
package ir.obriren.mockfit

internal object MockFitConfig {

	@JvmField
	val REQUEST_TO_JSON = mapOf(
		"[GET] test/1234" to "mock_user.json",
		"[GET] test/5678" to "mock_bad_user.json",
		"[GET] test" to "test.json",
	)
}
