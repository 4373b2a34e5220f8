/*
 * Callback the promo-code explainer screen uses to ask its host to close it.
 */
package com.prilaren.dates.datessdk.experiences.purchased.account

interface LearnMoreAboutPromoCodesInteractor {
	fun closeLearnMore()
}
