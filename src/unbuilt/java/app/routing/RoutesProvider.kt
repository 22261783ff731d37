package app.routing

import app.scheme2.PreferredSchemeComponentProvider

class RoutesProvider(schemeComponentProvider: PreferredSchemeComponentProvider,
                     val viaPointsRepository: ViaPointsRepository) {

    /**
     * Routes are looked up in the via-points repository per scheme component.
     */
    val routes = schemeComponentProvider.schemeStore.w { component -> viaPointsRepository.routesFor(component) }

}
