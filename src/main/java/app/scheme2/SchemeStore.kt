package app.scheme2

import io.reactivex.Completable

/**
 * What the scheme view is drawn from: the preferred scheme component, the scheme state, the
 * scheme language and the dark mode (the app graph's lifecycleProvider, UseCaseFactory 6). The
 * scheme view model and the scheme deep link read it as the scheme invalidation notifier.
 */
class SchemeStore(
    val preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    val schemeFeature: SchemeFeature,
    val schemeLanguageHolder: SchemeLanguageHolder,
    val darkModeUseCase: DarkModeUseCase,
) {
    /**
     * Runs [onInvalidated] (given Unit; it returns a Completable) each time the preferred scheme
     * component is replaced after the one the subscription found: what was shown over the scheme
     * belongs to the old one.
     */
    fun onInvalidated(onInvalidated: (Any?) -> Any?): Completable =
        preferredSchemeComponentProvider.schemeState.skip(1).switchMapCompletable { onInvalidated(Unit) as Completable }
}
