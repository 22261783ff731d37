package app.routing

import app.scheme2.SchemeFeature

/**
 * Holds the state repo through which session sync reads and resets selectedRoute.
 */
class RouteSelectionRepository(val schemeStateRepo: SchemeFeature)
