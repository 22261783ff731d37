/*
 * Updates the settings root view state with one incoming value, and kind picks the branch. Kind 0
 * stores a scheme summary with its name run through the presenter's text formatter. Any other kind
 * stores a language code with its display name. Both arguments are cast, so a wrong pairing throws
 * ClassCastException, and copy carries over every other field.
 */
package app.settings

import locale.LocaleUtils
import app.parcel.LanguageCode
import app.metro.scheme2.SchemeInfo

class StateReducer(val payload: SettingsPresenter, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val currentState = p1 as PreferencesRootViewState
                val schemeInfo = p2 as SchemeInfo
                return currentState.copy(
                    scheme = PreferenceScheme(
                        schemeSummary = schemeInfo,
                        schemeName = payload.textFormatter.format(schemeInfo.getName())
                    )
                )
            }
            else -> {
                val currentState = p1 as PreferencesRootViewState
                val language = p2 as LanguageCode
                // The display name is rendered in the presenter's current language, not in the
                // stored language itself.
                return currentState.copy(
                    schemeLanguage = PreferenceLanguage(
                        schemeLanguage = language,
                        schemeLanguageDisplayName = LocaleUtils.toLocale(language).getDisplayName(
                            LocaleUtils.toLocale(payload.languageProvider.currentLanguage())
                        )
                    )
                )
            }
        }
    }
}
