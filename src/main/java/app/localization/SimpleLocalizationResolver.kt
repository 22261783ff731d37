package app.localization

import app.parcel.LanguageCode
import app.parcel.LocalizedTextHolder

/**
 * Picks a scheme text's value for a language: the text's one value when it has no translations,
 * else its value for the language's code, else the map's default value.
 */
class SimpleLocalizationResolver {
    fun resolve(text: LocalizedTextHolder, language: LanguageCode): String {
        val string = text.localizedString
        string.nonlocalizedValue?.let { return it }
        val map = string.map
        return map.values[language.code] ?: map.defaultValue
    }
}
