package app.scheme2

import app.main.PreferencesProvider
import util.math.DimensionMath
import app.reactive.CachedStateSource
import tracking.CardPositionTracker
import io.reactivex.Observable

class PreferredSchemeComponentProvider(
    schemeComponentProvider: SchemeComponentProvider,
    preferencesProvider: PreferencesProvider,
) {
    val schemeStore = CardPositionTracker()

    /**
     * Scheme components for the ids from preferencesProvider, passed through CachedStateSource
     * backed by schemeStore, then combined with the provider via DimensionMath.o.
     */
    val schemeState: Observable<Any?> = run {
        val observed = schemeComponentProvider.observeScheme(preferencesProvider.observeRateAppState())
        val cached = CachedStateSource(schemeStore, observed)

        DimensionMath.o(
            cached.toObservable(),
            com.yandex.passport.internal.ui.bouncer.roundabout.l_2(25, preferencesProvider),
        )
    }
}
