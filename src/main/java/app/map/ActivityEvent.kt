package app.map

/** The kinds of out-of-memory crash that [OomExceptionHandler] tells apart by the error's message. */
enum class ActivityEvent { OOM_JAVA_HEAP, OOM_JAVA_THREAD, OOM_JAVA_OTHER }
