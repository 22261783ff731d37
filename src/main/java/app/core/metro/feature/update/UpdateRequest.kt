package app.core.metro.feature.update

import app.core.metro.origin.UpdateOrigin

/** A request to update the current scheme, with what started it. */
data class UpdateRequest(val origin: UpdateOrigin)
