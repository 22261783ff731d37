package search.model

import com.yandex.metrokit.scheme.data.info_service.SchemeSearchSessionStationItem

/**
 * A station found by the scheme's search session; ItemFactory reads its title and display item.
 */
class ItemSource(val item: SchemeSearchSessionStationItem)
