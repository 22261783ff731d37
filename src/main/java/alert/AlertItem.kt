package alert

/**
 * A row of the alert list for one scheme event; [provider] is where the event comes from (a
 * [Link] when its source names a page to open, DeferredAction 25).
 */
class AlertItem(val provider: Any?)
