package app.map

/**
 * Why MemoryReporter reports the memory state, in the order of its reported names: the
 * out-of-memory kinds happen once a process (reportOnce), the interval report periodically.
 */
enum class MemoryReportReason(val reportOnce: Boolean) {
    OOM_NATIVE_GL(true),
    OOM_JAVA_HEAP(true),
    OOM_JAVA_THREAD(true),
    OOM_JAVA_OTHER(true),
    INTERVAL(false),
}
