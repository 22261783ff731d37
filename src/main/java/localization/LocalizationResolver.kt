package localization

import app.parcel.LocalizedTextHolder
import com.yandex.metrokit.L10nManager
import com.yandex.metrokit.Language
import com.yandex.metrokit.LocalizedString
import java.util.Locale

/**
 * Turns the scheme's localized strings into text of a language. The screens that format a scheme's
 * text for display (the emergency alert, the debug panel) hold it as their text formatter.
 */
class LocalizationResolver {
    /** The text in [language], or the string's default text where it has none in it. */
    fun resolve(string: LocalizedString, language: Language): String = L10nManager.getStringWithFallback(string, language)

    /** The text in the device's language, with the same fallback. */
    fun format(text: LocalizedTextHolder): String = resolve(text.localizedString, Language(Locale.getDefault().language))
}
