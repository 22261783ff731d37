package localization

import com.yandex.metrokit.L10nManager
import com.yandex.metrokit.Language
import com.yandex.metrokit.LocalizedString

/** Turns the scheme's localized strings into text of a language. */
class LocalizationResolver {
    /** The text in [language], or the string's default text where it has none in it. */
    fun resolve(string: LocalizedString, language: Language): String = L10nManager.getStringWithFallback(string, language)
}
