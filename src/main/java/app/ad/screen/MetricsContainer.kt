/*
 * Wraps the map scheme component that AdActionTask reads for billboard logging and scheme streams.
 */
package app.ad.screen

import app.map.MapSchemeComponent

class MetricsContainer(
    val metricsLogging: MapSchemeComponent
)
