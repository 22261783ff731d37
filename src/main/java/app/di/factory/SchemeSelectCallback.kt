package app.di.factory

import app.metro.scheme2.SchemeId2

/**
 * The scheme switch's steps over its [flow] (MultiTaskCallable kind 1 makes it). Kind 1: once the
 * scheme list holds [schemeId], selects that scheme (a completable).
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
