/*
 * Function object that casts its argument to SearchPromptStore and returns its nearestStations().
 * Any other argument type throws ClassCastException.
 */
package scheme.view

import app.scheme2.SearchPromptStore

class NearestStationsRef : (Any) -> Any {
  companion object {
    val NEAREST_STATIONS = NearestStationsRef()
  }

  override fun invoke(p1: Any): Any  {
    return (p1 as SearchPromptStore).nearestStations()
  }
}
