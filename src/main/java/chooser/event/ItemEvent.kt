package chooser.event

/** An event of one row of a chooser's list (EventMapper maps each to its row's item). */
interface ItemEvent
