/*
 * Turns the preferred scheme component's scheme state stream into an Observable. Each emission is
 * switch-mapped to a Single, and each result is then mapped, both steps through LambdaAdapter
 * instances built with modes 25 and 26.
 */
package app.intents

import ui.darkmode.chooser.LambdaAdapter
import app.scheme.stationselection.SchemeEntryMapper as LambdaFunction
import app.scheme2.PreferredSchemeComponentProvider
import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class SchemeSource(val preferredSchemeComponentProvider: PreferredSchemeComponentProvider) {

    @Suppress("UNCHECKED_CAST")
    fun observeSchemeState(): Observable<Any> {
        // switchMapSingle drops the pending Single whenever a newer scheme state arrives; the cast
        // is unchecked, so a mismatched type fails only downstream.
        val schemeState = preferredSchemeComponentProvider.schemeState.switchMapSingle(LambdaAdapter(25, LambdaFunction(25)) as Function<Any?, SingleSource<Any>>)
        return schemeState.map(LambdaAdapter(26, LambdaFunction(26)))
    }
}
