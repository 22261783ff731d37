/*
 * Marker carrying the error codes parsed from an error URL.
 */
package com.yandex.passport.sloth

data class  SlothErrorResult(val errors: List<SlothError>) : SlothMarker
