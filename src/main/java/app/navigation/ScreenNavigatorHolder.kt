/*
 * Wraps one ExternalLinks navigator, exposed as masterNavigator, with no further behaviour.
 */
package app.navigation

import app.external.ExternalLinks

class ScreenNavigatorHolder(val masterNavigator: ExternalLinks)
