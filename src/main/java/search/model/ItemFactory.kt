/*
 * Lazily builds one display item from the source on each call, creating a new object every time.
 * Index 0 yields the highlighted title, and any other index yields the wrapped station item.
 */
package search.model

import app.metro.scheme2.StationDisplayItemWrapper
import app.parcel.HighlightedTextNative

class ItemFactory(
	private val source: ItemSource,
	private val index: Int
) : () -> Any {

	override fun invoke(): Any = when (index) {
		0 -> HighlightedTextNative(source.item.title)
		else -> StationDisplayItemWrapper(source.item.stationDisplayItem)
	}
}
