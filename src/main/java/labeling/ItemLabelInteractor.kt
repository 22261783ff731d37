package labeling

import app.scheme.stationselection.PickedStationResolver
import items.SchemeItemsRepository

/**
 * What puts a station at a route's end: the labelled rows ([itemsRepository]) and the picked ends'
 * store ([selectionRepository]). Used by
 * `advert.SchemeStepFunction` 4.
 */
class ItemLabelInteractor(val itemsRepository: SchemeItemsRepository, val selectionRepository: PickedStationResolver)
