/*
 * Maps a value toward a scheme switch: kind 0 turns the current scheme entry into a deferred
 * Completable, and any other kind returns the selector's stream for schemeId.
 */
package app.di.factory

import app.di.MultiTaskCallable
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.SchemeId2
import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.concurrent.Callable

class SchemeFlowMapper(
    private val flow: SchemeFlow,
    private val schemeId: SchemeId2,
    private val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val currentScheme = o as SchemeEntry
                val targetSchemeId = schemeId
                val schemeFlow = flow

                // defer builds the MultiTaskCallable only on subscription, so each subscriber gets
                // its own run with the entry's id and the target id.
                return Completable.defer(MultiTaskCallable(currentScheme.id, targetSchemeId, schemeFlow, 1) as Callable<CompletableSource>)
            }

            else -> {
                return flow.schemeSelectionUseCase.observeScheme(schemeId)
            }
        }
    }
}
