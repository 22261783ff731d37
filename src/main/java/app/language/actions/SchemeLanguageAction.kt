package app.language.actions

import app.main.PreferencesProvider
import app.metro.scheme2.SchemeId
import app.parcel.LanguageCode
import io.reactivex.functions.Action
import scheme.listeners.PreferenceName

/**
 * Stores a scheme's chosen language (ActionDispatcher 5) under the key the scheme's language use
 * case reads (app.scheme2.SchemeSummaryFlow: "scheme-language-" and the scheme's id). Kind 1 is
 * the one the program names; others do nothing.
 */
class SchemeLanguageAction(
    val preferencesProvider: PreferencesProvider,
    val schemeId: SchemeId,
    val language: LanguageCode,
    val kind: Int,
) : Action {
    override fun run() {
        if (kind == 1) {
            preferencesProvider.setPreference(PreferenceName("scheme-language-" + schemeId.value, language.code), language.code).blockingAwait()
        }
    }
}
