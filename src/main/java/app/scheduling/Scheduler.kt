package app.scheduling

/**
 * The debug panel's data provider (R8-merged; the panel builds kind 25 and reads nothing from it):
 * only its kind is known.
 */
class Scheduler(val kind: Int)
