/*
 * Feeds EsiaBindReducer a chain of actions starting from ChooserMarker(): an EsiaError, then
 * ImmediateAccountsRetriever, then WebAuthnIntentHolder(true). After each action it checks that
 * only that action's fields of content changed, and that earlier values carry over.
 */
package com.yandex.passport.internal.social.esia

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ESIA binding screen's reducer: each action changes its own part of the content only. */
class EsiaBindReducerTest {

    @Test
    fun errorKeepsLoadingAndBindingEndsIt() {
        val failure = IllegalStateException("no page")
        val failed = with(EsiaBindReducer) { ChooserMarker().reduce(EsiaError(failure)) }
        assertSame(failure, failed.content.throwable)
        assertTrue(failed.content.initialLoad)

        // The throwable set by the previous step is not cleared by this action.
        val bound = with(EsiaBindReducer) { failed.reduce(ImmediateAccountsRetriever) }
        assertSame(FocusableView, bound.content.result)
        assertFalse(bound.content.initialLoad)
        assertSame(failure, bound.content.throwable)

        val loading = with(EsiaBindReducer) { bound.reduce(WebAuthnIntentHolder(true)) }
        // The expected value is a copy that differs only in initialLoad. This shows
        // WebAuthnIntentHolder(true) changes nothing else.
        assertEquals(bound.content.copy(initialLoad = true), loading.content)
    }
}
