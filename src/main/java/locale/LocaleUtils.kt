package locale

import app.parcel.LanguageCode
import java.util.Locale

/** The locale of a scheme or app language code (the settings' language row names it in it). */
object LocaleUtils {
    fun toLocale(language: LanguageCode): Locale = Locale(language.code)
}
