package app.scheme2

import app.main.PreferencesProvider
import app.reactive.CachedStateSource
import tracking.CardPositionTracker
import io.reactivex.Observable

class PreferredSchemeComponentProvider(
    schemeComponentProvider: SchemeComponentProvider,
    preferencesProvider: PreferencesProvider,
) {
    val schemeStore = CardPositionTracker()

    /**
     * Scheme components for the ids from preferencesProvider: the first one through CachedStateSource
     * backed by schemeStore, then one for each scheme id chosen later. One subscription is shared,
     * so every reader sees the same component of a scheme.
     */
    val schemeState: Observable<Any?> = run {
        val observed = schemeComponentProvider.observeScheme(preferencesProvider.observeRateAppState())
        val cached = CachedStateSource(schemeStore, observed)

        Observable.concat<Any?>(cached.toObservable(), observed.skip(1)).replay(1).autoConnect()
    }
}
