package app.flow

import kotlinx.coroutines.CancellationException

/** Ends a collection once it has what it needs; not an error. */
internal class ItemCreator : CancellationException("Flow was aborted, no more elements needed")
