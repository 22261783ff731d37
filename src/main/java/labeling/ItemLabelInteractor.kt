package labeling

import app.scheme.stationselection.PickedStationResolver
import items.SchemeItemsRepository

/**
 * Written (`advert.SchemeStepFunction` 4): what puts a station at a route's end: the labelled rows
 * ([itemsRepository]) and the picked ends' store ([selectionRepository]).
 */
class ItemLabelInteractor(val itemsRepository: SchemeItemsRepository, val selectionRepository: PickedStationResolver)
