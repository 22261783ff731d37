package app.di.factory

import app.metro.scheme2.SchemeId2

/**
 * Written (MultiTaskCallable kind 1 makes it): the scheme switch's steps over its [flow]. Kind 1:
 * once the scheme list holds [schemeId], selects that scheme (a completable).
 */
class SchemeSelectCallback(
    private val flow: SchemeFlow,
    private val schemeId: SchemeId2?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(found: Any?): Any? = when (kind) {
        1 -> flow.schemeSelectionUseCase.setScheme(schemeId!!)
        else -> throw IllegalArgumentException("No scheme select callback of kind $kind")
    }
}
