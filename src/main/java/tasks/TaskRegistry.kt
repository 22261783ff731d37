package tasks

/** The pending tasks by key; SwitchLambda 17 drops a task once it is done. */
class TaskRegistry {
    val tasks = HashMap<Any, PendingTask>()

    fun remove(key: Any): PendingTask? = tasks.remove(key)
}
