package strings

import app.parcel.LanguageCode
import com.yandex.metrokit.Language
import com.yandex.metrokit.LocalizedString
import localization.LocalizationResolver

/** Resolves the scheme's localized names in the scheme's [language]. */
class StringResolver(private val localizer: LocalizationResolver, private val language: LanguageCode) {
    fun resolve(text: LocalizedString): String = localizer.resolve(text, Language(language.code))
}
