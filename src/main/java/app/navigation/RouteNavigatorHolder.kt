/*
 * Wraps one ExternalLinks navigator, exposed as masterNavigator, with no further behaviour.
 */
package app.navigation

import app.external.ExternalLinks

class RouteNavigatorHolder(val masterNavigator: ExternalLinks)
