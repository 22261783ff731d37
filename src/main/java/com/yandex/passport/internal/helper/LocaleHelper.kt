/*
 * Wraps a Context so its resources use the locale forced in the properties, and also makes that
 * locale the process-wide default for both Locale and LocaleList. When no locale is forced, the
 * context is returned unchanged.
 */
package com.yandex.passport.internal.helper

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.yandex.passport.internal.properties.PassportProperties2 as PassportProperties
import java.util.Locale

class LocaleHelper(val properties: PassportProperties) {

    fun applyLocale(context: Context): Context {
        val enforcedLocale = properties.forcedLocale ?: return context

        val configuration = context.resources.configuration

        getFirstLocale(configuration)
        // setLocale updates the configuration before createConfigurationContext builds the new
        // context from it.
        configuration.setLocale(enforcedLocale)
        val locales = configuration.getLocales()
        LocaleList.setDefault(locales)
        Locale.setDefault(enforcedLocale)

        val updatedContext = context.createConfigurationContext(configuration)
        return updatedContext
    }

    companion object {
        /**
         * Below API 24 it reads the single deprecated locale field; otherwise it copies the
         * LocaleList and returns the first entry, throwing IndexOutOfBoundsException if the list
         * is empty.
         */
        fun getFirstLocale(configuration: Configuration): Locale {
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT < 24) return configuration.locale
            val tags: MutableList<Locale> = ArrayList()
            val locales = configuration.getLocales()
            for (i in 0 until locales.size()) {
                tags.add(locales.get(i))
            }
            return tags[0]
        }
    }
}
