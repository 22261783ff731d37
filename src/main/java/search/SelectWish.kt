package search

import app.metro.scheme2.ServiceStationId

/** A station chosen in the search, with where its row came from ([SearchPresenter.select]). */
data class SelectWish(val station: ServiceStationId, val source: StationItemType)
