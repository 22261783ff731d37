/*
 * Streams routing results from the via-point repository for the current scheme, dropping the
 * previous scheme's stream when it changes.
 */
package app.routing

import app.di3.SchemeHolder
import app.scheme2.PreferredSchemeComponentProvider

class RoutesProvider(schemeComponentProvider: PreferredSchemeComponentProvider,
                     val viaPointsRepository: ViaPointsRepository) {

    val routes = schemeComponentProvider.schemeState.switchMap { component -> viaPointsRepository.routesFor(component as SchemeHolder) }

}
