package app.scheme2

/**
 * What the scheme view is drawn from: the preferred scheme component, the scheme state, the
 * scheme language and the dark mode (the app graph's lifecycleProvider, UseCaseFactory 6).
 */
class SchemeStore(
    val preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    val schemeFeature: SchemeFeature,
    val schemeLanguageHolder: SchemeLanguageHolder,
    val darkModeUseCase: DarkModeUseCase,
)
