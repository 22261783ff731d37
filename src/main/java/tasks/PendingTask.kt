package tasks

/** A task waiting in a [TaskRegistry] under its key. */
class PendingTask(val key: Any)
