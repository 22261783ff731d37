package app.badge

/** The result that a station-selection mapper gives for a badge (CompletableMapper 12 casts to it). */
class BadgeResult
