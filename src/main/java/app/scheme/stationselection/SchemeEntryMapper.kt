package app.scheme.stationselection

import app.di3.SchemeHolder

/**
 * R8-merged mapper chosen by [kind]; 14: a scheme component's scheme (the preferred component's
 * [SchemeHolder.scheme], which the scheme link's flow compares with the linked one through
 * `app.di.factory.ResultMapper`).
 */
class SchemeEntryMapper(private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        14 -> (p1 as SchemeHolder).scheme
        else -> throw IllegalArgumentException("No mapper of kind $kind")
    }
}
