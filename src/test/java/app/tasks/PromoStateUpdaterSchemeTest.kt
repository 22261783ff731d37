/*
 * PromoStateUpdater of kind 3 copies its flag into a SchemeState's isLoading and returns any other
 * input unchanged.
 */
package app.tasks

import app.scheme.ui.SchemeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class PromoStateUpdaterSchemeTest {
    @Test
    fun kindThreeSetsTheSchemesLoadingFlag() {
        assertEquals(SchemeState(isLoading = true), PromoStateUpdater(3, true)(SchemeState(isLoading = false)))
        assertEquals(SchemeState(isLoading = false), PromoStateUpdater(3, false)(SchemeState(isLoading = true)))
    }

    @Test
    fun kindThreeLeavesAnotherStateAsItIs() {
        val other = "not a scheme state"
        // assertSame checks that the very same instance comes back, not just an equal one.
        assertSame(other, PromoStateUpdater(3, true)(other))
    }
}
