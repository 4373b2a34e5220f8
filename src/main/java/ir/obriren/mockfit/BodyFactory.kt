package ir.obriren.mockfit

import java.io.IOException
import java.io.InputStream

/** Creates an InputStream from the given input. */
interface BodyFactory {

	/**
	 * Implementations may throw when the input cannot be opened as a stream.
	 */
	@Throws(IOException::class)
	fun create(input: String): InputStream
}
