/*
 * A function object whose kind picks what it does. Kind 0 ignores its argument and lazily runs
 * DispatchRunnable(presenter, 1). Any other kind needs SchemeLanguages and maps the presenter's
 * schemeLanguage stream through ActionDispatcher with those languages.
 */
package scheme.language

import app.dispatch5.ActionDispatcher
import app.intents.FunctionAdapter
import app.metro.scheme2.SchemeLanguages
import io.reactivex.Completable

class SchemeLanguageActions(
    private val presenter: SchemeLanguagePresenter, private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> Completable.fromAction(DispatchRunnable(presenter, 1))
            else -> {
                val languages = p1 as SchemeLanguages
                val flow = presenter.schemeLanguage
                val function = FunctionAdapter(13, ActionDispatcher(presenter, 6, languages))
                return flow.map(function)
            }
        }
    }
}
