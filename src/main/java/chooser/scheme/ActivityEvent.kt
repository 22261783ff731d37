package chooser.scheme

/** Download state of a scheme row: none running, loading, failed, just finished. */
enum class ActivityEvent { IDLE, PROGRESS, ERROR, SUCCESS }
