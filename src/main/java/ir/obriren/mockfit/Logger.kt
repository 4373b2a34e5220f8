package ir.obriren.mockfit

/**
 * Logger receiving a tag and a message.
 */
interface Logger {

	/**
	 * Applies the log with the specified tag and message.
	 *
	 * @param tag The log tag.
	 * @param message The log message.
	 */
	fun log(tag: String, message: String)
}
