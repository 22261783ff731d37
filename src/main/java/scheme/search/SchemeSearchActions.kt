package scheme.search

import app.parcel.LanguageCode
import app.scheme2.SearchPromptStore
import app.scheme2.SearchPromptListener
import com.yandex.metrokit.Language
import com.yandex.metrokit.scheme_manager.SchemeSearchPrompt
import io.reactivex.Observable

/**
 * kind picks the operation: 0 makes the scheme's search session for a language, 2 the prompt's
 * stations of SearchPromptListener mode 1, pushed from the main thread. The kinds that nothing in
 * the program creates (1, 3-5 and the others) stand in SchemeSearchActionsUncreated.kt, out of the
 * build.
 */
class SchemeSearchActions(private val service: SearchPromptStore, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The scheme source is read on the main thread, where the session is made for this
            // language; the session is handed on on the computation scheduler.
            0 -> {
                val language = p1 as LanguageCode
                val scheme = service.schemeSource.subscribeOn(service.mainThreadScheduler)
                val session = scheme.map { it.makeInfoService().makeSearchSession(Language(language.code)) }
                    .observeOn(service.computationScheduler)
                session.map(::SchemeSearchSessionWrapper)
            }
            2 -> {
                val prompt = p1 as SchemeSearchPrompt
                val listener = SearchPromptListener(prompt, 1)
                Observable.create<Any>(listener).subscribeOn(service.mainThreadScheduler)
            }
            else -> throw IllegalArgumentException("No search action of kind $kind")
        }
    }
}
