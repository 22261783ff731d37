package app.scheme4

import scheme.SchemeRepository
import app.metro.scheme2.SchemeEntry
import io.reactivex.Observable

class SchemeHolder(scheme: SchemeEntry, schemeRepository: SchemeRepository)
{

    /**
     * The repository is queried once, at construction, for this entry's scheme; the last scheme
     * loaded is replayed to each subscriber (R8's static, a guess).
     */
    val schemeState: Observable<Any?> = schemeRepository.observeScheme(scheme.id).replay(1).refCount().map<Any?> { it }
}
