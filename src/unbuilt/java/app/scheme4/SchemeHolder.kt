package app.scheme4

import app.scheme.SchemeRepository
import app.metro.scheme2.SchemeEntry
import io.reactivex.Observable

class SchemeHolder(scheme: SchemeEntry, schemeRepository: SchemeRepository)
{

    /**
     * The repository is queried once, at construction, for this entry's scheme.
     */
    val schemeState: Observable<Any?> = M4.c_2.F(schemeRepository.observeScheme(scheme.scheme))
}
