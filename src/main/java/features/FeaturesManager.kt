package features

import app.scheme2.PreferredSchemeComponentProvider

/**
 * The features available in the preferred scheme (the app graph's ProviderSwitch 12), which the
 * route screens' dependencies (app.routing.overlay.RoutingDependencies) carry. Its one reader,
 * RoutingFunction's observeFeatures, is out of the build and no file says what a feature is, so
 * it holds only the scheme components it was made over.
 */
class FeaturesManager(val preferredSchemeComponentProvider: PreferredSchemeComponentProvider)
