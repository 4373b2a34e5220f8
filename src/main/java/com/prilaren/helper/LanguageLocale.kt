/*
 * Maps the device's default locale to one of four fixed language cases, with Other as the
 * fallback.
 */
package com.prilaren.helper

import java.util.Locale
import timber.log.Timber

sealed class LanguageLocale {


    object Portuguese : LanguageLocale()


    object English : LanguageLocale()


    object Spanish : LanguageLocale()


    object Other : LanguageLocale()


    companion object {

        @JvmStatic
        fun getDefault(): LanguageLocale = Locale.getDefault().let(::getFrom)


        private fun getFrom(locale: Locale): LanguageLocale {
            val language = locale.language

            Timber.d("LanguageLocale nora: $language")
            // The checks run in order on the language code, so a code containing "en" wins over
            // the later ones. For example, "es" gives Spanish and "fr" gives Other.
            return when {
                language.contains("en") -> English
                language.contains("es") -> Spanish
                language.contains("pt") -> Portuguese
                else -> Other
            }
        }

    }


}
